/*
 * Holds the same msj and control_errores_proceso status pair as the other DAO classes, with
 * getters and setters; newBD and newConfigSistema are static, so all instances share them.
 */
package welleno.seg_usumarval.dao;

public class UsuarioFuncionDao_segusu{
	//----------------VAR
	public static BD_segusu newBD;
	private static ConfigSistema_segusu newConfigSistema;
	public boolean estadoCon;
	private String msj;
	private boolean control_errores_proceso;

	private String nameClass = "DA-USUFUN";

	//----------------METODOS
	public String getMsj() {
		return msj;
	}
	public void setMsj(String msj) {
		this.msj = msj;
	}

	public boolean isControl_errores_proceso() {
		return control_errores_proceso;
	}
	public void setControl_errores_proceso(boolean control_errores_proceso) {
		this.control_errores_proceso = control_errores_proceso;
	}
}

/*
 * Loads one row of the Sistema table by id into a Sistema_segusu through a parameterized SQL
 * Server query. getDatosSistema puts fresh BD_segusu and ConfigSistema_segusu objects into the
 * instance fields, maps the row, and closes statement, result set and connection in finally. Query
 * errors are caught: control_errores_proceso becomes false, msj gets a coded message, and the
 * method returns whatever sistema holds at that point.
 */
package welleno.seg_usumarval.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import welleno.seg_usumarval.to.Sistema_segusu;

public class SistemaDao_segusu{
	//----------------VAR
	public BD_segusu newBD;
	private ConfigSistema_segusu newConfigSistema;
	public boolean estadoCon;
	private String msj;
	private boolean control_errores_proceso;
	
	/**
	 * Error-code prefix for msj and the log; it matches the prefix in MetodoFuncionGlobal_segusu,
	 * so a code alone does not tell the two classes apart.
	 */
	private String nameClass = "DA-MEFUGL";
	
	//----------------METODOS
	public Sistema_segusu getDatosSistema(int idSistema) throws SQLException{
		this.newBD = null;
		this.newBD = new BD_segusu();
		
		this.newConfigSistema =null;
		this.newConfigSistema = new ConfigSistema_segusu();
		
		String sqlCompleto;
		// Stays null when no row matches idSistema, so callers have to check the result for null.
		Sistema_segusu sistema = null;
		
		sqlCompleto = "SELECT * ";
				
		sqlCompleto = sqlCompleto+" FROM Sistema ";
		sqlCompleto = sqlCompleto+" WHERE idSistema=?;";
		
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		 
			
		try {
			// Set to true first, so a successful call clears a false left by an earlier failure.
			this.setControl_errores_proceso(true);
			
			
			pstmt = newBD.getConnectionSqlServer()
					.prepareStatement(sqlCompleto);
			pstmt.setInt(1, idSistema);

			rs = pstmt.executeQuery();
			
			// Each row replaces sistema, so if several rows matched, the last one read would be
			// returned.
			while (rs.next()) {
				sistema = new Sistema_segusu();
						
				sistema.setIdSistema(rs.getInt("idSistema"));
				sistema.setNombre(rs.getString("nombre"));
				sistema.setSigla(rs.getString("sigla"));
				sistema.setUrl_logo1(rs.getString("url_logo1"));
				sistema.setUrl_logo2(rs.getString("url_logo2"));
				sistema.setUrl_logo3(rs.getString("url_logo3"));
				sistema.setEstado_reg(rs.getInt("estado_reg"));
		          
			}
		} catch (Exception e) {
			this.setControl_errores_proceso(false);
			// Code -101, logged together with the SQL text, when newBD.estadoCon is true; code
			// -102 when it is false.
			if(newBD.estadoCon) {
				this.setMsj("("+nameClass+"-101)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-101)-ERROR EN LISTA PERMISOS DEL SISTEMA sql: \n "+sqlCompleto);
				e.printStackTrace();
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}else {
				this.setMsj("("+nameClass+"-102)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
						+ "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-102)-ERROR EN LISTA PERMISOS DEL SISTEMA ");
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}
		}finally {
			if (pstmt != null) {
				pstmt.close();
			}
			if (rs != null) {
				rs.close();
			}

			this.newBD.closeConnection();

		}
		return sistema;
	}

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

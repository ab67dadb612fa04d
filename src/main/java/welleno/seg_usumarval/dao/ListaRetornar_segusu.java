/*
 * Reads from SQL Server the active companies linked to a given system and returns them as a list
 * of ListaParametrosOUT_segusu items. Both query methods follow one path: put a fresh BD_segusu
 * and ConfigSistema_segusu into the instance fields, run a parameterized query, map each row, then
 * close statement, result set and connection in finally. Errors raised inside the query are caught
 * rather than thrown. They set control_errores_proceso to false and msj to a coded message, which
 * callers read through the getters once the call returns.
 */
package welleno.seg_usumarval.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import welleno.seg_usumarval.to.ListaParametrosOUT_segusu;

public class ListaRetornar_segusu{
	//----------------VAR
	private BD_segusu newBD;
	private ConfigSistema_segusu newConfigSistema;
	public boolean estadoCon;
	private String msj;
	private boolean control_errores_proceso;
	
	/**
	 * Prefix for the error codes written to msj and the log, giving codes such as (DA-LISRET-101).
	 */
	private String nameClass = "DA-LISRET";
	
	//----------------METODOS

	public List<ListaParametrosOUT_segusu> getEmpresasPorSistema(int idSistema) throws SQLException{
		this.newBD = null;
		this.newBD = new BD_segusu();
		
		this.newConfigSistema =null;
		this.newConfigSistema = new ConfigSistema_segusu();
		
		String sqlCompleto;
		
		// The LEFT JOIN filters like an inner join because the WHERE clause tests t1 columns, so
		// only active companies with an active link row for idSistema come back.
		sqlCompleto = "SELECT t0.sigla,t0.nombre" +
				" 	FROM empresa t0" +
				" 		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa" +
				" 	WHERE t1.idSistema=? AND t0.estado_reg=1 AND t1.estado_reg=1;";
		
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		List<ListaParametrosOUT_segusu> lista = new ArrayList<>();
		
		try {
			// Set to true before the query, so a successful call clears a false left by an earlier
			// failure on this instance.
			this.setControl_errores_proceso(true);
			
			pstmt = newBD.getConnectionSqlServer()
					.prepareStatement(sqlCompleto);
			
			pstmt.setInt(1 , idSistema);

			rs = pstmt.executeQuery();
			while (rs.next()) {
				// Each row becomes one item built from nombre, then sigla; an empty list means no
				// active company is linked to the system.
				lista.add(new ListaParametrosOUT_segusu(rs.getString("nombre"),rs.getString("sigla")));
			}
		} catch (Exception e) {
			this.setControl_errores_proceso(false);
			// On failure a single marker item is appended, so the caller gets a non-empty list and
			// must check isControl_errores_proceso to tell it from real data.
			lista.add(new ListaParametrosOUT_segusu("("+nameClass+"-101)-ERROR.(NEG)"));
			// The estadoCon flag on the BD object picks the message: code -101 when it is true,
			// code -102 (cannot reach the server) when it is false.
			if(newBD.estadoCon) {
				this.setMsj("("+nameClass+"-101)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-101)-ERROR EN getEmpresasPorSistema();");
				e.printStackTrace();
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}else {
				this.setMsj("("+nameClass+"-102)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
						+ "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-102)-ERROR EN getEmpresasPorSistema();");
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}
		}finally {
			// An exception thrown while closing reaches the caller as SQLException, since the
			// catch above covers only the try block.
			if (pstmt != null) {
				pstmt.close();
			}
			if (rs != null) {
				rs.close();
			}
			// The connection is closed only when the BD object holds a connection.
			if (newBD.connection != null) {
			        newBD.closeConnection();
			}
		}
		return lista;
	}

	

	//el valor de cada elemento es "sigla-idEmpresa"
	public List<ListaParametrosOUT_segusu> getEmpresasPorSistemaSiglaGuionIdEmpresa(int idSistema) throws SQLException{
		// Same flow as getEmpresasPorSistema, but the query also selects idempresa, and each
		// item's second value joins sigla and id with a hyphen.
		this.newBD = null;
		this.newBD = new BD_segusu();
		
		this.newConfigSistema =null;
		this.newConfigSistema = new ConfigSistema_segusu();
		
		String sqlCompleto;
		
		sqlCompleto = "SELECT t0.idempresa,t0.sigla,t0.nombre" +
				" 	FROM empresa t0" +
				" 		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa" +
				" 	WHERE t1.idSistema=? AND t0.estado_reg=1 AND t1.estado_reg=1;";
		
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		
		List<ListaParametrosOUT_segusu> lista = new ArrayList<>();
		
		try {
			this.setControl_errores_proceso(true);
			
			pstmt = newBD.getConnectionSqlServer()
					.prepareStatement(sqlCompleto);
			
			pstmt.setInt(1 , idSistema);

			rs = pstmt.executeQuery();
			while (rs.next()) {
				// JDBC column labels are case-insensitive, so idEmpresa reads t0.idempresa; sigla
				// ABC with idempresa 7 gives ABC-7.
				lista.add(new ListaParametrosOUT_segusu(rs.getString("nombre"),rs.getString("sigla")+"-"+rs.getString("idEmpresa")));
			}
		} catch (Exception e) {
			this.setControl_errores_proceso(false);
			// The marker item carries code -2, while msj and the log below use -201 or -202.
			lista.add(new ListaParametrosOUT_segusu("("+nameClass+"-2)-ERROR.(NEG)"));
			if(newBD.estadoCon) {
				this.setMsj("("+nameClass+"-201)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-201)-ERROR EN getEmpresasPorSistema();");
				e.printStackTrace();
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}else {
				this.setMsj("("+nameClass+"-202)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
						+ "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-202)-ERROR EN getEmpresasPorSistema();");
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
			}
		}finally {
			if (pstmt != null) {
				pstmt.close();
			}
			if (rs != null) {
				rs.close();
			}
			if (newBD.connection != null) {
			        newBD.closeConnection();
			}
		}
		return lista;
	}

	public String getMsj() {
		return msj;
	}

	public void setMsj(String msj) {
		this.msj = msj;
	}

	/**
	 * Reflects only the most recent query call on this instance.
	 */
	public boolean isControl_errores_proceso() {
		return control_errores_proceso;
	}

	public void setControl_errores_proceso(boolean control_errores_proceso) {
		this.control_errores_proceso = control_errores_proceso;
	}	
		
}

/*
 * Opens SQL Server JDBC connections using settings from a new ConfigSistema_segusu on every
 * connect call. getConnectionSqlServer makes one attempt. getConnectionSqlServerBDProperties makes
 * the same attempt and, if it throws, retries with a URL prefix that leerBDProperteies_1 reads
 * from a bd.properties file into static fields. Each connect call overwrites the connection field,
 * so closeConnection() must run on the same instance after the connect whose connection it should
 * close. estadoCon, msj and control_errores_proceso describe the most recent call.
 */
package welleno.seg_usumarval.dao;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class BD_segusu {
    
	
	public Connection connection;
	private ConfigSistema_segusu newConfigSistema;
	
	/**
	 * Reset to false at the start of each connect call and on each caught failure; set true once
	 * the driver loads or a connection opens.
	 */
	public boolean estadoCon;
	
	/**
	 * Static, so values read from bd.properties are shared by every instance until the next read
	 * replaces them.
	 */
	private static String bd_name_static;
	private static String bd_user_static;
	private static String bd_pass_static;
	private static String bd_ip_static;
	/**
	 * Prefix of the fallback JDBC URL; the database name from ConfigSistema_segusu is appended to
	 * it.
	 */
	private static String url_conn_static;
	private static final String nameBDproperties_static= "bd.properties";
	/**
	 * Holds the code and text of the last failure from the properties read or the fallback
	 * connect; success does not clear it.
	 */
	private String msj;
	/**
	 * Set true when a properties connect starts and after a successful file read; set false when
	 * the file is missing or unreadable, or when the fallback connect throws.
	 */
	private boolean control_errores_proceso;
	
	/**
	 * Returns a new connection, kept in the field connection for closeConnection(), or null when
	 * the connect throws or when the database, user, password or server value is empty. estadoCon
	 * can be true with a null return once the driver loads, so callers should test the returned
	 * value.
	 */
	public Connection getConnectionSqlServer() {
		newConfigSistema = new ConfigSistema_segusu();
		
		connection = null;
		
		estadoCon = false;
		try {
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			estadoCon=true;  
		} catch (Exception e) {
			estadoCon=false;
			System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
			System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
			System.out.println("No se ha cargado  Driver JDBC SQL Server");
			System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
		}
		
		try {
			String bd_conectar = newConfigSistema.getBd_conectar();
			String bd_user = newConfigSistema.getBd_user();
			String bd_passuser = newConfigSistema.getBd_passuser();
			String bd_ipserver = newConfigSistema.getBd_ipserver();
			String sURL = "jdbc:sqlserver://"+bd_ipserver+";databaseName="+bd_conectar; 
			
			if(!bd_conectar.equals("") && !bd_user.equals("") &&
			   !bd_passuser.equals("") && !bd_ipserver.equals("") ) {
				connection = DriverManager.getConnection(sURL,bd_user,bd_passuser);
				estadoCon =true;
			}
			
		} catch (Exception e) {
			estadoCon=false;
			System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
			System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
			System.out.println("No se ha podido establecer la conexion con BD_name "+newConfigSistema.getBd_conectar());
			e.printStackTrace();
			System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
		}
		
		
		return connection; 
	}
	
	/**
	 * Returns the first connection that opens, or null; when null is returned, msj and
	 * control_errores_proceso show whether the file read or the retry failed.
	 */
	public Connection getConnectionSqlServerBDProperties(String rutaBD) {
		newConfigSistema = new ConfigSistema_segusu();
		
		connection = null;
		
		estadoCon = false;
		String sURL="";
		// Starting at true means a first attempt that succeeds leaves the flag true.
		setControl_errores_proceso(true);
		try {
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			estadoCon=true;  
		} catch (Exception e) {
			estadoCon=false;
			System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
			System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
			System.out.println("No se ha cargado  Driver JDBC SQL Server");
			System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
		}
		
		try {
			String bd_conectar = newConfigSistema.getBd_conectar();
			String bd_user = newConfigSistema.getBd_user();
			String bd_passuser = newConfigSistema.getBd_passuser();
			String bd_ipserver = newConfigSistema.getBd_ipserver();
			sURL = "jdbc:sqlserver://"+bd_ipserver+";databaseName="+bd_conectar; 
			
			// An empty value throws nothing, so the fallback is skipped and null is returned.
			if(!bd_conectar.equals("") && !bd_user.equals("") &&
			   !bd_passuser.equals("") && !bd_ipserver.equals("") ) {
				/*Tiempo de espera por inaccesibilidad a la BD*/
				DriverManager.setLoginTimeout(10);
				// setLoginTimeout is static on DriverManager, so the 10-second limit also covers
				// the retry and any later connect in the same JVM.
				connection = DriverManager.getConnection(sURL,bd_user,bd_passuser);
				estadoCon =true;
			}
			
		} catch (Exception e) {
			
			try {
				//Reintento con la URL leida desde bd.properties
				estadoCon=false;
				// rutaBD is joined to the file name with no separator, so it must end with one;
				// for example, "/opt/app/" reads "/opt/app/bd.properties".
				leerBDProperteies_1(rutaBD);
				// False means the file was missing or unreadable: the first failure's trace is
				// printed and null is returned.
				if(isControl_errores_proceso()){
					String bd_conectar = newConfigSistema.getBd_conectar();
					String bd_user = newConfigSistema.getBd_user();
					String bd_passuser = newConfigSistema.getBd_passuser();
					// Only the URL prefix comes from the file; the database, user and password
					// still come from ConfigSistema_segusu.
					sURL = url_conn_static+bd_conectar; 
					
					if(!bd_conectar.equals("") && !bd_user.equals("") &&
					   !bd_passuser.equals("") && !sURL.equals("") ) {
						connection = DriverManager.getConnection(sURL,bd_user,bd_passuser);
						estadoCon =true;
					}
				}else {
					e.printStackTrace();
				}
				
			} catch (Exception ex) {
				// Reached only when the retry itself throws; both stack traces are printed.
				setMsj("DA_BDSEG-21: NO SE PUDO REALIZAR LA CONEXION TCP/IP");
				setControl_errores_proceso(false);
				estadoCon=false;
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
				System.out.println("No se ha podido establecer la conexion con BD_name "+newConfigSistema.getBd_conectar());
				System.out.println(":::::::::::::::::::::ERROR CONEXION: "+sURL+":::::::::::::::::::::");
				e.printStackTrace();
				System.out.println(":::::::::::::::::::::ERROR CONEXION: "+sURL+":::::::::::::::::::::");
				ex.printStackTrace();
				System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
				
				

			}
			
		}
		
		
		return connection; 
	}
	/**
	 * Reads rutaBD + bd.properties into the static fields and sets control_errores_proceso true on
	 * success; a missing file or an IOException sets it false, and msj is set only for a missing
	 * file.
	 */
	public void leerBDProperteies_1(String rutaBD) {
		newConfigSistema = new ConfigSistema_segusu();
		////Se obtinen credenciales de la BD SQL server desde un archivo bd.properties
		Properties props = new Properties();
		InputStream input = null;
		
		try {
			if (new File(rutaBD+nameBDproperties_static).exists()) {
				input = new FileInputStream(rutaBD+nameBDproperties_static);
				try {
					// The finally block closes the stream even if load throws; that IOException
					// then reaches the outer catch.
					props.load(input);
				} finally {
					input.close();
				}
				bd_name_static = props.getProperty("db.aep.catalog");
				bd_user_static = props.getProperty("db.aep.pass");
				bd_pass_static = props.getProperty("db.aep.user");
				url_conn_static = props.getProperty("db.aep.url");
				setControl_errores_proceso(true);
				
			}else {
				setControl_errores_proceso(false);
				setMsj("DA_BDSEG-31:NO SE PUDO LEER EL ARCHIVO RUTA: "+rutaBD+nameBDproperties_static+""); 
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
				System.out.println("ERROR:"+getMsj());
				System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
			}
		} catch (IOException e) {
			setControl_errores_proceso(false);
			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
			System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
			System.out.println("DA_BDSEG-31:No se pudo leer el archivo ruta: "+rutaBD+nameBDproperties_static);
			
			e.printStackTrace();
			System.out.println(":::::::::::::::::::::::::::::::::::::catch:::::::::::::::::::::::::::::::::::::::::::::");
		}
	}
	
	/**
	 * Closes the connection that the last getConnectionSqlServer() or
	 * getConnectionSqlServerBDProperties() call opened.
	 */
	public void closeConnection() throws SQLException{
		// Null when no connect has run or the last one failed, in which case nothing happens.
		if (connection != null){ 
			connection.close(); 
		} 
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

/*
 * Supplies the server, database, login, stored-procedure name and version label that BD_segusu
 * reads. The constructor picks one of three fixed profiles by tipo_sistema_usar, then lets the
 * bd_ipserver system property replace the server. It stores everything in fields exposed through
 * getters. Each instance repeats this work, so a system property set later only takes effect on
 * instances created after it.
 */
package welleno.seg_usumarval.dao;

public class ConfigSistema_segusu {

	/**
	 * Initialised to 1 and never assigned elsewhere in this class, so the constructor takes the
	 * second profile. Values 0 and 2 pick the other profiles, and any other value leaves the
	 * database fields null.
	 */
	private int tipo_sistema_usar= 1;
	private int fechaVersion=20200522;
	/**
	 * The trailing space is kept in log lines built as "SISTEMA " + name + " " + version.
	 */
	private String nameSistema="SEG_USUMARVAL ";
	/**
	 * Built in the constructor as "-1.4.0 /" plus fechaVersion, then prefixed with " vt" for
	 * profile 0 or " vp" for profiles 1 and 2.
	 */
	private String versionSistema;
	
	private String  base_url;
	private String  ruta_carpeta_sistema_servidor;
	
	private String  bd_conectar;
	private String  bd_user;
	private String  bd_passuser;
	private String  bd_ipserver;
	/**
	 * Stored-procedure name; every profile sets the same value.
	 */
	private String  sp_validar_credenciales;
	
	public ConfigSistema_segusu() {
		/**
		 * 0 VT
		 * 1 VPRD
		 * 2 QA */
		setVersionSistema("-1.4.0 /"+fechaVersion);
		setVersionSistema(versionSistema);
		
		
		if(tipo_sistema_usar == 0) {
			versionSistema=" vt"+getVersionSistema();
			base_url = "";
			ruta_carpeta_sistema_servidor = "";
			
			bd_conectar="usumarval";
			bd_user="seg_usumarval_1";
			bd_passuser="<DB_PASSWORD>";
			
			bd_ipserver="192.168.1.38:1433";
			
			ruta_carpeta_sistema_servidor="";
			sp_validar_credenciales="SP_VALIDAR_CREDENCIALES_v3";
		}else if(tipo_sistema_usar == 1) {
			versionSistema=" vp"+getVersionSistema();
			base_url = "";
			bd_conectar="usumarval";
			bd_user="seg_usumarval_1";
			bd_passuser="<DB_PASSWORD>";
			bd_ipserver="192.168.1.32:1433";
			
			ruta_carpeta_sistema_servidor="";
			sp_validar_credenciales="SP_VALIDAR_CREDENCIALES_v3";
		}else if(tipo_sistema_usar == 2) {
			versionSistema=" vp"+getVersionSistema();
			base_url = "";
			bd_conectar="usumarval_qa";
			bd_user="sa";
			bd_passuser="<QA_DB_PASSWORD>";
			bd_ipserver="192.168.1.38:1433";
			
			ruta_carpeta_sistema_servidor="";
			sp_validar_credenciales="SP_VALIDAR_CREDENCIALES_v3";
		}
		
		// The system property bd_ipserver, when set, points the connection at another server.
		bd_ipserver = System.getProperty("bd_ipserver", bd_ipserver);
		
		setBase_url(base_url);
		setBd_conectar(bd_conectar);
		setBd_user(bd_user);
		setBd_passuser(bd_passuser);
		setBd_ipserver(bd_ipserver);
		
		setRuta_carpeta_sistema_servidor(ruta_carpeta_sistema_servidor);
		setSp_validar_credenciales(sp_validar_credenciales);		
	}
	
	public String getVersionSistema() {
		return versionSistema;
	}

	public void setVersionSistema(String versionSistema) {
		this.versionSistema = versionSistema;
	}

	public String getBase_url() {
		return base_url;
	}

	public void setBase_url(String base_url) {
		this.base_url = base_url;
	}

	public String getBd_conectar() {
		return bd_conectar;
	}

	public void setBd_conectar(String bd_conectar) {
		this.bd_conectar = bd_conectar;
	}

	public String getBd_user() {
		return bd_user;
	}

	public void setBd_user(String bd_user) {
		this.bd_user = bd_user;
	}

	public String getBd_passuser() {
		return bd_passuser;
	}

	public void setBd_passuser(String bd_passuser) {
		this.bd_passuser = bd_passuser;
	}

	public String getBd_ipserver() {
		return bd_ipserver;
	}

	public void setBd_ipserver(String bd_ipserver) {
		this.bd_ipserver = bd_ipserver;
	}

	public String getNameSistema() {
		return nameSistema;
	}

	public void setNameSistema(String nameSistema) {
		this.nameSistema = nameSistema;
	}

	public int getTipo_sistema_usar() {
		return tipo_sistema_usar;
	}
	

	public String getRuta_carpeta_sistema_servidor() {
		return ruta_carpeta_sistema_servidor;
	}

	public void setRuta_carpeta_sistema_servidor(String ruta_carpeta_sistema_servidor) {
		this.ruta_carpeta_sistema_servidor = ruta_carpeta_sistema_servidor;
	}

	public String getSp_validar_credenciales() {
		return sp_validar_credenciales;
	}

	public void setSp_validar_credenciales(String sp_validar_credenciales) {
		this.sp_validar_credenciales = sp_validar_credenciales;
	}
	
	
}

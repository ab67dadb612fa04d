/*
 * Helpers for the DAO layer: an MD5 hex digest, date comparisons and day differences, date
 * arithmetic over formatted strings, a time-based random code, character replacement and a regex
 * check. Each date method builds its own SimpleDateFormat or Calendar, so no formatter is shared
 * between calls. Most helpers catch their errors and return a fallback instead of throwing: "0"
 * for the digest, false for comparisons, and a marker string or null for date arithmetic. Within
 * this class only the setters write msj and control_errores_proceso.
 */
package welleno.seg_usumarval.dao;

import java.security.MessageDigest;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MetodoFuncionGlobal_segusu{
	//----------------VAR
	private BD_segusu newBD;
	private ConfigSistema_segusu newConfigSistema;
	private String msj;
	private boolean control_errores_proceso;
	
	private String nameClass = "DA-MEFUGL";
	
	//----------------METODOS
	public String md5(String pass) throws SQLException{
		// Returns the 32-character lowercase hex MD5 of the bytes of pass in the platform default
		// charset, or "0" if anything fails, such as a null pass.
		String pass_in =pass,
				newPass = "0";
	    try {
	        MessageDigest md = MessageDigest.getInstance("MD5");
	        md.update(pass_in.getBytes());
	        byte[] digest = md.digest();
	        StringBuffer hexString = new StringBuffer();
	        for ( byte aux : digest ) {
	            // Masking with 0xff stops negative bytes from sign-extending, and %02x pads to two
	            // digits, so byte 10 gives 0a.
	            hexString.append(String.format("%02x", aux & 0xff));
	        }
	         
	        newPass = hexString.toString();
	    } catch (Exception e) {
	    	
	    	newPass = "0";
	    }
	     
	    return newPass;
	    
	}
	
	//VALIDAR FECHAS
	public int diferenciaEnDias2(Date fechaMayor,Date fechaMenor)
	{
	       // Integer division truncates: two instants 36 hours apart give 1, and a later
	       // fechaMenor gives a negative count.
	       long diferenciaEn_ms = fechaMayor.getTime() - fechaMenor.getTime();
	       long dias = diferenciaEn_ms / (1000 * 60 * 60 * 24);
	       return (int) dias;
	} 
	
	/**
	 * Returns true when fechaFinal is at or before fechaInicio; validarFechas passes (fechaHasta,
	 * fechaDesde), which turns the test into fechaDesde <= fechaHasta.
	 */
	public boolean fechaInicioMenorOigualFechaFinal(Date fechaInicio,Date fechaFinal)
	{
		if((fechaFinal.getTime()<=fechaInicio.getTime())){
			return true;
		}else {
			return false;
		}
		
	}
	
	/**
	 * Strict form of the check above: true only when fechaFinal is before fechaInicio, false when
	 * the two are equal.
	 */
	public boolean fechaInicioMenorFechaFinal(Date fechaInicio,Date fechaFinal)
	{
		if((fechaFinal.getTime()<fechaInicio.getTime())){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * True only when fechaInicio is strictly earlier than fechaFinal at minute precision; equal
	 * times, a reversed order or a string that does not parse as yyyy-MM-dd HH:mm all give false.
	 */
	public boolean fechaInicioMenorFechaFinal_2(String fechaInicio,String fechaFinal)
	{
		Date date1 = null;
		Date date2 = null;
		
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		//parsea las cadenas a formato fecha
		try {
			date1 = formato.parse(fechaInicio);
			date2 = formato.parse(fechaFinal);
			if(date1.getTime()>=date2.getTime()) {
				return false;
			}else {
				return true;
			}
		} catch (Exception e) {
			//no se pudo parcear el formato entregado
			e.printStackTrace();
		}
		
		
		
		return false;
	}
	
	/**
	 * Same rule as fechaInicioMenorFechaFinal_2, but the expected format includes seconds.
	 */
	public boolean fechaInicioMenorFechaFinal_3(String fechaInicio,String fechaFinal)
	{
		Date date1 = null;
		Date date2 = null;
		
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//parsea las cadenas a formato fecha
		try {
			date1 = formato.parse(fechaInicio);
			date2 = formato.parse(fechaFinal);
			if(date1.getTime()>=date2.getTime()) {
				return false;
			}else {
				return true;
			}
		} catch (Exception e) {
			//no se pudo parcear el formato entregado
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Same rule at day precision, so two inputs on the same day give false.
	 */
	public boolean soloFechaInicioMenorFechaFinal_3(String fechaInicio,String fechaFinal)
	{
		Date date1 = null;
		Date date2 = null;
		
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
		//parsea las cadenas a formato fecha
		try {
			date1 = formato.parse(fechaInicio);
			date2 = formato.parse(fechaFinal);
			if(date1.getTime()>=date2.getTime()) {
				return false;
			}else {
				return true;
			}
		} catch (Exception e) {
			//no se pudo parcear el formato entregado
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Returns an empty string when the range is valid, otherwise a message with code -401, either
	 * because fechaDesde is after fechaHasta or because the whole-day gap exceeds maxDias. With
	 * maxDias 30, a 31-day gap gives the range message and a 30-day gap passes.
	 */
	public String validarFechas(int maxDias,Date fechaDesde,Date fechaHasta) 
	{
		
		// This local msj hides the field, so the object's msj stays unchanged.
		String msj = "";
		boolean newFechaInicioMenorOigualFechaFinal= fechaInicioMenorOigualFechaFinal(fechaHasta,fechaDesde);
		if(!newFechaInicioMenorOigualFechaFinal) {
			msj = "("+nameClass+"-401)-AVISO:_La_Fecha_Desde_es_posterior_a_la_Fecha_Hasta.(NEG)";
		}else {
			int dias_diferencia_fechas = diferenciaEnDias2(fechaHasta,fechaDesde);
			if(dias_diferencia_fechas>maxDias) {
				msj = "("+nameClass+"-401)-AVISO:_Rango_de_busqueda_"+maxDias+"_días_máximo._Diferencia_entre_fechas_=_"+dias_diferencia_fechas+"_días.(NEG)";
			}
		}
		
		
		return msj;
	}
	
	/**
	 * Builds a random number from 1 to 100, a hyphen and the current time as HHmmss, for example
	 * 57-143205 at 14:32:05; the fallback is 0-0.
	 */
	public String codigoNroAleatorioHoraActual(){
		String newPass ="";
	    try {
			Date date = new Date();
		    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		    String strDate= dateFormat.format(date);
			// Math.random() lies in [0,1), so the product plus 1 lies in [1,101) and the cast
			// yields 1 to 100.
			int r = (int)( Math.random()*100+1);
	    	newPass = r+"-"+strDate.replace(":", "");
	    } catch (Exception e) {
	    	newPass = "0-0";
	    }
	    
	    return newPass;
	    
	}
	
	//PALABRA CAMBIAR CARACTER
	public String getPalabraCambiaCaracterPorOtro(String noticia, char caracter_remplazar,char remplazarPor) throws SQLException{
			// Replaces every occurrence of the character; a null noticia ends in the catch and
			// returns an empty string.
			String newPalabra ="";
	    try {
	    	newPalabra = noticia.replace(caracter_remplazar, remplazarPor);
	    } catch (Exception e) {
	    	newPalabra = "";
	    }
	     
	    return newPalabra;
	}
	
	/**
	 * Takes yyyy-MM-dd, adds cantidadDias (a negative value subtracts) and returns yyyy-MM-dd; on
	 * a parse failure it returns the <-ERROR FORMATO-> marker.
	 */
	public String getFechaMasCantidadDias(String fecha,int cantidadDias)
	{
		String fechaCalculada ="<-ERROR FORMATO->";
		try {
			SimpleDateFormat fechaOriginal=new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat fechaDestino=new SimpleDateFormat("yyyy-MM-dd");
			// Formatting and then parsing again drops any time part and, because the default
			// formatter is lenient, rolls out-of-range fields into valid ones.
			String dateString = fechaDestino.format(fechaOriginal.parse(fecha));
			Date fechaDate = null;
			fechaDate = fechaOriginal.parse(dateString);
			
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(fechaDate); 
			calendar.add(Calendar.DATE, cantidadDias);
			fechaCalculada = fechaDestino.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fechaCalculada;	
	}
	
	/**
	 * Unlike getFechaMasCantidadDias, the input is dd-MM-yyyy and the output is yyyy-MM-dd, so a
	 * result cannot be passed back into this method.
	 */
	public String getFechaMenosCantidadDias(String fecha,int cantidadDias)
	{
		String fechaCalculada ="<-ERROR FORMATO->";
		try {
			SimpleDateFormat fechaOriginal=new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat fechaDestino=new SimpleDateFormat("yyyy-MM-dd");
			String dateString = fechaDestino.format(fechaOriginal.parse(fecha));
			Date fechaDate = null;
			fechaDate = fechaDestino.parse(dateString);
			
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(fechaDate); 
			calendar.add(Calendar.DATE, -(cantidadDias));
			
			fechaCalculada = fechaDestino.format(calendar.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fechaCalculada;	
	}
	
	//SUMA DATE
	public Date sumarDiasAfecha(Date fechaDate,int cantidadDias)
	{
		// A zero offset returns the same Date object, not a copy, so later changes to one show in
		// the other.
		if(cantidadDias==0){
			return fechaDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaDate); 
		// Calendar.add carries into month and year, so adding 1 to the last day of a month gives
		// the first day of the next.
		calendar.add(Calendar.DATE, cantidadDias);
				
		return calendar.getTime();
	}
	
	//SUMA DATE
	public Date sumarDiasAfecha_conFormatoInOut(String fecha,int cantidadDias)
	{
		// Stays null, and is returned as null, when fecha does not parse as dd-MM-yyyy.
		Date fechaDate = null;
		
		//		dd-MM-yyyy
		SimpleDateFormat fechaOriginal=new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat fechaTransicion=new SimpleDateFormat("yyyy-MM-dd");
		
		SimpleDateFormat fechaDestino=new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat fechaDat=new SimpleDateFormat("yyyy-MM-dd");
		
		try {
			
			
			fechaDate = fechaOriginal.parse(fecha);
			if(cantidadDias==0){
				return fechaDate;
			}else {
				// The trips through yyyy-MM-dd and back through dd-MM-yyyy keep only the day, so
				// the result falls at midnight in the default time zone.
				fechaDate = fechaDat.parse(fechaTransicion.format(fechaOriginal.parse(fecha)));
			
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(fechaDate); 
				calendar.add(Calendar.DATE, cantidadDias);
				fechaDate = fechaOriginal.parse(fechaDestino.format(calendar.getTime()));
			}
			
			
		
		return fechaDate;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fechaDate;
	}
	
	//SUMA STRING
	public String sumarMinutosAfecha_conFormatoInOut(String fecha,int minutos)
	{
		// Stays null when fecha does not parse as yyyy-MM-dd HH:mm; a negative minutos moves the
		// time back, so 10:05 with -10 becomes 09:55.
		String strDate = null;
		
		SimpleDateFormat formatoDeFecha;
		Date fechaDate = null;
		
		//		yyyy-MM-dd HH:mm
		formatoDeFecha=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		try {
			
			
			fechaDate = formatoDeFecha.parse(fecha);
			
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(fechaDate); 
			calendar.add(Calendar.MINUTE, minutos);
			
			fechaDate = calendar.getTime();
			strDate =formatoDeFecha.format(fechaDate);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}
	
	public boolean validarFormato_regex_1(String regex,String entregado){
        
        try{
            Pattern pat = Pattern.compile(regex); 
            Matcher mat = pat.matcher(entregado); 
            // find() accepts a match anywhere, so the regex \d is true for ab1; the pattern needs
            // ^ and $ to cover the whole string.
            if(mat.find()){
                
            	return true;
            }else{
                
            	return false;
            }
        }catch(Exception e){
        	
        	// An invalid pattern or a null input lands here and gives false.
        	e.getStackTrace();
            return false;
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

/*
 * Reads company records from a SQL Server database through prepared statements and maps each
 * result row into Empresa_segusu objects: a single company by sigla or by id, or a list of
 * companies for one system id. Every query method follows the same sequence: it replaces newBD and
 * newConfigSistema with fresh instances, sets control_errores_proceso to true, opens a connection
 * through newBD, binds the parameters, copies columns row by row, and closes the statement, result
 * set and connection in finally. Failures are not thrown to the caller. The catch block records a
 * coded message in msj, sets control_errores_proceso to false, and returns whatever was built so
 * far. These outcome fields are shared by all calls on one instance, so callers read
 * isControl_errores_proceso() and getMsj() right after a call, before the next call overwrites
 * them.
 */
package welleno.seg_usumarval.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import welleno.seg_usumarval.to.Empresa_segusu;

/**
 * Each public query opens and closes its own connection, so an instance holds no open database
 * resource between calls.
 */
public class EmpresaDao_segusu {

    /**
     * Each query method replaces it on entry, and its finally block closes the connection that
     * this object opened.
     */
    public BD_segusu newBD;
    /**
     * Replaced on every call like newBD. It is read only inside the catch blocks, to label log
     * output.
     */
    private ConfigSistema_segusu newConfigSistema;
    public boolean estadoCon;
    /**
     * Written only in catch blocks and never cleared on success, so after a successful call it may
     * still hold an earlier call's message; it is meaningful only when isControl_errores_proceso()
     * returns false.
     */
    private String msj;
    /**
     * True after a call that returned normally means the query ran and every row was mapped
     * without an exception; false means a catch block ran.
     */
    private boolean control_errores_proceso;
    /**
     * Prefix of every error code, so the connection-failure path of getDatosEmpresa produces a
     * message beginning with (DA-EMP-102).
     */
    private String nameClass="DA-EMP";


    /**
     * Looks up a company by sigla in the Empresa table and returns it, or null when no row matches
     * or the query fails. If several rows share the sigla, each loop pass builds a fresh object,
     * so the last row read is the one returned. Only Empresa columns are mapped here, so the logo
     * and bulk-load URL fields of the result are never set.
     */
    public Empresa_segusu getDatosEmpresa(String sigla) throws SQLException {
        
        Empresa_segusu empresa=null;
        // Reset at entry so that a false value left by an earlier failed call does not carry over
        // into this call's outcome.
        setControl_errores_proceso(true);
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        
        String sql = "SELECT * "
            + " FROM Empresa ";
        // The sigla is bound as a parameter rather than concatenated, so its content cannot alter
        // the SQL text.
        sql = sql + " WHERE sigla=?;";
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            
            // Opening the connection happens inside try, so a connection failure lands in the
            // catch block, where newBD.estadoCon picks the message.
            pstmt = newBD.getConnectionSqlServer().prepareStatement(sql);
            pstmt.setString(1, sigla);            
            
            rs = pstmt.executeQuery();
            // When there are no rows, the loop body never runs and empresa stays null, which is
            // what the caller receives.
            while (rs.next()) {
                empresa = new Empresa_segusu();
                
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                // getInt yields 0 when the column is SQL NULL, so a company with no idComuna reads
                // as 0.
                empresa.setIdComuna(rs.getInt("idComuna"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
            }
            
                  
        } catch (Exception e) {
            // Any exception from preparing, executing or mapping is absorbed here, and the method
            // reports through msj and the flag instead of throwing.
            setControl_errores_proceso(false);
            // When newBD.estadoCon is true, the -101 message is set and the SQL text and stack
            // trace are printed. Otherwise the -102 connection message is set, and neither the SQL
            // nor the stack trace is printed.
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-101)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-101)-ERROR EN getDatosEmpresa() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                // The finally block runs before this return takes effect. If a close call there
                // throws, that SQLException propagates and replaces this return.
                return empresa;
            }
            else
            {                
                setMsj("("+nameClass+"-102)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-102)-ERROR EN getDatosEmpresa() DEL SISTEMA ");
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return empresa;
            }       
            
        }finally{            
            // Each resource is closed only if it was created, since a failure in prepare or
            // execute leaves the later references null.
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            // Runs on every path, including the early returns from the catch block.
            newBD.closeConnection();
        }
        return empresa;
        
    }
    
    
    /**
     * Looks up a company by sigla together with its empresa_sistema row for idSistema, and returns
     * null when no such pair exists or the query fails. Although the join is written as LEFT JOIN,
     * the WHERE condition on t1.idSistema discards rows whose t1 columns are null. A company with
     * no empresa_sistema row for that system is therefore not returned.
     */
    public Empresa_segusu getDatosEmpresaSistema(String sigla,int idSistema) throws SQLException {
        
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        
        Empresa_segusu empresa=null;
        
        // Both t0.* and t1.* are selected. For a label present in both tables, such as idempresa,
        // JDBC getters by name return the first matching column, which comes from t0.
        String sql = "SELECT t0.*,t1.*  " +
                    "	FROM empresa t0" +
                    "		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa " +
                    "	WHERE t0.sigla=? AND t1.idSistema=?;";
      
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            setControl_errores_proceso(true);
            pstmt = newBD.getConnectionSqlServer().prepareStatement(sql);
            // Bind order follows the placeholders: position 1 is t0.sigla and position 2 is
            // t1.idSistema.
            pstmt.setString(1, sigla);  
            pstmt.setInt(2, idSistema);           
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                empresa = new Empresa_segusu();
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                empresa.setIdComuna(rs.getInt("idComuna"));
                // These URL columns are read by label from the combined t0/t1 column set, and a
                // SQL NULL value gives null.
                empresa.setUrl_logo1(rs.getString("url_logoempresa_1"));
                empresa.setUrl_logo2(rs.getString("url_logoempresa_2"));
                empresa.setUrl_logo3(rs.getString("url_logoempresa_3"));
                empresa.setUrl_archivo_cargaMasiva_1(rs.getString("url_archivo_cargaMasiva_1"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
            }
            
                  
        } catch (Exception e) {
            setControl_errores_proceso(false);
            // Same two-branch reporting as getDatosEmpresa, with codes 201 and 202.
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-201)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-201)-ERROR EN getDatosEmpresaSistema() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                return empresa;
            }
            else
            {                
                setMsj("("+nameClass+"-202)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                        + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-202)-ERROR EN getDatosEmpresaSistema() DEL SISTEMA ");
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return empresa;
            }
                   
            
        }finally{            
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            newBD.closeConnection();
        }
        return empresa;
        
    }
    
    
    
    /**
     * Looks up a company by sigla and attaches its empresa_sistema row for idSistema, and returns
     * null only when no company has that sigla or the query fails. Every system and user condition
     * sits in an ON clause, so the company row survives even when nothing matches, with the t1
     * columns left as SQL NULL. Only t0 and t1 columns are selected, so t2 and t3 affect only the
     * row count: several matches multiply the rows, and the loop keeps the last one.
     */
    public Empresa_segusu getDatosEmpresaSistemaUsuario(String sigla,int idSistema,String usuario) throws SQLException {
        
        
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        Empresa_segusu empresa=null;
        
        // t2 and t3 join on t1's columns, so when t1 has no row for the system, neither later join
        // can match and all three stay null.
        String sql = "SELECT t0.*,t1.*  " +
                    "	FROM empresa t0" +
                    "		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa AND t1.idSistema=?" +
                    "		LEFT JOIN empresa_usuario t2 ON t1.idempresa=t2.idempresa AND t2.usuario=?" +
                    "		LEFT JOIN sistema_usuario t3 ON t1.idsistema=t3.idsistema AND t3.usuario=? " +
                    "	WHERE t0.sigla=?;";
      
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            setControl_errores_proceso(true);
            pstmt = newBD.getConnectionSqlServer().prepareStatement(sql);
            
            // Placeholders are numbered in text order: idSistema in the first ON clause, usuario
            // twice for t2 and t3, and sigla last in WHERE. Reordering the joins means renumbering
            // these binds.
            pstmt.setInt(1, idSistema);  
            pstmt.setString(2, usuario);  
            pstmt.setString(3, usuario); 
            pstmt.setString(4, sigla);          
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                empresa = new Empresa_segusu();
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                empresa.setIdComuna(rs.getInt("idComuna"));
                empresa.setUrl_logo1(rs.getString("url_logoempresa_1"));
                empresa.setUrl_logo2(rs.getString("url_logoempresa_2"));
                empresa.setUrl_logo3(rs.getString("url_logoempresa_3"));
                empresa.setUrl_archivo_cargaMasiva_1(rs.getString("url_archivo_cargaMasiva_1"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
            }
            
                  
        } catch (Exception e) {
            setControl_errores_proceso(false);
            // Codes 301 and 302 mark failures of this lookup.
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-301)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-301)-ERROR EN getDatosEmpresaSistemaUsuario() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                return empresa;
            }
            else
            {                
                setMsj("("+nameClass+"-302)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                        + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-302)-ERROR EN getDatosEmpresaSistemaUsuario() DEL SISTEMA ");
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return empresa;
            }
                   
            
        }finally{            
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            newBD.closeConnection();
        }
        return empresa;
        
    }
    
    
    /**
     * Same lookup as getDatosEmpresaSistema, keyed by idEmpresa instead of sigla, and the WHERE
     * filter on t1.idSistema again yields null for a company without a row for that system. Given
     * idEmpresa 5 and idSistema 2, a result appears only if empresa 5 exists and empresa_sistema
     * holds a row with idempresa 5 and idSistema 2.
     */
    public Empresa_segusu getDatosEmpresaSistemaPorId(int idEmpresa,int idSistema) throws SQLException {
        
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        
        Empresa_segusu empresa=null;
        
        String sql = "SELECT t0.*,t1.*  " +
                    "	FROM empresa t0" +
                    "		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa " +
                    "	WHERE t0.idempresa=? AND t1.idSistema=?;";
      
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            setControl_errores_proceso(true);
            pstmt = newBD.getConnectionSqlServer().prepareStatement(sql);
            pstmt.setInt(1, idEmpresa);  
            pstmt.setInt(2, idSistema);           
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                empresa = new Empresa_segusu();
                
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                empresa.setIdComuna(rs.getInt("idComuna"));
                empresa.setUrl_logo1(rs.getString("url_logoempresa_1"));
                empresa.setUrl_logo2(rs.getString("url_logoempresa_2"));
                empresa.setUrl_logo3(rs.getString("url_logoempresa_3"));
                empresa.setUrl_archivo_cargaMasiva_1(rs.getString("url_archivo_cargaMasiva_1"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
            }
            
                  
        } catch (Exception e) {
            setControl_errores_proceso(false);
            // Codes 401 and 402 mark failures of this lookup.
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-401)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-401)-ERROR EN getDatosEmpresaSistemaPorId() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                return empresa;
            }
            else
            {                
                setMsj("("+nameClass+"-402)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                        + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-402)-ERROR EN getDatosEmpresaSistemaPorId() DEL SISTEMA ");
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return empresa;
            }
                   
            
        }finally{            
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            newBD.closeConnection();
        }
        return empresa;
        
    }
    
    /**
     * Returns every company that has an empresa_sistema row for idSistema, one list element per
     * result row. The list is created before the try, so the caller never receives null. An empty
     * list means no matching rows, and after a failure the list holds the rows mapped before the
     * exception; if the third row fails, the first two remain.
     */
    public List<Empresa_segusu> getDatosEmpresasPorSistema(int idSistema) throws SQLException {
        
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        
        List<Empresa_segusu> listEmpresa = new ArrayList<>();
        Empresa_segusu empresa=null;
        
        String sql = "SELECT t0.*,t1.*  " +
                    "	FROM empresa t0" +
                    "		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa " +
                    "	WHERE t1.idSistema=?;";
      
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            setControl_errores_proceso(true);
            pstmt = newBD.getConnectionSqlServer().prepareStatement(sql);
            pstmt.setInt(1, idSistema);           
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                // A new object per row is required because the list keeps references to its
                // elements; reusing one instance would make every element show the last row's
                // values.
                empresa = new Empresa_segusu();
                
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                empresa.setIdComuna(rs.getInt("idComuna"));
                empresa.setUrl_logo1(rs.getString("url_logoempresa_1"));
                empresa.setUrl_logo2(rs.getString("url_logoempresa_2"));
                empresa.setUrl_logo3(rs.getString("url_logoempresa_3"));
                empresa.setUrl_archivo_cargaMasiva_1(rs.getString("url_archivo_cargaMasiva_1"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
                
                listEmpresa.add(empresa);
            }
            
                  
        } catch (Exception e) {
            setControl_errores_proceso(false);
            // Codes 501 and 502 mark failures of this overload.
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-501)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-501)-ERROR EN getDatosEmpresasPorSistema() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                return listEmpresa;
            }
            else
            {                
                setMsj("("+nameClass+"-502)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                        + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-502)-ERROR EN getDatosEmpresasPorSistema() DEL SISTEMA ");
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return listEmpresa;
            }
                   
            
        }finally{            
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            newBD.closeConnection();
        }
        return listEmpresa;
        
    }
    
    /**
     * Same query and mapping as the one-argument overload, but the connection comes from
     * getConnectionSqlServerBDProperties(propiedades), so the database is chosen per call by the
     * propiedades argument. Its error codes repeat 501 and 502, so msj alone does not tell the two
     * overloads apart.
     */
    public List<Empresa_segusu> getDatosEmpresasPorSistema(int idSistema,String propiedades) throws SQLException {
        
        newBD = null;
        newBD = new BD_segusu();
        newConfigSistema = null;
        newConfigSistema = new ConfigSistema_segusu();
        
        List<Empresa_segusu> listEmpresa = new ArrayList<>();
        Empresa_segusu empresa=null;
        
        String sql = "SELECT t0.*,t1.*  " +
                    "	FROM empresa t0" +
                    "		LEFT JOIN empresa_sistema t1 ON t1.idempresa=t0.idempresa " +
                    "	WHERE t1.idSistema=?;";
      
        
        PreparedStatement pstmt =  null;
        ResultSet rs = null;
        try {
            setControl_errores_proceso(true);
            // Opened inside try like the other methods, so a failure here leads to the catch block
            // rather than to the caller.
            pstmt = newBD.getConnectionSqlServerBDProperties(propiedades).prepareStatement(sql);
            pstmt.setInt(1, idSistema);           
            
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                empresa = new Empresa_segusu();
                
                empresa.setIdEmpresa(rs.getInt("idEmpresa"));
                empresa.setNombre(rs.getString("nombre"));
                empresa.setSigla(rs.getString("sigla"));
                empresa.setRut(rs.getString("rut"));
                empresa.setGiro(rs.getString("giro"));
                empresa.setRazon_social(rs.getString("razon_social"));
                empresa.setDireccion(rs.getString("direccion"));
                empresa.setComuna(rs.getString("comuna"));
                empresa.setIdComuna(rs.getInt("idComuna"));
                empresa.setUrl_logo1(rs.getString("url_logoempresa_1"));
                empresa.setUrl_logo2(rs.getString("url_logoempresa_2"));
                empresa.setUrl_logo3(rs.getString("url_logoempresa_3"));
                empresa.setUrl_archivo_cargaMasiva_1(rs.getString("url_archivo_cargaMasiva_1"));
                empresa.setEstado_reg(rs.getInt("estado_reg"));
                
                listEmpresa.add(empresa);
            }
            
                  
        } catch (Exception e) {
            setControl_errores_proceso(false);
            if (newBD.estadoCon)
            {                    
                setMsj("("+nameClass+"-501)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");  
                System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-501)-ERROR EN getDatosEmpresasPorSistema() DEL SISTEMA sql: \n "+sql);  
                e.printStackTrace();            
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                
                return listEmpresa;
            }
            else
            {                
                setMsj("("+nameClass+"-502)-NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET."
                        + "_SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR."+"(NEG)");
                 System.out.println("\nSISTEMA "+newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n("+nameClass+"-502)-ERROR EN getDatosEmpresasPorSistema() DEL SISTEMA ");
                // Only this method prints the connection error text held by newBD, on the -502
                // path.
                System.out.println("ERROR CONEXION BBDD: "+newBD.getMsj());
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                return listEmpresa;
            }
                   
            
        }finally{            
            if(pstmt!=null)
            {
                pstmt.close();
            }            
            if(rs!=null){rs.close();}
            newBD.closeConnection();
        }
        return listEmpresa;
        
    }

    /**
     * Messages take the form of the code, the text, then (NEG); a failed execution in
     * getDatosEmpresaSistemaPorId, for example, yields
     * (DA-EMP-401)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG).
     */
    public String getMsj() {
        return msj;
    }
    /**
     * Public, so callers can overwrite or clear the message between calls; the query methods
     * themselves write it only on failure.
     */
    public void setMsj(String msj) {
        this.msj = msj;
    }
    
    /**
     * Reflects the most recent query method only, since each one resets it to true on entry.
     */
    public boolean isControl_errores_proceso() {
        return control_errores_proceso;
    }

    /**
     * Every query method calls this itself at entry and in its catch block, so a value set by a
     * caller lasts only until the next query.
     */
    public void setControl_errores_proceso(boolean control_errores_proceso) {
        this.control_errores_proceso = control_errores_proceso;
    }

}

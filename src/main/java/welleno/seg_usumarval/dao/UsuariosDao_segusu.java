package welleno.seg_usumarval.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welleno.seg_usumarval.to.CL_empresa;
import welleno.seg_usumarval.to.Permiso_segusu;
import welleno.seg_usumarval.to.Rol_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;

public class UsuariosDao_segusu {
    public BD_segusu newBD;
    private ConfigSistema_segusu newConfigSistema;
    public boolean estadoCon;
    private String msj;
    private boolean control_errores_proceso;
    private String nameClass = "DA-USU";
    
    public Usuario_segusu autentica(String usuario, String password)throws SQLException {
        Usuario_segusu u=new Usuario_segusu();
        newBD = null;//VOLVEMOS NULO REFERENCIA
        newBD = new BD_segusu();//CONFIGURAMOS LA BASE DE DATOS
         newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        String sql = "SELECT u.* ";
        sql += " FROM Usuario u ";
        sql+=" WHERE u.usuario=? AND u.password=?";
        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            this.setControl_errores_proceso(true);
            pstm = newBD.getConnectionSqlServer().prepareStatement(sql);
            pstm.setString(1,usuario);
            pstm.setString(2,password);
            rs = pstm.executeQuery();
            
            while (rs.next()) {
                u = new Usuario_segusu();
               u.setSalidaSP(1);
               u.setAnexo(rs.getString("anexo"));
               u.setApellido_p(rs.getString("apellidos"));
               u.setCargo(rs.getString("cargo"));
               u.setCelular(rs.getString("celular"));
               u.setDepartamento(rs.getString("departamento"));
               u.setFechaNacimiento(rs.getDate("fecha_nacimiento"));
               u.setNombres(rs.getString("nombre"));
               u.setTelefono(rs.getString("telefono"));
               u.setUsuario(rs.getString("usuario"));
               u.setRutUsuario(rs.getInt("rutUsuario"));
               u.setCodigoUsuario(rs.getString("codigoUsuario"));
               u.setEmpresa(rs.getString("empresa"));
            }
            
        } catch (Exception e) {
            this.setControl_errores_proceso(false);//no se hace rollback
             if(newBD.estadoCon){
                 this.setMsj("("+this.nameClass+"-101)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-101)-ERROR EN autentica();");
                e.printStackTrace();
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                  
            }else{//NO SE PUEDE CONECTAR A SQL SERVER
                this.setControl_errores_proceso(false);//no se hace rollback
                this.setMsj("("+this.nameClass+"-102)-"
                        + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                        + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                  System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-102)-ERROR EN autentica();");
                  System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::"); 
            }    
        }finally {
            if (pstm != null) {
                pstm.close();
            }
            if (rs != null) {
                rs.close();
            }
             newBD.closeConnection();//CERRAR CONEXIÓN BD
        }
        return u;
    }//FIN DE autentica()
   
    
     /**
     * Obtiene los roles del usuario, cada uno con sus permisos.
     * Si ocurre un error el detalle queda en msj.
     * @param usuario
     * @return
     * @throws SQLException
     */
    public List<Rol_segusu> getRoles(String usuario)throws SQLException{
        newBD = null;//VOLVEMOS NULO REFERENCIA
        newBD = new BD_segusu();//CONFIGURAMOS LA BASE DE DATOS
         newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        List<Rol_segusu> roles = new ArrayList<Rol_segusu>();
        String sql = "SELECT r.*, rp.codigo_permiso codigo_permiso";
         sql += " FROM Rol r, Rol_Permiso rp, Usuario_Rol ur ";
        sql+=" WHERE ur.usuario=? ";
        sql+=" AND ur.codigo_rol=r.codigo AND ur.codigo_rol=rp.codigo_rol ";
        sql+=" AND r.estado_reg=1 AND rp.estado_reg=1 AND ur.estado_reg=1";
        
                
        PreparedStatement pstm = null;
        ResultSet rs = null;
        
        try{
            this.setControl_errores_proceso(true);
            pstm =newBD.getConnectionSqlServer().prepareStatement(sql);
            pstm.setString(1, usuario);
            rs =pstm.executeQuery();
            while(rs.next()){
                Rol_segusu rol=new Rol_segusu();
                String codigo_rol=rs.getString("codigo");
                Rol_segusu rolEnList=getRolFromRoles(codigo_rol, roles);
                if(rolEnList!=null){
                    rol=rolEnList;//se captura el rol ya esta en la lista 
                }else{
                    //se crea un nuevo rol y se agrega a la lista
                    rol.setCodigo(codigo_rol);
                    rol.setDescripcion(rs.getString("descripcion"));
                    roles.add(rol);
                }
                //agregamos los permisos al rol
                Permiso_segusu permiso=new Permiso_segusu();
                permiso.setId(rs.getString("codigo_permiso"));
                rol.addPermiso(permiso);
            }      
        }catch(Exception e){
            this.setControl_errores_proceso(false);//no se hace rollback
             if(newBD.estadoCon){
                 this.setMsj("("+this.nameClass+"-301)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-301)-ERROR EN LISTA PERMISOS DEL SISTEMA sql: \n "+sql);
                e.printStackTrace();
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                  
            }else{//NO SE PUEDE CONECTAR A SQL SERVER
                this.setControl_errores_proceso(false);//no se hace rollback
                this.setMsj("("+this.nameClass+"-302)-"
                        + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                        + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                 System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-302)-ERROR EN LISTA PERMISOS DEL SISTEMA ");
                  System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::"); 
            }   
        }finally {
            if (pstm != null) {
                pstm.close();
            }
            if (rs != null) {
                rs.close();
            }
            newBD.closeConnection();//CERRAR CONEXIÓN BD
        }
        return roles;
    }//fifn de getRoles()


    /**
     * busca rol en la lista de roles por codigo del rol y si lo encuentra lo retorna si noo retorna null
     * @param codigo_rol
     * @param roles
     * @return Rol
     */
    private Rol_segusu getRolFromRoles(String codigo_rol, List<Rol_segusu> roles) {
        if(codigo_rol==null||roles==null||roles.isEmpty()){
            return null;
        }
        for(Rol_segusu r : roles){
            if(codigo_rol.equals(r.getCodigo())){
                return r;
            }
        }
        return null;
    }
    
    
    /**
    * Cambia la contraseña de un usuario del sistema: desplaza el historial de contraseñas
    * y fija la nueva fecha de expiración.
    * @param objUsuarioACambiar Objeto de tipo Usuario_segusu (REQUIERE: usuario, password, password_old(en md5),
    *        pass_user_edita, pass_ip_edita y pass_dias_expirapass)
    **/
    public void cambiarPassUsuarioSistema_Expiro_1(Usuario_segusu objUsuarioACambiar)throws SQLException {
        newBD = null;//VALIDAMOS SIN REFERENCIA
         newBD = new BD_segusu();//CONFIGURAMOS LA BASE DE DATOS
        newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        MetodoFuncionGlobal_segusu objMetodoFuncionGlobal=new MetodoFuncionGlobal_segusu();
        PreparedStatement pstm = null;
        ResultSet rs = null;
         objUsuarioACambiar.setSalidaSP(0);
        try{
                setControl_errores_proceso(true);
                int index=1;//llena los datos para usuario sistema
                pstm = newBD.getConnectionSqlServer().prepareStatement("UPDATE user_pass SET pass_four=pass_three,"
                        + "pass_three=pass_two,pass_two=pass_one,pass_one=?, "
                        + "\t\tfecha_expira=?,user_edita=?,fecha_edita=SYSDATETIME(),ip_edita=? "
                        + "\tWHERE pass_one=? "
                        + "\t\t\tAND usuario=?;");
                pstm.setString(index++,(objMetodoFuncionGlobal.md5(objUsuarioACambiar.getPassword().trim()).toUpperCase()));//trim -> por si se digita un espacio en blanco
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date ahora = new Date();
                pstm.setString(index++, objMetodoFuncionGlobal.getFechaMasCantidadDias(sdf.format(ahora),objUsuarioACambiar.getPass_dias_expirapass()));//nueva fecha de expiración: hoy más los días configurados
                pstm.setString(index++,objUsuarioACambiar.getPass_user_edita().trim());//QUIEN HIZO EL CAMBIO DE PASSWORD
                pstm.setString(index++,objUsuarioACambiar.getPass_ip_edita().trim());//IP de usuario QUE CAMBIO DE PASSWORD IP DE LOGEADO
                pstm.setString(index++,objUsuarioACambiar.getPassword_old().toUpperCase().trim());//CONTRASEÑA VIEJA
                pstm.setString(index++,objUsuarioACambiar.getUsuario());//USUARIO PARA COMPARAR PASSWORDS Y CAMBIAR
                //EJECUTAMOS LA SENTENCIA UPDATE
                int result = pstm.executeUpdate();
                if(result > 0){
                    objUsuarioACambiar.setSalidaSP(1);
                    this.setMsj("("+this.nameClass+"-502)_AVISO:_REGISTRO_EDITADO_CORRECTAMENTE.(NEG)");
                }else{//no se pudoccambiar el password
                    this.setMsj("("+this.nameClass+"-503)_AVISO:_NO_SE_PUDO_EDITAR_EL_REGISTRO_CORRECTAMENTE._n_REVICE_LOS_DATOS_E_INTENTE_NUEVAMENTE.(NEG)");
                }
        }catch(Exception e){
                e.printStackTrace();
                this.setControl_errores_proceso(false);//no se hace rollback
                if(newBD.estadoCon){
                    this.setMsj("("+this.nameClass+"-500)_AVISO:_ PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                    System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                    System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+"\n(" + this.nameClass + "-500) AVISO: PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                    System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                }else{//NO SE PUEDE CONECTAR A SQL SERVER
                    this.setControl_errores_proceso(false);//no se hace rollback
                    this.setMsj("("+this.nameClass+"-501) AVISO: "
                            + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                            + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                    System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                    System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+"\n(" + this.nameClass + "-501) AVISO: NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR..(NEG)");
                    System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");
                }
                objUsuarioACambiar.setSalidaSP(0);
                objUsuarioACambiar.setMsjSalida(this.getMsj());
                 objUsuarioACambiar.setMsjSalidaPrivado(this.getMsj());
        }finally{
            if(pstm!=null) pstm.close();
            if(rs!=null) rs.close();
            if(newBD.connection!=null) newBD.closeConnection();//CERRAR CONEXIÓN BD
        }//fin del finally
           
    }//fin de cambiarPassUsuarioSistema_Expiro_1(Usuario user)
    
    
    /**
     * Valida las credenciales del usuario con el procedimiento almacenado de validación.
     * @param codigo codigo origen del usuario
     * @param password contraseña sin encriptar (se envía en md5)
     * @param usuario
     * @param idSistema id del sistema al cual se quiere conectar
     * @return
     * @throws SQLException
     */
    public Usuario_segusu autentica2(String codigo, String password, String usuario, int idSistema)throws SQLException{
        newBD = null;//VOLVEMOS NULO REFERENCIA
        newBD = new BD_segusu();//CONFIGURAMOS LA BASE DE DATOS
        newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        MetodoFuncionGlobal_segusu objMetodoFuncionGlobal=new MetodoFuncionGlobal_segusu();
        Usuario_segusu objResultUsuario=new Usuario_segusu();
        int salida=0;
        String msj_salida = "("+this.nameClass+"-201)-MENSAJE_P0R_DEFECTO.(NEG)";
        String msj_salida_privado = "("+this.nameClass+"-202)-MENSAJE_P0R_DEFECTO.(NEG)";
        CallableStatement cst=null;
        ResultSet rs = null;
        try{
            this.setControl_errores_proceso(true);
            int activo=1;
            cst=newBD.getConnectionSqlServer().prepareCall("{call dbo."+this.newConfigSistema.getSp_validar_credenciales()+"(?,?,?,?)}");
            cst.setString(1,usuario);
            cst.setInt(2,idSistema);
            cst.setString(3,codigo);
            String md5_pass=objMetodoFuncionGlobal.md5(password.trim());
            cst.setString(4,md5_pass);
            cst.execute();
            rs=cst.getResultSet();
            objResultUsuario.setSalidaSP(0);
            objResultUsuario.setMsjSalida(msj_salida);
            objResultUsuario.setMsjSalidaPrivado(msj_salida_privado);
            if(rs.next()&& activo==1)
            {
                salida=rs.getInt("salidaSP");
                msj_salida=rs.getString("msj_salida");
                msj_salida_privado=rs.getString("msj_salida_privado");
                objResultUsuario.setSalidaSP(salida);
                objResultUsuario.setMsjSalida(msj_salida);
                objResultUsuario.setMsjSalidaPrivado(msj_salida_privado);
                if(salida==0)//HAY ERROR EN EL USUARIO O PASSWORD
                {   this.setMsj("("+this.nameClass+"-203) AVISO:_n_"+msj_salida);
                    this.setControl_errores_proceso(false);
                }else{
                    //credenciales válidas: se cargan los datos del usuario
                    objResultUsuario.setUsuario(rs.getString("usuario"));//agregamos usuario logeado
                    objResultUsuario.setRutUsuario(rs.getInt("rutUsuario"));
                    objResultUsuario.setDvUsuario(rs.getString("dvUsuario"));
                    objResultUsuario.setNombres(rs.getString("nombre"));
                    objResultUsuario.setApellido_p(rs.getString("apellido_p"));
                    objResultUsuario.setApellido_m(rs.getString("apellido_m"));
                    objResultUsuario.setFechaNacimiento(rs.getDate("fecha_nacimiento"));
                    objResultUsuario.setCelular(rs.getString("celular"));
                    objResultUsuario.setCargo(rs.getString("cargo"));
                    objResultUsuario.setDepartamento(rs.getString("departamento"));
                    objResultUsuario.setOwncode_sap(rs.getInt("owncode_sap"));

                    objResultUsuario.setPass_one(rs.getString("t3_pass_one"));
                    objResultUsuario.setPass_two(rs.getString("t3_pass_two"));
                    objResultUsuario.setPass_three(rs.getString("t3_pass_three"));
                    objResultUsuario.setPass_four(rs.getString("t3_pass_four"));

                    objResultUsuario.setPass_fecha_crea(rs.getString("t3_fecha_crea"));
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date ahora = new Date();
                    objResultUsuario.setPass_condicion_change_pass(0);///para cambio de password
                    objResultUsuario.setPass_is_user_cli(0);//para cambio de password
                    if((rs.getString("t3_fecha_expira")==null ) || objMetodoFuncionGlobal.soloFechaInicioMenorFechaFinal_3(rs.getString("t3_fecha_expira"),sdf.format(ahora) ))
                    {   //sin fecha de expiración o ya expirada: debe cambiar la password
                        objResultUsuario.setPass_condicion_change_pass(1);
                    }
                    objResultUsuario.setPass_fecha_expira(rs.getString("t3_fecha_expira"));
                    objResultUsuario.setPass_user_edita(rs.getString("t3_user_edita"));
                    objResultUsuario.setPass_fecha_edita(rs.getString("t3_fecha_edita"));
                    objResultUsuario.setPass_ip_edita(rs.getString("t3_ip_edita"));
                    //OBJETO empresa
                    CL_empresa obj_empresa=new CL_empresa();
                    obj_empresa.setNombre_ver("");
                     obj_empresa.setIdCli_empresa(-1);
                    objResultUsuario.setObjCL_empresa(obj_empresa);
                }
               
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                System.out.println("SISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
                System.out.println(msj_salida_privado);
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
            }
        }catch(Exception e) {
            this.setControl_errores_proceso(false);//no se hace rollback
            objResultUsuario.setSalidaSP(0);
             if(newBD.estadoCon){
                 this.setMsj("("+this.nameClass+"-204)-PROCESO_CON_ERROR._CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-204)-ERROR EN autentica2(); ");
                e.printStackTrace();
                System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::");                  
            }else{//NO SE PUEDE CONECTAR A SQL SERVER
                this.setMsj("("+this.nameClass+"-205)-"   
                        + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                        + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                 System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-205)-ERROR EN autentica2();");
                  System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::"); 
            }//FIN DE PREGUNtA PROBLEMA SELECCION DE DATOS
             
        }finally {
            if (cst != null) {
                cst.close();
            }
            if (rs != null) {
                rs.close();
            }
            newBD.closeConnection();//CERRAR CONEXIÓN BD
        }//fin de try , catch, finally
        return objResultUsuario;
    }//fin de autentica2()
    
    
    /**
     * Valida las credenciales del usuario usando una conexión ya abierta (no la cierra).
     * @param codigo codigo origen del usuario
     * @param password contraseña sin encriptar (se envía en md5)
     * @param usuario
     * @param idSistema id del sistema al cual se quiere conectar
     * @param con conexión a la base de datos
     * @return OBJETO USUARIO
     * @throws SQLException
     */
    public Usuario_segusu autentica2(String codigo, String password, String usuario, int idSistema,Connection con)throws SQLException {
        
        newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        MetodoFuncionGlobal_segusu objMetodoFuncionGlobal=new MetodoFuncionGlobal_segusu();
        CallableStatement cst=null;
        Usuario_segusu objResultUsuario=new Usuario_segusu();
        ResultSet rs = null;
        int salida=0;
        String msj_salida = "("+this.nameClass+"-601)-MENSAJE_P0R_DEFECTO.(NEG)";
        String msj_salida_privado = "("+this.nameClass+"-602)-MENSAJE_P0R_DEFECTO.(NEG)";
        
      
        try{
            this.setControl_errores_proceso(true);
            int activo=1;
            cst=con.prepareCall("{call dbo."+this.newConfigSistema.getSp_validar_credenciales()+"(?,?,?,?)}");
            cst.setString(1,usuario);
            cst.setInt(2,idSistema);
            cst.setString(3,codigo);
            String md5_pass=objMetodoFuncionGlobal.md5(password.trim());
            cst.setString(4,md5_pass);
            cst.execute();
            rs=cst.getResultSet();
            objResultUsuario.setSalidaSP(0);
            objResultUsuario.setMsjSalida(msj_salida);
            objResultUsuario.setMsjSalidaPrivado(msj_salida_privado);
            if(rs.next()&& activo==1)
            {
                salida=rs.getInt("salidaSP");
                msj_salida=rs.getString("msj_salida");
                msj_salida_privado=rs.getString("msj_salida_privado");
                objResultUsuario.setSalidaSP(salida);
                objResultUsuario.setMsjSalida(msj_salida);
                objResultUsuario.setMsjSalidaPrivado(msj_salida_privado);
                if(salida==0)//HAY ERROR EN EL USUARIO O PASSWORD
                {   this.setMsj("("+this.nameClass+"-603) AVISO:_n_"+msj_salida);
                    this.setControl_errores_proceso(false);
                }else{
                    //credenciales válidas: se cargan los datos del usuario
                    objResultUsuario.setUsuario(rs.getString("usuario"));//agregamos usuario logeado
                    objResultUsuario.setRutUsuario(rs.getInt("rutUsuario"));
                    objResultUsuario.setDvUsuario(rs.getString("dvUsuario"));
                    objResultUsuario.setNombres(rs.getString("nombre"));
                    objResultUsuario.setApellido_p(rs.getString("apellido_p"));
                    objResultUsuario.setApellido_m(rs.getString("apellido_m"));
                    objResultUsuario.setFechaNacimiento(rs.getDate("fecha_nacimiento"));
                    objResultUsuario.setCelular(rs.getString("celular"));
                    objResultUsuario.setCargo(rs.getString("cargo"));
                    objResultUsuario.setDepartamento(rs.getString("departamento"));
                    objResultUsuario.setOwncode_sap(rs.getInt("owncode_sap"));

                    objResultUsuario.setPass_one(rs.getString("t3_pass_one"));
                    objResultUsuario.setPass_two(rs.getString("t3_pass_two"));
                    objResultUsuario.setPass_three(rs.getString("t3_pass_three"));
                    objResultUsuario.setPass_four(rs.getString("t3_pass_four"));

                    objResultUsuario.setPass_fecha_crea(rs.getString("t3_fecha_crea"));
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date ahora = new Date();
                    objResultUsuario.setPass_condicion_change_pass(0);///para cambio de password
                    objResultUsuario.setPass_is_user_cli(0);//para cambio de password
                    if((rs.getString("t3_fecha_expira")==null ) || objMetodoFuncionGlobal.soloFechaInicioMenorFechaFinal_3(rs.getString("t3_fecha_expira"),sdf.format(ahora) ))
                    {   //sin fecha de expiración o ya expirada: debe cambiar la password
                        objResultUsuario.setPass_condicion_change_pass(1);
                    }
                    objResultUsuario.setPass_fecha_expira(rs.getString("t3_fecha_expira"));
                    objResultUsuario.setPass_user_edita(rs.getString("t3_user_edita"));
                    objResultUsuario.setPass_fecha_edita(rs.getString("t3_fecha_edita"));
                    objResultUsuario.setPass_ip_edita(rs.getString("t3_ip_edita"));
                    //OBJETO empresa
                    CL_empresa obj_empresa=new CL_empresa();
                    obj_empresa.setNombre_ver("");
                     obj_empresa.setIdCli_empresa(-1);
                    objResultUsuario.setObjCL_empresa(obj_empresa);
                    
                }
                
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
                System.out.println("SISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema());
                System.out.println(msj_salida_privado);
                System.out.println("::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
            }
           
        }catch(Exception e) {
            this.setControl_errores_proceso(false);//no se hace rollback
            objResultUsuario.setSalidaSP(0);
            this.setMsj("("+this.nameClass+"-605)-"
                        + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                        + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
                 System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-205)-ERROR EN autentica2();");
                  System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::"); 
                  return objResultUsuario;
        }finally {
            if (cst != null) {
                cst.close();
            }
            if (rs != null) {
                rs.close();
            }
        }//fin de try , catch, finally
        return objResultUsuario;
    }//fin de autentica2()
    
    
    /**
     * Obtiene los roles y permisos del usuario para un sistema, usando una conexión ya abierta (no la cierra).
     * @param usuario
     * @param idSistema
     * @param con conexión a la base de datos
     * @return lista de roles con sus permisos
     * @throws SQLException
     */
    public List<Rol_segusu> getRoles(String usuario, int idSistema,Connection con)throws SQLException{
         newConfigSistema=null;//VOLVEMOS NULO REFERENCIA
        newConfigSistema =new ConfigSistema_segusu();
        List<Rol_segusu> roles = new ArrayList<Rol_segusu>();


        String sql= "SELECT r.*, rp.codigo_permiso codigo_permiso";

            sql+= " \t\tFROM Rol r";
            sql+= " \t\t\tINNER JOIN Usuario_Rol ur ON r.codigo=ur.codigo_rol AND ur.estado_reg=1";
            sql+= " \t\t\tINNER JOIN Rol_Permiso rp ON ur.codigo_rol=rp.codigo_rol AND rp.estado_reg=1";
            sql+= " \t\t\tINNER JOIN Sistema_rol sr ON r.idRol=sr.idRol AND sr.estado_reg=1";
            sql+= " \t\tWHERE ur.usuario=?";
            sql+= " \t\t\t\tAND sr.idSistema=?";
           sql+= " \t\t\t\tAND r.estado_reg=1;";

        
                
        PreparedStatement pstm = null;
        ResultSet rs = null;
        
        try{
            this.setControl_errores_proceso(true);
            pstm =con.prepareStatement(sql);
            pstm.setString(1, usuario);
            pstm.setInt(2, idSistema);
            rs =pstm.executeQuery();
            while(rs.next()){
                Rol_segusu rol=new Rol_segusu();
                String codigo_rol=rs.getString("codigo");
                Rol_segusu rolEnList=getRolFromRoles(codigo_rol, roles);
                if(rolEnList!=null)
                {   rol=rolEnList;//se captura el rol ya esta en la lista 
                   
                }else{
                    rol.setCodigo(codigo_rol);
                    rol.setDescripcion(rs.getString("descripcion"));
                    roles.add(rol);
                }
                //agregamos los permisos al rol
                Permiso_segusu permiso=new Permiso_segusu();
                permiso.setId(rs.getString("codigo_permiso"));
                rol.addPermiso(permiso);
            }      
        }catch(Exception e){
            this.setControl_errores_proceso(false);//no se hace rollback
            this.setMsj("("+this.nameClass+"-702)-"
                    + "NO_SE_PUEDE_CONECTAR_CON_EL_SERVIDOR._REVISE_SU_CONEXIÓN_A_INTERNET._"
                    + "SI_PERSISTE_EL_ERROR_CONTACTE_A_SU_ADMINISTRADOR.(NEG)");
             System.out.println("\nSISTEMA "+this.newConfigSistema.getNameSistema()+" "+newConfigSistema.getVersionSistema()+" \n(" + this.nameClass + "-702)-ERROR EN LISTA PERMISOS DEL SISTEMA ");
              System.out.println(":::::::::::::::::::::::catch:::::::::::::::::::::::::::::"); 
            return roles;
        }finally {
            if (pstm != null) {
                pstm.close();
            }
            if (rs != null) {
                rs.close();
            }
        }
        return roles;
    }//fifn de getRoles()

    
    /**
     * @return the msj
     */
    public String getMsj() {
        return msj;
    }

    /**
     * @param msj the msj to set
     */
    public void setMsj(String msj) {
        this.msj = msj;
    }

    /**
     * @return the control_errores_proceso
     */
    public boolean isControl_errores_proceso() {
        return control_errores_proceso;
    }

    /**
     * @param control_errores_proceso the control_errores_proceso to set
     */
    public void setControl_errores_proceso(boolean control_errores_proceso) {
        this.control_errores_proceso = control_errores_proceso;
    }

}

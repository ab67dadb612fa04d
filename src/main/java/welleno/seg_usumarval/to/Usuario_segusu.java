/*
 * Serves both as the answer of the logins and as the request of the expired-password change. A
 * login fills identity, outcome fields, roles and the user_pass history. The change reads usuario,
 * password, password_old, pass_user_edita, pass_ip_edita and pass_dias_expirapass, then writes its
 * outcome into salidaSP of the same object. Every field is a plain value with a getter and setter,
 * and no method checks or derives anything.
 */
package welleno.seg_usumarval.to;

import java.util.Date;
import java.util.List;

/**
 * User row returned by the logins. salidaSP is 0 until a login succeeds; the pass_ fields
 * carry the user_pass row, and password, password_old (md5) and pass_dias_expirapass are
 * what a caller fills for the password change.
 */
public class Usuario_segusu {

    private String usuario;
    /**
     * For the change this is the new plain password, such as "nueva456"; the stored pass_one
     * becomes its uppercase md5.
     */
    private String password;
    /**
     * If this does not match the current password, the user_pass row is left unchanged, salidaSP
     * is 0 and the message starts with "(DA-USU-503)".
     */
    private String password_old;
    private String nombres;
    private String apellido_p;
    private String apellido_m;
    /**
     * Number without its check digit, for example 12345678; the digit goes in dvUsuario.
     */
    private int rutUsuario;
    private String dvUsuario;
    private Date fechaNacimiento;
    private String celular;
    private String telefono;
    private String anexo;
    private String cargo;
    private String departamento;
    private String codigoUsuario;
    private String empresa;
    private int owncode_sap;
    /**
     * Reads 1 after a successful autentica2 or a successful change; for autentica, the tests only
     * show it is non-zero on success.
     */
    private int salidaSP;
    /**
     * "ACCESO_CORRECTO" on success. Every rejection starts with
     * "USUARIO_O_CONTRASEÑA_INCORRECTOS", whether the password, company or system was wrong.
     */
    private String msjSalida;
    /**
     * Set on a successful autentica2; the tests check only that it is not null.
     */
    private String msjSalidaPrivado;
    /**
     * Stays null, not empty, when a login is rejected. On success it lists only active roles, so
     * the inactive ANULADO never appears.
     */
    private List<Rol_segusu> roles;
    /**
     * pass_one to pass_four form a history, newest first. A change puts the new md5 in pass_one
     * and moves each older value down one slot, so "ANTERIOR" moves from pass_two to pass_three.
     */
    private String pass_one;
    private String pass_two;
    private String pass_three;
    private String pass_four;
    private String pass_fecha_crea;
    /**
     * ISO date text (yyyy-MM-dd); after a change it equals today plus pass_dias_expirapass, for
     * example today plus 30 days.
     */
    private String pass_fecha_expira;
    private String pass_user_edita;
    /**
     * After a change it begins with today's date, so it may carry a time after it.
     */
    private String pass_fecha_edita;
    private String pass_ip_edita;
    /**
     * 1 when the stored expiry is null or before today, and 0 when it is today or later, so a
     * password expiring today still passes.
     */
    private int pass_condicion_change_pass;
    private int pass_is_user_cli;
    /**
     * Days added to today's date to set the new expiry during a change.
     */
    private int pass_dias_expirapass;
    private CL_empresa objCL_empresa;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getApellido_p() {
        return apellido_p;
    }

    public void setApellido_p(String apellido_p) {
        this.apellido_p = apellido_p;
    }

    public String getApellido_m() {
        return apellido_m;
    }

    public void setApellido_m(String apellido_m) {
        this.apellido_m = apellido_m;
    }

    public int getRutUsuario() {
        return rutUsuario;
    }

    public void setRutUsuario(int rutUsuario) {
        this.rutUsuario = rutUsuario;
    }

    public String getDvUsuario() {
        return dvUsuario;
    }

    public void setDvUsuario(String dvUsuario) {
        this.dvUsuario = dvUsuario;
    }

    public Date getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(Date fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getAnexo() {
        return anexo;
    }

    public void setAnexo(String anexo) {
        this.anexo = anexo;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public int getOwncode_sap() {
        return owncode_sap;
    }

    public void setOwncode_sap(int owncode_sap) {
        this.owncode_sap = owncode_sap;
    }

    public int getSalidaSP() {
        return salidaSP;
    }

    public void setSalidaSP(int salidaSP) {
        this.salidaSP = salidaSP;
    }

    public String getMsjSalida() {
        return msjSalida;
    }

    public void setMsjSalida(String msjSalida) {
        this.msjSalida = msjSalida;
    }

    public String getMsjSalidaPrivado() {
        return msjSalidaPrivado;
    }

    public void setMsjSalidaPrivado(String msjSalidaPrivado) {
        this.msjSalidaPrivado = msjSalidaPrivado;
    }

    public List<Rol_segusu> getRoles() {
        return roles;
    }

    public void setRoles(List<Rol_segusu> roles) {
        this.roles = roles;
    }

    public String getPass_one() {
        return pass_one;
    }

    public void setPass_one(String pass_one) {
        this.pass_one = pass_one;
    }

    public String getPass_two() {
        return pass_two;
    }

    public void setPass_two(String pass_two) {
        this.pass_two = pass_two;
    }

    public String getPass_three() {
        return pass_three;
    }

    public void setPass_three(String pass_three) {
        this.pass_three = pass_three;
    }

    public String getPass_four() {
        return pass_four;
    }

    public void setPass_four(String pass_four) {
        this.pass_four = pass_four;
    }

    public String getPass_fecha_crea() {
        return pass_fecha_crea;
    }

    public void setPass_fecha_crea(String pass_fecha_crea) {
        this.pass_fecha_crea = pass_fecha_crea;
    }

    public String getPass_fecha_expira() {
        return pass_fecha_expira;
    }

    public void setPass_fecha_expira(String pass_fecha_expira) {
        this.pass_fecha_expira = pass_fecha_expira;
    }

    public String getPass_user_edita() {
        return pass_user_edita;
    }

    public void setPass_user_edita(String pass_user_edita) {
        this.pass_user_edita = pass_user_edita;
    }

    public String getPass_fecha_edita() {
        return pass_fecha_edita;
    }

    public void setPass_fecha_edita(String pass_fecha_edita) {
        this.pass_fecha_edita = pass_fecha_edita;
    }

    public String getPass_ip_edita() {
        return pass_ip_edita;
    }

    public void setPass_ip_edita(String pass_ip_edita) {
        this.pass_ip_edita = pass_ip_edita;
    }

    public int getPass_condicion_change_pass() {
        return pass_condicion_change_pass;
    }

    public void setPass_condicion_change_pass(int pass_condicion_change_pass) {
        this.pass_condicion_change_pass = pass_condicion_change_pass;
    }

    public int getPass_is_user_cli() {
        return pass_is_user_cli;
    }

    public void setPass_is_user_cli(int pass_is_user_cli) {
        this.pass_is_user_cli = pass_is_user_cli;
    }

    public int getPass_dias_expirapass() {
        return pass_dias_expirapass;
    }

    public void setPass_dias_expirapass(int pass_dias_expirapass) {
        this.pass_dias_expirapass = pass_dias_expirapass;
    }

    public CL_empresa getObjCL_empresa() {
        return objCL_empresa;
    }

    public void setObjCL_empresa(CL_empresa objCL_empresa) {
        this.objCL_empresa = objCL_empresa;
    }

}

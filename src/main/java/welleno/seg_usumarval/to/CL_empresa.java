/*
 * Holds one company record as a plain mutable bean, where each private field is read and written
 * only through its own getter and setter pair. The setters store their argument unchanged, with no
 * trimming, range check or conversion. Dates such as fecha_1, fecha_2 and fecha_insertaDatos are
 * kept as raw Strings, so no format is enforced here. The three private validarMutador helpers map
 * a String, Double or Long to a default value when it is null, empty or not positive.
 */
package welleno.seg_usumarval.to;

public class CL_empresa {

    /**
     * No constructor is declared, so int fields start at 0 and String fields at null until their
     * setter runs.
     */
    private int idCli_empresa;
    /**
     * rut, dv and rutdv are three independent fields: setting rut or dv does not update rutdv, so
     * callers must keep the combined value consistent themselves.
     */
    private String rut;
    private String dv;
    private String rutdv;
    private String nombre;
    private String razon_social;
    private String giro;
    private String direccion;
    private String descripcion;

    /**
     * conn_web and conn_app are plain ints with no range check; any value passed to their setters
     * is stored as is.
     */
    private int conn_web;
    private int conn_app;

    private int idPAIS_comuna;

    private int estado_reg;
    private String username_insertaDatos;
    private String fecha_insertaDatos;
    private String ip_insertaDatos;

    private String nombre_ver;

    private String sap_cardcode;
    private String sap_cardname;

    private String fecha_1;
    private String fecha_2;

    public String getFecha_1() {
        return fecha_1;
    }

    public void setFecha_1(String fecha_1) {
        this.fecha_1 = fecha_1;
    }

    public String getFecha_2() {
        return fecha_2;
    }

    public void setFecha_2(String fecha_2) {
        this.fecha_2 = fecha_2;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public String getDv() {
        return dv;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public String getRutdv() {
        return rutdv;
    }

    public void setRutdv(String rutdv) {
        this.rutdv = rutdv;
    }

    public String getSap_cardcode() {
        return sap_cardcode;
    }

    public void setSap_cardcode(String sap_cardcode) {
        this.sap_cardcode = sap_cardcode;
    }

    public String getSap_cardname() {
        return sap_cardname;
    }

    public void setSap_cardname(String sap_cardname) {
        this.sap_cardname = sap_cardname;
    }

    public int getIdCli_empresa() {
        return idCli_empresa;
    }

    public void setIdCli_empresa(int idCli_empresa) {
        this.idCli_empresa = idCli_empresa;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getRazon_social() {
        return razon_social;
    }

    public void setRazon_social(String razon_social) {
        this.razon_social = razon_social;
    }

    public String getGiro() {
        return giro;
    }

    public void setGiro(String giro) {
        this.giro = giro;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getConn_web() {
        return conn_web;
    }

    public void setConn_web(int conn_web) {
        this.conn_web = conn_web;
    }

    public int getConn_app() {
        return conn_app;
    }

    public void setConn_app(int conn_app) {
        this.conn_app = conn_app;
    }

    public int getIdPAIS_comuna() {
        return idPAIS_comuna;
    }

    public void setIdPAIS_comuna(int idPAIS_comuna) {
        this.idPAIS_comuna = idPAIS_comuna;
    }

    public int getEstado_reg() {
        return estado_reg;
    }

    public void setEstado_reg(int estado_reg) {
        this.estado_reg = estado_reg;
    }

    public String getUsername_insertaDatos() {
        return username_insertaDatos;
    }

    public void setUsername_insertaDatos(String username_insertaDatos) {
        this.username_insertaDatos = username_insertaDatos;
    }

    public String getFecha_insertaDatos() {
        return fecha_insertaDatos;
    }

    public void setFecha_insertaDatos(String fecha_insertaDatos) {
        this.fecha_insertaDatos = fecha_insertaDatos;
    }

    public String getIp_insertaDatos() {
        return ip_insertaDatos;
    }

    public void setIp_insertaDatos(String ip_insertaDatos) {
        this.ip_insertaDatos = ip_insertaDatos;
    }

    public String getNombre_ver() {
        return nombre_ver;
    }

    public void setNombre_ver(String nombre_ver) {
        this.nombre_ver = nombre_ver;
    }

    /**
     * Returns the trimmed text when s has at least one character, otherwise an empty string. A
     * null argument throws from s.length(), and the catch maps that to "", so the result is never
     * null.
     */
    private String validarMutadorTipoString(String s) {
        String ret_val = "";

        try {
            if (s.length() > 0 && s != null) {
                ret_val = s;
            } else {
                ret_val = "";
            }

        } catch (Exception e) {
            ret_val = "";
        }

        // Trimming happens after the length test, so "   " passes the test (length 3) but still
        // comes back as "", while " ab " comes back as "ab".
        return ret_val.trim();
    }

    /**
     * Returns s only when it is strictly greater than 0.0. Zero, negatives and NaN give 0.0,
     * because any comparison with NaN is false. A null argument throws while being unboxed for the
     * comparison, and the catch also yields 0.0. Example: -2.5 gives 0.0, and 3.1 gives 3.1.
     */
    private Double validarMutadorTipoDouble(Double s) {
        Double ret_val = 0.0;

        try {
            if (s > 0.0 && s != null) {
                ret_val = s;
            } else {
                ret_val = 0.0;
            }

        } catch (Exception e) {
            ret_val = 0.0;
        }

        return ret_val;
    }

    /**
     * Same rule for Long: 5L gives 5L, 0L and -1L give 0L, and null fails unboxing and is caught
     * to give 0L.
     */
    private Long validarMutadorTipoLong(Long s) {
        Long ret_val = 0L;

        try {
            if (s > 0 && s != null) {
                ret_val = s;
            } else {
                ret_val = 0L;
            }

        } catch (Exception e) {
            ret_val = 0L;
        }

        return ret_val;
    }

}

/*
 * Carries one company through the daos as a mutable bean with only getters and setters, and no
 * checks or derived values. The same type serves the plain lookup by sigla, the lookups by company
 * and system, and the list of a system's companies. Which fields get filled depends on the lookup,
 * as the tests show: the plain lookup gives nombre and rut, and the system lookups add the link
 * row's logo and bulk-load file.
 */
package welleno.seg_usumarval.to;

/**
 * Company row, with the logos and bulk-load URL of its empresa_sistema row when the
 * lookup joins one.
 */
public class Empresa_segusu {

    /**
     * Primitive, so a company whose id was never set reads 0, not null.
     */
    private int idEmpresa;
    private String nombre;
    private String sigla;
    /**
     * Kept as text with its check digit, for example "76123456-7"; companies loaded without one
     * read null.
     */
    private String rut;
    private String giro;
    private String razon_social;
    private String direccion;
    /**
     * The comuna text and idComuna are set independently, and nothing here keeps them consistent.
     */
    private String comuna;
    private int idComuna;
    /**
     * For MVL in system 9, url_logo1 reads "mvl.png" and url_archivo_cargaMasiva_1 reads
     * "carga/mvl.xlsx".
     */
    private String url_logo1;
    private String url_logo2;
    private String url_logo3;
    private String url_archivo_cargaMasiva_1;
    /**
     * In the test data, 1 marks an active company and 0 an inactive one, such as INA.
     */
    private int estado_reg;

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    public String getGiro() {
        return giro;
    }

    public void setGiro(String giro) {
        this.giro = giro;
    }

    public String getRazon_social() {
        return razon_social;
    }

    public void setRazon_social(String razon_social) {
        this.razon_social = razon_social;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getComuna() {
        return comuna;
    }

    public void setComuna(String comuna) {
        this.comuna = comuna;
    }

    public int getIdComuna() {
        return idComuna;
    }

    public void setIdComuna(int idComuna) {
        this.idComuna = idComuna;
    }

    public String getUrl_logo1() {
        return url_logo1;
    }

    public void setUrl_logo1(String url_logo1) {
        this.url_logo1 = url_logo1;
    }

    public String getUrl_logo2() {
        return url_logo2;
    }

    public void setUrl_logo2(String url_logo2) {
        this.url_logo2 = url_logo2;
    }

    public String getUrl_logo3() {
        return url_logo3;
    }

    public void setUrl_logo3(String url_logo3) {
        this.url_logo3 = url_logo3;
    }

    public String getUrl_archivo_cargaMasiva_1() {
        return url_archivo_cargaMasiva_1;
    }

    public void setUrl_archivo_cargaMasiva_1(String url_archivo_cargaMasiva_1) {
        this.url_archivo_cargaMasiva_1 = url_archivo_cargaMasiva_1;
    }

    public int getEstado_reg() {
        return estado_reg;
    }

    public void setEstado_reg(int estado_reg) {
        this.estado_reg = estado_reg;
    }

}

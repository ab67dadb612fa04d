/*
 * Holds one system and its audit trail of creation, edit and deletion. Setters exist for only a
 * few fields, so the rest are written and read directly, as the tests do with nombre and
 * url_logo1.
 */
package welleno.seg_usumarval.to;

/**
 * System row with public fields. The comuna text and idComuna are separate, and nothing here keeps
 * them in step.
 */
public class Sistema_segusu {

    public int idSistema;
    public String nombre;
    public String sigla;
    public String name_web;
    public String descripcion;
    public String url_logo1;
    public String url_logo2;
    public String url_logo3;
    public String comuna;
    public int idComuna;

    // auditoria
    public String user_crea;
    /**
     * Audit dates are plain strings here, and nothing parses or checks their format.
     */
    public String fecha_crea;
    public String ip_crea;

    public int estado_reg;

    /**
     * The edit and delete groups are plain values with no setters, so whatever fills them writes
     * the fields directly.
     */
    public String user_edita;
    public String fecha_edita;
    public String ip_edita;
    public String col_edita;
    public String msj_edita;

    public String user_elimina;
    public String fecha_elimina;
    public String ip_elimina;
    public String msj_elimina;

    public void setIdSistema(int idSistema) {
        this.idSistema = idSistema;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public void setUrl_logo1(String url_logo1) {
        this.url_logo1 = url_logo1;
    }

    public void setUrl_logo2(String url_logo2) {
        this.url_logo2 = url_logo2;
    }

    public void setUrl_logo3(String url_logo3) {
        this.url_logo3 = url_logo3;
    }

    public void setEstado_reg(int estado_reg) {
        this.estado_reg = estado_reg;
    }

}

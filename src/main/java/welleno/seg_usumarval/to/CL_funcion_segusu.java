/*
 * Carries one function row as public fields, with no methods or checks. idMenu links it to a
 * CL_menu_segusu, whose funciones list holds objects of this type, and usuarioFunciones can carry
 * the CL_usuarioFuncion_segusu entries for it.
 */
package welleno.seg_usumarval.to;

import java.util.List;

public class CL_funcion_segusu {

    // variables unicas de la tabla
    public int idFuncion;
    public int idMenu;
    public String nombre;
    public String sigla;
    public String descripcion;
    public String html_1;
    public String html_2;
    public String href_1;
    public String href_2;

    public String user_crea;
    public String fecha_crea;
    public String ip_crea;

    public int estado_reg;

    public String user_edita;
    public String fecha_edita;
    public String ip_edita;
    public String col_edita;
    public String msj_edita;

    public String user_elimina;
    public String fecha_elimina;
    public String ip_elimina;
    public String msj_elimina;

    // variables que responden a la construccion de la funcion
    public String li_class;
    public String li_a_href;
    public String li_a_op;
    public String li_a_msj;

    // para almacenar otros objetos
    public List<CL_usuarioFuncion_segusu> usuarioFunciones;

}

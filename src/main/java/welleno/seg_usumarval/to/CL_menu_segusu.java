/*
 * Carries one menu row as public fields, with no methods. funciones holds CL_funcion_segusu
 * objects whose idMenu can point back to this menu. The is_submenu, padre_idMenu and hijo_idMenu
 * fields let one menu refer to other menus by id.
 */
package welleno.seg_usumarval.to;

import java.util.List;

public class CL_menu_segusu {

    public int idMenu;
    public int idEmpresaSistema;
    public String nombre;
    public String sigla;
    public String descripcion;
    public String icon_1;
    public String icon_2;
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

    public String li_class;
    public String li_a_i_class;
    public String li_a_span_class;
    public String li_ul_lass;
    public String li_ul_style_display;

    /**
     * The submenu flags and the parent and child ids are independent ints that all start at 0;
     * nothing here checks that they agree with each other.
     */
    public int is_submenu;
    public int is_submenu_padre;
    public int padre_idMenu;
    public int is_submenu_hijo;
    public int hijo_idMenu;

    // para almacenar otros objetos
    public List<CL_funcion_segusu> funciones;

}

/*
 * Links a user, held as the usuario string, to a function through idFuncion, using public fields
 * only. Unlike the menu and function classes, estado_reg here is a String.
 */
package welleno.seg_usumarval.to;

import java.util.List;

public class CL_usuarioFuncion_segusu {

    // variables unicas de la tabla
    public int idUsuarioFuncion;
    public String usuario;
    public int idFuncion;

    public String user_crea;
    public String fecha_crea;
    public String ip_crea;

    public String estado_reg;

    public String user_elimina;
    public String fecha_elimina;
    public String ip_elimina;
    public String msj_elimina;

    // para almacenar otros objetos
    public List<Usuario_segusu> datosUsuario;

}

/*
 * Pairs a role code and description with the permissions it grants. permisos starts as an empty
 * list, so addPermiso can append at once. getPermisos hands back that same list, so edits a caller
 * makes to it change the role.
 */
package welleno.seg_usumarval.to;

import java.util.ArrayList;
import java.util.List;

/**
 * Role of a user with the permisos granted to it.
 */
public class Rol_segusu {

    private String codigo;
    private String descripcion;
    private List<Permiso_segusu> permisos = new ArrayList<>();

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public List<Permiso_segusu> getPermisos() {
        return permisos;
    }

    public void addPermiso(Permiso_segusu permiso) {
        this.permisos.add(permiso);
    }

}

package welleno.seg_usumarval.to;

/**
 * Permiso of a role, identified by its codigo_permiso.
 */
public class Permiso_segusu {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}

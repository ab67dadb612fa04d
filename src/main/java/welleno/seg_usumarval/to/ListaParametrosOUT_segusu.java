/*
 * Represents a generic output row of name, value, two ids, a total, a description and three extra
 * items. Several overloaded constructors each set only some of these fields, going through the
 * setters. The fields are also public, so a direct assignment skips the setters. Only setTotal1
 * transforms its input, passing it through validarMutadorTipoInt so that total1 is never negative;
 * every other setter stores its argument unchanged.
 */
package welleno.seg_usumarval.to;

public class ListaParametrosOUT_segusu {

    public String nombre;
    public String value;
    public int id1;
    public int id2;
    public int total1;

    public String descripcion;

    public String item1, item2, item3;

    /**
     * descripcion2 to descripcion4 go to item1 to item3. id2 and total1 are left unset by this
     * constructor.
     */
    public ListaParametrosOUT_segusu(String nombre, String value, int id1, String descripcion, String descripcion2, String descripcion3, String descripcion4) {
        setNombre(nombre);
        setValue(value);
        setId1(id1);
        setDescripcion(descripcion);
        setItem1(descripcion2);
        setItem2(descripcion3);
        setItem3(descripcion4);
    }

    /**
     * With this constructor id1 stays 0 and item1 to item3 stay null.
     */
    public ListaParametrosOUT_segusu(String nombre, String value, String descripcion) {
        setNombre(nombre);
        setValue(value);
        setDescripcion(descripcion);
    }

    /**
     * Only nombre is set; value, descripcion and the items stay null, and the ints stay 0.
     */
    public ListaParametrosOUT_segusu(String nombre) {
        setNombre(nombre);
    }
    
    public ListaParametrosOUT_segusu(String nombre, int id1) {
        setNombre(nombre);
        setId1(id1);
    }        

    public ListaParametrosOUT_segusu(String nombre, String value) {
        setNombre(nombre);
        setValue(value);
    }

    /**
     * Leaves every field at its default: 0 for the ints and null for the Strings.
     */
    public ListaParametrosOUT_segusu() {

    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public int getTotal1() {
        return total1;
    }

    /**
     * Zero or negative totals are stored as 0: for example, setTotal1(-4) stores 0 and
     * setTotal1(12) stores 12. Assigning the public total1 field directly bypasses this rule.
     */
    public void setTotal1(int t) {
        this.total1 = validarMutadorTipoInt(t);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String value) {
        this.descripcion = value;
    }

    public String getItem1() {
        return item1;
    }

    public void setItem1(String value) {
        this.item1 = value;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String value) {
        this.item2 = value;
    }

    public String getItem3() {
        return item3;
    }

    public void setItem3(String value) {
        this.item3 = value;
    }

    /**
     * Returns the trimmed text when s is non-empty, and "" otherwise. A null argument throws from
     * s.length() and is caught to give "", so whitespace-only or null input both end as "".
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

        return ret_val.trim();
    }

    /**
     * Keeps s only when it is above 0.0; zero, negatives, NaN and null (whose unboxing throws and
     * is caught) all give 0.0.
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
     * Keeps s only when it is above 0; zero, negatives and null (whose unboxing throws and is
     * caught) give 0L.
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

    /**
     * Returns s when it is positive and 0 otherwise. The argument is a primitive int, so it cannot
     * be null. Example: 0 and -1 give 0, and Integer.MAX_VALUE is kept.
     */
    private int validarMutadorTipoInt(int s) {
        int valDefault = 0;

        try {
            if (s > 0) {
                valDefault = s;
            } else {
                valDefault = 0;
            }

        } catch (Exception e) {
            valDefault = 0;
        }

        return valDefault;
    }

}

/*
 * Checks the company and system lookups against the loaded rows. Single lookups return null when
 * no row matches. The list lookups differ in whether they keep inactive companies and inactive
 * links.
 */
package welleno.seg_usumarval;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import welleno.seg_usumarval.dao.EmpresaDao_segusu;
import welleno.seg_usumarval.dao.ListaRetornar_segusu;
import welleno.seg_usumarval.dao.SistemaDao_segusu;
import welleno.seg_usumarval.to.Empresa_segusu;
import welleno.seg_usumarval.to.ListaParametrosOUT_segusu;
import welleno.seg_usumarval.to.Sistema_segusu;

class EmpresaSistemaTest extends DatosPrueba_segusu {

    /**
     * Asserts MVL's own id and name together with the logo and bulk-load file that come from its
     * link to system 9.
     */
    static void esMarvalEnSistema9(Empresa_segusu empresa) {
        assertEquals(1, empresa.getIdEmpresa());
        assertEquals("Marval Ltda", empresa.getNombre());
        assertEquals("mvl.png", empresa.getUrl_logo1());
        assertEquals("carga/mvl.xlsx", empresa.getUrl_archivo_cargaMasiva_1());
    }

    @Test
    void empresaPorSigla() throws Exception {
        EmpresaDao_segusu dao = new EmpresaDao_segusu();
        Empresa_segusu empresa = dao.getDatosEmpresa("MVL");
        assertEquals("Marval Ltda", empresa.getNombre());
        assertEquals("76123456-7", empresa.getRut());
        assertNull(dao.getDatosEmpresa("XXX"));
        // A missing sigla is not an error: the result is null while isControl_errores_proceso
        // stays true, unlike the failures in FallosTest.
        assertTrue(dao.isControl_errores_proceso());
    }

    @Test
    void empresaConSusDatosDelSistema() throws Exception {
        EmpresaDao_segusu dao = new EmpresaDao_segusu();
        esMarvalEnSistema9(dao.getDatosEmpresaSistema("MVL", 9));
        esMarvalEnSistema9(dao.getDatosEmpresaSistemaPorId(1, 9));
        // MVL has no link to system 5, so both lookups give null.
        assertNull(dao.getDatosEmpresaSistema("MVL", 5));
        assertNull(dao.getDatosEmpresaSistemaPorId(1, 5));
    }

    @Test
    void empresaParaSistemaYUsuario() throws Exception {
        esMarvalEnSistema9(new EmpresaDao_segusu().getDatosEmpresaSistemaUsuario("MVL", 9, "jperez"));
    }

    @Test
    void empresasDeUnSistemaConYSinArchivoProperties() throws Exception {
        EmpresaDao_segusu dao = new EmpresaDao_segusu();
        // All four companies linked to system 9 come back, including INA, which is itself
        // inactive, and ENL, whose link is inactive; SS5 is linked only to system 5. The results
        // are sorted because order is not part of the check.
        List<String> esperadas = List.of("ENL", "INA", "MVL", "OTR");
        assertEquals(esperadas, dao.getDatosEmpresasPorSistema(9).stream().map(Empresa_segusu::getSigla).sorted().collect(Collectors.toList()));
        // The same set must come back when the connection is read from the properties file under
        // "bd/".
        assertEquals(esperadas, dao.getDatosEmpresasPorSistema(9, "bd/").stream().map(Empresa_segusu::getSigla).sorted().collect(Collectors.toList()));
    }

    @Test
    void listasDeEmpresasActivasDeUnSistema() throws Exception {
        ListaRetornar_segusu dao = new ListaRetornar_segusu();
        List<String> porSigla = dao.getEmpresasPorSistema(9).stream().map(l -> l.getNombre() + "=" + l.getValue()).sorted().collect(Collectors.toList());
        // These lists keep only active companies with active links, so INA and ENL drop out;
        // nombre holds the company name and value its sigla.
        assertEquals(List.of("Marval Ltda=MVL", "Otra SA=OTR"), porSigla);
        List<String> porId = dao.getEmpresasPorSistemaSiglaGuionIdEmpresa(9).stream().map(ListaParametrosOUT_segusu::getValue).sorted().collect(Collectors.toList());
        // The value is the sigla, a hyphen and idEmpresa, for example "MVL-1".
        assertEquals(List.of("MVL-1", "OTR-2"), porId);
    }

    @Test
    void filaDeListaGuardaSusCuatroDescripciones() {
        ListaParametrosOUT_segusu fila = new ListaParametrosOUT_segusu("n", "v", 1, "d1", "d2", "d3", "d4");
        // The last four constructor arguments come back through descripcion, item1, item2 and
        // item3, in that order.
        assertEquals(List.of("d1", "d2", "d3", "d4"), List.of(fila.getDescripcion(), fila.getItem1(), fila.getItem2(), fila.getItem3()));
    }

    @Test
    void datosDelSistema() throws Exception {
        SistemaDao_segusu dao = new SistemaDao_segusu();
        Sistema_segusu sistema = dao.getDatosSistema(9);
        assertEquals("Sistema AEP", sistema.nombre);
        assertEquals("aep.png", sistema.url_logo1);
        // An unknown system id gives null.
        assertNull(dao.getDatosSistema(99));
    }
}

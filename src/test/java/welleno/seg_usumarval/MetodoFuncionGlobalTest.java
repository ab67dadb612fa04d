/*
 * Checks the helper methods of MetodoFuncionGlobal_segusu against fixed inputs and expected
 * outputs. The covered methods are MD5 hashing, date-range validation messages, strict date
 * comparisons at three precisions, day and minute arithmetic across month and year ends,
 * random-code shape, character replacement and regex matching. Each test calls the helpers
 * directly on one shared instance, with no setup beyond the two fields.
 */
package welleno.seg_usumarval;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

import welleno.seg_usumarval.dao.MetodoFuncionGlobal_segusu;

class MetodoFuncionGlobalTest {

    final MetodoFuncionGlobal_segusu funciones = new MetodoFuncionGlobal_segusu();
    /**
     * Parses the plain-date literals that feed validarFechas and sumarDiasAfecha, and builds the
     * expected values.
     */
    final SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");

    @Test
    void md5EnHexadecimal() throws Exception {
        // Expects a lowercase 32-digit hexadecimal MD5 digest, not raw bytes or Base64.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", funciones.md5("abc"));
    }

    @Test
    void validarFechasDaSusDosMensajes() throws Exception {
        // An empty string means the range is valid, both for 30 days apart and for equal dates.
        assertEquals("", funciones.validarFechas(30, formato.parse("2026-01-01"), formato.parse("2026-01-31")));
        assertEquals("", funciones.validarFechas(30, formato.parse("2026-01-01"), formato.parse("2026-01-01")));
        assertEquals("(DA-MEFUGL-401)-AVISO:_La_Fecha_Desde_es_posterior_a_la_Fecha_Hasta.(NEG)",
                funciones.validarFechas(30, formato.parse("2026-02-01"), formato.parse("2026-01-01")));
        // Jan 1 to Feb 15 is 31 + 14 = 45 days, which is over the 30-day limit, so the message
        // reports both numbers.
        assertEquals("(DA-MEFUGL-401)-AVISO:_Rango_de_busqueda_30_días_máximo._Diferencia_entre_fechas_=_45_días.(NEG)",
                funciones.validarFechas(30, formato.parse("2026-01-01"), formato.parse("2026-02-15")));
    }

    @Test
    void comparacionesDeFechas() {
        assertTrue(funciones.fechaInicioMenorFechaFinal_2("2026-01-01 10:00", "2026-01-01 10:01"));
        // The comparison is strict, so equal timestamps give false.
        assertFalse(funciones.fechaInicioMenorFechaFinal_2("2026-01-01 10:01", "2026-01-01 10:01"));
        assertTrue(funciones.fechaInicioMenorFechaFinal_3("2026-01-01 10:00:00", "2026-01-01 10:00:01"));
        assertFalse(funciones.fechaInicioMenorFechaFinal_3("2026-01-01 10:00:02", "2026-01-01 10:00:01"));
        assertTrue(funciones.soloFechaInicioMenorFechaFinal_3("2026-01-01", "2026-01-02"));
        assertFalse(funciones.soloFechaInicioMenorFechaFinal_3("2026-01-02", "2026-01-02"));
        // Text that is not a date gives false rather than an exception.
        assertFalse(funciones.soloFechaInicioMenorFechaFinal_3("sin fecha", "2026-01-02"));
    }

    @Test
    void sumarDiasYMinutos() throws Exception {
        // Dec 30 plus 5 days crosses the year: Dec 31, Jan 1, 2, 3, 4.
        assertEquals("2027-01-04", funciones.getFechaMasCantidadDias("2026-12-30", 5));
        assertEquals("<-ERROR FORMATO->", funciones.getFechaMasCantidadDias("30/12/2026", 5));
        // 2026 is not a leap year, so Feb 27 plus 2 days lands on Mar 1.
        assertEquals(formato.parse("2026-03-01"), funciones.sumarDiasAfecha(formato.parse("2026-02-27"), 2));
        // The input is dd-MM-yyyy text, but the result is a Date.
        assertEquals(formato.parse("2026-03-01"), funciones.sumarDiasAfecha_conFormatoInOut("27-02-2026", 2));
        // 23:50 plus 15 minutes rolls over the day, month and year to 00:05.
        assertEquals("2027-01-01 00:05", funciones.sumarMinutosAfecha_conFormatoInOut("2026-12-31 23:50", 15));
    }

    @Test
    void codigoAleatorioReemplazoYRegex() throws Exception {
        assertTrue(funciones.codigoNroAleatorioHoraActual().matches("\\d{1,3}-\\d{6}"));
        assertEquals("a_b_c", funciones.getPalabraCambiaCaracterPorOtro("a-b-c", '-', '_'));
        assertTrue(funciones.validarFormato_regex_1("^\\d+$", "123"));
        assertFalse(funciones.validarFormato_regex_1("^\\d+$", "12a"));
        // An invalid pattern makes the method return false instead of throwing.
        assertFalse(funciones.validarFormato_regex_1("(", "12a"));
    }
}

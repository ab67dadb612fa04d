/*
 * Checks the failure paths of the daos and the connection code, and how connections behave under
 * repeated and parallel use. sinServidor points bd_ipserver at an address where nothing listens,
 * so each dao call fails. Each call must then return its empty result, set
 * isControl_errores_proceso to false and leave a message starting with its own code. The last two
 * tests run against the working database: one checks that a dao's connection ends up closed, the
 * other that two threads with their own daos get correct results.
 */
package welleno.seg_usumarval;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import welleno.seg_usumarval.dao.BD_segusu;
import welleno.seg_usumarval.dao.EmpresaDao_segusu;
import welleno.seg_usumarval.dao.ListaRetornar_segusu;
import welleno.seg_usumarval.dao.SistemaDao_segusu;
import welleno.seg_usumarval.dao.UsuariosDao_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;
import welleno.seg_usumarval.utils.Login_segusu;

class FallosTest extends DatosPrueba_segusu {

    /**
     * Takes suppliers so the flag and message are read after the call; the message also labels the
     * assertion, so a failure shows it.
     */
    static void fallaConCodigo(String codigo, BooleanSupplier control, Supplier<String> msj) {
        assertFalse(control.getAsBoolean(), codigo);
        assertTrue(msj.get().startsWith(codigo), msj.get());
    }

    @Test
    void cadaDaoSinServidorFallaConSuCodigoX02() throws Exception {
        sinServidor(() -> {
            UsuariosDao_segusu usuarios = new UsuariosDao_segusu();
            // One dao serves several calls, so each code is checked right after its call, before
            // the next call replaces both the flag and the message.
            assertEquals(0, usuarios.autentica("jperez", "plano123").getSalidaSP());
            fallaConCodigo("(DA-USU-102)", usuarios::isControl_errores_proceso, usuarios::getMsj);
            assertTrue(usuarios.getRoles("jperez").isEmpty());
            fallaConCodigo("(DA-USU-302)", usuarios::isControl_errores_proceso, usuarios::getMsj);
            assertEquals(0, usuarios.autentica2("jperez", CLAVE, "MVL", 9).getSalidaSP());
            // autentica2 reports "(DA-USU-205)" and the change below reports "(DA-USU-501)", not
            // codes ending in 02.
            fallaConCodigo("(DA-USU-205)", usuarios::isControl_errores_proceso, usuarios::getMsj);
            Usuario_segusu pedido = CambioPassTest.pedido("X");
            usuarios.cambiarPassUsuarioSistema_Expiro_1(pedido);
            // The failed change leaves the request's salidaSP at 0.
            assertEquals(0, pedido.getSalidaSP());
            fallaConCodigo("(DA-USU-501)", usuarios::isControl_errores_proceso, usuarios::getMsj);

            EmpresaDao_segusu empresas = new EmpresaDao_segusu();
            assertNull(empresas.getDatosEmpresa("MVL"));
            fallaConCodigo("(DA-EMP-102)", empresas::isControl_errores_proceso, empresas::getMsj);
            assertNull(empresas.getDatosEmpresaSistema("MVL", 9));
            fallaConCodigo("(DA-EMP-202)", empresas::isControl_errores_proceso, empresas::getMsj);
            assertNull(empresas.getDatosEmpresaSistemaUsuario("MVL", 9, "jperez"));
            fallaConCodigo("(DA-EMP-302)", empresas::isControl_errores_proceso, empresas::getMsj);
            assertNull(empresas.getDatosEmpresaSistemaPorId(1, 9));
            fallaConCodigo("(DA-EMP-402)", empresas::isControl_errores_proceso, empresas::getMsj);
            assertTrue(empresas.getDatosEmpresasPorSistema(9).isEmpty());
            fallaConCodigo("(DA-EMP-502)", empresas::isControl_errores_proceso, empresas::getMsj);
            // A missing properties folder gives the same "(DA-EMP-502)" as the server failure.
            assertTrue(empresas.getDatosEmpresasPorSistema(9, "no_existe/").isEmpty());
            fallaConCodigo("(DA-EMP-502)", empresas::isControl_errores_proceso, empresas::getMsj);

            ListaRetornar_segusu listas = new ListaRetornar_segusu();
            // For the list lookups only the flags are checked, not the returned lists.
            listas.getEmpresasPorSistema(9);
            fallaConCodigo("(DA-LISRET-102)", listas::isControl_errores_proceso, listas::getMsj);
            listas.getEmpresasPorSistemaSiglaGuionIdEmpresa(9);
            fallaConCodigo("(DA-LISRET-202)", listas::isControl_errores_proceso, listas::getMsj);

            SistemaDao_segusu sistemas = new SistemaDao_segusu();
            assertNull(sistemas.getDatosSistema(9));
            fallaConCodigo("(DA-MEFUGL-102)", sistemas::isControl_errores_proceso, sistemas::getMsj);
            return null;
        });
    }

    @Test
    void conexionPorArchivoPropertiesSinArchivoOConUrlFallida(@TempDir Path carpeta) throws Exception {
        // The file exists and defines db.aep.url, but the URL points at an address where nothing
        // listens, so reading the file succeeds and connecting fails.
        Files.writeString(carpeta.resolve("bd.properties"), "db.aep.url=jdbc:sqlserver://127.0.0.2;databaseName=\n");
        sinServidor(() -> {
            BD_segusu sinArchivo = new BD_segusu();
            assertNull(sinArchivo.getConnectionSqlServerBDProperties("no_existe/"));
            // These codes have no parentheses, unlike the dao codes.
            fallaConCodigo("DA_BDSEG-31", sinArchivo::isControl_errores_proceso, sinArchivo::getMsj);

            BD_segusu urlFallida = new BD_segusu();
            // The folder is passed with a trailing slash, as "bd/" is elsewhere.
            assertNull(urlFallida.getConnectionSqlServerBDProperties(carpeta + "/"));
            fallaConCodigo("DA_BDSEG-21", urlFallida::isControl_errores_proceso, urlFallida::getMsj);
            return null;
        });
    }

    @Test
    void muchasLlamadasSeguidasCierranSuConexion() throws Exception {
        EmpresaDao_segusu dao = new EmpresaDao_segusu();
        // All 150 calls on one dao must succeed, and afterwards the connection it keeps in
        // newBD.connection must be closed.
        for (int i = 0; i < 150; i++) {
            assertNotNull(dao.getDatosEmpresa("MVL"), "llamada " + i);
        }
        assertTrue(dao.newBD.connection.isClosed());
    }

    @Test
    void dosHilosALaVezUsanCadaUnoSuConexion() throws Exception {
        ExecutorService hilos = Executors.newFixedThreadPool(2);
        try {
            List<Callable<Void>> dos = List.of(FallosTest::llamarCienVeces, FallosTest::llamarCienVeces);
            // invokeAll waits up to 60 seconds and cancels tasks still running. get then rethrows
            // a thread's assertion error, or throws for a cancelled task, and either way the test
            // fails.
            for (Future<Void> llamada : hilos.invokeAll(dos, 60, TimeUnit.SECONDS)) {
                llamada.get();
            }
        } finally {
            // shutdownNow stops the pool even when a call has thrown.
            hilos.shutdownNow();
        }
    }

    static Void llamarCienVeces() throws Exception {
        for (int i = 0; i < 100; i++) {
            // Fresh daos each round, so each thread works only with its own objects.
            EmpresaDao_segusu empresas = new EmpresaDao_segusu();
            assertNotNull(empresas.getDatosEmpresa("MVL"), empresas.getMsj());
            SistemaDao_segusu sistemas = new SistemaDao_segusu();
            assertNotNull(sistemas.getDatosSistema(9), sistemas.getMsj());
            Usuario_segusu usuario = Login_segusu.autentica2("jperez", CLAVE, "MVL", 9);
            assertEquals(1, usuario.getSalidaSP(), "llamada " + i);
            // Two roles, ADMIN and CONSULTA; the inactive ANULADO is left out.
            assertEquals(2, usuario.getRoles().size(), "llamada " + i);
        }
        return null;
    }
}

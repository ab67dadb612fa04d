/*
 * Checks the two login paths against the loaded user jperez. autentica matches the password in the
 * usuario table. autentica2 matches the md5 in user_pass and also checks company and system.
 * Successful logins return the user's active roles with their permisos; rejected ones return
 * salidaSP 0 and null roles.
 */
package welleno.seg_usumarval;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import welleno.seg_usumarval.to.Permiso_segusu;
import welleno.seg_usumarval.to.Rol_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;
import welleno.seg_usumarval.utils.Login_segusu;

class LoginTest extends DatosPrueba_segusu {

    /**
     * Maps each role code to its sorted permission ids in a TreeMap, so comparisons do not depend
     * on the order the login returns them in.
     */
    static Map<String, List<String>> permisosPorRol(List<Rol_segusu> roles) {
        Map<String, List<String>> mapa = new TreeMap<>();
        for (Rol_segusu rol : roles) {
            mapa.put(rol.getCodigo(), rol.getPermisos().stream().map(Permiso_segusu::getId).sorted().collect(Collectors.toList()));
        }
        return mapa;
    }

    @Test
    void loginPorTablaUsuarioDaRolesActivosConSusPermisos() {
        // "plano123" is the usuario table value; autentica2 uses clave123 instead.
        Usuario_segusu usuario = Login_segusu.autentica("jperez", "plano123");
        assertNotEquals(0, usuario.getSalidaSP());
        assertEquals("Juan", usuario.getNombres());
        assertEquals(12345678, usuario.getRutUsuario());
        // ADMIN and CONSULTA both come back although they belong to different systems; ANULADO is
        // left out because it is inactive.
        assertEquals(Map.of("ADMIN", List.of("EDITAR", "VER"), "CONSULTA", List.of("VER")), permisosPorRol(usuario.getRoles()));

        Usuario_segusu rechazado = Login_segusu.autentica("jperez", "otra");
        assertEquals(0, rechazado.getSalidaSP());
        assertNull(rechazado.getRoles());
    }

    @Test
    void loginPorProcedimientoDaDatosPassYRoles() {
        Usuario_segusu usuario = Login_segusu.autentica2("jperez", CLAVE, "MVL", 9);
        assertEquals(1, usuario.getSalidaSP());
        assertEquals("ACCESO_CORRECTO", usuario.getMsjSalida());
        assertNotNull(usuario.getMsjSalidaPrivado());
        assertEquals("jperez", usuario.getUsuario());
        assertEquals("Perez", usuario.getApellido_p());
        assertEquals("ANTERIOR", usuario.getPass_two());
        assertEquals(0, usuario.getPass_condicion_change_pass());
        // The key order comes from the TreeMap, not from the login.
        assertEquals(List.of("ADMIN", "CONSULTA"), List.copyOf(permisosPorRol(usuario.getRoles()).keySet()));
    }

    @Test
    void loginPorProcedimientoRechazaClaveEmpresaYSistemaAjenos() {
        // Covers a wrong password, a company the user is not in and a system the user is not in;
        // all three give the same rejection.
        for (Usuario_segusu rechazado : List.of(Login_segusu.autentica2("jperez", "mala", "MVL", 9),
                Login_segusu.autentica2("jperez", CLAVE, "OTR", 9),
                Login_segusu.autentica2("jperez", CLAVE, "MVL", 5))) {
            assertEquals(0, rechazado.getSalidaSP());
            assertTrue(rechazado.getMsjSalida().startsWith("USUARIO_O_CONTRASEÑA_INCORRECTOS"), rechazado.getMsjSalida());
            assertNull(rechazado.getRoles());
        }
    }

    @Test
    void passVencidaOSinFechaObligaACambiarla() throws Exception {
        // A missing expiry and yesterday's date both force a change; today's date does not, so the
        // password stays valid through its expiry day.
        ejecutar("UPDATE user_pass SET fecha_expira = NULL");
        assertEquals(1, Login_segusu.autentica2("jperez", CLAVE, "MVL", 9).getPass_condicion_change_pass());
        ejecutar("UPDATE user_pass SET fecha_expira = current_date - 1");
        assertEquals(1, Login_segusu.autentica2("jperez", CLAVE, "MVL", 9).getPass_condicion_change_pass());
        ejecutar("UPDATE user_pass SET fecha_expira = current_date");
        assertEquals(0, Login_segusu.autentica2("jperez", CLAVE, "MVL", 9).getPass_condicion_change_pass());
    }

    @Test
    void loginConArchivoPropertiesDaSoloRolesDelSistema() throws Exception {
        Usuario_segusu usuario = Login_segusu.autentica2_conArchivoPropertiesYgetRolSoloSistemaConn("jperez", CLAVE, "MVL", 9, "bd/");
        assertEquals(1, usuario.getSalidaSP());
        // Only ADMIN, the role tied to system 9 through sistema_rol; CONSULTA belongs to system 5.
        assertEquals(Map.of("ADMIN", List.of("EDITAR", "VER")), permisosPorRol(usuario.getRoles()));
    }

    @Test
    void loginConArchivoPropertiesUsaLaUrlDelArchivoSinServidor() throws Exception {
        // With bd_ipserver pointed elsewhere this login still works, so it connects with the URL
        // from the properties file, not with bd_ipserver.
        Usuario_segusu porArchivo = sinServidor(() ->
                Login_segusu.autentica2_conArchivoPropertiesYgetRolSoloSistemaConn("jperez", CLAVE, "MVL", 9, "bd/"));
        assertEquals(1, porArchivo.getSalidaSP());
        assertEquals(1, porArchivo.getRoles().size());

        Usuario_segusu sinArchivo = sinServidor(() ->
                Login_segusu.autentica2_conArchivoPropertiesYgetRolSoloSistemaConn("jperez", CLAVE, "MVL", 9, "no_existe/"));
        // With no file under "no_existe/", the login fails with salidaSP 0.
        assertEquals(0, sinArchivo.getSalidaSP());
    }
}

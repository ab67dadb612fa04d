/*
 * Checks the expired-password change for jperez against the rows DatosPrueba_segusu loads before
 * each test. A correct md5 of the old password swaps the password autentica2 accepts and shifts
 * the history; a wrong one changes nothing.
 */
package welleno.seg_usumarval;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import welleno.seg_usumarval.dao.MetodoFuncionGlobal_segusu;
import welleno.seg_usumarval.dao.UsuariosDao_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;
import welleno.seg_usumarval.utils.Login_segusu;

class CambioPassTest extends DatosPrueba_segusu {

    /**
     * Builds the change request for jperez with new password "nueva456" and a 30-day expiry;
     * FallosTest reuses it with a dummy old value.
     */
    static Usuario_segusu pedido(String passwordOld) {
        Usuario_segusu usuario = new Usuario_segusu();
        usuario.setUsuario("jperez");
        usuario.setPassword("nueva456");
        usuario.setPassword_old(passwordOld);
        usuario.setPass_user_edita("admin");
        usuario.setPass_ip_edita("10.1.1.5");
        usuario.setPass_dias_expirapass(30);
        return usuario;
    }

    @Test
    void cambioDePassDesplazaHistorialYFijaExpiracion() throws Exception {
        String md5Anterior = new MetodoFuncionGlobal_segusu().md5(CLAVE);
        Usuario_segusu usuario = pedido(md5Anterior);
        UsuariosDao_segusu dao = new UsuariosDao_segusu();
        dao.cambiarPassUsuarioSistema_Expiro_1(usuario);
        assertEquals(1, usuario.getSalidaSP(), dao.getMsj());
        // "(DA-USU-502)" is the success message code; getMsj also labels the assert above, so a
        // failure shows why.
        assertTrue(dao.getMsj().startsWith("(DA-USU-502)"));

        // The old password clave123 must now be refused.
        assertEquals(0, Login_segusu.autentica2("jperez", CLAVE, "MVL", 9).getSalidaSP());
        Usuario_segusu nuevo = Login_segusu.autentica2("jperez", "nueva456", "MVL", 9);
        assertEquals(1, nuevo.getSalidaSP());
        assertEquals(new MetodoFuncionGlobal_segusu().md5("nueva456").toUpperCase(), nuevo.getPass_one());
        // The old pass_one moves to pass_two and "ANTERIOR" moves from pass_two to pass_three;
        // pass_four stays null because pass_three was empty.
        assertEquals(md5Anterior.toUpperCase(), nuevo.getPass_two());
        assertEquals("ANTERIOR", nuevo.getPass_three());
        assertNull(nuevo.getPass_four());
        // The expiry is today plus the request's 30 days.
        assertEquals(LocalDate.now().plusDays(30).toString(), nuevo.getPass_fecha_expira());
        assertEquals("admin", nuevo.getPass_user_edita());
        assertEquals("10.1.1.5", nuevo.getPass_ip_edita());
        assertTrue(nuevo.getPass_fecha_edita().startsWith(LocalDate.now().toString()));
    }

    @Test
    void passAnteriorErradaNoCambiaNada() throws Exception {
        Usuario_segusu usuario = pedido(new MetodoFuncionGlobal_segusu().md5("equivocada"));
        UsuariosDao_segusu dao = new UsuariosDao_segusu();
        dao.cambiarPassUsuarioSistema_Expiro_1(usuario);
        assertEquals(0, usuario.getSalidaSP());
        assertTrue(dao.getMsj().startsWith("(DA-USU-503)"), dao.getMsj());
        // The old password still logging in shows the row was left as it was.
        assertEquals(1, Login_segusu.autentica2("jperez", CLAVE, "MVL", 9).getSalidaSP());
    }
}

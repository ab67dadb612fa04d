/*
 * Logs a user in through Login_segusu.autentica2 and prints the stored-procedure status, the
 * message and, on success, each role with its permission ids. It then looks up the company for the
 * same sigla and system separately. It needs four arguments, and idSistema must be an integer.
 */
package welleno.seg_usumarval.ejemplo;

import welleno.seg_usumarval.dao.EmpresaDao_segusu;
import welleno.seg_usumarval.to.Empresa_segusu;
import welleno.seg_usumarval.to.Permiso_segusu;
import welleno.seg_usumarval.to.Rol_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;
import welleno.seg_usumarval.utils.Login_segusu;

/**
 * Example: login by the stored procedure, as a web system calls it.
 * Arguments: login password sigla idSistema.
 */
public class EjemploLogin_segusu {

    public static void main(String[] args) throws Exception {
        String sigla = args[2];
        // A non-numeric fourth argument makes parseInt throw NumberFormatException before any
        // login is tried.
        int idSistema = Integer.parseInt(args[3]);

        Usuario_segusu usuario = Login_segusu.autentica2(args[0], args[1], sigla, idSistema);
        System.out.println("salidaSP: " + usuario.getSalidaSP());
        System.out.println("mensaje: " + usuario.getMsjSalida());
        // A zero salidaSP skips the user details; only the status and message are printed.
        if (usuario.getSalidaSP() != 0) {
            System.out.println("usuario: " + usuario.getNombres() + " " + usuario.getApellido_p());
            for (Rol_segusu rol : usuario.getRoles()) {
                System.out.print("rol " + rol.getCodigo() + ":");
                for (Permiso_segusu permiso : rol.getPermisos()) {
                    System.out.print(" " + permiso.getId());
                }
                System.out.println();
            }
        }

        // Runs whether or not the login succeeded; a null result means no company data exists for
        // that pair.
        Empresa_segusu empresa = new EmpresaDao_segusu().getDatosEmpresaSistema(sigla, idSistema);
        System.out.println("empresa: " + (empresa == null ? "(sin datos para " + sigla + " en el sistema " + idSistema + ")" : empresa.getNombre()));
    }
}

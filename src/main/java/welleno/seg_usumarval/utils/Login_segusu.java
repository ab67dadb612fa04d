/*
 * Wraps the user DAO in three login entry points, each of which authenticates first and loads the
 * user's roles only when the returned salidaSP is non-zero. The first two call DAO methods that
 * take no connection. The third opens a connection through BD_segusu from a properties file under
 * rutaArchivo, passes that connection to both DAO calls and closes it in finally. Failures are
 * printed and reported through salidaSP or a fresh object rather than thrown, except for a failure
 * while closing the connection in the third method.
 */
package welleno.seg_usumarval.utils;

import java.sql.Connection;
import java.sql.SQLException;

import welleno.seg_usumarval.dao.BD_segusu;
import welleno.seg_usumarval.dao.UsuariosDao_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;

public class Login_segusu {
    
     public static Usuario_segusu autentica(String login, String password) {
        Usuario_segusu usuario_segusu = new Usuario_segusu();
        UsuariosDao_segusu dao = new UsuariosDao_segusu();

        try {
            usuario_segusu = dao.autentica(login, password);

            if (usuario_segusu.getSalidaSP() != 0) {
                usuario_segusu.setRoles(dao.getRoles(usuario_segusu.getUsuario()));
            }

        } catch (SQLException ex) {
            // On SQLException the partly filled user is discarded and a fresh Usuario_segusu is
            // returned, so callers get none of the data read before the failure.
            usuario_segusu = new Usuario_segusu();
            ex.printStackTrace();
        }

        return usuario_segusu;
    }
    
    public static Usuario_segusu autentica2(String login, String password, String sigla, int idSistema) {
        Usuario_segusu usuario_segusu = new Usuario_segusu();
        UsuariosDao_segusu dao = new UsuariosDao_segusu();

        try {
            usuario_segusu = dao.autentica2(login, password, sigla, idSistema);

            if (usuario_segusu.getSalidaSP() != 0) {
                usuario_segusu.setRoles(dao.getRoles(usuario_segusu.getUsuario()));
            }

        } catch (Exception ex) {
            // Unlike autentica, the object is kept and only salidaSP is forced to 0. If
            // authentication succeeded but getRoles failed, the user data remain while the status
            // reads as failed.
            usuario_segusu.setSalidaSP(0);
            ex.printStackTrace();
        }

        return usuario_segusu;
    }
    
    public static Usuario_segusu autentica2_conArchivoPropertiesYgetRolSoloSistemaConn(String login, String password, String sigla, int idSistema, String rutaArchivo) throws SQLException {
        BD_segusu customConnection = new BD_segusu();
        Connection con = null;

        Usuario_segusu usuario_segusu = new Usuario_segusu();
        UsuariosDao_segusu dao = new UsuariosDao_segusu();

        try {
            con = customConnection.getConnectionSqlServerBDProperties(rutaArchivo);

            // When estadoCon is false no DAO call is made, and the fresh user object is returned
            // with its initial salidaSP.
            if (customConnection.estadoCon) {
                usuario_segusu = dao.autentica2(login, password, sigla, idSistema, con);

                if (usuario_segusu.getSalidaSP() != 0) {
                    usuario_segusu.setRoles(dao.getRoles(usuario_segusu.getUsuario(), idSistema, con));
                }
            }

        } catch (Exception ex) {
            usuario_segusu.setSalidaSP(0);
            ex.printStackTrace();

        } finally {
            // con is closed first and closeConnection then runs on the wrapper. An SQLException
            // from con.close() leaves the method, which is why it declares throws SQLException.
            if (con != null) {
                con.close();
            }

            customConnection.closeConnection();
        }

        return usuario_segusu;
    }
    
}

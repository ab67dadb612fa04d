/*
 * Manually checks the properties-file login path. main2 calls
 * autentica2_conArchivoPropertiesYgetRolSoloSistemaConn with fixed arguments and a local folder,
 * prints the returned message and, when salidaSP equals 1, prints each role code. Being named
 * main2, it is not a JVM program entry point.
 */
package welleno.seg_usumarval.utils;

import welleno.seg_usumarval.to.Rol_segusu;
import welleno.seg_usumarval.to.Usuario_segusu;

public class qa_conn {

    public static void main2(String[] args) {

        try {

            String ruta = "D:/documents_setting/usuario_demo/EMPRESA/TRABAJO/SOFTWARE_DESARROLLO/S_USUMAR/VERSION/SEG/SISTEMA_AEP/CONN_DESDE_ARCHIVO_PROPERTIES/"; // ruta local
           
            Usuario_segusu to = new Usuario_segusu();

            to = Login_segusu.autentica2_conArchivoPropertiesYgetRolSoloSistemaConn("", "$*", "MVL", 9, ruta);

            System.out.println("desde utils.qa_conn// to.getMsjSalida()?==" + (to.getMsjSalida()));

            // Roles are listed only for salidaSP 1, although Login_segusu loads roles for any
            // non-zero value.
            if (to.getSalidaSP() == 1) {
                System.out.println(":::::::::::::ROLES::::::::::::");
                for (Rol_segusu r : to.getRoles()) {
                    System.out.println("==" + r.getCodigo());
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}

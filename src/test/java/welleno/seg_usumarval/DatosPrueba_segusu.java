package welleno.seg_usumarval;

import java.sql.Connection;
import java.sql.Statement;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.BeforeEach;

import welleno.seg_usumarval.dao.BD_segusu;

/**
 * Puts the tests' own rows in the stand-in database before each test.
 * Companies: 1 MVL and 2 OTR active in system 9, 3 INA inactive, 4 ENL with its link to 9 inactive,
 * 5 SS5 in system 5 only. User jperez (table password plano123, procedure password clave123) belongs
 * to MVL and system 9, with roles ADMIN (VER, EDITAR; system 9), CONSULTA (VER; system 5) and the
 * inactive ANULADO.
 */
public abstract class DatosPrueba_segusu {

    static final String CLAVE = "clave123";

    static final String DATOS = """
        TRUNCATE empresa, sistema, empresa_sistema, usuario, empresa_usuario, sistema_usuario, user_pass,
                 rol, rol_permiso, usuario_rol, sistema_rol RESTART IDENTITY CASCADE;
        INSERT INTO sistema (idSistema, nombre, sigla, url_logo1) VALUES (9, 'Sistema AEP', 'AEP', 'aep.png'), (5, 'Sistema Cinco', 'SS5', NULL);
        INSERT INTO empresa (nombre, sigla, rut, estado_reg) VALUES ('Marval Ltda', 'MVL', '76123456-7', 1),
            ('Otra SA', 'OTR', NULL, 1), ('Inactiva SA', 'INA', NULL, 0), ('Enlace Inactivo', 'ENL', NULL, 1), ('Solo Cinco', 'SS5', NULL, 1);
        INSERT INTO empresa_sistema (idEmpresa, idSistema, url_logoempresa_1, url_archivo_cargaMasiva_1, estado_reg)
            VALUES (1, 9, 'mvl.png', 'carga/mvl.xlsx', 1), (2, 9, NULL, NULL, 1), (3, 9, NULL, NULL, 1), (4, 9, NULL, NULL, 0), (5, 5, NULL, NULL, 1);
        INSERT INTO usuario (usuario, password, nombre, apellido_p, rutUsuario) VALUES ('jperez', 'plano123', 'Juan', 'Perez', 12345678);
        INSERT INTO user_pass (usuario, pass_one, pass_two, fecha_expira) VALUES ('jperez', upper(md5('clave123')), 'ANTERIOR', current_date + 30);
        INSERT INTO empresa_usuario VALUES (1, 'jperez');
        INSERT INTO sistema_usuario VALUES (9, 'jperez');
        INSERT INTO rol (codigo, descripcion, estado_reg) VALUES ('ADMIN', 'Administrador', 1), ('CONSULTA', 'Consulta', 1), ('ANULADO', 'Anulado', 0);
        INSERT INTO rol_permiso (codigo_rol, codigo_permiso) VALUES ('ADMIN', 'VER'), ('ADMIN', 'EDITAR'), ('CONSULTA', 'VER'), ('ANULADO', 'BORRAR');
        INSERT INTO usuario_rol (usuario, codigo_rol) VALUES ('jperez', 'ADMIN'), ('jperez', 'CONSULTA'), ('jperez', 'ANULADO');
        INSERT INTO sistema_rol (idRol, idSistema) VALUES (1, 9), (2, 5);
        """;

    @BeforeEach
    void cargarDatos() throws Exception {
        ejecutar(DATOS);
    }

    static void ejecutar(String sql) throws Exception {
        BD_segusu bd = new BD_segusu();
        try (Connection con = bd.getConnectionSqlServer(); Statement st = con.createStatement()) {
            st.execute(sql);
        }
    }

    /** Runs the call with bd_ipserver on a loopback address where nothing listens. */
    static <T> T sinServidor(Callable<T> llamada) throws Exception {
        System.setProperty("bd_ipserver", "127.0.0.2");
        try {
            return llamada.call();
        } finally {
            System.setProperty("bd_ipserver", "localhost");
        }
    }
}

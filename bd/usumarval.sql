-- Database usumarval: the tables and columns that seg_usumarval reads and writes.
-- Written in PostgreSQL's dialect for the SQL Server stand-in (stubs/); names are unquoted, so
-- Empresa and empresa are the same table, as in SQL Server.

CREATE TABLE empresa (
    idEmpresa      serial PRIMARY KEY,
    nombre         varchar(200),
    sigla          varchar(50),
    rut            varchar(20),
    giro           varchar(200),
    razon_social   varchar(200),
    direccion      varchar(200),
    comuna         varchar(100),
    idComuna       int,
    estado_reg     int DEFAULT 1
);

CREATE TABLE sistema (
    idSistema      int PRIMARY KEY,
    nombre         varchar(200),
    sigla          varchar(50),
    url_logo1      varchar(300),
    url_logo2      varchar(300),
    url_logo3      varchar(300),
    estado_reg     int DEFAULT 1
);

CREATE TABLE empresa_sistema (
    idEmpresa                 int REFERENCES empresa,
    idSistema                 int REFERENCES sistema,
    url_logoempresa_1         varchar(300),
    url_logoempresa_2         varchar(300),
    url_logoempresa_3         varchar(300),
    url_archivo_cargaMasiva_1 varchar(300),
    estado_reg                int DEFAULT 1
);

CREATE TABLE usuario (
    usuario          varchar(50) PRIMARY KEY,
    password         varchar(100),
    nombre           varchar(100),
    apellidos        varchar(200),
    apellido_p       varchar(100),
    apellido_m       varchar(100),
    rutUsuario       int,
    dvUsuario        varchar(1),
    fecha_nacimiento date,
    celular          varchar(30),
    telefono         varchar(30),
    anexo            varchar(10),
    cargo            varchar(100),
    departamento     varchar(100),
    codigoUsuario    varchar(50),
    empresa          varchar(200),
    owncode_sap      int,
    estado_reg       int DEFAULT 1
);

CREATE TABLE empresa_usuario (
    idEmpresa  int REFERENCES empresa,
    usuario    varchar(50) REFERENCES usuario
);

CREATE TABLE sistema_usuario (
    idSistema  int REFERENCES sistema,
    usuario    varchar(50) REFERENCES usuario
);

-- pass_one holds the md5 of the password in force, pass_two to pass_four the ones before it.
CREATE TABLE user_pass (
    usuario      varchar(50) PRIMARY KEY REFERENCES usuario,
    pass_one     varchar(32),
    pass_two     varchar(32),
    pass_three   varchar(32),
    pass_four    varchar(32),
    fecha_crea   timestamp DEFAULT localtimestamp,
    fecha_expira date,
    user_edita   varchar(50),
    fecha_edita  timestamp,
    ip_edita     varchar(50)
);

CREATE TABLE rol (
    idRol        serial PRIMARY KEY,
    codigo       varchar(50) UNIQUE,
    descripcion  varchar(200),
    estado_reg   int DEFAULT 1
);

CREATE TABLE rol_permiso (
    codigo_rol      varchar(50) REFERENCES rol (codigo),
    codigo_permiso  varchar(50),
    estado_reg      int DEFAULT 1
);

CREATE TABLE usuario_rol (
    usuario     varchar(50) REFERENCES usuario,
    codigo_rol  varchar(50) REFERENCES rol (codigo),
    estado_reg  int DEFAULT 1
);

CREATE TABLE sistema_rol (
    idRol       int REFERENCES rol,
    idSistema   int REFERENCES sistema,
    estado_reg  int DEFAULT 1
);

CREATE SCHEMA dbo;

-- Validates the credentials of an active user for a company (sigla) and a system. The md5 is
-- compared ignoring case, as SQL Server's default collation does. One row: salidaSP 1 with the
-- user's data and its user_pass row (t3_), or salidaSP 0 with the message.
CREATE FUNCTION dbo.SP_VALIDAR_CREDENCIALES_v3(p_sigla varchar, p_idSistema int, p_usuario varchar, p_pass_md5 varchar)
RETURNS TABLE (
    salidaSP int, msj_salida varchar, msj_salida_privado varchar,
    usuario varchar, rutUsuario int, dvUsuario varchar, nombre varchar, apellido_p varchar,
    apellido_m varchar, fecha_nacimiento date, celular varchar, cargo varchar, departamento varchar,
    owncode_sap int,
    t3_pass_one varchar, t3_pass_two varchar, t3_pass_three varchar, t3_pass_four varchar,
    t3_fecha_crea timestamp, t3_fecha_expira date, t3_user_edita varchar, t3_fecha_edita timestamp,
    t3_ip_edita varchar)
LANGUAGE plpgsql AS $$
#variable_conflict use_column
BEGIN
    RETURN QUERY
    SELECT 1, 'ACCESO_CORRECTO'::varchar, '(SP_VALIDAR_CREDENCIALES_v3)-CREDENCIALES_VALIDAS'::varchar,
           u.usuario, u.rutUsuario, u.dvUsuario, u.nombre, u.apellido_p, u.apellido_m,
           u.fecha_nacimiento, u.celular, u.cargo, u.departamento, u.owncode_sap,
           p.pass_one, p.pass_two, p.pass_three, p.pass_four,
           p.fecha_crea, p.fecha_expira, p.user_edita, p.fecha_edita, p.ip_edita
      FROM usuario u
      JOIN user_pass p ON p.usuario = u.usuario
     WHERE u.usuario = p_usuario AND u.estado_reg = 1
       AND upper(p.pass_one) = upper(p_pass_md5)
       AND EXISTS (SELECT 1 FROM empresa_usuario eu JOIN empresa e ON e.idEmpresa = eu.idEmpresa
                    WHERE e.sigla = p_sigla AND eu.usuario = u.usuario)
       AND EXISTS (SELECT 1 FROM sistema_usuario su
                    WHERE su.idSistema = p_idSistema AND su.usuario = u.usuario);
    IF NOT FOUND THEN
        RETURN QUERY
        SELECT 0, 'USUARIO_O_CONTRASEÑA_INCORRECTOS._REVISE_SUS_DATOS.(NEG)'::varchar,
               '(SP_VALIDAR_CREDENCIALES_v3)-CREDENCIALES_NO_VALIDAS_PARA_EMPRESA_Y_SISTEMA'::varchar,
               NULL::varchar, NULL::int, NULL::varchar, NULL::varchar, NULL::varchar, NULL::varchar,
               NULL::date, NULL::varchar, NULL::varchar, NULL::varchar, NULL::int,
               NULL::varchar, NULL::varchar, NULL::varchar, NULL::varchar,
               NULL::timestamp, NULL::date, NULL::varchar, NULL::timestamp, NULL::varchar;
    END IF;
END $$;

#!/usr/bin/env bash
# STAND-IN for the SQL Server database: installs PostgreSQL from Debian's packages when it is
# missing, starts its cluster, creates the role and the database usumarval with the user and
# password that ConfigSistema_segusu holds, and loads bd/usumarval.sql with the SQL Server
# built-ins of stubs/sqlserver_funciones.sql. Runs again at will: the database is made anew.
set -euo pipefail
raiz=$(cd "$(dirname "$0")/.." && pwd)
config="$raiz/src/main/java/welleno/seg_usumarval/dao/ConfigSistema_segusu.java"
bloque=$(sed -n '/tipo_sistema_usar == 1/,/}else/p' "$config")
bd=$(grep -o 'bd_conectar="[^"]*"' <<<"$bloque" | cut -d'"' -f2)
usuario=$(grep -o 'bd_user="[^"]*"' <<<"$bloque" | cut -d'"' -f2)
clave=$(grep -o 'bd_passuser="[^"]*"' <<<"$bloque" | cut -d'"' -f2)

SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
como_postgres() { if [ -z "$SUDO" ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi; }

if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    $SUDO apt-get update -q
    DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q postgresql
fi
read -r version cluster < <(pg_lsclusters -h | awk 'NR==1 {print $1, $2}') || true
if [ -z "${version:-}" ]; then
    version=$(ls /usr/lib/postgresql | sort -V | tail -n 1); cluster=main
    $SUDO pg_createcluster "$version" "$cluster"
fi
pg_lsclusters -h | awk -v v="$version" -v c="$cluster" '$1==v && $2==c && $4=="online" {f=1} END {exit !f}' \
    || $SUDO pg_ctlcluster "$version" "$cluster" start

como_postgres psql -q -v ON_ERROR_STOP=1 -v usuario="$usuario" -v clave="$clave" -v bd="$bd" <<'SQL'
SET client_min_messages = warning;
SELECT format('CREATE ROLE %I LOGIN', :'usuario') WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = :'usuario') \gexec
ALTER ROLE :"usuario" LOGIN PASSWORD :'clave';
DROP DATABASE IF EXISTS :"bd" WITH (FORCE);
CREATE DATABASE :"bd" OWNER :"usuario";
SQL
export PGPASSWORD="$clave"
for f in "$raiz/stubs/sqlserver_funciones.sql" "$raiz/bd/usumarval.sql"; do
    psql -q -v ON_ERROR_STOP=1 -h localhost -U "$usuario" -d "$bd" -f "$f"
done
echo "bd_iniciar: PostgreSQL $version/$cluster, base $bd lista para $usuario"

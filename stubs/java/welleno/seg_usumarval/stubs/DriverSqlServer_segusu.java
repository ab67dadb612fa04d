package welleno.seg_usumarval.stubs;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for SQL Server, for the tests and the example only (test classpath): SQL Server cannot be
 * had here. Accepts jdbc:sqlserver://HOST[:PORT];databaseName=DB and hands the connection on to
 * PostgreSQL at jdbc:postgresql://HOST/DB?stringtype=unspecified with the same user and password.
 * The real mssql-jdbc is registered before it, so it is tried first and fails when nothing listens
 * on HOST:1433.
 */
public class DriverSqlServer_segusu implements Driver {

    private static final Pattern URL_SQLSERVER =
            Pattern.compile("jdbc:sqlserver://([^:;/]+)(?::\\d+)?;databaseName=([^;]+).*", Pattern.CASE_INSENSITIVE);

    static {
        try {
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
            DriverManager.registerDriver(new DriverSqlServer_segusu());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        Matcher m = URL_SQLSERVER.matcher(url == null ? "" : url);
        if (!m.matches()) {
            return null;
        }
        String urlPostgres = "jdbc:postgresql://" + m.group(1) + "/" + m.group(2) + "?stringtype=unspecified";
        return new org.postgresql.Driver().connect(urlPostgres, info);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && URL_SQLSERVER.matcher(url).matches();
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}

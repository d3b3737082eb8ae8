/*
 * Serves Velocity templates from a database table through a pooled JDBC connection. init reads the
 * driver, URL, credentials, table and column names from the Velocity configuration. The first
 * database access builds the connection pool from those settings, and each later lookup borrows a
 * connection from that pool. getResourceStream fetches the template text by name, while
 * isSourceModified and getLastModified fetch the timestamp column for the same key, so Velocity
 * can decide when to reload a cached template. Each query closes its result set and hands the
 * connection back before the method returns.
 */
package jp.quadevex.webframe.velocity.runtime.resource.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.StackObjectPool;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeSingleton;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;
import org.springframework.util.FileCopyUtils;

/**
 * <a href="http://jakarta.apache.org/velocity/ja/api/org/apache/velocity/runtime/resource/loader/DataSourceResourceLoader.html">DataSourceResourceLoader</a> を
 * <a href="http://jakarta.apache.org/commons/dbcp/">Jakarta Commons DBCP</a> でオプショナルな
 * 設定を利用できるようしたリソースローダーです。
 * velocity.propertiesのリソースローダー設定にて jp.quadevex.webframe.velocity.runtime.resource.loader.BasicDataSourceResourceLoader を指定することができますが、
 * velocity.propertiesに記述可能な設定情報は DataSourceResourceLoader と同一ですので、詳細については
 * <a href="http://jakarta.apache.org/velocity/ja/api/org/apache/velocity/runtime/resource/loader/DataSourceResourceLoader.html">DataSourceResourceLoader</a>
 * を参考にしてください。
 * 
 */
public class BasicDataSourceResourceLoader extends ResourceLoader {

    /** Velocityプロパティ "resource.driverClassName"にて設定されたデータベースドライバクラス名 */
    private String driverClassName;

    /** Velocityプロパティ "resource.url"にて設定されたデータベースURL */
    private String url;

    /** Velocityプロパティ "resource.username"にて設定されたユーザ名 */
    private String username;

    /** Velocityプロパティ "resource.password"にて設定されたパスワード  */
    private String password;

    /** Velocityプロパティ "resource.table"にて設定された、テンプレートデータが格納されているテーブル */
    private String tableName;
    
    /** Velocityプロパティ "resource.keycolumn"にて設定された、リソース名を格納するカラム */
    private String keyColumn;
    
    /** Velocityプロパティ "resource.templatecolumn"にて設定された、テンプレートデータを格納するカラム */
    private String templateColumn;
    
    /** Velocityプロパティ "resource.timestampcolumn"にて設定された、テンプレート更新日時を格納するカラム */
    private String timestampColumn;

    /** データソース */
    private DataSource dataSource;
    
    /**
     * Velocityプロパティを元に各種設定情報を取得します。
     * @param configuration Velocityプロパティ
     */
    public void init(ExtendedProperties configuration) {
        // A missing key comes back as null and nothing is checked here. A bad setting therefore
        // shows up only at the first query, where it is logged and turned into a not-found error
        // or a zero timestamp.
        driverClassName = configuration.getString("resource.driverClassName");
        url = configuration.getString("resource.url");
        username = configuration.getString("resource.username");
        password = configuration.getString("resource.password");
        tableName = configuration.getString("resource.table");
        keyColumn = configuration.getString("resource.keycolumn");
        templateColumn = configuration.getString("resource.templatecolumn");
        timestampColumn = configuration.getString("resource.timestampcolumn");

        RuntimeSingleton.info("Resources Loaded From: " + url + "/" + tableName);
        RuntimeSingleton.info("Resource Loader using columns: " + keyColumn + ", " + templateColumn + " and " + timestampColumn);
        RuntimeSingleton.info("Resource Loader Initalized.");
    }

    /**
     * データベース上の更新日時とリソースの更新日時を比較し、リソースが更新されているかを判定します。
     */
    public boolean isSourceModified(Resource resource) {
        // A failed lookup yields 0, so a resource whose stored stamp is nonzero counts as modified
        // whenever its row or the connection cannot be read. Equal stamps mean no reload.
        if (resource.getLastModified() != readLastModified(resource, "checking timestamp"))
            return true;
        else
            return false;
    }

    /**
     * データベース上のリソースの更新日時を取得します。
     */
    public long getLastModified(Resource resource) {
        return readLastModified(resource, "getting timestamp");
    }

    /**
     * Synchronized, so concurrent template loads through this loader run one at a time. A null or
     * empty name is rejected before any connection is opened.
     */
    public synchronized InputStream getResourceStream(String name) throws ResourceNotFoundException {
        if (name == null || name.length() == 0) {
            throw new ResourceNotFoundException("Need to specify a template name!");
        }
        try {
            Connection conn = openDbConnection();
            try {
                // Only the first row for the key is used; further rows with the same name are
                // ignored.
                ResultSet rs = readData(conn, templateColumn, name);
                try {
                    if (rs.next()) {
                        // Read whole before the result set and connection close in finally.
                        return new ByteArrayInputStream(FileCopyUtils.copyToByteArray(rs.getAsciiStream(templateColumn)));
                    } else {
                        String msg = "DataSourceResourceLoader Error: cannot find resource " + name;
                        RuntimeSingleton.error(msg);
                        // This exception is caught by the outer handler below, so the caller
                        // receives the database-problem message and the error is logged twice.
                        throw new ResourceNotFoundException(msg);
                    }
                } finally {
                    // The result set is closed before the connection goes back to the pool in the
                    // enclosing finally block.
                    rs.close();
                }
            } finally {
                closeDbConnection(conn);
            }
        } catch (Exception e) {
            String msg = "DataSourceResourceLoader Error: database problem trying to load resource " + name + ": " + e.toString();
            RuntimeSingleton.error(msg);
            throw new ResourceNotFoundException(msg);
        }
    }
    
    /**
     * Shared by both timestamp methods; i_operation only labels the log messages. Returns the
     * timestamp column as epoch milliseconds. It returns 0 when the row is missing, when the
     * column is null (the resulting NullPointerException is caught) or when the database fails.
     */
    private long readLastModified(Resource resource, String i_operation) {
        String name = resource.getName();
        try {
            Connection conn = openDbConnection();
            try {
                ResultSet rs = readData(conn, timestampColumn, name);
                try {
                    if (rs.next()) {
                        return rs.getTimestamp(timestampColumn).getTime();
                    } else {
                        RuntimeSingleton.error(
                            "DataSourceResourceLoader Error: while " + i_operation + " could not find resource " + name);
                    }
                } finally {
                    rs.close();
                }
            } finally {
                closeDbConnection(conn);
            }
        } catch (Exception e) {
            RuntimeSingleton.error("DataSourceResourceLoader Error: error while " + i_operation
                + " when trying to load resource " + name + ": " + e.toString());
        }
        return 0;
    }

    /**
     * The pool is built lazily on first use and kept in dataSource for the life of the loader.
     * Class.forName loads the driver so DriverManager can find it for the URL. The
     * PoolableConnectionFactory arguments give no statement pool, no validation query, read-write
     * connections and autocommit on.
     */
    private Connection openDbConnection() throws Exception {
        //DBCPを利用してデータソースの取得
        if (dataSource == null) {
            Class.forName(driverClassName);
            ObjectPool pool = new StackObjectPool(); //プール用の情報をObjectPoolに保持
            ConnectionFactory connFactory = new DriverManagerConnectionFactory(url, username, password);
            //生成時にプールのファクトリとして登録される
            new PoolableConnectionFactory(connFactory, pool, null, null, false, true);
            dataSource = new PoolingDataSource(pool);
        }
        return dataSource.getConnection();
    }

    /**
     * A failure on close is logged at info level and swallowed, so it never replaces the result or
     * exception of the query.
     */
    private void closeDbConnection(Connection conn) {
        try {
            //close()メソッドの呼び出しで、プールへの返却が行われる
            conn.close();
        } catch (Exception e) {
            RuntimeSingleton.info("DataSourceResourceLoader Quirk: problem when closing connection: " + e.toString());
        }
    }
    
    /**
     * The table and column names come from configuration and are joined into the SQL text; only
     * the template name is bound as a parameter. Example: table tpl, key column name and column
     * body give SELECT body FROM tpl WHERE name = ?.
     */
    private ResultSet readData(Connection conn, String columnNames, String templateName) throws SQLException {
        String sql = "SELECT " + columnNames + " FROM " + tableName + " WHERE " + keyColumn + " = ?";
        PreparedStatement stmt = conn.prepareStatement(sql);
        stmt.setString(1, templateName);
        return stmt.executeQuery();
    }
}

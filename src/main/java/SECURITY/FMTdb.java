/*
 * Builds a JPA connection map for a MySQL database from compile-time constants. It uses the same
 * four javax.persistence.jdbc keys as PropertiesDB.propertyMap but reads no file. Each call
 * returns a new HashMap.
 */
package SECURITY;

import java.util.HashMap;
import java.util.Map;

public class FMTdb {
    private static final String DB = "app_database";
    private static final String USER = "app_user";
    private static final String PASS = "PASSWORD_PLACEHOLDER";
    private static final String IP = "vendor.example";
    private static final String PORT = "3306";

    public static Map getPropertyMap() {
        Map p = new HashMap();
        p.put("javax.persistence.jdbc.url", "jdbc:mysql://" + IP + ":" + PORT + "/" + DB);
        p.put("javax.persistence.jdbc.user", USER);
        p.put("javax.persistence.jdbc.password", PASS);
        p.put("javax.persistence.jdbc.driver", "com.mysql.jdbc.Driver");
        return p;
    }
}

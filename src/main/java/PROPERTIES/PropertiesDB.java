/*
 * Loads MySQL connection settings (database, user, password, host, port) from a properties file
 * named db.fmt and decodes each value through Encoder. It tries the working directory first, then
 * a classpath resource beside this class. When reading fails, it builds a default instance, writes
 * it to db.fmt through setProperties and copies those defaults into its own fields. propertyMap
 * calls getProperties itself and turns the fields into the javax.persistence.jdbc map, so callers
 * need no separate load step. Values are written encoded and read back decoded, so writing and
 * reading depend on the same Encoder.
 */
package PROPERTIES;

import UTILS.Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesDB {
    private String db;
    private String user;
    private String pass;
    private String ip;
    private String port;
    private final String fileName = "db.fmt";

    /**
     * Fills the five fields from db.fmt; on any failure it falls back to defaults and also creates
     * the file, so a later call finds it.
     */
    public void getProperties() {
        Properties p = new Properties();
        InputStream is = null;
        File f;
        // Local File
        try {
            f = new File(fileName);
            is = new FileInputStream(f);
        } catch (Exception e) {
            // A missing local file is only logged; is is reset to null so the next block falls
            // back to the classpath resource.
            System.err.println(e);
            is = null;
        }
        // Internal File
        try {
            if (is == null) {
                is = getClass().getResourceAsStream(fileName);
            }
            // If getResourceAsStream found nothing, is is null and Properties.load throws
            // NullPointerException, which takes the default path below.
            p.load(is);
            is.close();
            // The key names must match those written by setProperties; note that the pass field is
            // read from the key password.
            db = Encoder.decode(p.getProperty("db"));
            user = Encoder.decode(p.getProperty("user"));
            pass = Encoder.decode(p.getProperty("password"));
            ip = Encoder.decode(p.getProperty("ip"));
            port = Encoder.decode(p.getProperty("port"));
        } catch (Exception e) {
            System.err.println(e);
            System.err.println("Propertie file not found");
            System.err.println("Default configuration for db.fmt created");
            // The defaults are written to disk before being copied into this object, so the next
            // run reads the file just created.
            PropertiesDB d = setDefaults();
            setProperties(d);
            db = d.getDb(); user = d.getUser(); pass = d.getPass(); ip = d.getIp(); port = d.getPort();
        }
    }

    public Map propertyMap() {
        getProperties();
        Map p = new HashMap();
        p.put("javax.persistence.jdbc.url", "jdbc:mysql://" + getIp() + ":" + getPort() + "/" + getDb());
        p.put("javax.persistence.jdbc.user", getUser());
        p.put("javax.persistence.jdbc.password", getPass());
        p.put("javax.persistence.jdbc.driver", "com.mysql.jdbc.Driver");
        return p;
    }

    /**
     * Returns a new instance holding fixed defaults; it neither changes this object's fields nor
     * touches the disk.
     */
    public PropertiesDB setDefaults() {
        PropertiesDB d = new PropertiesDB();
        try {
            d.setDb("DATABASE");
            d.setIp("localhost");
            d.setPort("3306");
            d.setUser("USERNAME");
            d.setPass("PASSGOESHERE");
        } catch (Exception e) {
            System.err.println(e);
        }
        return d;
    }

    /**
     * Overwrites db.fmt in the working directory with the encoded values of x; an IOException is
     * printed and not rethrown.
     */
    public void setProperties(PropertiesDB x) {
        try {
            Properties p = new Properties();
            p.setProperty("ip", Encoder.encode(x.getIp()));
            p.setProperty("port", Encoder.encode(x.getPort()));
            p.setProperty("db", Encoder.encode(x.getDb()));
            p.setProperty("user", Encoder.encode(x.getUser()));
            p.setProperty("password", Encoder.encode(x.getPass()));
            File f = new File(fileName);
            OutputStream out = new FileOutputStream(f);
            // Properties.store writes this text as a header comment followed by a timestamp
            // comment line.
            p.store(out, " " + "Configuration file " + fileName);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the db
     */
    public String getDb() {
        return db;
    }

    /**
     * @param db the db to set
     */
    public void setDb(String db) {
        this.db = db;
    }

    /**
     * @return the user
     */
    public String getUser() {
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @return the pass
     */
    public String getPass() {
        return pass;
    }

    /**
     * @param pass the pass to set
     */
    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return the port
     */
    public String getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(String port) {
        this.port = port;
    }
}

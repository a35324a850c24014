/*
 * Keeps two encoded values in db4statel.fmt: a state string under hexstate and a date string under
 * hexdate. It uses the same lookup as the other property classes, the working directory first and
 * then the classpath. getProperties decodes both values into estado and revisado. If reading
 * fails, it writes a default file with estado "true" and the current date formatted by
 * Tools.getFechaLicencia, leaving this instance's fields as they were. License uses this class to
 * hold the last known activation result.
 */
package PROPERTIES;

import UTILS.Encoder;
import UTILS.Tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;

public class PropertiesE {

    private final String fileName = "db4statel.fmt";
    /**
     * Used only to format the review date written by setDefaults.
     */
    Tools tools = new Tools();
    private String estado;
    private String revisado;

    public void getProperties() {
        Properties p = new Properties();
        InputStream is = null;
        File f;
        // Local File
        try {
            f = new File(fileName);
            is = new FileInputStream(f);
        } catch (Exception e) {
            is = null;
        }
        // Internal File
        try {
            if (is == null) {
                is = getClass().getResourceAsStream(fileName);
            }
            p.load(is);
            // Key names must match those written by setProperties.
            setEstado(Encoder.decode(p.getProperty("hexstate")));
            setRevisado(Encoder.decode(p.getProperty("hexdate")));
        } catch (Exception e) {
            System.err.println("Property file not found");
            System.err.println("Default db4statel.fmt created");
            // Only the file is written; estado and revisado are not assigned here, so on a fresh
            // instance they stay null after a failed read.
            setDefaults();
        }
    }

    /**
     * Builds the defaults on a separate instance and persists them through this object's
     * setProperties.
     */
    private void setDefaults() {
        PropertiesE p = new PropertiesE();
        try {
            p.setEstado("true");
            p.setRevisado(tools.getFechaLicencia(new Date()));
            setProperties(p);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Overwrites db4statel.fmt in the working directory with the encoded estado and revisado of x.
     */
    public void setProperties(PropertiesE x) {
        try {
            Properties p = new Properties();
            p.setProperty("hexstate", Encoder.encode(x.getEstado()));
            p.setProperty("hexdate", Encoder.encode(x.getRevisado()));
            File f = new File(fileName);
            OutputStream out = new FileOutputStream(f);
            p.store(out, " " + "Configuration file " + fileName);
        } catch (Exception e) {
        }
    }

    /**
     * @return the estado
     */
    public String getEstado() {
        return estado;
    }

    /**
     * @param estado the estado to set
     */
    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * @return the revisado
     */
    public String getRevisado() {
        return revisado;
    }

    /**
     * @param revisado the revisado to set
     */
    public void setRevisado(String revisado) {
        this.revisado = revisado;
    }
}

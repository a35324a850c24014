/*
 * Reads one systemid value from system.fmt, trying the working directory first and then the
 * classpath. The value is returned exactly as stored, without decoding. On a failed read, a
 * default value encoded by Encoder is written to the file instead.
 */
package PROPERTIES;

import UTILS.Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PropertiesL {
    private String licencia;
    private final String fileName = "system.fmt";

    public String getLicencia() {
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
            // Stored value is returned undecoded; callers such as License decode it themselves.
            licencia = p.getProperty("systemid");
        } catch (Exception e) {
            System.err.println("License file not found");
            System.err.println("Default system.fmt created");
            setDefault();
        }
        // licencia is assigned only on a successful read; after the default is written it keeps
        // its previous value, which is null on a new instance.
        return licencia;
    }

    private void setDefault() {
        try {
            setLicencia(Encoder.encode("1234567890ABCDEFGHIJKLMNOPQRSTVWXYZ"));
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Expects an already encoded string; it persists it under systemid but does not assign the
     * licencia field.
     */
    public void setLicencia(String x) {
        try {
            Properties p = new Properties();
            p.setProperty("systemid", x);
            File f = new File(fileName);
            OutputStream out = new FileOutputStream(f);
            p.store(out, " " + "Configuration file " + fileName);
        } catch (Exception e) {
        }
    }
}

/*
 * Stores a pair of values, usuario and nombre, encoded under the keys emanresu and eman in
 * user.fmt. It reads from the working directory first and then the classpath. getProperties
 * decodes both values into fields. If loading fails, it writes "admin" for both to disk but does
 * not fill this instance's fields. setDefaults only builds a separate instance, and setProperties
 * writes any instance's values.
 */
package PROPERTIES;

import UTILS.Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class PropertiesU {
    private final String fileName = "user.fmt";
    private String usuario;
    private String nombre;

    public void getProperties() {
        Properties p = new Properties();
        InputStream is = null;
        File f;
        // Caso 1 - si existe un archivo local
        try {
            f = new File(fileName);
            is = new FileInputStream(f);
        } catch (Exception e) {
            is = null;
        }
        // Caso 2 - el archivo del paquete
        try {
            // is apunta al archivo local si existe o a uno compilado en JAR
            if (is == null) {
                is = getClass().getResourceAsStream(fileName);
            }
            p.load(is);
            is.close();
            // Key names must match those written in setProperties.
            usuario = Encoder.decode(p.getProperty("emanresu"));
            nombre = Encoder.decode(p.getProperty("eman"));
        } catch (Exception e) {
            System.err.println("Propertie file not found");
            System.err.println("Default user.fmt created");
            // Defaults are written to disk only; usuario and nombre keep their previous values,
            // null on a new instance.
            setProperties(setDefaults());
        }
    }

    /**
     * Returns a new instance with fixed values and performs no I/O.
     */
    public PropertiesU setDefaults() {
        PropertiesU p = new PropertiesU();
        try {
            p.setUsuario("admin");
            p.setNombre("admin");
        } catch (Exception e) {
            System.err.println(e);
        }
        return p;
    }

    /**
     * Overwrites user.fmt in the working directory; failures are printed to stderr and not
     * rethrown.
     */
    public void setProperties(PropertiesU x) {
        try {
            Properties p = new Properties();
            p.setProperty("emanresu", Encoder.encode(x.getUsuario()));
            p.setProperty("eman", Encoder.encode(x.getNombre()));
            File f = new File(fileName);
            OutputStream out = new FileOutputStream(f);
            p.store(out, "Configuration file " + fileName);
            out.close();
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * @return the usuario
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * @param usuario the usuario to set
     */
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}

/*
 * Checks that PropertiesDB writes db.fmt with encoded values and that a new instance reads them
 * back into the JDBC url. It also checks that when a value cannot be decoded, the settings fall
 * back to defaults. The test works on db.fmt in the working folder and, in finally, restores the
 * earlier bytes or deletes the file so existing settings survive.
 */
import PROPERTIES.PropertiesDB;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The .fmt settings files: values written hex-encoded are read back, a damaged file is reset. */
public class FmtTest {

    @Test
    public void dbSettingsRoundTripAndDamagedFileFallsBackToDefaults() throws Exception {
        File f = new File("db.fmt");
        byte[] before = f.exists() ? Files.readAllBytes(f.toPath()) : null;
        try {
            PropertiesDB x = new PropertiesDB();
            x.setIp("db.example");
            x.setPort("3307");
            // A database name with "ñ" checks that non-ASCII text survives the UTF-8 round trip.
            x.setDb("campa\u00f1as");
            x.setUser("u");
            x.setPass("p=1:2");
            x.setProperties(x);
            assertEquals("jdbc:mysql://db.example:3307/campa\u00f1as", new PropertiesDB().propertyMap().get("javax.persistence.jdbc.url"));
            // The host must not appear as plain text in the file.
            assertEquals(false, new String(Files.readAllBytes(Paths.get("db.fmt"))).contains("db.example"));

            try (FileWriter w = new FileWriter(f)) {
                // The ip value is not hex, so Encoder.decode throws NumberFormatException while it
                // is read.
                w.write("ip=not hex\nport=33333037\ndb=00\nuser=75\npassword=70\n");
            }
            // After this read, a new instance yields the default user and url, so the bad ip led
            // to defaults for the other keys as well, even though user holds valid hex.
            new PropertiesDB().getProperties();
            Map map = new PropertiesDB().propertyMap();
            assertEquals("USERNAME", map.get("javax.persistence.jdbc.user"));
            assertEquals("jdbc:mysql://localhost:3306/DATABASE", map.get("javax.persistence.jdbc.url"));
        } finally {
            if (before != null) {
                Files.write(f.toPath(), before);
            } else {
                f.delete();
            }
        }
    }
}

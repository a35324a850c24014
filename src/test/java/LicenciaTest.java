/*
 * Drives the licence check at login and the Serial, About, Terminal ID and Licencia menus. Name
 * order is required: a_ stores a serial in system.fmt and leaves the Main window open, and b_ to
 * e_ use that window and that stored serial. setUp only resets the database and opens the login
 * window.
 */
import MODULES.MAbout;
import MODULES.MLicencia;
import MODULES.MLogin;
import MODULES.MSerial;
import MODULES.Main;

import UTILS.Tools;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.UI.*;

/** Jobs 4, 7, 12, 13 and 14: licence check at login, Serial Sistema, About, Terminal Unique ID, Licencia. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LicenciaTest {

    static MLogin login;
    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        login = start();
    }

    /**
     * The value is read straight from system.fmt, and the assertions compare it to the plain
     * serial.
     */
    static String stored() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("system.fmt")) {
            p.load(in);
        }
        return p.getProperty("systemid");
    }

    /**
     * Logs in with password "admin", expects the invalid-licence message and returns the serial
     * window that follows.
     */
    static MSerial enter(String user) {
        type(login, "fUsername", user);
        type(login, "fPassword", "admin");
        click(login, "btnEntrar");
        closeMessage("Licencia invalida");
        return window(MSerial.class);
    }

    @Test
    public void a_loginWithoutLicenceAsksForSerialAndStoresItForTheNextLogin() throws Exception {
        MSerial serial = enter("Admin");
        assertEquals("Registro Serial del Sistema", serial.getTitle());
        type(serial, "fSerial", "SERIAL-PRUEBA-1");
        click(serial, "btnGuardar");
        closeMessage("Serial guardado");
        gone(serial);
        assertEquals("SERIAL-PRUEBA-1", stored());
        // Even after the save, the licence is reported as suspended, and a second serial window
        // opens that must be closed to reach Main.
        closeMessage("Licencia Suspendida");
        close(window(MSerial.class));
        main = window(Main.class);

        click(main, "mCierreSesion");
        closeMessage("update");
        login = window(MLogin.class);
        serial = enter("Admin");
        // At the next login the stored serial is already shown in fLicencia.
        assertEquals("SERIAL-PRUEBA-1", text(serial, "fLicencia"));
        close(serial);
        closeMessage("Licencia Suspendida");
        close(window(MSerial.class));
        main = window(Main.class);
        // Saving the serial during login writes no log entry, unlike the menu save in b_, which
        // writes exactly one.
        assertEquals(0, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%serial%"));
    }

    @Test
    public void b_serialMenuShowsIdAndSerialRefusesEmptyAndLogsTheSave() throws Exception {
        MSerial serial = open(main, "mSerial", MSerial.class);
        String id = new Tools().getUI();
        // getUI may return null, which the window shows as an empty field.
        assertEquals(id == null ? "" : id, text(serial, "fTerminal"));
        assertEquals(stored(), text(serial, "fLicencia"));
        click(serial, "btnCopiar");
        closeMessage("Copiado");
        assertEquals(text(serial, "fTerminal"), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        click(serial, "btnGuardar");
        // An empty serial is refused with a message containing "blanco"; the window stays open and
        // the stored value is unchanged.
        closeMessage("blanco");
        assertTrue(serial.isShowing());
        assertEquals("SERIAL-PRUEBA-1", stored());

        type(serial, "fSerial", "SERIAL-PRUEBA-2");
        click(serial, "btnGuardar");
        closeMessage("Serial guardado");
        gone(serial);
        assertEquals("SERIAL-PRUEBA-2", stored());
        assertEquals(1, count("SELECT COUNT(*) FROM logs l JOIN users u ON l.user = u.id WHERE u.username = ? AND l.description LIKE ?",
                "Admin", "%serial%"));
    }

    @Test
    public void c_aboutOpens() {
        MAbout about = open(main, "mAbout", MAbout.class);
        click(about, "btnSalir");
        gone(about);
    }

    @Test
    public void d_terminalUniqueIdShowsTheId() {
        click(main, "mUITerminal");
        assertEquals("Terminal Unique ID", window(JDialog.class).getTitle());
        // The text of the dialog answered with option 1 is returned, and it begins with "ID del
        // Terminal".
        assertTrue(answer("ID del Terminal", 1).startsWith("ID del Terminal"));
    }

    @Test
    public void e_licenciaShowsTheRunningState() {
        MLicencia licencia = open(main, "mLicencia", MLicencia.class);
        // Only "suspended" reads "Si", matching the "Licencia Suspendida" messages seen in a_.
        assertEquals("Si", text(licencia, "lSuspendida"));
        assertEquals("No", text(licencia, "lCaducada"));
        assertEquals("No", text(licencia, "lInvalida"));
        click(licencia, "btnSalir");
        gone(licencia);
    }
}

/*
 * Runs one login session against a freshly dropped test database. JUnit's NAME_ASCENDING sorter
 * turns the a_ to f_ prefixes into the order of the tests, and the static login and main windows
 * carry state from one test to the next. The class setup starts the program and keeps its login
 * window. Later tests log in, open the logs dialog, log out and exit through those same windows.
 * Each test's count of rows in logs assumes the tests before it have run.
 */
import MODULES.MLogin;
import MODULES.MLogs;
import MODULES.Main;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.UI.*;

/** Jobs 2, 3, 11, 15 and 17: first start, login, logs, logout and exit, in one session. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {

    /**
     * Replaced in e_ after logout, because logging out brings up a new login window.
     */
    static MLogin login;
    /**
     * Set by c_ and reused by d_, e_ and f_; if the login in c_ throws, it stays null for them.
     */
    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        login = start();
    }

    @Test
    public void a_firstStartMakesTablesAndSeedsDefaultsOnce() {
        for (String table : new String[]{"permisos", "users", "parametros", "emails", "anuncios", "distribuciones"}) {
            // Expects exactly one row in every listed table after first start; the table name is
            // the assertion message, so a failure names the table.
            assertEquals(table, 1, count("SELECT COUNT(*) FROM " + table));
        }
        assertEquals("Anuncio Base", query("SELECT name FROM anuncios").get(0)[0]);
        assertTrue((Boolean) query("SELECT sysadmin FROM permisos WHERE Name = ?", "SysAdmin").get(0)[0]);
    }

    @Test
    public void b_emptyFieldsAndWrongPasswordAreRefused() {
        // Only the username is emptied here, and the box holding "vacio" must be answered before
        // the next attempt can run.
        type(login, "fUsername", "");
        click(login, "btnEntrar");
        closeMessage("vacio");
        type(login, "fUsername", "Admin");
        type(login, "fPassword", "wrong!");
        click(login, "btnEntrar");
        // A wrong password for a known user and an unknown user both give a message holding
        // "invalidos".
        closeMessage("invalidos");
        type(login, "fUsername", "Nadie");
        type(login, "fPassword", "admin");
        click(login, "btnEntrar");
        closeMessage("invalidos");
        assertTrue(login.isShowing());
        // Refused attempts write nothing to logs, which is why c_ can expect exactly one row after
        // the first good login.
        assertEquals(0, count("SELECT COUNT(*) FROM logs"));
    }

    @Test
    public void c_adminLogsInAndTheLoginIsLogged() {
        main = login(login, "Admin", "admin");
        assertEquals("Admin", text(main, "lUsername"));
        assertEquals("SysAdmin", text(main, "lPermisos"));
        // The join matches logs.user to users.id, so the row is found by username.
        assertEquals(1, count("SELECT COUNT(*) FROM logs l JOIN users u ON l.user = u.id WHERE u.username = ?", "Admin"));
    }

    @Test
    public void d_logsListSearchShowAndCopy() throws Exception {
        MLogs logs = open(main, "mLogs", MLogs.class);
        // At this point the table holds only the single login from c_.
        assertEquals(1, rows(logs, "tLogs"));
        assertEquals("Admin", text(logs, "lUsername"));
        type(logs, "fBuscar", "no existe");
        click(logs, "btnBuscar");
        assertEquals(0, rows(logs, "tLogs"));
        type(logs, "fBuscar", "Inicio");
        click(logs, "btnBuscar");
        // The row is found by a cell equal to "Admin", so the search for "Inicio" must still list
        // the login row.
        clickRow(logs, "tLogs", "Admin");
        click(logs, "btnCopy");
        closeMessage("Copiado");
        // Reads what btnCopy put on the system clipboard, which needs a display with a clipboard.
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertTrue(copied, copied.contains("Inicio de sesion: Admin"));
        click(logs, "btnSalir");
        gone(logs);
    }

    @Test
    public void e_logoutRemembersTheLastUserAndSeedsNothingAgain() {
        click(main, "mCierreSesion");
        // Logout shows a box holding "update" that must be answered before the new login window
        // appears.
        closeMessage("update");
        login = window(MLogin.class);
        gone(main);
        // The username field comes pre-filled with the last user who logged in.
        assertEquals("Admin", text(login, "fUsername"));
        assertEquals(1, count("SELECT COUNT(*) FROM users"));
        main = login(login, "Admin", "admin");
        // The second login adds a second row; the count of 2 holds only if c_ ran first.
        assertEquals(2, count("SELECT COUNT(*) FROM logs"));
    }

    @Test
    public void f_salirEndsTheProgram() {
        int[] status = {-1};
        // checkPermission allows everything else, while checkExit records the exit code and
        // throws, so the exit is trapped and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            click(main, "mSalir");
            // The status stays -1 if no exit was attempted during the click's wait.
            assertEquals(0, status[0]);
        } finally {
            // Putting the manager back to null in finally restores normal exits even when the
            // assertion fails.
            System.setSecurityManager(null);
        }
    }
}

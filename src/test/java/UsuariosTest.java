/*
 * Exercises the permission, user and password-change dialogs in name order, a_ to e_, with one
 * database and one static main window shared by all the tests. a_ and b_ create the Ventas and
 * Soporte permissions and the users ana and luis. c_ relies on those rows to test the refusal
 * rules. d_ logs in as ana to check which menu items her permission enables, and e_ changes her
 * password and logs in again with the new one. Deletions set deleted_at and leave the rows in the
 * tables, which the helper queries read.
 */
import MODULES.MCambioPSW;
import MODULES.MLogin;
import MODULES.MPermisos;
import MODULES.MUsuarios;
import MODULES.Main;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.UI.*;

/** Sistema > Permisos, Usuarios and Cambiar Contraseña, and the main window of a restricted user. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UsuariosTest {

    /**
     * Replaced whenever a test logs in again, as d_ and e_ do.
     */
    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        main = startAndLogin("Admin", "admin");
    }

    /**
     * Each flag names a check-box field that is clicked once, after the name is typed.
     */
    static void crearPermiso(MPermisos d, String name, String... flags) {
        click(d, "btnCrear");
        type(d, "fName", name);
        for (String f : flags) {
            click(d, f);
        }
        click(d, "btnGuardar");
    }

    /**
     * The full name and email come from the username, so "ana" gets the name "Nombre ana"; the
     * permission is picked by its visible text.
     */
    static void crearUsuario(MUsuarios d, String username, String permiso, String password) {
        click(d, "btnCrear");
        type(d, "fName", "Nombre " + username);
        type(d, "fUsername", username);
        type(d, "fEmail", username + "@empresa.example");
        choose(d, "cbxPermisos", permiso);
        type(d, "fPassword", password);
        click(d, "btnGuardar");
    }

    static Object[] permiso(String name) {
        // Joins the six flag columns in a fixed order into one string, so "111000" means anuncios,
        // campanas and crear set and the rest unset.
        return query("SELECT CONCAT(anuncios, campanas, crear, logs, destinatarios, usuarios), deleted_at FROM permisos WHERE Name = ?", name).get(0);
    }

    static Object[] usuario(String username) {
        // Returns the stored password, email, permission name and deleted_at; get(0) throws if no
        // such username exists.
        return query("SELECT u.password, u.email, p.Name, u.deleted_at FROM users u JOIN permisos p ON p.Id = u.permisos WHERE u.username = ?", username).get(0);
    }

    static MLogin logout() {
        // The box holding "update" must be answered before the new login window appears.
        click(main, "mCierreSesion");
        closeMessage("update");
        return window(MLogin.class);
    }

    @Test
    public void a_permisos() {
        MPermisos d = open(main, "mPermisos", MPermisos.class);
        // Ventas keeps anuncios, campanas and crear; b_ gives it to ana, and c_ depends on that
        // when it tries to delete Ventas.
        crearPermiso(d, "Ventas", "cbAnuncios", "cbCampanas", "cbCrear");
        closeMessage("Permiso creado");
        crearPermiso(d, "Soporte", "cbLogs");
        closeMessage("Permiso creado");
        clickRow(d, "tPermisos", "Soporte");
        click(d, "btnEditar");
        // Editing Soporte adds destinatarios to its logs flag, giving "000110" below.
        click(d, "cbDestinatarios");
        click(d, "btnGuardar");
        closeMessage("Permiso editado");
        clickRow(d, "tPermisos", "Soporte");
        click(d, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // Once Soporte is deleted, the table lists only SysAdmin and Ventas.
        assertEquals(2, rows(d, "tPermisos"));
        click(d, "btnSalir");

        Object[] ventas = permiso("Ventas");
        assertEquals("111000", ventas[0]);
        assertNull(ventas[1]);
        Object[] soporte = permiso("Soporte");
        assertEquals("000110", soporte[0]);
        assertNotNull(soporte[1]);
        // Two creations, one edit and one deletion give four matching log rows.
        assertEquals(4, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%ermiso: %"));
    }

    @Test
    public void b_usuarios() {
        MUsuarios d = open(main, "mUsuarios", MUsuarios.class);
        crearUsuario(d, "ana", "Ventas", "secreto1");
        closeMessage("Usuario creado");
        crearUsuario(d, "luis", "SysAdmin", "secreto2");
        closeMessage("Usuario creado");
        // Saved before the edit, which sets no new password, so the test can show that the stored
        // hash stays the same.
        String hash = (String) usuario("luis")[0];
        clickRow(d, "tUsuarios", "luis");
        click(d, "btnEditar");
        type(d, "fEmail", "luis@otra.example");
        click(d, "btnGuardar");
        closeMessage("Usuario editado");
        clickRow(d, "tUsuarios", "luis");
        click(d, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        assertEquals(2, rows(d, "tUsuarios"));
        click(d, "btnSalir");

        Object[] ana = usuario("ana");
        // Passwords are stored as bcrypt hashes with the $2a$ prefix.
        assertTrue(((String) ana[0]).startsWith("$2a$"));
        assertEquals("Ventas", ana[2]);
        Object[] luis = usuario("luis");
        assertEquals(hash, luis[0]);
        assertEquals("luis@otra.example", luis[1]);
        // luis keeps his row, now with a deleted_at time.
        assertNotNull(luis[3]);
        assertEquals(4, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%suario: %"));
    }

    @Test
    public void c_reglas() {
        MPermisos p = open(main, "mPermisos", MPermisos.class);
        crearPermiso(p, "Ventas");
        // A duplicate permission name is refused, and cancelling drops the unsaved form.
        closeMessage("Ya existe");
        click(p, "btnCancelar");
        clickRow(p, "tPermisos", "Ventas");
        click(p, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // Ventas cannot be deleted while ana holds it, so its deleted_at stays null.
        closeMessage("asignado");
        click(p, "btnSalir");
        assertNull(permiso("Ventas")[1]);

        MUsuarios u = open(main, "mUsuarios", MUsuarios.class);
        crearUsuario(u, "ana", "SysAdmin", "secreto9");
        closeMessage("Ya existe");
        // ana is refused as a duplicate even with another permission, and "abc" is refused as
        // shorter than the minimum.
        crearUsuario(u, "pepe", "Ventas", "abc");
        closeMessage("minima");
        click(u, "btnCancelar");
        clickRow(u, "tUsuarios", "Admin");
        click(u, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // Deleting the account that is logged in is refused.
        closeMessage("propio");
        click(u, "btnSalir");
        // SysAdmin and Ventas remain as permissions and Admin and ana as users, so none of the
        // refused steps deleted anything.
        assertEquals(2, count("SELECT COUNT(*) FROM permisos WHERE deleted_at IS NULL"));
        assertEquals(2, count("SELECT COUNT(*) FROM users WHERE deleted_at IS NULL"));
    }

    @Test
    public void d_usuarioRestringido() {
        main = login(logout(), "ana", "secreto1");
        assertEquals("ana", text(main, "lUsername"));
        assertEquals("Ventas", text(main, "lPermisos"));
        StringBuilder enabled = new StringBuilder();
        // The items are checked in a fixed order, so the enabled ones form one string that a
        // single assertion compares.
        for (String m : new String[] {"mPermisos", "mSerial", "mConfigurarDB", "mParametros", "mUsuarios", "mLogs",
                "mAnuncios", "mDestinatarios", "mCampanas", "mDistribucion", "mEnviar"}) {
            JMenuItem item = get(main, m);
            if (edt(item::isEnabled)) {
                enabled.append(m).append(' ');
            }
        }
        // Of the listed items, only the two for Ventas' anuncios and campanas flags are enabled
        // for ana.
        assertEquals("mAnuncios mCampanas ", enabled.toString());
    }

    @Test
    public void e_cambioPassword() {
        MCambioPSW d = open(main, "mCambioPSW", MCambioPSW.class);
        // Each refusal fixes the previous mistake and brings in the next: a wrong current
        // password, then a mismatched confirmation, then a new password that is too short.
        type(d, "fActual", "otra123");
        type(d, "fNueva", "nueva123");
        type(d, "fConfirmar", "nueva123");
        click(d, "btnGuardar");
        closeMessage("actual incorrecta");
        type(d, "fActual", "secreto1");
        type(d, "fConfirmar", "nueva124");
        click(d, "btnGuardar");
        closeMessage("no coinciden");
        type(d, "fNueva", "abc");
        type(d, "fConfirmar", "abc");
        click(d, "btnGuardar");
        closeMessage("minima");
        type(d, "fNueva", "nueva123");
        type(d, "fConfirmar", "nueva123");
        click(d, "btnGuardar");
        closeMessage("cambiada");
        gone(d);

        MLogin login = logout();
        type(login, "fUsername", "ana");
        type(login, "fPassword", "secreto1");
        click(login, "btnEntrar");
        closeMessage("Usuario o contrase\u00f1a invalidos");
        main = login(login, "ana", "nueva123");
        assertEquals("ana", text(main, "lUsername"));
        // One log row for the change, matched by a pattern that ends with her username.
        assertEquals(1, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "Cambio de contrase%ana"));
    }
}

/*
 * Checks the parameters dialog and the database settings dialog against what they store. Values
 * typed and saved through the dialogs are read back from the parametros and emails tables and from
 * the db.fmt file in the working folder. Refused input must leave both the tables and the file
 * unchanged. The class setup drops the database, starts the program and logs in as Admin, and
 * every test opens its dialogs from that one main window. The tests share the database and db.fmt
 * and run without a fixed order.
 */
import MODULES.MDatabase;
import MODULES.MParametros;
import MODULES.Main;
import UTILS.Encoder;

import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.UI.*;

public class ParametrosTest {

    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        main = startAndLogin("Admin", "admin");
    }

    /**
     * Reads isEditable on the event thread through edt, which shows whether the dialog is in
     * read-only or edit state.
     */
    static boolean editable(Object owner, String field) {
        JTextField f = get(owner, field);
        return edt(f::isEditable);
    }

    /**
     * Loads db.fmt as a properties file and returns one key's value after Encoder.decode, so tests
     * compare plain text with what the dialog wrote.
     */
    static String fmt(String key) throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("db.fmt")) {
            p.load(in);
        }
        return Encoder.decode(p.getProperty(key));
    }

    @Test
    public void parametrosSavedAndReadBack() {
        MParametros d = open(main, "mParametros", MParametros.class);
        // The fields start read-only until btnEditar is pressed, and they are read-only again
        // after saving, as checked further down.
        assertFalse(editable(d, "fPortName"));
        click(d, "btnEditar");
        type(d, "fEmail1", "reportes@tienda.example");
        type(d, "fMovil1", "8095550001");
        type(d, "fPortName", "/dev/ttyUSB7");
        type(d, "fPortSpeed", "115200");
        type(d, "fHost", "smtp.tienda.example");
        type(d, "fSmtpPort", "2525");
        type(d, "fUser", "envios@tienda.example");
        type(d, "fPassword", "clave9");
        // One click on each check box is expected to give true for both essl and smtpauth below.
        click(d, "cbSSL");
        click(d, "cbAuth");
        click(d, "btnGuardar");
        closeMessage("Parametros guardados");
        assertFalse(editable(d, "fHost"));
        click(d, "btnSalir");
        gone(d);

        // The port speed comes back as text while the SMTP port below comes back as the number
        // 2525, so the two columns hold different types.
        assertArrayEquals(new Object[]{"reportes@tienda.example", "8095550001", "/dev/ttyUSB7", "115200"},
                query("SELECT email1, movil1, portName, portSpeed FROM parametros").get(0));
        assertArrayEquals(new Object[]{"smtp.tienda.example", 2525, "envios@tienda.example", "clave9", true, true},
                query("SELECT eHost, ePort, eUser, ePassword, essl, smtpauth FROM emails").get(0));
        // Exactly one log row mentions parametros, from this single save.
        assertEquals(1, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%parametros%"));

        d = open(main, "mParametros", MParametros.class);
        // A newly opened dialog loads the saved values.
        assertEquals("/dev/ttyUSB7", text(d, "fPortName"));
        assertEquals("2525", text(d, "fSmtpPort"));
        click(d, "btnSalir");
        gone(d);
    }

    @Test
    public void databaseSettingsWrittenToDbFmt() throws Exception {
        MDatabase d = open(main, "mConfigurarDB", MDatabase.class);
        // The db field starts with the name that fresh() wrote into db.fmt.
        assertEquals(DB, text(d, "fDb"));
        type(d, "fIp", "127.0.0.1");
        click(d, "btnGuardar");
        closeMessage("reiniciar");
        // Only the ip was typed, so port, db, user and password are written back as fresh() stored
        // them.
        assertEquals("127.0.0.1", fmt("ip"));
        assertEquals("3306", fmt("port"));
        assertEquals(DB, fmt("db"));
        assertEquals("variks", fmt("user"));
        assertEquals("variks", fmt("password"));
        click(d, "btnSalir");
        gone(d);

        // The second save sets the ip back to the value fresh() wrote.
        d = open(main, "mConfigurarDB", MDatabase.class);
        assertEquals("127.0.0.1", text(d, "fIp"));
        type(d, "fIp", "localhost");
        click(d, "btnGuardar");
        closeMessage("reiniciar");
        assertEquals("localhost", fmt("ip"));
        click(d, "btnSalir");
        gone(d);
        // Each of the two successful saves above adds one row, giving 2.
        assertEquals(2, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "Configuracion BD%"));
    }

    @Test
    public void emptyAndNonNumericRefused() throws Exception {
        // The cross join of parametros and emails gives one row while each table holds one. This
        // snapshot, taken before any edit, lets the end of the test show that the refused saves
        // changed nothing.
        Object[] before = query("SELECT email1, portSpeed, ePort FROM parametros, emails").get(0);
        MParametros p = open(main, "mParametros", MParametros.class);
        click(p, "btnEditar");
        type(p, "fEmail1", "");
        click(p, "btnGuardar");
        // Each later step fixes the previous field and breaks the next one, so every refusal has a
        // single cause.
        closeMessage("vacio");
        type(p, "fEmail1", "otro@tienda.example");
        type(p, "fPortSpeed", "rapido");
        click(p, "btnGuardar");
        // A non-numeric speed and a non-numeric SMTP port are both refused with a message holding
        // "numerico".
        closeMessage("numerico");
        type(p, "fPortSpeed", "9600");
        type(p, "fSmtpPort", "25a");
        click(p, "btnGuardar");
        closeMessage("numerico");
        click(p, "btnCancelar");
        click(p, "btnSalir");
        gone(p);
        assertArrayEquals(before, query("SELECT email1, portSpeed, ePort FROM parametros, emails").get(0));

        MDatabase d = open(main, "mConfigurarDB", MDatabase.class);
        type(d, "fUser", "");
        click(d, "btnGuardar");
        closeMessage("vacio");
        type(d, "fUser", "otro");
        // "33o6" has the letter o in place of a zero, so it looks numeric at a glance yet must be
        // refused.
        type(d, "fPort", "33o6");
        click(d, "btnGuardar");
        closeMessage("numerico");
        click(d, "btnSalir");
        gone(d);
        // The refused saves left db.fmt with the values fresh() wrote.
        assertEquals("variks", fmt("user"));
        assertEquals("3306", fmt("port"));
    }
}

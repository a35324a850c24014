/*
 * Sends SMS campaigns through the send window, with the program's serial port set to one end of a
 * socat pseudo-terminal pair. A separate Java process on the other end writes the RECORD file,
 * which records() reads as number, tab, text lines, and a GreenMail SMTP server receives the
 * report. setUp starts those, resets the database, points the mail settings at GreenMail and
 * inserts an ad, a three-member list, an empty list and three campaigns. The tests share RECORD
 * and the campaign counters: b_ and d_ both send "Campaña A", so its sent count reaches 6, and c_
 * reads records by position after b_'s three.
 */
import MODULES.MEnvioSMS;
import MODULES.Main;

import UTILS.FactoryVariks;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.UI.*;

/**
 * Envio Campañas SMS against the modem stand-in (stubs/ModemStub.java behind a socat pty pair) and
 * a GreenMail SMTP server. Variks.modemInit stays true once set, so the refusals run first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EnvioSMSTest {

    /**
     * The process id makes the tty links and the record file distinct for each run on the same
     * machine.
     */
    static final String TAG = "_" + ProcessHandle.current().pid();
    static final String TTY0 = "/tmp/ttyV0" + TAG, TTY1 = "/tmp/ttyV1" + TAG;
    static final File RECORD = new File("/tmp/sms" + TAG + ".txt");
    /**
     * The non-ASCII letter makes the record comparison also check the text's encoding on its way
     * out.
     */
    static final String TEXTO = "Oferta de prueba ñ";
    static final List<String> NUMEROS = Arrays.asList("8095550001", "8095550002", "8095550003");
    static Process socat, modem;
    static GreenMail mail;
    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        // The rxtx library is told to treat TTY0 as a serial port.
        System.setProperty("gnu.io.rxtx.SerialPorts", TTY0);
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + TTY0, "pty,raw,echo=0,link=" + TTY1).inheritIO().start();
        // Waits up to 50 × 100 ms = 5 s for socat to create the link, then goes on either way.
        for (int i = 0; i < 50 && !new File(TTY1).exists(); i++) {
            sleep(100);
        }
        // Runs ModemStub.java as a source file with this JDK's java launcher, giving it the second
        // tty and the record path.
        modem = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", stub(), TTY1, RECORD.getPath()).inheritIO().start();
        // A dynamic port keeps the SMTP server from clashing with a port already in use.
        mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
        fresh();
        main = startAndLogin("Admin", "admin");
        exec("UPDATE emails SET eHost = ?, ePort = ?, eUser = ?, essl = ?, smtpauth = ?",
                "127.0.0.1", mail.getSmtp().getPort(), "variks@local.test", false, false);
        exec("INSERT INTO anuncios (name, description, message) VALUES (?, ?, ?)", "Oferta", "prueba", TEXTO);
        exec("INSERT INTO distribuciones (name, description) VALUES (?, ?)", "Clientes", "tres");
        exec("INSERT INTO distribuciones (name, description) VALUES (?, ?)", "Vacia", "ninguno");
        for (String n : NUMEROS) {
            // The first three digits are the area and the rest the number: "8095550001" becomes
            // "809" and "5550001".
            exec("INSERT INTO destinatarios (area, numero, referencia) VALUES (?, ?, ?)", n.substring(0, 3), n.substring(3), "ref " + n);
            exec("INSERT INTO relaciones (distribucion, destinatario) SELECT d.id, t.id FROM distribuciones d, destinatarios t"
                    + " WHERE d.name = ? AND t.numero = ?", "Clientes", n.substring(3));
        }
        campana("Campaña A", "Clientes", 10);
        campana("Campaña B", "Clientes", 2);
        campana("Campaña Vacia", "Vacia", 10);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        modem.destroy();
        modem.waitFor();
        socat.destroy();
        socat.waitFor();
        mail.stop();
        RECORD.delete();
    }

    @Test
    public void a_refusesEmptyListBadSpeedAndMissingModem() throws Exception {
        // Each refusal uses a port that does not exist; the empty list is refused, then the
        // non-numeric speed "rapido", then the missing modem.
        parametros("/tmp/ttyNone" + TAG, "9600");
        enviar("Campaña Vacia", "no tiene destinatarios");
        parametros("/tmp/ttyNone" + TAG, "rapido");
        enviar("Campaña A", "numerica");
        parametros("/tmp/ttyNone" + TAG, "9600");
        enviar("Campaña A", "Modem no encontrado");
        // None of the refusals sent anything: no sent counter moved, no send log was written and
        // the record file is absent or empty.
        assertEquals(0L, count("SELECT COUNT(*) FROM campanas WHERE enviados > 0"));
        assertEquals(0L, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "Envio%"));
        assertEquals(Collections.emptyList(), records());
    }

    @Test
    public void b_sendsCampaignLogsAndMailsReport() throws Exception {
        parametros(TTY0, "9600");
        String shown = enviar("Campaña A", "Email enviado existosamente");
        assertTrue(shown, shown.contains("Mensajes enviados: 3"));
        assertEquals(Arrays.asList(sms(0), sms(1), sms(2)), records());
        assertEquals(3L, count("SELECT enviados FROM campanas WHERE name = ?", "Campaña A"));
        assertEquals(1L, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "Envio%Campaña A%"));
        MimeMessage[] got = mail.getReceivedMessages();
        // Two messages arrive for the one report sent to email1 and email2, and the first lists
        // both recipients in that order.
        assertEquals(2, got.length);
        assertEquals("uno@local.test", got[0].getAllRecipients()[0].toString());
        assertEquals("dos@local.test", got[0].getAllRecipients()[1].toString());
        String body = GreenMailUtil.getBody(got[0]);
        assertTrue(body, body.contains("Campa") && body.contains("Clientes") && body.contains("Mensajes enviados : 3"));
    }

    @Test
    public void c_honoursTopeGoesOnFromLastSentAndShowsMailError() throws Exception {
        // A port is bound and released at once, so the mail settings point at a port with nothing
        // listening and the report fails with a connection error.
        try (ServerSocket closed = new ServerSocket(0)) {
            exec("UPDATE emails SET ePort = ?", closed.getLocalPort());
        }
        parametros(TTY0, "9600");
        String shown = enviar("Campaña B", "Error de conexion email");
        assertTrue(shown, shown.contains("Mensajes enviados: 2"));
        assertEquals(2L, count("SELECT enviados FROM campanas WHERE name = ?", "Campaña B"));
        // Records 3 and 4, after b_'s three, are the first two members; a tope of 2 stops the send
        // there.
        assertEquals(Arrays.asList(sms(0), sms(1)), records().subList(3, 5));
        // With the sent count already at the tope, the send is refused with a message about the
        // tope, and no record is added.
        enviar("Campaña B", "tope");
        assertEquals(2L, count("SELECT enviados FROM campanas WHERE name = ?", "Campaña B"));
        assertEquals(5, records().size());
        // A raised tope goes on from the member not yet sent, then from the list's start.
        exec("UPDATE campanas SET tope = ? WHERE name = ?", 5, "Campaña B");
        // The tope was changed by SQL, so the shared cache must be emptied for the program to read
        // it.
        FactoryVariks.getEntity().getCache().evictAll();
        shown = enviar("Campaña B", "Error de conexion email");
        assertTrue(shown, shown.contains("Mensajes enviados: 3"));
        // The send resumes at the third member, not yet sent, then wraps to the first two: 2 + 3 =
        // 5 reaches the new tope.
        assertEquals(Arrays.asList(sms(2), sms(0), sms(1)), records().subList(5, 8));
        assertEquals(5L, count("SELECT enviados FROM campanas WHERE name = ?", "Campaña B"));
    }

    @Test
    public void d_sendsAndReportsTheMailErrorWithoutMailSettings() throws Exception {
        // With no mail settings row the SMS still go out and only the report fails; the sent count
        // goes from 3 to 6.
        exec("DELETE FROM emails");
        parametros(TTY0, "9600");
        String shown = enviar("Campaña A", "Error de conexion email");
        assertTrue(shown, shown.contains("Mensajes enviados: 3"));
        assertEquals(6L, count("SELECT enviados FROM campanas WHERE name = ?", "Campaña A"));
    }

    /** Opens the window, sends the campaign, answers the message holding the part and closes the window. */
    static String enviar(String campana, String part) {
        MEnvioSMS w = open(main, "mEnviar", MEnvioSMS.class);
        clickRow(w, "tCampanas", campana);
        click(w, "btnEnviar");
        answer("enviar la campa", JOptionPane.YES_OPTION);
        String shown = closeMessage(part);
        click(w, "btnSalir");
        gone(w);
        return shown;
    }

    static void parametros(String portName, String portSpeed) throws Exception {
        // Both report addresses are set on each call as well as the port and speed.
        exec("UPDATE parametros SET portName = ?, portSpeed = ?, email1 = ?, email2 = ?",
                portName, portSpeed, "uno@local.test", "dos@local.test");
        // The rows changed behind the program's back; its shared cache would still hold the old ones.
        FactoryVariks.getEntity().getCache().evictAll();
    }

    static void campana(String name, String lista, int tope) throws Exception {
        // Each campaign takes its list id and the "Oferta" ad id by name, starting with nothing
        // sent.
        exec("INSERT INTO campanas (name, description, distribucion, anuncio, enviados, tope)"
                + " SELECT ?, ?, d.id, a.id, 0, ? FROM distribuciones d, anuncios a WHERE d.name = ? AND a.name = ?",
                name, "prueba", tope, lista, "Oferta");
    }

    /** The stand-in's record of the ad sent to the i-th member. */
    static String sms(int i) {
        return NUMEROS.get(i) + "\t" + TEXTO;
    }

    static List<String> records() throws Exception {
        // A missing file means nothing has been sent yet.
        return RECORD.exists() ? Files.readAllLines(RECORD.toPath(), StandardCharsets.UTF_8) : Collections.emptyList();
    }

    /** stubs/ModemStub.java of the project: from -Dbasedir (set by Maven) or above the working folder. */
    static String stub() {
        // Checks each folder from the start folder up through its parents until the file is found.
        for (File d = new File(System.getProperty("basedir", System.getProperty("user.dir"))).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/ModemStub.java");
            if (f.exists()) {
                return f.getPath();
            }
        }
        throw new AssertionError("stubs/ModemStub.java not found: give -Dbasedir=<project folder>");
    }
}

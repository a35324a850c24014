/*
 * Tests the update check that runs when the program starts, along with release ordering and the
 * release document parser. The update files come from an HTTPS server in the test JVM that answers
 * from the DOCS map by request path. serve() makes a throwaway key pair with keytool, serves it on
 * port 443 and makes HttpsURLConnection trust it by default, so the program's downloads reach this
 * server once the hosts file maps the update host here. run() starts the program's main in a
 * daemon thread, and the tests then answer the windows and message boxes it opens. DOCS and server
 * are shared across tests, and a test may stop, start or refill them.
 */
import MAIN.Variks;
import MODULES.MLogin;
import UPDATER.Actualizar;
import UPDATER.ActualizarForzado;
import UPDATER.Modes;
import UPDATER.Release;
import UPDATER.ReleaseXMLParser;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Permission;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

import static org.junit.Assert.*;
import static support.UI.*;

/**
 * Needs -Djdk.net.hosts.file=src/test/resources/hosts (absolute path), which points updates.example
 * at this machine, and port 443 (root): the update server is a stand-in served here.
 */
public class UpdateTest {

    /**
     * Prefix of the full URLs that files.xml lists; the server matches only their path part.
     */
    static final String BASE = "https://updates.example/variks/update/";
    /**
     * The path that the startup check requests on a non-Mac system; the Mac test fills latest.xml
     * instead.
     */
    static final String LATEST = "/variks/update/latestw.xml"; // os.name is not Mac here
    /**
     * Response bodies keyed by request path; it is a concurrent map because the server's handler
     * reads it on a server thread while tests write it.
     */
    static final Map<String, String> DOCS = new ConcurrentHashMap<>();
    /**
     * Null until serve() starts it; the first test stops it and resets it to null so the download
     * fails.
     */
    static HttpServer server;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
    }

    @AfterClass
    public static void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** The stand-in server speaks https with a certificate for updates.example made here, which the program's connections trust. */
    static void serve() throws Exception {
        // While server is set, a second call reuses the running server instead of starting
        // another.
        if (server == null) {
            Path store = Files.createTempDirectory("upd").resolve("upd.p12");
            char[] pass = "cambiame".toCharArray();
            // keytool from the running JDK makes an RSA key pair with a self-signed certificate
            // for the update host, valid for two days, in a PKCS12 store.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "upd",
                    "-keyalg", "RSA", "-dname", "CN=updates.example", "-ext", "SAN=dns:updates.example", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", new String(pass)).inheritIO().start();
            // A nonzero keytool exit fails here, before a missing or partial store is loaded.
            assertEquals(0, keytool.waitFor());
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The same store serves as the trust store, so clients using this context trust the
            // self-signed certificate.
            tmf.init(ks);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            // Later HttpsURLConnection instances in this JVM use this factory and so trust the
            // server; this class never resets it.
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            // 443 is the default https port, so the URLs need no port number; binding it usually
            // needs elevated rights.
            server = HttpsServer.create(new InetSocketAddress(443), 0);
            ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", ex -> {
                String body = DOCS.get(ex.getRequestURI().getPath());
                // A length of 0 selects chunked encoding, so the body size need not be known
                // first; an unknown path gets 404 with an empty body.
                ex.sendResponseHeaders(body == null ? 404 : 200, 0);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
                }
            });
            server.start();
        }
    }

    static String release(String ver, String rel, String severity, String message) {
        // Builds a minimal release document; the arguments are pasted in without escaping, so
        // callers pass plain text.
        return "<release><pkgver>" + ver + "</pkgver><pkgrel>" + rel + "</pkgrel><severity>" + severity
                + "</severity><message>" + message + "</message></release>";
    }

    static void run() {
        // The program's main runs off the test thread so the test can answer the windows it opens,
        // and as a daemon thread it does not keep the JVM alive.
        Thread t = new Thread(() -> Variks.main(null), "variks-main");
        t.setDaemon(true);
        t.start();
    }

    @Test
    public void startChecksForUpdatesThenOpensLogin() throws Exception {
        // With no server running, the update download fails and the error box appears before
        // login.
        if (server != null) {
            server.stop(0);
            server = null;
        }
        run();
        // closeMessage returns the full text, which must equal this exact error message.
        assertEquals("Error downloading update files", closeMessage("update"));
        close(window(MLogin.class));

        serve();
        // Release 2.1-1 with normal severity leads to the optional update window; cancelling goes
        // on to login.
        DOCS.put(LATEST, release("2.1", "1", "normal", "Mejoras en el envio"));
        run();
        Actualizar a = window(Actualizar.class);
        assertEquals("Mejoras en el envio", text(a, "tMensaje"));
        click(a, "btnCancelar");
        close(window(MLogin.class));

        // Severity "critica" at 2.0-2 opens the forced update window instead, and accepting it
        // leads to a download error before login.
        DOCS.put(LATEST, release("2.0", "2", "critica", "Corrige un fallo grave"));
        run();
        ActualizarForzado f = window(ActualizarForzado.class);
        assertEquals("Corrige un fallo grave", text(f, "tMensaje"));
        click(f, "btnAceptar");
        closeMessage("Error downloading update files"); // the installer opener (rundll32) is Windows only
        close(window(MLogin.class));

        // Release 2.0-1 opens no update window and no message, so the login window comes up
        // directly.
        DOCS.put(LATEST, release("2.0", "1", "normal", "La misma version"));
        run();
        close(window(MLogin.class));
        assertTrue(openMessages().isEmpty());
    }

    /**
     * Sets only the version and the release number, which is enough for the comparisons below.
     */
    static Release rel(String ver, String rel) {
        Release r = new Release();
        r.setpkgver(ver);
        r.setPkgrel(rel);
        return r;
    }

    @Test
    public void releasesOrderByVersionThenReleaseAsNumbers() {
        // Parts compare as numbers, not text: 2.10 is above 2.9 although "2.10" sorts before "2.9"
        // as text, and release 10 is above 9.
        assertTrue(rel("2.10", "1").compareTo(rel("2.9", "9")) > 0);
        assertTrue(rel("1.9", "9").compareTo(rel("2.0", "1")) < 0);
        assertTrue(rel("2.0", "10").compareTo(rel("2.0", "9")) > 0);
        // Missing parts count as zero, so 2 and 2.0 with the same release compare as 0.
        assertEquals(0, rel("2", "1").compareTo(rel("2.0", "1")));
    }

    @Test
    public void badReleaseDocumentsAreRefused() throws Exception {
        Path dir = Files.createTempDirectory("upd");
        String file = dir.resolve("latest.xml").toString();
        ReleaseXMLParser parser = new ReleaseXMLParser();
        // A truncated document with unclosed tags is refused with SAXException.
        Files.write(dir.resolve("latest.xml"), "<release><pkgver>2.1</pkgver>".getBytes());
        assertThrows(SAXException.class, () -> parser.parse(file, Modes.FILE));
        // A non-numeric version also gives SAXException, so it is refused while parsing.
        Files.write(dir.resolve("latest.xml"), release("2.x", "1", "normal", "m").getBytes());
        assertThrows(SAXException.class, () -> parser.parse(file, Modes.FILE));
        // A missing file surfaces as FileNotFoundException rather than as a SAXException.
        assertThrows(FileNotFoundException.class, () -> parser.parse(dir.resolve("no.xml").toString(), Modes.FILE));
    }

    @Test
    public void onMacAcceptingDownloadsFilesXmlAndCarriesOutUpdateXml() throws Exception {
        serve();
        // The jar goes into a lib folder that does not exist yet, under a fresh temporary folder.
        Path target = Files.createTempDirectory("upd").resolve("lib/variks.jar");
        DOCS.put("/variks/update/latest.xml", release("2.0", "2", "normal", "Nueva version"));
        DOCS.put("/variks/update/files.xml", "<files><file>" + BASE + "update.xml</file><file>" + BASE + "variks.jar</file></files>");
        // update.xml names the downloaded file and the absolute target path it must be copied to.
        DOCS.put("/variks/update/update.xml", "<update><file name=\"variks.jar\" to=\"" + target + "\"/></update>");
        DOCS.put("/variks/update/variks.jar", "nueva version");
        int[] status = {-1};
        String os = System.getProperty("os.name");
        // The Mac value lasts only until the update window opens, which makes the check request
        // latest.xml; it is put back before accepting, and again in finally.
        System.setProperty("os.name", "Mac OS X");
        // Traps the exit that comes after updating, recording its code instead of ending the test
        // JVM.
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
            run();
            Actualizar a = window(Actualizar.class);
            System.setProperty("os.name", os);
            click(a, "btnAceptar");
            closeMessage("Actualizacion completada");
            // Polls up to 100 times at 100 ms, about ten seconds, until the exit code is recorded.
            for (int i = 0; i < 100 && status[0] == -1; i++) {
                sleep(100);
            }
        } finally {
            System.setProperty("os.name", os);
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        closeMessage("Error descargado actualizaciones"); // Variks' answer to the trapped exit
        close(window(MLogin.class));
        // The body served for the jar must have landed at the target path.
        assertEquals("nueva version", new String(Files.readAllBytes(target), StandardCharsets.UTF_8));
    }
}

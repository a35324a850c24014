/*
 * Assembles a Sistema record describing the installed license. getLicencia reads the encoded
 * license through PropertiesL, decodes it and splits it on "-" into ten fields. It fills Sistema
 * with these fields, the build constants and this machine's terminal id, then derives the expired,
 * wrong-terminal and software-code flags. Activation comes from SerialDAO when that call succeeds
 * and is cached in db4statel.fmt through PropertiesE; if that path throws, the cached state is
 * used instead. If parsing fails, an error dialog is shown and the MSerial dialog opens.
 */
package SECURITY;

import MODULES.MSerial;

import PROPERTIES.PropertiesE;
import PROPERTIES.PropertiesL;

import UTILS.Encoder;

import UTILS.Tools;

import java.util.Date;

import javax.swing.JOptionPane;

public class License {
    // SYSTEM CONFIGURATION
    public static final String NOMBRESISTEMA = "Variks SMS Tool";
    public static final String SOFTWARECODE = "GACGECAA";
    public static final String CURRENTVERSION = "2.0";
    public static final String CURRENTRELEASE = "1";
    public static final int WINDOWSVERSION = 64;
    // UPDATE FILE LOCATIONS
    public static final String LATESTURL = "http://softwares.vendor.example/variks/update/latest.xml";
    public static final String LATESTURLW = "http://softwares.vendor.example/variks/update/latestw.xml";
    public static final String FILESURL = "http://softwares.vendor.example/variks/update/files.xml";
    // PATCHES SETTINGS
    public static final String WINDOWSUPDATEFILE32 = "http://vendor.example/softwares/variks/releases/VariksInstaller32.exe";
    public static final String WINDOWSUPDATEFILE64 = "http://vendor.example/softwares/variks/releases/VariksInstaller64.exe";
    /**
     * A field, so repeated getLicencia calls on one License overwrite and return the same object;
     * the check methods read from it and depend on getLicencia having filled it first.
     */
    Sistema sistema = new Sistema();
    Tools tools = new Tools();
    PropertiesL propertiesL = new PropertiesL();

    // MODULO SERIAL PARA INGRESAR LICENCIA
    private void moduloSerial() {
        try {
            MSerial ventana = new MSerial(null, true);
            ventana.setTitle("Registro Serial del Sistema");
            ventana.setVisible(true);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    // OBTENER LICENCIA DEL SISTEMA EN PROPERTIES
    public Sistema getLicencia() {
        PropertiesE properties = new PropertiesE();
        // Loaded up front so that the cached state is available to the fallback in the inner
        // catch.
        properties.getProperties();
        String divider = "-";
        int parts = 10;

        try {
            String decoded = Encoder.decode(propertiesL.getLicencia());
            // The limit of 10 keeps any further dashes inside the tenth part; for example,
            // "A-B-C-D-E-F-G-H-I-J-K" gives license[9] = "J-K". Fewer than ten parts makes the
            // index reads throw, which the outer catch handles.
            String license[] = decoded.split(divider, parts);
            // Keeps the still-encoded form, which is also the value SerialDAO queries by.
            String licencia = propertiesL.getLicencia();
            String empresa = license[0];
            String software = license[1];
            String code = license[2];
            String version = license[3];
            String release = license[4];
            String terminal = license[5];
            String referencia = license[6];
            String serial = license[7];
            String caduca = license[8];
            String generada = license[9];
            sistema.setSoftware(software);
            sistema.setCode(code);
            sistema.setVersion(version);
            sistema.setRelease(release);
            sistema.setRegistrado(empresa);
            sistema.setReferencia(referencia);
            sistema.setGenerada(tools.getFechaLicencia(generada));
            sistema.setCaduca(tools.getFechaLicencia(caduca));
            sistema.setSerial(serial);
            sistema.setTerminal_id(terminal);
            sistema.setLicencia(licencia);
            sistema.setNombre(NOMBRESISTEMA);
            sistema.setCurrent_version(CURRENTVERSION);
            sistema.setCurrent_release(CURRENTRELEASE);
            sistema.setCurrent_terminal_id(tools.getUI());
            sistema.setOs_version(System.getProperty("os.name"));
            // These three checks read caduca, current_terminal_id and code from sistema, so they
            // must run after those setters.
            sistema.setCaducada(checkExpired(sistema.getCaduca()));
            sistema.setInvalida(checkTerminalId(sistema.getTerminal_id()));
            sistema.setScode(checkSoftwareCode());
            // CHECK SERIAL STATUS
            // CHECK IF YOU CAN OPEN CONNECTION TO DATABASE, IF NOT USE LAST STATE ON FILE
            try {
                SerialDAO serialDAO = new SerialDAO();
                // A failure to build SerialDAO or to run its query drops to the inner catch; a
                // query that finds no row reports active.
                sistema.setActiva(serialDAO.isActive(sistema.getLicencia()));
                // SAVE ON LOCAL FILE
                PropertiesE x = new PropertiesE();
                try {
                    // Stored as "true" or "false" so that Boolean.parseBoolean can read it back in
                    // the fallback.
                    x.setEstado(String.valueOf(sistema.isActiva()));
                    x.setRevisado(tools.getFechaLicencia(new Date()));
                    properties.setProperties(x);
                } catch (Exception e) {
                    System.err.println("Guardando estado de licencia " + e);
                }
                // The EntityManager is closed on this path only.
                serialDAO.getEntity().close();
            } catch (Exception e) {
                System.err.println("SECURITY.License.getLicencia()" + e);
                // parseBoolean returns false for null or any text other than "true" in any case,
                // so a missing cached state counts as inactive.
                sistema.setActiva(Boolean.parseBoolean(properties.getEstado()));
            }
        } catch (Exception e) {
            System.err.println(e);
            JOptionPane.showMessageDialog(null, "Licencia invalida", "Error Lectura", JOptionPane.INFORMATION_MESSAGE);
            moduloSerial();
        }
        return sistema;
    }

    /**
     * Returns true only when the current time is strictly after fecha.
     */
    private boolean checkExpired(Date fecha) {
        boolean flag = false;
        Date fechaActual = new Date();
        if (fechaActual.after(fecha)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns true, meaning invalid, when the upper-cased current id differs from the license
     * value. The license value is not upper-cased, so for example "ab12" matches a stored "AB12"
     * but not a stored "ab12".
     */
    private boolean checkTerminalId(String idLicencia) {
        boolean flag = true;
        if ((sistema.getCurrent_terminal_id().toUpperCase()).equals(idLicencia)) {
            flag = false;
        }
        return flag;
    }

    /**
     * Returns true when the codes match, ignoring case, which is the opposite sense from
     * checkTerminalId.
     */
    private boolean checkSoftwareCode() {
        return sistema.getCode().equalsIgnoreCase(SOFTWARECODE);
    }
}

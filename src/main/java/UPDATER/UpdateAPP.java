/*
 * Checks a remote release description for a newer version and, when one exists, updates the
 * application in the way that suits the operating system. On Mac it downloads the update files to
 * a temporary folder, applies them with Updater, deletes the folder and exits. On Windows it hands
 * the installer address to the system URL handler, then waits and exits. update() runs in two
 * phases that share the local variable answer: the first phase shows a dialog and fetches or
 * launches the update, and the second phase installs or exits only when answer ends up as
 * Actualizar.RET_OK.
 */
package UPDATER;

import UTILS.Tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class UpdateAPP {

    Tools tools;
    Logger log;

    private String latestURL;
    private String filesURL;
    private String currentVersion;
    private String currentRelease;

    private final int MAC = 1;
    private final int WINDOWS = 2;
    /**
     * Holds MAC or WINDOWS; any os.name that does not contain "MAC" is treated as Windows.
     */
    private int OSVERSION;
    /**
     * Upper-cased once, so the contains("MAC") test matches any letter case of the system's OS
     * name.
     */
    private final String osVersion = System.getProperty("os.name").toUpperCase();

    /**
     * Assigned only in the Windows branch of update(), and used only there.
     */
    private String WINDOWSUPDATEFILE;

    /**
     * Deletes only the direct entries of the folder and then the folder itself; does nothing if
     * the folder is absent.
     */
    private void borrarTemporal(String pathClass) {

        File tmp = new File(pathClass);
        if (tmp.exists()) {
            for (File file : tmp.listFiles()) {
                file.delete();
            }
            tmp.delete();
        }

    }

    /**
     * answer stays -1 unless the user accepts a normal update or the update is forced, so every
     * other path ends without installing or exiting.
     */
    public void update() {

        if (osVersion.contains("MAC")) {
            OSVERSION = MAC;
        } else {
            OSVERSION = WINDOWS;
        }

        /**
         * Inicializar Herramientas y log
         */
        tools = new Tools();
        // The logger is started and fetched before anything can fail, because every catch block
        // below writes to log.
        tools.startLogger();
        log = Tools.getLogger(UpdateAPP.class);

        /**
         * Variables
         */
        int answer = -1;

        if (OSVERSION == MAC) {
            latestURL = "https://updates.example/variks/update/latest.xml";
            // filesURL is set only for Mac; the Windows path never downloads through it.
            filesURL = "https://updates.example/variks/update/files.xml";
        } else {
            latestURL = "https://updates.example/variks/update/latestw.xml";
            WINDOWSUPDATEFILE = "https://downloads.example/softwares/variks/releases/VariksInstaller64.exe";
        }

        /**
         * Versions
         */
        currentVersion = "2.0";
        currentRelease = "1";

        /**
         * Update Code
         */
        Release enEjecucion = new Release();
        // The running version, 2.0 release 1, is wrapped in a Release so that compareTo can rank
        // it against the remote one; only a strictly greater remote release (result above 0) leads
        // to any action.
        enEjecucion.setpkgver(currentVersion);
        enEjecucion.setPkgrel(currentRelease);

        ReleaseXMLParser parser = new ReleaseXMLParser();

        // Downloads land in a "variks-update" folder under java.io.tmpdir; the install phase reads
        // update.xml from it, and borrarTemporal removes it afterwards.
        String pathClass = new File(System.getProperty("java.io.tmpdir"), "variks-update").getPath();

        try {
            Release actualizada = parser.parse(latestURL, Modes.URL);
            if (actualizada.compareTo(enEjecucion) > 0) {

                // Any severity other than "normal" takes the forced branch, which offers the user
                // no choice.
                if (actualizada.getseverity().equals("normal")) {

                    if (OSVERSION == MAC) {

                        Actualizar x = new Actualizar(null, true, actualizada.getMessage());
                        x.setTitle("Actualizar");
                        x.setVisible(true);
                        // The status is read only after setVisible returns, and only RET_OK leads
                        // to the download; any other status leaves nothing fetched.
                        answer = x.getReturnStatus();
                        switch (answer) {
                            case Actualizar.RET_OK:
                                Downloader dl = new Downloader();
                                dl.download(filesURL, pathClass, Modes.URL);
                                break;
                            default:
                                break;
                        }

                    } else {

                        Actualizar x = new Actualizar(null, true, actualizada.getMessage());
                        x.setTitle("Actualizar");
                        x.setVisible(true);
                        answer = x.getReturnStatus();

                        switch (answer) {
                            case Actualizar.RET_OK:
                                Runtime rt = Runtime.getRuntime();
                                // Opens the installer address with the default Windows handler
                                // rather than downloading it in this process.
                                rt.exec("rundll32 url.dll,FileProtocolHandler " + WINDOWSUPDATEFILE);
                                break;
                            default:
                                break;
                        }

                    }

                } else { //Update Necessary 

                    if (OSVERSION == MAC) {

                        ActualizarForzado y = new ActualizarForzado(null, true, actualizada.getMessage());
                        y.setTitle("Actualizacion de Emergencia");
                        y.setVisible(true);
                        Downloader dl = new Downloader();
                        dl.download(filesURL, pathClass, Modes.URL);
                        // Forced updates set RET_OK themselves, so the install phase always runs
                        // after the download succeeds.
                        answer = Actualizar.RET_OK;

                    } else {

                        ActualizarForzado y = new ActualizarForzado(null, true, actualizada.getMessage());
                        y.setTitle("Actualizacion de Emergencia");
                        y.setVisible(true);
                        Runtime rt = Runtime.getRuntime();
                        rt.exec("rundll32 url.dll,FileProtocolHandler " + WINDOWSUPDATEFILE);
                        answer = Actualizar.RET_OK;

                    }

                }
            }

        } catch (SAXException ex) {
            JOptionPane.showMessageDialog(null, "Error descargando XML!\n", "Error Descarga XML", JOptionPane.WARNING_MESSAGE);
            log.error(tools.getStackTrace(ex));
            // Each failure resets answer to -1, so a failed check or download never reaches the
            // install phase.
            answer = -1;
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Update files not found, check internet", "Update Error", JOptionPane.WARNING_MESSAGE);
            log.error(tools.getStackTrace(ex));
            answer = -1;
        } catch (IOException ex) {
            System.out.println(ex);
            JOptionPane.showMessageDialog(null, "Error downloading update files", "Update Error", JOptionPane.WARNING_MESSAGE);
            log.error(tools.getStackTrace(ex));
            answer = -1;
        } catch (InterruptedException ex) {
            JOptionPane.showMessageDialog(null, "Server connection lost", "Update Error", JOptionPane.WARNING_MESSAGE);
            log.error(tools.getStackTrace(ex));
            answer = -1;
        }

        /*
         * Si se desea actualizar el sistema
         */
        if (answer == Actualizar.RET_OK) {
            if (OSVERSION == MAC) {
                try {
                    Updater zupdate = new Updater();
                    // Applies update.xml from the temporary folder in FILE mode; on failure the
                    // folder is kept and the application keeps running.
                    zupdate.update("update.xml", pathClass, Modes.FILE);
                    JOptionPane.showMessageDialog(null, "Actualizacion completada \nPor favor reinicie la aplicacion para que los cambios tengan efecto", "Update Success", JOptionPane.INFORMATION_MESSAGE);
                    borrarTemporal(pathClass);
                    System.exit(0);
                } catch (SAXException | InterruptedException | IOException ex) {
                    JOptionPane.showMessageDialog(null, "Error installing update files", "Update Error", JOptionPane.WARNING_MESSAGE);
                    log.error(tools.getStackTrace(ex));
                }
            } else {
                JOptionPane.showMessageDialog(null, "Descargando Actualizacion \nInstale la actualizacion para poder seguir usando el programa", "Informacion", JOptionPane.INFORMATION_MESSAGE);
                try {
                    // Waits 30000 ms (30 s) so the installer download can start before the
                    // application exits; an interrupt skips the exit without a message.
                    Thread.sleep(30000);
                    System.exit(0);
                } catch (Exception e) {
                }
            }
        }
    }
}

/*
 * Exercises the recipients window: create, edit, duplicate refusal, CSV import through MImportar
 * and its help window, delete refused while a recipient is in a list, and search. Both tests share
 * the Main logged in once in setUp and the database reset there. They therefore use separate
 * number ranges, 555xxxx in one test and 777xxxx in the other, so their rows don't collide.
 */
import MODULES.MAyudaCSV;
import MODULES.MDestinatarios;
import MODULES.MImportar;
import MODULES.Main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.UI.*;

public class DestinatariosTest {

    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        main = startAndLogin("Admin", "admin");
    }

    /**
     * Only fills and saves the form; the caller closes the message, which is either a creation or
     * a duplicate refusal.
     */
    static void crear(MDestinatarios d, String area, String numero, String referencia) {
        click(d, "btnCrear");
        type(d, "fArea", area);
        type(d, "fNumero", numero);
        type(d, "fReferencia", referencia);
        click(d, "btnGuardar");
    }

    /**
     * MImportar picks its file with a native java.awt.FileDialog; it keeps the choice in its field
     * csvFile, which this sets by reflection before pressing MImportar's own Guardar button.
     */
    static void importar(MDestinatarios d, String csv, String... messages) throws Exception {
        // The CSV goes to a temporary UTF-8 file, removed when the JVM exits.
        File f = File.createTempFile("destinatarios", ".csv");
        f.deleteOnExit();
        Files.write(f.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        click(d, "btnImportar");
        MImportar imp = window(MImportar.class);
        edt(() -> {
            try {
                java.lang.reflect.Field field = MImportar.class.getDeclaredField("csvFile");
                field.setAccessible(true);
                field.set(imp, f);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        click(imp, "btnGuardar");
        // The import confirmation is answered first, then each expected message is closed in the
        // order given.
        answer("importar", JOptionPane.YES_OPTION);
        for (String m : messages) {
            closeMessage(m);
        }
        JButton salir = get(imp, "btnSalir");
        // Waits until MImportar enables its Salir button again, polling every 100 ms with no upper
        // bound.
        while (!edt(salir::isEnabled)) {
            sleep(100);
        }
        click(imp, "btnSalir");
        gone(imp);
    }

    static long vivos(String numero) {
        return count("SELECT COUNT(*) FROM destinatarios WHERE numero = ? AND deleted_at IS NULL", numero);
    }

    @Test
    public void destinatariosCreatedEditedAndImported() throws Exception {
        MDestinatarios d = open(main, "mDestinatarios", MDestinatarios.class);
        crear(d, "809", "5550001", "Ana");
        // The creation message joins area and number: "809" and "5550001" show as 8095550001.
        closeMessage("Destinatario creado: 8095550001");
        crear(d, "809", "5550002", "Luis");
        closeMessage("Destinatario creado");
        crear(d, "829", "5550003", "Eva");
        closeMessage("Destinatario creado");
        clickRow(d, "tDestinatarios", "5550002");
        click(d, "btnEditar");
        type(d, "fReferencia", "Luis Gomez");
        click(d, "btnGuardar");
        closeMessage("Destinatario editado");
        assertEquals(1, count("SELECT COUNT(*) FROM destinatarios WHERE numero = '5550002' AND referencia = 'Luis Gomez'"));

        // The help window opened from MImportar shows the format.
        click(d, "btnImportar");
        MImportar imp = window(MImportar.class);
        click(imp, "btnAyuda");
        MAyudaCSV ayuda = window(MAyudaCSV.class);
        // The help text must name the three CSV columns in order.
        assertTrue(text(ayuda, "tbAyuda").contains("area,numero,referencia"));
        click(ayuda, "btnSalir");
        gone(ayuda);
        click(imp, "btnSalir");
        gone(imp);

        // Three lines, all imported; the second has a comma inside its reference, and the next
        // assertion shows "Oficina, Norte" is stored whole as the reference.
        importar(d, "849,5550004,Juan\n849,5550005,Oficina, Norte\n809,5550006,Rosa\n", "Destinatarios importados :3");
        assertEquals(1, count("SELECT COUNT(*) FROM destinatarios WHERE numero = '5550005' AND referencia = 'Oficina, Norte'"));
        // The table reloads after the import and lists the imported rows.
        clickRow(d, "tDestinatarios", "5550006");
        assertEquals("Rosa", text(d, "fReferencia"));
        click(d, "btnSalir");
        gone(d);
    }

    @Test
    public void duplicateBadLineInListAndSearch() throws Exception {
        MDestinatarios d = open(main, "mDestinatarios", MDestinatarios.class);
        crear(d, "809", "7771234", "Primero");
        closeMessage("Destinatario creado");
        crear(d, "809", "7771234", "Repetido");
        // The same area and number are refused, and vivos still finds only one live row.
        closeMessage("Ya existe un destinatario");
        assertEquals(1, vivos("7771234"));
        click(d, "btnCancelar");

        // The second line has no commas: the import stops there and reports it.
        importar(d, "809,7770001,Bien\n8097770002\n809,7770003,Despues\n", "Error en linea 1", "importados :1");
        assertEquals(1, vivos("7770001"));
        // Neither the bad line nor the valid line after it is stored.
        assertEquals(0, vivos("7770002") + vivos("7770003"));

        // A recipient in a distribution list is not deleted; one in no list is.
        long id = (Long) query("SELECT id FROM destinatarios WHERE numero = '7771234'").get(0)[0];
        // Links the recipient to distribution 1 directly so the delete below is refused.
        exec("INSERT INTO relaciones (distribucion, destinatario) VALUES (?, ?)", 1, id);
        clickRow(d, "tDestinatarios", "7771234");
        click(d, "btnBorrar");
        answer("borrar el destinatario", JOptionPane.YES_OPTION);
        closeMessage("asignado a la distribucion");
        assertEquals(1, vivos("7771234"));
        clickRow(d, "tDestinatarios", "7770001");
        click(d, "btnBorrar");
        answer("borrar el destinatario", JOptionPane.YES_OPTION);
        // A recipient in no list is deleted on confirmation, leaving no live row with that number.
        assertEquals(0, vivos("7770001"));

        // "7123" occurs inside "7771234" and in none of the other live numbers, so the search
        // lists exactly one row, whose number the form then shows.
        type(d, "fBuscar", "7123");
        click(d, "btnBuscar");
        assertEquals(1, rows(d, "tDestinatarios"));
        assertEquals("7771234", text(d, "fNumero"));
        click(d, "btnSalir");
        gone(d);
    }
}

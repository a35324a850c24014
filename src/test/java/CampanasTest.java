/*
 * Drives the ads window and the campaigns window through the support.UI helpers against a database
 * reset once in setUp, then checks the stored rows with SQL counts. One logged-in Main from setUp
 * serves every test, and the tests depend on each other: a_ creates "Anuncio Dos", b_ assigns it
 * to "Camp Uno" and soft-deletes "Camp Dos", and c_ relies on both for its duplicate-name count
 * and its in-use refusal.
 */
import MODULES.MAnuncios;
import MODULES.MCampanas;
import MODULES.Main;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static support.UI.*;

/**
 * Name order is required because b_ and c_ use records created by the earlier tests; c_ run alone
 * would find neither "Camp Uno" nor "Anuncio Dos".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CampanasTest {

    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        main = startAndLogin("Admin", "admin");
        // A second list goes straight into the table so the edit in b_ has a list other than
        // "Distribucion Base" to switch to.
        exec("INSERT INTO distribuciones (name, description, created_at, updated_at) VALUES (?, ?, NOW(), NOW())", "Lista Dos", "Segunda lista");
    }

    static void anuncio(MAnuncios d, String name, String message) {
        click(d, "btnCrear");
        type(d, "fName", name);
        type(d, "fDescription", "Desc " + name);
        type(d, "tbMensaje", message);
        click(d, "btnGuardar");
        closeMessage("Anuncio creado");
    }

    /**
     * Only fills and saves the form; the caller closes the resulting message because it differs
     * between a save and each refusal in c_. With a null list neither combo is touched, which is
     * how c_ gets the missing-selection refusal.
     */
    static void campana(MCampanas d, String name, String lista, String anuncio, int tope) {
        click(d, "btnCrear");
        type(d, "fName", name);
        type(d, "fDescription", "Desc " + name);
        if (lista != null) {
            choose(d, "cbxDistribucion", lista);
            choose(d, "cbxAnuncio", anuncio);
        }
        // The spinner value is set directly on the component through edt rather than typed.
        edt(() -> ((JSpinner) get(d, "spTope")).setValue(tope));
        click(d, "btnGuardar");
    }

    static String selected(MCampanas d, String combo) {
        return edt(() -> String.valueOf(((JComboBox<?>) get(d, combo)).getSelectedItem()));
    }

    @Test
    public void a_anunciosCreaEditaBorra() {
        MAnuncios d = open(main, "mAnuncios", MAnuncios.class);
        anuncio(d, "Anuncio Dos", "Hola dos");
        anuncio(d, "Anuncio Tmp", "Hola tmp");
        clickRow(d, "tAnuncios", "Anuncio Tmp");
        click(d, "btnEditar");
        type(d, "tbMensaje", "Mensaje nuevo");
        click(d, "btnGuardar");
        closeMessage("Anuncio editado");
        assertEquals(1, count("SELECT COUNT(*) FROM anuncios WHERE name = ? AND message = ?", "Anuncio Tmp", "Mensaje nuevo"));
        // After a search that finds nothing, a click on the empty table leaves nothing to delete.
        clickRow(d, "tAnuncios", "Anuncio Tmp");
        type(d, "fBuscar", "ninguno");
        click(d, "btnBuscar");
        JTable t = get(d, "tAnuncios");
        // A single synthetic click at (1,1) on the table the search left empty selects no row, so
        // the delete that follows has nothing to act on.
        edt(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
        click(d, "btnBorrar");
        closeMessage("Nada Seleccionado");
        // Cancelar is pressed before the row is selected again for the delete that does go
        // through.
        click(d, "btnCancelar");
        clickRow(d, "tAnuncios", "Anuncio Tmp");
        click(d, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // The delete is soft: the row stays with deleted_at set.
        assertEquals(1, count("SELECT COUNT(*) FROM anuncios WHERE name = ? AND deleted_at IS NOT NULL", "Anuncio Tmp"));
        // The two live ads are "Anuncio Dos" and the "Anuncio Base" that b_ later chooses.
        assertEquals(2, count("SELECT COUNT(*) FROM anuncios WHERE deleted_at IS NULL"));
        click(d, "btnSalir");
        gone(d);
    }

    @Test
    public void b_campanasCreaEditaBorra() {
        MCampanas d = open(main, "mCampanas", MCampanas.class);
        campana(d, "Camp Uno", "Distribucion Base", "Anuncio Base", 10);
        closeMessage("Campaña creada");
        campana(d, "Camp Dos", "Distribucion Base", "Anuncio Base", 5);
        closeMessage("Campaña creada");
        clickRow(d, "tCampanas", "Camp Uno");
        click(d, "btnEditar");
        choose(d, "cbxDistribucion", "Lista Dos");
        choose(d, "cbxAnuncio", "Anuncio Dos");
        edt(() -> ((JSpinner) get(d, "spTope")).setValue(20));
        click(d, "btnGuardar");
        closeMessage("Campaña editada");
        click(d, "btnSalir");
        gone(d);

        // A fresh window is opened so the checks read what was saved and reloaded, not what the
        // old window's controls still held.
        MCampanas e = open(main, "mCampanas", MCampanas.class);
        clickRow(e, "tCampanas", "Camp Uno");
        assertEquals("Lista Dos", selected(e, "cbxDistribucion"));
        assertEquals("Anuncio Dos", selected(e, "cbxAnuncio"));
        assertEquals(20, edt(() -> ((JSpinner) get(e, "spTope")).getValue()));
        // Nothing has been sent for this campaign, so the sent counter reads 0.
        assertEquals("0", text(e, "lEnviados"));
        clickRow(e, "tCampanas", "Camp Dos");
        click(e, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // The soft-deleted "Camp Dos" drops out of the table, leaving only "Camp Uno".
        assertEquals(1, rows(e, "tCampanas"));
        click(e, "btnSalir");
        gone(e);

        assertEquals(1, count("SELECT COUNT(*) FROM campanas c JOIN distribuciones d ON c.distribucion = d.id"
                + " JOIN anuncios a ON c.anuncio = a.id WHERE c.name = ? AND d.name = ? AND a.name = ? AND c.tope = 20"
                + " AND c.deleted_at IS NULL", "Camp Uno", "Lista Dos", "Anuncio Dos"));
        assertEquals(1, count("SELECT COUNT(*) FROM campanas WHERE name = ? AND deleted_at IS NOT NULL", "Camp Dos"));
        // Four log entries mention a campaign: two creations, one edit and one delete.
        assertEquals(4, count("SELECT COUNT(*) FROM logs WHERE description LIKE ?", "%Campaña%"));
    }

    @Test
    public void c_reglas() {
        MCampanas d = open(main, "mCampanas", MCampanas.class);
        campana(d, "Camp Uno", "Distribucion Base", "Anuncio Base", 1);
        // "Camp Uno" is still live from b_, so a second campaign of that name is refused.
        closeMessage("Ya existe una campaña con ese nombre");
        campana(d, "", "Distribucion Base", "Anuncio Base", 1);
        closeMessage("No puede estar vacio");
        campana(d, "Camp Sin Lista", null, null, 1);
        closeMessage("Seleccione la distribucion y el anuncio");
        // The total of 2 includes the soft-deleted "Camp Dos"; none of the three refused saves
        // added a row.
        assertEquals(2, count("SELECT COUNT(*) FROM campanas"));
        click(d, "btnSalir");
        gone(d);

        MAnuncios a = open(main, "mAnuncios", MAnuncios.class);
        clickRow(a, "tAnuncios", "Anuncio Dos");
        click(a, "btnBorrar");
        answer("borrar", JOptionPane.YES_OPTION);
        // "Anuncio Dos" was assigned to "Camp Uno" in b_, so the delete is refused even after it
        // is confirmed, and the count that follows stays 0.
        closeMessage("Anuncio esta asignado a la campaña");
        assertEquals(0, count("SELECT COUNT(*) FROM anuncios WHERE name = ? AND deleted_at IS NOT NULL", "Anuncio Dos"));
        click(a, "btnSalir");
        gone(a);
    }
}

/*
 * Exercises the distribution lists window: creating a list, adding members through MRelacionAdd,
 * removing one member, and the delete refusals for a duplicate name, a list used by a campaign and
 * the base list. setUp resets the database, logs in once for both tests and inserts five
 * recipients, 8095550001 to 8095550005, for MRelacionAdd to offer.
 */
import MODULES.MDistribucion;
import MODULES.MRelacionAdd;
import MODULES.Main;


import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static support.UI.*;

public class DistribucionTest {

    static Main main;

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        main = startAndLogin("Admin", "admin");
        // Stand-in recipients, as MDestinatarios would store them.
        for (int i = 1; i <= 5; i++) {
            exec("INSERT INTO destinatarios (area, numero, referencia, created_at, updated_at) VALUES (?, ?, ?, NOW(), NOW())",
                    "809", "555000" + i, "Cliente " + i);
        }
    }

    /**
     * Only fills and saves; the caller closes the message, which is either a creation or a
     * duplicate refusal.
     */
    static void crear(MDistribucion d, String name) {
        click(d, "btnCrear");
        type(d, "fName", name);
        type(d, "fDescription", "Lista " + name);
        click(d, "btnGuardar");
    }

    static long lista(String name) {
        return count("SELECT COUNT(*) FROM distribuciones WHERE name = ? AND deleted_at IS NULL", name);
    }

    /**
     * Selects, deletes and confirms; the caller checks the resulting message or the live count.
     */
    static void borrar(MDistribucion d, String name) {
        clickRow(d, "tDistribucion", name);
        click(d, "btnBorrar");
        answer("borrar la distribucion", JOptionPane.YES_OPTION);
    }

    @Test
    public void listWithMembersAddedAndRemoved() {
        MDistribucion d = open(main, "mDistribucion", MDistribucion.class);
        crear(d, "Clientes");
        closeMessage("Distribucion creada: Clientes");
        // Selecting "Clientes" first makes it the list the added members go to, which the
        // relaciones count by its id confirms.
        clickRow(d, "tDistribucion", "Clientes");
        long id = (Long) query("SELECT id FROM distribuciones WHERE name = 'Clientes'").get(0)[0];

        click(d, "btnAgregar");
        MRelacionAdd add = window(MRelacionAdd.class);
        JTable pendientes = get(add, "tDestinatarios");
        // Rows 0 to 3 inclusive select four of the five recipients, hence "asignados: 4" and four
        // members.
        edt(() -> pendientes.setRowSelectionInterval(0, 3));
        click(add, "btnGuardar");
        answer("agregar los destinatarios", JOptionPane.YES_OPTION);
        closeMessage("Destinatarios asignados: 4");
        click(add, "btnSalir");
        gone(add);

        assertEquals(4, rows(d, "tMiembros"));
        assertEquals("4", text(d, "lMiembros"));
        assertEquals(4, count("SELECT COUNT(*) FROM relaciones WHERE distribucion = ?", id));

        // Column 2 of the second member row holds the number, used both to select that member and
        // to check below that its relation row is gone.
        String numero = edt(() -> String.valueOf(((JTable) get(d, "tMiembros")).getValueAt(1, 2)));
        clickRow(d, "tMiembros", numero);
        click(d, "btnRemover");
        answer("remover el destinatario", JOptionPane.YES_OPTION);
        assertEquals("3", text(d, "lMiembros"));
        assertEquals(3, count("SELECT COUNT(*) FROM relaciones WHERE distribucion = ?", id));
        // No joined row is left for that number, so the member removed is the one selected and not
        // some other one.
        assertEquals(0, count("SELECT COUNT(*) FROM relaciones r JOIN destinatarios d ON r.destinatario = d.id"
                + " WHERE r.distribucion = ? AND d.numero = ?", id, numero));
        click(d, "btnSalir");
        gone(d);
    }

    @Test
    public void duplicateNameCampaignAndBaseKeepLists() throws Exception {
        MDistribucion d = open(main, "mDistribucion", MDistribucion.class);
        crear(d, "Distribucion Base");
        // "Distribucion Base" already exists, so the name is refused and a single live row
        // remains.
        closeMessage("Ya existe una distribucion con ese nombre");
        assertEquals(1, lista("Distribucion Base"));
        click(d, "btnCancelar");

        crear(d, "Promo");
        closeMessage("Distribucion creada");
        crear(d, "Temporal");
        closeMessage("Distribucion creada");
        long promo = (Long) query("SELECT id FROM distribuciones WHERE name = 'Promo'").get(0)[0];
        // The campaign row is a stand-in for one stored by MCampanas.
        exec("INSERT INTO campanas (name, description, distribucion, anuncio, enviados, tope, created_at, updated_at)"
                + " VALUES (?, ?, ?, ?, 0, 0, NOW(), NOW())", "Verano", "Campana de verano", promo, 1);

        borrar(d, "Promo");
        // The refusal message names the campaign after a line break.
        closeMessage("asignada a la campaña : \nVerano");
        assertEquals(1, lista("Promo"));
        borrar(d, "Distribucion Base");
        closeMessage("Distribucion base no puede ser borrada");
        assertEquals(1, lista("Distribucion Base"));
        borrar(d, "Temporal");
        // "Temporal" is neither in use nor the base list, so it is deleted.
        assertEquals(0, lista("Temporal"));
        click(d, "btnSalir");
        gone(d);
    }
}

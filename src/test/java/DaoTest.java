/*
 * Checks that each DAO's hard delete refuses an entity loaded through a second instance of the
 * same DAO class and leaves no transaction open on its own EntityManager. It also checks that the
 * refusing AnuncioDAO can still create a record afterwards. setUp resets the database, opens and
 * closes the login window, then adds one recipient and links it to distribution 1, so
 * destinatarios and relaciones have a row to load.
 */
import DAO.AnuncioDAO;
import DAO.DestinatarioDAO;
import DAO.DistribucionDAO;
import DAO.PermisoDAO;
import DAO.RelacionDAO;
import DAO.UserDAO;

import ENTITY.Anuncio;

import javax.persistence.EntityManager;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static support.UI.*;

/** The DAOs' hard removes, given a record read through another DAO, which they do not manage. */
public class DaoTest {

    @BeforeClass
    public static void setUp() throws Exception {
        fresh();
        close(start()); // the login window seeds the base records
        exec("INSERT INTO destinatarios (area, numero, referencia) VALUES (?, ?, ?)", "809", "5551111", "uno");
        exec("INSERT INTO relaciones (distribucion, destinatario) SELECT 1, id FROM destinatarios WHERE numero = ?", "5551111");
    }

    /**
     * count is used here for its single numeric result, the lowest id in the table, rather than
     * for a row count.
     */
    static int id(String table) {
        return (int) count("SELECT MIN(id) FROM " + table);
    }

    /**
     * After the expected IllegalArgumentException, the DAO's transaction must be inactive so that
     * later work on the same DAO, such as the create below, does not start inside a transaction
     * left open.
     */
    static void refused(EntityManager em, Runnable remove) {
        assertThrows(IllegalArgumentException.class, remove::run);
        assertFalse(em.getTransaction().isActive());
    }

    @Test
    public void aRecordOfAnotherDaoIsRefusedAndTheDaoGoesOn() {
        AnuncioDAO anuncios = new AnuncioDAO();
        refused(anuncios.getEntity(), () -> anuncios.destroy(new AnuncioDAO().getAnuncio(id("anuncios"))));
        Anuncio a = new Anuncio();
        a.setName("Despues");
        a.setDescription("d");
        a.setMessage("m");
        // A successful create on the same AnuncioDAO right after the refusal shows that the
        // refusal did not break that DAO.
        anuncios.create(a);
        assertEquals(1, count("SELECT COUNT(*) FROM anuncios WHERE name = ?", "Despues"));

        PermisoDAO permisos = new PermisoDAO();
        refused(permisos.getEntity(), () -> permisos.destroy(new PermisoDAO().getPermiso(id("permisos"))));
        UserDAO users = new UserDAO();
        refused(users.getEntity(), () -> users.destroy(new UserDAO().getUser(id("users"))));
        DestinatarioDAO destinatarios = new DestinatarioDAO();
        refused(destinatarios.getEntity(), () -> destinatarios.destroy(new DestinatarioDAO().getDestinatario(id("destinatarios"))));
        DistribucionDAO distribuciones = new DistribucionDAO();
        refused(distribuciones.getEntity(), () -> distribuciones.destroy(new DistribucionDAO().getDistribucion(id("distribuciones"))));
        RelacionDAO relaciones = new RelacionDAO();
        refused(relaciones.getEntity(), () -> relaciones.delete(new RelacionDAO().getRelacion(id("relaciones"))));
        // The row counts of the five tables are added into one number; a remove that went through
        // would bring it below 5.
        assertEquals(5, count("SELECT (SELECT COUNT(*) FROM permisos) + (SELECT COUNT(*) FROM users)"
                + " + (SELECT COUNT(*) FROM destinatarios) + (SELECT COUNT(*) FROM distribuciones) + (SELECT COUNT(*) FROM relaciones)"));
    }
}

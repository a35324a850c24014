/*
 * Looks up the activation state of a license string through JPA. Each instance opens its own
 * EntityManager from FactoryNemesis in the constructor, and the caller closes it through
 * getEntity().
 */
package SECURITY;

import UTILS.FactoryNemesis;

import javax.persistence.EntityManager;

public class SerialDAO {

    public EntityManager getEntity() {
        return em;
    }
    private final EntityManager em;

    public SerialDAO() {
        em = FactoryNemesis.getEntity().createEntityManager();
    }

    // WILL RETURN ACTIVE IF NO STATE FOUND
    public boolean isActive(String x) {
        FMTSerial dato;
        try {
            // Runs the named query FMTSerial.getEstado with the licencia parameter, limited to one
            // row. Any exception, including no matching row or a database error, makes the method
            // return true.
            dato = (FMTSerial) em.createNamedQuery("FMTSerial.getEstado").setParameter("licencia", x).setMaxResults(1).getSingleResult();
        } catch (Exception e) {
            System.err.println("SerialDAO ::" + e);
            return true;
        }
        return dato.isEstado();
    }
}

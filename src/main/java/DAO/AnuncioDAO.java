/*
 * Reads and writes Anuncio rows through JPA named queries and a single EntityManager that each
 * instance opens for its whole life. Every write sets timestamps and runs in its own transaction
 * that is rolled back on failure. Only destroy rethrows; the other writes print the error and
 * return normally. update and delete clear the persistence context, so any Anuncio read before
 * them must be read again before it is passed to destroy.
 */
package DAO;

import ENTITY.Anuncio;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class AnuncioDAO {
        /**
         * Lets callers close the EntityManager once they are done, because the DAO never closes
         * it.
         */
        public EntityManager getEntity(){
            return em;
        }
        
	/**
	 * Created when the DAO is constructed from the shared FactoryVariks factory. EntityManager is
	 * not thread-safe, so one instance should stay on one thread.
	 */
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Anuncio x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    // The exception is only printed, so a caller of create cannot tell that the
                    // insert failed.
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(Anuncio x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // flush writes the merged state before clear throws away the persistence
                    // context. Clearing first would drop the change, and clearing at all detaches
                    // every entity this DAO loaded earlier.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void destroy(Anuncio x){
		try{
                    // remove needs an entity managed by this EntityManager, such as one just read
                    // through this DAO. On failure the transaction is rolled back and the
                    // exception reaches the caller.
                    em.getTransaction().begin();
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}
        public void delete(Anuncio x){
		try{
                    // Soft delete: the row stays and only deleted_at is set and merged, whereas
                    // destroy removes the row.
                    x.setDeleted_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
        }
	public List<Anuncio> getAll(){
		List<Anuncio> lista = em.createNamedQuery("Anuncio.all").getResultList();                
		return lista;
	}
        public Anuncio getAnuncio(int id){
		// getSingleResult throws NoResultException when no id matches, and nothing here catches
		// it.
		Anuncio datos = (Anuncio) em.createNamedQuery("Anuncio.byId").setParameter("id", id).getSingleResult();
		return datos;
	}      
	public Anuncio getAnuncio(String x){
		Anuncio datos = (Anuncio) em.createNamedQuery("Anuncio.byName").setParameter("name", x).getSingleResult();
		return datos;
	}
        public List<Anuncio> buscar(String buscar) {
            // The term is wrapped for a LIKE partial match in name, description and message, so
            // "promo" becomes "%promo%". A null term becomes "%null%".
            List<Anuncio> lista = em.createNamedQuery("Anuncio.buscar")
                                        .setParameter("name", "%" + buscar + "%")                        
                                        .setParameter("description", "%" + buscar + "%") 
                                        .setParameter("message", "%" + buscar + "%")                                                 
                                        .getResultList();
            return lista;
        }
        public boolean existe(String name) {
            Anuncio z;
            try { 
                // setMaxResults(1) stops duplicate names from raising NonUniqueResultException.
                // When nothing matches, NoResultException lands in the catch and the method
                // returns false.
                z= (Anuncio) em.createNamedQuery("Anuncio.byName")
                                .setParameter("name", name)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
	}
        public boolean existe(String name, long id) {
            Anuncio z;
            try { 
                z= (Anuncio) em.createNamedQuery("Anuncio.current")
                                .setParameter("name", name)
                                .setParameter("id", id)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
        }  
       public void setDefault(){
		Anuncio x = new Anuncio();
		x.setName("Anuncio Base");
		x.setDescription("Anuncio SMS Base");
                x.setMessage("Mensaje para los destinatarios");
		// Saved through create, so it gets timestamps and a failure is only printed.
		create(x);
	}
}

/*
 * Stores and looks up Destinatario rows through one EntityManager per instance. Writes stamp
 * timestamps, run one transaction each and roll back on error, and only destroy lets the exception
 * escape. Destinatarios are identified either by id or by the pair of area and numero. The two
 * existe overloads test that pair and return false when the query fails for any reason.
 */
package DAO;

import ENTITY.Destinatario;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class DestinatarioDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	/**
	 * Opened once per instance from the shared FactoryVariks factory and shared by every method
	 * here. It is not thread-safe.
	 */
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Destinatario x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    // Printing instead of rethrowing means a failed insert leaves the caller
                    // unaware.
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(Destinatario x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // Flushing must come before clear, or the merged changes would be discarded.
                    // The clear also detaches entities read earlier through this DAO, so they must
                    // be re-read before destroy.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void destroy(Destinatario x){
		try{
                    // x must be managed by this DAO's EntityManager. A failure is rolled back and
                    // propagates.
                    em.getTransaction().begin();
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}    
        public void delete(Destinatario x){
		try{
                    // Soft delete marks deleted_at and keeps the row, unlike destroy.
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
	public List<Destinatario> getAll(){
		List<Destinatario> lista = em.createNamedQuery("Destinatario.all").getResultList();                
		return lista;
	}
        public Destinatario getDestinatario(int id){
		// getSingleResult throws NoResultException when no row has this id.
		Destinatario datos = (Destinatario) em.createNamedQuery("Destinatario.byId").setParameter("id", id).getSingleResult();
		return datos;
	}
	public Destinatario getDestinatario(String area, String numero){
		// Both area and numero must match. With no match the NoResultException reaches the caller,
		// unlike existe.
		Destinatario datos = (Destinatario) em.createNamedQuery("Destinatario.byNumber")
                                                    .setParameter("area", area)
                                                    .setParameter("numero", numero)   
                                                    .getSingleResult();
		return datos;
	}        
        public List<Destinatario> buscar(String buscar) {
            // The same wrapped term is tried against area, numero and referencia, so "809" finds
            // any record that holds it in one of the three fields.
            List<Destinatario> lista = em.createNamedQuery("Destinatario.buscar")
                                        .setParameter("area", "%" + buscar + "%")                        
                                        .setParameter("numero", "%" + buscar + "%") 
                                        .setParameter("referencia", "%" + buscar + "%")                                                 
                                        .getResultList();
            return lista;
        }
        public boolean existe(String area, String numero) {
            Destinatario z;
            try { 
                // setMaxResults(1) tolerates duplicate pairs. No match or any other error is
                // caught and gives false.
                z= (Destinatario) em.createNamedQuery("Destinatario.byNumber")
                                .setParameter("area", area)
                                .setParameter("numero", numero)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
	}
        public boolean existe(String area, String numero, long id) {
            Destinatario z;
            try { 
                // Same pattern as the two-argument existe, with the id passed as a further
                // parameter of the Destinatario.current query.
                z= (Destinatario) em.createNamedQuery("Destinatario.current")
                                .setParameter("area", area)
                                .setParameter("numero", numero)
                                .setParameter("id", id)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
        }  
}

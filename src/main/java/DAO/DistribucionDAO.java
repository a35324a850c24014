/*
 * Handles persistence for Distribucion lists with a per-instance EntityManager and named queries.
 * create, update and delete set timestamps and run one transaction each, rolling back on failure,
 * but print the error instead of rethrowing it. destroy rolls back and rethrows. update and delete
 * flush and then clear the context, detaching previously loaded entities. setDefault seeds one
 * base list through create.
 */
package DAO;

import ENTITY.Distribucion;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class DistribucionDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	/**
	 * Each DAO owns its own EntityManager from the shared FactoryVariks factory and keeps it open
	 * until a caller closes it through getEntity.
	 */
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Distribucion x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    // Failure is swallowed after the rollback, so callers see no error.
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(Distribucion x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // Flush before clear keeps the merge from being lost. After the clear, an
                    // entity read earlier must be fetched again before destroy.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void destroy(Distribucion x){
		try{
                    em.getTransaction().begin();
                    // x must be managed here. A failure is rolled back and reaches the caller.
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}
        public void delete(Distribucion x){
		try{
                    // Soft delete: only deleted_at changes; the row is kept.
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
	public List<Distribucion> getAll(){
		List<Distribucion> lista = em.createNamedQuery("Distribucion.all").getResultList();                
		return lista;
	}
        public Distribucion getDistribucion(int id){
		// getSingleResult throws NoResultException if no row has this id.
		Distribucion datos = (Distribucion) em.createNamedQuery("Distribucion.byId").setParameter("id", id).getSingleResult();
		return datos;
	}      
	public Distribucion getDistribucion(String x){
		Distribucion datos = (Distribucion) em.createNamedQuery("Distribucion.byName").setParameter("name", x).getSingleResult();
		return datos;
	}
        public List<Distribucion> buscar(String buscar) {
            // The search term matches name or description as a substring, so "base" becomes
            // "%base%".
            List<Distribucion> lista = em.createNamedQuery("Distribucion.buscar")
                                        .setParameter("name", "%" + buscar + "%")                        
                                        .setParameter("description", "%" + buscar + "%") 
                                        .getResultList();
            return lista;
        }
        public boolean existe(String name) {
            Distribucion z;
            try { 
                // Duplicates are tolerated by setMaxResults(1). Any exception, including no match,
                // yields false.
                z= (Distribucion) em.createNamedQuery("Distribucion.byName")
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
            Distribucion z;
            try { 
                // The id goes to the Distribucion.current query together with the name, and
                // failure again means false.
                z= (Distribucion) em.createNamedQuery("Distribucion.current")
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
		Distribucion x = new Distribucion();
		x.setName("Distribucion Base");
		x.setDescription("Lista Distribucion Base");
		// create prints rather than throws on failure, so a seeding error goes unnoticed by the
		// caller.
		create(x);
	}
}

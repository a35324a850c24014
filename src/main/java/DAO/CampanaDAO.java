/*
 * Wraps one EntityManager per instance to write and read Campana rows. create and update stamp the
 * timestamps and run each change in its own transaction, and delete marks the row rather than
 * removing it. The other methods only run named queries. A failed write is rolled back and printed
 * and never rethrown, so the caller sees no error. The lookups by anuncio, distribucion and name
 * turn any query failure into null or false, while getCampana(int) lets the exception through.
 */
package DAO;

import ENTITY.Anuncio;
import ENTITY.Campana;
import ENTITY.Distribucion;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Data access for Campana, each instance with its own EntityManager.
 */
public class CampanaDAO {
        /**
         * Hands out the DAO's own EntityManager, so a caller that works with it shares the
         * persistence context and transaction these methods use.
         */
        public EntityManager getEntity(){
            return em;
        }
        
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	/**
	 * x must be a new object: persist makes it managed, and after the insert the
	 * database-generated id is set on x.
	 */
	public void create(Campana x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(Campana x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // flush writes the merge inside the open transaction. clear then detaches
                    // every entity this DAO loaded, so later queries reload rows from the database
                    // instead of returning cached copies.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
        public void delete(Campana x){
		try{
                    // Soft delete: the row stays with deleted_at set.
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
	public List<Campana> getAll(){
		List<Campana> lista = em.createNamedQuery("Campana.all").getResultList();                
		return lista;
	}
        public Campana getCampana(int id){
		// getSingleResult throws NoResultException when no row matches the id, so unlike the two
		// overloads below this one gives the caller an exception, not null.
		Campana datos = (Campana) em.createNamedQuery("Campana.byId").setParameter("id", id).getSingleResult();
		return datos;
	}
        /**
         * The first live campaign that uses the anuncio, or null when none does.
         */
        public Campana getCampana(Anuncio x){
            try{
		// setMaxResults(1) keeps getSingleResult from failing when several campaigns match, and
		// the catch turns the no-row case into null.
		return (Campana) em.createNamedQuery("Campana.byAnuncio")
                                            .setParameter("anuncio", x)
                                            .setMaxResults(1)
                                            .getSingleResult();
            } 
            catch(Exception e){
                return null;
            }
	}
        /**
         * The first live campaign that uses the list, or null when none does.
         */
        public Campana getCampana(Distribucion x){
            try{
		return (Campana) em.createNamedQuery("Campana.byDistribucion")
                                            .setParameter("distribucion", x)
                                            .setMaxResults(1)
                                            .getSingleResult();
            } 
            catch(Exception e){
                return null;
            }
	}
        public List<Campana> buscar(String buscar) {
            // The one term is wrapped in % on both sides for both parameters. For example, "promo"
            // becomes "%promo%" and matches any row whose name or description contains it. An
            // empty term gives "%%", which matches every non-null value.
            List<Campana> lista = em.createNamedQuery("Campana.buscar")
                                        .setParameter("name", "%" + buscar + "%")                        
                                        .setParameter("description", "%" + buscar + "%") 
                                        .getResultList();
            return lista;
        }
        public boolean existe(String name) {
            Campana z;
            try { 
                // True only when the query returns a row. NoResultException, or any other failure,
                // leaves z null and gives false.
                z= (Campana) em.createNamedQuery("Campana.byName")
                                .setParameter("name", name)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                z = null;
            }
            return z != null;
	}
        public boolean existe(String name, long id) {
            Campana z;
            try { 
                // Same pattern as above, with id passed to Campana.current as a second parameter.
                z= (Campana) em.createNamedQuery("Campana.current")
                                .setParameter("name", name)
                                .setParameter("id", id)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                z = null;
            }
            return z != null;
        }  
}

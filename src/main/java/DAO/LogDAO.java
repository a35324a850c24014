/*
 * Appends and reads audit Log rows through one EntityManager per instance. There is no update or
 * delete here, so entries are only ever added through create.
 */
package DAO;

import ENTITY.Log;

import UTILS.FactoryVariks;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Data access for Log, each instance with its own EntityManager.
 */
public class LogDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Log x){
		try{
                    // Tools.createLog sets the stamps before calling this.
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public List<Log> getAll(){
		List<Log> lista = em.createNamedQuery("Log.all").getResultList();                
		return lista;
	}
        public Log getLog(int id){
		// Throws NoResultException when no live log has the id.
		Log datos = (Log) em.createNamedQuery("Log.byId").setParameter("id", id).getSingleResult();
		return datos;
	}
        public List<Log> buscar(String buscar) {
            // One term, wrapped in % on both sides, is matched against description, the user's
            // username and terminal. For example, "caja" finds any entry where one of the three
            // contains caja.
            List<Log> lista = em.createNamedQuery("Log.buscar")
                                        .setParameter("description", "%" + buscar + "%")                        
                                        .setParameter("username", "%" + buscar + "%") 
                                        .setParameter("terminal", "%" + buscar + "%") 
                                        .getResultList();
            return lista;
        }
}

/*
 * Manages Relacion rows that link a Distribucion to a Destinatario, through one EntityManager per
 * instance. create builds and persists a new link, and delete removes one outright, rolling back
 * and rethrowing on failure. The lookups return the links of a distribution, or the first link of
 * a distribution or of a destinatario. getPendientes collects the destinatario ids already linked
 * to a distribution from getRelaciones and passes them to the Destinatario.pendientes query.
 */
package DAO;

import ENTITY.Destinatario;
import ENTITY.Distribucion;
import ENTITY.Relacion;

import UTILS.FactoryVariks;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

public class RelacionDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Distribucion x, Destinatario y){
		try{
                    // Unlike the other DAOs' create, no timestamps are set. A failure is rolled
                    // back and only printed.
                    Relacion r = new Relacion();
                    r.setDistribucion(x);
                    r.setDestinatario(y);
                    em.getTransaction().begin();
                    em.persist(r);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);			
		}
	}
	public void delete(Relacion x){
		try{
                    // Hard remove. x must be managed by this EntityManager; a failure is rolled
                    // back and rethrown.
                    em.getTransaction().begin();
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}
        
        public Relacion getRelacion(int id){
		Relacion datos = (Relacion) em.createNamedQuery("Relacion.byId").setParameter("id", id).getSingleResult();
		return datos;
	} 
        public  List<Relacion> getRelaciones(Distribucion x){
		List<Relacion> lista = em.createNamedQuery("Relacion.getByDistribucion")
                                            .setParameter("distribucion", x)
                                            .getResultList();
                return lista;
	}
        public Relacion getRelacion(Distribucion x){
		// Only the first link is returned. With no link, NoResultException reaches the caller,
		// unlike getRelacion(Destinatario).
		Relacion dato= (Relacion) em.createNamedQuery("Relacion.getByDistribucion")
                                            .setParameter("distribucion", x)
                                            .setMaxResults(1)
                                            .getSingleResult();
                return dato;
	}
        public Relacion getRelacion(Destinatario x){
            try{
		Relacion dato= (Relacion) em.createNamedQuery("Relacion.getByDestinatario")
                                            .setParameter("destinatario", x)
                                            .setMaxResults(1)
                                            .getSingleResult();
                return dato;
            } 
            catch(Exception e){
                // Any failure, including no link, becomes null, so callers must check for it.
                return null;
            }
	}
        public List<Relacion> getAsignados(Distribucion x){
		List<Relacion> lista = em.createNamedQuery("Relacion.getAsignados")
                                            .setParameter("distribucion", x)                                            
                                            .getResultList();
                return lista;
	}
        public List<Destinatario> getPendientes(Distribucion x){
		
                // Example: if x links to destinatarios 3 and 7, asignados becomes [3, 7] and both
                // are passed in the IN list.
                List<Relacion> relaciones = getRelaciones(x);
                List<Long> asignados = new ArrayList<>();
                if(relaciones.size() > 0){
                    for (Relacion r : relaciones){ 
                        asignados.add(r.getDestinatario().getId());
                    }
                }
                // the IN list must not be empty, so a placeholder id is used
                else asignados.add((long) 0);
                
                // The placeholder 0 serves only if no Destinatario has id 0.
                List<Destinatario> lista = em.createNamedQuery("Destinatario.pendientes")
                                                .setParameter("asignados", asignados)
                                                .getResultList();
                return lista;
	}
}

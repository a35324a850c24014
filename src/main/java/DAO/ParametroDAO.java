/*
 * Stores Parametro settings through a per-instance EntityManager, with create and update that
 * stamp timestamps, roll back on failure and only print the error. It has no delete. getParametros
 * expects the table to hold exactly one row, and setDefaults creates that row.
 */
package DAO;

import ENTITY.Parametro;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class ParametroDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Parametro x){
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
	public void update(Parametro x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public List<Parametro> getAll(){
		List<Parametro> lista = em.createNamedQuery("Parametro.all").getResultList();                
		return lista;
	}
        public Parametro getParametros(){
		// Reuses the all query with getSingleResult, so an empty table throws NoResultException
		// and a second row throws NonUniqueResultException.
		Parametro x = (Parametro) em.createNamedQuery("Parametro.all").getSingleResult();
		return x;
	}       
	public void setDefaults(){
		Parametro x = new Parametro();							
		x.setEmail1("email1@youremail.com");
		x.setEmail2("email2@youremail.com");
		x.setMovil1("5557776666");
		x.setMovil2("4443332222");
		x.setOrigin("8091234567");
		x.setPort("None");
		x.setPortName("PORT_NAME");
		x.setPortSpeed("None");              
		// Should run only on an empty table, since a second row breaks getParametros.
		create(x);
	}
}

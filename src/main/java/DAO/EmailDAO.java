/*
 * Reads and writes the SMTP settings row through one EntityManager per instance. It stamps the
 * timestamps on create and update, and it rolls back and prints any write failure without
 * rethrowing it.
 */
package DAO;

import ENTITY.Email;

import UTILS.FactoryVariks;

import java.util.Date;

import javax.persistence.EntityManager;

/**
 * Data access for the one Email row, the SMTP settings of the report.
 */
public class EmailDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Email x){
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
	public void update(Email x){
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
        public Email getEmail(){
		// Exactly one row must exist, as with ParametroDAO.getParametros.
		Email x = (Email) em.createNamedQuery("Email.all").getSingleResult();
		return x;
	}
	/**
	 * Builds the default settings (host localhost, port 25, SSL and SMTP authentication off) and
	 * saves them through create. Call it only when no live row exists, since a second row makes
	 * getEmail throw NonUniqueResultException.
	 */
	public void setDefault(){
		Email x = new Email();
		x.seteHost("localhost");
		x.setePort(25);
		x.seteUser("reportes@empresa.example");
		x.setePassword("PASSGOESHERE");
		x.setEssl(false);
		x.setSmtpauth(false);
		create(x);
	}
}

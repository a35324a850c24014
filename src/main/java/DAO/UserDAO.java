/*
 * Persists and queries User accounts through one EntityManager per instance. Each write sets
 * timestamps and runs in its own transaction that is rolled back on failure, and only destroy
 * rethrows. Lookups go by id, by username or by a search term. Both existe overloads and
 * gotPermisos reduce any query failure to false. setDefault reads the Permiso with id 1 through a
 * separate PermisoDAO, so PermisoDAO.setDefaultPermiso must run first.
 */
package DAO;

import ENTITY.Permiso;
import ENTITY.User;

import SECURITY.Password;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class UserDAO {
        public EntityManager getEntity(){
            return em;
        }
        
	/**
	 * Opened at construction from the shared FactoryVariks factory. It is not thread-safe and is
	 * closed only by a caller through getEntity.
	 */
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(User x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    // The error is printed after the rollback instead of being rethrown, so a
                    // duplicate or invalid user is not reported to the caller.
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(User x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // flush must precede clear or the merged changes are lost. Clearing detaches
                    // users loaded earlier, so they must be reloaded before destroy.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void destroy(User x){
		try{
                    // x must be managed by this EntityManager. A failure is rolled back and
                    // rethrown.
                    em.getTransaction().begin();
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}
        public void delete(User x){
		try{
                    // Soft delete: the account row remains with deleted_at set.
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
	public List<User> getAll(){
		List<User> lista = em.createNamedQuery("User.all").getResultList();                
		return lista;
	}        
        public User getUser(int id){
		User datos = (User) em.createNamedQuery("User.byId").setParameter("id", id).getSingleResult();
		return datos;
	}
	public User getUser(String x){
		// The argument binds to the username parameter. NoResultException propagates when the name
		// is unknown.
		User datos = (User) em.createNamedQuery("User.byName").setParameter("username", x).getSingleResult();
		return datos;
	}
        public List<User> buscar(String buscar) {
            // Substring match on name or username, so "adm" becomes "%adm%".
            List<User> lista = em.createNamedQuery("User.buscar")
                                        .setParameter("name", "%" + buscar + "%")                        
                                        .setParameter("username", "%" + buscar + "%") 
                                        .getResultList();
            return lista;
        }
        public boolean existe(String username) {
            User z;
            try { 
                // setMaxResults(1) tolerates duplicate usernames. No match or any other error
                // gives false.
                z= (User) em.createNamedQuery("User.byName")
                                .setParameter("username", username)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
	}
        public boolean existe(String username, long id) {
            User z;
            try { 
                z= (User) em.createNamedQuery("User.current")
                                .setParameter("username", username)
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
		User x = new User();
                PermisoDAO permisos = new PermisoDAO(); 
                // If no Permiso has id 1, NoResultException escapes here before any user is
                // created.
                Permiso y = permisos.getPermiso(1); //Sysadmin
                // Closing the helper's EntityManager leaves y detached. The user is then persisted
                // by this DAO's own EntityManager.
                permisos.getEntity().close();
                x.setName("Administrador Sistema");
                x.setEmail("info@empresa.example");
		x.setUsername("Admin");
                x.setPermisos(y);
                // The stored password is the result of Password.getHash, not the plain text.
                x.setPassword(Password.getHash("admin"));
		create(x);
	}
       public boolean gotPermisos(Permiso x){ 		
            User z;
            try { 
                // x.getId() runs inside the try, so a null x is caught and yields false, as do no
                // match and any query error.
                z= (User) em.createNamedQuery("User.getPermisos")
                                .setParameter("id", x.getId())
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
        }
}

/*
 * Persists and queries Permiso records, each a name plus a set of boolean access flags, through
 * one EntityManager per instance. Writes set timestamps and use one transaction per call. On error
 * they roll back, and only destroy rethrows. update and delete flush then clear the context, so
 * entities loaded earlier become detached. setDefaultPermiso seeds a record with every flag on,
 * which UserDAO.setDefault later loads by id 1.
 */
package DAO;

import ENTITY.Permiso;

import UTILS.FactoryVariks;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class PermisoDAO {
    
        public EntityManager getEntity(){
            return em;
        }
        
	/**
	 * Opened at construction from the shared FactoryVariks factory. Callers close it through
	 * getEntity, as UserDAO.setDefault does.
	 */
	private final EntityManager em = FactoryVariks.getEntity().createEntityManager();
	
	public void create(Permiso x){
		try{
                    x.setCreated_at(new Date());
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.persist(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    // After the rollback the error is only printed, so create returns normally
                    // even when nothing was saved.
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void update(Permiso x){
		try{
                    x.setUpdated_at(new Date());
                    em.getTransaction().begin();
                    em.merge(x);
                    // Flushing before clear writes the merge. Clearing detaches every Permiso read
                    // earlier, which must then be reloaded before destroy.
                    em.flush();em.clear();
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
			
		}
	}
	public void destroy(Permiso x){
		try{
                    em.getTransaction().begin();
                    // x must be managed by this EntityManager. A failure is rolled back and
                    // rethrown.
                    em.remove(x);
                    em.getTransaction().commit();
		}catch(Exception e){
                    em.getTransaction().rollback();
                    System.out.println(e);
                    throw e;
			
		}
	}
        public void delete(Permiso x){
		try{
                    // Soft delete: deleted_at is set and merged, and the row stays.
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
	public List<Permiso> getAll(){
		List<Permiso> lista = em.createNamedQuery("Permiso.all").getResultList();                
		return lista;
	}
        public Permiso getPermiso(int id){
		// NoResultException propagates if no row has this id. UserDAO.setDefault depends on this
		// lookup with id 1.
		Permiso datos = (Permiso) em.createNamedQuery("Permiso.byId").setParameter("id", id).getSingleResult();
		return datos;
	}
	public Permiso getPermiso(String x){
		Permiso datos = (Permiso) em.createNamedQuery("Permiso.byName").setParameter("name", x).getSingleResult();
		return datos;
	}
        public List<Permiso> buscar(String buscar) {
            List<Permiso> lista = em.createNamedQuery("Permiso.buscar")
                                        .setParameter("name", "%" + buscar + "%")                        
                                        .getResultList();
            return lista;
        }
        public boolean existe(String name) {
            Permiso z;
            try { 
                // setMaxResults(1) avoids NonUniqueResultException on duplicate names. No match
                // ends in the catch and returns false.
                z= (Permiso) em.createNamedQuery("Permiso.byName")
                                .setParameter("name", name)
                                .setMaxResults(1).getSingleResult();
            }
            catch (Exception e) {
                System.err.println(e);
                z = null;
            }
            return z != null;
	}
        public boolean existe(String name, int id) {
            Permiso z;
            try { 
                // Unlike the long ids in the other DAOs, this overload takes an int id for the
                // Permiso.current query.
                z= (Permiso) em.createNamedQuery("Permiso.current")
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
        /**
         * Must run before UserDAO.setDefault, which reads the Permiso with id 1 and fails if it is
         * absent.
         */
        public void setDefaultPermiso(){
		Permiso x = new Permiso();
		x.setName("SysAdmin");
                x.setSysadmin(true);
		x.setPermisos(true);
		x.setSerial(true);
                x.setDb(true);
                x.setParametros(true);
                x.setUsuarios(true);  
                x.setLogs(true);     
                x.setAnuncios(true);
                x.setDestinatarios(true);
                x.setDistribucion(true);
                x.setCampanas(true);
                x.setEnviar(true);
                x.setCrear(true);
                x.setEditar(true);
                x.setBorrar(true);
                x.setImportar(true);
                x.setAgregar(true);
                x.setRemover(true);
                
		// A failed create is only printed, so a missing seed shows up later as NoResultException
		// in UserDAO.setDefault.
		create(x);
	}
        
}

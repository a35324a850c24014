/*
 * Creates the JPA EntityManagerFactory for "NemesisPU" once, when the class first loads, using the
 * properties from FMTdb.getPropertyMap. If creation throws anything, getEntity returns null for as
 * long as the class stays loaded.
 */
package UTILS;

import SECURITY.FMTdb;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class FactoryNemesis {

    private static final EntityManagerFactory emf = createEntity();
    
    private static EntityManagerFactory createEntity(){
        
        try {
            return Persistence.createEntityManagerFactory("NemesisPU", FMTdb.getPropertyMap());
        } catch (Throwable e) {
            System.err.println("Error en FactoryNemesis.createEntity");
            return null;
        }
               
    }

    public static EntityManagerFactory getEntity() {
        return emf;
    }

}

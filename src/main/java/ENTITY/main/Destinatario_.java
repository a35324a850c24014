/*
 * Static JPA metamodel for Destinatario, filled by the persistence provider at startup for typed
 * Criteria queries. Each field name must match an attribute name of the entity exactly.
 */
package ENTITY.main;

import ENTITY.Destinatario;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Destinatario.class)
public class Destinatario_ { 

    public static volatile SingularAttribute<Destinatario, String> area;
    public static volatile SingularAttribute<Destinatario, String> numero;
    public static volatile SingularAttribute<Destinatario, Date> updated_at;
    public static volatile SingularAttribute<Destinatario, Date> created_at;
    public static volatile SingularAttribute<Destinatario, Long> id;
    public static volatile SingularAttribute<Destinatario, Date> deleted_at;
    public static volatile SingularAttribute<Destinatario, String> referencia;

}

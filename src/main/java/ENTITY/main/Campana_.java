/*
 * Static JPA metamodel for Campana. The persistence provider sets its fields at startup so
 * Criteria queries can refer to attributes through typed constants, and each field is null until
 * then.
 */
package ENTITY.main;

import ENTITY.Anuncio;
import ENTITY.Campana;
import ENTITY.Distribucion;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Campana.class)
public class Campana_ { 

    public static volatile SingularAttribute<Campana, Date> updated_at;
    public static volatile SingularAttribute<Campana, Distribucion> distribucion;
    public static volatile SingularAttribute<Campana, Anuncio> anuncio;
    /**
     * The entity's primitive int columns appear as Integer here, because metamodel attribute types
     * take boxed classes.
     */
    public static volatile SingularAttribute<Campana, Integer> enviados;
    public static volatile SingularAttribute<Campana, Integer> tope;
    public static volatile SingularAttribute<Campana, String> name;
    public static volatile SingularAttribute<Campana, String> description;
    public static volatile SingularAttribute<Campana, Date> created_at;
    public static volatile SingularAttribute<Campana, Long> id;
    public static volatile SingularAttribute<Campana, Date> deleted_at;

}

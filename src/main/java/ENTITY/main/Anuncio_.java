/*
 * Static JPA metamodel for Anuncio. The persistence provider fills these static attributes when
 * the persistence unit starts, and Criteria queries use them to name fields with checked types
 * instead of strings.
 */
package ENTITY.main;

import ENTITY.Anuncio;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Anuncio.class)
public class Anuncio_ { 

    public static volatile SingularAttribute<Anuncio, Date> updated_at;
    public static volatile SingularAttribute<Anuncio, String> name;
    public static volatile SingularAttribute<Anuncio, String> description;
    public static volatile SingularAttribute<Anuncio, Date> created_at;
    public static volatile SingularAttribute<Anuncio, Long> id;
    public static volatile SingularAttribute<Anuncio, String> message;
    public static volatile SingularAttribute<Anuncio, Date> deleted_at;

}

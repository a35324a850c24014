/*
 * Static JPA metamodel for Log, set by the persistence provider at startup for use in Criteria
 * queries.
 */
package ENTITY.main;

import ENTITY.Log;
import ENTITY.User;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Log.class)
public class Log_ { 

    public static volatile SingularAttribute<Log, Date> updated_at;
    public static volatile SingularAttribute<Log, String> description;
    public static volatile SingularAttribute<Log, Date> created_at;
    public static volatile SingularAttribute<Log, Long> id;
    public static volatile SingularAttribute<Log, String> terminal;
    /**
     * A single-valued link to User, so a Criteria query can join from a Log to its user through
     * this handle.
     */
    public static volatile SingularAttribute<Log, User> user;
    public static volatile SingularAttribute<Log, Date> deleted_at;

}

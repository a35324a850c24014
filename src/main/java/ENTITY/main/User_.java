/*
 * Static JPA metamodel for User, filled by the persistence provider at startup so Criteria queries
 * can refer to its attributes through typed constants.
 */
package ENTITY.main;

import ENTITY.Permiso;
import ENTITY.User;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(User.class)
public class User_ { 

    public static volatile SingularAttribute<User, String> password;
    public static volatile SingularAttribute<User, Date> updated_at;
    public static volatile SingularAttribute<User, String> name;
    public static volatile SingularAttribute<User, Date> created_at;
    public static volatile SingularAttribute<User, Long> id;
    /**
     * permisos is a single Permiso link, so each user has at most one permission set, which a
     * query reaches through a join.
     */
    public static volatile SingularAttribute<User, Permiso> permisos;
    public static volatile SingularAttribute<User, Date> deleted_at;
    public static volatile SingularAttribute<User, String> email;
    public static volatile SingularAttribute<User, String> username;

}

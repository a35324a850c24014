/*
 * Static JPA metamodel for User, with typed handles for its account attributes and for permisos, a
 * single reference to a Permiso entity.
 */
package ENTITY;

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
	 * Because permisos is single-valued, a query can read a flag directly, e.g.
	 * root.get(User_.permisos).get(Permiso_.sysadmin).
	 */
	public static volatile SingularAttribute<User, Permiso> permisos;
	public static volatile SingularAttribute<User, Date> deleted_at;
	public static volatile SingularAttribute<User, String> email;
	public static volatile SingularAttribute<User, String> username;

}

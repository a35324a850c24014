/*
 * Static JPA metamodel for Log; besides text and timestamp attributes it holds user, a reference
 * to the User entity, so a Criteria query can join Log to User_ attributes such as username.
 */
package ENTITY;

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
	public static volatile SingularAttribute<Log, User> user;
	public static volatile SingularAttribute<Log, Date> deleted_at;

}

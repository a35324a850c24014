/*
 * Static JPA metamodel for Email, giving typed handles to its attributes eHost, ePort, eUser,
 * ePassword, essl and smtpauth for Criteria queries.
 */
package ENTITY;

import ENTITY.Email;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Email.class)
public class Email_ {

	/**
	 * The handle types fix the Java type of query values: ePort compares with Integer values, and
	 * essl and smtpauth with Boolean values, e.g. cb.equal(root.get(Email_.essl), true).
	 */
	public static volatile SingularAttribute<Email, Integer> ePort;
	public static volatile SingularAttribute<Email, String> ePassword;
	public static volatile SingularAttribute<Email, Date> updated_at;
	public static volatile SingularAttribute<Email, Boolean> smtpauth;
	public static volatile SingularAttribute<Email, String> eUser;
	public static volatile SingularAttribute<Email, Boolean> essl;
	public static volatile SingularAttribute<Email, Date> created_at;
	public static volatile SingularAttribute<Email, Long> id;
	public static volatile SingularAttribute<Email, String> eHost;
	public static volatile SingularAttribute<Email, Date> deleted_at;

}

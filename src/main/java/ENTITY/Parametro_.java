/*
 * Static JPA metamodel for Parametro, exposing each attribute as a typed handle for Criteria
 * queries.
 */
package ENTITY;

import ENTITY.Parametro;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Parametro.class)
public class Parametro_ {

	public static volatile SingularAttribute<Parametro, String> email2;
	public static volatile SingularAttribute<Parametro, String> email1;
	public static volatile SingularAttribute<Parametro, Date> updated_at;
	/**
	 * port and portSpeed are String-typed, so predicates on them compare text rather than numbers;
	 * for example ordering by portSpeed puts "115200" before "9600" because '1' sorts before '9'.
	 */
	public static volatile SingularAttribute<Parametro, String> port;
	public static volatile SingularAttribute<Parametro, String> origin;
	public static volatile SingularAttribute<Parametro, String> portSpeed;
	public static volatile SingularAttribute<Parametro, String> movil2;
	public static volatile SingularAttribute<Parametro, String> movil1;
	public static volatile SingularAttribute<Parametro, Date> created_at;
	public static volatile SingularAttribute<Parametro, String> portName;
	public static volatile SingularAttribute<Parametro, Long> id;
	public static volatile SingularAttribute<Parametro, Date> deleted_at;

}

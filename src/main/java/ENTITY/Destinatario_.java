/*
 * Static JPA metamodel for Destinatario, exposing its attributes as typed handles for Criteria
 * queries.
 */
package ENTITY;

import ENTITY.Destinatario;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Destinatario.class)
public class Destinatario_ {

	/**
	 * The persistence provider assigns these static fields when the persistence unit starts; until
	 * then they are null, so they are usable only once an EntityManagerFactory exists.
	 */
	public static volatile SingularAttribute<Destinatario, String> area;
	public static volatile SingularAttribute<Destinatario, String> numero;
	public static volatile SingularAttribute<Destinatario, Date> updated_at;
	public static volatile SingularAttribute<Destinatario, Date> created_at;
	public static volatile SingularAttribute<Destinatario, Long> id;
	public static volatile SingularAttribute<Destinatario, Date> deleted_at;
	public static volatile SingularAttribute<Destinatario, String> referencia;

}

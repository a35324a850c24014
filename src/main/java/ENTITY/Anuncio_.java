/*
 * Static JPA metamodel for the Anuncio entity: each public static field is a typed handle to one
 * persistent attribute, used in Criteria API queries in place of attribute name strings.
 */
package ENTITY;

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

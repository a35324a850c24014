/*
 * Static JPA metamodel for Campana, giving typed attribute handles for Criteria queries, including
 * two references to other entities.
 */
package ENTITY;

import ENTITY.Anuncio;
import ENTITY.Campana;
import ENTITY.Distribucion;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Campana.class)
public class Campana_ {

	public static volatile SingularAttribute<Campana, Date> updated_at;
	/**
	 * distribucion and anuncio point at whole entities, so a query can navigate through them, e.g.
	 * root.get(Campana_.anuncio).get(Anuncio_.name) to filter campaigns by the linked Anuncio's
	 * name.
	 */
	public static volatile SingularAttribute<Campana, Distribucion> distribucion;
	public static volatile SingularAttribute<Campana, Anuncio> anuncio;
	public static volatile SingularAttribute<Campana, Integer> enviados;
	public static volatile SingularAttribute<Campana, Integer> tope;
	public static volatile SingularAttribute<Campana, String> name;
	public static volatile SingularAttribute<Campana, String> description;
	public static volatile SingularAttribute<Campana, Date> created_at;
	public static volatile SingularAttribute<Campana, Long> id;
	public static volatile SingularAttribute<Campana, Date> deleted_at;

}

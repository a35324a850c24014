/*
 * Static JPA metamodel for Distribucion; Campana_ and Relacion_ reference this entity, so queries
 * joining from them reach these attributes, such as name and description.
 */
package ENTITY;

import ENTITY.Distribucion;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Distribucion.class)
public class Distribucion_ {

	public static volatile SingularAttribute<Distribucion, Date> updated_at;
	public static volatile SingularAttribute<Distribucion, String> name;
	public static volatile SingularAttribute<Distribucion, String> description;
	public static volatile SingularAttribute<Distribucion, Date> created_at;
	public static volatile SingularAttribute<Distribucion, Long> id;
	public static volatile SingularAttribute<Distribucion, Date> deleted_at;

}

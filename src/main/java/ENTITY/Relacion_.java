/*
 * Static JPA metamodel for Relacion, whose distribucion and destinatario handles each reference
 * another entity, so a Criteria query over Relacion can select the Destinatario rows paired with a
 * given Distribucion.
 */
package ENTITY;

import ENTITY.Destinatario;
import ENTITY.Distribucion;
import ENTITY.Relacion;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Relacion.class)
public class Relacion_ {

	public static volatile SingularAttribute<Relacion, Date> updated_at;
	public static volatile SingularAttribute<Relacion, Distribucion> distribucion;
	public static volatile SingularAttribute<Relacion, Date> created_at;
	public static volatile SingularAttribute<Relacion, Long> id;
	public static volatile SingularAttribute<Relacion, Date> deleted_at;
	public static volatile SingularAttribute<Relacion, Destinatario> destinatario;

}

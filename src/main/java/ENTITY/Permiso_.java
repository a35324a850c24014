/*
 * Static JPA metamodel for Permiso: one Boolean handle per flag plus name, timestamps and id, used
 * to build Criteria queries over these flags; User_.permisos points at this entity.
 */
package ENTITY;

import ENTITY.Permiso;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Permiso.class)
public class Permiso_ {

	/**
	 * Each flag is its own attribute, so checking several flags in one query means combining one
	 * predicate per flag, e.g. cb.and(cb.isTrue(root.get(Permiso_.crear)),
	 * cb.isTrue(root.get(Permiso_.borrar))).
	 */
	public static volatile SingularAttribute<Permiso, Boolean> importar;
	public static volatile SingularAttribute<Permiso, Boolean> campanas;
	public static volatile SingularAttribute<Permiso, Date> created_at;
	public static volatile SingularAttribute<Permiso, Boolean> agregar;
	public static volatile SingularAttribute<Permiso, Boolean> permisos;
	public static volatile SingularAttribute<Permiso, Boolean> usuarios;
	public static volatile SingularAttribute<Permiso, Boolean> parametros;
	public static volatile SingularAttribute<Permiso, Date> deleted_at;
	public static volatile SingularAttribute<Permiso, Boolean> crear;
	public static volatile SingularAttribute<Permiso, Boolean> borrar;
	public static volatile SingularAttribute<Permiso, Boolean> anuncios;
	public static volatile SingularAttribute<Permiso, Boolean> enviar;
	public static volatile SingularAttribute<Permiso, Boolean> destinatarios;
	public static volatile SingularAttribute<Permiso, Date> updated_at;
	public static volatile SingularAttribute<Permiso, Boolean> serial;
	public static volatile SingularAttribute<Permiso, Boolean> distribucion;
	public static volatile SingularAttribute<Permiso, Boolean> editar;
	public static volatile SingularAttribute<Permiso, String> name;
	public static volatile SingularAttribute<Permiso, Boolean> remover;
	/**
	 * id is typed Integer here while the other metamodels in this package use Long, so id values
	 * passed to queries on Permiso should be Integer.
	 */
	public static volatile SingularAttribute<Permiso, Integer> id;
	public static volatile SingularAttribute<Permiso, Boolean> logs;
	public static volatile SingularAttribute<Permiso, Boolean> sysadmin;
	public static volatile SingularAttribute<Permiso, Boolean> db;

}

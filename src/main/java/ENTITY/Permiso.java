/*
 * Maps a row of the permisos table: a named set of eighteen boolean flags plus creation, update
 * and deletion dates. All five named queries exclude rows whose deleted_at is set, so soft-deleted
 * permission sets stay stored but vanish from lookups. Each flag has its own column, getter and
 * setter. Nothing here ties one flag to another, so whatever meaning a flag carries is decided by
 * the code that reads it.
 */
package ENTITY;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "permisos")
@XmlRootElement

@NamedQueries({
    // All five queries filter on deleted_at IS NULL, and Permiso.buscar matches on name only.
    @NamedQuery(name = "Permiso.all", query = "SELECT p FROM Permiso p WHERE p.deleted_at IS NULL"),
    @NamedQuery(name = "Permiso.byName", query = "SELECT p FROM Permiso p WHERE p.name = :name AND p.deleted_at IS NULL"),
    @NamedQuery(name = "Permiso.current", query = "SELECT p FROM Permiso p WHERE p.name = :name AND p.id != :id AND p.deleted_at IS NULL"),
    @NamedQuery(name = "Permiso.byId", query = "SELECT p FROM Permiso p WHERE p.id = :id AND p.deleted_at IS NULL"),
    @NamedQuery(name = "Permiso.buscar", query = "SELECT p FROM Permiso p WHERE p.name LIKE :name AND p.deleted_at IS NULL")
})
public class Permiso implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "Id")
    private Integer id;
    @Column(name = "Name")
    private String name;
    // Every flag is a primitive boolean, so a Permiso made with the no-arg constructor has all
    // eighteen flags false until setters change them.
    @Column(name = "sysadmin")
    private boolean sysadmin;
    @Column(name = "permisos")
    private boolean permisos;
    @Column(name = "serial")
    private boolean serial;
    @Column(name = "db")
    private boolean db;
    @Column(name = "parametros")
    private boolean parametros;
    @Column(name = "usuarios")
    private boolean usuarios;
    @Column(name = "logs")
    private boolean logs;
    @Column(name = "anuncios")
    private boolean anuncios;
    @Column(name = "destinatarios")
    private boolean destinatarios;
    @Column(name = "campanas")
    private boolean campanas;
    @Column(name = "distribucion")
    private boolean distribucion;
    @Column(name = "enviar")
    private boolean enviar;
    @Column(name = "crear")
    private boolean crear;
    @Column(name = "editar")
    private boolean editar;
    @Column(name = "borrar")
    private boolean borrar;
    @Column(name = "importar")
    private boolean importar;
    @Column(name = "agregar")
    private boolean agregar;
    @Column(name = "remover")
    private boolean remover;
    // The DEFAULT CURRENT_TIMESTAMP here and the ON UPDATE clause below apply only to schema built
    // from these definitions. No code in this class fills either field.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null keeps the row visible to the named queries, and any date hides it from all five.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Permiso() {
    }

    // Takes the name and then the eighteen flags strictly by position, in field order. Because
    // every flag is boolean, swapping two arguments still compiles and silently sets the wrong
    // flag. For example, new Permiso("lector", true, false, ...) sets sysadmin true and permisos
    // false.
    public Permiso(String name, boolean sysadmin, boolean permisos, boolean serial, boolean db, boolean parametros, boolean usuarios, boolean logs, boolean anuncios, boolean destinatarios, boolean campanas, boolean distribucion, boolean enviar, boolean crear, boolean editar, boolean borrar, boolean importar, boolean agregar, boolean remover) {
        this.name = name;
        this.sysadmin = sysadmin;
        this.permisos = permisos;
        this.serial = serial;
        this.db = db;
        this.parametros = parametros;
        this.usuarios = usuarios;
        this.logs = logs;
        this.anuncios = anuncios;
        this.destinatarios = destinatarios;
        this.campanas = campanas;
        this.distribucion = distribucion;
        this.enviar = enviar;
        this.crear = crear;
        this.editar = editar;
        this.borrar = borrar;
        this.importar = importar;
        this.agregar = agregar;
        this.remover = remover;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Only reads the column. A true sysadmin switches on no other flag here, so the code reading
    // the flags decides how it combines with the rest.
    public boolean isSysadmin() {
        return sysadmin;
    }

    public void setSysadmin(boolean sysadmin) {
        this.sysadmin = sysadmin;
    }

    public boolean isPermisos() {
        return permisos;
    }

    public void setPermisos(boolean permisos) {
        this.permisos = permisos;
    }

    public boolean isSerial() {
        return serial;
    }

    public void setSerial(boolean serial) {
        this.serial = serial;
    }

    public boolean isDb() {
        return db;
    }

    public void setDb(boolean db) {
        this.db = db;
    }

    public boolean isParametros() {
        return parametros;
    }

    public void setParametros(boolean parametros) {
        this.parametros = parametros;
    }

    public boolean isUsuarios() {
        return usuarios;
    }

    public void setUsuarios(boolean usuarios) {
        this.usuarios = usuarios;
    }

    public boolean isLogs() {
        return logs;
    }

    public void setLogs(boolean logs) {
        this.logs = logs;
    }

    public boolean isAnuncios() {
        return anuncios;
    }

    public void setAnuncios(boolean anuncios) {
        this.anuncios = anuncios;
    }

    public boolean isDestinatarios() {
        return destinatarios;
    }

    public void setDestinatarios(boolean destinatarios) {
        this.destinatarios = destinatarios;
    }

    public boolean isCampanas() {
        return campanas;
    }

    public void setCampanas(boolean campanas) {
        this.campanas = campanas;
    }

    public boolean isDistribucion() {
        return distribucion;
    }

    public void setDistribucion(boolean distribucion) {
        this.distribucion = distribucion;
    }

    public boolean isEnviar() {
        return enviar;
    }

    public void setEnviar(boolean enviar) {
        this.enviar = enviar;
    }

    public boolean isCrear() {
        return crear;
    }

    public void setCrear(boolean crear) {
        this.crear = crear;
    }

    public boolean isEditar() {
        return editar;
    }

    public void setEditar(boolean editar) {
        this.editar = editar;
    }

    public boolean isBorrar() {
        return borrar;
    }

    public void setBorrar(boolean borrar) {
        this.borrar = borrar;
    }

    public boolean isImportar() {
        return importar;
    }

    public void setImportar(boolean importar) {
        this.importar = importar;
    }

    public boolean isAgregar() {
        return agregar;
    }

    public void setAgregar(boolean agregar) {
        this.agregar = agregar;
    }

    public boolean isRemover() {
        return remover;
    }

    public void setRemover(boolean remover) {
        this.remover = remover;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public Date getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public String toString() {
        // Returns only the name, so two permission sets with the same name print identically even
        // when their flags differ.
        return name;
    }

}

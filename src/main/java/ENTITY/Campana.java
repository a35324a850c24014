/*
 * Maps one row of the campanas table to a JPA entity that links one Distribucion and one Anuncio
 * with the counters enviados and tope and three timestamps. Every named query adds deleted_at IS
 * NULL, so a row whose deleted_at is set stays stored but drops out of every lookup defined here.
 * Fields are reached through plain getters and setters, with no checks between them.
 */
package ENTITY;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "campanas")
@XmlRootElement

@NamedQueries({
    // Each query below repeats the deleted_at IS NULL filter, and a new query that leaves it out
    // would also return soft-deleted rows.
    @NamedQuery(name = "Campana.all", query = "SELECT c FROM Campana c WHERE c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.byName", query = "SELECT c FROM Campana c WHERE c.name = :name AND c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.current", query = "SELECT c FROM Campana c WHERE c.name = :name AND c.id != :id AND c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.byId", query = "SELECT c FROM Campana c WHERE c.id = :id AND c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.byDistribucion", query = "SELECT c FROM Campana c WHERE c.distribucion = :distribucion AND c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.byAnuncio", query = "SELECT c FROM Campana c WHERE c.anuncio = :anuncio AND c.deleted_at IS NULL"),
    @NamedQuery(name = "Campana.buscar", query = "SELECT c FROM Campana c WHERE (c.name LIKE :name OR c.description LIKE :description) AND c.deleted_at IS NULL")
})
public class Campana implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "name")
    private String name;
    @Column(name = "description")
    private String description;
    // Stored as a foreign key column named distribucion in campanas, and Campana.byDistribucion
    // matches on this link rather than on a name.
    @OneToOne
    @JoinColumn(name = "distribucion")
    private Distribucion distribucion;
    @OneToOne
    @JoinColumn(name = "anuncio")
    private Anuncio anuncio;
    // The field is a primitive int, so a new object already holds 0. The DEFAULT 0 in
    // columnDefinition only affects schema built from this mapping, and the same applies to tope.
    @Column(name = "enviados", nullable = false, columnDefinition = "Integer DEFAULT 0")
    private int enviados;
    @Column(name = "tope", nullable = false, columnDefinition = "Integer DEFAULT 0")
    private int tope;
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    // The ON UPDATE clause lets the database refresh this column on every row update, provided the
    // schema comes from this definition.
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means the row is live, and any date makes every named query above skip it.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Campana() {
    }

    // Leaves id and the three dates null. The database supplies id, and a null deleted_at keeps
    // the row visible to the queries.
    public Campana(String name, String description, Distribucion distribucion, Anuncio anuncio, int enviados, int tope) {
        this.name = name;
        this.description = description;
        this.distribucion = distribucion;
        this.anuncio = anuncio;
        this.enviados = enviados;
        this.tope = tope;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Distribucion getDistribucion() {
        return distribucion;
    }

    public void setDistribucion(Distribucion distribucion) {
        this.distribucion = distribucion;
    }

    public Anuncio getAnuncio() {
        return anuncio;
    }

    public void setAnuncio(Anuncio anuncio) {
        this.anuncio = anuncio;
    }

    public int getEnviados() {
        return enviados;
    }

    public void setEnviados(int enviados) {
        this.enviados = enviados;
    }

    public int getTope() {
        return tope;
    }

    public void setTope(int tope) {
        this.tope = tope;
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
        // Returns name alone, so a Campana built with the no-arg constructor prints as null.
        return name;
    }

}

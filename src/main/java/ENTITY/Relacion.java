/*
 * Maps the relaciones link table, where each row joins one Distribucion to one Destinatario. Its
 * named queries fetch a row by id, all rows of a list, the live lists of a recipient and the live
 * members of a list.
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
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Membership of a Destinatario in a Distribucion. RelacionDAO removes these rows for real.
 */
@Entity
@Table(name = "relaciones")
@XmlRootElement

@NamedQueries({
    // None of these queries filters on the row's own deleted_at. getByDestinatario hides rows
    // whose list is soft-deleted, getAsignados hides rows whose recipient is soft-deleted, and
    // getByDistribucion returns every row of the list.
    @NamedQuery(name = "Relacion.byId", query = "SELECT r FROM Relacion r WHERE r.id = :id"),
    @NamedQuery(name = "Relacion.getByDistribucion", query = "SELECT r FROM Relacion r WHERE r.distribucion = :distribucion"),
    @NamedQuery(name = "Relacion.getByDestinatario", query = "SELECT r FROM Relacion r WHERE r.destinatario = :destinatario AND r.distribucion.deleted_at IS NULL"),
    @NamedQuery(name = "Relacion.getAsignados", query = "SELECT r FROM Relacion r WHERE r.distribucion = :distribucion AND r.destinatario.deleted_at IS NULL")
})
public class Relacion implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    // Both sides are ManyToOne, so a list can hold many recipients and a recipient can sit in many
    // lists. Both references load with the row, since ManyToOne fetches eagerly by default.
    @ManyToOne
    @JoinColumn(name = "distribucion")
    private Distribucion distribucion;
    @ManyToOne
    @JoinColumn(name = "destinatario")
    private Destinatario destinatario;
    // RelacionDAO.create sets no stamps, so the database fills both.
    @Column(name = "created_at", insertable = false, updatable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    // insertable and updatable are false, so JPA never writes these two fields. Their setters
    // change only the Java object, and the stamps stay null in memory until the row is read back.
    @Column(name = "updated_at", insertable = false, updatable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    // JPA builds instances through this no-argument constructor when reading rows.
    public Relacion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Distribucion getDistribucion() {
        return distribucion;
    }

    public void setDistribucion(Distribucion distribucion) {
        this.distribucion = distribucion;
    }

    public Destinatario getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Destinatario destinatario) {
        this.destinatario = destinatario;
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

}

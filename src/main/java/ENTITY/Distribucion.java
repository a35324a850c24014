/*
 * Maps the distribuciones table: a list's name and description, plus creation, update and deletion
 * stamps. Its named queries list the lists, look one up by id or by name, check for a duplicate
 * name and search over name and description.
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
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A distribution list. Its members are the Relacion rows that point at it. Soft-deleted through
 * deleted_at.
 */
@Entity
@Table(name = "distribuciones")
@XmlRootElement

@NamedQueries({
    // current finds a live list with the given name but a different id, so a list can keep its own
    // name when edited. buscar needs a pattern for each of its two LIKE parameters.
    @NamedQuery(name = "Distribucion.all", query = "SELECT d FROM Distribucion d WHERE d.deleted_at IS NULL"),
    @NamedQuery(name = "Distribucion.byId", query = "SELECT d FROM Distribucion d WHERE d.id = :id AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Distribucion.byName", query = "SELECT d FROM Distribucion d WHERE d.name = :name AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Distribucion.current", query = "SELECT d FROM Distribucion d WHERE d.name = :name AND d.id != :id AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Distribucion.buscar", query = "SELECT d FROM Distribucion d WHERE (d.name LIKE :name OR d.description LIKE :description) AND d.deleted_at IS NULL")
})
public class Distribucion implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "name")
    private String name;
    @Column(name = "description")
    private String description;
    // The column default fills the stamp only when the insert leaves it out, so it must be set
    // before persisting, because the column is not null.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // A list with this set drops out of these queries and also out of Relacion.getByDestinatario,
    // which filters on it.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Distribucion() {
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

    // The text form is the name alone.
    @Override
    public String toString() {
        return name;
    }

}

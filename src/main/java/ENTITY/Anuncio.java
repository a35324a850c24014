/*
 * Maps the anuncios table: an ad's name, description and message text, plus creation, update and
 * deletion stamps. Its named queries list ads, look one up by id or by name, check for a duplicate
 * name and search the text fields.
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
 * An SMS ad: the message that a campaign sends. Soft-deleted through deleted_at, which every named
 * query skips.
 */
@Entity
@Table(name = "anuncios")
@XmlRootElement

@NamedQueries({
    // current finds another live ad with the given name while leaving out the row whose id is
    // passed, so an ad being edited does not clash with itself. buscar ORs three LIKE tests, so it
    // needs a pattern for each of name, description and message.
    @NamedQuery(name = "Anuncio.all", query = "SELECT a FROM Anuncio a WHERE a.deleted_at IS NULL"),
    @NamedQuery(name = "Anuncio.byId", query = "SELECT a FROM Anuncio a WHERE a.id = :id AND a.deleted_at IS NULL"),
    @NamedQuery(name = "Anuncio.byName", query = "SELECT a FROM Anuncio a WHERE a.name = :name AND a.deleted_at IS NULL"),
    @NamedQuery(name = "Anuncio.current", query = "SELECT a FROM Anuncio a WHERE a.name = :name AND a.id != :id AND a.deleted_at IS NULL"),
    @NamedQuery(name = "Anuncio.buscar", query = "SELECT a FROM Anuncio a WHERE (a.name LIKE :name OR a.description LIKE :description OR a.message LIKE :message) AND a.deleted_at IS NULL")
})
public class Anuncio implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns the id on insert, so it stays null until the entity is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "name")
    private String name;
    @Column(name = "description")
    private String description;
    @Column(name = "message")
    private String message;
    // The column default applies only when an insert leaves the column out. JPA writes the field
    // even when it is null, so it must be set before persisting, because the column is not null.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    // Besides the value the Java code writes, this column definition lets the database refresh the
    // stamp on every row update.
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means the ad is live, and a date means it is deleted.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Anuncio() {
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

/*
 * Maps the logs table: each entry ties a User to a description and a terminal, with creation,
 * update and deletion stamps. Its named queries list the entries, fetch one by id or search them.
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
 * One audit entry: who did what, from which terminal.
 */
@Entity
@Table(name = "logs")
@XmlRootElement

@NamedQueries({
    // buscar follows the path l.user.username, which JPQL turns into an inner join to users. An
    // entry with no user therefore never matches a search, even when its description or terminal
    // would.
    @NamedQuery(name = "Log.all", query = "SELECT l FROM Log l WHERE l.deleted_at IS NULL"),
    @NamedQuery(name = "Log.byId", query = "SELECT l FROM Log l WHERE l.id = :id AND l.deleted_at IS NULL"),
    @NamedQuery(name = "Log.buscar", query = "SELECT l FROM Log l WHERE (l.description LIKE :description OR l.user.username LIKE :username OR l.terminal LIKE :terminal) AND l.deleted_at IS NULL")
})
public class Log implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    // Many entries can point at one user through the user column. The User loads together with the
    // entry, since ManyToOne fetches eagerly by default.
    @ManyToOne
    @JoinColumn(name = "user")
    private User user;
    @Column(name = "description")
    private String description;
    @Column(name = "terminal")
    private String terminal;
    // Not null in the schema, and LogDAO.create sets no stamp, so the caller must fill it before
    // persisting.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means live, and every named query here filters on it.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Log() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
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

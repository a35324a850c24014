/*
 * Maps the users table: a person's display name, login username, e-mail, password hash and a
 * reference to one Permiso, plus creation, update and deletion stamps. Its named queries list
 * users, look one up by id or username, check for a duplicate username, search by name or username
 * and find the users of a permission set.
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
 * A user of the system, with one permission set. The password holds a BCrypt hash. Soft-deleted
 * through deleted_at.
 */
@Entity
@Table(name = "users")
@XmlRootElement

@NamedQueries({
    // current finds a live user with the given username but a different id, so a user being edited
    // keeps its own username. getPermisos follows u.permisos.id, so it returns the live users
    // linked to that Permiso id and leaves out any user without one.
    @NamedQuery(name = "User.all", query = "SELECT u FROM User u WHERE u.deleted_at IS NULL"),
    @NamedQuery(name = "User.byId", query = "SELECT u FROM User u WHERE u.id = :id AND u.deleted_at IS NULL"),
    @NamedQuery(name = "User.byName", query = "SELECT u FROM User u WHERE u.username = :username AND u.deleted_at IS NULL"),
    @NamedQuery(name = "User.current", query = "SELECT u FROM User u WHERE u.username = :username AND u.id != :id AND u.deleted_at IS NULL"),
    @NamedQuery(name = "User.buscar", query = "SELECT u FROM User u WHERE (u.name LIKE :name OR u.username LIKE :username) AND u.deleted_at IS NULL"),
    @NamedQuery(name = "User.getPermisos", query = "SELECT u FROM User u WHERE u.permisos.id = :id AND u.deleted_at IS NULL")
})
public class User implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "name")
    private String name;
    // The login name. byName and current treat it as unique among live users.
    @Column(name = "username")
    private String username;
    @Column(name = "email")
    private String email;
    // Holds a hash, not the typed password, so a login check has to go through BCrypt's own
    // comparison rather than equals.
    @Column(name = "password")
    private String password;
    // Each user has one permission set, and many users can share it. The Permiso loads with the
    // user, since ManyToOne fetches eagerly by default.
    @ManyToOne
    @JoinColumn(name = "permisos")
    private Permiso permisos;
    // The column default fills the stamp only when the insert omits it, so it must be set before
    // persisting, because the column is not null.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means live. Once set, the user drops out of every named query here, including the
    // username checks.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public User() {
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Permiso getPermisos() {
        return permisos;
    }

    public void setPermisos(Permiso permisos) {
        this.permisos = permisos;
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

    // The text form is the username.
    @Override
    public String toString() {
        return username;
    }

}

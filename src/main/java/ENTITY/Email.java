/*
 * Maps the emails table, which holds the SMTP connection settings: host, port, login user and
 * password, and flags for SSL and SMTP authentication, plus the usual stamps. Its one named query
 * returns every live row.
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
 * The SMTP settings that EmailTools reads to send the campaign report. One row is kept.
 */
@Entity
@Table(name = "emails")
@XmlRootElement

@NamedQueries({
    // Email.all has no ordering or limit, so getSingleResult over it works only while exactly one
    // live row exists.
    @NamedQuery(name = "Email.all", query = "SELECT e FROM Email e WHERE e.deleted_at IS NULL")
})
public class Email implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "eHost")
    private String eHost;
    // The port is a primitive int, so an unset value reads as 0 both in Java and through the
    // column default.
    @Column(name = "ePort", nullable = false, columnDefinition = "Integer DEFAULT 0")
    private int ePort;
    @Column(name = "eUser")
    private String eUser;
    @Column(name = "ePassword")
    private String ePassword;
    // Both flags are primitives, so a new Email starts with SSL and authentication off until they
    // are set.
    @Column(name = "essl")
    private boolean essl;
    @Column(name = "smtpauth")
    private boolean smtpauth;
    // The column is not null and JPA writes the field even when it is null, so the stamp must be
    // set before persisting. EmailDAO.create does this.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Setting this hides the row from Email.all. With no other live row, getSingleResult then
    // finds nothing.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    // JPA builds instances through this no-argument constructor when reading rows.
    public Email() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String geteHost() {
        return eHost;
    }

    public void seteHost(String eHost) {
        this.eHost = eHost;
    }

    public int getePort() {
        return ePort;
    }

    public void setePort(int ePort) {
        this.ePort = ePort;
    }

    public String geteUser() {
        return eUser;
    }

    public void seteUser(String eUser) {
        this.eUser = eUser;
    }

    public String getePassword() {
        return ePassword;
    }

    public void setePassword(String ePassword) {
        this.ePassword = ePassword;
    }

    public boolean isEssl() {
        return essl;
    }

    public void setEssl(boolean essl) {
        this.essl = essl;
    }

    public boolean isSmtpauth() {
        return smtpauth;
    }

    public void setSmtpauth(boolean smtpauth) {
        this.smtpauth = smtpauth;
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

/*
 * Maps the parametros table: two report e-mail addresses, two mobile numbers, an origin value and
 * three serial-port settings, all kept as text, plus the usual stamps. Its one named query returns
 * every live row.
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
 * The system parameters: report e-mails and mobiles, origin, and the modem serial port. One row is
 * kept.
 */
@Entity
@Table(name = "parametros")
@XmlRootElement

@NamedQueries({
    // There is no ordering or limit, so a reader that expects a single row fails once more than
    // one live row exists.
    @NamedQuery(name = "Parametro.all", query = "SELECT p FROM Parametro p WHERE p.deleted_at IS NULL")
})
public class Parametro implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    // Two address slots with no column constraint, so either one may be null.
    @Column(name = "email1")
    private String email1;
    @Column(name = "email2")
    private String email2;
    // Two mobile slots, stored as text so that leading zeros and plus signs are kept.
    @Column(name = "movil1")
    private String movil1;
    @Column(name = "movil2")
    private String movil2;
    @Column(name = "origin")
    private String origin;
    // All three port fields are strings. portSpeed, for example, has to be parsed by whatever code
    // opens the port.
    @Column(name = "port")
    private String port;
    @Column(name = "portName")
    private String portName;
    @Column(name = "portSpeed")
    private String portSpeed;
    // The column default fills the stamp only when the insert omits it, so it must be set before
    // persisting, because the column is not null.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means live, and setting it hides the row from Parametro.all.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    // JPA builds instances through this no-argument constructor when reading rows.
    public Parametro() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getMovil1() {
        return movil1;
    }

    public void setMovil1(String movil1) {
        this.movil1 = movil1;
    }

    public String getMovil2() {
        return movil2;
    }

    public void setMovil2(String movil2) {
        this.movil2 = movil2;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortSpeed() {
        return portSpeed;
    }

    public void setPortSpeed(String portSpeed) {
        this.portSpeed = portSpeed;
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

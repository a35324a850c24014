/*
 * Maps the destinatarios table: a recipient's area code, number and reference, plus creation,
 * update and deletion stamps. Its named queries list recipients, look one up by id or by area and
 * number, check for duplicates, search the text fields and return the recipients outside a given
 * set of ids.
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
 * A recipient: area code, number and a reference. Soft-deleted through deleted_at.
 */
@Entity
@Table(name = "destinatarios")
@XmlRootElement

@NamedQueries({
    // A recipient is identified by its area and numero pair. byNumber finds the live row for a
    // pair, and current finds one with the same pair but a different id, so a row being edited
    // does not match itself. pendientes takes a collection of ids in :asignados and returns the
    // live recipients whose id is not in it.
    @NamedQuery(name = "Destinatario.all", query = "SELECT d FROM Destinatario d WHERE d.deleted_at IS NULL"),
    @NamedQuery(name = "Destinatario.byId", query = "SELECT d FROM Destinatario d WHERE d.id = :id AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Destinatario.byNumber", query = "SELECT d FROM Destinatario d WHERE d.area = :area AND d.numero = :numero AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Destinatario.current", query = "SELECT d FROM Destinatario d WHERE d.area = :area AND d.numero = :numero AND d.id != :id AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Destinatario.buscar", query = "SELECT d FROM Destinatario d WHERE (d.area LIKE :area OR d.numero LIKE :numero OR d.referencia LIKE :referencia) AND d.deleted_at IS NULL"),
    @NamedQuery(name = "Destinatario.pendientes", query = "SELECT d FROM Destinatario d WHERE d.id NOT IN :asignados AND d.deleted_at IS NULL")
})
public class Destinatario implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert, so it is null before persist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    // Area and number are strings, so leading zeros are kept and LIKE can match part of either
    // one.
    @Column(name = "area")
    private String area;
    @Column(name = "numero")
    private String numero;
    @Column(name = "referencia")
    private String referencia;
    // The column default fills the stamp only if the insert omits it, so it must be set before
    // persisting, because the column is not null.
    @Column(name = "created_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created_at;
    @Column(name = "updated_at", nullable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updated_at;
    // Null means live. Once set, the row drops out of every named query here.
    @Column(name = "deleted_at", nullable = true)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date deleted_at;

    public Destinatario() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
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

    // Area and number are joined with no separator. Area "011" and numero "5551234" give
    // "0115551234", and a null part prints as "null".
    @Override
    public String toString() {
        return area + numero;
    }

}

/*
 * Maps rows of the seriales table to read-only objects: with no setters, only the persistence
 * provider fills the fields, and the named query returns every row whose licencia equals the bound
 * :licencia parameter.
 */
package SECURITY;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * State of a licence serial in the licence database (NemesisPU). SerialDAO reads it by licence.
 */
@Entity
@Table(name = "seriales")

@NamedQueries({
    @NamedQuery(name = "FMTSerial.getEstado", query = "SELECT s FROM FMTSerial s WHERE s.licencia = :licencia")
})
public class FMTSerial implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns id through an identity column, so it stays null until the row has been
    // stored.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column(name = "licencia")
    private String licencia;
    @Column(name = "estado")
    private boolean estado;

    public FMTSerial() {
    }

    public Long getId() {
        return id;
    }

    public String getLicencia() {
        return licencia;
    }

    public boolean isEstado() {
        return estado;
    }
}

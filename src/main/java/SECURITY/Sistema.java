/*
 * Holds license state filled by License.getLicencia. Several fields come in pairs: version and
 * current_version, release and current_release, terminal_id and current_terminal_id. In each pair,
 * one value comes from the license string and the other from the running build or this machine.
 * The four booleans are derived by License and stay false until set.
 */
package SECURITY;

import java.util.Date;

public class Sistema {

    private String software;
    private String code;
    private String nombre;
    private String version;
    private String current_version;
    private String release;
    private String current_release;
    /**
     * Set from the first field of the decoded license.
     */
    private String registrado;
    private String referencia;
    /**
     * caduca and generada are parsed by Tools.getFechaLicencia from the ninth and tenth license
     * fields.
     */
    private Date caduca;
    private Date generada;
    private String serial;
    private String terminal_id;
    /**
     * Holds the license string still encoded, the value SerialDAO queries by.
     */
    private String licencia;
    /**
     * True when the current time is after caduca.
     */
    private boolean caducada;
    /**
     * True when current_terminal_id, upper-cased, differs from terminal_id; a true value marks a
     * mismatch, unlike scode.
     */
    private boolean invalida;
    /**
     * Comes from the database state or, when that fails, from the value cached in db4statel.fmt.
     */
    private boolean activa;
    /**
     * Obtained from Tools.getUI for the running machine.
     */
    private String current_terminal_id;
    /**
     * Filled from the os.name system property.
     */
    private String os_version;
    /**
     * True when code equals License.SOFTWARECODE, ignoring case.
     */
    private boolean scode;

    // GETTERS Y SETTERS
    public String getSoftware() {
        return software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getCurrent_release() {
        return current_release;
    }

    public void setCurrent_release(String current_release) {
        this.current_release = current_release;
    }

    public String getRegistrado() {
        return registrado;
    }

    public void setRegistrado(String registrado) {
        this.registrado = registrado;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public Date getCaduca() {
        return caduca;
    }

    public void setCaduca(Date caduca) {
        this.caduca = caduca;
    }

    public Date getGenerada() {
        return generada;
    }

    public void setGenerada(Date generada) {
        this.generada = generada;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getLicencia() {
        return licencia;
    }

    public void setLicencia(String licencia) {
        this.licencia = licencia;
    }

    public boolean isCaducada() {
        return caducada;
    }

    public void setCaducada(boolean caducada) {
        this.caducada = caducada;
    }

    public boolean isInvalida() {
        return invalida;
    }

    public void setInvalida(boolean invalida) {
        this.invalida = invalida;
    }

    /**
     * @return the activa
     */
    public boolean isActiva() {
        return activa;
    }

    /**
     * @param activa the activa to set
     */
    public void setActiva(boolean activa) {
        this.activa = activa;
    }

    /**
     * @return the current_terminal_id
     */
    public String getCurrent_terminal_id() {
        return current_terminal_id;
    }

    /**
     * @param current_terminal_id the current_terminal_id to set
     */
    public void setCurrent_terminal_id(String current_terminal_id) {
        this.current_terminal_id = current_terminal_id;
    }

    /**
     * @return the os_version
     */
    public String getOs_version() {
        return os_version;
    }

    /**
     * @param os_version the os_version to set
     */
    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    /**
     * @return the scode
     */
    public boolean isScode() {
        return scode;
    }

    /**
     * @param scode the scode to set
     */
    public void setScode(boolean scode) {
        this.scode = scode;
    }
}

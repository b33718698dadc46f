/*
 * Maps one row of a relational table onto a JPA entity whose primary key is a string column and
 * whose other columns are strings, a date, a timestamp and nullable doubles. Because the mapping
 * annotations sit on the fields, the persistence provider reads and writes those fields directly,
 * and the public getters and setters serve only application code. No method computes anything:
 * each accessor passes a field through unchanged, and toString renders every column as one line of
 * text.
 */
package modelo;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class WMANIFIESTO {

    /**
     * The only identity column: it must be set before persist, JPA does not allow changing it on a
     * managed instance, and two instances with the same value stand for the same row within one
     * persistence context.
     */
    @Id
    @Column
    private String NO_MANIFIESTO;
    @Column
    private Date FECHA;
    @Column
    private String CD_ORIGEN;
    @Column
    private String CD_DESTINO;
    @Column
    private String PLACA;
    /**
     * Numeric columns use the Double wrapper rather than double, so a SQL NULL loads as null
     * instead of failing, and callers that unbox these values must check for null first. Doubles
     * lose exactness above 2^53, so 9007199254740993 would read back as 9007199254740992.
     */
    @Column
    private Double NIT_CONDUCTOR;
    @Column
    private String PLACA_REMOLQUE;
    @Column
    private Double TOTAL_FLETE;
    @Column
    private Double ANTICIPO;
    @Column
    private Double RETENCION;
    @Column
    private Double ICA;
    @Column
    private String DOC_CTB;
    @Column
    private String CD_USUARIO;
    @Column
    private Double NO_APERTURA;
    /**
     * Timestamp keeps the time of day down to nanoseconds, whereas FECHA keeps only the date.
     */
    @Column
    private Timestamp FECHA_REGISTRO;
    @Column
    private String CD_SUCURSAL;
    @Column
    private String CD_CENTRO;
    @Column
    private String DOC_ANTICIPO;
    @Column
    private String NO_RUTA;
    @Column
    private Double XFLETE;
    @Column
    private Double OTROS_DCTOS;
    @Column
    private String OBS;
    @Column
    private Double NO_RADICADO;
    @Column
    private Double ABONOS;
    @Column
    private Double NO_CUMPLIDO;
    @Column
    private String TIPO_DOC;
    @Column
    private String OPERACION;
    @Column
    private Double DESC_FONDOS;
    @Column
    private String CD_SUCURSAL_DEST;

    
    /**
     * Getters hand back the stored references themselves; Date and Timestamp are mutable, so
     * changing a returned object changes this entity's state as well.
     */
    public String getNO_MANIFIESTO() {
        return NO_MANIFIESTO;
    }

    public Date getFECHA() {
        return FECHA;
    }

    public String getCD_ORIGEN() {
        return CD_ORIGEN;
    }

    public String getCD_DESTINO() {
        return CD_DESTINO;
    }

    public String getPLACA() {
        return PLACA;
    }

    public Double getNIT_CONDUCTOR() {
        return NIT_CONDUCTOR;
    }

    public String getPLACA_REMOLQUE() {
        return PLACA_REMOLQUE;
    }

    public Double getTOTAL_FLETE() {
        return TOTAL_FLETE;
    }

    public Double getANTICIPO() {
        return ANTICIPO;
    }

    public Double getRETENCION() {
        return RETENCION;
    }

    public Double getICA() {
        return ICA;
    }

    public String getDOC_CTB() {
        return DOC_CTB;
    }

    public String getCD_USUARIO() {
        return CD_USUARIO;
    }

    public Double getNO_APERTURA() {
        return NO_APERTURA;
    }

    public Timestamp getFECHA_REGISTRO() {
        return FECHA_REGISTRO;
    }

    public String getCD_SUCURSAL() {
        return CD_SUCURSAL;
    }

    public String getCD_CENTRO() {
        return CD_CENTRO;
    }

    public String getDOC_ANTICIPO() {
        return DOC_ANTICIPO;
    }

    public String getNO_RUTA() {
        return NO_RUTA;
    }

    public Double getXFLETE() {
        return XFLETE;
    }

    public Double getOTROS_DCTOS() {
        return OTROS_DCTOS;
    }

    public String getOBS() {
        return OBS;
    }

    public Double getNO_RADICADO() {
        return NO_RADICADO;
    }

    public Double getABONOS() {
        return ABONOS;
    }

    public Double getNO_CUMPLIDO() {
        return NO_CUMPLIDO;
    }

    public String getTIPO_DOC() {
        return TIPO_DOC;
    }

    public String getOPERACION() {
        return OPERACION;
    }

    public Double getDESC_FONDOS() {
        return DESC_FONDOS;
    }

    public String getCD_SUCURSAL_DEST() {
        return CD_SUCURSAL_DEST;
    }

    /**
     * Setters assign their argument without any check, so null or empty values reach the database
     * exactly as given when the entity is flushed; calling this one on a managed instance changes
     * its key.
     */
    public void setNO_MANIFIESTO(String nO_MANIFIESTO) {
        this.NO_MANIFIESTO = nO_MANIFIESTO;
    }

    public void setFECHA(Date fECHA) {
        this.FECHA = fECHA;
    }

    public void setCD_ORIGEN(String cD_ORIGEN) {
        this.CD_ORIGEN = cD_ORIGEN;
    }

    public void setCD_DESTINO(String cD_DESTINO) {
        this.CD_DESTINO = cD_DESTINO;
    }

    public void setPLACA(String pLACA) {
        this.PLACA = pLACA;
    }

    public void setNIT_CONDUCTOR(Double nIT_CONDUCTOR) {
        this.NIT_CONDUCTOR = nIT_CONDUCTOR;
    }

    public void setPLACA_REMOLQUE(String pLACA_REMOLQUE) {
        this.PLACA_REMOLQUE = pLACA_REMOLQUE;
    }

    public void setTOTAL_FLETE(Double tOTAL_FLETE) {
        this.TOTAL_FLETE = tOTAL_FLETE;
    }

    public void setANTICIPO(Double aNTICIPO) {
        this.ANTICIPO = aNTICIPO;
    }

    public void setRETENCION(Double rETENCION) {
        this.RETENCION = rETENCION;
    }

    public void setICA(Double iCA) {
        this.ICA = iCA;
    }

    public void setDOC_CTB(String dOC_CTB) {
        this.DOC_CTB = dOC_CTB;
    }

    public void setCD_USUARIO(String cD_USUARIO) {
        this.CD_USUARIO = cD_USUARIO;
    }

    public void setNO_APERTURA(Double nO_APERTURA) {
        this.NO_APERTURA = nO_APERTURA;
    }

    public void setFECHA_REGISTRO(Timestamp fECHA_REGISTRO) {
        this.FECHA_REGISTRO = fECHA_REGISTRO;
    }

    public void setCD_SUCURSAL(String cD_SUCURSAL) {
        this.CD_SUCURSAL = cD_SUCURSAL;
    }

    public void setCD_CENTRO(String cD_CENTRO) {
        this.CD_CENTRO = cD_CENTRO;
    }

    public void setDOC_ANTICIPO(String dOC_ANTICIPO) {
        this.DOC_ANTICIPO = dOC_ANTICIPO;
    }

    public void setNO_RUTA(String nO_RUTA) {
        this.NO_RUTA = nO_RUTA;
    }

    public void setXFLETE(Double xFLETE) {
        this.XFLETE = xFLETE;
    }

    public void setOTROS_DCTOS(Double oTROS_DCTOS) {
        this.OTROS_DCTOS = oTROS_DCTOS;
    }

    public void setOBS(String oBS) {
        this.OBS = oBS;
    }

    public void setNO_RADICADO(Double nO_RADICADO) {
        this.NO_RADICADO = nO_RADICADO;
    }

    public void setABONOS(Double aBONOS) {
        this.ABONOS = aBONOS;
    }

    public void setNO_CUMPLIDO(Double nO_CUMPLIDO) {
        this.NO_CUMPLIDO = nO_CUMPLIDO;
    }

    public void setTIPO_DOC(String tIPO_DOC) {
        this.TIPO_DOC = tIPO_DOC;
    }

    public void setOPERACION(String oPERACION) {
        this.OPERACION = oPERACION;
    }

    public void setDESC_FONDOS(Double dESC_FONDOS) {
        this.DESC_FONDOS = dESC_FONDOS;
    }

    public void setCD_SUCURSAL_DEST(String cD_SUCURSAL_DEST) {
        this.CD_SUCURSAL_DEST = cD_SUCURSAL_DEST;
    }

    /**
     * Builds the text by plain string concatenation, so null fields appear as the word null, and
     * each value uses its own type's toString.
     */
    @Override
    public String toString() {
        // Dates print as yyyy-mm-dd, timestamps add hh:mm:ss plus a fraction, and Double switches
        // notation with size, so 1500000.0 prints as 1500000.0 while 12000000.0 prints as 1.2E7.
        return "WMANIFIESTO [NO_MANIFIESTO=" + NO_MANIFIESTO + ", FECHA=" + FECHA + ", CD_ORIGEN=" + CD_ORIGEN + ", CD_DESTINO=" + CD_DESTINO + ", PLACA=" + PLACA + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR + ", PLACA_REMOLQUE=" + PLACA_REMOLQUE + ", TOTAL_FLETE=" + TOTAL_FLETE + ", ANTICIPO=" + ANTICIPO + ", RETENCION=" + RETENCION + ", ICA=" + ICA + ", DOC_CTB=" + DOC_CTB + ", CD_USUARIO=" + CD_USUARIO + ", NO_APERTURA=" + NO_APERTURA + ", FECHA_REGISTRO=" + FECHA_REGISTRO + ", CD_SUCURSAL=" + CD_SUCURSAL + ", CD_CENTRO=" + CD_CENTRO + ", DOC_ANTICIPO=" + DOC_ANTICIPO + ", NO_RUTA=" + NO_RUTA + ", XFLETE=" + XFLETE + ", OTROS_DCTOS=" + OTROS_DCTOS + ", OBS=" + OBS + ", NO_RADICADO=" + NO_RADICADO + ", ABONOS=" + ABONOS + ", NO_CUMPLIDO=" + NO_CUMPLIDO + ", TIPO_DOC=" + TIPO_DOC + ", OPERACION=" + OPERACION + ", DESC_FONDOS=" + DESC_FONDOS + ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + "]";
    }

    
    
}

/*
 * Maps each row of the table named after the class into a mutable JPA entity keyed by GUIA_NO. It
 * has a getter and a setter for most columns, and its equality follows the key. equals and
 * hashCode both depend only on GUIA_NO, so instances loaded separately for the same GUIA_NO count
 * as equal in sets and maps. Changing GUIA_NO through its setter changes that identity as well.
 */
package modelo;

import java.sql.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class INF_ENTREGA_REMESAS {

	/**
	 * GUIA_NO is both the persistence key and the only input to equals and hashCode, so these
	 * three must stay aligned.
	 */
	@Id
	@Column
	private String GUIA_NO;
	
	@Column
	private Date FECHA;
	
	@Column
	private Double ID_DESTINATARIO;
	
	@Column
	private String NOMBRE_DESTINATARIO;
	
	@Column
	private String DIR_DESTINATARIO;

	@Column
	private String FORMA_PAGO;
	
	@Column
	private String TIPO;
	
	@Column
	private Double FLETE;
	
	@Column
	private Double SEGURO;
	
	@Column
	private Double DOMICILIO;
	
	/**
	 * TOTAL is stored and set independently. Nothing here sums FLETE, SEGURO and DOMICILIO into
	 * it.
	 */
	@Column
	private Double TOTAL;

	@Column
	private String CD_ORIGEN;
	
	@Column
	private String ORIGEN;
	
	/**
	 * CD_SUCURSAL has a setter but no getter, so callers can read it back only through toString.
	 */
	@Column
	private String CD_SUCURSAL;
	
	@Column
	private String CD_DESTINO;

	@Column
	private String DESTINO;
	
	@Column
	private String CD_SUCURSAL_DEST;
	
	@Column
	private Double PESO;
	
	/**
	 * CANTIDAD_ARTS is a Double, so a count of 3 prints as 3.0.
	 */
	@Column
	private Double CANTIDAD_ARTS;
	
	@Column
	private String DESC_SUCURSAL_ORIGEN;
	
	@Column
	private String DESC_SUCURSAL_DESTINO;
	
	public String getGUIA_NO() {
		return GUIA_NO;
	}

	public Date getFECHA() {
		return FECHA;
	}

	public Double getID_DESTINATARIO() {
		return ID_DESTINATARIO;
	}

	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}

	public String getDIR_DESTINATARIO() {
		return DIR_DESTINATARIO;
	}

	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}

	public String getTIPO() {
		return TIPO;
	}

	public Double getTOTAL() {
		return TOTAL;
	}

	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}

	public String getORIGEN() {
		return ORIGEN;
	}

	public String getCD_DESTINO() {
		return CD_DESTINO;
	}

	public String getDESTINO() {
		return DESTINO;
	}

	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}

	public Double getPESO() {
		return PESO;
	}

	public Double getCANTIDAD_ARTS() {
		return CANTIDAD_ARTS;
	}
	
    /**
     * Objects.hash wraps GUIA_NO in a one-element array, giving 31 + GUIA_NO.hashCode(), or 31
     * when GUIA_NO is null. If GUIA_NO changes while the instance sits in a HashSet or serves as a
     * HashMap key, later lookups miss it.
     */
    @Override
	public int hashCode() {
		return Objects.hash(GUIA_NO);
	}

	public String getDESC_SUCURSAL_ORIGEN() {
		return DESC_SUCURSAL_ORIGEN;
	}

	public String getDESC_SUCURSAL_DESTINO() {
		return DESC_SUCURSAL_DESTINO;
	}
	
	public Double getFLETE() {
		return FLETE;
	}

	public Double getSEGURO() {
		return SEGURO;
	}
	
	public Double getDOMICILIO() {
		return DOMICILIO;
	}
	
	/**
	 * Replacing GUIA_NO changes both equals and hashCode, so this should not be called on an
	 * instance held in a hash-based collection.
	 */
	public void setGUIA_NO(String gUIA_NO) {
		GUIA_NO = gUIA_NO;
	}

	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}

	public void setID_DESTINATARIO(Double iD_DESTINATARIO) {
		ID_DESTINATARIO = iD_DESTINATARIO;
	}

	public void setNOMBRE_DESTINATARIO(String nOMBRE_DESTINATARIO) {
		NOMBRE_DESTINATARIO = nOMBRE_DESTINATARIO;
	}

	public void setDIR_DESTINATARIO(String dIR_DESTINATARIO) {
		DIR_DESTINATARIO = dIR_DESTINATARIO;
	}

	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}

	public void setTIPO(String tIPO) {
		TIPO = tIPO;
	}

	public void setFLETE(Double fLETE) {
		FLETE = fLETE;
	}

	public void setSEGURO(Double sEGURO) {
		SEGURO = sEGURO;
	}

	public void setDOMICILIO(Double dOMICILIO) {
		DOMICILIO = dOMICILIO;
	}

	public void setTOTAL(Double tOTAL) {
		TOTAL = tOTAL;
	}

	public void setCD_ORIGEN(String cD_ORIGEN) {
		CD_ORIGEN = cD_ORIGEN;
	}

	public void setORIGEN(String oRIGEN) {
		ORIGEN = oRIGEN;
	}

	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}

	public void setCD_DESTINO(String cD_DESTINO) {
		CD_DESTINO = cD_DESTINO;
	}

	public void setDESTINO(String dESTINO) {
		DESTINO = dESTINO;
	}

	public void setCD_SUCURSAL_DEST(String cD_SUCURSAL_DEST) {
		CD_SUCURSAL_DEST = cD_SUCURSAL_DEST;
	}

	public void setPESO(Double pESO) {
		PESO = pESO;
	}

	public void setCANTIDAD_ARTS(Double cANTIDAD_ARTS) {
		CANTIDAD_ARTS = cANTIDAD_ARTS;
	}

	public void setDESC_SUCURSAL_ORIGEN(String dESC_SUCURSAL_ORIGEN) {
		DESC_SUCURSAL_ORIGEN = dESC_SUCURSAL_ORIGEN;
	}

	public void setDESC_SUCURSAL_DESTINO(String dESC_SUCURSAL_DESTINO) {
		DESC_SUCURSAL_DESTINO = dESC_SUCURSAL_DESTINO;
	}
	
	/**
	 * The getClass comparison makes a subclass instance unequal to a base instance even when their
	 * GUIA_NO values match. Two instances whose GUIA_NO is null are equal, because
	 * Objects.equals(null, null) is true.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		INF_ENTREGA_REMESAS other = (INF_ENTREGA_REMESAS) obj;
		return Objects.equals(GUIA_NO, other.GUIA_NO);
	}

	/**
	 * Lists every field, including CD_SUCURSAL, with nulls shown as null and Doubles with a
	 * decimal point.
	 */
	@Override
	public String toString() {
		return "INF_ENTREGA_REMESAS [GUIA_NO=" + GUIA_NO + ", FECHA=" + FECHA + ", ID_DESTINATARIO=" + ID_DESTINATARIO
				+ ", NOMBRE_DESTINATARIO=" + NOMBRE_DESTINATARIO + ", DIR_DESTINATARIO=" + DIR_DESTINATARIO
				+ ", FORMA_PAGO=" + FORMA_PAGO + ", TIPO=" + TIPO + ", FLETE=" + FLETE + ", SEGURO=" + SEGURO
				+ ", DOMICILIO=" + DOMICILIO + ", TOTAL=" + TOTAL + ", CD_ORIGEN=" + CD_ORIGEN + ", ORIGEN=" + ORIGEN
				+ ", CD_SUCURSAL=" + CD_SUCURSAL + ", CD_DESTINO=" + CD_DESTINO + ", DESTINO=" + DESTINO
				+ ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", PESO=" + PESO + ", CANTIDAD_ARTS=" + CANTIDAD_ARTS
				+ ", DESC_SUCURSAL_ORIGEN=" + DESC_SUCURSAL_ORIGEN + ", DESC_SUCURSAL_DESTINO=" + DESC_SUCURSAL_DESTINO
				+ "]";
	}

	
}

/*
 * Maps one table row to a Java object that other code can read but not change. The class has no
 * setters and no constructor of its own, so the persistence provider fills the private fields
 * directly and callers read them through the getters. Because @Id sits on a field, JPA uses field
 * access for the whole entity, so the getters play no part in loading. toString puts every column
 * on one line.
 */
package modelo;

import java.sql.Time;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class SUCS {

	/**
	 * CD_SUCURSAL alone is the primary key, so two lookups with the same value return the same
	 * managed instance within one persistence context.
	 */
	@Id
	@Column
	private String CD_SUCURSAL;
	@Column
	private String DESC_SUCURSAL;
	@Column
	private String DIRECCION;
	@Column
	private String TELEFONOS;
	@Column
	private String RESOLUCION;
	@Column
	private String PREFIJO;
	@Column
	private String CD_CENTRO;
	@Column
	private String PREFIJO_FR;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String RETIENE_DINERO;
	/**
	 * DESDE_HORA and HASTA_HORA use java.sql.Time, which holds a time of day with no date part.
	 */
	@Column
	private Time DESDE_HORA;
	@Column
	private Time HASTA_HORA;
	@Column
	private String PREFS_GESTION;
	@Column
	private String RESOLUCION_DAT;
	@Column
	private String PREFIJO_FR_DAT;
	@Column
	private String CLASE_SUCURSAL;
	@Column
	private String SUCS_GESTION;
	@Column
	private String NIT_AGENCIA;
	@Column
	private String BARCODE_QR;
	/**
	 * Wrapper types, such as Integer here and Double in XSEGURO, let a SQL NULL arrive as null
	 * rather than zero. Callers that unbox them into int or double must check for null first, or
	 * they get a NullPointerException.
	 */
	@Column
	private Integer CD_PUNTO;
	@Column
	private Integer COLOR;
	@Column
	private String TIPO_SUCURSAL;
	@Column
	private String DESPACHO_LIBRE;
	@Column
	private String QR_CHECKING;
	@Column
	private String RSV_CONSECUTIVO;
	@Column
	private String OBS;
	@Column
	private Double XSEGURO;
	@Column
	private String RECIBE_ENT_GUIA;

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}

	public String getDIRECCION() {
		return DIRECCION;
	}

	public String getTELEFONOS() {
		return TELEFONOS;
	}

	public String getRESOLUCION() {
		return RESOLUCION;
	}

	public String getPREFIJO() {
		return PREFIJO;
	}

	public String getCD_CENTRO() {
		return CD_CENTRO;
	}

	public String getPREFIJO_FR() {
		return PREFIJO_FR;
	}

	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}

	public String getRETIENE_DINERO() {
		return RETIENE_DINERO;
	}

	public Time getDESDE_HORA() {
		return DESDE_HORA;
	}

	public Time getHASTA_HORA() {
		return HASTA_HORA;
	}

	public String getPREFS_GESTION() {
		return PREFS_GESTION;
	}

	public String getRESOLUCION_DAT() {
		return RESOLUCION_DAT;
	}

	public String getPREFIJO_FR_DAT() {
		return PREFIJO_FR_DAT;
	}

	public String getCLASE_SUCURSAL() {
		return CLASE_SUCURSAL;
	}

	public String getSUCS_GESTION() {
		return SUCS_GESTION;
	}

	public String getNIT_AGENCIA() {
		return NIT_AGENCIA;
	}

	public String getBARCODE_QR() {
		return BARCODE_QR;
	}

	public Integer getCD_PUNTO() {
		return CD_PUNTO;
	}

	public Integer getCOLOR() {
		return COLOR;
	}

	public String getTIPO_SUCURSAL() {
		return TIPO_SUCURSAL;
	}

	public String getDESPACHO_LIBRE() {
		return DESPACHO_LIBRE;
	}

	public String getQR_CHECKING() {
		return QR_CHECKING;
	}

	public String getRSV_CONSECUTIVO() {
		return RSV_CONSECUTIVO;
	}

	public String getOBS() {
		return OBS;
	}

	public Double getXSEGURO() {
		return XSEGURO;
	}

	public String getRECIBE_ENT_GUIA() {
		return RECIBE_ENT_GUIA;
	}

	/**
	 * Null fields print as the text null, so a partly filled row still prints without throwing.
	 */
	@Override
	public String toString() {
		return "SUCS [CD_SUCURSAL=" + CD_SUCURSAL + ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", DIRECCION=" + DIRECCION
				+ ", TELEFONOS=" + TELEFONOS + ", RESOLUCION=" + RESOLUCION + ", PREFIJO=" + PREFIJO + ", CD_CENTRO="
				+ CD_CENTRO + ", PREFIJO_FR=" + PREFIJO_FR + ", CD_MUNICIPIO=" + CD_MUNICIPIO + ", RETIENE_DINERO="
				+ RETIENE_DINERO + ", DESDE_HORA=" + DESDE_HORA + ", HASTA_HORA=" + HASTA_HORA + ", PREFS_GESTION="
				+ PREFS_GESTION + ", RESOLUCION_DAT=" + RESOLUCION_DAT + ", PREFIJO_FR_DAT=" + PREFIJO_FR_DAT
				+ ", CLASE_SUCURSAL=" + CLASE_SUCURSAL + ", SUCS_GESTION=" + SUCS_GESTION + ", NIT_AGENCIA="
				+ NIT_AGENCIA + ", BARCODE_QR=" + BARCODE_QR + ", CD_PUNTO=" + CD_PUNTO + ", COLOR=" + COLOR
				+ ", TIPO_SUCURSAL=" + TIPO_SUCURSAL + ", DESPACHO_LIBRE=" + DESPACHO_LIBRE + ", QR_CHECKING="
				+ QR_CHECKING + ", RSV_CONSECUTIVO=" + RSV_CONSECUTIVO + ", OBS=" + OBS + ", XSEGURO=" + XSEGURO
				+ ", RECIBE_ENT_GUIA=" + RECIBE_ENT_GUIA + "]";
	}

}

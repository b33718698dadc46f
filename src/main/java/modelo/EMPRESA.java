/*
 * JPA entity for one row of the EMPRESA table, keyed by the string CD_CIA and holding names, tax
 * number, periods, branch, prefixes and display settings. It offers getters only, so instances
 * come from the persistence provider, which writes the fields directly because the annotations sit
 * on them.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class EMPRESA {
	/**
	 * The key is a String and is compared exactly, so the persistence context treats "01" and "1"
	 * as different entities.
	 */
	@Id
	@Column
	private String CD_CIA;
	@Column
	private String NOMBRE_EMPRESA;
	@Column
	private String SIGLA_EMPRESA;
	@Column
	private String NIT_EMPRESA;
	@Column
	private String REPRESENTANTE_LEGAL;
	@Column
	private String PERIODO_INICIAL;
	@Column
	private String PERIODO_ACTUAL;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String CAMBIOS;
	@Column
	private String PREFIJO_SUCURSAL;
	@Column
	private String INTEREMPRESAS;
	@Column
	private String COLORFONDO;
	/**
	 * CD_ENTIDAD is the only numeric column here. A NULL arrives as null, and unboxing it to
	 * double throws NullPointerException.
	 */
	@Column
	private Double CD_ENTIDAD;
	@Column
	private String PREFIJO_LIBRE;
	@Column
	private String BARCODE;
	@Column
	private String BDWEB;
	/**
	 * Prints every field in declaration order, with nulls shown as the text null.
	 */
	@Override
	public String toString() {
		return "EMPRESA [CD_CIA=" + CD_CIA + ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", SIGLA_EMPRESA=" + SIGLA_EMPRESA
				+ ", NIT_EMPRESA=" + NIT_EMPRESA + ", REPRESENTANTE_LEGAL=" + REPRESENTANTE_LEGAL + ", PERIODO_INICIAL="
				+ PERIODO_INICIAL + ", PERIODO_ACTUAL=" + PERIODO_ACTUAL + ", CD_SUCURSAL=" + CD_SUCURSAL + ", CAMBIOS="
				+ CAMBIOS + ", PREFIJO_SUCURSAL=" + PREFIJO_SUCURSAL + ", INTEREMPRESAS=" + INTEREMPRESAS
				+ ", COLORFONDO=" + COLORFONDO + ", CD_ENTIDAD=" + CD_ENTIDAD + ", PREFIJO_LIBRE=" + PREFIJO_LIBRE
				+ ", BARCODE=" + BARCODE + ", BDWEB=" + BDWEB + "]";
	}
	public String getCD_CIA() {
		return CD_CIA;
	}
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	public String getSIGLA_EMPRESA() {
		return SIGLA_EMPRESA;
	}
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	public String getREPRESENTANTE_LEGAL() {
		return REPRESENTANTE_LEGAL;
	}
	public String getPERIODO_INICIAL() {
		return PERIODO_INICIAL;
	}
	public String getPERIODO_ACTUAL() {
		return PERIODO_ACTUAL;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public String getCAMBIOS() {
		return CAMBIOS;
	}
	public String getPREFIJO_SUCURSAL() {
		return PREFIJO_SUCURSAL;
	}
	public String getINTEREMPRESAS() {
		return INTEREMPRESAS;
	}
	public String getCOLORFONDO() {
		return COLORFONDO;
	}
	public Double getCD_ENTIDAD() {
		return CD_ENTIDAD;
	}
	public String getPREFIJO_LIBRE() {
		return PREFIJO_LIBRE;
	}
	public String getBARCODE() {
		return BARCODE;
	}
	public String getBDWEB() {
		return BDWEB;
	}

	

}

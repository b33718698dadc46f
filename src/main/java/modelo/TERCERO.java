/*
 * Maps one row keyed by a numeric NIT to a mutable Java object, with a getter and a setter for
 * each column except XSEGURO, which has only a getter. The class checks nothing: setters assign
 * whatever they receive, including null. Nothing links DV to NIT, or the separate name fields to
 * RAZON_SOCIAL. The provider reads and writes the private fields directly because @Id sits on a
 * field, so code added to a setter would not run when rows are loaded.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * No table or column names are given, so JPA defaults apply: the table TERCERO and one column per
 * field, named after the field.
 */
@Entity
@Table
public class TERCERO {

	@Id
	@Column
	private Long NIT;
	/**
	 * DV is kept as its own Integer column, and nothing here computes it from NIT or checks it
	 * against NIT.
	 */
	@Column
	private Integer DV;
	@Column
	private String TIPO_ID;
	@Column
	private String REGIMEN;
	@Column
	private String TIPO_PERSONA;
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String DIRECCION;
	@Column
	private String CIUDAD;
	@Column
	private String TELEFONOS;
	/**
	 * EMAIL and TELEFONOS are free-form strings with no format checks.
	 */
	@Column
	private String EMAIL;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String NO_CTA_BANCO;
	@Column
	private String DESC_CTA_BANCO;
	@Column
	private String CD_BANCO;
	@Column
	private String TIPO_CTA;
	@Column
	private String CUENTA_HABIENTE;
	@Column
	private String SECTOR;
	/**
	 * NO_REGS is a Double, so a whole value such as 3 comes back as 3.0 and needs converting
	 * before use as an int.
	 */
	@Column
	private Double NO_REGS;
	@Column
	private String CD_CIUU;
	@Column
	private String AUT_IVA;
	@Column
	private String AUT_RENTA;
	@Column
	private String RESP_IVA;
	@Column
	private String BLOQUEADO;
	/**
	 * The four name parts are separate nullable columns. A full name has to be joined by the
	 * caller, skipping nulls, because neither the getters nor toString join them.
	 */
	@Column
	private String PRIMER_APELLIDO;
	@Column
	private String SEGUNDO_APELLIDO;
	@Column
	private String PRIMER_NOMBRE;
	@Column
	private String SEGUNDO_NOMBRE;
	@Column
	private String CD_DEPTO;
	@Column
	private String CD_PAIS;
	/**
	 * PLAZO is an Integer rather than an int, so a row with no value yields null, and unboxing it
	 * straight into an int throws a NullPointerException.
	 */
	@Column
	private Integer PLAZO;
	@Column
	private String TIPO_CLIENTE;
	/**
	 * XSEGURO has a getter but no setter, so application code can read it while only the provider,
	 * through field access, assigns it.
	 */
	@Column
	private Double XSEGURO;
	public Long getNIT() {
		return NIT;
	}
	public void setNIT(Long nIT) {
		NIT = nIT;
	}
	public Integer getDV() {
		return DV;
	}
	public void setDV(Integer dV) {
		DV = dV;
	}
	public String getTIPO_ID() {
		return TIPO_ID;
	}
	public void setTIPO_ID(String tIPO_ID) {
		TIPO_ID = tIPO_ID;
	}
	public String getREGIMEN() {
		return REGIMEN;
	}
	public void setREGIMEN(String rEGIMEN) {
		REGIMEN = rEGIMEN;
	}
	public String getTIPO_PERSONA() {
		return TIPO_PERSONA;
	}
	public void setTIPO_PERSONA(String tIPO_PERSONA) {
		TIPO_PERSONA = tIPO_PERSONA;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public void setRAZON_SOCIAL(String rAZON_SOCIAL) {
		RAZON_SOCIAL = rAZON_SOCIAL;
	}
	public String getDIRECCION() {
		return DIRECCION;
	}
	public void setDIRECCION(String dIRECCION) {
		DIRECCION = dIRECCION;
	}
	public String getCIUDAD() {
		return CIUDAD;
	}
	public void setCIUDAD(String cIUDAD) {
		CIUDAD = cIUDAD;
	}
	public String getTELEFONOS() {
		return TELEFONOS;
	}
	public void setTELEFONOS(String tELEFONOS) {
		TELEFONOS = tELEFONOS;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	public String getNO_CTA_BANCO() {
		return NO_CTA_BANCO;
	}
	public void setNO_CTA_BANCO(String nO_CTA_BANCO) {
		NO_CTA_BANCO = nO_CTA_BANCO;
	}
	public String getDESC_CTA_BANCO() {
		return DESC_CTA_BANCO;
	}
	public void setDESC_CTA_BANCO(String dESC_CTA_BANCO) {
		DESC_CTA_BANCO = dESC_CTA_BANCO;
	}
	public String getCD_BANCO() {
		return CD_BANCO;
	}
	public void setCD_BANCO(String cD_BANCO) {
		CD_BANCO = cD_BANCO;
	}
	public String getTIPO_CTA() {
		return TIPO_CTA;
	}
	public void setTIPO_CTA(String tIPO_CTA) {
		TIPO_CTA = tIPO_CTA;
	}
	public String getCUENTA_HABIENTE() {
		return CUENTA_HABIENTE;
	}
	public void setCUENTA_HABIENTE(String cUENTA_HABIENTE) {
		CUENTA_HABIENTE = cUENTA_HABIENTE;
	}
	public String getSECTOR() {
		return SECTOR;
	}
	public void setSECTOR(String sECTOR) {
		SECTOR = sECTOR;
	}
	public Double getNO_REGS() {
		return NO_REGS;
	}
	public void setNO_REGS(Double nO_REGS) {
		NO_REGS = nO_REGS;
	}
	public String getCD_CIUU() {
		return CD_CIUU;
	}
	public void setCD_CIUU(String cD_CIUU) {
		CD_CIUU = cD_CIUU;
	}
	public String getAUT_IVA() {
		return AUT_IVA;
	}
	public void setAUT_IVA(String aUT_IVA) {
		AUT_IVA = aUT_IVA;
	}
	public String getAUT_RENTA() {
		return AUT_RENTA;
	}
	public void setAUT_RENTA(String aUT_RENTA) {
		AUT_RENTA = aUT_RENTA;
	}
	public String getRESP_IVA() {
		return RESP_IVA;
	}
	public void setRESP_IVA(String rESP_IVA) {
		RESP_IVA = rESP_IVA;
	}
	public String getBLOQUEADO() {
		return BLOQUEADO;
	}
	public void setBLOQUEADO(String bLOQUEADO) {
		BLOQUEADO = bLOQUEADO;
	}
	public String getPRIMER_APELLIDO() {
		return PRIMER_APELLIDO;
	}
	public void setPRIMER_APELLIDO(String pRIMER_APELLIDO) {
		PRIMER_APELLIDO = pRIMER_APELLIDO;
	}
	public String getSEGUNDO_APELLIDO() {
		return SEGUNDO_APELLIDO;
	}
	public void setSEGUNDO_APELLIDO(String sEGUNDO_APELLIDO) {
		SEGUNDO_APELLIDO = sEGUNDO_APELLIDO;
	}
	public String getPRIMER_NOMBRE() {
		return PRIMER_NOMBRE;
	}
	public void setPRIMER_NOMBRE(String pRIMER_NOMBRE) {
		PRIMER_NOMBRE = pRIMER_NOMBRE;
	}
	public String getSEGUNDO_NOMBRE() {
		return SEGUNDO_NOMBRE;
	}
	public void setSEGUNDO_NOMBRE(String sEGUNDO_NOMBRE) {
		SEGUNDO_NOMBRE = sEGUNDO_NOMBRE;
	}
	public String getCD_DEPTO() {
		return CD_DEPTO;
	}
	public void setCD_DEPTO(String cD_DEPTO) {
		CD_DEPTO = cD_DEPTO;
	}
	public String getCD_PAIS() {
		return CD_PAIS;
	}
	public void setCD_PAIS(String cD_PAIS) {
		CD_PAIS = cD_PAIS;
	}
	public Integer getPLAZO() {
		return PLAZO;
	}
	public void setPLAZO(Integer pLAZO) {
		PLAZO = pLAZO;
	}
	public String getTIPO_CLIENTE() {
		return TIPO_CLIENTE;
	}
	public void setTIPO_CLIENTE(String tIPO_CLIENTE) {
		TIPO_CLIENTE = tIPO_CLIENTE;
	}
	public Double getXSEGURO() {
		return XSEGURO;
	}
	/**
	 * Prints every field in declaration order, with nulls shown as the text null.
	 */
	@Override
	public String toString() {
		return "TERCERO [NIT=" + NIT + ", DV=" + DV + ", TIPO_ID=" + TIPO_ID + ", REGIMEN=" + REGIMEN
				+ ", TIPO_PERSONA=" + TIPO_PERSONA + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", DIRECCION=" + DIRECCION
				+ ", CIUDAD=" + CIUDAD + ", TELEFONOS=" + TELEFONOS + ", EMAIL=" + EMAIL + ", CD_MUNICIPIO="
				+ CD_MUNICIPIO + ", NO_CTA_BANCO=" + NO_CTA_BANCO + ", DESC_CTA_BANCO=" + DESC_CTA_BANCO + ", CD_BANCO="
				+ CD_BANCO + ", TIPO_CTA=" + TIPO_CTA + ", CUENTA_HABIENTE=" + CUENTA_HABIENTE + ", SECTOR=" + SECTOR
				+ ", NO_REGS=" + NO_REGS + ", CD_CIUU=" + CD_CIUU + ", AUT_IVA=" + AUT_IVA + ", AUT_RENTA=" + AUT_RENTA
				+ ", RESP_IVA=" + RESP_IVA + ", BLOQUEADO=" + BLOQUEADO + ", PRIMER_APELLIDO=" + PRIMER_APELLIDO
				+ ", SEGUNDO_APELLIDO=" + SEGUNDO_APELLIDO + ", PRIMER_NOMBRE=" + PRIMER_NOMBRE + ", SEGUNDO_NOMBRE="
				+ SEGUNDO_NOMBRE + ", CD_DEPTO=" + CD_DEPTO + ", CD_PAIS=" + CD_PAIS + ", PLAZO=" + PLAZO
				+ ", TIPO_CLIENTE=" + TIPO_CLIENTE + ", XSEGURO=" + XSEGURO + "]";
	}
	
	
}

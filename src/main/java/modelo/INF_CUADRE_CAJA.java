/*
 * JPA entity for one row of the INF_CUADRE_CAJA table, combining date and time, payment form,
 * quantity and amount columns with third-party, user, opening, branch, office and company data.
 * Unlike the other model classes it has setters as well as getters, so code can build or change
 * instances. Changes made to a managed instance are written back by the provider on flush.
 */
package modelo;

import java.sql.Date;
import java.sql.Time;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_CUADRE_CAJA {
	/**
	 * NR is the key but has no getter or setter, so code cannot read or set it. The provider still
	 * fills it, because field annotations select field access, and toString leaves it out.
	 */
	@Id
	@Column
	private Integer NR;
	
	@Column
	private String TIPO;
	/**
	 * FECHA is a java.sql.Date and HORA a java.sql.Time, kept in separate SQL DATE and TIME
	 * columns, so a full moment needs both getters.
	 */
	@Column
	private Date FECHA;	
	@Column
	private Time HORA;
	@Column
	private String NO_INTERNO;
	@Column
	private String PLACA;
	/**
	 * FORMA_PAGO is plain text here rather than a reference to the FORMA_PAGO entity, so matching
	 * the two relies on equal strings, case included.
	 */
	@Column
	private String FORMA_PAGO;	
	/**
	 * Quantities and amounts are Double wrappers. A NULL column returns null, and unboxing it, as
	 * in double t = getTOTAL(), throws NullPointerException. Sums are binary floating point, so
	 * 0.1 + 0.2 gives 0.30000000000000004.
	 */
	@Column
	private Double CANTIDAD;	
	@Column
	private Double TOTAL;	
	@Column
	private Double INGRESOS;
	@Column
	private Double EGRESOS;
	@Column
	private String REF;
	@Column
	private String DETALLE;
	/**
	 * NIT_TERCERO is text while CONDUCT keys NIT as a Double, so linking the two needs a
	 * conversion such as "900123456" to 900123456.0.
	 */
	@Column
	private String NIT_TERCERO;
	@Column
	private String RAZON_SOCIAL;	
	@Column
	private String CD_USUARIO;
	@Column
	private String NOMBRE_USUARIO;
	@Column
	private Double NO_APERTURA;
	@Column
	private Date FECHA_APERTURA;
	@Column
	private Date FECHA_CIERRE;	
	@Column
	private String CD_SUCURSAL;
	@Column
	private String DESC_SUCURSAL;

	/**
	 * CD_OFICINA is the only Integer column besides the key, while CD_SUCURSAL and the other codes
	 * are strings, so comparing codes across them needs a conversion.
	 */
	@Column
	private Integer CD_OFICINA;	
	
	/**
	 * CD_CIA, NIT_EMPRESA and NOMBRE_EMPRESA share names and String types with EMPRESA's columns,
	 * so the code here can be passed directly to an EMPRESA lookup by CD_CIA.
	 */
	@Column
	private String CD_CIA;
	@Column
	private String NIT_EMPRESA;
	@Column
	private String NOMBRE_EMPRESA;
		
	@Column
	private String TIPO_DET;
	@Column
	private String MEDIO_PAGO;
	@Column
	private Double LIBRO_VIAJE;
	
	@Column
	private Double SA_CAJA;
	@Column
	private Double DB_CAJA;
	@Column
	private Double CR_CAJA;
	@Column
	private Double NS_CAJA;
	
	
	public String getTIPO() {
		return TIPO;
	}
	/**
	 * Setters only assign the field and check nothing, so null or any other value reaches the
	 * column unchanged when the instance is persisted.
	 */
	public void setTIPO(String tIPO) {
		TIPO = tIPO;
	}
	public Date getFECHA() {
		return FECHA;
	}
	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}
	public Time getHORA() {
		return HORA;
	}
	public void setHORA(Time hORA) {
		HORA = hORA;
	}
	public String getNO_INTERNO() {
		return NO_INTERNO;
	}
	public void setNO_INTERNO(String nO_INTERNO) {
		NO_INTERNO = nO_INTERNO;
	}
	public String getPLACA() {
		return PLACA;
	}
	public void setPLACA(String pLACA) {
		PLACA = pLACA;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}
	public Double getCANTIDAD() {
		return CANTIDAD;
	}
	public void setCANTIDAD(Double cANTIDAD) {
		CANTIDAD = cANTIDAD;
	}
	public Double getTOTAL() {
		return TOTAL;
	}
	public void setTOTAL(Double tOTAL) {
		TOTAL = tOTAL;
	}
	public Double getINGRESOS() {
		return INGRESOS;
	}
	public void setINGRESOS(Double iNGRESOS) {
		INGRESOS = iNGRESOS;
	}
	public Double getEGRESOS() {
		return EGRESOS;
	}
	public void setEGRESOS(Double eGRESOS) {
		EGRESOS = eGRESOS;
	}
	public String getREF() {
		return REF;
	}
	public void setREF(String rEF) {
		REF = rEF;
	}
	public String getDETALLE() {
		return DETALLE;
	}
	public void setDETALLE(String dETALLE) {
		DETALLE = dETALLE;
	}
	public String getNIT_TERCERO() {
		return NIT_TERCERO;
	}
	public void setNIT_TERCERO(String nIT_TERCERO) {
		NIT_TERCERO = nIT_TERCERO;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public void setRAZON_SOCIAL(String rAZON_SOCIAL) {
		RAZON_SOCIAL = rAZON_SOCIAL;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public void setCD_USUARIO(String cD_USUARIO) {
		CD_USUARIO = cD_USUARIO;
	}
	public String getNOMBRE_USUARIO() {
		return NOMBRE_USUARIO;
	}
	public void setNOMBRE_USUARIO(String nOMBRE_USUARIO) {
		NOMBRE_USUARIO = nOMBRE_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public void setNO_APERTURA(Double nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}
	public Date getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}
	public void setFECHA_APERTURA(Date fECHA_APERTURA) {
		FECHA_APERTURA = fECHA_APERTURA;
	}
	public Date getFECHA_CIERRE() {
		return FECHA_CIERRE;
	}
	public void setFECHA_CIERRE(Date fECHA_CIERRE) {
		FECHA_CIERRE = fECHA_CIERRE;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}
	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}
	public void setDESC_SUCURSAL(String dESC_SUCURSAL) {
		DESC_SUCURSAL = dESC_SUCURSAL;
	}
	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}
	public void setCD_OFICINA(Integer cD_OFICINA) {
		CD_OFICINA = cD_OFICINA;
	}
	public String getCD_CIA() {
		return CD_CIA;
	}
	public void setCD_CIA(String cD_CIA) {
		CD_CIA = cD_CIA;
	}
	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}
	public void setNIT_EMPRESA(String nIT_EMPRESA) {
		NIT_EMPRESA = nIT_EMPRESA;
	}
	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}
	public void setNOMBRE_EMPRESA(String nOMBRE_EMPRESA) {
		NOMBRE_EMPRESA = nOMBRE_EMPRESA;
	}
	public String getTIPO_DET() {
		return TIPO_DET;
	}
	public void setTIPO_DET(String tIPO_DET) {
		TIPO_DET = tIPO_DET;
	}
	public String getMEDIO_PAGO() {
		return MEDIO_PAGO;
	}
	public void setMEDIO_PAGO(String mEDIO_PAGO) {
		MEDIO_PAGO = mEDIO_PAGO;
	}
	public Double getLIBRO_VIAJE() {
		return LIBRO_VIAJE;
	}
	public void setLIBRO_VIAJE(Double lIBRO_VIAJE) {
		LIBRO_VIAJE = lIBRO_VIAJE;
	}
	
	public Double getSA_CAJA() {
		return SA_CAJA;
	}
	public void setSA_CAJA(Double sA_CAJA) {
		SA_CAJA = sA_CAJA;
	}
	public Double getDB_CAJA() {
		return DB_CAJA;
	}
	public void setDB_CAJA(Double dB_CAJA) {
		DB_CAJA = dB_CAJA;
	}
	public Double getCR_CAJA() {
		return CR_CAJA;
	}
	public void setCR_CAJA(Double cR_CAJA) {
		CR_CAJA = cR_CAJA;
	}
	public Double getNS_CAJA() {
		return NS_CAJA;
	}
	public void setNS_CAJA(Double nS_CAJA) {
		NS_CAJA = nS_CAJA;
	}
	/**
	 * Lists every mapped field except the key NR, in declaration order, with nulls printed as the
	 * text null.
	 */
	@Override
	public String toString() {
		return "INF_CUADRE_CAJA [TIPO=" + TIPO + ", FECHA=" + FECHA + ", HORA=" + HORA + ", NO_INTERNO=" + NO_INTERNO
				+ ", PLACA=" + PLACA + ", FORMA_PAGO=" + FORMA_PAGO + ", CANTIDAD=" + CANTIDAD + ", TOTAL=" + TOTAL
				+ ", INGRESOS=" + INGRESOS + ", EGRESOS=" + EGRESOS + ", REF=" + REF + ", DETALLE=" + DETALLE
				+ ", NIT_TERCERO=" + NIT_TERCERO + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", CD_USUARIO=" + CD_USUARIO
				+ ", NOMBRE_USUARIO=" + NOMBRE_USUARIO + ", NO_APERTURA=" + NO_APERTURA + ", FECHA_APERTURA="
				+ FECHA_APERTURA + ", FECHA_CIERRE=" + FECHA_CIERRE + ", CD_SUCURSAL=" + CD_SUCURSAL
				+ ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", CD_OFICINA=" + CD_OFICINA + ", CD_CIA=" + CD_CIA
				+ ", NIT_EMPRESA=" + NIT_EMPRESA + ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", TIPO_DET=" + TIPO_DET
				+ ", MEDIO_PAGO=" + MEDIO_PAGO + ", LIBRO_VIAJE=" + LIBRO_VIAJE + ", SA_CAJA=" + SA_CAJA + ", DB_CAJA="
				+ DB_CAJA + ", CR_CAJA=" + CR_CAJA + ", NS_CAJA=" + NS_CAJA + "]";
	}
	
	
	
}

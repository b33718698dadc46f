/*
 * Maps each row of the table named after the class into a read-only JPA entity, since @Table gives
 * no name of its own. Because @Id sits on a field, JPA uses field access and the provider fills
 * the private fields directly through the implicit no-argument constructor. With no setters,
 * callers only read values through the getters, and NR alone decides which row an instance stands
 * for.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_CUADRE_CAJA_GUIAS{

	/**
	 * NR is the whole key, so rows sharing one NR value resolve to a single managed instance
	 * within one persistence context.
	 */
	@Id
	@Column
	private Integer NR;
	
	@Column
	private String  NO_GUIA;
	
	/**
	 * java.sql.Date carries a day, and toString prints it as yyyy-mm-dd, for example 2020-03-05.
	 */
	@Column
	private Date   FECHA;
	
	@Column
	private String FORMA_PAGO;
	
	@Column
	private Double FLETE;
	
	@Column
	private Double SEGURO;
	
	@Column
	private Double DOMICILIO;
	
	@Column
	private Double REEXPEDICION;
	
	/**
	 * TOTAL is returned as stored. Nothing here adds FLETE, SEGURO, DOMICILIO and REEXPEDICION
	 * into it, so these values are not checked against each other.
	 */
	@Column
	private Double TOTAL;

	@Column
	private String DETALLE;
	
	@Column
	private String TIPO_SERVICIO;
	
	@Column
	private String DESTINO;
	
	@Column
	private String NIT_TERCERO;
	
	@Column
	private String RAZON_SOCIAL;
	
	@Column
	private String CD_USUARIO;
	
	@Column
	private String NOMBRE_USUARIO;
	
	/**
	 * NO_APERTURA is a Double, so a value of 12 prints as 12.0 in toString.
	 */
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
	
	@Column
	private Integer CD_OFICINA;
	
	@Column
	private String CD_CIA;

	@Column
	private String NIT_EMPRESA;
	
	@Column
	private String NOMBRE_EMPRESA;

	public Integer getNR() {
		return NR;
	}

	public String getNO_GUIA() {
		return NO_GUIA;
	}

	public Date getFECHA() {
		return FECHA;
	}

	public String getFORMA_PAGO() {
		return FORMA_PAGO;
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

	public Double getREEXPEDICION() {
		return REEXPEDICION;
	}

	public Double getTOTAL() {
		return TOTAL;
	}

	public String getDETALLE() {
		return DETALLE;
	}

	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}

	public String getDESTINO() {
		return DESTINO;
	}

	public String getNIT_TERCERO() {
		return NIT_TERCERO;
	}

	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}

	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public String getNOMBRE_USUARIO() {
		return NOMBRE_USUARIO;
	}

	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}

	public Date getFECHA_APERTURA() {
		return FECHA_APERTURA;
	}

	public Date getFECHA_CIERRE() {
		return FECHA_CIERRE;
	}

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}

	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}

	public String getCD_CIA() {
		return CD_CIA;
	}

	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}

	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}

	/**
	 * Joins every field in declaration order into one line without calling any getter. Null fields
	 * appear as the text null, and Double values show a decimal point.
	 */
	@Override
	public String toString() {
		return "INF_CUADRE_CAJA_GUIAS [NR=" + NR + ", NO_GUIA=" + NO_GUIA + ", FECHA=" + FECHA + ", FORMA_PAGO="
				+ FORMA_PAGO + ", FLETE=" + FLETE + ", SEGURO=" + SEGURO + ", DOMICILIO=" + DOMICILIO
				+ ", REEXPEDICION=" + REEXPEDICION + ", TOTAL=" + TOTAL + ", DETALLE=" + DETALLE + ", TIPO_SERVICIO="
				+ TIPO_SERVICIO + ", DESTINO=" + DESTINO + ", NIT_TERCERO=" + NIT_TERCERO + ", RAZON_SOCIAL="
				+ RAZON_SOCIAL + ", CD_USUARIO=" + CD_USUARIO + ", NOMBRE_USUARIO=" + NOMBRE_USUARIO + ", NO_APERTURA="
				+ NO_APERTURA + ", FECHA_APERTURA=" + FECHA_APERTURA + ", FECHA_CIERRE=" + FECHA_CIERRE
				+ ", CD_SUCURSAL=" + CD_SUCURSAL + ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", CD_OFICINA=" + CD_OFICINA
				+ ", CD_CIA=" + CD_CIA + ", NIT_EMPRESA=" + NIT_EMPRESA + ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + "]";
	}
	
}

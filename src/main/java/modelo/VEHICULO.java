/*
 * Maps a vehicle table as a JPA entity keyed by the PLACA string, with 45 columns of text, numbers
 * and dates in all. The class offers only a no-argument constructor and getters, so every value
 * comes from the provider writing the fields directly. Placing @Id on a field chooses that mode.
 * Nothing here checks or converts values: the wrapper types carry SQL NULL as Java null, and
 * toString joins every field into one line.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table	
public class VEHICULO {
	
	@Id
	@Column
	private String PLACA;
	
	@Column
	private String CIUDAD;
	
	@Column
	private String CLASE_VEHICULO;
	
	/**
	 * Integer and Double wrappers are used here instead of primitives. A NULL column then comes
	 * back as null rather than failing or being forced to 0.
	 */
	@Column
	private Integer MODELO;
	
	@Column
	private String NO_MOTOR;
	
	@Column
	private String NO_SERIE;
	
	@Column
	private Integer CAPACIDAD_PASAJEROS;
	
	@Column
	private Integer CAPACIDAD_PASAJEROS_TO;
	
	@Column
	private Integer CAPACIDAD_TONELADAS;
	
	@Column
	private String CLASE_COMBUSTIBLE;
	
	@Column
	private String NO_TARJETA_OPERACION;
	
	@Column
	private String TIPO_SERVICIO;
	
	/**
	 * java.sql.Date holds a calendar date with no time of day. Its toString prints the yyyy-mm-dd
	 * form, which is how every Date field appears in this class's toString.
	 */
	@Column
	private Date FECHA_AFILIACION;
	
	@Column
	private Date FECHA_RETIRO;
	
	@Column
	private String NO_LICENCIA_TRANSITO;
	
	@Column
	private Date VENCE_LICENCIA_TRANSITO;
	
	@Column
	private String ESTADO;
	
	/**
	 * This column is stored as a Double, which holds whole numbers exactly only up to 2^53.
	 * Double.toString switches to scientific notation at ten million, so 12345678 prints as
	 * 1.2345678E7.
	 */
	@Column
	private Double NO_ID_PROPIETARIO;
	
	@Column
	private String NO_INTERNO;
	
	@Column
	private Double NIT_CONDUCTOR;
	
	@Column
	private Integer CILINDRAJE_CMS;
	
	@Column
	private Double VALOR_PLANILLA;
	
	@Column
	private String CD_EMPRESA;
	
	@Column
	private Integer TIPO_TARIFA;
	
	@Column
	private String NO_PLAN;
	
	@Column
	private String FONDO_V;
	
	@Column
	private String FONDO_S;
	
	@Column
	private Date FECHA_MODIF;
	
	@Column
	private Date VENCE_TO;
	
	@Column
	private Date FECHA_APROBACION;
	
	@Column
	private String CLASE_SERVICIO;
	
	@Column
	private String APL_PRODUCIDO;
	
	@Column
	private String IMEI;
	
	@Column
	private String OBS;
	
	@Column
	private Integer CD_CARROCERIA;
	
	/**
	 * CD_MARCA is a Double while the neighbouring CD_LINEA and CD_COLOR are Integer. Printed, a
	 * whole Double gains a decimal, so 15 shows as 15.0 but CD_LINEA 15 shows as 15.
	 */
	@Column
	private Double CD_MARCA;
	
	@Column
	private Integer CD_LINEA;
	
	@Column
	private Integer CD_COLOR;
	
	@Column
	private Double NO_EJES;
	
	@Column
	private Double PESO_VACIO;
	
	@Column
	private Double CD_CONFIGURACION;
	
	@Column
	private String CD_CENTRO;
	
	@Column
	private String DOBLE_CONDUCTOR;
	
	/**
	 * ID_TENEDOR is held as a Double like NO_ID_PROPIETARIO and NIT_CONDUCTOR. The same exactness
	 * limit and scientific-notation printing apply to it.
	 */
	@Column
	private Double ID_TENEDOR;
	
	@Column
	private Date FECHA_MATRICULA;
	
	
	
	/**
	 * JPA requires this public no-argument constructor to create the entity before filling its
	 * fields. No setters exist, so an instance built in code stays all-null.
	 */
	public VEHICULO() {

	}



	public String getPLACA() {
		return PLACA;
	}



	public String getCIUDAD() {
		return CIUDAD;
	}



	public String getCLASE_VEHICULO() {
		return CLASE_VEHICULO;
	}



	public Integer getMODELO() {
		return MODELO;
	}



	public String getNO_MOTOR() {
		return NO_MOTOR;
	}



	public String getNO_SERIE() {
		return NO_SERIE;
	}



	public Integer getCAPACIDAD_PASAJEROS() {
		return CAPACIDAD_PASAJEROS;
	}



	public Integer getCAPACIDAD_PASAJEROS_TO() {
		return CAPACIDAD_PASAJEROS_TO;
	}



	public Integer getCAPACIDAD_TONELADAS() {
		return CAPACIDAD_TONELADAS;
	}



	public String getCLASE_COMBUSTIBLE() {
		return CLASE_COMBUSTIBLE;
	}



	public String getNO_TARJETA_OPERACION() {
		return NO_TARJETA_OPERACION;
	}



	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}



	/**
	 * Returns the stored Date object itself, not a copy. A caller that calls setTime on the result
	 * changes this entity's field as well.
	 */
	public Date getFECHA_AFILIACION() {
		return FECHA_AFILIACION;
	}



	public Date getFECHA_RETIRO() {
		return FECHA_RETIRO;
	}



	public String getNO_LICENCIA_TRANSITO() {
		return NO_LICENCIA_TRANSITO;
	}



	public Date getVENCE_LICENCIA_TRANSITO() {
		return VENCE_LICENCIA_TRANSITO;
	}



	public String getESTADO() {
		return ESTADO;
	}



	public Double getNO_ID_PROPIETARIO() {
		return NO_ID_PROPIETARIO;
	}



	public String getNO_INTERNO() {
		return NO_INTERNO;
	}



	public Double getNIT_CONDUCTOR() {
		return NIT_CONDUCTOR;
	}



	public Integer getCILINDRAJE_CMS() {
		return CILINDRAJE_CMS;
	}



	public Double getVALOR_PLANILLA() {
		return VALOR_PLANILLA;
	}



	public String getCD_EMPRESA() {
		return CD_EMPRESA;
	}



	public Integer getTIPO_TARIFA() {
		return TIPO_TARIFA;
	}



	public String getNO_PLAN() {
		return NO_PLAN;
	}



	public String getFONDO_V() {
		return FONDO_V;
	}



	public String getFONDO_S() {
		return FONDO_S;
	}



	public Date getFECHA_MODIF() {
		return FECHA_MODIF;
	}



	public Date getVENCE_TO() {
		return VENCE_TO;
	}



	public Date getFECHA_APROBACION() {
		return FECHA_APROBACION;
	}



	public String getCLASE_SERVICIO() {
		return CLASE_SERVICIO;
	}



	public String getAPL_PRODUCIDO() {
		return APL_PRODUCIDO;
	}



	public String getIMEI() {
		return IMEI;
	}



	public String getOBS() {
		return OBS;
	}



	public Integer getCD_CARROCERIA() {
		return CD_CARROCERIA;
	}



	public Double getCD_MARCA() {
		return CD_MARCA;
	}



	public Integer getCD_LINEA() {
		return CD_LINEA;
	}



	public Integer getCD_COLOR() {
		return CD_COLOR;
	}



	public Double getNO_EJES() {
		return NO_EJES;
	}



	public Double getPESO_VACIO() {
		return PESO_VACIO;
	}



	public Double getCD_CONFIGURACION() {
		return CD_CONFIGURACION;
	}



	public String getCD_CENTRO() {
		return CD_CENTRO;
	}



	public String getDOBLE_CONDUCTOR() {
		return DOBLE_CONDUCTOR;
	}



	public Double getID_TENEDOR() {
		return ID_TENEDOR;
	}



	public Date getFECHA_MATRICULA() {
		return FECHA_MATRICULA;
	}



	/**
	 * Joins all 45 fields in declaration order. Null fields print as null, dates use
	 * java.sql.Date's yyyy-mm-dd form, and Double values follow Double.toString, such as
	 * 1.2345678E7 for large numbers.
	 */
	@Override
	public String toString() {
		return "VEHICULO [PLACA=" + PLACA + ", CIUDAD=" + CIUDAD + ", CLASE_VEHICULO=" + CLASE_VEHICULO + ", MODELO="
				+ MODELO + ", NO_MOTOR=" + NO_MOTOR + ", NO_SERIE=" + NO_SERIE + ", CAPACIDAD_PASAJEROS="
				+ CAPACIDAD_PASAJEROS + ", CAPACIDAD_PASAJEROS_TO=" + CAPACIDAD_PASAJEROS_TO + ", CAPACIDAD_TONELADAS="
				+ CAPACIDAD_TONELADAS + ", CLASE_COMBUSTIBLE=" + CLASE_COMBUSTIBLE + ", NO_TARJETA_OPERACION="
				+ NO_TARJETA_OPERACION + ", TIPO_SERVICIO=" + TIPO_SERVICIO + ", FECHA_AFILIACION=" + FECHA_AFILIACION
				+ ", FECHA_RETIRO=" + FECHA_RETIRO + ", NO_LICENCIA_TRANSITO=" + NO_LICENCIA_TRANSITO
				+ ", VENCE_LICENCIA_TRANSITO=" + VENCE_LICENCIA_TRANSITO + ", ESTADO=" + ESTADO + ", NO_ID_PROPIETARIO="
				+ NO_ID_PROPIETARIO + ", NO_INTERNO=" + NO_INTERNO + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR
				+ ", CILINDRAJE_CMS=" + CILINDRAJE_CMS + ", VALOR_PLANILLA=" + VALOR_PLANILLA + ", CD_EMPRESA="
				+ CD_EMPRESA + ", TIPO_TARIFA=" + TIPO_TARIFA + ", NO_PLAN=" + NO_PLAN + ", FONDO_V=" + FONDO_V
				+ ", FONDO_S=" + FONDO_S + ", FECHA_MODIF=" + FECHA_MODIF + ", VENCE_TO=" + VENCE_TO
				+ ", FECHA_APROBACION=" + FECHA_APROBACION + ", CLASE_SERVICIO=" + CLASE_SERVICIO + ", APL_PRODUCIDO="
				+ APL_PRODUCIDO + ", IMEI=" + IMEI + ", OBS=" + OBS + ", CD_CARROCERIA=" + CD_CARROCERIA + ", CD_MARCA="
				+ CD_MARCA + ", CD_LINEA=" + CD_LINEA + ", CD_COLOR=" + CD_COLOR + ", NO_EJES=" + NO_EJES
				+ ", PESO_VACIO=" + PESO_VACIO + ", CD_CONFIGURACION=" + CD_CONFIGURACION + ", CD_CENTRO=" + CD_CENTRO
				+ ", DOBLE_CONDUCTOR=" + DOBLE_CONDUCTOR + ", ID_TENEDOR=" + ID_TENEDOR + ", FECHA_MATRICULA="
				+ FECHA_MATRICULA + "]";
	}

	
	
}

/*
 * JPA entity for one row of the CONDUCT table, the table name defaulting to the class name, keyed
 * by NIT and holding license, card, status and contact columns. It has getters only, so code reads
 * rows that the persistence provider fills; field annotations make the provider write the fields
 * directly, and nothing here changes a row.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class CONDUCT {
	/**
	 * The key is a Double, so a find must pass a Double such as 900123456.0, not an Integer or
	 * Long, or the provider rejects the key type.
	 */
	@Id
	@Column 
	private Double NIT;
	@Column
	private String NOMBRE;
	@Column
	private String DIR;
	@Column
	private String CIUDAD;
	@Column
	private String TELEFONOS;
	@Column
	private String LISTA_NEGRA;
	@Column
	private String TIPO_CONDUCTOR;
	@Column
	private String LICENCIA_CONDUCCION;
	/**
	 * VENCIMIENTO_LICENCIA, FECHA_MODIF and FECHA_RETIRO are java.sql.Date, mapped to SQL DATE
	 * values without a time of day.
	 */
	@Column
	private java.sql.Date VENCIMIENTO_LICENCIA;
	@Column
	private String CATEGORIA_LICENCIA;
	@Column
	private String RESTRICCIONES;
	@Column
	private String ESTADO;
	@Column
	private java.sql.Date FECHA_MODIF;
	@Column
	private java.sql.Date FECHA_RETIRO;
	/**
	 * Numeric columns use wrapper types, so a NULL arrives as null. Unboxing it, as in double s =
	 * getSALDO_TARJETA(), throws NullPointerException.
	 */
	@Column
	private Double SALDO_TARJETA;
	@Column
	private String PLACAS;
	@Column
	private Double ERRORES;
	@Column
	private String CD_EMPRESA;
	@Column
	private String OBS;
	@Column
	private Double SERIAL_TARJETA;
	@Column
	private Double NO_RADICADO;
	@Column
	private String DESC_CARGO;
	@Column
	private String RH;
	public Double getNIT() {
		return NIT;
	}
	public String getNOMBRE() {
		return NOMBRE;
	}
	public String getDIR() {
		return DIR;
	}
	public String getCIUDAD() {
		return CIUDAD;
	}
	public String getTELEFONOS() {
		return TELEFONOS;
	}
	public String getLISTA_NEGRA() {
		return LISTA_NEGRA;
	}
	public String getTIPO_CONDUCTOR() {
		return TIPO_CONDUCTOR;
	}
	public String getLICENCIA_CONDUCCION() {
		return LICENCIA_CONDUCCION;
	}
	public java.sql.Date getVENCIMIENTO_LICENCIA() {
		return VENCIMIENTO_LICENCIA;
	}
	public String getCATEGORIA_LICENCIA() {
		return CATEGORIA_LICENCIA;
	}
	public String getRESTRICCIONES() {
		return RESTRICCIONES;
	}
	public String getESTADO() {
		return ESTADO;
	}
	public java.sql.Date getFECHA_MODIF() {
		return FECHA_MODIF;
	}
	public java.sql.Date getFECHA_RETIRO() {
		return FECHA_RETIRO;
	}
	public Double getSALDO_TARJETA() {
		return SALDO_TARJETA;
	}
	public String getPLACAS() {
		return PLACAS;
	}
	public Double getERRORES() {
		return ERRORES;
	}
	public String getCD_EMPRESA() {
		return CD_EMPRESA;
	}
	public String getOBS() {
		return OBS;
	}
	public Double getSERIAL_TARJETA() {
		return SERIAL_TARJETA;
	}
	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}
	public String getDESC_CARGO() {
		return DESC_CARGO;
	}
	public String getRH() {
		return RH;
	}
	
	/**
	 * Lists every field in declaration order, with null columns printed as the text null, so the
	 * output shows which values the row lacked.
	 */
	@Override
	public String toString() {
		return "CONDUCT [NIT=" + NIT + ", NOMBRE=" + NOMBRE + ", DIR=" + DIR + ", CIUDAD=" + CIUDAD + ", TELEFONOS="
				+ TELEFONOS + ", LISTA_NEGRA=" + LISTA_NEGRA + ", TIPO_CONDUCTOR=" + TIPO_CONDUCTOR
				+ ", LICENCIA_CONDUCCION=" + LICENCIA_CONDUCCION + ", VENCIMIENTO_LICENCIA=" + VENCIMIENTO_LICENCIA
				+ ", CATEGORIA_LICENCIA=" + CATEGORIA_LICENCIA + ", RESTRICCIONES=" + RESTRICCIONES + ", ESTADO="
				+ ESTADO + ", FECHA_MODIF=" + FECHA_MODIF + ", FECHA_RETIRO=" + FECHA_RETIRO + ", SALDO_TARJETA="
				+ SALDO_TARJETA + ", PLACAS=" + PLACAS + ", ERRORES=" + ERRORES + ", CD_EMPRESA=" + CD_EMPRESA
				+ ", OBS=" + OBS + ", SERIAL_TARJETA=" + SERIAL_TARJETA + ", NO_RADICADO=" + NO_RADICADO
				+ ", DESC_CARGO=" + DESC_CARGO + ", RH=" + RH + "]";
	}

	

	
	
}

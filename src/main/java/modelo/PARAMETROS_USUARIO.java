/*
 * JPA entity keyed by CD_USUARIO holding one user's working context, read through its getters
 * elsewhere: Principal shows RAZON_SOCIAL, CD_SUCURSAL and CD_USUARIO, and the cuadre printer
 * passes CMD to the printer lookup.
 */
package modelo;

import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Fila de PARAMETROS_USUARIO_23: el usuario con su sucursal, oficina, empresa, periodo y apertura de caja abierta.
 */
@Entity
public class PARAMETROS_USUARIO {

	@Id
	@Column
	private String CD_USUARIO;
	@Column
	private String CD_SUCURSAL;
	@Column
	private Integer CD_OFICINA;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String CD_CIA;
	@Column
	private String PERIODO;
	@Column
	private String RAZON_SOCIAL;
	@Column
	private String NIT_CIA;
	@Column
	private String CMD;
	@Column
	private Integer NO_APERTURA;
	@Column
	private Date FECHA_APERTURA;

	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}

	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}

	public String getCD_CIA() {
		return CD_CIA;
	}

	public String getPERIODO() {
		return PERIODO;
	}

	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}

	public String getNIT_CIA() {
		return NIT_CIA;
	}

	public String getCMD() {
		return CMD;
	}

	public Integer getNO_APERTURA() {
		return NO_APERTURA;
	}

	/**
	 * NO_APERTURA and FECHA_APERTURA are the only settable fields, so the opening number and date
	 * are the only parts of a loaded row the code can change.
	 */
	public void setNO_APERTURA(Integer nO_APERTURA) {
		NO_APERTURA = nO_APERTURA;
	}

	public void setFECHA_APERTURA(Date fECHA_APERTURA) {
		FECHA_APERTURA = fECHA_APERTURA;
	}

}

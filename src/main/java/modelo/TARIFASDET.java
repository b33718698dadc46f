/*
 * Maps a row of numeric values, TARIFA_UNIDAD, TARIFA_BASE, CANT_MIN, CANT_MAX and CANT_BASE, that
 * three key columns identify together. Every field has a plain getter and setter. The class does
 * no computation or range check on the amounts, so nothing stops CANT_MIN from exceeding CANT_MAX.
 */
package modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class TARIFASDET implements Serializable {

	
	@Id
	@Column
	private String CD_TARIFARIO;
	@Id
	@Column
	private String CD_MUNICIPIO;
	@Id
	@Column
	private Integer SECUENCIA;
	/**
	 * The Double fields hold binary floating point, so a value such as 0.1 is not stored exactly,
	 * and a null column stays null.
	 */
	@Column
	private Double TARIFA_UNIDAD;
	@Column
	private Double TARIFA_BASE;
	@Column
	private Double CANT_MIN;
	@Column
	private Double CANT_MAX;
	@Column
	private Double CANT_BASE;
	public String getCD_TARIFARIO() {
		return CD_TARIFARIO;
	}
	public void setCD_TARIFARIO(String cD_TARIFARIO) {
		CD_TARIFARIO = cD_TARIFARIO;
	}
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	public Integer getSECUENCIA() {
		return SECUENCIA;
	}
	public void setSECUENCIA(Integer sECUENCIA) {
		SECUENCIA = sECUENCIA;
	}
	public Double getTARIFA_UNIDAD() {
		return TARIFA_UNIDAD;
	}
	public void setTARIFA_UNIDAD(Double tARIFA_UNIDAD) {
		TARIFA_UNIDAD = tARIFA_UNIDAD;
	}
	public Double getTARIFA_BASE() {
		return TARIFA_BASE;
	}
	public void setTARIFA_BASE(Double tARIFA_BASE) {
		TARIFA_BASE = tARIFA_BASE;
	}
	public Double getCANT_MIN() {
		return CANT_MIN;
	}
	public void setCANT_MIN(Double cANT_MIN) {
		CANT_MIN = cANT_MIN;
	}
	public Double getCANT_MAX() {
		return CANT_MAX;
	}
	public void setCANT_MAX(Double cANT_MAX) {
		CANT_MAX = cANT_MAX;
	}
	public Double getCANT_BASE() {
		return CANT_BASE;
	}
	public void setCANT_BASE(Double cANT_BASE) {
		CANT_BASE = cANT_BASE;
	}
	@Override
	public String toString() {
		return "TARIFASDET [CD_TARIFARIO=" + CD_TARIFARIO + ", CD_MUNICIPIO=" + CD_MUNICIPIO + ", SECUENCIA="
				+ SECUENCIA + ", TARIFA_UNIDAD=" + TARIFA_UNIDAD + ", TARIFA_BASE=" + TARIFA_BASE + ", CANT_MIN="
				+ CANT_MIN + ", CANT_MAX=" + CANT_MAX + ", CANT_BASE=" + CANT_BASE + "]";
	}
	
	
}

/*
 * Maps a row keyed by CD_TARIFARIO whose other columns hold CD_SUCURSAL and CD_MUNICIPIO codes, a
 * CLASE_SERVICIO and APROXIMA. Each field has a getter and a setter, so a row can be read or built
 * by hand.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class TARIFAS {

	/**
	 * Only CD_TARIFARIO is the key. CD_SUCURSAL and CD_MUNICIPIO are plain string columns here,
	 * with no JPA relationship to other entities.
	 */
	@Id
	@Column
	private String CD_TARIFARIO;
	@Column
	private String CD_SUCURSAL;
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String CLASE_SERVICIO;
	@Column
	private String APROXIMA;
	public String getCD_TARIFARIO() {
		return CD_TARIFARIO;
	}
	public void setCD_TARIFARIO(String cD_TARIFARIO) {
		CD_TARIFARIO = cD_TARIFARIO;
	}
	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}
	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}
	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}
	public void setCD_MUNICIPIO(String cD_MUNICIPIO) {
		CD_MUNICIPIO = cD_MUNICIPIO;
	}
	public String getCLASE_SERVICIO() {
		return CLASE_SERVICIO;
	}
	public void setCLASE_SERVICIO(String cLASE_SERVICIO) {
		CLASE_SERVICIO = cLASE_SERVICIO;
	}
	public String getAPROXIMA() {
		return APROXIMA;
	}
	public void setAPROXIMA(String aPROXIMA) {
		APROXIMA = aPROXIMA;
	}
	@Override
	public String toString() {
		return "TARIFAS [CD_TARIFARIO=" + CD_TARIFARIO + ", CD_SUCURSAL=" + CD_SUCURSAL + ", CD_MUNICIPIO="
				+ CD_MUNICIPIO + ", CLASE_SERVICIO=" + CLASE_SERVICIO + ", APROXIMA=" + APROXIMA + "]";
	}
	
}

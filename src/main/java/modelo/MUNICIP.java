/*
 * JPA entity for a municipality, keyed by CD_MUNICIPIO, exposing its code and name read-only,
 * since only getters exist.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Municipio, por su codigo.
 */
@Entity
@Table
public class MUNICIP {

	@Id
	@Column
	private String CD_MUNICIPIO;
	@Column
	private String NOMBRE_MUNICIPIO;

	public String getCD_MUNICIPIO() {
		return CD_MUNICIPIO;
	}

	public String getNOMBRE_MUNICIPIO() {
		return NOMBRE_MUNICIPIO;
	}

}

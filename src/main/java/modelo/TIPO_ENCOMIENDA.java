/*
 * Maps a single-column table whose only field, TIPO_ENCOMIENDA, is also its key.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class TIPO_ENCOMIENDA {

	@Id
	@Column
	private String TIPO_ENCOMIENDA;

	public String getTIPO_ENCOMIENDA() {
		return TIPO_ENCOMIENDA;
	}

	public void setTIPO_ENCOMIENDA(String tIPO_ENCOMIENDA) {
		TIPO_ENCOMIENDA = tIPO_ENCOMIENDA;
	}

	/**
	 * JPA needs a no-argument constructor to create instances when it loads rows. Declaring the
	 * one-argument constructor below would otherwise remove the implicit one.
	 */
	public TIPO_ENCOMIENDA() {
		super();
	}

	public TIPO_ENCOMIENDA(String tIPO_ENCOMIENDA) {
		super();
		TIPO_ENCOMIENDA = tIPO_ENCOMIENDA;
	}

	@Override
	public String toString() {
		return "TIPO_ENCOMIENDA [TIPO_ENCOMIENDA=" + TIPO_ENCOMIENDA + "]";
	}

	
	
	
}

/*
 * JPA entity keyed by COD_NATUCARGA with a description; only getters exist, so the code reads
 * these rows but never fills them through this class.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Naturaleza de la carga, por su codigo.
 */
@Entity
@Table
public class NATUCARGA {

	@Id
	@Column
	private String COD_NATUCARGA;
	@Column
	private String DESCRIPCION_NATUCARGA;

	public String getCOD_NATUCARGA() {
		return COD_NATUCARGA;
	}

	public String getDESCRIPCION_NATUCARGA() {
		return DESCRIPCION_NATUCARGA;
	}

}

/*
 * Maps a JPA entity keyed by a string code, with two more text columns, each readable and writable
 * through a getter and setter pair. With no names given, @Table and @Column use the class and
 * field names.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class UNDMEDIDA {

	@Id
	@Column
	private String COD_UNDMEDIDA;

	@Column
	private String DESCRIPCION_MEDIDA;

	@Column
	private String SIGLA_MEDIDA;

	public String getCOD_UNDMEDIDA() {
		return COD_UNDMEDIDA;
	}

	public void setCOD_UNDMEDIDA(String cOD_UNDMEDIDA) {
		COD_UNDMEDIDA = cOD_UNDMEDIDA;
	}

	public String getDESCRIPCION_MEDIDA() {
		return DESCRIPCION_MEDIDA;
	}

	public void setDESCRIPCION_MEDIDA(String dESCRIPCION_MEDIDA) {
		DESCRIPCION_MEDIDA = dESCRIPCION_MEDIDA;
	}

	public String getSIGLA_MEDIDA() {
		return SIGLA_MEDIDA;
	}

	public void setSIGLA_MEDIDA(String sIGLA_MEDIDA) {
		SIGLA_MEDIDA = sIGLA_MEDIDA;
	}

	@Override
	public String toString() {
		return "UNDMEDIDA [COD_UNDMEDIDA=" + COD_UNDMEDIDA + ", DESCRIPCION_MEDIDA=" + DESCRIPCION_MEDIDA
				+ ", SIGLA_MEDIDA=" + SIGLA_MEDIDA + "]";
	}

}

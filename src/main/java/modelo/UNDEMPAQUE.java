/*
 * Maps a lookup row that pairs the key COD_UNDEMPAQUE with its DESCRIPCION_EMPAQ text, both with
 * plain getters and setters.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class UNDEMPAQUE {

	@Id
	@Column
	private String COD_UNDEMPAQUE;
	@Column
	private String DESCRIPCION_EMPAQ;
	public String getCOD_UNDEMPAQUE() {
		return COD_UNDEMPAQUE;
	}
	public void setCOD_UNDEMPAQUE(String cOD_UNDEMPAQUE) {
		COD_UNDEMPAQUE = cOD_UNDEMPAQUE;
	}
	public String getDESCRIPCION_EMPAQ() {
		return DESCRIPCION_EMPAQ;
	}
	public void setDESCRIPCION_EMPAQ(String dESCRIPCION_EMPAQ) {
		DESCRIPCION_EMPAQ = dESCRIPCION_EMPAQ;
	}
	@Override
	public String toString() {
		return "UNDEMPAQUE [COD_UNDEMPAQUE=" + COD_UNDEMPAQUE + ", DESCRIPCION_EMPAQ=" + DESCRIPCION_EMPAQ + "]";
	}
	
	
}

/*
 * A JPA entity with four columns keyed by the integer CD_ESTADO. It has no setters, so the
 * provider fills it through field access.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VALIDAR_USUARIO{
	
	/**
	 * Rows that share a CD_ESTADO value resolve to one managed instance within a persistence
	 * context.
	 */
	@Id
	@Column
	private Integer CD_ESTADO;
	
	@Column
	private String CD_USUARIO;
	
	@Column
	private String FIJO;
	
	@Column
	private String ESTADO;
	
	
	public VALIDAR_USUARIO() {
	
	}

	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public String getFIJO() {
		return FIJO;
	}

	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	@Override
	public String toString() {
		return "VALIDAR_USUARIO [CD_USUARIO=" + CD_USUARIO + ", FIJO=" + FIJO + ", CD_ESTADO=" + CD_ESTADO + ", ESTADO="
				+ ESTADO + "]";
	}

}

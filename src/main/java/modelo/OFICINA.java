/*
 * Maps an office row to a read-only, Serializable JPA entity keyed by the pair of CD_SUCURSAL and
 * CD_OFICINA, with getters for its other columns and a toString that lists them.
 */
package modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table
@IdClass(value = OFICINA_SUCURSAL.class)
public class OFICINA implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column
	private String CD_SUCURSAL;

	@Id
	@Column
	private Integer CD_OFICINA;

	@Column
	private String DESC_OFICINA;

	@Column
	private String OBS;

	@Column
	private String PUERTO;

	@Column
	private String CMD;

	@Column
	private String CD_CENTRO;

	@Column
	private Integer MARGEN;

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public Integer getCD_OFICINA() {
		return CD_OFICINA;
	}

	public String getDESC_OFICINA() {
		return DESC_OFICINA;
	}

	public String getOBS() {
		return OBS;
	}

	public String getPUERTO() {
		return PUERTO;
	}

	public String getCMD() {
		return CMD;
	}

	public String getCD_CENTRO() {
		return CD_CENTRO;
	}

	public Integer getMARGEN() {
		return MARGEN;
	}

	@Override
	public String toString() {
		return "OFICINA [CD_SUCURSAL=" + CD_SUCURSAL + ", CD_OFICINA=" + CD_OFICINA + ", DESC_OFICINA=" + DESC_OFICINA
				+ ", OBS=" + OBS + ", PUERTO=" + PUERTO + ", CMD=" + CMD + ", CD_CENTRO=" + CD_CENTRO + ", MARGEN="
				+ MARGEN + "]";
	}

}

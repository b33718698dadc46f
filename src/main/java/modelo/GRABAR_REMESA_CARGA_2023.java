/*
 * Same columns and getters as GRABAR_REMESA_CARGA, mapped as a separate entity whose table name
 * defaults to GRABAR_REMESA_CARGA_2023.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class GRABAR_REMESA_CARGA_2023 {
	/**
	 * Keyed by CODIGO_ESTADO, so two rows sharing a code map to one instance per persistence
	 * context.
	 */
	@Id
	@Column
	private Integer CODIGO_ESTADO;
	@Column
	private String ESTADO;
	@Column
	private String NEW_REMESA;
	@Column
	private String DOC_CTB;
	
	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}
	public String getESTADO() {
		return ESTADO;
	}
	
	public String getNEW_REMESA() {
		return NEW_REMESA;
	}
	public String getDOC_CTB() {
		return DOC_CTB;
	}
	@Override
	public String toString() {
		return "GRABAR_REMESA_CARGA_2023 [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + ", NEW_REMESA="
				+ NEW_REMESA + ", DOC_CTB=" + DOC_CTB + "]";
	}
	
	
}

/*
 * Holds one row of a JPA entity, keyed by an integer status code with seven text columns beside
 * it. Only getters exist, so the values arrive through the provider's field access, which @Id on a
 * field selects. Callers can read them but have no way to change them here.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VALIDAR_MANIFIESTO_CARGA {
	
	@Id
	@Column
	private Integer CODIGO_ESTADO;
	
	@Column
	private String ESTADO;
	
	@Column
	private String CD_ESTADO;
	
	@Column
	private String XCD_SUCURSAL;
	
	@Column
	private String CLASE_SUCURSAL;
	
	@Column
	private String CLASE_UBICACION;
	
	@Column
	private String NODOC;
	
	@Column
	private String ERROR;
	
	
	
	/**
	 * JPA needs this no-argument constructor to create the instance before it writes the fields.
	 * Until then, every field is null.
	 */
	public VALIDAR_MANIFIESTO_CARGA() {
	
	}



	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}



	public String getESTADO() {
		return ESTADO;
	}



	public String getCD_ESTADO() {
		return CD_ESTADO;
	}



	public String getXCD_SUCURSAL() {
		return XCD_SUCURSAL;
	}



	public String getCLASE_SUCURSAL() {
		return CLASE_SUCURSAL;
	}



	public String getCLASE_UBICACION() {
		return CLASE_UBICACION;
	}



	public String getNODOC() {
		return NODOC;
	}



	public String getERROR() {
		return ERROR;
	}



	@Override
	public String toString() {
		return "VALIDAR_MANIFIESTO_CARGA [CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + ", CD_ESTADO="
				+ CD_ESTADO + ", XCD_SUCURSAL=" + XCD_SUCURSAL + ", CLASE_SUCURSAL=" + CLASE_SUCURSAL
				+ ", CLASE_UBICACION=" + CLASE_UBICACION + ", NODOC=" + NODOC + ", ERROR=" + ERROR + "]";
	}
	
	
}

/*
 * Maps each row of the table named after the class into a read-only JPA entity keyed by
 * NO_PLANILLA. The provider fills the private fields through field access, and callers read them
 * only through the getters, since the class has no setters.
 */
package modelo;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class INF_ENTREGA_GUIAS_A_SUCURSAL {

	/**
	 * NO_PLANILLA is the sole key, so two rows with the same value collapse into one instance
	 * within a persistence context.
	 */
	@Id
	@Column
	private String NO_PLANILLA;
	
	@Column
	private Date FECHA;
	
	@Column
	private String CD_ORIGEN;
	
	@Column
	private String ORIGEN;
	
	@Column
	private String CD_DESTINO;
	
	@Column
	private String DESTINO;
	
	@Column
	private String PLACA;
	
	@Column
	private String CD_SUCURSAL;
	
	@Column
	private String SUCURSAL_ORIGEN;
	
	@Column
	private String CD_SUCURSAL_DEST;
	
	@Column
	private String SUCURSAL_DESTINO;

	/**
	 * CANTIDAD is boxed and may be null, so unboxing it into an int throws on a null column.
	 */
	@Column
	private Integer CANTIDAD;
	
	public String getNO_PLANILLA() {
		return NO_PLANILLA;
	}

	public Date getFECHA() {
		return FECHA;
	}

	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}

	public String getORIGEN() {
		return ORIGEN;
	}

	public String getCD_DESTINO() {
		return CD_DESTINO;
	}

	public String getDESTINO() {
		return DESTINO;
	}

	public String getPLACA() {
		return PLACA;
	}

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public String getSUCURSAL_ORIGEN() {
		return SUCURSAL_ORIGEN;
	}

	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}

	public String getSUCURSAL_DESTINO() {
		return SUCURSAL_DESTINO;
	}

	public Integer getCANTIDAD() {
		return CANTIDAD;
	}

	/**
	 * Builds a one-line text of every field, with nulls shown as null.
	 */
	@Override
	public String toString() {
		return "INF_ENTREGA_GUIAS_A_SUCURSAL [NO_PLANILLA=" + NO_PLANILLA + ", FECHA=" + FECHA + ", CD_ORIGEN="
				+ CD_ORIGEN + ", ORIGEN=" + ORIGEN + ", CD_DESTINO=" + CD_DESTINO + ", DESTINO=" + DESTINO + ", PLACA="
				+ PLACA + ", CD_SUCURSAL=" + CD_SUCURSAL + ", SUCURSAL_ORIGEN=" + SUCURSAL_ORIGEN
				+ ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", SUCURSAL_DESTINO=" + SUCURSAL_DESTINO + ", CANTIDAD="
				+ CANTIDAD + "]";
	}

	
}

/*
 * Maps detail rows of a JPA entity whose identity is the pair NO_MANIFIESTO and NO_REMESA, held in
 * the id class WMANIFIESTO_WDETMANIFIESTO. Nine Double columns sit beside the key. Every field has
 * both a getter and a setter, so callers can build or change a row before persisting or merging
 * it, and toString prints the full state.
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
@IdClass(WMANIFIESTO_WDETMANIFIESTO.class)
public class WDETMANIFIESTO implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the field types stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	@Id	
	@Column
	private String NO_MANIFIESTO;

	/**
	 * Only the pair must be unique. One NO_MANIFIESTO can repeat across many NO_REMESA values, and
	 * each pair names one row.
	 */
	@Id
	@Column
	private String NO_REMESA;

	@Column
	private Double XREMESA;

	@Column
	private Double CANT_ENTREGA;

	@Column
	private Double VR_PROPIETARIO;

	@Column
	private Double VR_EMPRESA;

	@Column
	private Double VR_RETENIDO;

	@Column
	private Double VR_ENTREGADO;

	@Column
	private Double VR_CONTADO;

	@Column
	private Double VR_CREDITO;

	@Column
	private Double VR_CONTRA_ENTREGA;

	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}

	public String getNO_REMESA() {
		return NO_REMESA;
	}

	public Double getXREMESA() {
		return XREMESA;
	}

	public Double getCANT_ENTREGA() {
		return CANT_ENTREGA;
	}

	public Double getVR_PROPIETARIO() {
		return VR_PROPIETARIO;
	}

	public Double getVR_EMPRESA() {
		return VR_EMPRESA;
	}

	public Double getVR_RETENIDO() {
		return VR_RETENIDO;
	}

	public Double getVR_ENTREGADO() {
		return VR_ENTREGADO;
	}

	public Double getVR_CONTADO() {
		return VR_CONTADO;
	}

	public Double getVR_CREDITO() {
		return VR_CREDITO;
	}

	public Double getVR_CONTRA_ENTREGA() {
		return VR_CONTRA_ENTREGA;
	}

	/**
	 * Set both key parts before persisting, because JPA treats the primary key of a managed entity
	 * as fixed.
	 */
	public void setNO_MANIFIESTO(String nO_MANIFIESTO) {
		NO_MANIFIESTO = nO_MANIFIESTO;
	}

	public void setNO_REMESA(String nO_REMESA) {
		NO_REMESA = nO_REMESA;
	}

	public void setXREMESA(Double xREMESA) {
		XREMESA = xREMESA;
	}

	public void setCANT_ENTREGA(Double cANT_ENTREGA) {
		CANT_ENTREGA = cANT_ENTREGA;
	}

	public void setVR_PROPIETARIO(Double vR_PROPIETARIO) {
		VR_PROPIETARIO = vR_PROPIETARIO;
	}

	public void setVR_EMPRESA(Double vR_EMPRESA) {
		VR_EMPRESA = vR_EMPRESA;
	}

	public void setVR_RETENIDO(Double vR_RETENIDO) {
		VR_RETENIDO = vR_RETENIDO;
	}

	public void setVR_ENTREGADO(Double vR_ENTREGADO) {
		VR_ENTREGADO = vR_ENTREGADO;
	}

	public void setVR_CONTADO(Double vR_CONTADO) {
		VR_CONTADO = vR_CONTADO;
	}

	public void setVR_CREDITO(Double vR_CREDITO) {
		VR_CREDITO = vR_CREDITO;
	}

	public void setVR_CONTRA_ENTREGA(Double vR_CONTRA_ENTREGA) {
		VR_CONTRA_ENTREGA = vR_CONTRA_ENTREGA;
	}

	

	@Override
	public String toString() {
		// Lists both key parts and all nine Doubles. Nulls print as null, and whole values gain a
		// decimal, so 3 shows as 3.0.
		return "WDETMANIFIESTO [NO_MANIFIESTO=" + NO_MANIFIESTO + ", NO_REMESA=" + NO_REMESA + ", XREMESA=" + XREMESA
				+ ", CANT_ENTREGA=" + CANT_ENTREGA + ", VR_PROPIETARIO=" + VR_PROPIETARIO + ", VR_EMPRESA=" + VR_EMPRESA
				+ ", VR_RETENIDO=" + VR_RETENIDO + ", VR_ENTREGADO=" + VR_ENTREGADO + ", VR_CONTADO=" + VR_CONTADO
				+ ", VR_CREDITO=" + VR_CREDITO + ", VR_CONTRA_ENTREGA=" + VR_CONTRA_ENTREGA + "]";
	}



	
	

}

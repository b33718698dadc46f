/*
 * Maps one row of the INF_REMESA_CARGA table to a read-only JPA entity. The class has getters but
 * no setters and no constructor other than the implicit no-argument one, so its values are set
 * only by the persistence provider. The provider writes the fields directly, because @Id sits on a
 * field. Each field maps to a column of the same name, and toString joins the loaded values into
 * one string.
 */
package modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class INF_REMESA_CARGA {

	@Id
	@Column
	private String GUIA_NO;

	@Column
	private Date FECHA;

	@Column
	private String CONTENIDO;

	@Column
	private String CD_PRODUCTO;

	@Column
	private String DESC_PRODUCTO;

	@Column
	private String CD_ORIGEN;

	@Column
	private String ORIGEN;

	@Column
	private String ID_REMITENTE;

	@Column
	private String NOMBRE_REMITENTE;

	@Column
	private String DIR_REMITENTE;

	@Column
	private String TEL_REMITENTE;

	@Column
	private String EMAIL_REMITENTE;

	@Column
	private String CD_POSTAL_REMITENTE;

	@Column
	private String CD_DESTINO;

	@Column
	private String DESTINO;

	@Column
	private String ID_DESTINATARIO;

	@Column
	private String NOMBRE_DESTINATARIO;

	@Column
	private String DIR_DESTINATARIO;

	@Column
	private String TEL_DESTINATARIO;

	@Column
	private String EMAIL_DESTINATARIO;

	@Column
	private String CD_POSTAL_DESTINATARIO;

	/**
	 * The amount and quantity fields use the Double wrapper rather than double, so a NULL column
	 * loads as null, and callers that unbox these getters into double must handle that case.
	 */
	@Column
	private Double VALOR_DECLARADO;

	@Column
	private Double VALOR_SEGURO;

	@Column
	private Double VALOR_DOMICILIO;

	@Column
	private Double VALOR_REEXPEDICION;

	@Column
	private Double VALOR_BRUTO;

	@Column
	private Double VALOR_NETO;

	@Column
	private String TIPO_SERVICIO;

	@Column
	private String FORMA_PAGO;

	@Column
	private String TIPO_REMESA;

	@Column
	private Double CANTIDAD_ARTS;

	@Column
	private Double CANT_MEDIDA;

	@Column
	private String COD_UNDMEDIDA;

	@Column
	private String STICKERS;

	@Column
	private String CD_USUARIO_RECIBE;

	@Column
	private Double NO_APERTURA_RECIBE;

	@Column
	private String PLACA;

	@Column
	private String CD_SUCURSAL;

	@Column
	private String DESC_SUCURSAL;

	@Column
	private String CD_SUCURSAL_DEST;

	@Column
	private String DESC_SUCURSAL_DEST;

	@Column
	private String CD_REEXPEDICION;

	@Column
	private String DEST_REEXPEDICION;

	@Column
	private String REMISION_NO;

	@Column
	private String NOMBRE_EMPRESA;

	@Column
	private String NIT_EMPRESA;

	@Column
	private String DIR_EMPRESA;

	@Column
	private String TEL_EMPRESA;

	@Column
	private String RESOLUCION;

	@Column
	private String DESC_ENTREGA;

	@Column
	private String DESC_LEGAL;

	@Column
	private String DESC_SEGURO;

	@Column
	private String DESC_CONDICIONES;

	@Column
	private String FACTURAR_A;

	@Column
	private String NOMBRE_DOCUMENTO;

	/**
	 * NO_COPIAS and CD_ESTADO are Integer wrappers for the same reason: a NULL column yields null,
	 * not zero.
	 */
	@Column
	private Integer NO_COPIAS;

	@Column
	private String REPORTE;

	@Column
	private String CD_USUARIO;

	@Column
	private Double NO_APERTURA;

	@Column
	private Integer CD_ESTADO;

	@Column
	private String ESTADO;

	/**
	 * With field access, the accessors can be renamed or removed without changing the mapping;
	 * only the code that reads them is affected.
	 */
	public String getGUIA_NO() {
		return GUIA_NO;
	}

	/**
	 * This returns the stored java.util.Date object itself, which is mutable, so a caller that
	 * calls setTime on it changes this entity's FECHA.
	 */
	public Date getFECHA() {
		return FECHA;
	}

	public String getCONTENIDO() {
		return CONTENIDO;
	}

	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}

	public String getDESC_PRODUCTO() {
		return DESC_PRODUCTO;
	}

	public String getCD_ORIGEN() {
		return CD_ORIGEN;
	}

	public String getORIGEN() {
		return ORIGEN;
	}

	public String getID_REMITENTE() {
		return ID_REMITENTE;
	}

	public String getNOMBRE_REMITENTE() {
		return NOMBRE_REMITENTE;
	}

	public String getDIR_REMITENTE() {
		return DIR_REMITENTE;
	}

	public String getTEL_REMITENTE() {
		return TEL_REMITENTE;
	}

	public String getEMAIL_REMITENTE() {
		return EMAIL_REMITENTE;
	}

	public String getCD_POSTAL_REMITENTE() {
		return CD_POSTAL_REMITENTE;
	}

	public String getCD_DESTINO() {
		return CD_DESTINO;
	}

	public String getDESTINO() {
		return DESTINO;
	}

	public String getID_DESTINATARIO() {
		return ID_DESTINATARIO;
	}

	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}

	public String getDIR_DESTINATARIO() {
		return DIR_DESTINATARIO;
	}

	public String getTEL_DESTINATARIO() {
		return TEL_DESTINATARIO;
	}

	public String getEMAIL_DESTINATARIO() {
		return EMAIL_DESTINATARIO;
	}

	public String getCD_POSTAL_DESTINATARIO() {
		return CD_POSTAL_DESTINATARIO;
	}

	public Double getVALOR_DECLARADO() {
		return VALOR_DECLARADO;
	}

	public Double getVALOR_SEGURO() {
		return VALOR_SEGURO;
	}

	public Double getVALOR_DOMICILIO() {
		return VALOR_DOMICILIO;
	}

	public Double getVALOR_REEXPEDICION() {
		return VALOR_REEXPEDICION;
	}

	public Double getVALOR_BRUTO() {
		return VALOR_BRUTO;
	}

	public Double getVALOR_NETO() {
		return VALOR_NETO;
	}

	public String getTIPO_SERVICIO() {
		return TIPO_SERVICIO;
	}

	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}

	public String getTIPO_REMESA() {
		return TIPO_REMESA;
	}

	public Double getCANTIDAD_ARTS() {
		return CANTIDAD_ARTS;
	}

	public Double getCANT_MEDIDA() {
		return CANT_MEDIDA;
	}

	public String getCOD_UNDMEDIDA() {
		return COD_UNDMEDIDA;
	}

	public String getSTICKERS() {
		return STICKERS;
	}

	public String getCD_USUARIO_RECIBE() {
		return CD_USUARIO_RECIBE;
	}

	public Double getNO_APERTURA_RECIBE() {
		return NO_APERTURA_RECIBE;
	}

	public String getPLACA() {
		return PLACA;
	}

	public String getCD_SUCURSAL() {
		return CD_SUCURSAL;
	}

	public String getDESC_SUCURSAL() {
		return DESC_SUCURSAL;
	}

	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}

	public String getDESC_SUCURSAL_DEST() {
		return DESC_SUCURSAL_DEST;
	}

	public String getCD_REEXPEDICION() {
		return CD_REEXPEDICION;
	}

	public String getDEST_REEXPEDICION() {
		return DEST_REEXPEDICION;
	}

	public String getREMISION_NO() {
		return REMISION_NO;
	}

	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}

	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}

	public String getDIR_EMPRESA() {
		return DIR_EMPRESA;
	}

	public String getTEL_EMPRESA() {
		return TEL_EMPRESA;
	}

	public String getRESOLUCION() {
		return RESOLUCION;
	}

	public String getDESC_ENTREGA() {
		return DESC_ENTREGA;
	}

	public String getDESC_LEGAL() {
		return DESC_LEGAL;
	}

	public String getDESC_SEGURO() {
		return DESC_SEGURO;
	}

	public String getFACTURAR_A() {
		return FACTURAR_A;
	}

	public String getDESC_CONDICIONES() {
		return DESC_CONDICIONES;
	}

	public String getNOMBRE_DOCUMENTO() {
		return NOMBRE_DOCUMENTO;
	}

	public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}

	public String getREPORTE() {
		return REPORTE;
	}

	public String getCD_USUARIO() {
		return CD_USUARIO;
	}

	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}

	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}

	public String getESTADO() {
		return ESTADO;
	}

	/**
	 * The string is built by concatenation in the order the fields appear here. A null field
	 * prints as the text null. FECHA prints through Date.toString, so the output depends on the
	 * JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "INF_REMESA_CARGA [GUIA_NO=" + GUIA_NO + ", FECHA=" + FECHA + ", CONTENIDO=" + CONTENIDO
				+ ", CD_PRODUCTO=" + CD_PRODUCTO + ", DESC_PRODUCTO=" + DESC_PRODUCTO + ", CD_ORIGEN=" + CD_ORIGEN
				+ ", ORIGEN=" + ORIGEN + ", ID_REMITENTE=" + ID_REMITENTE + ", NOMBRE_REMITENTE=" + NOMBRE_REMITENTE
				+ ", DIR_REMITENTE=" + DIR_REMITENTE + ", TEL_REMITENTE=" + TEL_REMITENTE + ", EMAIL_REMITENTE="
				+ EMAIL_REMITENTE + ", CD_POSTAL_REMITENTE=" + CD_POSTAL_REMITENTE + ", CD_DESTINO=" + CD_DESTINO
				+ ", DESTINO=" + DESTINO + ", ID_DESTINATARIO=" + ID_DESTINATARIO + ", NOMBRE_DESTINATARIO="
				+ NOMBRE_DESTINATARIO + ", DIR_DESTINATARIO=" + DIR_DESTINATARIO + ", TEL_DESTINATARIO="
				+ TEL_DESTINATARIO + ", EMAIL_DESTINATARIO=" + EMAIL_DESTINATARIO + ", CD_POSTAL_DESTINATARIO="
				+ CD_POSTAL_DESTINATARIO + ", VALOR_DECLARADO=" + VALOR_DECLARADO + ", VALOR_SEGURO=" + VALOR_SEGURO
				+ ", VALOR_DOMICILIO=" + VALOR_DOMICILIO + ", VALOR_REEXPEDICION=" + VALOR_REEXPEDICION
				+ ", VALOR_BRUTO=" + VALOR_BRUTO + ", VALOR_NETO=" + VALOR_NETO + ", TIPO_SERVICIO=" + TIPO_SERVICIO
				+ ", FORMA_PAGO=" + FORMA_PAGO + ", TIPO_REMESA=" + TIPO_REMESA + ", CANTIDAD_ARTS=" + CANTIDAD_ARTS
				+ ", CANT_MEDIDA=" + CANT_MEDIDA + ", COD_UNDMEDIDA=" + COD_UNDMEDIDA + ", STICKERS=" + STICKERS
				+ ", CD_USUARIO_RECIBE=" + CD_USUARIO_RECIBE + ", NO_APERTURA_RECIBE=" + NO_APERTURA_RECIBE + ", PLACA="
				+ PLACA + ", CD_SUCURSAL=" + CD_SUCURSAL + ", DESC_SUCURSAL=" + DESC_SUCURSAL + ", CD_SUCURSAL_DEST="
				+ CD_SUCURSAL_DEST + ", DESC_SUCURSAL_DEST=" + DESC_SUCURSAL_DEST + ", CD_REEXPEDICION="
				+ CD_REEXPEDICION + ", DEST_REEXPEDICION=" + DEST_REEXPEDICION + ", REMISION_NO=" + REMISION_NO
				+ ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", NIT_EMPRESA=" + NIT_EMPRESA + ", RESOLUCION=" + RESOLUCION
				+ ", DESC_ENTREGA=" + DESC_ENTREGA + ", DESC_LEGAL=" + DESC_LEGAL + ", DESC_SEGURO=" + DESC_SEGURO
				+ ", DESC_CONDICIONES=" + DESC_CONDICIONES + ", FACTURAR_A=" + FACTURAR_A + ", NOMBRE_DOCUMENTO="
				+ NOMBRE_DOCUMENTO + ", NO_COPIAS=" + NO_COPIAS + ", REPORTE=" + REPORTE + ", CD_USUARIO=" + CD_USUARIO
				+ ", NO_APERTURA=" + NO_APERTURA + ", CD_ESTADO=" + CD_ESTADO + ", ESTADO=" + ESTADO + "]";
	}

}

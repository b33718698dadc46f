/*
 * Maps one database row to an object the application only reads: the JPA provider writes the
 * private fields directly, and callers read them back through the getters. Because the @Id
 * annotation sits on a field, the provider uses field access, so no setters are needed and none
 * are declared here. With no constructor written, Java supplies the public no-argument one that
 * the provider calls before filling the fields. toString joins the field values into one
 * diagnostic line.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class INF_MANIFIESTO_CARGA {

	@Column
	private String NO_MANIFIESTO;
	@Column
	private String TIPO_DOC;
	/**
	 * java.sql.Date holds only a calendar date, and its toString prints it as yyyy-mm-dd, which is
	 * the form that appears in this class's toString output.
	 */
	@Column
	private java.sql.Date FECHA;
	@Column
	private String PLACA;
	@Column
	private String NO_INTERNO;
	@Column
	private String PLACA_REMOLQUE;
	/**
	 * Numeric columns use wrapper types, so a NULL in the database arrives as null; a caller that
	 * unboxes one, for example double t = getTOTAL_FLETE(), throws NullPointerException on such a
	 * row.
	 */
	@Column
	private Double TOTAL_FLETE;
	@Column
	private Double ANTICIPO;
	@Column
	private Double ICA;
	@Column
	private Double RETENCION;
	@Column
	private Double DESC_FONDOS;
	@Column
	private Double NETO;
	/**
	 * Identifier-like numbers such as this one are held as Double, so toString prints large values
	 * in scientific notation: 900123456.0 appears as 9.00123456E8. Integral values below 10^7
	 * print with a trailing .0, for example 1234.0.
	 */
	@Column
	private Double NO_RADICADO;
	@Column
	private String CD_USUARIO;
	@Column			
	private Double NO_APERTURA;
	@Column		
	private String DESCRIPCION_MARCA;
	@Column		
	private Double ID_PROPIETARIO;
	@Column		
	private Double PESO_VACIO;
	@Column		
	private String CD_CONFIGURACION;
	@Column		
	private String NOMBRE_PROPIETARIO;
	@Column		
	private String DIRECCION_PROPIETARIO;
	@Column		
	private String TELEFONO_PROPIETARIO;
	@Column		
	private Double NIT_CONDUCTOR;
	@Column		
	private String NOMBRE_CONDUCTOR;
	@Column		
	private String DIRECCION_CONDUCTOR;
	@Column		
	private String TELEFONO_CONDUCTOR;
	@Column		
	private String CIUDAD_LIC;
	@Column		
	private String LICENCIA_CONDUCCION;
	@Column		
	private String CIUDAD;
	@Column		
	private String CIUDAD_ORIGEN;
	@Column		
	private String CIUDAD_DESTINO;
	/**
	 * NO_REMESA is the primary key, so the provider identifies each instance by this value alone.
	 * Within one persistence context, rows that share a NO_REMESA resolve to the same managed
	 * instance, and the first row loaded supplies every other field.
	 */
	@Column
	@Id
	private String NO_REMESA;
	@Column		
	private Double CANT_MEDIDA;
	/**
	 * Counts and codes that use Integer follow the same null rule as the Double fields: an absent
	 * value stays null rather than 0.
	 */
	@Column		
	private Integer CANT_ARTICULOS;
	@Column		
	private String CD_PRODUCTO;
	@Column		
	private Double NIT_REMITENTE;
	@Column		
	private String NOMBRE_REMITENTE;
	@Column		
	private String DIRECCION_REMITENTE;
	@Column		
	private String ORIGEN_REMESA;
	@Column		
	private Double NIT_DESTINATARIO;
	@Column		
	private String NOMBRE_DESTINATARIO;
	@Column		
	private String DIRECCION_DESTINATARIO;
	@Column		
	private String FORMA_PAGO;
	@Column		
	private String DESTINO_REMESA;
	@Column		
	private String DESCRIPCION_MEDIDA;
	@Column		
	private String DESC_PRODUCTO;
	@Column		
	private String POLIZA_CARGA_NO;
	/**
	 * This is another date-only column. As with FECHA, the provider converts it from the database
	 * date type without any conversion code in this class.
	 */
	@Column		
	private java.sql.Date POLIZA_CARGA_VENCE;
	@Column		
	private String CIA_POLIZA_CARGA;
	@Column		
	private Double CONTRA_ENTREGAS;
	@Column		
	private String RAZON_SOCIAL;
	@Column		
	private String NITCIA;
	@Column		
	private String ASEGURADORA;	
	@Column		
	private java.sql.Date FECHA_VENCIMIENTO;
	@Column		
	private String POLIZA_SEGURO_NO;
	@Column		
	private String BARCODE;
	@Column		
	private Double SEGURO;
	@Column		
	private Double DOMICILIO;	
	@Column		
	private Double TOTAL_F;
	@Column		
	private Double FLETE;
	@Column		
	private Double CONTADOS;
	@Column		
	private Double CREDITOS;	
	@Column		
	private Double RETENIDO;
	@Column		
	private Double ENTREGADO;	
	@Column		
	private Double VR_EMPRESA;
	@Column		
	private Double VR_PROPIETARIO;
	@Column		
	private Double VR_RETENIDO;
	@Column		
	private Double VR_ENTREGADO; 
	@Column		
	private String OBS;
	@Column		
	private String CD_SUCURSAL_ORIG;
	@Column		
	private String SUCURSAL_ORIG;
	@Column		
	private String CD_SUCURSAL_DEST;
	@Column		
	private String CD_SUCURSAL_DEST_RM;
	@Column		
	private String DESC_SUCURSAL_DEST_RM;
	@Column		
	private String SUCURSAL_DEST;
	/**
	 * NO_COPIAS, like CD_ESTADO below, is read by the provider and exposed through a getter; this
	 * class does not check its range.
	 */
	@Column		
	private Integer NO_COPIAS;
	@Column		
	private Integer CD_ESTADO;
	@Column		
	private String ESTADO;
	
	/**
	 * Each getter returns its field reference unchanged, so a null column value passes straight
	 * through to the caller.
	 */
	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}public String getTIPO_DOC() {
		return TIPO_DOC;
	}public java.sql.Date  getFECHA() {
		return FECHA;
	}
	public String getPLACA() {
		return PLACA;
	}
	public String getNO_INTERNO() {
		return NO_INTERNO;
	}
	public String getPLACA_REMOLQUE() {
		return PLACA_REMOLQUE;
	}
	public Double getTOTAL_FLETE() {
		return TOTAL_FLETE;
	}
	public Double getANTICIPO() {
		return ANTICIPO;
	}
	public Double getICA() {
		return ICA;
	}
	public Double getRETENCION() {
		return RETENCION;
	}
	public Double getDESC_FONDOS() {
		return DESC_FONDOS;
	}
	public Double getNETO() {
		return NETO;
	}
	public Double getNO_RADICADO() {
		return NO_RADICADO;
	}
	public String getCD_USUARIO() {
		return CD_USUARIO;
	}
	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}
	public String getDESCRIPCION_MARCA() {
		return DESCRIPCION_MARCA;
	}
	public Double getID_PROPIETARIO() {
		return ID_PROPIETARIO;
	}
	public Double getPESO_VACIO() {
		return PESO_VACIO;
	}
	public String getCD_CONFIGURACION() {
		return CD_CONFIGURACION;
	}
	public String getNOMBRE_PROPIETARIO() {
		return NOMBRE_PROPIETARIO;
	}
	public String getDIRECCION_PROPIETARIO() {
		return DIRECCION_PROPIETARIO;
	}
	public String getTELEFONO_PROPIETARIO() {
		return TELEFONO_PROPIETARIO;
	}
	public Double getNIT_CONDUCTOR() {
		return NIT_CONDUCTOR;
	}
	public String getNOMBRE_CONDUCTOR() {
		return NOMBRE_CONDUCTOR;
	}
	public String getDIRECCION_CONDUCTOR() {
		return DIRECCION_CONDUCTOR;
	}
	public String getTELEFONO_CONDUCTOR() {
		return TELEFONO_CONDUCTOR;
	}
	public String getCIUDAD_LIC() {
		return CIUDAD_LIC;
	}
	public String getLICENCIA_CONDUCCION() {
		return LICENCIA_CONDUCCION;
	}
	public String getCIUDAD() {
		return CIUDAD;
	}
	public String getCIUDAD_ORIGEN() {
		return CIUDAD_ORIGEN;
	}
	public String getCIUDAD_DESTINO() {
		return CIUDAD_DESTINO;
	}
	public String getNO_REMESA() {
		return NO_REMESA;
	}
	public Double getCANT_MEDIDA() {
		return CANT_MEDIDA;
	}
	public Integer getCANT_ARTICULOS() {
		return CANT_ARTICULOS;
	}
	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}
	public Double getNIT_REMITENTE() {
		return NIT_REMITENTE;
	}
	public String getNOMBRE_REMITENTE() {
		return NOMBRE_REMITENTE;
	}
	public String getDIRECCION_REMITENTE() {
		return DIRECCION_REMITENTE;
	}
	public String getORIGEN_REMESA() {
		return ORIGEN_REMESA;
	}
	public Double getNIT_DESTINATARIO() {
		return NIT_DESTINATARIO;
	}
	public String getNOMBRE_DESTINATARIO() {
		return NOMBRE_DESTINATARIO;
	}
	public String getDIRECCION_DESTINATARIO() {
		return DIRECCION_DESTINATARIO;
	}
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}
	public String getDESTINO_REMESA() {
		return DESTINO_REMESA;
	}
	public String getDESCRIPCION_MEDIDA() {
		return DESCRIPCION_MEDIDA;
	}
	public String getDESC_PRODUCTO() {
		return DESC_PRODUCTO;
	}
	public String getPOLIZA_CARGA_NO() {
		return POLIZA_CARGA_NO;
	}
	public java.sql.Date  getPOLIZA_CARGA_VENCE() {
		return POLIZA_CARGA_VENCE;
	}
	public String getCIA_POLIZA_CARGA() {
		return CIA_POLIZA_CARGA;
	}
	public Double getCONTRA_ENTREGAS() {
		return CONTRA_ENTREGAS;
	}
	public String getRAZON_SOCIAL() {
		return RAZON_SOCIAL;
	}
	public String getNITCIA() {
		return NITCIA;
	}
	public String getASEGURADORA() {
		return ASEGURADORA;
	}
	public java.sql.Date  getFECHA_VENCIMIENTO() {
		return FECHA_VENCIMIENTO;
	}
	public String getPOLIZA_SEGURO_NO() {
		return POLIZA_SEGURO_NO;
	}
	public String getBARCODE() {
		return BARCODE;
	}
	public Double getSEGURO() {
		return SEGURO;
	}
	public Double getTOTAL_F() {
		return TOTAL_F;
	}
	public Double getFLETE() {
		return FLETE;
	}
	public Double getCONTADOS() {
		return CONTADOS;
	}
	public Double getCREDITOS() {
		return CREDITOS;
	}	
	public String getOBS() {
		return OBS;
	}
	public String getCD_SUCURSAL_ORIG() {
		return CD_SUCURSAL_ORIG;
	}
	public String getSUCURSAL_ORIG() {
		return SUCURSAL_ORIG;
	}
	public String getCD_SUCURSAL_DEST() {
		return CD_SUCURSAL_DEST;
	}
	public String getSUCURSAL_DEST() {
		return SUCURSAL_DEST;
	}
	/**
	 * CD_ESTADO and ESTADO are read separately, and nothing in this class ties the code to its
	 * text.
	 */
	public Integer getCD_ESTADO() {
		return CD_ESTADO;
	}
	public String getESTADO() {
		return ESTADO;
	}
	public Double getRETENIDO() {
		return RETENIDO;
	}
	public Double getENTREGADO() {
		return ENTREGADO;
	}
	public Double getVR_EMPRESA() {
		return VR_EMPRESA;
	}public Double getVR_PROPIETARIO() {
		return VR_PROPIETARIO;
	}public Double getVR_RETENIDO() {
		return VR_RETENIDO;
	}public Double getVR_ENTREGADO() {
		return VR_ENTREGADO;
	}public Double getDOMICILIO() {
		return DOMICILIO;
	}public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}public String getCD_SUCURSAL_DEST_RM() {
		return CD_SUCURSAL_DEST_RM;
	}
	public String getDESC_SUCURSAL_DEST_RM() {
		return DESC_SUCURSAL_DEST_RM;
	}
	
	
	/**
	 * toString overrides Object's version to print the field values in one bracketed line, the
	 * form that appears in logs or in a debugger.
	 */
	@Override
	public String toString() {
		// String concatenation turns each null field into the text "null", so a partly filled row
		// still prints without throwing.
		return "INF_MANIFIESTO_CARGA [NO_MANIFIESTO=" + NO_MANIFIESTO + ", TIPO_DOC=" + TIPO_DOC + ", FECHA=" + FECHA
				+ ", PLACA=" + PLACA + ", PLACA_REMOLQUE=" + PLACA_REMOLQUE + ", TOTAL_FLETE=" + TOTAL_FLETE
				+ ", ANTICIPO=" + ANTICIPO + ", ICA=" + ICA + ", RETENCION=" + RETENCION + ", DESC_FONDOS="
				+ DESC_FONDOS + ", NETO=" + NETO + ", NO_RADICADO=" + NO_RADICADO + ", CD_USUARIO=" + CD_USUARIO
				+ ", NO_APERTURA=" + NO_APERTURA + ", DESCRIPCION_MARCA=" + DESCRIPCION_MARCA + ", ID_PROPIETARIO="
				+ ID_PROPIETARIO + ", PESO_VACIO=" + PESO_VACIO + ", CD_CONFIGURACION=" + CD_CONFIGURACION
				+ ", NOMBRE_PROPIETARIO=" + NOMBRE_PROPIETARIO + ", DIRECCION_PROPIETARIO=" + DIRECCION_PROPIETARIO
				+ ", TELEFONO_PROPIETARIO=" + TELEFONO_PROPIETARIO + ", NIT_CONDUCTOR=" + NIT_CONDUCTOR
				+ ", NOMBRE_CONDUCTOR=" + NOMBRE_CONDUCTOR + ", DIRECCION_CONDUCTOR=" + DIRECCION_CONDUCTOR
				+ ", TELEFONO_CONDUCTOR=" + TELEFONO_CONDUCTOR + ", CIUDAD_LIC=" + CIUDAD_LIC + ", LICENCIA_CONDUCCION="
				+ LICENCIA_CONDUCCION + ", CIUDAD=" + CIUDAD + ", CIUDAD_ORIGEN=" + CIUDAD_ORIGEN + ", CIUDAD_DESTINO="
				+ CIUDAD_DESTINO + ", NO_REMESA=" + NO_REMESA + ", CANT_MEDIDA=" + CANT_MEDIDA + ", CANT_ARTICULOS="
				+ CANT_ARTICULOS + ", CD_PRODUCTO=" + CD_PRODUCTO + ", NIT_REMITENTE=" + NIT_REMITENTE
				+ ", NOMBRE_REMITENTE=" + NOMBRE_REMITENTE + ", DIRECCION_REMITENTE=" + DIRECCION_REMITENTE
				+ ", ORIGEN_REMESA=" + ORIGEN_REMESA + ", NIT_DESTINATARIO=" + NIT_DESTINATARIO
				+ ", NOMBRE_DESTINATARIO=" + NOMBRE_DESTINATARIO + ", DIRECCION_DESTINATARIO=" + DIRECCION_DESTINATARIO
				+ ", FORMA_PAGO=" + FORMA_PAGO + ", DESTINO_REMESA=" + DESTINO_REMESA + ", DESCRIPCION_MEDIDA="
				+ DESCRIPCION_MEDIDA + ", DESC_PRODUCTO=" + DESC_PRODUCTO + ", POLIZA_CARGA_NO=" + POLIZA_CARGA_NO
				+ ", POLIZA_CARGA_VENCE=" + POLIZA_CARGA_VENCE + ", CIA_POLIZA_CARGA=" + CIA_POLIZA_CARGA
				+ ", CONTRA_ENTREGAS=" + CONTRA_ENTREGAS + ", RAZON_SOCIAL=" + RAZON_SOCIAL + ", NITCIA=" + NITCIA
				+ ", ASEGURADORA=" + ASEGURADORA + ", FECHA_VENCIMIENTO=" + FECHA_VENCIMIENTO + ", POLIZA_SEGURO_NO="
				+ POLIZA_SEGURO_NO + ", BARCODE=" + BARCODE + ", SEGURO=" + SEGURO + ", DOMICILIO=" + DOMICILIO + ", TOTAL_F="
				+ TOTAL_F + ", FLETE=" + FLETE + ", CONTADOS=" + CONTADOS + ", CREDITOS=" + CREDITOS + ", RETENIDO=" + RETENIDO + ", ENTREGADO=" + ENTREGADO+ ", VR_EMPRESA=" + VR_EMPRESA + ", VR_PROPIETARIO=" + VR_PROPIETARIO + ", VR_RETENIDO=" 
				+ VR_RETENIDO + ", VR_ENTREGADO=" + VR_ENTREGADO + ", OBS=" + OBS + ", CD_SUCURSAL_ORIG="
				+ CD_SUCURSAL_ORIG + ", SUCURSAL_ORIG=" + SUCURSAL_ORIG + ", CD_SUCURSAL_DEST=" + CD_SUCURSAL_DEST + ", CD_SUCURSAL_DEST_RM=" +CD_SUCURSAL_DEST_RM+
				", DESC_SUCURSAL_DEST_RM=" + DESC_SUCURSAL_DEST_RM + ", SUCURSAL_DEST=" + SUCURSAL_DEST + ", NO_COPIAS=" + NO_COPIAS +
				", CD_ESTADO=" + CD_ESTADO +", ESTADO=" + ESTADO + "]";
	}
	
	
}

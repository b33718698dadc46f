/*
 * JPA entity for one temporary guide row keyed by NO_REMESA, carrying route, goods, sender,
 * recipient, amounts and service data. Only NO_REMESA and OPERACION have getters as well as
 * setters; every other field is write-only here. A caller builds one instance, sets its fields and
 * hands it to insertsDB.insertar_Wcremesa, as Entorno.guia does.
 */
package modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Guia temporal: la pantalla de guias la llena, insertsDB.insertar_Wcremesa la graba y
 * GRABAR_REMESA_CARGA_2023 la copia a CREMESAS por su NO_REMESA segun la OPERACION.
 */
@Entity
@Table
public class WCREMESAS {

	/**
	 * Primary key, so two temporary guides cannot share a value; the test helper builds one as
	 * "TMP-" plus System.nanoTime().
	 */
	@Id
	@Column
	private String NO_REMESA;
	/**
	 * Read back through getOPERACION; the test helper sets "NUEVA" for a new guide.
	 */
	@Column
	private String OPERACION;
	/**
	 * TemporalType.DATE keeps only the calendar date, so the time of day in a java.util.Date
	 * passed to setFECHA is not stored.
	 */
	@Column
	@Temporal(TemporalType.DATE)
	private Date FECHA;
	@Column
	private String CD_SUCURSAL;
	/**
	 * Destination branch, separate from CD_SUCURSAL, which the test helper fills with the user's
	 * branch; that helper derives this one from the destination municipality.
	 */
	@Column
	private String CD_SUCURSAL_DEST;
	/**
	 * Each place is stored twice, as a code (CD_ORIGEN, CD_DESTINO) and as a name (ORIGEN,
	 * DESTINO); nothing here keeps the pair consistent, so callers must set both.
	 */
	@Column
	private String CD_ORIGEN;
	@Column
	private String ORIGEN;
	@Column
	private String CD_DESTINO;
	@Column
	private String DESTINO;
	@Column
	private String CD_MUN_REEXPEDICION;
	@Column
	private String CONTENIDO;
	@Column
	private String CD_PRODUCTO;
	@Column
	private String COD_NATUCARGA;
	/**
	 * Identification numbers of sender, recipient and owner are Double, not String, so leading
	 * zeros or letters cannot be stored; callers pass values such as 71000001.0.
	 */
	@Column
	private Double NIT_REMITENTE;
	@Column
	private String NOMBRE_REMITENTE;
	@Column
	private String DIRECCION_REMITENTE;
	@Column
	private String TELEFONO_REMITENTE;
	@Column
	private String EMAIL_REMITENTE;
	@Column
	private String CD_POSTAL_REMITENTE;
	@Column
	private Double NIT_DESTINATARIO;
	@Column
	private String NOMBRE_DESTINATARIO;
	@Column
	private String DIRECCION_DESTINATARIO;
	@Column
	private String TELEFONO_DESTINATARIO;
	@Column
	private String EMAIL_DESTINATARIO;
	@Column
	private String CD_POSTAL_DESTINATARIO;
	@Column
	private Double NIT_PROPIETARIO;
	/**
	 * Amounts are nullable Double; the test helper keeps NETO equal to BRUTO plus SEGURO (neto
	 * 15000 gives BRUTO 14000 and SEGURO 1000) and leaves DOMICILIO and REEXPEDICION null, but
	 * this class enforces no sum.
	 */
	@Column
	private Double VALOR_DECLARADO;
	@Column
	private Double BRUTO;
	@Column
	private Double SEGURO;
	@Column
	private Double DOMICILIO;
	@Column
	private Double REEXPEDICION;
	@Column
	private Double NETO;
	/**
	 * TIPO_SERVICIO, FORMA_PAGO and TIPO_REMESA are free strings with no check here; the test
	 * helper uses "PAQUETEO", the forma de pago it is given, and "REMESA".
	 */
	@Column
	private String TIPO_SERVICIO;
	@Column
	private String FORMA_PAGO;
	@Column
	private String TIPO_REMESA;
	/**
	 * Quantities are Double; in the test helper CANTIDAD_ARTS is 1.0 and CANT_MEDIDA is 8.0, with
	 * COD_UNDMEDIDA "KG".
	 */
	@Column
	private Double CANTIDAD_ARTS;
	@Column
	private Double CANT_MEDIDA;
	@Column
	private String COD_UNDMEDIDA;
	@Column
	private String COD_UNDEMPAQUE;
	@Column
	private String STICKERS;
	@Column
	private String PLACA;
	@Column
	private String REMISION_NO;
	@Column
	private String FACTURAR_A;

	public String getNO_REMESA() {
		return NO_REMESA;
	}

	public String getOPERACION() {
		return OPERACION;
	}

	public void setNO_REMESA(String nO_REMESA) {
		NO_REMESA = nO_REMESA;
	}

	public void setOPERACION(String oPERACION) {
		OPERACION = oPERACION;
	}

	public void setFECHA(Date fECHA) {
		FECHA = fECHA;
	}

	public void setCD_SUCURSAL(String cD_SUCURSAL) {
		CD_SUCURSAL = cD_SUCURSAL;
	}

	public void setCD_SUCURSAL_DEST(String cD_SUCURSAL_DEST) {
		CD_SUCURSAL_DEST = cD_SUCURSAL_DEST;
	}

	public void setCD_ORIGEN(String cD_ORIGEN) {
		CD_ORIGEN = cD_ORIGEN;
	}

	public void setORIGEN(String oRIGEN) {
		ORIGEN = oRIGEN;
	}

	public void setCD_DESTINO(String cD_DESTINO) {
		CD_DESTINO = cD_DESTINO;
	}

	public void setDESTINO(String dESTINO) {
		DESTINO = dESTINO;
	}

	public void setCD_MUN_REEXPEDICION(String cD_MUN_REEXPEDICION) {
		CD_MUN_REEXPEDICION = cD_MUN_REEXPEDICION;
	}

	public void setCONTENIDO(String cONTENIDO) {
		CONTENIDO = cONTENIDO;
	}

	public void setCD_PRODUCTO(String cD_PRODUCTO) {
		CD_PRODUCTO = cD_PRODUCTO;
	}

	public void setCOD_NATUCARGA(String cOD_NATUCARGA) {
		COD_NATUCARGA = cOD_NATUCARGA;
	}

	public void setNIT_REMITENTE(Double nIT_REMITENTE) {
		NIT_REMITENTE = nIT_REMITENTE;
	}

	public void setNOMBRE_REMITENTE(String nOMBRE_REMITENTE) {
		NOMBRE_REMITENTE = nOMBRE_REMITENTE;
	}

	public void setDIRECCION_REMITENTE(String dIRECCION_REMITENTE) {
		DIRECCION_REMITENTE = dIRECCION_REMITENTE;
	}

	public void setTELEFONO_REMITENTE(String tELEFONO_REMITENTE) {
		TELEFONO_REMITENTE = tELEFONO_REMITENTE;
	}

	public void setEMAIL_REMITENTE(String eMAIL_REMITENTE) {
		EMAIL_REMITENTE = eMAIL_REMITENTE;
	}

	public void setCD_POSTAL_REMITENTE(String cD_POSTAL_REMITENTE) {
		CD_POSTAL_REMITENTE = cD_POSTAL_REMITENTE;
	}

	public void setNIT_DESTINATARIO(Double nIT_DESTINATARIO) {
		NIT_DESTINATARIO = nIT_DESTINATARIO;
	}

	public void setNOMBRE_DESTINATARIO(String nOMBRE_DESTINATARIO) {
		NOMBRE_DESTINATARIO = nOMBRE_DESTINATARIO;
	}

	public void setDIRECCION_DESTINATARIO(String dIRECCION_DESTINATARIO) {
		DIRECCION_DESTINATARIO = dIRECCION_DESTINATARIO;
	}

	public void setTELEFONO_DESTINATARIO(String tELEFONO_DESTINATARIO) {
		TELEFONO_DESTINATARIO = tELEFONO_DESTINATARIO;
	}

	public void setEMAIL_DESTINATARIO(String eMAIL_DESTINATARIO) {
		EMAIL_DESTINATARIO = eMAIL_DESTINATARIO;
	}

	public void setCD_POSTAL_DESTINATARIO(String cD_POSTAL_DESTINATARIO) {
		CD_POSTAL_DESTINATARIO = cD_POSTAL_DESTINATARIO;
	}

	public void setNIT_PROPIETARIO(Double nIT_PROPIETARIO) {
		NIT_PROPIETARIO = nIT_PROPIETARIO;
	}

	public void setVALOR_DECLARADO(Double vALOR_DECLARADO) {
		VALOR_DECLARADO = vALOR_DECLARADO;
	}

	public void setBRUTO(Double bRUTO) {
		BRUTO = bRUTO;
	}

	public void setSEGURO(Double sEGURO) {
		SEGURO = sEGURO;
	}

	public void setDOMICILIO(Double dOMICILIO) {
		DOMICILIO = dOMICILIO;
	}

	public void setREEXPEDICION(Double rEEXPEDICION) {
		REEXPEDICION = rEEXPEDICION;
	}

	public void setNETO(Double nETO) {
		NETO = nETO;
	}

	public void setTIPO_SERVICIO(String tIPO_SERVICIO) {
		TIPO_SERVICIO = tIPO_SERVICIO;
	}

	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}

	public void setTIPO_REMESA(String tIPO_REMESA) {
		TIPO_REMESA = tIPO_REMESA;
	}

	public void setCANTIDAD_ARTS(Double cANTIDAD_ARTS) {
		CANTIDAD_ARTS = cANTIDAD_ARTS;
	}

	public void setCANT_MEDIDA(Double cANT_MEDIDA) {
		CANT_MEDIDA = cANT_MEDIDA;
	}

	public void setCOD_UNDMEDIDA(String cOD_UNDMEDIDA) {
		COD_UNDMEDIDA = cOD_UNDMEDIDA;
	}

	public void setCOD_UNDEMPAQUE(String cOD_UNDEMPAQUE) {
		COD_UNDEMPAQUE = cOD_UNDEMPAQUE;
	}

	public void setSTICKERS(String sTICKERS) {
		STICKERS = sTICKERS;
	}

	public void setPLACA(String pLACA) {
		PLACA = pLACA;
	}

	public void setREMISION_NO(String rEMISION_NO) {
		REMISION_NO = rEMISION_NO;
	}

	public void setFACTURAR_A(String fACTURAR_A) {
		FACTURAR_A = fACTURAR_A;
	}
}

/*
 * Maps each row of the table named after the class into a JPA entity whose key is made of four
 * fields, with no separate key class declared. Fields are package-private with no setters, so the
 * provider or other classes in modelo assign them directly and everything else reads them through
 * the getters. equals and hashCode are not overridden, so two instances with the same key values
 * still compare by reference.
 */
package modelo;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class INF_DOCUMENTO_REC implements Serializable
{
	/**
	 * Identity is the document line: TIPO_DOCUMENTO, PREFIJO, NUMERO_DOCUMENTO and NO_REGISTRO
	 * together.
	 */
	@Id
	@Column
	String TIPO_DOCUMENTO;
	
	@Id
	@Column
	String PREFIJO;
	
	/**
	 * NUMERO_DOCUMENTO is a floating-point key part, so a document number such as 1500 prints as
	 * 1500.0 in toString.
	 */
	@Id
	@Column
	Double NUMERO_DOCUMENTO;
	
	@Column
	String NO_PREIMPRESO;
	
	@Column
	Date FECHA;
	
	@Column
	String DETALLE_GENERAL;
	
	@Column
	String NIT_BENEFICIARIO;
	
	@Column
	String NOMBRE_BENEFICIARIO;
	
	@Column
	Double NO_APERTURA;
	
	@Id
	@Column
	Double NO_REGISTRO;
	
	@Column
	String CD_ITEM;
	
	@Column
	String DETALLE;
	
	/**
	 * NIT_TERCERO is numeric, whereas NIT_BENEFICIARIO and NIT_EMPRESA are text, so comparing them
	 * needs a conversion.
	 */
	@Column
	Double NIT_TERCERO;
	
	@Column
	String CD;
	
	@Column
	String PLACA;
	
	@Column
	String REF;
	
	@Column
	Double VALOR;
	
	@Column
	Date FECHA_REF;
	
	@Column
	String USUARIO;
	
	@Column
	String NOMBRE_EMPRESA;
	
	@Column
	String NIT_EMPRESA;
	
	@Column
	String NOMBRE_DOCUMENTO;
	
	/**
	 * ID_CONDUCTOR is a Double like NIT_TERCERO, so an identifier that is read back and turned
	 * into text gains a trailing .0.
	 */
	@Column
	Double ID_CONDUCTOR;
	
	@Column
	String NOMBRE_CONDUCTOR;
	
	/**
	 * NO_COPIAS is boxed and holds null when the column is null, so unboxing it into an int would
	 * throw a NullPointerException.
	 */
	@Column
	Integer NO_COPIAS;

	public String getTIPO_DOCUMENTO() {
		return TIPO_DOCUMENTO;
	}

	public String getPREFIJO() {
		return PREFIJO;
	}

	public Double getNUMERO_DOCUMENTO() {
		return NUMERO_DOCUMENTO;
	}

	public String getNO_PREIMPRESO() {
		return NO_PREIMPRESO;
	}

	public Date getFECHA() {
		return FECHA;
	}

	public String getDETALLE_GENERAL() {
		return DETALLE_GENERAL;
	}

	public String getNIT_BENEFICIARIO() {
		return NIT_BENEFICIARIO;
	}

	public String getNOMBRE_BENEFICIARIO() {
		return NOMBRE_BENEFICIARIO;
	}

	public Double getNO_APERTURA() {
		return NO_APERTURA;
	}

	public Double getNO_REGISTRO() {
		return NO_REGISTRO;
	}

	public String getCD_ITEM() {
		return CD_ITEM;
	}

	public String getDETALLE() {
		return DETALLE;
	}

	public Double getNIT_TERCERO() {
		return NIT_TERCERO;
	}

	public String getCD() {
		return CD;
	}

	public String getPLACA() {
		return PLACA;
	}

	public String getREF() {
		return REF;
	}

	public Double getVALOR() {
		return VALOR;
	}

	public Date getFECHA_REF() {
		return FECHA_REF;
	}

	public String getUSUARIO() {
		return USUARIO;

	}

	public String getNOMBRE_EMPRESA() {
		return NOMBRE_EMPRESA;
	}

	public String getNIT_EMPRESA() {
		return NIT_EMPRESA;
	}

	public String getNOMBRE_DOCUMENTO() {
		return NOMBRE_DOCUMENTO;
	}

	public Double getID_CONDUCTOR() {
		return ID_CONDUCTOR;
	}

	public String getNOMBRE_CONDUCTOR() {
		return NOMBRE_CONDUCTOR;
	}

	public Integer getNO_COPIAS() {
		return NO_COPIAS;
	}

	/**
	 * Prints all columns in declaration order, key parts included where they are declared. Null
	 * fields show as null.
	 */
	@Override
	public String toString() {
		return "INF_DOCUMENTO_REC [TIPO_DOCUMENTO=" + TIPO_DOCUMENTO + ", PREFIJO=" + PREFIJO + ", NUMERO_DOCUMENTO="
				+ NUMERO_DOCUMENTO + ", NO_PREIMPRESO=" + NO_PREIMPRESO + ", FECHA=" + FECHA + ", DETALLE_GENERAL="
				+ DETALLE_GENERAL + ", NIT_BENEFICIARIO=" + NIT_BENEFICIARIO + ", NOMBRE_BENEFICIARIO="
				+ NOMBRE_BENEFICIARIO + ", NO_APERTURA=" + NO_APERTURA + ", NO_REGISTRO=" + NO_REGISTRO + ", CD_ITEM="
				+ CD_ITEM + ", DETALLE=" + DETALLE + ", NIT_TERCERO=" + NIT_TERCERO + ", CD=" + CD + ", PLACA=" + PLACA
				+ ", REF=" + REF + ", VALOR=" + VALOR + ", FECHA_REF=" + FECHA_REF + ", USUARIO=" + USUARIO
				+ ", NOMBRE_EMPRESA=" + NOMBRE_EMPRESA + ", NIT_EMPRESA=" + NIT_EMPRESA + ", NOMBRE_DOCUMENTO="
				+ NOMBRE_DOCUMENTO + ", ID_CONDUCTOR=" + ID_CONDUCTOR + ", NOMBRE_CONDUCTOR=" + NOMBRE_CONDUCTOR
				+ ", NO_COPIAS=" + NO_COPIAS + "]";
	}

	
}

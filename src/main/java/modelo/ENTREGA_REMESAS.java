/*
 * JPA entity reading a document's net amount, state code and state text, identified by three key
 * columns and exposed through getters only.
 */
package modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The fields are package-private, so other classes in modelo can read them directly as well as
 * through the getters.
 */
@Entity
public class ENTREGA_REMESAS implements Serializable {
	/**
	 * Identity is the document: TIPO_DOCUMENTO, PREFIJO and NUMERO_DOCUMENTO together.
	 */
	@Id
	@Column
	String TIPO_DOCUMENTO;
	@Id
	@Column
	String PREFIJO;
	@Id
	@Column
	Double NUMERO_DOCUMENTO;
	/**
	 * NETO is a Double wrapper, so a NULL amount comes back as null rather than 0.
	 */
	@Column
	Double NETO;
	@Column
	Integer CODIGO_ESTADO;
	@Column
	String ESTADO;
	
	public String getTIPO_DOCUMENTO() {
		return TIPO_DOCUMENTO;
	}
	
	public String getPREFIJO() {
		return PREFIJO;
	}
	public Double getNUMERO_DOCUMENTO() {
		return NUMERO_DOCUMENTO;
	}
	public Double getNETO() {
		return NETO;
	}
	public Integer getCODIGO_ESTADO() {
		return CODIGO_ESTADO;
	}
	
	public String getESTADO() {
		return ESTADO;
	}

	@Override
	public String toString() {
		return "ENTREGA_REMESAS [TIPO_DOCUMENTO=" + TIPO_DOCUMENTO + ", PREFIJO=" + PREFIJO + ", NUMERO_DOCUMENTO="
				+ NUMERO_DOCUMENTO + ", NETO=" + NETO + ", CODIGO_ESTADO=" + CODIGO_ESTADO + ", ESTADO=" + ESTADO + "]";
	}
	
	

	
}

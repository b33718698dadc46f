/*
 * JPA entity for a product keyed by CD_PRODUCTO, with a description, read-only through its
 * getters.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Producto, por su codigo.
 */
@Entity
@Table
public class PRODUCTOS {

	@Id
	@Column
	private String CD_PRODUCTO;
	@Column
	private String DESC_PRODUCTO;

	public String getCD_PRODUCTO() {
		return CD_PRODUCTO;
	}

	public String getDESC_PRODUCTO() {
		return DESC_PRODUCTO;
	}

}

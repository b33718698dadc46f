/*
 * JPA entity whose one column, FORMA_PAGO, is also its key, so each distinct value is one row.
 * Code can build one with the one-argument constructor, or the provider loads it.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class FORMA_PAGO {
	@Id
	@Column
	private String FORMA_PAGO;	
	
	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}

	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}

	/**
	 * JPA needs a no-argument constructor to instantiate the rows it reads.
	 */
	public FORMA_PAGO() {
		super();
	}
	
	public FORMA_PAGO(String fORMA_PAGO) {
		super();
		FORMA_PAGO = fORMA_PAGO;
	}

	@Override
	public String toString() {
		return "FORMA_PAGO [FORMA_PAGO=" + FORMA_PAGO + "]";
	}

}

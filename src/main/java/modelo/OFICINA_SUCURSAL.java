/*
 * Composite key of sucursal plus oficina: two keys are equal only when both parts match, and
 * hashCode uses the same two fields so equal keys hash alike.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Llave de OFICINA: sucursal y oficina.
 */
public class OFICINA_SUCURSAL implements Serializable {

	private static final long serialVersionUID = 1L;

	private String CD_SUCURSAL;

	private Integer CD_OFICINA;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof OFICINA_SUCURSAL))
			return false;
		OFICINA_SUCURSAL k = (OFICINA_SUCURSAL) o;
		return Objects.equals(CD_SUCURSAL, k.CD_SUCURSAL) && Objects.equals(CD_OFICINA, k.CD_OFICINA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(CD_SUCURSAL, CD_OFICINA);
	}
}

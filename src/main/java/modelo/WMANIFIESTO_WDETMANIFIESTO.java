/*
 * Composite key of manifest number and guide number: equality needs both strings to match, with a
 * null matching only a null, and hashCode combines the same two fields so equal keys share a hash.
 */
package modelo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Llave de WDETMANIFIESTO: manifiesto y remesa.
 */
public class WMANIFIESTO_WDETMANIFIESTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String NO_MANIFIESTO;

	private String NO_REMESA;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WMANIFIESTO_WDETMANIFIESTO))
			return false;
		WMANIFIESTO_WDETMANIFIESTO k = (WMANIFIESTO_WDETMANIFIESTO) o;
		return Objects.equals(NO_MANIFIESTO, k.NO_MANIFIESTO) && Objects.equals(NO_REMESA, k.NO_REMESA);
	}

	@Override
	public int hashCode() {
		return Objects.hash(NO_MANIFIESTO, NO_REMESA);
	}
}

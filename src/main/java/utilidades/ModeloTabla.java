/*
 * Table model that takes cell editability from a per-column Boolean array.
 */
package utilidades;

import javax.swing.table.DefaultTableModel;

/**
 * Modelo de las tablas: una celda es editable donde la bandera de su columna es true; una columna
 * sin bandera no es editable.
 */
public class ModeloTabla extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	private Boolean[] edit;

	public ModeloTabla(Object[][] data, String[] titulos, Boolean[] edit) {
		super(data, titulos);
		this.edit = edit;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// With edit {false, true}, column 1 is editable; column 0, a null entry, or column 2 (past
		// the array) are not.
		return column < edit.length && Boolean.TRUE.equals(edit[column]);
	}
}

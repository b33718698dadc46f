/*
 * Table cell editor backed by a centered JCheckBox; DefaultCellEditor returns the box's checked
 * state as a Boolean cell value when editing stops.
 */
package utilidades;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Editor de las columnas de seleccion: marcar la casilla deja el Boolean en la celda.
 */
public class Celda_CheckBox extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public Celda_CheckBox() {
		super(new JCheckBox());
		((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
	}
}

/*
 * Cell renderer whose mode is fixed by the constructor string: "boton" paints a checkbox,
 * "numerico" right-aligns text and any other value left-aligns it. tipo must not be null, since
 * equals is called on it.
 */
package utilidades;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Render de las celdas: "texto", "numerico" (alineado a la derecha) y "boton" (casilla que
 * muestra el Boolean de la celda).
 */
public class GestionCeldas extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private String tipo;

	/**
	 * One checkbox is reused for every cell, so its state and background are set again on each
	 * call.
	 */
	private JCheckBox casilla = new JCheckBox();

	public GestionCeldas(String tipo) {
		this.tipo = tipo;
		casilla.setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		if (tipo.equals("boton")) {
			// Only Boolean true checks the box; null or any other value shows it unchecked.
			casilla.setSelected(Boolean.TRUE.equals(value));
			casilla.setBackground(isSelected ? table.getSelectionBackground() : Color.WHITE);
			return casilla;
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setHorizontalAlignment(tipo.equals("numerico") ? SwingConstants.RIGHT : SwingConstants.LEFT);
		return this;
	}
}

/*
 * Header renderer that builds a new bold, centered, grey-backed label on every call, with a bottom
 * and right line separating the columns.
 */
package utilidades;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Render del encabezado de las tablas.
 */
public class GestionEncabezadoTabla implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// A null header value shows as an empty title rather than "null".
		JLabel titulo = new JLabel(value == null ? "" : value.toString());
		titulo.setHorizontalAlignment(SwingConstants.CENTER);
		titulo.setFont(new Font("Tahoma", Font.BOLD, 12));
		// A JLabel is transparent by default, so without setOpaque(true) the grey background would
		// not be painted.
		titulo.setOpaque(true);
		titulo.setBackground(new Color(0xE0E0E0));
		titulo.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.GRAY));
		return titulo;
	}
}

/*
 * Modal dialog that, on construction, queries the status history of one guide through Global.emt
 * and fills a read-only four-column table with it. buscarEstados returns raw Tuples and
 * construirTabla turns each one into display strings, so the model holds only text.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.JTableHeader;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Estados de una guia: cada cambio de estado con su fecha, el estado, la sucursal y el usuario.
 */
public class ViewEstadosGuia extends JDialog {

	private static final long serialVersionUID = 1L;
	private JTable tabla;
	ModeloTabla modelo;

	public ViewEstadosGuia(JFrame parent, boolean modal, String guia_no) {
		super(parent, modal);
		setSize(700, 350);
		setLocationRelativeTo(null);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		setContentPane(contentPane);

		JLabel lbltabla = new JLabel("Estados de la guia " + guia_no);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);

		tabla = new JTable();
		JScrollPane scrollPaneTabla = new JScrollPane(tabla);
		contentPane.add(scrollPaneTabla);
		// Runs after tabla is created, because construirTabla sets the table's model and
		// renderers.
		construirTabla(buscarEstados(guia_no));
	}

	@SuppressWarnings("unchecked")
	private ArrayList<Tuple> buscarEstados(String guia_no) {
		// The inner joins drop any status row whose CD_ESTADO or CD_SUCURSAL has no match; rows
		// with the same FECHA are ordered by A.ID.
		String sql = "SELECT A.FECHA, D.DESC_ESTADO, A.CD_SUCURSAL, S.DESC_SUCURSAL, A.CD_USUARIO\r\n"
				+ "  FROM ESTADOS_REMESA A, ESTADOS D, SUCS S\r\n"
				+ "  WHERE (A.CD_ESTADO = D.CD_ESTADO) AND (A.CD_SUCURSAL = S.CD_SUCURSAL) AND (A.NO_REMESA = ?)\r\n"
				+ "  ORDER BY A.FECHA, A.ID";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, guia_no);
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Empties the persistence context of the shared Global.emt after each read.
		Global.emt.clear();
		return c;
	}

	private void construirTabla(ArrayList<Tuple> estados) {
		String[] titulos = { "Fecha", "Estado", "Sucursal", "Usuario" };
		Object[][] data = new Object[estados.size()][titulos.length];
		for (int x = 0; x < data.length; x++) {
			Tuple c = estados.get(x);
			// Concatenating with "" turns a null column into the text "null" instead of failing.
			data[x][0] = c.get("FECHA") + "";
			data[x][1] = c.get("DESC_ESTADO") + "";
			// Code and name are joined with a dash, e.g. "01" and "CENTRO" give "01-CENTRO".
			data[x][2] = c.get("CD_SUCURSAL") + "-" + c.get("DESC_SUCURSAL");
			data[x][3] = c.get("CD_USUARIO") + "";
		}
		// All false, so no cell can be edited.
		Boolean[] edit = { false, false, false, false };
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		for (int i = 0; i < titulos.length; i++)
			tabla.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("texto"));
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));
		JTableHeader jtableHeader = tabla.getTableHeader();
		// The header gets its own renderer; every column also gets the left-aligned "texto"
		// renderer set above.
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
	}
}

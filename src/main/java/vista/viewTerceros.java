/*
 * Shows a modal dialog for searching TERCERO records by razón social or NIT with a native query on
 * the shared Global.emt. Every edit to the search field reruns the query and rebuilds the table
 * with up to 20 matches. Double-clicking a row copies its values into the fields behind the
 * getters, then hides and disposes the dialog. The caller shows the dialog and reads the getters
 * afterwards. The getters return null if no row was chosen.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.persistence.Query;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;
import javax.swing.text.Document;

import modelo.TERCERO;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewTerceros extends JDialog implements MouseListener, DocumentListener {
	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * These fields hold the values of the last row the user double-clicked. They stay null until
	 * mouseClicked runs.
	 */
	private String codigo;
	private String descripcion;
	private String dir;
	private String tel;
	private String email;
	private String tipoid;
	private Double xseguro;

	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<TERCERO> listaTabla;

	/**
	 * Replaced on every search, and mouseClicked reads the model row that belongs to the clicked
	 * view row.
	 */
	ModeloTabla modelo;

	private int filasTabla;
	private int columnasTabla;

	/**
	 * Builds no components and runs no query, so every getter on such an instance returns null.
	 */
	public viewTerceros() {

	}

	// constructor
	public viewTerceros(JFrame parent, boolean modal) {
		super(parent, modal);
		setSize(1000, 600);
		iniciarComponentes();

		// establecer la tabla
		setLocationRelativeTo(null);
		// Called with "%", the search pattern becomes "%%%", so the first load lists up to 20
		// terceros without a filter.
		construirTabla("%");
	}

	// componentes
	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, every child needs explicit bounds from setBounds to be laid out.
		contentPane.setLayout(null);

		txtBuscar = new JTextField();
		txtBuscar.setBounds(0, 0, 600, 30);
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property lets the shared DocumentListener methods tell which document fired
		// the event.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);

		JLabel lbltabla = new JLabel("Terceros");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
		contentPane.add(lbltabla);

		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 40, 980, 600);
		contentPane.add(scrollPaneTabla);

		tabla = new JTable();
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// 0 is JTable.AUTO_RESIZE_OFF, so the preferred widths set later are kept and a wide table
		// scrolls horizontally.
		tabla.setAutoResizeMode(0);
		scrollPaneTabla.setViewportView(tabla);

	}

	/**
	 * Runs the search, then converts the results into titles and a data matrix, and installs a
	 * fresh model each time.
	 */
	private void construirTabla(String s) {
		listaTabla = buscarTERCERO(s);

		ArrayList<String> titulosList = new ArrayList<String>();

		titulosList.add("Tp");
		titulosList.add("Nit");
		titulosList.add("Dv");
		titulosList.add("Razon Social");
		titulosList.add("Reg");
		titulosList.add("Dirección");
		titulosList.add("Teléfono");
		titulosList.add("Email");
		titulosList.add("%Seg");

		String[] titulos = new String[titulosList.size()];

		for (int i = 0; i < titulos.length; i++)
			titulos[i] = titulosList.get(i);

		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}

	private ArrayList<TERCERO> buscarTERCERO(String s) {
		// The text is wrapped in % on both sides, so a match can fall anywhere in the value. For
		// example, "45" matches the NIT 900451 and also a razón social containing "45".
		// Upper-casing both sides makes the name match case-insensitive.
		String sql = "SELECT A.* \r\n  FROM TERCERO A \r\n  WHERE (UPPER(A.RAZON_SOCIAL) LIKE UPPER(?1) OR "
				+ "(CAST(A.NIT AS VARCHAR(15)) LIKE ?2)) \r\n";

		// The text is passed as bind parameters ?1 and ?2 rather than joined into the SQL string.
		Query query = Global.emt.createNativeQuery(sql, TERCERO.class);
		query.setParameter(1, "%" + s + "%");
		query.setParameter(2, "%" + s + "%");
		// Limits the table to 20 rows however many records match.
		query.setMaxResults(20);
		ArrayList<TERCERO> c = (ArrayList<TERCERO>) query.getResultList();
		// Detaching every entity in the shared context makes the next search read fresh rows from
		// the database instead of returning already-managed instances.
		Global.emt.clear();
		return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		// One row per TERCERO, with nine columns in title order. Each value is stored as text, and
		// a null field becomes the string "null".
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {

			informacion[x][0] = listaTabla.get(x).getTIPO_ID() + "";
			informacion[x][1] = listaTabla.get(x).getNIT() + "";
			informacion[x][2] = listaTabla.get(x).getDV() + "";
			informacion[x][3] = listaTabla.get(x).getRAZON_SOCIAL() + "";
			informacion[x][4] = listaTabla.get(x).getREGIMEN() + "";
			informacion[x][5] = listaTabla.get(x).getDIRECCION() + "";
			informacion[x][6] = listaTabla.get(x).getTELEFONOS() + "";
			informacion[x][7] = listaTabla.get(x).getEMAIL() + "";
			informacion[x][8] = listaTabla.get(x).getXSEGURO() + "";

		}

		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = { false, false, false, false, false, false, false, false };

		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		// These counts are taken from the new model before any row sorter is attached.
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("numerico"));

		// desactivar movimiento de celdas
		tabla.getTableHeader().setReorderingAllowed(false);

		// tamaño de las filas
		tabla.setRowHeight(25);

		// color de la tabla

		tabla.setGridColor(new Color(0, 0, 0));

		// The widths of 3 for Tp, Dv and Reg keep the one-character columns narrow.
		tabla.getColumnModel().getColumn(0).setPreferredWidth(3);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(3);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(3);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(250);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(80);

		// estilo de la tabla

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
		// A new sorter is created for each new model, so clicking a header sorts the current
		// results. View order can then differ from model order.
		tabla.setAutoCreateRowSorter(true);
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getDir() {
		return dir;
	}

	public String getTel() {
		return tel;
	}

	public String getEmail() {
		return email;
	}

	public Double getXseguro() {
		return xseguro;
	}

	public String getTipoid() {
		return tipoid;
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {
		// Only a double click selects a row. A single click does nothing.
		if (arg0.getClickCount() == 2) {
			// rowAtPoint gives the index in the sorted view, so it is converted to the model index
			// before the cells are read.
			int filaSort = tabla.rowAtPoint(arg0.getPoint());
			int fila = tabla.convertRowIndexToModel(filaSort);

			// The casts to String hold because obtenerMatrizDatos stored every cell as text.
			tipoid = (String) modelo.getValueAt(fila, 0);
			codigo = (String) modelo.getValueAt(fila, 1);
			descripcion = (String) modelo.getValueAt(fila, 3);
			dir = (String) modelo.getValueAt(fila, 5);
			tel = (String) modelo.getValueAt(fila, 6);
			email = (String) modelo.getValueAt(fila, 7);
			// Column 8 holds the text of getXSEGURO(). If that was null, the cell reads "null" and
			// xseguro stays null.
			String seguro = modelo.getValueAt(fila, 8).toString();
			// For example, the cell "12.5" sets xseguro to 12.5.
			xseguro = seguro.equals("null") ? null : Double.parseDouble(seguro);
			// The chosen values stay in the fields after disposal, so the caller can read them
			// once the modal dialog returns.
			setVisible(false);
			dispose();
		}
	}

	@Override
	public void mouseEntered(MouseEvent arg0) {
	}

	@Override
	public void mouseExited(MouseEvent arg0) {
		
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {
		
	}

	/**
	 * Every typed character reruns the query with the full current text of the field, not just the
	 * inserted part.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();

		if (p.equals("txtBuscar")) {
			String s=txtBuscar.getText();
			construirTabla(s);
		}
		
		
	}

	/**
	 * Deleting text also reruns the search. Clearing the field gives the pattern "%%", which lists
	 * up to 20 terceros without a filter.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();

		if (p.equals("txtBuscar")) {
			String s=txtBuscar.getText();
			construirTabla(s);
		}
		
		
	}

	/**
	 * This is raised for attribute changes rather than text edits. It rebuilds the table the same
	 * way as the other two handlers.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();

		if (p.equals("txtBuscar")) {
			String s=txtBuscar.getText();
			construirTabla(s);
		}
		
		
	}

}

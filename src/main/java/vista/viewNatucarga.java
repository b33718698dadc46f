/*
 * Lets the user pick a cargo nature from a table of NATUCARGA entities showing code and
 * description, filtered as the user types. The two-argument constructor lays out the dialog and
 * loads every row. A double-click stores the row's code and description, then hides and disposes
 * the dialog. A caller that showed the dialog modally can read getCodigo and getDescripcion once
 * setVisible returns; both stay null if the dialog closes without a pick.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.NATUCARGA;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewNatucarga extends JDialog implements MouseListener, DocumentListener {
	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Set only by a double-click, and null until then.
	 */
	private String codigo;
	private String descripcion;
	private JPanel contentPane;

	private JScrollPane scrollPaneTabla;

	private JTable tabla;
	/**
	 * Entities from the last buscarNatucarga call, which obtenerMatrizDatos reads by index.
	 */
	private ArrayList<NATUCARGA> listaTabla;

	ModeloTabla modelo;

	private int filasTabla;
	private int columnasTabla;
	
	TableRowSorter<DefaultTableModel> sorter;

	/**
	 * Builds no components; the picker needs the two-argument constructor.
	 */
	public viewNatucarga() {
		
	}

	public viewNatucarga(JFrame parent, boolean modal) {

		super(parent, modal);
		setSize(250, 300);
		iniciarComponentes();
		setLocationRelativeTo(null); 
		
	    // "%" becomes the LIKE pattern "%%%", so the first load lists every row.
	    construirTabla("%");
	}

	private void iniciarComponentes() {

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// BoxLayout stacks the search field, title and table from top to bottom and sizes them
		// itself, so the field's setSize call is overridden at layout time.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setColumns(10);
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property lets the DocumentListener methods recognise this field's document.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		txtBuscar.setSize(100, 30);
		contentPane.add(txtBuscar);
	
		JLabel lbltabla = new JLabel("Naturaleza Carga");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);

		scrollPaneTabla = new JScrollPane();
		contentPane.add(scrollPaneTabla);

		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// Default auto-resize stays on, so the table stretches its columns to fill the viewport
		// width.
		scrollPaneTabla.setViewportView(tabla);
		
		
	}

	private void construirTabla(String s) {
		
		listaTabla = buscarNatucarga(s);

		//Agregar Encabezados a la tabla
		ArrayList<String> titulosList = new ArrayList<>();
		titulosList.add("Código");
		titulosList.add("Descripción");
		// Creando vector de arreglo de nombres de la tabla
		String[] titulos = new String[titulosList.size()];

		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data = obtenerMatrizDatos(titulosList);

		construirTabla(titulos, data);
	}

	private ArrayList<NATUCARGA> buscarNatucarga(String s) {

		// UPPER on both sides makes the description match case-insensitive, so "abc" finds "ABC",
		// unlike the typed-text filter on the table.
		Query query = Global.emt.createQuery("select e from NATUCARGA e WHERE UPPER(e.DESCRIPCION_NATUCARGA) LIKE UPPER(:s)");
		
		query.setParameter("s", "%" + s + "%");
		
		// After clear the returned entities are detached; afterwards only their getters are used.
		ArrayList<NATUCARGA> c = (ArrayList<NATUCARGA>) query.getResultList();
		
		Global.emt.clear();
		
		return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {
			
			// Concatenating with "" turns a null field into the text "null".
			informacion[x][0] = listaTabla.get(x).getCOD_NATUCARGA()+"";
			informacion[x][1] = listaTabla.get(x).getDESCRIPCION_NATUCARGA() + "";
		
		}
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {

		// One false per column, passed to ModeloTabla with the data.
		Boolean[] edit = { false, false };

		// Inicializando el modelo de tabla de acuerdo al constructor de la super clase
		// modelo Tabla
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);

		// Calcular cantidad de filas y columnas
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();

		// Render para cada celda de la tabla
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));

		// Permitir o no mover las columas de la tabla, true la mueve y false la deja
		// estatica
		tabla.getTableHeader().setReorderingAllowed(false);

		// Configuración del tamaño de los registros
		tabla.setRowHeight(25);

		tabla.setGridColor(new Color(0, 0, 0));

		// Ajustando el tamaño X de cada una de las columnas de la tabla
		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);


		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// Ordenamiento y filtro de búsqueda sobre la tabla
		tabla.setAutoCreateRowSorter(true);
		// An explicit sorter replaces the auto-created one and is kept so the search listeners can
		// set its filter.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	
	}
	
	/**
	 * Returns null unless a row was double-clicked.
	 */
	public String getCodigo() {
	    return this.codigo;
	  }

	  public String getDescripcion() {
		    return this.descripcion;
		  }
	
	@Override
	public void mouseClicked(MouseEvent e) {

		if (e.getClickCount() == 2) {
			
			int filaSort = tabla.rowAtPoint(e.getPoint());
			// View and model rows differ after sorting or filtering, so the values are read at the
			// model index.
			int fila = tabla.convertRowIndexToModel(filaSort);
		
			codigo = (String) modelo.getValueAt(fila, 0);
			descripcion = (String) modelo.getValueAt(fila, 1);
				
			// Hiding the dialog ends a caller's modal setVisible call, after which the getters
			// hold the chosen row.
			setVisible(false);
			dispose();
			
	      
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// The typed text filters every column as case-sensitive literal text.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}

	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// An empty box quotes to a pattern that regexFilter finds in every cell, so all rows
			// show again.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
		
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Applies the same literal filter as insertUpdate and removeUpdate.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}
		
	}
}

/*
 * Lists recent remittance guides in a sortable, filterable table and, on a double-click, creates a
 * credit note for the clicked guide through a database function, using the state chosen in the
 * combo box. The two-argument constructor builds the widgets, fills the combo from ESTADOS rows
 * for module REMESA and process NOTA_CREDITO, then loads the table. buscarGuia stores its rows in
 * listaTabla, and obtenerMatrizDatos turns them into strings for ModeloTabla. The sorter built
 * with the model is shared with the document listeners, which replace its row filter on every edit
 * of the search box. All database work goes through the shared Global.emt, which is cleared after
 * each query.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewNCGuia extends JDialog implements MouseListener, DocumentListener, ActionListener{
	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Guide number of the last double-clicked row, set in mouseClicked before the confirmation
	 * prompt.
	 */
	private String guia_no;
	private JPanel contentPane;

	private JScrollPane scrollPaneTabla;

	private JTable tabla;
	/**
	 * Rows from the last buscarGuia call; obtenerMatrizDatos reads them by index, so they must be
	 * loaded first.
	 */
	private ArrayList<Tuple> listaTabla;

	ModeloTabla modelo;

	private int filasTabla;
	private int columnasTabla;

	/**
	 * Kept so the search-box listeners can swap its row filter; construirTabla replaces it
	 * whenever it builds a new model.
	 */
	TableRowSorter<DefaultTableModel> sorter;

	/**
	 * Items are "CD_ESTADO-DESC_ESTADO" strings; mouseClicked splits them on "-" to get the code
	 * and the prompt text.
	 */
	private JComboBox<Object> jEstado;

	private JLabel lbEstado;

	/**
	 * Builds no components; only the two-argument constructor lays out and loads the dialog.
	 */
	public viewNCGuia() {
		
	}

	public viewNCGuia(JFrame parent, boolean modal) {

		super(parent, modal);
		setSize(1300, 500);
		iniciarComponentes();
		setLocationRelativeTo(null); 
		
		// The states offered for the credit note are the ESTADOS rows whose MODULO is REMESA and
		// whose PROCESO is NOTA_CREDITO.
		ArrayList<Tuple> est= buscarEstados("REMESA", "NOTA_CREDITO");
		
		jEstado.removeAllItems();
	    	
    	Integer i = 0;
    	for (Tuple x: est) {
    		
    		i++;
    		
			// CD_ESTADO goes through toString, so a null code throws, while a null description is
			// concatenated as the text "null".
			String desc = x.get("CD_ESTADO").toString() + "-" + x.get("DESC_ESTADO");
			
			jEstado.addItem(desc);
			
			if(i == 1) {
				
				jEstado.setSelectedItem("NA");
				
			}
			
		}
    	
	    // With "%" the LIKE pattern becomes "%%%", which matches every guide number; buscarGuia
	    // does not use the first argument.
	    construirTabla("%", "%");
	}

	private void iniciarComponentes() {

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each component keeps the pixel rectangle given by its setBounds
		// call.
		contentPane.setLayout(null);

		txtBuscar = new JTextField();
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property lets the shared DocumentListener methods tell which document fired.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		txtBuscar.setBounds(20, 10, 200, 30);
		contentPane.add(txtBuscar);
		
		lbEstado = new JLabel("Estado", SwingConstants.LEFT);
		lbEstado.setBounds(240, 10, 45, 30);
		contentPane.add(lbEstado);
		
		jEstado = new JComboBox<>();
		jEstado.setBounds(290, 10, 250, 30);
		jEstado.addActionListener(this);
		contentPane.add(jEstado);
	
		JLabel lbltabla = new JLabel("Devolución de Guias");
		lbltabla.setBounds(20, 40, 1350, 30);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);

		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 80, 1350, 450);
		contentPane.add(scrollPaneTabla);

		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, the table keeps the preferred column widths (1290 pixels in total)
		// and the scroll pane can scroll sideways.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
	}

	private void construirTabla(String suc, String guia) {
		
		listaTabla = buscarGuia(suc, guia);

		//Agregar Encabezados a la tabla
		ArrayList<String> titulosList = new ArrayList<>();
		// These eleven titles must stay in step with the eleven cells filled per row, the eleven
		// edit flags and the column indexes 0 to 10 used in construirTabla(String[], Object[][]).
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
		titulosList.add("Nombre");
		titulosList.add("Dirección");
		titulosList.add("F.Pago");
		titulosList.add("Tipo");
		titulosList.add("Total");
		titulosList.add("Origen");
		titulosList.add("Destino");
		titulosList.add("Entregar");
		// Creando vector de arreglo de nombres de la tabla
		String[] titulos = new String[titulosList.size()];

		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data = obtenerMatrizDatos(titulosList);

		construirTabla(titulos, data);
	}
	

	private ArrayList<Tuple> buscarEstados(String MODULO, String PROCESO){
    	
    	String sql = "SELECT p.* "
				+ "FROM ESTADOS p "				
				+ "WHERE ((p.MODULO = ?) AND (p.PROCESO = ?));";
	
		// The native query uses positional parameters and returns Tuple rows read by column name.
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		
		query.setParameter(1, MODULO);
		query.setParameter(2, PROCESO);
		
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		
		// clear detaches everything the shared entity manager holds, so later queries start from
		// an empty persistence context.
		Global.emt.clear();
		
		return c;
    }

	private ArrayList<Tuple> buscarGuia(String suc, String guia) {
		
		// Only guides dated on or after the date from Global.FechaBDMenos(4) are listed; that date
		// is written as two-digit month, two-digit day and four-digit year and placed in the SQL
		// as a literal.
		Date fecha = Global.FechaBDMenos(4);
		SimpleDateFormat formatear = new SimpleDateFormat("MM/dd/yyyy");
		String fechaqbe = formatear.format(fecha);
		
		// Joins each guide to its origin branch (B), its destination branch (C) and its state (D),
		// and leaves out guides whose state process is ANULADO or NOTA_CREDITO. DESC_ENTREGA is
		// the constant 'NA', so the "Entregar" column always shows NA.
		String sql = "SELECT A.NO_REMESA AS GUIA_NO, \r\n"
				+ "       A.FECHA, \r\n"
				+ "       A.NIT_DESTINATARIO AS ID_DESTINATARIO, \r\n"
				+ "       A.NOMBRE_DESTINATARIO, \r\n"
				+ "       A.DIRECCION_DESTINATARIO AS DIR_DESTINATARIO,\r\n"
				+ "       A.FORMA_PAGO,\r\n"
				+ "       A.TIPO_REMESA AS TIPO,\r\n"
				+ "       A.BRUTO AS FLETE,\r\n"
				+ "       A.DOMICILIO,\r\n"
				+ "       A.SEGURO,\r\n"
				+ "       A.NETO AS TOTAL,\r\n"
				+ "       A.CD_ORIGEN,\r\n"
				+ "       A.ORIGEN,\r\n"
				+ "       A.CD_DESTINO,\r\n"
				+ "       A.DESTINO,\r\n"
				+ "       A.CD_SUCURSAL,\r\n"
				+ "       A.CD_SUCURSAL_DEST,\r\n"
				+ "       A.CANT_MEDIDA AS PESO,\r\n"
				+ "       A.CANTIDAD_ARTS,\r\n"
				+ "       B.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
				+ "       C.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO,\r\n"
				+ "       'NA' AS DESC_ENTREGA \r\n"
				+ "  FROM CREMESAS A, SUCS B, SUCS C, ESTADOS D \r\n"
				+ "  WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND "
				+ "        (A.CD_SUCURSAL_DEST = C.CD_SUCURSAL) AND "
				+ "        (A.CD_ESTADO = D.CD_ESTADO) AND "				
				+ "        (D.PROCESO NOT IN ('ANULADO','NOTA_CREDITO')) AND "
				+ "        (A.FECHA >= '" + fechaqbe + "') AND "
				+ "        (A.NO_REMESA LIKE ?)\r\n"	
				+ "  ORDER BY A.FECHA DESC\r\n";
	
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		
		// The guide text is wrapped in % on both sides, so "123" matches any guide number
		// containing 123.
		query.setParameter(1, "%" + guia + "%");
		
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		
		Global.emt.clear();
		
		return c;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {
			
			// No grouping and no fraction digits, so an ID of 900123456.0 becomes "900123456".
			// format needs a Number: null or any other type makes it throw
			// IllegalArgumentException.
			DecimalFormat df = new DecimalFormat("###############");
			// Groups thousands and keeps at most two decimals, so 1234567.5 becomes "1,234,567.5"
			// and 10.0 becomes "10".
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			
			// Concatenating with "" turns a null column into the text "null".
			informacion[x][0] = listaTabla.get(x).get("GUIA_NO") + "";
			informacion[x][1] = listaTabla.get(x).get("FECHA") + "";
			informacion[x][2] = df.format((listaTabla.get(x).get("ID_DESTINATARIO")));
			informacion[x][3] = listaTabla.get(x).get("NOMBRE_DESTINATARIO") + "";
			informacion[x][4] = listaTabla.get(x).get("DIR_DESTINATARIO") + "";
			informacion[x][5] = listaTabla.get(x).get("FORMA_PAGO") + "";
			informacion[x][6] = listaTabla.get(x).get("TIPO") + "";
			informacion[x][7] = dfd.format((listaTabla.get(x).get("TOTAL")));
			informacion[x][8] = listaTabla.get(x).get("ORIGEN") + "";
			informacion[x][9] = listaTabla.get(x).get("DESTINO") + "";
			informacion[x][10] = listaTabla.get(x).get("DESC_ENTREGA") + "";
			
		}
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {

		// One false per column, eleven in all, passed to ModeloTabla along with the data.
		Boolean[] edit = { false, false, false, false, false, false, false, false, false, false, false };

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
		// Columns 2 and 7 hold the formatted ID and total and get the "numerico" renderer; every
		// other column uses "texto".
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));

		// Permitir o no mover las columas de la tabla, true la mueve y false la deja
		// estatica
		tabla.getTableHeader().setReorderingAllowed(false);

		// Configuración del tamaño de los registros
		tabla.setRowHeight(25);

		tabla.setGridColor(new Color(0, 0, 0));

		// Ajustando el tamaño X de cada una de las columnas de la tabla
		tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(70);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(10).setPreferredWidth(100);

		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);

		// Ordenamiento y filtro de búsqueda sobre la tabla
		tabla.setAutoCreateRowSorter(true);
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		// Reads the name stored in iniciarComponentes; a document without that property would make
		// toString throw NullPointerException.
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// The search text is matched literally in every column and is case-sensitive.
			// Characters such as "." or "(" match only themselves.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
		}

	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		Document w = e.getDocument();
		String p = w.getProperty("name").toString();
		if (p.equals("txtBuscar")) {
			String s = txtBuscar.getText();
			// Deleting down to an empty box quotes "" into a pattern that regexFilter finds in
			// every cell, so all rows show again.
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

	
	@Override
	public void mouseClicked(MouseEvent e) {
		
				
		// Only a double-click starts the credit-note flow; single clicks do nothing.
		if (e.getClickCount() == 2) {
			
			int filaSort = tabla.rowAtPoint(e.getPoint());
			// Once the table is sorted or filtered, view rows differ from model rows (view row 0
			// may be model row 5), so the guide is read by model index.
			int fila = tabla.convertRowIndexToModel(filaSort);

			guia_no = (String) modelo.getValueAt(fila, 0);
			String fecha = (String) modelo.getValueAt(fila, 1);			
			
			// "CODE-DESC" splits into estado[0], the state code sent to the database, and
			// estado[1], the prompt text; a description containing its own "-" shows only up to
			// that dash.
			String[] estado = jEstado.getSelectedItem().toString().split("-");
			
			// Answering No or closing the prompt returns before any database work.
			if(JOptionPane.showConfirmDialog(null, "NC a la guia #: " + guia_no + " por "+ estado[1]+ "?", "Aviso",
					JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) 
				return;
			
			// Genera la nota crédito de la guía con el estado seleccionado
			String sql = "SELECT p.* FROM FACTURA_ELECTRONICA_GUIA_24(?, ?, ?, ?, ?, ?, ?, ?, ?, -1) p";
			
			// The transaction opens before the query, so the function's changes are committed or
			// rolled back as one unit.
			Global.emt.getTransaction().begin();
			
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			
			// The row's date goes in as both of the first two arguments and the guide number as
			// the third; arguments 5 and 6 are condition texts passed as plain strings, and
			// argument 9 is the chosen state code.
			query.setParameter(1, fecha);
			query.setParameter(2, fecha);
			query.setParameter(3, guia_no);
			query.setParameter(4, "%");
			query.setParameter(5, "(A.CD_USUARIO LIKE '%')");	
			query.setParameter(6, "(A.NO_APERTURA >= 0)");	
			query.setParameter(7, null);
		    query.setParameter(8, null);				
			query.setParameter(9, estado[0]);	
			
			ArrayList<Tuple> listEst;
			try {
				listEst = (ArrayList<Tuple>) query.getResultList();
			} catch (RuntimeException e1) {
				Global.emt.getTransaction().rollback();
				Global.emt.clear();
				JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e1.getMessage());
				return;
			}
			
			Global.emt.getTransaction().commit();
			
			Global.emt.clear();
			
			// Only the first returned row is reported, because the loop returns after its message;
			// an empty result shows nothing.
			for (Tuple c : listEst) {
			
				NumberFormat nf = DecimalFormat.getInstance(Locale.US);
				DecimalFormat decimalFormatter = (DecimalFormat) nf;
				// Pattern "#########" in Locale.US gives no grouping and no fraction digits. The
				// next two settings add a trailing point and force at least two integer digits, so
				// 123.0 becomes "123." and 5.0 becomes "05.".
				decimalFormatter.applyPattern("#########");
				decimalFormatter.setDecimalSeparatorAlwaysShown(true);
				decimalFormatter.setMinimumIntegerDigits(2);
				
				// %12s right-aligns the number in 12 characters, so "123." gets eight leading
				// spaces.
				String mask = "%12s";			
				
				String TIPO_DOCUMENTO = c.get("TIPO_DOCUMENTO").toString();
				String PREFIJO = c.get("PREFIJO").toString();
				// NUMERO_DOCUMENTO is parsed from its text form, so a non-numeric value throws
				// NumberFormatException.
				Double NUMERO_DOCUMENTO = Double.parseDouble(c.get("NUMERO_DOCUMENTO").toString());
				String DOC=TIPO_DOCUMENTO +"-"+PREFIJO+"-"+ String.format(mask, decimalFormatter.format(NUMERO_DOCUMENTO));				
				
				String msg = null;
				
				msg = " Nota Credito generada correctamente "+ DOC + " para la guia" + guia_no;
				
				JOptionPane.showMessageDialog(null, msg);
				return;
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {

	}

	@Override
	public void mouseReleased(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	/**
	 * Picking a state only changes the combo; mouseClicked reads the selected item when a row is
	 * double-clicked.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		
	}
}

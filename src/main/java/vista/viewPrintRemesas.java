/*
 * Lists the guides (remesas) that INF_PRINT_GUIAS_23 returns for the user's sucursal and oficina
 * in a searchable, read-only table, and prints one guide when its row is double-clicked. The
 * two-argument constructor lays out the widgets with absolute bounds. Then buscarGuia fetches the
 * Tuples, obtenerMatrizDatos formats them into rows, and the four-argument construirTabla installs
 * the model, the renderers and a TableRowSorter. Search text filters the rows through that sorter.
 * A double-click reads the guide number from model column 0, loads its data with
 * INF_REMESA_CARGA_24, and sends it to PrintPDFGuiaCarga or PrintGuiaCarga depending on the user's
 * CMD value.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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

import prints.PrintGuiaCarga;
import prints.PrintPDFGuiaCarga;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewPrintRemesas extends JDialog implements MouseListener, DocumentListener{

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Guide number of the last double-clicked row; it stays null until then.
	 */
	private String guia_no;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	private ArrayList<Tuple> listaTabla;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	TableRowSorter<DefaultTableModel> sorter;

	/**
	 * Builds no components; only the two-argument constructor prepares the table and the handlers.
	 */
	public viewPrintRemesas() {
	}

	public viewPrintRemesas(JFrame parent, boolean modal) {
		super(parent, modal);		
		
		setSize(1300,500);				
		iniciarComponentes();		
		setLocationRelativeTo(null); //permite centrar ventana usuario		
		// The sucursal from Global.RecUser and "%" become the first and third arguments of
		// INF_PRINT_GUIAS_23 in buscarGuia.
		construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");
	}
	
	private void iniciarComponentes() {		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, every component is placed by its setBounds call, so moving or
		// resizing one means editing those numbers.
		contentPane.setLayout(null);
		
		//Caja de texto buscar
		txtBuscar = new JTextField();
		txtBuscar.getDocument().addDocumentListener(this);
		// The handlers check this property to confirm that an event comes from txtBuscar.
		txtBuscar.getDocument().putProperty("name","txtBuscar");
		txtBuscar.setBounds(20, 10, 200, 30);					
		contentPane.add(txtBuscar);
		JLabel lbltabla = new JLabel("Imprimir Guia");
		lbltabla.setBounds(20, 40, 1350, 30);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);	
		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 80, 1350, 450);		
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		// With auto-resize off, the preferred widths are kept as set, and a horizontal scroll bar
		// appears when they exceed the viewport.
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
	}
	
	private void construirTabla(String suc, String guia) {
		listaTabla = buscarGuia(suc, guia);
		ArrayList<String> titulosList = new ArrayList<>();
		titulosList.add("Guia");
        titulosList.add("Fecha");
        titulosList.add("Id");
        titulosList.add("Nombre");
        titulosList.add("Direcci\u00f3n");
        titulosList.add("F.Pago");        
        titulosList.add("Tipo");
        titulosList.add("Total");        
        titulosList.add("Origen");
        titulosList.add("Destino");
        titulosList.add("Entregar");
        
        String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) { titulos[i] = titulosList.get(i); }
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}

	private ArrayList<Tuple> buscarGuia(String suc, String guia) {		
		
		// The stored function takes the sucursal, the user's oficina and the guide argument, in
		// that order; the call runs without begin/commit, and clear() detaches the loaded results.
		String sql = "SELECT p.* FROM INF_PRINT_GUIAS_23(?, ?, ?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		query.setParameter(2, Global.RecUser.getCD_OFICINA());
		query.setParameter(3, guia);
		ArrayList<Tuple> resultado = (ArrayList<Tuple>) query.getResultList(); //Arraylist de SQL
		Global.emt.clear();
		
		return resultado;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		// Rows follow the order of listaTabla and columns follow header order, so column 0 holds
		// the guide number that mouseClicked reads back.
		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];	
		for (int indice = 0; indice < informacion.length; indice++) {
			// df prints the id with no grouping and no decimals, so 900123456.0 becomes 900123456.
			// dfd groups thousands and keeps up to two decimals, so 1234567.5 becomes 1,234,567.5
			// under a comma-and-dot locale. Both format calls need a non-null Number; otherwise
			// DecimalFormat throws IllegalArgumentException.
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			informacion[indice][0] = listaTabla.get(indice).get("GUIA_NO")+""; 
			informacion[indice][1] = listaTabla.get(indice).get("FECHA")+"";
			informacion[indice][2] = df.format(listaTabla.get(indice).get("ID_DESTINATARIO"));
			informacion[indice][3] = listaTabla.get(indice).get("NOMBRE_DESTINATARIO")+"";
			informacion[indice][4] = listaTabla.get(indice).get("DIR_DESTINATARIO")+"";
			informacion[indice][5] = listaTabla.get(indice).get("FORMA_PAGO")+"";
			informacion[indice][6] = listaTabla.get(indice).get("TIPO")+"";
			informacion[indice][7] = dfd.format(listaTabla.get(indice).get("TOTAL"));
			informacion[indice][8] = listaTabla.get(indice).get("ORIGEN")+"";
			informacion[indice][9] = listaTabla.get(indice).get("DESTINO")+"";
			informacion[indice][10] = listaTabla.get(indice).get("DESC_ENTREGA")+"";
		}
		return informacion;
	}
	
	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = new Boolean[]{false, false, false, false, false, false, false, false, false, false, false};
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		
		// Id and Total, columns 2 and 7, use the numerico renderer, and the rest use texto.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));

		tabla.getTableHeader().setReorderingAllowed(false); // no permite mover encabezados
		tabla.setRowHeight(25); // altura de filas
		tabla.setGridColor(new Color (0, 0, 0)); // color de grilla (celdas)
		
		// The preferred widths total 1290 pixels and, with auto-resize off, are used as given.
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
        
        //filtro texto de txtBuscar
        tabla.setAutoCreateRowSorter(true);
        // Replaces the sorter created by setAutoCreateRowSorter with one held in sorter, so the
        // search handlers can change its filter; clicking a header still sorts.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
	}

	/**
	 * Pattern.quote treats the typed text literally, so typing 1.5 matches only cells containing
	 * 1.5 and not 105. The filter looks in every column, and an empty field shows all rows.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		Document documento = (Document)e.getDocument();
		String nombreComponente = documento.getProperty("name").toString();//identifica el componente fuente del evento
				
		if(nombreComponente.equals("txtBuscar")){
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}	
	}

	/**
	 * Deleting text reapplies the filter, which widens the set of visible rows.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		Document documento = (Document)e.getDocument();
		String nombreComponente = documento.getProperty("name").toString();//identifica el componente fuente del evento
				
		if(nombreComponente.equals("txtBuscar")){
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}				
	}

	/**
	 * Applies the same filter as the insert and remove handlers.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
		Document documento = (Document)e.getDocument();
		String nombreComponente = documento.getProperty("name").toString();//identifica el componente fuente del evento
				
		if(nombreComponente.equals("txtBuscar")){
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));
		}	
	}
		
	/**
	 * Only double-clicks act. The view row is converted to a model row because sorting and
	 * filtering reorder the view.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount() == 2) {			
			int filaSort = tabla.rowAtPoint(e.getPoint());
			int fila = tabla.convertRowIndexToModel(filaSort);
			guia_no = (String) modelo.getValueAt(fila, 0); //columna del numero de guia
			// busca informacion de la guia
			String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";				
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, guia_no);				
			ArrayList<Tuple> guia = (ArrayList<Tuple>) query.getResultList();
			Global.emt.clear();				
			// An empty result from INF_REMESA_CARGA_24 prints nothing and shows no message.
			if (guia.size() > 0) {
				try {
					// A CMD value of PDF selects PrintPDFGuiaCarga, and any other value selects
					// PrintGuiaCarga.
					if (Global.RecUser.getCMD().equals("PDF"))
						new PrintPDFGuiaCarga(guia, 1, true);
					else
						new PrintGuiaCarga(guia, 1, true);
				} catch (UnsupportedEncodingException e1) {
					// UnsupportedEncodingException is a subclass of IOException, so its catch has
					// to come first; both catches report the failure in a dialog.
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "Problema impresion " + e1.getMessage());
				} catch (IOException e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "Problema impresion " + e1.getMessage());
				}
			}				
		}		
	}

	/**
	 * Only mouseClicked reacts; the remaining MouseListener callbacks do nothing.
	 */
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
}

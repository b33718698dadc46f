/*
 * Lets the user pick a municipality from a dialog list and hands back its code and name. The
 * constructor stacks a search box, a title and a table in a vertical BoxLayout, then loads every
 * municipality through a JPQL query and shows code and name in two columns. Typing in the box
 * filters the loaded rows through the TableRowSorter kept in sorter, and a double-click stores the
 * chosen row's code and description and closes the dialog, so a caller reads getCodigo and
 * getDescripcion after a modal show returns.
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

import modelo.MUNICIP;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewMunicipio extends JDialog implements MouseListener, DocumentListener{

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Null until a row is double-clicked; set together with descripcion from the same model row.
	 */
	private String codigo;
	private String descripcion;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Rows returned by buscarMUNICIP; model row x of the table is built from element x.
	 */
	private ArrayList<MUNICIP> listaTabla;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
    TableRowSorter<DefaultTableModel> sorter;
	
	public viewMunicipio(){
	}
	
	public viewMunicipio(JFrame parent, boolean modal){
		super(parent, modal);
		setSize(350,500);		
		iniciarComponentes();
		setLocationRelativeTo(null);		
		// "%" becomes the pattern "%%%" in buscarMUNICIP, which matches every municipality whose
		// name is not null.
		construirTabla("%");
	}

	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// The box layout stacks the search box, label and scroll pane top to bottom in the order
		// they are added and sizes them itself.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		
		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setBounds(0, 0, 200, 30);
		txtBuscar.setColumns(10);
		txtBuscar.getDocument().addDocumentListener(this);
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		JLabel lbltabla = new JLabel("Municipios");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
		contentPane.add(lbltabla);
		
		scrollPaneTabla = new JScrollPane();
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null,null,null,null));
		tabla.addMouseListener(this);		
		tabla.setOpaque(false);		
		scrollPaneTabla.setViewportView(tabla);
	}

	@SuppressWarnings("unchecked")
	private void construirTabla(String s) {

		listaTabla = buscarMUNICIP(s);

		ArrayList<String> titulosList = new ArrayList<String>(); 
		titulosList.add("Código");
		titulosList.add("Descripción");
	
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);

	}

	@SuppressWarnings("unchecked")
	private ArrayList<MUNICIP> buscarMUNICIP(String s) {
		// Both sides are upper-cased, so the match ignores case; s is wrapped in percent signs, so
		// "san" becomes "%san%" and matches a name such as SANTA ROSA. A % or _ inside s acts as a
		// wildcard.
		Query query = Global.emt.createQuery("select e from MUNICIP e WHERE UPPER(e.NOMBRE_MUNICIPIO) LIKE UPPER(:patron)");
		query.setParameter("patron", "%" + s + "%");
		ArrayList<MUNICIP> c = (ArrayList<MUNICIP>) query.getResultList();
		// Detaches everything held by the shared Global.emt, so the returned MUNICIP objects are
		// no longer managed.
		Global.emt.clear();
		return c;
	}
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {

		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {
			// Appending an empty string turns a null code or name into the text "null".
			informacion[x][0] = listaTabla.get(x).getCD_MUNICIPIO()+"";
			informacion[x][1] = listaTabla.get(x).getNOMBRE_MUNICIPIO()+"";
		}
		
		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {

		// One flag per column, passed to ModeloTabla; both are false here.
		Boolean[] edit = {false,false};
		modelo = new ModeloTabla(data, titulos,edit);
        tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0, 0, 0));
		tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
        tabla.setAutoCreateRowSorter(true);
        // The stored sorter replaces the auto-created one so the document listeners can filter it.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
	}

	/**
	 * Null if the dialog closed without a double-click on a row.
	 */
	public String getCodigo(){
		return this.codigo;
	}
	
	public String getDescripcion(){
		return this.descripcion;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {		
		if(e.getClickCount() == 2){
	        // rowAtPoint gives a view index; converting it to a model index reads the clicked
	        // record even when the view is sorted or filtered.
	        int filaSort = tabla.rowAtPoint(e.getPoint());
	        int fila = tabla.convertRowIndexToModel(filaSort);        		
			codigo = (String) modelo.getValueAt(fila ,0);
			descripcion = (String) modelo.getValueAt(fila ,1);
			// Both values are stored before the dialog closes, so a caller reading the getters
			// after a modal show sees the selection.
			setVisible(false);
			dispose();    		
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}

    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")){
 	       String s = txtBuscar.getText();
           // Filters only the rows already loaded, with the literal text matched case-sensitively,
           // unlike the case-insensitive query.
           sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }
     
    @Override
    public void removeUpdate(DocumentEvent e) { 
        // Re-applies the filter from the full remaining text after a deletion, so an empty box
        // shows every loaded row.
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")){
 	       String s = txtBuscar.getText();
           sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }
     
    @Override
    public void changedUpdate(DocumentEvent e) {
        // Rebuilds the filter in the same way for attribute changes.
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();
        if (p.equals("txtBuscar")){
 	       String s = txtBuscar.getText();
           sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }
}

/*
 * Shows the manifests (travel sheets) of the logged-in user's sucursal in a read-only, searchable
 * table, and prints every guide (remesa) of a manifest when its row is double-clicked. The
 * two-argument constructor builds the widgets and then loads the rows. buscarPlanillas runs a
 * native query through the shared Global.emt, obtenerMatrizDatos turns each Tuple into a row of
 * strings, and the four-argument construirTabla installs the model, the renderers and a
 * TableRowSorter. Typing in txtBuscar replaces the sorter's row filter. A double-click reads the
 * manifest number from the model, fetches its remesa numbers and sends each guide's data to
 * PrintGuiaCarga in turn.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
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

import prints.PrintGuiaCarga;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

/**
 * Acts as its own mouse listener on the table and its own document listener on the search field,
 * so all event handling lives in this dialog.
 */
public class viewPrintGuiasPlanilla extends JDialog implements MouseListener, DocumentListener{

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Manifest number of the last double-clicked row; it stays null until the first double-click
	 * and is read through getNo_planilla.
	 */
	private String no_planilla;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Rows from the last buscarPlanillas call; obtenerMatrizDatos reads it, so it must be loaded
	 * before the matrix is built.
	 */
	private ArrayList<Tuple> listaTabla;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	/**
	 * Created by construirTabla for the current model; the document handlers set their filter on
	 * it, and the constructor builds it before the dialog can be shown.
	 */
	TableRowSorter<DefaultTableModel> sorter;

	/**
	 * Builds no components; only the two-argument constructor creates the table, sorter and search
	 * field that the handlers use.
	 */
	public viewPrintGuiasPlanilla() {	
	}

	public viewPrintGuiasPlanilla(JFrame parent, boolean modal) {
		super(parent, modal);		
		
		setSize(1100,500);				
		// The components must exist before construirTabla runs, because it sets the model on tabla
		// and the view of scrollPaneTabla.
		iniciarComponentes();		
		setLocationRelativeTo(null); //permite centrar ventana usuario		
		// Loads the rows for the sucursal of Global.RecUser; only the first argument reaches the
		// query.
		construirTabla(Global.RecUser.getCD_SUCURSAL(), "%");
	}
	
	private void iniciarComponentes() {		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// The Y_AXIS BoxLayout stacks the search field, the title and the table from top to bottom
		// in the order they are added.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		
		//Caja de texto buscar
		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
		txtBuscar.setColumns(10);
		// Every edit of the field fires insertUpdate or removeUpdate, and each of those refilters
		// the table.
		txtBuscar.getDocument().addDocumentListener(this);
		// Tags the document so the handlers can tell that an event came from txtBuscar.
		txtBuscar.getDocument().putProperty("name","txtBuscar");
		txtBuscar.setSize(100, 30);
		contentPane.add(txtBuscar);
		JLabel lbltabla = new JLabel("Planillas de Viaje a Imprimir");
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);	
		scrollPaneTabla = new JScrollPane();
		contentPane.add(scrollPaneTabla);
		tabla = new JTable();
		tabla.setBackground(Color.WHITE);
		tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		// Double-clicks on the table reach mouseClicked, which starts printing.
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		scrollPaneTabla.setViewportView(tabla);
	}
	
	private void construirTabla(String suc, String guia) {
		// The query runs first because obtenerMatrizDatos reads listaTabla.
		listaTabla = buscarPlanillas(suc);
		
		// Header order must match the column indices used in obtenerMatrizDatos and in the
		// renderer and width settings; adding a column means updating all of them.
		ArrayList<String> titulosList = new ArrayList<>();
		titulosList.add("#Viaje");
        titulosList.add("Fecha");
        titulosList.add("Origen");
        titulosList.add("Ciudad Origen");
        titulosList.add("Destino");
        titulosList.add("Ciudad Destino");
        titulosList.add("Placa");
        titulosList.add("Suc.");
        titulosList.add("Suc.Origen");
        titulosList.add("Sucd.");
        titulosList.add("Suc.Destino");
        titulosList.add("Cant");
        
        String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) { titulos[i] = titulosList.get(i); }
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}

	/**
	 * DISTINCT over the inner join with DETMANIFIESTO yields one row per manifest header that has
	 * at least one detail line, and a manifest with no detail lines is left out. Rows come newest
	 * first by FECHA, and CANTIDAD is the constant 0.00 on every row.
	 */
	private ArrayList<Tuple> buscarPlanillas(String suc) {
		String sql = "SELECT DISTINCT A.NO_MANIFIESTO, A.FECHA, A.CD_ORIGEN, A.CD_DESTINO, C.NOMBRE_MUNICIPIO AS ORIGEN, E.NOMBRE_MUNICIPIO AS DESTINO,\r\n" + 
				"       A.PLACA, A.CD_SUCURSAL, F.DESC_SUCURSAL AS SUCURSAL_ORIGEN, A.CD_SUCURSAL_DEST, G.DESC_SUCURSAL AS SUCURSAL_DESTINO,\r\n" + 
				"       0.00 AS CANTIDAD\r\n" + 
				"  FROM MANIFIESTO A, DETMANIFIESTO B, MUNICIP C, MUNICIP E, SUCS F, SUCS G\r\n"+ 
				"  WHERE (A.NO_MANIFIESTO = B.NO_MANIFIESTO) AND \r\n" + 
				"        (A.CD_ORIGEN = C.CD_MUNICIPIO) AND \r\n" + 
				"        (A.CD_DESTINO = E.CD_MUNICIPIO) AND \r\n" + 
				"        (A.CD_SUCURSAL = F.CD_SUCURSAL) AND \r\n" + 
				"        (A.CD_SUCURSAL_DEST = G.CD_SUCURSAL) AND\r\n" + 
				"        (A.CD_SUCURSAL = ?)   ORDER BY A.FECHA DESC";
		// The read runs inside a begin/commit on the shared entity manager, and clear() afterwards
		// detaches whatever the query loaded so the shared context does not keep it between calls.
		Global.emt.getTransaction().begin();
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();
		return listRet;
	}

	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		String[][] informacion;
		// Builds one row per Tuple and one column per header, with values written by fixed index,
		// so column 0 holds the manifest number that mouseClicked reads back.
		informacion = new String[listaTabla.size()][titulosList.size()];
		int indice = 0;
		for (Tuple tupla : listaTabla) {               
			// toString() here and on CANTIDAD throws NullPointerException on a null value, while
			// the columns built with +"" turn null into the text "null".
			informacion[indice][0] = tupla.get("NO_MANIFIESTO").toString();
            informacion[indice][1] = tupla.get("FECHA")+"";
            informacion[indice][2] = tupla.get("CD_ORIGEN")+""; 
            informacion[indice][3] = tupla.get("ORIGEN")+""; 
            informacion[indice][4] = tupla.get("CD_DESTINO")+""; 
            informacion[indice][5] = tupla.get("DESTINO")+""; 
            informacion[indice][6] = tupla.get("PLACA")+""; 
            informacion[indice][7] = tupla.get("CD_SUCURSAL")+""; 
            informacion[indice][8] = tupla.get("SUCURSAL_ORIGEN")+""; 
            informacion[indice][9] = tupla.get("CD_SUCURSAL_DEST")+""; 
            informacion[indice][10] = tupla.get("SUCURSAL_DESTINO")+""; 
            informacion[indice][11] = tupla.get("CANTIDAD").toString();
            indice++;
        }
		return informacion;
	}
	
	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit = new Boolean[]{false, false, false, false, false, false, false, false, false, false, false};
		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		
		// Column 11, the quantity, uses the numerico renderer, and every other column uses texto.
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("numerico"));

		tabla.getTableHeader().setReorderingAllowed(false); // no permite mover encabezados
		tabla.setRowHeight(25); // altura de filas
		tabla.setGridColor(new Color (0, 0, 0)); // color de grilla (celdas)
		
		// The preferred widths add up to 1140 pixels; under the table's default auto-resize mode
		// they are scaled to fit the viewport rather than used as given.
		tabla.getColumnModel().getColumn(0).setPreferredWidth(130); //Manifiesto
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80); //Fecha
		tabla.getColumnModel().getColumn(2).setPreferredWidth(80); //Cd.Origen
		tabla.getColumnModel().getColumn(3).setPreferredWidth(150); //Origen
		tabla.getColumnModel().getColumn(4).setPreferredWidth(80); //Cd.Destino
		tabla.getColumnModel().getColumn(5).setPreferredWidth(130); //Destino
		tabla.getColumnModel().getColumn(6).setPreferredWidth(100); //Placa
		tabla.getColumnModel().getColumn(7).setPreferredWidth(30); //cd.Sede Origen
		tabla.getColumnModel().getColumn(8).setPreferredWidth(150); //Sede Origen
		tabla.getColumnModel().getColumn(9).setPreferredWidth(30); //cd.Sede Destino
		tabla.getColumnModel().getColumn(10).setPreferredWidth(130); //Sede Destino
		tabla.getColumnModel().getColumn(11).setPreferredWidth(30); //Cantidad
		
		JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        
        scrollPaneTabla.setViewportView(tabla);
        
        //filtro texto de txtBuscar
        tabla.setAutoCreateRowSorter(true);
        // Replaces the sorter created by setAutoCreateRowSorter with one kept in sorter, so the
        // search handlers can set a filter on it; clicking a header still sorts.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
	}

	/**
	 * Pattern.quote makes the typed text a literal, so typing 3.5 keeps only rows where some
	 * column contains exactly 3.5 and not 305. regexFilter with no column indices searches every
	 * column, and an empty field matches every row.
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
	 * Deleting characters reapplies the filter, which widens the set of visible rows.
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
	 * Only double-clicks act. The clicked view row is mapped to its model row because sorting and
	 * filtering reorder the view; without that conversion, a sorted table would print the wrong
	 * manifest.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if(e.getClickCount() == 2) {			
			int filaSort = tabla.rowAtPoint(e.getPoint());
			int fila = tabla.convertRowIndexToModel(filaSort);
			no_planilla = (String) modelo.getValueAt(fila, 0); //columna del numero de planilla
			
			// Returns the remesa numbers of the manifest in ascending order, which is the order in
			// which the guides are printed.
			String sql = "SELECT A.NO_REMESA FROM DETMANIFIESTO A WHERE (A.NO_MANIFIESTO = ?) ORDER BY A.NO_REMESA";
			Global.emt.getTransaction().begin();
			Query query = Global.emt.createNativeQuery(sql, Tuple.class);
			query.setParameter(1, no_planilla);
			ArrayList<Tuple> listGuias = (ArrayList<Tuple>) query.getResultList();
	        Global.emt.getTransaction().commit();
	        Global.emt.clear();
			// Each guide is looked up and printed on its own; an IOException from one print is
			// logged, and the loop moves on to the next guide.
			for (Tuple c: listGuias) {
				String guia_no = c.get("NO_REMESA").toString();				
				// busca informacion de la guia
				sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";				
				Query q = Global.emt.createNativeQuery(sql, Tuple.class);
				q.setParameter(1, guia_no);				
				ArrayList<Tuple> guia = (ArrayList<Tuple>) q.getResultList();
				Global.emt.clear();	
				try {
					new PrintGuiaCarga(guia, 1, true);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}			
		}		
	}

	/**
	 * Returns null until a row has been double-clicked.
	 */
	public String getNo_planilla() {
		return no_planilla;
	}
	
	/**
	 * Only mouseClicked reacts; the other MouseListener callbacks do nothing.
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

/*
 * Shows the guides of one planilla in a dialog table and lets the user mark them for two separate
 * uses: the Sel column picks guides to hand back to the caller, and the Print column picks guides
 * to print. The constructor builds the widgets, then loads rows through a native function query
 * and fills a ModeloTabla whose 13 columns must stay in the same order as the titles, the data
 * matrix and the edit flags. A TableRowSorter kept in a field is shared by the search-box
 * listeners, which filter the view, and by the button handlers, which only touch rows the filter
 * leaves visible. A double-click collects the checked guides into listGuias and closes the dialog,
 * so a caller reads getListGuias after a modal show returns.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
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

import modelo.INF_ENTREGA_REMESAS;

import prints.PrintGuiaCarga;

import utilidades.Celda_CheckBox;
import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewGuiasPlanillaAgencia extends JDialog implements MouseListener, DocumentListener{

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	/**
	 * Raw rows returned by buscaPlanilla; row x of the data matrix is built from element x, so
	 * model row indices match this list's indices.
	 */
	private ArrayList<Tuple> listaTabla;
	/**
	 * Null until the first double-click; then it holds the guides whose Sel box was checked among
	 * the rows visible at that moment, each carrying only its guide number.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listGuias;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	private JButton btSel;
	private JButton btUnSel;
	private JButton btSelPrn;
	private JButton btUnSelPrn;
	private JButton btPrint;
    /**
     * Replaces the sorter created by setAutoCreateRowSorter and is kept so the document listeners
     * can set its filter; it is null until construirTabla has run.
     */
    TableRowSorter<DefaultTableModel> sorter;
	
	public viewGuiasPlanillaAgencia(){

	}
	
	/**
	 * The branch used for the query is taken from the logged-in user in Global.RecUser. The table
	 * is built after iniciarComponentes because construirTabla installs its model on the tabla and
	 * scrollPaneTabla created there.
	 */
	public viewGuiasPlanillaAgencia(JDialog parent, boolean modal,String no_planilla, String suc){
		super(parent, modal);
		setSize(1300,500);		
		iniciarComponentes(no_planilla);
		setLocationRelativeTo(null);		
		setBackground(Color.red);
        construirTabla(Global.RecUser.getCD_SUCURSAL(),no_planilla);
	}

	private void iniciarComponentes(String no_planilla) {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager every component is placed by its own setBounds call, so positions
		// and sizes are fixed pixels.
		contentPane.setLayout(null);
		contentPane.setBounds(120, 0, 100, 450);
		
		txtBuscar = new JTextField();
		txtBuscar.setBounds(10, 5, 300, 20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The name property lets the shared DocumentListener methods recognise events coming from
		// this box.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		btSel = new JButton("Select/All");
		btSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btSel.setBounds(330, 5, 150, 40);
		// Buttons report clicks through the MouseListener rather than an ActionListener, so
		// mouseClicked tells them apart by comparing the event source.
		btSel.addMouseListener(this);
		contentPane.add(btSel);
		
		btUnSel = new JButton("UnSelect/All");
		btUnSel.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btUnSel.setBounds(490, 5, 150, 40);
		btUnSel.addMouseListener(this);
		contentPane.add(btUnSel);
		
		btSelPrn = new JButton("Print(Select/All)");
		btSelPrn.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btSelPrn.setBounds(640, 5, 150, 40);
		btSelPrn.addMouseListener(this);
		contentPane.add(btSelPrn);
		
		btUnSelPrn = new JButton("Print(UnSelect/All)");
		btUnSelPrn.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btUnSelPrn.setBounds(800, 5, 150, 40);
		btUnSelPrn.addMouseListener(this);
		contentPane.add(btUnSelPrn);
		
        //BOTON IMPRIMIR
        ImageIcon icon = new ImageIcon(getClass().getResource(Global.path_icons +"Print.png"));
		btPrint = new JButton("Imprimir",icon);
		btPrint.setFont(new Font(Global.fontdefault, Font.BOLD, 12));
		btPrint.setBounds(960, 5, 130, 40);
		btPrint.addMouseListener(this);
		contentPane.add(btPrint);

		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 50, 1270, 450);
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();
		tabla.setBounds(0, 50, 1220, 400);
		tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null,null,null,null));
		tabla.addMouseListener(this);		
		tabla.setOpaque(false);		
        // Columns keep their preferred widths and the scroll pane scrolls sideways instead of
        // squeezing all 13 columns into the view.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
	}

	@SuppressWarnings("unchecked")
	private void construirTabla(String suc,String no_planilla) {

		// Must run first: obtenerMatrizDatos reads listaTabla to size and fill the data matrix.
		listaTabla = buscaPlanilla(suc, no_planilla);

		ArrayList<String> titulosList = new ArrayList<String>(); 
		titulosList.add("Sel");
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Id");
		titulosList.add("Nombre");
		titulosList.add("Dirección");
		titulosList.add("Print");
		titulosList.add("F.Pago");
		titulosList.add("Tipo");
		titulosList.add("Total");
		titulosList.add("Origen");
		titulosList.add("Destino");
		titulosList.add("Entregar");
	
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);

	}

	@SuppressWarnings("unchecked")
	private ArrayList<Tuple> buscaPlanilla(String suc, String no_planilla) {

		String sql = "SELECT p.* FROM INF_DESCARGAR_REMESAS(?, ?) p";
		Query query = Global.emt.createNativeQuery(sql,Tuple.class);
		// The planilla number is bound to the first placeholder and the branch to the second.
		query.setParameter(1,no_planilla);
		query.setParameter(2,suc);
		ArrayList<Tuple> c = (ArrayList<Tuple>) query.getResultList();
		// Clearing the shared Global.emt detaches everything it manages, not just these results.
		Global.emt.clear();
		return c;
	}
	
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {

		Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

		for (int x = 0; x < informacion.length; x++) {
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
			// Columns 0 (Sel) and 6 (Print) start as unchecked Boolean values, which the checkbox
			// editors and renderers set in construirTabla work on.
			informacion[x][0] = false;
			// Appending an empty string turns each value into text, and a null column becomes the
			// text "null".
			informacion[x][1] = listaTabla.get(x).get("GUIA_NO")+"";
			informacion[x][2] = listaTabla.get(x).get("FECHA")+"";
			// The pattern has no grouping or decimals, so a numeric id such as 12345678.0 shows as
			// 12345678; format throws IllegalArgumentException if the value is null or not a
			// Number.
			informacion[x][3] = df.format(listaTabla.get(x).get("ID_DESTINATARIO"));
			informacion[x][4] = listaTabla.get(x).get("NOMBRE_DESTINATARIO")+"";
			informacion[x][5] = listaTabla.get(x).get("DIR_DESTINATARIO")+"";
			informacion[x][6] = false;
			informacion[x][7] = listaTabla.get(x).get("FORMA_PAGO")+"";
			informacion[x][8] = listaTabla.get(x).get("TIPO")+"";
			// The total gets thousands grouping and at most two decimals, so 1234567.5 shows as
			// 1,234,567.5 with the default locale's separators; a null total throws the same
			// exception as the id.
			informacion[x][9] = dfd.format(listaTabla.get(x).get("TOTAL"));
			informacion[x][10] = listaTabla.get(x).get("ORIGEN")+"";
			informacion[x][11] = listaTabla.get(x).get("DESTINO")+"";
			informacion[x][12] = listaTabla.get(x).get("DESC_ENTREGA")+"";
		}

		return informacion;
	}

	private void construirTabla(String[] titulos, Object[][] data) {

		// One flag per column in title order, passed to ModeloTabla; true only for Sel (0) and
		// Print (6), the two checkbox columns.
		Boolean[] edit = {true,false,false,false,false,false,true,false,false,false,false,false,false};
		modelo = new ModeloTabla(data, titulos,edit);
        tabla.setModel(modelo);
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		tabla.getColumnModel().getColumn(0).setCellEditor(new Celda_CheckBox());
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("boton"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellEditor(new Celda_CheckBox());
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("boton"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));
		// Keeping columns in place makes view and model column indices equal, which mouseClicked
		// relies on when it reads columns 0 and 1 through tabla.getValueAt.
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.getColumnModel().getColumn(0).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(1).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
		tabla.getColumnModel().getColumn(3).setPreferredWidth(95);
		tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
		tabla.getColumnModel().getColumn(6).setPreferredWidth(20);
		tabla.getColumnModel().getColumn(7).setPreferredWidth(120);
		tabla.getColumnModel().getColumn(8).setPreferredWidth(55);
		tabla.getColumnModel().getColumn(9).setPreferredWidth(75);
		tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
		tabla.getColumnModel().getColumn(12).setPreferredWidth(100);
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
        tabla.setAutoCreateRowSorter(true);
        // The explicit sorter replaces the one just auto-created and is stored so the search box
        // can filter it.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
	}	
	
   @Override
   public void insertUpdate(DocumentEvent e) {
       Document w = e.getDocument();
       String p = w.getProperty("name").toString();
       if (p.equals("txtBuscar")){
	      String s = txtBuscar.getText();
          // The text is matched literally anywhere in any column, and the match is
          // case-sensitive. An empty box shows all rows.
          sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
       }
   }
    
   @Override
   public void removeUpdate(DocumentEvent e) { 
       // The filter is rebuilt from the full remaining text after a deletion, so clearing the box
       // brings every row back.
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

	@Override
	public void mouseClicked(MouseEvent e) {		
		// A double-click on the table or on any button gathers the checked Sel rows and closes the
		// dialog; the button checks below still run for the same event after dispose.
		if(e.getClickCount() == 2){
			listGuias = new ArrayList<INF_ENTREGA_REMESAS>();
			// Loops over view rows, so only guides visible through the current filter are
			// collected, in on-screen order; column 0 is Sel and column 1 the guide number.
			for (int x = 0; x < tabla.getRowCount(); x++) {
				if((boolean) tabla.getValueAt(x,0)){
					String guia = tabla.getValueAt(x,1).toString();
					INF_ENTREGA_REMESAS c = new INF_ENTREGA_REMESAS();
					c.setGUIA_NO(guia);					
					listGuias.add(c);
				}    		
			}
			dispose();    		
		}
		
		//SEL TODOS
		if(e.getSource() == btSel){
			// Converting each visible row to its model row means Select/All marks only rows that
			// pass the current filter, and marks the right model row even when the view is sorted.
			for (int x = 0; x < tabla.getRowCount(); x++) {
				int f = tabla.convertRowIndexToModel(x); // obtener fila modelo
				modelo.setValueAt(true, f,0);
	      	}
		}
		
		//UNSEL TODOS
		if(e.getSource() == btUnSel){
			// Clears Sel on visible rows only; rows hidden by the filter keep their marks.
			for (int x = 0; x < tabla.getRowCount(); x++) {
				int f = tabla.convertRowIndexToModel(x); // obtener fila modelo
				modelo.setValueAt(false, f,0);
	      	} 
		}
		
		//SEL TODOS PRN
		if(e.getSource() == btSelPrn){
			// Same pattern on column 6, the Print flag that btPrint reads.
			for (int x = 0; x < tabla.getRowCount(); x++) {
				int f = tabla.convertRowIndexToModel(x); // obtener fila modelo
				modelo.setValueAt(true, f,6);
	      	}
		}
		
		//UNSEL TODOS PRN
		if(e.getSource() == btUnSelPrn){
			for (int x = 0; x < tabla.getRowCount(); x++) {
				int f = tabla.convertRowIndexToModel(x); // obtener fila modelo
				modelo.setValueAt(false, f,6);
	      	} 
		}
		
		//PRINT
		if(e.getSource() == btPrint){
			// The default answer is 2. The reply must be an integer; Cancel or any other text
			// prints nothing.
			String copias = JOptionPane.showInputDialog("Cuantas Copias Quiere?",2);			
			int nCopias;
			try {
				// A reply with spaces or decimals, such as " 2" or "2.5", fails parsing and stops
				// the print.
				nCopias = Integer.parseInt(copias);
			} catch (NumberFormatException e1) {
				if (copias != null)
					JOptionPane.showMessageDialog(null, "Numero de copias invalido: " + copias);
				return;
			}
			// Only visible rows with Print checked are printed, one query and one print job per
			// guide, in view order.
			for (int x = 0; x < tabla.getRowCount(); x++) {
				int f = tabla.convertRowIndexToModel(x); 				
				Boolean ok = (Boolean) modelo.getValueAt(f,6);
				String guia_no = (String) modelo.getValueAt(f,1);
		        if (ok){
					String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
					Query q = Global.emt.createNativeQuery(sql,Tuple.class);
					// The guide number from model column 1 is the only parameter of the function
					// query.
					q.setParameter(1, guia_no);						
					@SuppressWarnings("unchecked")
					ArrayList<Tuple> guia = (ArrayList<Tuple>) q.getResultList();	
					Global.emt.clear();	
					// A failed print for one guide shows a message, and the loop goes on with the
					// next rows.
					try {
						new PrintGuiaCarga(guia,nCopias,true);
					} catch (IOException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(null, "Problema impresion " + e1.getMessage());
					}
		        }    		
			}	
		}
	}
	
	/**
	 * Returns null if the dialog closed without a double-click, and an empty list if one happened
	 * with no Sel box checked.
	 */
	public ArrayList<INF_ENTREGA_REMESAS> getListGuias(){
		return this.listGuias;
	}
	
	/**
	 * Returns the rows as loaded, without the table's filter or checkbox state.
	 */
	public ArrayList<Tuple> getListaTabla(){
		return this.listaTabla;
	}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}
}

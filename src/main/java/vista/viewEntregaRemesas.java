/*
 * A dialog that lists the guides awaiting delivery at the user's branch, narrows them with a
 * search box, and records a delivery when a row is double-clicked. On opening, a database function
 * is queried once into listaTabla, which is turned into a string matrix and shown in a new table
 * model with its own row sorter. Each edit in the search box replaces the sorter's row filter. A
 * confirmed double-click runs the delivery function inside a transaction and, if the result code
 * is not negative, offers to print. It then drops the row from listaTabla and rebuilds the table
 * from that list without querying again.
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
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.ENTREGA_REMESAS;

import prints.PrintEntGuiaCarga;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewEntregaRemesas extends JDialog implements MouseListener, DocumentListener {

	private static final long serialVersionUID = 1L;
	private JTextField txtBuscar;
	/**
	 * Set from model column 0 on each confirmed double-click.
	 */
	private String guia_no;
	private JPanel contentPane;
	
	private JScrollPane scrollPaneTabla;
	private JTable tabla;
	
	/**
	 * Rows from the last query, in the same order as the table model rows, so a model row index
	 * also indexes this list.
	 */
	private ArrayList<Tuple> listaTabla;
	ModeloTabla modelo;
	
	/**
	 * Row and column counts are taken again after every rebuild of the model.
	 */
	private int filasTabla;
	private int columnasTabla;
	
	/**
	 * Replaced by each rebuild, so any filter set on the previous sorter is lost unless applied
	 * again.
	 */
	TableRowSorter<DefaultTableModel> sorter;
	

	/**
	 * Builds no components; the dialog is set up only by the two-argument constructor.
	 */
	public viewEntregaRemesas() {
		
	}
	
	/**
	 * iniciarComponentes must run before construirTabla, because the table and its scroll pane are
	 * created there; "%" asks for every guide of the logged-in user's branch.
	 */
	public viewEntregaRemesas(final JFrame parent, final boolean modal) {
		  super(parent, modal);
		 
		  setSize(1350, 450);
		  iniciarComponentes();
		  setLocationRelativeTo(null);	
					
		  construirTabla(Global.RecUser.getCD_SUCURSAL(), "%", true);
	}
	
	private void iniciarComponentes()
	{
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		txtBuscar = new JTextField();
		txtBuscar.setBounds(10, 5, 800, 20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property is how the three document handlers recognise this field's document;
		// each handler reads it and calls toString on it.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");	
		contentPane.add(txtBuscar);
		
		JLabel lbltabla = new JLabel("Entrega de Guias al Cliente");
		lbltabla.setBounds(10, 30, 800, 20);
		lbltabla.setFont(new Font("Rockwell", Font.BOLD, 20));
		contentPane.add(lbltabla);
		
		scrollPaneTabla = new JScrollPane();	
		scrollPaneTabla.setBounds(0, 55, 1300, 400);
		contentPane.add(scrollPaneTabla);
		
		tabla = new JTable();		
		tabla.setBounds(0, 55, 1250, 350);
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
							
		scrollPaneTabla.setViewportView(tabla);	
	}
	
	/**
	 * With bd true the guides are queried again; with false the current listaTabla is reused as it
	 * stands, as after a delivery removes a row.
	 */
	private void construirTabla(String suc, String guia, Boolean bd) {
		
		if (bd)
			listaTabla =  buscarGuia(suc, guia);
		
		
		// The titles are in the same order in which obtenerMatrizDatos fills columns, and their
		// count (13) sets the matrix width.
		ArrayList<String> titulosList = new ArrayList<String>();
		titulosList.add("Guia");		
		titulosList.add("Fecha");
		titulosList.add("Id Remitente");
		titulosList.add("Nombre Remitente");		
		titulosList.add("Id Destinario");
		titulosList.add("Nombre Destinatario");
		titulosList.add("Dirección");
		titulosList.add("Telefonos");
		titulosList.add("F.Pago");
		titulosList.add("Tipo");
		titulosList.add("Total");
		titulosList.add("Entregar");
		titulosList.add("Destino");
		
		
		
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}		
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}
	
	/**
	 * Returns the rows of INF_ENTREGA_REMESAS_2024 for a branch, with the guide text wrapped in %
	 * on both sides; for example "123" is bound as "%123%" and "%" as "%%%".
	 */
	private ArrayList<Tuple> buscarGuia(String suc, String guia) {			
		
		String sql = "SELECT p.* FROM INF_ENTREGA_REMESAS_2024(?, ?) p;";		
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, suc);
		query.setParameter(2, "%"+guia+"%");
		 
		ArrayList<Tuple> resultado = (ArrayList<Tuple>)query.getResultList();	
		// Clearing detaches the loaded results, so later queries through the shared Global.emt
		// start from an empty persistence context.
		Global.emt.clear();
		
		return resultado;
	} 
	
	/**
	 * Builds one string row per tuple; plain columns go through + "", so a null value becomes the
	 * text "null". Ids are parsed as double and printed without grouping or decimals, so
	 * 12345678.0 becomes "12345678". TOTAL keeps up to two decimals and gets grouping, so
	 * 1234567.5 becomes "1,234,567.5" in a locale that groups with commas.
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
		
		String[][] informacion = new String[listaTabla.size()][titulosList.size()];
		
		for (int x = 0; x < informacion.length; x++) {
			DecimalFormat df = new DecimalFormat("###############");
			DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");

			informacion[x][0] = listaTabla.get(x).get("GUIA_NO") + "";			
		    informacion[x][1] = listaTabla.get(x).get("FECHA") + "";
			informacion[x][2] = df.format(Double.parseDouble(listaTabla.get(x).get("ID_REMITENTE").toString()));
			informacion[x][3] = listaTabla.get(x).get("NOMBRE_REMITENTE") + "";
			informacion[x][4] = df.format(Double.parseDouble(listaTabla.get(x).get("ID_DESTINATARIO").toString()));			
			informacion[x][5] = listaTabla.get(x).get("NOMBRE_DESTINATARIO") + "";
			informacion[x][6] = listaTabla.get(x).get("DIR_DESTINATARIO") + "";			
			informacion[x][7] = listaTabla.get(x).get("TEL_DESTINATARIO") + "";
			informacion[x][8] = listaTabla.get(x).get("FORMA_PAGO") + "";
			informacion[x][9] = listaTabla.get(x).get("TIPO") + "";
			informacion[x][10] = dfd.format(Double.parseDouble(listaTabla.get(x).get("TOTAL").toString()));
			informacion[x][11] = listaTabla.get(x).get("DESC_ENTREGA") + "";			
			informacion[x][12] = listaTabla.get(x).get("DESTINO") + "";
		}
		return informacion;
	}
	
	/**
	 * Installs a new ModeloTabla and gives each column a renderer, "numerico" for both ids and the
	 * total and "texto" for all the others, along with a preferred width.
	 */
	private void construirTabla(String[] titulos, Object[][] data) {		
				
		Boolean[] edit = {false,false, false,false, false,false, false,false, false,false, false,false};
		 
		modelo =  new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		
		filasTabla = tabla.getRowCount();
		columnasTabla = tabla.getColumnCount();
		
		tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("texto"));
		tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("numerico"));
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));		
		tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));
							
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.setRowHeight(25);
		tabla.setGridColor(new Color(0,0,0));
		
		
		tabla.getColumnModel().getColumn(0).setPreferredWidth(125); // Ampliar -> Guia
		tabla.getColumnModel().getColumn(1).setPreferredWidth(80); // Ampliar -> Fecha
		tabla.getColumnModel().getColumn(2).setPreferredWidth(100); // Ampliar -> Id Remitente
		tabla.getColumnModel().getColumn(3).setPreferredWidth(200); // Ampliar -> Nombre Remitente
		tabla.getColumnModel().getColumn(4).setPreferredWidth(100); // Ampliar -> Id Destinatario
		tabla.getColumnModel().getColumn(5).setPreferredWidth(200); // Ampliar -> Nombre Destinatario
		tabla.getColumnModel().getColumn(6).setPreferredWidth(200); // Ampliar -> Dir Destinatario
		tabla.getColumnModel().getColumn(7).setPreferredWidth(100); // Ampliar -> Tel Destinatario
		tabla.getColumnModel().getColumn(8).setPreferredWidth(130);  // Ampliar -> Forma de Pago
		tabla.getColumnModel().getColumn(9).setPreferredWidth(70); // Ampliar -> Tipo
		tabla.getColumnModel().getColumn(10).setPreferredWidth(80); // Ampliar -> Total
		tabla.getColumnModel().getColumn(11).setPreferredWidth(100); // Ampliar -> Estado Entrega
		tabla.getColumnModel().getColumn(12).setPreferredWidth(100); // Ampliar -> Destino

		
       
		JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer( new GestionEncabezadoTabla());
		tabla.setTableHeader(jtableHeader);
		scrollPaneTabla.setViewportView(tabla);
		tabla.setAutoCreateRowSorter(true);  
		
		// The search handlers filter this sorter, so it must be the one installed on the table; it
		// replaces the sorter created by setAutoCreateRowSorter just above.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
		 			
	}
	

	@Override
	public void insertUpdate(DocumentEvent e) {
		Document doc = e.getDocument();
		String propiedad = doc.getProperty("name").toString();
		if (propiedad.equals("txtBuscar")) { 					
			String texto = txtBuscar.getText();
			// The typed text is matched literally against every column; an empty box shows all
			// rows.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));				
		}
			
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		// A deletion rebuilds the filter from all of the remaining text, so fewer characters match
		// more rows.
		Document doc = e.getDocument();
		String propiedad = doc.getProperty("name").toString();
		if (propiedad.equals("txtBuscar")) { 					
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));				
		}
		
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		// Applies the same filter when the document reports an attribute change.
		Document doc = e.getDocument();
		String propiedad = doc.getProperty("name").toString();
		if (propiedad.equals("txtBuscar")) { 					
			String texto = txtBuscar.getText();
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(texto)));				
		}
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		int fila;
		
		int filaModelo;
		int columnaModelo;
		
		// Single clicks only select; a delivery needs a double click.
		if(e.getClickCount() == 2)
		{
			fila = tabla.rowAtPoint(e.getPoint());
			
			// rowAtPoint gives a view index, which the sorter may have shifted; for example, if
			// the filter leaves only model row 5 visible, view row 0 converts to 5, which indexes
			// both modelo and listaTabla.
			filaModelo = tabla.convertRowIndexToModel(fila);
			columnaModelo = 0;
			
			guia_no = (String) modelo.getValueAt(filaModelo, columnaModelo);
			
			Tuple tupla = listaTabla.get(filaModelo);
			
			System.out.println("Gato " + tupla.get("GUIA_NO") + " Tipo " + tupla.get("TIPO"));
			
			// Answering no, or closing the prompt, leaves the database and the table untouched.
			if (JOptionPane.showConfirmDialog(null, "Entrega la guia #: "+ tupla.get("GUIA_NO") +"?", "Aviso", 
						JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
			{
				return;
	        }								
						
			// The delivery function runs inside a transaction, so its writes are either all
			// committed or all rolled back.
			Global.emt.getTransaction().begin();
			
			// Passes the guide, its type, the user, the opening number, the branch and the office.
			String sql = "SELECT p.* FROM ENTREGA_REMESAS(?, ?, ?, ?, ?, ?) p;";
			Query query = Global.emt.createNativeQuery(sql, ENTREGA_REMESAS.class);
			query.setParameter(1, tupla.get("GUIA_NO"));
			query.setParameter(2, tupla.get("TIPO"));		
			query.setParameter(3, Global.RecUser.getCD_USUARIO());
			query.setParameter(4, Global.RecUser.getNO_APERTURA());
			query.setParameter(5, Global.RecUser.getCD_SUCURSAL());
			query.setParameter(6, Global.RecUser.getCD_OFICINA());
			
			ENTREGA_REMESAS entrega;
			// On any runtime failure the transaction is rolled back, the context is cleared, the
			// message is shown and the row stays listed.
			try {
				entrega = (ENTREGA_REMESAS)query.getSingleResult();
			} catch (RuntimeException e1) {
				Global.emt.getTransaction().rollback();
				Global.emt.clear();
				JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e1.getMessage());
				return;
			}
			
			Global.emt.getTransaction().commit();
			Global.emt.clear();
			
			// A negative CODIGO_ESTADO is the function's own rejection, and its ESTADO text is
			// shown; the transaction has already been committed and the row stays listed.
			if(entrega.getCODIGO_ESTADO() < 0)
			{
				JOptionPane.showMessageDialog(null, entrega.getESTADO());
				return;
			}						
			
			if(tupla.get("FORMA_PAGO").equals("CONTRA_ENTREGA"))
			{
				
			}
			
			// A print failure is reported but does not stop the row from being removed, because
			// the delivery is already committed.
			try {
				Print_Guia_Entrega(tupla.get("GUIA_NO").toString());
				
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(null, "Problema impresion " + e1.getMessage());
			}
			
			// Removing by model index keeps listaTabla aligned with the matrix that the rebuild
			// below creates from it.
			listaTabla.remove(filaModelo);
		
			construirTabla(Global.RecUser.getCD_SUCURSAL(),"%", false);			
			// The rebuilt table has a new sorter, so the text still in the search box is applied again.
			sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(txtBuscar.getText())));
			tabla.requestFocus();
			// Moves the selection to the first row of the rebuilt table.
			tabla.changeSelection(0, 0, false, false);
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
	 * Loads the guide data, then asks whether to print. Any answer but yes skips printing only; the
	 * delivery has already been saved.
	 */
	public void Print_Guia_Entrega(String GUIA_NO) throws UnsupportedEncodingException, IOException {
		
	
		// The guide data is read before the user is asked, so the query runs even if printing is
		// declined.
		String sql = "SELECT p.* FROM INF_REMESA_CARGA_2023(?) p;";
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, GUIA_NO);		
		ArrayList<Tuple> guia  = (ArrayList<Tuple>)query.getResultList();
				
		Global.emt.clear();
		
        
        if (JOptionPane.showConfirmDialog(null, "Realiza la impresión guia #: "+ GUIA_NO +"?", "Aviso", 
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
		{
			return; 
        }
                                                                
         //imprime la guia 
        Integer nocopias = 1;  
         
        if (JOptionPane.showConfirmDialog(null, "Imprime Copia Adicional de la guia #: "+ GUIA_NO +"?", "Aviso", 
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) 
        { 
        	nocopias = 2;	                       
        }                  
         
         // Printing is started by building PrintEntGuiaCarga with the rows and the copy count, 1
         // or 2; the instance is not kept.
         new PrintEntGuiaCarga(guia,nocopias,true);		
         
		
	}
}

/*
 * Shows a modal table of shipment guides so the user can pick the ones to load, then hands the
 * picked records back to the caller. The constructor first builds the widgets and branch combos,
 * then fills the table either from the caller's cached list or from a query, leaving out guides
 * the caller already holds. Typing in the search box or changing either branch combo re-filters
 * the visible rows through the shared row sorter. A double-click anywhere the dialog listens
 * gathers every checked row into listGuias and closes the dialog, and the caller then reads that
 * list through getListGuias.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.swing.JButton;
import javax.swing.JComboBox;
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

import modelo.INF_ENTREGA_REMESAS;
import modelo.SUCS;

import utilidades.Celda_CheckBox;
import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewCargarRemesa extends JDialog implements MouseListener,DocumentListener,ActionListener{

	private static final long serialVersionUID = 1L;
//-------------------variables propias del formulario	
	private INF_ENTREGA_REMESAS inf_guia;
	/**
	 * Filled only by a double-click, so it stays null until the user confirms a selection that
	 * way.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listGuias;
	private String TipoDoc;
	private String noruta;
//------------------VARIABLES GRAFICAS	
	private JTextField txtBuscar;
	private JPanel contentPane;
	private JScrollPane scrollPaneTabla;
	private JComboBox JSucOrig;
	private JComboBox JSucDest;
	private JLabel lbSucOrig;
	private JLabel lbSucDest;
	private JButton btSel;
	private JButton btUnSel;
	private JTable tabla;
	/**
	 * Rows shown in the table, in model order, so model row i is listaTabla.get(i); it can be the
	 * very list the caller passed as alistaTot.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaTabla;
	/**
	 * Guides the caller already holds; each one found in listaTabla is taken out before the table
	 * is built.
	 */
	private ArrayList<INF_ENTREGA_REMESAS> listaDel;
	private ArrayList<SUCS> listaSucs;
	ModeloTabla modelo;
	private int filasTabla;
	private int columnasTabla;
	TableRowSorter<DefaultTableModel> sorter;
//------------------CLASES PARA ACCER A DATOS	
	private consultasDB cls= new consultasDB();
	
	public viewCargarRemesa() {
		
	}
	
	/**
	 * alistaTot works as a cache shared with the caller: if it is non-empty it is shown as is, and
	 * if it is empty it receives the query results for later openings.
	 */
	public viewCargarRemesa(JFrame parent,boolean modal,String Tipo,ArrayList<INF_ENTREGA_REMESAS> alistaDel,ArrayList<INF_ENTREGA_REMESAS> alistaTot,String anoruta) {
		super(parent,modal);
		setSize(1300,500);
		// iniciarComponentes must run before construirTabla, because the query there reads the
		// combos' selected items, which are only set to "ALL" inside iniciarComponentes.
		iniciarComponentes();
		setLocationRelativeTo(null);
		TipoDoc=Tipo;
		listaDel=alistaDel;
		noruta= anoruta;
		
		// The table is first loaded for the logged-in user's branch, with "%" as the guide
		// pattern.
		construirTabla(noruta,Global.RecUser.getCD_SUCURSAL(),"%",alistaTot);
	}
	/**
	 * 
	 ***********************************************************************************************************
	 * SE CREAN LAS ETIQUETAS, CAJAS DE TEXTO, COMBOX, ETC DEL FORMULARIO                             
	 ***********************************************************************************************************
	 */
	private void iniciarComponentes() {
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A null layout means every component is placed only by its setBounds call, so resizing
		// the dialog does not move anything.
		contentPane.setLayout(null);
		
		txtBuscar = new JTextField();
		txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 12));
		txtBuscar.setBounds(10,5,280,20);
		txtBuscar.getDocument().addDocumentListener(this);
		// The "name" property is how the document listener methods tell this field's changes apart
		// from those of any other document.
		txtBuscar.getDocument().putProperty("name", "txtBuscar");
		contentPane.add(txtBuscar);
		
		lbSucOrig = new JLabel("Origen",JLabel.LEFT);
		lbSucOrig.setBounds(330,5,60,20);
		contentPane.add(lbSucOrig);
		
		JSucOrig = new JComboBox();
		JSucOrig.setBounds(400,5,150,20);
		JSucOrig.addActionListener(this);
		contentPane.add(JSucOrig);
		
		lbSucDest = new JLabel("Destino",JLabel.LEFT);
		lbSucDest.setBounds(570,5,60,20);
		contentPane.add(lbSucDest);
		
		JSucDest = new JComboBox();
		JSucDest.setBounds(650,5,150,20);
		JSucDest.addActionListener(this);
		contentPane.add(JSucDest);
		
		
		btSel = new JButton("Select/All");
		btSel.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btSel.setBounds(820, 5,150,20);
		btSel.addMouseListener(this);
		contentPane.add(btSel);
		
		btUnSel = new JButton("UnSelect/All");
		btUnSel.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btUnSel.setBounds(970, 5,150,20);
		btUnSel.addMouseListener(this);
		contentPane.add(btUnSel);
		
		
		scrollPaneTabla = new JScrollPane();
		scrollPaneTabla.setBounds(0, 40, 1250, 450);		
		contentPane.add(scrollPaneTabla);
		
		
		tabla = new JTable();
		
		tabla.setBackground(Color.WHITE);
		tabla.setBounds(0, 120, 1500, 500);
		tabla.setBorder(new BevelBorder(0, null, null, null, null));
		tabla.addMouseListener(this);
		tabla.setOpaque(false);
		tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPaneTabla.setViewportView(tabla);
		
		String sql="SELECT A.* FROM SUCS A "+
			       "WHERE (A.CD_MUNICIPIO LIKE ?);";
		// LIKE with "%" matches every branch whose CD_MUNICIPIO is not null, so this loads the
		// whole branch catalogue once.
		Query query = Global.emt.createNativeQuery(sql,SUCS.class);
		query.setParameter(1,"%");
				
		listaSucs = (ArrayList<SUCS>) query.getResultList();
		// Clearing the persistence context detaches the loaded SUCS entities, so later reads from
		// Global.emt are not served from these cached objects.
		Global.emt.clear();

		JSucOrig.addItem("ALL");
		for (SUCS x:listaSucs) {
			// The origin combo lists only branches in the user's own municipality, and the
			// destination combo below lists only the rest. Each item reads "code-description".
			if (x.getCD_MUNICIPIO().equals(Global.RecUser.getCD_MUNICIPIO()))
				JSucOrig.addItem(x.getCD_SUCURSAL()+"-"+x.getDESC_SUCURSAL());
		}
		// Adding the first item already selects it and fires actionPerformed while TipoDoc is
		// still null, which is why actionPerformed checks TipoDoc before filtering.
		JSucOrig.setSelectedItem("ALL");
		
		JSucDest.addItem("ALL");
		for (SUCS x:listaSucs) {
			if (!x.getCD_MUNICIPIO().equals(Global.RecUser.getCD_MUNICIPIO()))
				JSucDest.addItem(x.getCD_SUCURSAL()+"-"+x.getDESC_SUCURSAL());
		}
		JSucDest.setSelectedItem("ALL");
		

	}
	/**
	 ***********************************************************************************************
	 * AQUI SE CONSTRUYE LA TABLA QUE SE OCUPARA EN LA ESCRITURA DE LA TABLA                       *
	 ***********************************************************************************************
	 */	
	private void construirTabla(String noruta,String suc,String guia,ArrayList<INF_ENTREGA_REMESAS> alistaTot) {
		Integer lsize=0;
		if (alistaTot!=null)
			lsize=alistaTot.size();
		
		System.out.println("Gato ==>> Suc " + suc);
		if (lsize>0) {
			// When the cache is used, listaTabla and alistaTot are one list, so the removals below
			// also shrink the caller's list.
			listaTabla=alistaTot;
		}else {
			// The combos still hold "ALL" here, so the query gets "ALL" for both branches. The
			// results go into alistaTot before the removals, so the cache keeps the full set.
			listaTabla = cls.buscarGuia2023(TipoDoc, noruta,suc,JSucOrig.getSelectedItem().toString(),JSucDest.getSelectedItem().toString(), guia);		
			if (alistaTot!=null)
				alistaTot.addAll(listaTabla);
		}
		
		if (listaDel!=null) {
			for (INF_ENTREGA_REMESAS c:listaDel) {
				
				// indexOf and remove both rely on INF_ENTREGA_REMESAS.equals to match a held guide
				// against a queried one.
				Integer p= listaTabla.indexOf(c);
				
				if (p>=0) {
					System.out.println("Eliminando Guia de la consulta "+ c.getGUIA_NO());
					listaTabla.remove(c);
				}
				
			}
		}
		

		ArrayList<String> titulosList = new ArrayList<String>();
		
		titulosList.add("Sel");
		titulosList.add("Guia");
		titulosList.add("Fecha");
		titulosList.add("Identidad");
		titulosList.add("Nombre");
		titulosList.add("Dirección");
		titulosList.add("F.Pago");
		titulosList.add("Total");
		titulosList.add("Peso");
		titulosList.add("Arts");
		titulosList.add("Suc.Origen");
		titulosList.add("Suc.destino");
		titulosList.add("Destino");
		titulosList.add("Tipo");
		
		String[] titulos = new String[titulosList.size()];
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}
		
		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);
	}
	
/**
 ***********************************************************************************************
 * AQUI SE OCUPA EL ARRAYLIST DE GUIAS PARA SACAR LOS VALORES DEL MISMO Y PASARLOS             *
 * DIRECTAMENTE A UN ARREGLO DE QUE INCLUYE LOS TITULOS NADA MAS PARA LAS COLUMNAS QUE SI SE  *
 * MUESTRAN O SEA, AQUELLAS COLUMNAS QUE SE VAN A PRESENTAR EN PANTALLA                        *
 ***********************************************************************************************
 */

private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
 //ahora que se conocen los tamaños, asi lleno la matriz de datos
 Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
 // Column positions here must match titulosList and the fixed indexes used later: 0 is the check
 // flag, 10 and 11 are the branch columns filtered on, and 1 holds the guide number used to find
 // the record again.
 for (int x = 0; x < informacion.length; x++) {
 //cada uno tiene un orden especifico que puede consultarse en los titulos que
 //hay arriba
 DecimalFormat df = new DecimalFormat("###############");
 // A pattern with no decimals turns 801234567.0 into "801234567". The grouped pattern turns
 // 1234567.891 into "1,234,567.89", using the separators of the default locale.
 DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
 // Every row starts unchecked, so a fresh table never carries earlier selections over.
 informacion[x][0] = false;
 informacion[x][1] = listaTabla.get(x).getGUIA_NO() + "";
 informacion[x][2] = listaTabla.get(x).getFECHA() + "";
 informacion[x][3] = df.format(listaTabla.get(x).getID_DESTINATARIO());
 informacion[x][4] = listaTabla.get(x).getNOMBRE_DESTINATARIO() + "";
 informacion[x][5] = listaTabla.get(x).getDIR_DESTINATARIO() + "";
 informacion[x][6] = listaTabla.get(x).getFORMA_PAGO() + "";
 informacion[x][7] = dfd.format(listaTabla.get(x).getTOTAL());
 informacion[x][8] = dfd.format(listaTabla.get(x).getPESO());
 informacion[x][9] = dfd.format(listaTabla.get(x).getCANTIDAD_ARTS());
 informacion[x][10] = listaTabla.get(x).getDESC_SUCURSAL_ORIGEN();
 informacion[x][11] = (listaTabla.get(x).getDESC_SUCURSAL_DESTINO());
 informacion[x][12] = listaTabla.get(x).getDESTINO();
 informacion[x][13] = listaTabla.get(x).getTIPO() + "";
 }
 return informacion;
 }
	/**
	 ***********************************************************************************************
	 * AQUI SE FILTRAN LAS FILAS DE LA TABLA POR TEXTO, SUCURSAL ORIGEN Y SUCURSAL DESTINO         *
	 ***********************************************************************************************
	 */
	private void FiltrarDatos() {
			String search = txtBuscar.getText();
			String suco="";
			// Only the text after the first '-' is kept, so "12-Central" filters on "Central".
			// "ALL" has no '-' and leaves an empty pattern, which matches every row.
			String[] orig= JSucOrig.getSelectedItem().toString().split("-");
			if(orig.length>1)
				suco=orig[1];
			String sucd="";
			String[] dest= JSucDest.getSelectedItem().toString().split("-");
			if(dest.length>1)
				sucd=dest[1];
			
			ArrayList<RowFilter<Object,Object>> filters = new ArrayList<RowFilter<Object,Object>>(3);
						
			// The branch descriptions are used as case-insensitive regexes on columns 10 and 11
			// and match anywhere in the cell, so "Central" also keeps "Central Norte".
			filters.add(RowFilter.regexFilter("(?i)"+suco,10));
			filters.add(RowFilter.regexFilter("(?i)"+sucd,11));
			// With no column index, the literal text is searched in every column, and case does
			// matter here.
			filters.add(RowFilter.regexFilter(Pattern.quote(search)));
						
			RowFilter<Object, Object> serviceFilter = RowFilter.andFilter(filters);

			// The sorter is only created in construirTabla(String[],Object[][]), so filtering is
			// possible only after the table has been built.
			sorter.setRowFilter(serviceFilter);
		    modelo.fireTableDataChanged();

	}
	
	/**
	 ***********************************************************************************************
	 * AQUI SE ESCRIBEN LOS DATOS EN LA TABLA                                                      *
	 ***********************************************************************************************
	 */
	private void construirTabla(String[] titulos, Object[][] data) {
		Boolean[] edit= {true,false,false,false,false,false,false,false,false};
		
		// ModeloTabla receives the edit flags; only the first one is true, so at most the checkbox
		// column is editable.
		modelo= new ModeloTabla(data,titulos,edit);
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
	 tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
	 tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
	 tabla.getColumnModel().getColumn(8).setCellRenderer(new GestionCeldas("numerico"));
	 tabla.getColumnModel().getColumn(9).setCellRenderer(new GestionCeldas("numerico"));
	 tabla.getColumnModel().getColumn(10).setCellRenderer(new GestionCeldas("texto"));
	 tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));
	 tabla.getColumnModel().getColumn(12).setCellRenderer(new GestionCeldas("texto"));
	 tabla.getColumnModel().getColumn(13).setCellRenderer(new GestionCeldas("texto"));
	 //evitar que las columnas muevan de posicion
	 tabla.getTableHeader().setReorderingAllowed(false);
	 tabla.setRowHeight(25);
	 tabla.setGridColor(new Color(0,0,0));
	 tabla.getColumnModel().getColumn(0).setPreferredWidth(25);
	 tabla.getColumnModel().getColumn(1).setPreferredWidth(125);
	 tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
	 tabla.getColumnModel().getColumn(3).setPreferredWidth(95);
	 tabla.getColumnModel().getColumn(4).setPreferredWidth(225);
	 tabla.getColumnModel().getColumn(5).setPreferredWidth(225);
	 tabla.getColumnModel().getColumn(6).setPreferredWidth(120);
	 tabla.getColumnModel().getColumn(7).setPreferredWidth(75);
	 tabla.getColumnModel().getColumn(8).setPreferredWidth(45);
	 tabla.getColumnModel().getColumn(9).setPreferredWidth(30);
	 tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
	 tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
	 tabla.getColumnModel().getColumn(12).setPreferredWidth(100);
	 tabla.getColumnModel().getColumn(13).setPreferredWidth(70);
	//editar titulos de columnas
	 JTableHeader jtableHeader = tabla.getTableHeader();
	 jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
	 tabla.setTableHeader(jtableHeader);
	
	//busqueda y orden de datos
	 scrollPaneTabla.setViewportView(tabla);
	    tabla.setAutoCreateRowSorter(true);

		// This explicit sorter replaces the one set up automatically just above. It is the sorter
		// that FiltrarDatos and mouseClicked change, and that convertRowIndexToModel goes through.
		sorter = new TableRowSorter(modelo);
	
		tabla.setRowSorter(sorter);
	
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
        Document w=e.getDocument();
        // The property is read without a null check, so every document this listener is attached
        // to must have "name" set, as txtBuscar's is.
        String p=w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
        	FiltrarDatos();
        }
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
        Document w=e.getDocument();
        String p=w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
        	FiltrarDatos();
        }
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
        Document w=e.getDocument();
        String p=w.getProperty("name").toString();
        if (p.equals("txtBuscar")) {
        	FiltrarDatos();
        }
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {

		// This check does not look at the event source, so a double-click on the table or on
		// either button confirms the selection.
		if(e.getClickCount()==2 ) {
			// se quitan los filtros para recorrer todas las filas marcadas
			String suco="";
			String sucd="";
			
			// Only the two empty branch filters are set, and an empty regex matches everything.
			// This drops the text filter too, so getRowCount then counts every model row.
			ArrayList<RowFilter<Object,Object>> filters = new ArrayList<RowFilter<Object,Object>>(3);
			filters.add(RowFilter.regexFilter("(?i)"+suco,10));
			filters.add(RowFilter.regexFilter("(?i)"+sucd,11));
						
			RowFilter<Object, Object> serviceFilter = RowFilter.andFilter(filters);

			sorter.setRowFilter(serviceFilter);
										
			// A new list on each confirmation, so an earlier result is never reused.
			listGuias=new ArrayList<INF_ENTREGA_REMESAS>();
			
			
		    for (int x = 0; x<tabla.getRowCount();x++) {
			    // getValueAt takes view indexes, so the rows are read in the current sort order.
			    // The cell holds a Boolean because obtenerMatrizDatos stored false there and the
			    // checkbox editor writes back into it.
			    if((Boolean)tabla.getValueAt(x, 0)==true) {
					String guia=tabla.getValueAt(x,1).toString();
					System.out.println("Pasando " + guia );
					INF_ENTREGA_REMESAS c = new INF_ENTREGA_REMESAS();
					c.setGUIA_NO(guia);
					// A probe holding only the guide number is matched through equals; if no
					// record matched, idx would be -1 and get would throw.
					int idx = listaTabla.indexOf(c);
					listGuias.add(listaTabla.get(idx));
				}	
			}			
			// Disposing ends the modal wait, so the caller's code after setVisible can read
			// getListGuias.
			dispose();
		}
	    if (e.getSource()==btSel) {
		
		    for (int x = 0; x<tabla.getRowCount();x++) {
		    	// Only rows that pass the current filter are visited, and each view row is mapped
		    	// to its model row. For example, with 10 rows and 3 left by a search, Select/All
		    	// checks just those 3.
		    	int f= tabla.convertRowIndexToModel(x);
		    	modelo.setValueAt(true, f, 0);
		    }
		}
	    if (e.getSource()==btUnSel) {
			
		    for (int x = 0; x<tabla.getRowCount();x++) {
		    	int f= tabla.convertRowIndexToModel(x);
		    	modelo.setValueAt(false, f, 0);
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

	
	public INF_ENTREGA_REMESAS getInf_guia() {
		return inf_guia;
	}


	/**
	 * Returns the picked records, or null if the dialog closed without a double-click.
	 */
	public ArrayList<INF_ENTREGA_REMESAS> getListGuias() {
		return listGuias;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Either combo re-runs the same combined filter, so the branch selections and the search
		// text always apply together.
		if (e.getSource()==JSucOrig && TipoDoc!=null) {
			FiltrarDatos();
		}
		
		if (e.getSource()==JSucDest && TipoDoc!=null) {
			FiltrarDatos();
		}
		
	}
}

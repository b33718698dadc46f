/*
 * Shows a modal dialog of tariff rows with one filter combo each for tarifario, sucursal,
 * municipio and clase servicio. The constructor runs three steps in order: tarifas() loads TARIFAS
 * through consultasDB and fills the combo item arrays, iniciarComponentes() builds the combos,
 * their listeners and an empty JTable, and construirTabla() loads the mixed tariff rows into a
 * ModeloTabla and creates the TableRowSorter. Picking a combo item sets a regex row filter on one
 * of the first four table columns. Those columns stay in the model but are shrunk to zero width.
 */
package vista;

import controlador.consultasDB;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

import modelo.TARIFAS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewTarifario extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	private JPanel jpDatos;	
	private JPanel jpTabla;
	
	private JLabel lbCdTarifario;
	private JLabel lbCdSucursal;
	private JLabel lbCdMunicipio;
	private JLabel lbClaseServicio;
	private JScrollPane scrollPaneTabla;

	
	private JComboBox cbCdTarifario;
	private JComboBox cbClaseServicio;
	private JComboBox cbCdSucursal;
	private JComboBox cbCdMunicipio;
	
	/**
	 * Shared by the four combo listeners and assigned only in construirTabla(String[],
	 * Object[][]), so the listeners depend on the constructor having built the table first.
	 */
	private TableRowSorter<DefaultTableModel> sorter;

	private ModeloTabla modelo;
	/**
	 * Raw rows from consulta_mixTarifas(). Each Object[] becomes one table row, in order.
	 */
	private List<Object[]> objectList;
	private ArrayList<TARIFAS> infTarifas;
	private JTable tabla;

	private String[] titulos;
	private String[][] informacion;
	
	/**
	 * The four item arrays are index-aligned with infTarifas: entry i of each comes from the i-th
	 * TARIFAS. Repeated values stay as repeated combo entries.
	 */
	private String[] itemsSucs;
	private String[] itemsCombo;
	private String[] itemsClaseServicio;
	private String[] itemsMunp;
	
	

	
	/**
	 * The order matters: the combos need the arrays from tarifas(), and construirTabla needs the
	 * tabla created in iniciarComponentes().
	 */
	public viewTarifario(JFrame parent, boolean modal)	{
		super(parent, modal);
		setSize(950, 440);
		setLocationRelativeTo(null);		
		tarifas();
		iniciarComponentes();
		construirTabla("%");
	}
	
	/**
	 * Copies the four key fields of every TARIFAS into parallel arrays sized to the result count.
	 * An empty result gives empty arrays, not null ones.
	 */
	private void tarifas() {
		
		consultasDB newConsul = new consultasDB();
		newConsul.consulta_tarifas();
		infTarifas = newConsul.getTarifas();
		
		int numTarifas = infTarifas.size();
		
		itemsCombo= new String[numTarifas];
		itemsClaseServicio= new String[numTarifas];
		itemsSucs= new String[numTarifas];
		itemsMunp= new String[numTarifas];
		
		for (int i = 0 ; i < numTarifas ; i ++) {
			TARIFAS tarifa = infTarifas.get(i);
			itemsCombo[i]=tarifa.getCD_TARIFARIO();
			itemsClaseServicio[i]=tarifa.getCLASE_SERVICIO();
			itemsSucs[i]=tarifa.getCD_SUCURSAL();
			itemsMunp[i]=tarifa.getCD_MUNICIPIO();
		}		
		
		
		
	}
	
	
	private void iniciarComponentes() {
		Container contenedor = getContentPane();
		
		jpDatos = new JPanel();		
		jpDatos.setLayout(new FlowLayout(9));

		// These placeholders apply only to a null array. After tarifas() has run, an empty query
		// result still leaves empty arrays, so the combos open empty.
		if (itemsClaseServicio==null) {
			itemsClaseServicio = new String[]{""};
		}
		
		if (itemsCombo==null) {
			itemsCombo = new String[]{""};
		}
		
		if (itemsSucs==null) {
			itemsSucs = new String[]{""};
		}
		
		if (itemsMunp==null) {
			itemsMunp = new String[]{""};
		}		
		
		lbCdTarifario = new JLabel("Código Tarifario");
		jpDatos.add(lbCdTarifario);

		cbCdTarifario = new JComboBox(itemsCombo);
		jpDatos.add(cbCdTarifario);

		lbCdSucursal = new JLabel("Sucursal");
		jpDatos.add(lbCdSucursal);

		cbCdSucursal = new JComboBox(itemsSucs);
		jpDatos.add(cbCdSucursal);

		lbCdMunicipio = new JLabel("Cód Mun Origen");
		jpDatos.add(lbCdMunicipio);

		cbCdMunicipio = new JComboBox(itemsMunp);
		jpDatos.add(cbCdMunicipio);

		lbClaseServicio = new JLabel("Clase Servicio");
		jpDatos.add(lbClaseServicio);

		cbClaseServicio = new JComboBox(itemsClaseServicio);
		jpDatos.add(cbClaseServicio);		

		// Each listener replaces the sorter's current filter, so only the most recently used combo
		// filters the table, and clearing the sort keys drops any column sort.
		cbCdTarifario.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				// regexFilter treats the selected text as a regular expression and accepts a row
				// when it is found anywhere in column 0. For example, selecting "01" also keeps a
				// row whose tarifario is "101".
				sorter.setRowFilter(RowFilter.regexFilter(cbCdTarifario.getSelectedItem().toString(),0));
				sorter.setSortKeys(null);

			}
		});

		cbCdSucursal.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				sorter.setRowFilter(RowFilter.regexFilter(cbCdSucursal.getSelectedItem().toString(),1));
				sorter.setSortKeys(null);

			}
		});

		cbCdMunicipio.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				sorter.setRowFilter(RowFilter.regexFilter(cbCdMunicipio.getSelectedItem().toString(),2));
				sorter.setSortKeys(null);

			}
		});		

		cbClaseServicio.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// The second setRowFilter call replaces this null filter, so the table ends up
				// filtered on column 3 (clase servicio) alone.
				sorter.setRowFilter(null);
				sorter.setRowFilter(RowFilter.regexFilter(cbClaseServicio.getSelectedItem().toString(),3));
				sorter.setSortKeys(null);

			}
		});
		
		contenedor.add(jpDatos, BorderLayout.NORTH);
		 
        tabla = new JTable();   
        tabla.setBackground(Color.WHITE);
        tabla.setOpaque(false);
        jpTabla = new JPanel();
        jpTabla.add(tabla);      
        // A component has one parent, so the scroll pane takes tabla as its view and tabla leaves
        // jpTabla.
        scrollPaneTabla = new JScrollPane(tabla);
        // The 1x1 GridLayout makes the scroll pane fill the whole center area of the dialog.
        jpTabla.add(scrollPaneTabla);
        jpTabla.setLayout(new GridLayout(1, 1, 0, 0));
        contenedor.add(jpTabla, BorderLayout.CENTER);
    
	}	
	
	
	/**
	 * The column titles must match, in order and count, the values in each row returned by
	 * consulta_mixTarifas(), because obtenerMatrizDatos copies values by position.
	 */
	private void construirTabla(String s) {
		 
		consultasDB newConsul = new consultasDB();		
		objectList = newConsul.consulta_mixTarifas();

		ArrayList<String> titulosList = new ArrayList<String>();

		titulosList.add("Tarifario");
		titulosList.add("Sucursal");
		titulosList.add("Cd Mun Destino");		
		titulosList.add("Clase Servicio");
		titulosList.add("Cod Municipo");
		titulosList.add("#");
		titulosList.add("Tarifa");
		titulosList.add("Mínima");
		titulosList.add("Máxima");	
		titulosList.add("Base");	
		titulosList.add("T. Base");	
		titulosList.add("Destino");	

		titulos = new String[titulosList.size()];

		
		for (int i = 0; i < titulos.length; i++) {
			titulos[i] = titulosList.get(i);
		}

		Object[][] data = obtenerMatrizDatos(titulosList);
		construirTabla(titulos, data);		
		
	}	
	
	/**
	 * Turns every value into text with obj[x] + "", so a null value shows as "null". A row with
	 * more values than there are titles throws ArrayIndexOutOfBoundsException, and a shorter row
	 * leaves its trailing cells null.
	 */
	private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {

		informacion = new String[objectList.size()][titulosList.size()];
		
		Iterator iterator = objectList.iterator();
		int y = 0;
		
		while (iterator.hasNext()) {
			Object obj[] = (Object[])iterator.next();
			for (int x = 0; x < obj.length; x++) {
				informacion[y][x] = obj[x] + "";

			}
			y++;
		}

		return informacion;
	}	
	
	private void construirTabla(String[] titulos, Object[][] data) {
		 
		// One flag per column, twelve in all, matching the twelve titles. All are false, so no
		// cell can be edited.
		Boolean[] edit = { false,   false,  false,  false,  false,    false,   false,   false,  false,  false,   false,   false  };

		modelo = new ModeloTabla(data, titulos, edit);
		tabla.setModel(modelo);
		
		// The sorter is created on the new model and installed on the table before any combo
		// filter can apply. View rows may then differ from model rows.
		sorter = new TableRowSorter<DefaultTableModel>(modelo);
		tabla.setRowSorter(sorter);

		// cambiar alineación de los datos de la tabla: columnas 4-10 numérico / 11 texto
		for (int i = 4; i <= 10; i++) {
			tabla.getColumnModel().getColumn(i).setCellRenderer(new GestionCeldas("numerico"));
		}
		
		tabla.getColumnModel().getColumn(11).setCellRenderer(new GestionCeldas("texto"));		
		
	
		 
        // desactivar movimiento de celdas
		tabla.getTableHeader().setReorderingAllowed(false);
		
		//tamaño de las filas
		tabla.setRowHeight(25);
		
		tabla.setGridColor(new Color(0,0,0));

		// Column 5 is "#". The narrow width keeps the counter from taking space from the numeric
		// columns.
		tabla.getColumnModel().getColumn(5).setPreferredWidth(30);   
        
		   
        JTableHeader jtableHeader = tabla.getTableHeader();
		jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
		jtableHeader.setAlignmentY(0.0F);
		tabla.setTableHeader(jtableHeader);
		
		// Columns 0 to 3 are hidden only visually. They remain in the model, so the combo filters
		// on indexes 0 to 3 still match against them.
		OcultarColumna(tabla, new int[] { 0, 1, 2, 3 });
		
		
	}  

	/**
	 * Sets the minimum and maximum width to 0 in both the table's and the header's column models,
	 * which hides each listed column without removing it.
	 */
	private void OcultarColumna(JTable tlb, int[] col)	 {

		for (int i = 0; i < col.length; i++)	 {
			tlb.getColumnModel().getColumn(col[i]).setMaxWidth(0);
			tlb.getColumnModel().getColumn(col[i]).setMinWidth(0);
			tlb.getTableHeader().getColumnModel().getColumn(col[i]).setMaxWidth(0);
			tlb.getTableHeader().getColumnModel().getColumn(col[i]).setMinWidth(0);
		}
	}		
	
	
}

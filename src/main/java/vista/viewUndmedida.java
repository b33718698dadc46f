/*
 * Shows a picker dialog that lists unit-of-measure records, narrows the rows as the user types,
 * and returns the row chosen with a double click. The (JFrame, boolean) constructor builds the
 * widgets and runs one JPA query. The results become a string matrix in a ModeloTabla behind a
 * sortable JTable. Typing only swaps the row filter on the stored TableRowSorter, so no further
 * query runs. A double click copies the chosen code and description into fields, then hides and
 * disposes the dialog, and the caller reads them through getCodigo and getDescripcion.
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

import modelo.UNDMEDIDA;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewUndmedida extends JDialog implements MouseListener,DocumentListener{

    private static final long serialVersionUID = 1L;
    //Variables de crear
    private JTextField txtBuscar;
    /**
     * Both stay null until a row is double-clicked, so a dialog closed any other way leaves the
     * getters returning null.
     */
    private String codigo;
    private String descripcion;
    //Variables de GUI   
    private JPanel contentPane;    
    private JScrollPane scrollPaneTabla;
    private JTable tabla;  
    /**
     * Model row x is built from element x, so the list order and the model order are the same.
     */
    private ArrayList<UNDMEDIDA> listaTabla;
    ModeloTabla modelo;
    private int filasTabla;
    private int columnasTabla; 
    /**
     * The document handlers replace this sorter's row filter; it is the sorter installed on tabla,
     * not the one setAutoCreateRowSorter creates.
     */
    TableRowSorter<DefaultTableModel> sorter;
    
    /**
     * Creates an empty dialog: no components are built and no query runs, so txtBuscar, tabla and
     * sorter stay null.
     */
    public viewUndmedida() {
        
        
    }

    public viewUndmedida(JFrame parent, boolean modal) {
        super(parent,modal);        
        setSize(250, 300);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // Inside the query the filter "%" becomes "%%%", which matches every unit whose
        // description is not null.
        construirTabla("%");
        
    }
    
    private void iniciarComponentes() {
        //crear el panel de contenido
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(new BoxLayout(contentPane,BoxLayout.Y_AXIS));
                
        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        // Each handler reads this property and calls toString on it, so it must be set before any
        // text reaches the document; nothing is typed between adding the listener and this line.
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);
        
        JLabel lbltabla = new JLabel("Unidad de Medida");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);
        
        //crear el riel y la tabla
        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);
        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
        tabla.addMouseListener(this);
        tabla.setOpaque(false);     
        scrollPaneTabla.setViewportView(tabla);   
        
    }
    
    /**
     * Runs the query, turns the result into a two-column matrix of strings and installs a new
     * model; it is called once, from the constructor.
     */
    private void construirTabla(String filtro) {
        listaTabla = buscarUNDMEDIDA(filtro);
        //obtener los datos a mostrar
        ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("Código");
        titulosList.add("Descripción");
        String[] titulos = new String[titulosList.size()];
        for(int i=0;i<titulos.length;i++) {
            titulos[i] = titulosList.get(i);
        }        
        Object[][] data = obtenerMatrizDatos(titulosList);        
        construirTabla(titulos,data);
    }

    private ArrayList<UNDMEDIDA> buscarUNDMEDIDA(String filtro) {
        // UPPER on both sides makes the match ignore case, and the named parameter keeps the
        // filter text out of the query string.
        Query query = Global.emt.createQuery("select e from UNDMEDIDA e WHERE UPPER(e.DESCRIPCION_MEDIDA) LIKE UPPER(:filtro)");
        // Wrapping in wildcards matches the text anywhere in the description; for example, "gram"
        // matches "Kilogramo" once both sides are upper-cased.
        query.setParameter("filtro", "%"+filtro+"%");
        ArrayList<UNDMEDIDA> resultado = (ArrayList<UNDMEDIDA>) query.getResultList();
        // Clearing the entity manager in Global.emt detaches the returned entities, so a later
        // query does not hand back these managed instances.
        Global.emt.clear();
        return resultado;        
    }    
    
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // One row per fetched unit and one column per title; with no results the array has zero
        // rows and the table is empty.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for(int x=0;x<informacion.length;x++) {
            // Concatenating "" stores each value as a String, which mouseClicked relies on when it
            // casts cells back; a null value becomes the text "null".
            informacion[x][0] = listaTabla.get(x).getCOD_UNDMEDIDA()+"";
            informacion[x][1] = listaTabla.get(x).getDESCRIPCION_MEDIDA()+"";            
        }        
        return informacion;
    }
    
    private void construirTabla(String[] titulos,Object[][] data) {
        Boolean[] edit = {false,false};
        modelo = new ModeloTabla(data,titulos,edit);
        tabla.setModel(modelo);
        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();        
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getTableHeader().setReorderingAllowed(false);        
        tabla.setRowHeight(25); 
        tabla.setGridColor(new Color(0,0,0));
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);
        
        // Auto-creation installs a default sorter, which the next two lines replace with one bound
        // to modelo and kept in sorter for filtering.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<>(modelo);
        tabla.setRowSorter(sorter);
    }
    
    //Getters
    
    public String getCodigo() {
        return codigo;
    }
    
    public String getDescripcion() {
        return descripcion;
    }
    
    //Metodos para la jtable

    @Override
    public void mouseClicked(MouseEvent evento) {
        if(evento.getClickCount()==2) {
            
           int filaSort = tabla.rowAtPoint(evento.getPoint());
           // The view row is mapped to the model because header sorting and filtering change the
           // view order; with a filter that leaves only the third unit visible, view row 0 is
           // model row 2.
           int fila = tabla.convertRowIndexToModel(filaSort);          
           
           codigo = (String) modelo.getValueAt(fila,0);
           descripcion = (String) modelo.getValueAt(fila, 1);           
            
            // Hiding a modal dialog returns control to the code that showed it; dispose then
            // releases the window's native resources.
            this.setVisible(false);
            dispose();
            
        }
    }

    @Override
    public void mouseEntered(MouseEvent evento) {
        
    }

    @Override
    public void mouseExited(MouseEvent evento) {
        
    }

    @Override
    public void mousePressed(MouseEvent evento) {
        
    }

    @Override
    public void mouseReleased(MouseEvent evento) {
        
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        Document documento = e.getDocument();
        String propiedad = documento.getProperty("name").toString();
        if(propiedad.equals("txtBuscar")) {
            String filtro = txtBuscar.getText();
            // The whole current text is matched literally anywhere in any
            // column, case-sensitively; empty text shows every row.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(filtro)));
            
        }
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        // Deleting characters widens the match, so clearing the box shows every loaded row again.
        Document documento = e.getDocument();
        String propiedad = documento.getProperty("name").toString();
        if(propiedad.equals("txtBuscar")) {
            String filtro = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(filtro)));
            
        }
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        Document documento = e.getDocument();
        String propiedad = documento.getProperty("name").toString();
        if(propiedad.equals("txtBuscar")) {
            String filtro = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(filtro)));
            
        }
    }
    
}

/*
 * Shows a picker dialog that lists active vehicles, filters the loaded rows as the user types, and
 * hands back the vehicle chosen with a double click. The (JFrame, boolean) constructor builds the
 * widgets and runs one native SQL query. Each VEHICULO becomes a seven-column row of strings in a
 * ModeloTabla behind a sortable JTable. The search box only changes the row filter on the stored
 * sorter. A double click stores the plate, the internal number and the VEHICULO itself, then hides
 * and disposes the dialog so the caller can read them through the getters.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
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

import modelo.VEHICULO;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewVehiculos extends JDialog implements MouseListener,DocumentListener{

    private static final long serialVersionUID = 1L;
    //Variables de crear
    private JTextField txtBuscar;
    /**
     * Plate and internal number of the chosen row, taken from columns 0 and 1; both stay null
     * until a row is double-clicked.
     */
    private String placa;
    private String no_interno;
    /**
     * The entity behind the chosen row, taken from listaTabla rather than rebuilt from the cells;
     * null until a double click.
     */
    private VEHICULO recVH;
    //Variables de GUI   
    private JPanel contentPane;    
    private JScrollPane scrollPaneTabla;
    private JTable tabla;  
    /**
     * Model row x is built from element x, which lets mouseClicked fetch the entity by its model
     * index.
     */
    private ArrayList<VEHICULO> listaTabla;
    ModeloTabla modelo;
    private int filasTabla;
    private int columnasTabla; 
    TableRowSorter<DefaultTableModel> sorter;
    
    /**
     * Creates an empty dialog: no components are built and no query runs, so txtBuscar, tabla and
     * sorter stay null.
     */
    public viewVehiculos() {
        
        
    }

    public viewVehiculos(JFrame parent, boolean modal) {
        super(parent,modal);        
        setSize(700, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // The filter goes to LIKE unchanged, so "%" matches every active vehicle whose plate is
        // not null.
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
        
        JLabel lbltabla = new JLabel("Vehiculos");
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
     * Runs the query, builds the seven-column matrix and installs a new model; it is called once,
     * from the constructor.
     */
    private void construirTabla(String filtro) {
        listaTabla = buscarVehiculo(filtro);
        //obtener los datos a mostrar
        ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("Placa");
        titulosList.add("Movil");
        titulosList.add("Clase");
        titulosList.add("Servicio");
        titulosList.add("Cap.Ton");
        titulosList.add("Id.prop");        
        titulosList.add("Modelo");
        String[] titulos = new String[titulosList.size()];
        for(int i=0;i<titulos.length;i++) {
            titulos[i] = titulosList.get(i);
        }        
        Object[][] data = obtenerMatrizDatos(titulosList);        
        construirTabla(titulos,data);
    }

    private ArrayList<VEHICULO> buscarVehiculo(String filtro) {
        // The status condition is fixed in the SQL text, so only rows whose ESTADO is 'ACTIVO'
        // ever load. The plate pattern is bound as positional parameter 1 and is not wrapped in
        // wildcards, so the caller supplies any it needs.
        String sql = "SELECT A.* FROM VEHICULO A WHERE ((A.ESTADO = 'ACTIVO') AND (A.PLACA LIKE ?));";
        // Passing VEHICULO.class maps each result row to a VEHICULO entity instead of an Object
        // array.
        Query query = Global.emt.createNativeQuery(sql,VEHICULO.class);
        query.setParameter(1, filtro);        
        ArrayList<VEHICULO> resultado = (ArrayList<VEHICULO>) query.getResultList();
        // Clearing the entity manager in Global.emt detaches the returned entities, so a later
        // query does not hand back these managed instances.
        Global.emt.clear();
        return resultado;        
    }    
    
    
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // A pattern made only of '#' prints the owner id with no grouping separators and no
        // decimals. For example, 1234567.0 prints as "1234567", and any fractional part is rounded
        // to a whole number.
        String pattern = "############";                
        DecimalFormat decimalFormat = new DecimalFormat(pattern); 
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for(int x=0;x<informacion.length;x++) {
            
            // Every cell is stored as a String, which mouseClicked relies on when it casts columns
            // 0 and 1; a null value becomes the text "null".
            informacion[x][0] = listaTabla.get(x).getPLACA()+"";
            informacion[x][1] = listaTabla.get(x).getNO_INTERNO()+"";
            informacion[x][2] = listaTabla.get(x).getCLASE_VEHICULO()+"";
            informacion[x][3] = listaTabla.get(x).getTIPO_SERVICIO()+"";
            informacion[x][4] = listaTabla.get(x).getCAPACIDAD_TONELADAS()+"";   
            informacion[x][5] = decimalFormat.format(listaTabla.get(x).getNO_ID_PROPIETARIO());
            informacion[x][6] = listaTabla.get(x).getMODELO()+"";
            
        }        
        return informacion;
    }
    
    private void construirTabla(String[] titulos,Object[][] data) {
        Boolean[] edit = {false,false,false,false,false,false,false};
        modelo = new ModeloTabla(data,titulos,edit);
        tabla.setModel(modelo);
        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();        
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getTableHeader().setReorderingAllowed(false);        
        tabla.setRowHeight(25); 
        tabla.setGridColor(new Color(0,0,0));
        // Column 2 gets no preferred width and keeps the table's default.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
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
    
    public String getPlaca() {
        return placa;
    }
    
    public String getNo_interno() {
        return no_interno;
    }
    
    public VEHICULO getRecVH() {
        return recVH;
    }
    
    //Metodos para la jtable

    @Override
    public void mouseClicked(MouseEvent evento) {
        if(evento.getClickCount()==2) {
            
           int filaSort = tabla.rowAtPoint(evento.getPoint());
           // The view row is mapped to the model because header sorting and filtering change the
           // view order; if only the fifth vehicle matches the filter, view row 0 is model row 4.
           int fila = tabla.convertRowIndexToModel(filaSort);          
           
           placa = (String) modelo.getValueAt(fila,0);
           no_interno = (String) modelo.getValueAt(fila, 1);
           // The model index also indexes listaTabla, because both keep the order built in
           // obtenerMatrizDatos, so the entity matches the clicked row even after sorting.
           recVH = listaTabla.get(fila);
            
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
            // of the seven columns, case-sensitively; empty text shows every row.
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

/*
 * A route picker dialog. On construction it runs one native SQL query that joins each route to the
 * point table twice, once for the origin and once for the destination. The results fill a
 * five-column read-only table: route number, origin code and city, and destination code and city.
 * Typing in the search field narrows the loaded rows in memory through the row sorter. A
 * double-click stores the route number and the second column's value, then closes the dialog so
 * the caller can read them.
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

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewRutas extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    private String ruta;
    private String descripcionRuta;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;

    /**
     * Each row is a Tuple read by column label, because the native query returns columns from
     * three tables, not a single entity.
     */
    private ArrayList<Tuple> listaTabla;
    ModeloTabla modelo;
    private int filasTabla, columnasTabla;
    TableRowSorter<DefaultTableModel> sorter;

    public viewRutas() {
    }

    public viewRutas(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(700, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // Loads the table once at startup. The argument reaches buscarRutas, whose query binds no
        // parameters.
        construirTabla("%");
    }

    private void iniciarComponentes() {
        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);
        JLabel lbltabla = new JLabel("Rutas");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);
        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);
        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        scrollPaneTabla.setViewportView(tabla);
    }

    private void construirTabla(String textoBusqueda) {
        listaTabla = buscarRutas(textoBusqueda);

        ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("No Ruta");
        titulosList.add("Cd.Origen");
        titulosList.add("Ciudad Origen");
        titulosList.add("Cd.Destino");
        titulosList.add("Ciudad Destino");

        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }

        Object[][] data = obtenerMatrizDatos(titulosList);
        construirTabla(titulos, data);
    }

    /**
     * The query binds no parameters, so it returns every route whose origin and destination codes
     * both exist in PUNTOS.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<Tuple> buscarRutas(String textoBusqueda) {
        // PUNTOS is joined twice, as B for the origin and C for the destination, through
        // conditions in the WHERE clause, so a route without either point is dropped. The aliases
        // CIUDAD_ORIGEN and CIUDAD_DESTINO are the labels obtenerMatrizDatos reads back. LIKE '%'
        // on CD_SUCURSAL_INIC passes any non-null value.
        final String sql = "SELECT A.NO_RUTA, A.CD_SUCURSAL_INIC, A.CD_ORIGEN, B.DESCRIPCION_PUNTO AS CIUDAD_ORIGEN, A.CD_DESTINO, \r\n"
                + "\t\t\t C.DESCRIPCION_PUNTO AS CIUDAD_DESTINO, A.VIA \r\n"
                + "\t \tFROM RUTAS A, PUNTOS B, PUNTOS C\r\n"
                + "\t \tWHERE ((A.CD_ORIGEN = B.CD_PUNTO) AND (A.CD_DESTINO = C.CD_PUNTO) AND (A.CD_SUCURSAL_INIC LIKE '%'))\r\n";

        // Requesting Tuple rows lets each column be read by its label rather than by position.
        Query query = Global.emt.createNativeQuery(sql, Tuple.class);

        // Clearing the shared persistence context right after loading leaves nothing from this
        // query managed by Global.emt.
        ArrayList<Tuple> list = (ArrayList<Tuple>) query.getResultList();
        Global.emt.clear();
        return list;
    }

    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // Copies five of the seven selected columns by label. CD_SUCURSAL_INIC and VIA are fetched
        // but not placed in the table.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            Tuple tupla = listaTabla.get(x);
            // Appending "" makes every cell a String, with null becoming "null". mouseClicked
            // casts cells back to String on that basis.
            informacion[x][0] = tupla.get("NO_RUTA")+"";
            informacion[x][1] = tupla.get("CD_ORIGEN")+"";
            informacion[x][2] = tupla.get("CIUDAD_ORIGEN")+"";
            informacion[x][3] = tupla.get("CD_DESTINO")+"";
            informacion[x][4] = tupla.get("CIUDAD_DESTINO")+"";
        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        Boolean[] edit = {false, false}; // columnas no editables
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        // Every column is rendered as text, including the numeric-looking route and point codes.
        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));

        tabla.getTableHeader().setReorderingAllowed(false);// impedir mover columnas
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        // Each city column gets five times the preferred width of each code column. The table
        // shares the 700-pixel dialog width among them.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(20);// (column, width)
        tabla.getColumnModel().getColumn(1).setPreferredWidth(20);// (column, width)
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);// (column, width)
        tabla.getColumnModel().getColumn(3).setPreferredWidth(20);// (column, width)
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);// (column, width)

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);

        scrollPaneTabla.setViewportView(tabla);
        tabla.setAutoCreateRowSorter(true);// permite ordenar la tabla con un clic
        // This sorter replaces the auto-created one and is the one whose filter the document
        // handlers change.
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    /**
     * Route number of the double-clicked row, or null when the dialog closed without a selection.
     */
    public String getRuta() {
        return ruta;
    }

    public String getDescripcion() {
        return descripcionRuta;
    }

    @Override
    public void mouseClicked(MouseEvent evento) {
        if (evento.getClickCount() == 2) {
            // Converting the view index to a model index keeps the right row when sorting or
            // filtering has changed the order.
            int filaSort = tabla.rowAtPoint(evento.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            ruta = (String) modelo.getValueAt(fila, 0);
            // descripcionRuta takes column 1, the origin code, so getDescripcion returns that code
            // rather than a city name.
            descripcionRuta = (String) modelo.getValueAt(fila, 1);
            this.setVisible(false);
            this.dispose();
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

    // Filtra las filas de la tabla al cambiar el texto de busqueda
    @Override
    public void insertUpdate(DocumentEvent evento) {
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            // The text is matched literally as a substring in any of
            // the five columns, case-sensitively. An empty field shows every loaded route.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void removeUpdate(DocumentEvent evento) {
        // Deleting characters reapplies the filter with the shorter text, so more routes show
        // again, and an empty field shows all of them.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void changedUpdate(DocumentEvent evento) {
        // Repeats the same filtering for attribute changes, keeping all three handlers consistent
        // with the field's text.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }
}

/*
 * A product picker dialog. On construction it loads every product with a non-null description
 * through the shared entity manager and fills a read-only table with each product's code and
 * description. Typing in the search field narrows the loaded rows in memory through the table's
 * row sorter; the database is not queried again. A double-click on a row stores its code and
 * description, closes the dialog, and leaves both values for the caller to read through the
 * getters.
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

import modelo.PRODUCTOS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewProductos extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    /**
     * Code and description of the chosen product. Both stay null until a row is double-clicked, so
     * a caller reading them after the dialog was closed some other way gets null.
     */
    private String codigo;
    private String descripcion;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;

    /**
     * Rows from the last query, in query order. obtenerMatrizDatos reads this list, so it must be
     * assigned before the matrix is built.
     */
    private ArrayList<PRODUCTOS> listaTabla;
    ModeloTabla modelo;
    private int filasTabla, columnasTabla;
    /**
     * Sorter that both orders and filters the table. The document handlers replace its row filter,
     * so it must exist before the first keystroke reaches them.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Builds no components and loads nothing, so the field, table and sorter stay null in a dialog
     * made this way.
     */
    public viewProductos() {
    }

    public viewProductos(JFrame parent, boolean modal) {
        super(parent, modal);
        setSize(480, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // buscarPRODUCTOS wraps "%" again into "%%%", which LIKE matches against any non-null
        // description, so the table starts with all such products.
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
        // The dialog listens to its own field. The "name" property set next is how each handler
        // recognises this document.
        txtBuscar.getDocument().addDocumentListener(this);
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);
        JLabel lbltabla = new JLabel("Productos");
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
        listaTabla = buscarPRODUCTOS(textoBusqueda);

        ArrayList<String> titulosList = new ArrayList<>();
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
    private ArrayList<PRODUCTOS> buscarPRODUCTOS(String textoBusqueda) {
        // Case-insensitive substring search: both sides are upper-cased, and the wildcards travel
        // inside the bound parameter, so the text is never spliced into the query string.
        Query query = Global.emt.createQuery(
                "select e from PRODUCTOS e " + "WHERE UPPER(e.DESC_PRODUCTO) LIKE UPPER(:textoBusqueda)");
        query.setParameter("textoBusqueda", "%" + textoBusqueda + "%");
        ArrayList<PRODUCTOS> resultado = (ArrayList<PRODUCTOS>) query.getResultList();
        // Clearing the shared persistence context detaches the loaded entities, so later work
        // through Global.emt does not hold them as managed.
        Global.emt.clear();
        return resultado;
    }

    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // One row per product and one column per title. The loop fills columns 0 and 1, matching
        // the two titles built in construirTabla.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            // Appending "" turns each value into a String, and a null becomes "null". mouseClicked
            // relies on these cells being Strings when it casts them back.
            informacion[x][0] = listaTabla.get(x).getCD_PRODUCTO() + "";
            informacion[x][1] = listaTabla.get(x).getDESC_PRODUCTO() + "";
        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        Boolean[] edit = {false, false};
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(150);

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);

        scrollPaneTabla.setViewportView(tabla);
        // Turning on auto sorting installs a sorter, which the next two lines replace. The
        // explicit sorter is kept in the field so the filter handlers can reach it, and clicking a
        // header still sorts.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public void mouseClicked(MouseEvent evento) {
        if (evento.getClickCount() == 2) {
            // rowAtPoint gives a row index in view order, which differs from model order once rows
            // are sorted or filtered. For example, if a filter leaves model rows 4 and 9 visible,
            // view row 1 converts to model row 9.
            int filaSort = tabla.rowAtPoint(evento.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            codigo = (String) modelo.getValueAt(fila, 0);
            descripcion = (String) modelo.getValueAt(fila, 1);
            // Hiding and then disposing releases the window. The chosen values stay in the fields
            // for the caller to read afterwards.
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
            // The typed text is matched literally anywhere in any column, case-sensitively.
            // Characters such as '.' or '*' match only themselves, and an empty field shows all
            // rows.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void removeUpdate(DocumentEvent evento) {
        // Deleting characters reapplies the filter with the shorter text, so backspacing widens
        // the visible rows again, and emptying the field shows every loaded row.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void changedUpdate(DocumentEvent evento) {
        // Applies the same filtering on attribute changes, so all three notifications leave the
        // table matching the field's current text.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }
}

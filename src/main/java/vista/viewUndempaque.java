/*
 * Modal picker over UNDEMPAQUE rows, titled "Unidad de Empaque". The constructor loads every row
 * through a case-insensitive JPQL search. obtenerMatrizDatos copies code and description into
 * strings, and the two-argument construirTabla installs a read-only model and a row sorter. Typing
 * in txtBuscar filters the loaded rows without querying again. A double-click stores the row's
 * code and description and disposes the dialog, after which getCodigo and getDescripcion return
 * the choice; both stay null if the dialog closes any other way.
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

import modelo.UNDEMPAQUE;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewUndempaque extends javax.swing.JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;

    /**
     * Set only by a double-click; null until then.
     */
    private String codigo;
    private String descripcion;

    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;

    private JTable tabla;

    private ArrayList<UNDEMPAQUE> listaTabla;

    ModeloTabla modelo;

    private int filasTabla;
    private int columnasTabla;

    TableRowSorter<DefaultTableModel> sorter;

    public viewUndempaque() {

    }

    /**
     * super(parent, modal) makes a modal dialog hold its caller in setVisible(true) until it is
     * disposed. Passing "%" loads every row, since the parameter becomes "%%%".
     */
    public viewUndempaque(javax.swing.JFrame parent, boolean modal) {
        super(parent, modal);
        this.setSize(250, 300);
        iniciarComponentes();
        setLocationRelativeTo(null);
        construirTabla("%");

    }

    private void iniciarComponentes() {

        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);

        // BoxLayout stacks the field, label and table vertically and sizes them itself, so the
        // setBounds call on txtBuscar does not decide placement.
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        txtBuscar = new JTextField();
        txtBuscar.setFont(new Font("Roboto Black", Font.PLAIN, 16));
        txtBuscar.setBounds(0, 0, 200, 30);
        txtBuscar.setColumns(10);
        txtBuscar.getDocument().addDocumentListener(this);
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        contentPane.add(txtBuscar);

        JLabel lbltabla = new JLabel("Unidad de Empaque");
        lbltabla.setFont(new Font("Rockwell", Font.BOLD, 25));
        contentPane.add(lbltabla);

        scrollPaneTabla = new JScrollPane();
        contentPane.add(scrollPaneTabla);

        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        scrollPaneTabla.setViewportView(tabla);

    }

    private void construirTabla(String s) {

        listaTabla = buscarUNDEMPAQUE(s);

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

    /**
     * UPPER on both sides makes the match case-insensitive, so "caja" finds "CAJA GRANDE".
     * Clearing the persistence context afterwards detaches the results, so later searches read
     * rows again.
     */
    private ArrayList<UNDEMPAQUE> buscarUNDEMPAQUE(String s) {
        Query query = Global.emt.createQuery("select e from UNDEMPAQUE e WHERE UPPER(e.DESCRIPCION_EMPAQ) LIKE UPPER(:desc)");
        query.setParameter("desc", "%" + s + "%");
        ArrayList<UNDEMPAQUE> c = (ArrayList<UNDEMPAQUE>) query.getResultList();
        Global.emt.clear();
        return c;
    }

    /**
     * Row x of the matrix comes from listaTabla.get(x). Concatenation with "" turns a null field
     * into "null".
     */
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

        for (int x = 0; x < informacion.length; x++) {

            informacion[x][0] = listaTabla.get(x).getCOD_UNDEMPAQUE() + "";
            informacion[x][1] = listaTabla.get(x).getDESCRIPCION_EMPAQ() + "";
        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        // Two false flags keep both columns read-only; the length must match the two titles.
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
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);

        // The auto-created sorter is replaced at once by one bound to this model, and that is the
        // sorter the document handlers filter.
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

    /**
     * The view row is converted to a model index because sorting and filtering reorder rows; both
     * cells are Strings built by obtenerMatrizDatos. Hiding and then disposing ends the modal
     * wait, so code after setVisible(true) can read the getters.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(e.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            codigo = (String) modelo.getValueAt(fila, 0);
            descripcion = (String) modelo.getValueAt(fila, 1);
            this.setVisible(false);
            this.dispose();

        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    /**
     * regexFilter matches the literal text in every column and is case-sensitive, unlike the
     * case-insensitive query.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            // An empty field quotes to a pattern that matches every row, which restores the full
            // loaded list.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
    }

    /**
     * Mirrors insertUpdate so backspacing refilters. For example, going from "CAJ" to "CA" brings
     * back every row containing "CA" in that case.
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }

    }

    /**
     * Attribute changes get the same handling; plain text fields report typing through
     * insertUpdate and removeUpdate.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }

    }

}

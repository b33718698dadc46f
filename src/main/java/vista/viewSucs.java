/*
 * A branch picker dialog. On construction it queries SUCS with native SQL, keeping branches whose
 * RECIBE_ENT_GUIA value fits the mode passed in as EntRec. The results fill a three-column
 * read-only table with code, description and municipality code. Typing in the search field narrows
 * the loaded rows in memory through the row sorter. A double-click stores all three values of the
 * clicked row and closes the dialog, leaving them for the getters. The mode must be stored before
 * the table is built, because the query reads it.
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

import modelo.SUCS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewSucs extends JDialog implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;
    private String codigo;
    private String descripcion;
    /**
     * Municipality code of the chosen branch. Like codigo and descripcion, it is null until a row
     * is double-clicked.
     */
    private String cd_municipio;
    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;
    private JTable tabla;

    private ArrayList<SUCS> listaTabla;
    ModeloTabla modelo;
    private int filasTabla, columnasTabla;
    /**
     * Mode taken from the constructor and read by buscarSUCS. It must not be null, because
     * buscarSUCS calls equals on it.
     */
    private String ER;
    TableRowSorter<DefaultTableModel> sorter;

    public viewSucs() {
    }

    public viewSucs(JFrame parent, boolean modal, String EntRec) {
        super(parent, modal);
        setSize(480, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        // Assigned before construirTabla, which passes ER to the query. Doing this after the call
        // would hand null to buscarSUCS.
        ER = EntRec;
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
        JLabel lbltabla = new JLabel("Sucursales");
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
        listaTabla = buscarSUCS(textoBusqueda, ER);

        ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("Código");
        titulosList.add("Descripción Sucursal");
        titulosList.add("Cod.Mun");

        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }

        Object[][] data = obtenerMatrizDatos(titulosList);
        construirTabla(titulos, data);

    }

    /**
     * Runs a native query for branches whose description contains the search text, ignoring case,
     * limited by the mode in EntRec.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<SUCS> buscarSUCS(String textoBusqueda, String EntRec) {
        String CondEntRec = null;
        // Mode "T" accepts the three values T, R and E. Any other mode, for example "R", becomes
        // IN ('R','T'), so branches marked T appear in every mode.
        if (EntRec.equals("T")) {
            CondEntRec = "(A.RECIBE_ENT_GUIA IN ('T','R','E'))";
        } else {
            CondEntRec = "(A.RECIBE_ENT_GUIA IN (?2,'T'))";
        }
        // Only one of two fixed clauses is concatenated. The search text and the mode go in as the
        // positional parameters ?1 and ?2.
        final String sql = "SELECT A.* FROM SUCS A WHERE (UPPER(A.DESC_SUCURSAL) LIKE UPPER(?1)) AND " + CondEntRec;
        Query query = Global.emt.createNativeQuery(sql, SUCS.class);
        query.setParameter(1, "%" + textoBusqueda + "%");
        // ?2 is bound only when the chosen clause contains it, that is, when the mode is not "T".
        if (!EntRec.equals("T")) {
            query.setParameter(2, EntRec);
        }

        ArrayList<SUCS> resultado = (ArrayList<SUCS>) query.getResultList();
        // Clears the shared persistence context so the loaded SUCS entities are detached before
        // they are returned.
        Global.emt.clear();
        return resultado;
    }

    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        // One row per branch and three columns, filled in the same order as the titles built in
        // construirTabla.
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];
        for (int x = 0; x < informacion.length; x++) {
            informacion[x][0] = listaTabla.get(x).getCD_SUCURSAL() + "";
            informacion[x][1] = listaTabla.get(x).getDESC_SUCURSAL() + "";
            // Appending "" makes each cell a String, and a null municipality becomes "null".
            // mouseClicked casts all three cells back to String.
            informacion[x][2] = listaTabla.get(x).getCD_MUNICIPIO() + "";
        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        Boolean[] edit = {false, false, false};
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("texto"));

        tabla.getTableHeader().setReorderingAllowed(false);// impedir mover columnas
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        // Column 2 keeps its default preferred width, so the municipality code shares the
        // remaining space.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(30);// (column, width)
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);// (column, width)

        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);

        scrollPaneTabla.setViewportView(tabla);
        tabla.setAutoCreateRowSorter(true);// permite ordenar la tabla con un clic
        // The explicit sorter replaces the auto-created one and is kept so the document handlers
        // can set its filter.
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
     * Municipality code of the double-clicked branch, or null if no row was chosen.
     */
    public String getCd_municipio() {
        return cd_municipio;
    }

    @Override
    public void mouseClicked(MouseEvent evento) {
        if (evento.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(evento.getPoint());
            // Converting the view index to a model index reads the clicked branch even after
            // sorting or filtering has changed the row order.
            int fila = tabla.convertRowIndexToModel(filaSort);
            codigo = (String) modelo.getValueAt(fila, 0);
            descripcion = (String) modelo.getValueAt(fila, 1);
            // Column 2 holds the municipality code, so all three getters describe the same row.
            cd_municipio = (String) modelo.getValueAt(fila, 2);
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
            // Matched literally anywhere in any column,
            // case-sensitively. An empty field shows every loaded branch.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void removeUpdate(DocumentEvent evento) {
        // Deleting characters reapplies the filter with the shorter text, so more branches
        // reappear, and an empty field shows every loaded branch.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }

    @Override
    public void changedUpdate(DocumentEvent evento) {
        // Repeats the same filtering for attribute changes, so each notification leaves the table
        // matching the field.
        Document documento = evento.getDocument();
        String nombrePropiedad = documento.getProperty("name").toString();
        if (nombrePropiedad.equals("txtBuscar")) {
            String textoBusqueda = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(textoBusqueda)));
        }
    }
}

/*
 * Shows guide rows from CREMESAS in a sortable, filterable table and opens a guide's state view on
 * double-click. The constructor loads rows of the user's branch from the last 90 days whose state
 * process is not 'ANULADO', using buscarGuia. obtenerMatrizDatos turns the entities into display
 * strings, and the two-argument construirTabla installs a fresh model, renderers and row sorter.
 * Typing in txtBuscar only filters the rows already loaded. Four or more characters in
 * txtBuscarGuia query again across all branches and merge new hits into listaTabla before
 * filtering. listaTabla, modelo and sorter are shared by loading, filtering and the click handler,
 * so they are replaced together on each rebuild.
 */
package vista;

import controlador.Global;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.persistence.Query;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;
import javax.swing.text.Document;

import modelo.INF_ENTREGA_REMESAS;

import utilidades.GestionCeldas;
import utilidades.GestionEncabezadoTabla;
import utilidades.ModeloTabla;

public class viewTrazabilidadGuias extends javax.swing.JFrame implements MouseListener, DocumentListener {

    private static final long serialVersionUID = 1L;
    private JTextField txtBuscar;

    private JTextField txtBuscarGuia;
    private JLabel lbGuia;
    /**
     * Guide number of the last double-clicked row, read from model column 0 and passed to
     * ViewEstadosGuia.
     */
    private String guia_no;

    private JPanel contentPane;
    private JScrollPane scrollPaneTabla;

    private JTable tabla;

    /**
     * Rows currently shown, in model order. A merged search appends to it, so it must already hold
     * a list before buscarGuia runs with add true.
     */
    private ArrayList<INF_ENTREGA_REMESAS> listaTabla;

    ModeloTabla modelo;

    private int filasTabla;
    private int columnasTabla;

    /**
     * Replaced on every table rebuild. The document handlers filter whichever sorter is current,
     * so a reload drops the previous filter until one is set again.
     */
    TableRowSorter<DefaultTableModel> sorter;

    public viewTrazabilidadGuias() {

    }

    /**
     * The size is set before centering because setLocationRelativeTo(null) centers using the
     * current size. The first load passes add false, which replaces listaTabla; add true here
     * would call addAll on a still-null list and throw.
     */
    public viewTrazabilidadGuias(javax.swing.JFrame parent, boolean modal) {
        this.setSize(1000, 500);
        iniciarComponentes();
        setLocationRelativeTo(null);
        construirTabla(Global.RecUser.getCD_SUCURSAL(), "%", false);

    }

    private void iniciarComponentes() {

        contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        setContentPane(contentPane);

        // With a null layout every child needs explicit bounds; the table sits below the 40-pixel
        // search row.
        contentPane.setLayout(null);

        txtBuscar = new JTextField();
        txtBuscar.getDocument().addDocumentListener(this);
        txtBuscar.getDocument().putProperty("name", "txtBuscar");
        txtBuscar.setBounds(20, 10, 200, 30);
        contentPane.add(txtBuscar);

        lbGuia = new JLabel("Traer Guia (Min 4 digitos)", SwingConstants.RIGHT);
        lbGuia.setBounds(225, 10, 150, 30);
        contentPane.add(lbGuia);

        txtBuscarGuia = new JTextField();
        txtBuscarGuia.getDocument().addDocumentListener(this);
        txtBuscarGuia.getDocument().putProperty("name", "txtBuscarGuia");
        txtBuscarGuia.setBounds(380, 10, 100, 30);
        contentPane.add(txtBuscarGuia);

        scrollPaneTabla = new JScrollPane();
        scrollPaneTabla.setBounds(0, 40, 1250, 450);
        contentPane.add(scrollPaneTabla);

        tabla = new JTable();
        tabla.setBackground(Color.WHITE);
        tabla.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
        tabla.addMouseListener(this);
        tabla.setOpaque(false);
        // Auto-resize off keeps the preferred column widths set in construirTabla and lets the
        // scroll pane show a horizontal bar.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        scrollPaneTabla.setViewportView(tabla);

    }

    /**
     * Reloads data and rebuilds the table. The eight titles must stay in step with the eight cells
     * filled per row by obtenerMatrizDatos and with the eight-entry edit array and renderers in
     * the other overload.
     */
    private void construirTabla(String suc, String guia, Boolean add) {

        listaTabla = buscarGuia(suc, guia, add);

        ArrayList<String> titulosList = new ArrayList<>();
        titulosList.add("Guia");
        titulosList.add("Fecha");
        titulosList.add("Id");
        titulosList.add("Nombre");
        titulosList.add("Dirección");
        titulosList.add("F.Pago");
        titulosList.add("Tipo");
        titulosList.add("Total");

        String[] titulos = new String[titulosList.size()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = titulosList.get(i);
        }

        Object[][] data = obtenerMatrizDatos(titulosList);

        construirTabla(titulos, data);

    }

    /**
     * Runs a native query over the last 90 days and maps each row to INF_ENTREGA_REMESAS. The same
     * branch code is bound to origin, destination and location, so a guide matches if any of the
     * three is that branch; with add true all three become "%" and every branch matches. The guide
     * text is wrapped as "%guia%", so the initial "%" becomes "%%%" and matches any number.
     * Results come ordered by date ascending, then by number descending within a date.
     */
    private ArrayList<INF_ENTREGA_REMESAS> buscarGuia(String suc, String guia, Boolean add) {
        ArrayList<INF_ENTREGA_REMESAS> c = new ArrayList<INF_ENTREGA_REMESAS>();
        String sql = ""
                + "SELECT A.NO_REMESA AS GUIA_NO, \r\n"
                + "       A.FECHA, \r\n"
                + "       A.NIT_DESTINATARIO AS ID_DESTINATARIO, \r\n"
                + "       A.NOMBRE_DESTINATARIO, \r\n"
                + "       A.DIRECCION_DESTINATARIO AS DIR_DESTINATARIO,\r\n"
                + "       A.FORMA_PAGO,\r\n"
                + "       A.TIPO_REMESA AS TIPO,\r\n"
                + "       A.BRUTO AS FLETE,\r\n"
                + "       A.SEGURO,\r\n"
                + "       A.DOMICILIO,\r\n"
                + "       A.NETO AS TOTAL,\r\n"
                + "       A.CD_ORIGEN,\r\n"
                + "       A.ORIGEN,\r\n"
                + "       A.CD_DESTINO,\r\n"
                + "       A.DESTINO,\r\n"
                + "       A.CD_SUCURSAL,\r\n"
                + "       A.CD_SUCURSAL_DEST,\r\n"
                + "       A.CANT_MEDIDA AS PESO,\r\n"
                + "       A.CANTIDAD_ARTS,\r\n"
                + "       B.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
                + "       C.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO\r\n"
                + "  FROM CREMESAS A, SUCS B, SUCS C, ESTADOS D \r\n"
                + "  WHERE ((A.CD_SUCURSAL = B.CD_SUCURSAL) AND          (A.CD_SUCURSAL_DEST = C.CD_SUCURSAL) AND          (A.CD_ESTADO = D.CD_ESTADO) AND          (D.PROCESO <> 'ANULADO') AND          ((A.CD_SUCURSAL LIKE ?) OR           (A.CD_SUCURSAL_DEST LIKE ?) OR           (A.CD_UBICACION LIKE ?)) AND          (A.NO_REMESA LIKE ?) AND          (A.FECHA >= DATEADD(-90 DAY TO CURRENT_DATE)))\r\n"
                + "  ORDER BY A.FECHA, A.NO_REMESA DESC\r\n";

        Query query = Global.emt.createNativeQuery(sql, INF_ENTREGA_REMESAS.class);
        String sucursal=suc;
        if(add){ sucursal="%";}
        query.setParameter(1, sucursal);
        query.setParameter(2, sucursal);
        query.setParameter(3, sucursal);
        query.setParameter(4, "%" + guia + "%");
        ArrayList<INF_ENTREGA_REMESAS> encontradas = (ArrayList<INF_ENTREGA_REMESAS>) query.getResultList();
        // Clearing the persistence context detaches the loaded entities, so the next search reads
        // rows again instead of reusing managed instances.
        Global.emt.clear();

        // Merge mode keeps the current rows in their order and appends only results that indexOf
        // does not find. Whether a repeated guide is recognised depends on how INF_ENTREGA_REMESAS
        // defines equals.
        if (add) {
            c.addAll(listaTabla);
            for (INF_ENTREGA_REMESAS rem : encontradas) {
                Integer p = c.indexOf(rem);
                System.out.println("gallo ==>>"+rem.getGUIA_NO());
                if (p < 0) {
                    System.out.println("gallo no ==>>"+rem.getGUIA_NO());
                    c.add(rem);
                }
            }

        } else {
            c = encontradas;

        }
        return c;
    }

    /**
     * Builds one row of display strings per entity, in list order, so model row x matches
     * listaTabla.get(x). Concatenating with "" turns a null field into the text "null" rather than
     * failing.
     */
    private Object[][] obtenerMatrizDatos(ArrayList<String> titulosList) {
        Object[][] informacion = new Object[listaTabla.size()][titulosList.size()];

        for (int x = 0; x < informacion.length; x++) {
            // The grouping-free pattern prints the id with no separators or decimals, so 900123456
            // stays "900123456". The second pattern adds grouping and at most two decimals, so
            // 1234567.891 shows as "1,234,567.89" and 1500 as "1,500" under an English-style
            // locale.
            DecimalFormat df = new DecimalFormat("###############");
            DecimalFormat dfd = new DecimalFormat("###,###,###,###.##");
            informacion[x][0] = listaTabla.get(x).getGUIA_NO() + "";
            informacion[x][1] = listaTabla.get(x).getFECHA() + "";
            informacion[x][2] = df.format(listaTabla.get(x).getID_DESTINATARIO());
            informacion[x][3] = listaTabla.get(x).getNOMBRE_DESTINATARIO() + "";
            informacion[x][4] = listaTabla.get(x).getDIR_DESTINATARIO() + "";
            informacion[x][5] = listaTabla.get(x).getFORMA_PAGO() + "";
            informacion[x][6] = listaTabla.get(x).getTIPO() + "";
            informacion[x][7] = dfd.format(listaTabla.get(x).getTOTAL());

        }
        return informacion;
    }

    private void construirTabla(String[] titulos, Object[][] data) {
        // One false per column keeps every cell read-only; the array length must equal the column
        // count.
        Boolean[] edit = {false, false, false, false, false, false, false, false};
        modelo = new ModeloTabla(data, titulos, edit);
        tabla.setModel(modelo);

        filasTabla = tabla.getRowCount();
        columnasTabla = tabla.getColumnCount();

        tabla.getColumnModel().getColumn(0).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(1).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(2).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getColumnModel().getColumn(3).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(4).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(5).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(6).setCellRenderer(new GestionCeldas("texto"));
        tabla.getColumnModel().getColumn(7).setCellRenderer(new GestionCeldas("numerico"));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(25);
        tabla.setGridColor(new Color(0, 0, 0));
        tabla.getColumnModel().getColumn(0).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(75);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(80);
        JTableHeader jtableHeader = tabla.getTableHeader();
        jtableHeader.setDefaultRenderer(new GestionEncabezadoTabla());
        tabla.setTableHeader(jtableHeader);
        scrollPaneTabla.setViewportView(tabla);

        // setAutoCreateRowSorter installs a sorter that the next line replaces. The kept sorter is
        // bound to this model, so it has to be recreated whenever modelo changes.
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<DefaultTableModel>(modelo);
        tabla.setRowSorter(sorter);

    }

    /**
     * The document's "name" property tells the two fields apart. The filter is the literal text
     * matched against every column. A guide text of 4 or more characters triggers a merged reload. The
     * text is copied into txtBuscar, whose own listener then applies the same filter, and the
     * guide field is then emptied. Emptying it fires removeUpdate with length 0, which is below 4,
     * so it does not loop.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            // Pattern.quote makes characters such as '.' or '(' match literally. An empty text
            // quotes to a pattern that matches every row, so clearing the field shows all loaded
            // rows.
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
        if (p.equals("txtBuscarGuia")) {
            String s = txtBuscarGuia.getText();
           if(s.length()>=4){
            // The reload replaces modelo and sorter, so the filter has to be set after it, on the
            // new sorter.
            construirTabla(Global.RecUser.getCD_SUCURSAL(), s,true);
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
            txtBuscar.setText(s);
            // the document cannot be changed while it notifies its listeners
            SwingUtilities.invokeLater(() -> txtBuscarGuia.setText(""));
           }
        }
    }

    /**
     * Mirrors insertUpdate so deletions refilter too. For example, going from "1234" to "123" in
     * txtBuscar shows every row containing "123".
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
        if (p.equals("txtBuscarGuia")) {
            String s = txtBuscarGuia.getText();
           if(s.length()>=4){
            construirTabla(Global.RecUser.getCD_SUCURSAL(), s,true);
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
            txtBuscar.setText(s);
            SwingUtilities.invokeLater(() -> txtBuscarGuia.setText(""));
        }
        }

    }

    /**
     * Attribute changes get the same handling; plain text fields report typing through
     * insertUpdate and removeUpdate instead.
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        Document w = e.getDocument();
        String p = w.getProperty("name").toString();

        if (p.equals("txtBuscar")) {
            String s = txtBuscar.getText();
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
        }
        if (p.equals("txtBuscarGuia")) {
            String s = txtBuscarGuia.getText();
           if(s.length()>=4){
            construirTabla(Global.RecUser.getCD_SUCURSAL(), s,true);
            sorter.setRowFilter(RowFilter.regexFilter(Pattern.quote(s)));
            txtBuscar.setText(s);
            SwingUtilities.invokeLater(() -> txtBuscarGuia.setText(""));
           }
        }

    }

    /**
     * Only double-clicks act. rowAtPoint gives a view index, which the sorter may have reordered
     * or filtered, so it is converted to a model index before the guide number is read from column
     * 0. That cell holds a String because obtenerMatrizDatos built it by concatenation.
     * ViewEstadosGuia then opens modal with no parent frame.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            int filaSort = tabla.rowAtPoint(e.getPoint());
            int fila = tabla.convertRowIndexToModel(filaSort);
            guia_no = (String) modelo.getValueAt(fila, 0);
            ViewEstadosGuia estadosguia = new ViewEstadosGuia(null, true,guia_no);
            estadosguia.setVisible(true);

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

}

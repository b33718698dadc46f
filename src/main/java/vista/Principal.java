/*
 * Main window and start-up: main picks a database server, opens both persistence units through
 * conectar, reads a disk serial, shows the login dialog and only then builds this frame. The
 * constructor reads Global.RecUser, so it must run after a successful login. opcion wires each
 * menu item to a factory that builds a dialog on click; a factory may return null to open nothing.
 * conectar stores its factories and entity managers in Global, where the screens share them.
 */
package vista;

import controlador.Global;

import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Persistence;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import modelo.INF_ENTREGA_REMESAS;

/**
 * Ventana principal: conecta las bases, pide el Login y abre desde su menu cada pantalla.
 * DB_HOST es el servidor de las bases (sin ella se toma el primero de Global.IP1..IP3 que
 * responda) y DB_PASSWORD la clave de SYSDBA.
 */
public class Principal extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * The menu that opcion adds items to; each barra.add(menu = ...) must come before that menu's
	 * opcion calls, or the items land in the previous menu.
	 */
	private JMenu menu;

	public Principal() {
		super("Transportes " + Global.Version);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(900, 600);
		setLocationRelativeTo(null);
		JLabel lbUsuario = new JLabel(Global.RecUser.getRAZON_SOCIAL() + " - Sucursal " + Global.RecUser.getCD_SUCURSAL()
				+ " - Usuario " + Global.RecUser.getCD_USUARIO(), SwingConstants.CENTER);
		lbUsuario.setFont(new Font(Global.fontdefault, Font.BOLD, 16));
		add(lbUsuario);

		JMenuBar barra = new JMenuBar();
		setJMenuBar(barra);
		barra.add(menu = new JMenu("Caja"));
		opcion("Aperturas", () -> new Aperturas(this, true));
		opcion("Cuadre de Caja", () -> new cuadreCaja(this, true));
		barra.add(menu = new JMenu("Guias"));
		opcion("Entrega de Guias", () -> new viewEntregaRemesas(this, true));
		opcion("Notas Credito", () -> new viewNCGuia(this, true));
		opcion("Reimprimir Guias", () -> new viewPrintRemesas(this, true));
		opcion("Trazabilidad", () -> new viewTrazabilidadGuias(this, true));
		barra.add(menu = new JMenu("Planillas"));
		opcion("Imprimir Guias Planilla", () -> new viewPrintGuiasPlanilla(this, true));
		// Cancelling either prompt yields null, so no screen opens; the second prompt is skipped
		// when the first is cancelled.
		opcion("Cargar Remesas", () -> {
			String tipo = JOptionPane.showInputDialog("Tipo de documento (PLANILLA, URBANO, DOMICILIO)?", "PLANILLA");
			String ruta = tipo == null ? null : JOptionPane.showInputDialog("Numero de ruta?", "");
			return ruta == null ? null
					: new viewCargarRemesa(this, true, tipo, new ArrayList<INF_ENTREGA_REMESAS>(),
							new ArrayList<INF_ENTREGA_REMESAS>(), ruta);
		});
		opcion("Guias Planilla Agencia", () -> {
			String planilla = JOptionPane.showInputDialog("Numero de planilla?");
			return planilla == null ? null
					: new viewGuiasPlanillaAgencia(null, true, planilla, Global.RecUser.getCD_SUCURSAL());
		});
		barra.add(menu = new JMenu("Informes"));
		opcion("Inventario Sucursal", () -> new ViewInventarioSucursal(this, true));
		opcion("Extracto Vehiculo", () -> new viewExtractoVehiculo(this, true));
		opcion("Guias Entregadas", () -> new ViewGuiasEntregadas(this, true));
		opcion("Ventas Excel", () -> new ViewVentasExcel(this, true));
		barra.add(menu = new JMenu("Catalogos"));
		opcion("Tarifario", () -> new viewTarifario(this, true));
		opcion("Municipios", () -> new viewMunicipio(this, true));
		opcion("Naturaleza Carga", () -> new viewNatucarga(this, true));
		opcion("Productos", () -> new viewProductos(this, true));
		opcion("Unidades Medida", () -> new viewUndmedida(this, true));
		opcion("Unidades Empaque", () -> new viewUndempaque(this, true));
		opcion("Terceros", () -> new viewTerceros(this, true));
		opcion("Vehiculos", () -> new viewVehiculos(this, true));
		opcion("Rutas", () -> new viewRutas(this, true));
		opcion("Sucursales", () -> {
			String entRec = JOptionPane.showInputDialog("Recibe o entrega guias (R/E)?", "R");
			return entRec == null ? null : new viewSucs(this, true, entRec);
		});
	}

	interface Pantalla {
		Window abrir();
	}

	/**
	 * The factory runs on every click, so each click builds a new window instead of reusing one.
	 */
	private void opcion(String titulo, Pantalla pantalla) {
		JMenuItem item = new JMenuItem(titulo);
		item.addActionListener(e -> {
			Window d = pantalla.abrir();
			if (d != null)
				d.setVisible(true);
		});
		menu.add(item);
	}

	/**
	 * Crea las fabricas y los EntityManager de INITOPEN y TRANSPORTES sobre el servidor host.
	 */
	public static void conectar(String host) {
		// One property map serves both units: only the URL is replaced before the second factory
		// is built, so both use the same user and password.
		Map<String, String> props = new HashMap<String, String>();
		props.put("javax.persistence.jdbc.user", Global.user);
		props.put("javax.persistence.jdbc.password", Global.password);
		// The "IPDEST" marker in each JDBC URL template is replaced by the host.
		props.put("javax.persistence.jdbc.url", Global.jdbcurl_init.replace("IPDEST", host));
		Global.emfi = Persistence.createEntityManagerFactory(Global.ENTITY_INITOPEN, props);
		Global.emi = Global.emfi.createEntityManager();
		props.put("javax.persistence.jdbc.url", Global.jdbcurl_trs.replace("IPDEST", host));
		Global.emft = Persistence.createEntityManagerFactory(Global.ENTITY_TRANSPORTES, props);
		Global.emt = Global.emft.createEntityManager();
	}

	public static void main(String[] args) {
		String host = System.getenv("DB_HOST");
		// Once host is set, the && short-circuits, so Global.IP is not called again; when DB_HOST
		// is set, no address is probed.
		for (String ip : new String[] { Global.IP1, Global.IP2, Global.IP3 }) {
			if (host == null && Global.IP(ip))
				host = ip;
		}
		if (host == null) {
			JOptionPane.showMessageDialog(null, "No hay servidor de base de datos disponible");
			System.exit(1);
		}
		conectar(host);
		try {
			// Any failure while reading the serial leaves SERIAL_HD null instead of stopping
			// start-up.
			Global.SERIAL_HD = Global.getBufferReader("wmic diskdrive get serialnumber");
		} catch (Exception e) {
			Global.SERIAL_HD = null;
		}
		Login login = new Login(null, true);
		login.setVisible(true);
		// Closing the login or failing it ends the process with status 0, before any main window
		// exists.
		if (!login.getLoginOk())
			System.exit(0);
		new Principal().setVisible(true);
	}
}

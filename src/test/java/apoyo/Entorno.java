/*
 * Test support that connects once through Principal.conectar and starts a Swing Timer that answers
 * any showing JOptionPane or JFileChooser. The Timer records each option pane message in mensajes
 * and takes answers from respuestas in order. Other helpers build guides, read the ticket printer
 * file, find components and simulate clicks. A test must queue its answers before the action that
 * shows the dialogs, since each dialog consumes one entry.
 */
package apoyo;

import controlador.Global;
import controlador.consultasDB;
import controlador.insertsDB;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;

import modelo.WCREMESAS;
import vista.Aperturas;
import vista.Principal;

/**
 * Conecta las pruebas a las bases de crear_bases.sh como lo hace Principal, y contesta los
 * JOptionPane y JFileChooser que las pantallas muestran: guarda el mensaje y responde lo que la
 * prueba ponga en respuestas.
 */
public class Entorno {

	public static final List<String> mensajes = new ArrayList<String>();
	/**
	 * Shared FIFO of answers: each dialog found polls one, and an empty queue yields null.
	 */
	public static final LinkedList<Object> respuestas = new LinkedList<Object>();

	public static synchronized void conectar() {
		// Global.emt doubles as the already-connected flag, so repeated calls connect and start
		// the Timer only once.
		if (Global.emt != null)
			return;
		String clave = System.getenv("DB_PASSWORD");
		Global.password = clave == null ? "masterkey" : clave;
		String host = System.getenv("DB_HOST");
		Principal.conectar(host == null ? "localhost" : host);
		// Every 100 ms, on the event thread, scans the showing dialogs; buscar matches exact
		// classes, so subclasses of JOptionPane or JFileChooser are not answered.
		new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing())
					continue;
				for (JFileChooser fc : buscar((JDialog) w, JFileChooser.class)) {
					// With no queued answer, the file name becomes the text "null".
					fc.setSelectedFile(new java.io.File(String.valueOf(respuestas.poll())));
					fc.approveSelection();
				}
				for (JOptionPane pane : buscar((JDialog) w, JOptionPane.class)) {
					mensajes.add(String.valueOf(pane.getMessage()));
					Object r = respuestas.poll();
					// Input prompts get the answer as their input value and are confirmed with OK;
					// other panes get the answer as their value, or OK when none was queued.
					if (pane.getWantsInput()) {
						pane.setInputValue(r);
						pane.setValue(JOptionPane.OK_OPTION);
					} else {
						pane.setValue(r == null ? JOptionPane.OK_OPTION : r);
					}
				}
			}
		}).start();
	}

	/** Conecta y carga Global.RecUser del usuario de partida como lo hace Login. */
	public static void usuario(String sucursal, Integer oficina) {
		conectar();
		Global.emt.clear();
		new consultasDB().parametros_usuario("ADMIN", sucursal, oficina, "TIQUETE", "01", null);
	}

	/** Abre (o cierra) la caja del usuario con el boton de Aperturas. */
	public static void caja(String boton) {
		clic(boton(new Aperturas(null, true), boton), 5, 5, 1);
	}

	/** Una guia nueva de la sucursal del usuario, grabada por insertsDB como la graba su pantalla. */
	public static String guia(String destino, String formaPago, double neto) {
		WCREMESAS w = new WCREMESAS();
		w.setNO_REMESA("TMP-" + System.nanoTime());
		w.setOPERACION("NUEVA");
		w.setFECHA(new java.util.Date());
		w.setCD_SUCURSAL(Global.RecUser.getCD_SUCURSAL());
		// Destination "05088" maps to branch "02" and BELLO; any other code maps to branch "01"
		// and ENVIGADO.
		w.setCD_SUCURSAL_DEST(destino.equals("05088") ? "02" : "01");
		w.setCD_ORIGEN(Global.RecUser.getCD_MUNICIPIO());
		w.setORIGEN("MEDELLIN");
		w.setCD_DESTINO(destino);
		w.setDESTINO(destino.equals("05088") ? "BELLO" : "ENVIGADO");
		w.setCONTENIDO("CAJA CON ROPA");
		w.setCD_PRODUCTO("002");
		w.setNIT_REMITENTE(71000001.0);
		w.setNOMBRE_REMITENTE("PEDRO PEREZ");
		w.setNIT_DESTINATARIO(43000002.0);
		w.setNOMBRE_DESTINATARIO("MARIA GOMEZ");
		w.setDIRECCION_DESTINATARIO("CARRERA 20 # 20-20");
		w.setTELEFONO_DESTINATARIO("3000000002");
		// NETO is split into BRUTO plus a fixed SEGURO of 1000, e.g. neto 15000 gives bruto 14000.
		w.setBRUTO(neto - 1000);
		w.setSEGURO(1000.0);
		w.setNETO(neto);
		w.setTIPO_SERVICIO("PAQUETEO");
		w.setFORMA_PAGO(formaPago);
		w.setTIPO_REMESA("REMESA");
		w.setCANTIDAD_ARTS(1.0);
		w.setCANT_MEDIDA(8.0);
		w.setCOD_UNDMEDIDA("KG");
		// Cleared so that the last message after the insert belongs to this guide; if no message
		// appears at all, get(-1) throws.
		mensajes.clear();
		new insertsDB().insertar_Wcremesa(w, 0, "CC", "CC", "CC");
		String ultimo = mensajes.get(mensajes.size() - 1);
		// Returns the text after the first line break, e.g. "Guia Procesada\nN" gives "N"; any
		// other last message gives null.
		return ultimo.startsWith("Guia Procesada") ? ultimo.substring(ultimo.indexOf('\n') + 1) : null;
	}

	/** Lo que ha llegado a la impresora de tiquetes, cuando ya tiene el texto dado. */
	public static String tiquetes(String esperado) throws Exception {
		return tiquetes(0, esperado, 1);
	}

	/**
	 * Lo que ha llegado a la impresora de tiquetes desde la posicion dada, esperando a que traiga
	 * el texto las veces dadas y a que el archivo deje de crecer.
	 */
	public static String tiquetes(int desde, String esperado, int veces) throws Exception {
		String archivo = System.getenv("TIQUETES_ARCHIVO");
		java.nio.file.Path ruta = java.nio.file.Paths.get(archivo == null ? "/tmp/tiquetes.prn" : archivo);
		String leido = "", antes = null;
		// Up to 100 reads 200 ms apart, about 20 s in all. The loop stops once split, which yields
		// occurrences plus one pieces, shows at least veces matches and two consecutive reads are
		// equal. esperado is treated as a regular expression.
		for (int i = 0; i < 100 && !(leido.split(esperado, -1).length > veces && leido.equals(antes)); i++) {
			Thread.sleep(200);
			antes = leido;
			leido = new String(java.nio.file.Files.readAllBytes(ruta), java.nio.charset.StandardCharsets.ISO_8859_1);
			leido = leido.substring(Math.min(desde, leido.length()));
		}
		return leido;
	}

	/** Los componentes de la clase dada, en el orden en que estan en la ventana. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> buscar(Container c, Class<T> clase) {
		List<T> r = new ArrayList<T>();
		for (Component h : c.getComponents()) {
			// Exact class match, so subclasses are skipped; every container is searched
			// depth-first, whether or not it matched.
			if (h.getClass() == clase)
				r.add((T) h);
			if (h instanceof Container)
				r.addAll(buscar((Container) h, clase));
		}
		return r;
	}

	/** La primera tabla de la ventana, sea JTable o una subclase suya. */
	public static JTable tabla(Container c) {
		for (Component h : c.getComponents()) {
			// Unlike buscar, instanceof accepts subclasses; the search is depth-first and returns
			// the first hit.
			JTable t = h instanceof JTable ? (JTable) h : h instanceof Container ? tabla((Container) h) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	/** Los valores de una columna de la tabla, en el orden en que se ven. */
	public static List<Object> columna(JTable tabla, int columna) {
		List<Object> r = new ArrayList<Object>();
		for (int i = 0; i < tabla.getRowCount(); i++)
			r.add(tabla.getValueAt(i, columna));
		return r;
	}

	/** El boton de la ventana que lleva ese texto. */
	public static JButton boton(Container c, String texto) {
		for (JButton b : buscar(c, JButton.class))
			if (b.getText().equals(texto))
				return b;
		return null;
	}

	/** Un clic (o doble clic) del usuario sobre un componente. */
	public static void clic(Component c, int x, int y, int clics) {
		// Only a MOUSE_CLICKED event is sent, straight to the component; no MOUSE_PRESSED or
		// MOUSE_RELEASED precedes it.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, clics, false,
				MouseEvent.BUTTON1));
	}

	/** Doble clic sobre la fila de la tabla que se ve en la posicion dada. */
	public static void dobleClic(JTable tabla, int fila) {
		// The y lands inside the row: row 3 with a row height of 25 gives 3 * 25 + 2 = 77.
		clic(tabla, 5, fila * tabla.getRowHeight() + 2, 2);
	}

	/** Doble clic sobre la fila de la tabla cuya primera columna tiene el valor dado. */
	public static void dobleClic(JTable tabla, String valor) {
		// A value that is not found gives index -1, so the click lands above the first row.
		dobleClic(tabla, columna(tabla, 0).indexOf(valor));
	}
}

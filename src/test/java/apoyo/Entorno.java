package apoyo;

import controlador.Global;
import controlador.consultasDB;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;

import vista.Principal;

/**
 * Conecta las pruebas a las bases de crear_bases.sh como lo hace Principal, y contesta los
 * JOptionPane que las pantallas muestran: guarda su mensaje y responde lo que la prueba ponga en
 * respuestas.
 */
public class Entorno {

	public static final List<String> mensajes = new ArrayList<String>();
	public static final LinkedList<Object> respuestas = new LinkedList<Object>();

	public static synchronized void conectar() {
		if (Global.emt != null)
			return;
		String clave = System.getenv("DB_PASSWORD");
		Global.password = clave == null ? "masterkey" : clave;
		String host = System.getenv("DB_HOST");
		Principal.conectar(host == null ? "localhost" : host);
		new Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (!(w instanceof JDialog) || !w.isShowing())
					continue;
				for (JOptionPane pane : buscar((JDialog) w, JOptionPane.class)) {
					mensajes.add(String.valueOf(pane.getMessage()));
					Object r = respuestas.poll();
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
		new consultasDB().parametros_usuario("ADMIN", sucursal, oficina, "TIQUETE", "01", null);
	}

	/** Los componentes de la clase dada, en el orden en que estan en la ventana. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> buscar(Container c, Class<T> clase) {
		List<T> r = new ArrayList<T>();
		for (Component h : c.getComponents()) {
			if (h.getClass() == clase)
				r.add((T) h);
			if (h instanceof Container)
				r.addAll(buscar((Container) h, clase));
		}
		return r;
	}

	/** Un clic (o doble clic) del usuario sobre un componente. */
	public static void clic(Component c, int x, int y, int clics) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, clics, false,
				MouseEvent.BUTTON1));
	}

	/** Doble clic sobre la fila de la tabla que se ve en la posicion dada. */
	public static void dobleClic(JTable tabla, int fila) {
		clic(tabla, 5, fila * tabla.getRowHeight() + 2, 2);
	}
}

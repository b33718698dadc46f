/*
 * Drives the Login dialog the way a user would. Entering a user code and pressing Enter fills the
 * branch and office combos, and the access button checks the password. Before each test RecUser is
 * set to null, so a successful login shows up as a filled RecUser. A rejected login leaves RecUser
 * null.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.Global;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class LoginTest {

	private Login login;
	private JTextField usuario;
	private JPasswordField clave;
	private JButton acceder;

	@Before
	public void abrir() {
		Entorno.conectar();
		Entorno.mensajes.clear();
		Global.RecUser = null;
		login = new Login(null, true);
		usuario = Entorno.buscar(login, JTextField.class).get(0);
		clave = Entorno.buscar(login, JPasswordField.class).get(0);
		acceder = Entorno.buscar(login, JButton.class).get(0);
	}

	private void escribirUsuario(String codigo) {
		usuario.setText(codigo);
		// The Enter event goes straight to each key listener instead of through the event queue,
		// so the combos are filled before the method returns.
		KeyEvent enter = new KeyEvent(usuario, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener l : usuario.getKeyListeners())
			l.keyPressed(enter);
	}

	@Test
	public void laClaveCorrectaEntraYCargaLosParametros() {
		// The third combo already shows the company before any user code is typed.
		assertEquals("01-TRANSPORTES DEMO", Entorno.buscar(login, JComboBox.class).get(2).getSelectedItem());
		escribirUsuario("ADMIN");
		JComboBox<?> sucursal = Entorno.buscar(login, JComboBox.class).get(0);
		JComboBox<?> oficina = Entorno.buscar(login, JComboBox.class).get(1);
		assertEquals(2, sucursal.getItemCount());
		assertEquals("1-CAJA TIQUETES", oficina.getItemAt(0));
		// Index 1 is office 2, which the assertions below expect with CMD "PDF".
		oficina.setSelectedIndex(1);
		clave.setText("1234");
		Entorno.clic(acceder, 5, 5, 1);
		assertTrue(login.getLoginOk());
		assertEquals("01", Global.RecUser.getCD_SUCURSAL());
		assertEquals(Integer.valueOf(2), Global.RecUser.getCD_OFICINA());
		assertEquals("PDF", Global.RecUser.getCMD());
		assertEquals("TRANSPORTES DEMO", Global.RecUser.getRAZON_SOCIAL());
		assertEquals("05001", Global.RecUser.getCD_MUNICIPIO());
	}

	@Test
	public void rechazaClaveErradaUsuarioVacioYClaveVacia() {
		// Four failing attempts, one for each expected message in order: no user code, no
		// password, wrong password, then an unknown user whose branch combo is empty.
		Entorno.clic(acceder, 5, 5, 1);
		escribirUsuario("ADMIN");
		Entorno.clic(acceder, 5, 5, 1);
		clave.setText("mala");
		Entorno.clic(acceder, 5, 5, 1);
		escribirUsuario("NADIE");
		clave.setText("1234");
		assertEquals(0, Entorno.buscar(login, JComboBox.class).get(0).getItemCount());
		Entorno.clic(acceder, 5, 5, 1);
		assertEquals("[Debe tener un Codigo de Usuario, No puede acceder al sistema sin clave, Clave errada, "
				+ "Debe escoger sucursal y oficina]",
				Entorno.mensajes.toString());
		assertFalse(login.getLoginOk());
		// A failed login never fills RecUser.
		assertEquals(null, Global.RecUser);
	}
}

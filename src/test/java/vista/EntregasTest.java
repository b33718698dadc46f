/*
 * Follows waybills through delivery, return credit notes, the state history and the cash balance,
 * inside a cash session opened before each test. The After hook closes the session only if it is
 * still open. Prompts take their answers from Entorno.respuestas in the order they were queued.
 * Entorno.mensajes gathers the shown messages so the tests can assert on them. The first test
 * moves two waybills from creation to the printed balance ticket. The second checks refused
 * deliveries and another branch's waybill.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.Global;
import controlador.consultasDB;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import modelo.INF_CUADRE_CAJA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EntregasTest {

	@Before
	public void cajaAbierta() {
		Entorno.usuario("01", 1);
		Entorno.caja("Abrir");
		Entorno.mensajes.clear();
	}

	@After
	public void cerrarCaja() {
		// The check is needed because entregarSinCajaYOtraSucursal closes the session itself and
		// leaves NO_APERTURA at zero.
		if (Global.RecUser.getNO_APERTURA() > 0)
			Entorno.caja("Cerrar");
	}

	@Test
	public void entregaNotaCreditoEstadosYCuadre() throws Exception {
		String entregar = Entorno.guia("05266", "CONTRA_ENTREGA", 20000);
		String devolver = Entorno.guia("05266", "CONTADO", 15000);

		viewEntregaRemesas entrega = new viewEntregaRemesas(null, true);
		// Opened before the delivery so its table still lists the waybill, which lets the test try
		// to deliver the same waybill a second time.
		viewEntregaRemesas otraVentana = new viewEntregaRemesas(null, true);
		assertTrue(Entorno.columna(Entorno.tabla(entrega), 0).contains(entregar));
		// Three answers are consumed in order by the prompts of the delivery below: yes, yes, then
		// no.
		Entorno.respuestas.add(JOptionPane.YES_OPTION);
		Entorno.respuestas.add(JOptionPane.YES_OPTION);
		Entorno.respuestas.add(JOptionPane.NO_OPTION);
		Entorno.dobleClic(Entorno.tabla(entrega), entregar);
		assertFalse(Entorno.columna(Entorno.tabla(entrega), 0).contains(entregar));
		String tiquete = Entorno.tiquetes("CERTIFICACION ENTREGA GUIA");
		assertTrue(tiquete.contains("GUIA#:" + entregar));
		Entorno.mensajes.clear();
		Entorno.dobleClic(Entorno.tabla(otraVentana), entregar);
		// The assertion reads the second message recorded since the clear, not the first.
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(1).contains("ya fue entregada"));

		viewNCGuia notas = new viewNCGuia(null, true);
		// The note type must be chosen in the first combo before the double click that issues the
		// note.
		Entorno.buscar(notas, JComboBox.class).get(0).setSelectedItem("92-NOTA CREDITO: DEVOLUCION");
		Entorno.mensajes.clear();
		Entorno.dobleClic(Entorno.tabla(notas), devolver);
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(1).startsWith(" Nota Credito generada correctamente NC-PR-"));
		// Fresh dialogs are opened so the lists are read again; a credited waybill must leave both
		// the credit-note list and the delivery list.
		assertFalse(Entorno.columna(Entorno.tabla(new viewNCGuia(null, true)), 0).contains(devolver));
		assertFalse(Entorno.columna(Entorno.tabla(new viewEntregaRemesas(null, true)), 0).contains(devolver));

		viewTrazabilidadGuias traza = new viewTrazabilidadGuias(null, true);
		assertTrue(Entorno.columna(Entorno.tabla(traza), 0).contains(entregar));
		// The history of the delivered waybill has exactly two rows, with the state in column 1,
		// the branch in column 2 and the user in column 3.
		JTable estados = Entorno.tabla(new ViewEstadosGuia(null, true, entregar));
		assertEquals(2, estados.getRowCount());
		assertEquals("REGISTRADA", estados.getValueAt(0, 1));
		assertEquals("ENTREGADA", estados.getValueAt(1, 1));
		assertEquals("01-PRINCIPAL", estados.getValueAt(1, 2));
		assertEquals("ADMIN", estados.getValueAt(1, 3));
		assertEquals("NOTA CREDITO: DEVOLUCION",
				Entorno.tabla(new ViewEstadosGuia(null, true, devolver)).getValueAt(1, 1));

		consultasDB cuadre = new consultasDB();
		String apertura = Global.RecUser.getNO_APERTURA().toString();
		// Arguments are user, session number, branch "01", an empty string and "%" for every
		// payment form; the call further down repeats it with "CONTADO".
		cuadre.consulta_CuadreCajaTotal("ADMIN", apertura, "01", "", "%");
		double ingresos = 0, egresos = 0;
		for (INF_CUADRE_CAJA c : cuadre.getInfCuadreCaja()) {
			ingresos += c.getINGRESOS();
			egresos += c.getEGRESOS();
		}
		assertEquals(4, cuadre.getInfCuadreCaja().size());
		// Ingresos 35000 is the sum of both waybills, 20000 on delivery plus 15000 cash. Egresos
		// 15000 is the credit note that returns the cash waybill.
		assertEquals(35000.0, ingresos, 0.001);
		assertEquals(15000.0, egresos, 0.001);
		cuadre.consulta_CuadreCajaTotal("ADMIN", apertura, "01", "", "CONTADO");
		// Under CONTADO the first row is the waybill (TIPO, REF) and the second is its credit note
		// (TIPO, DETALLE), both naming devolver.
		assertEquals("GUIAS " + devolver + ", NOTAS CREDITO " + devolver, cuadre.getInfCuadreCaja().get(0).getTIPO() + " "
				+ cuadre.getInfCuadreCaja().get(0).getREF() + ", " + cuadre.getInfCuadreCaja().get(1).getTIPO() + " "
				+ cuadre.getInfCuadreCaja().get(1).getDETALLE());

		cuadreCaja cierre = new cuadreCaja(null, true);
		// The first check box is ticked before the first button prints, and the ticket is found by
		// its "Total Egresos" text.
		Entorno.buscar(cierre, JCheckBox.class).get(0).doClick();
		Entorno.buscar(cierre, JButton.class).get(0).doClick();
		String ticket = Entorno.tiquetes("Total Egresos");
		assertTrue(ticket.contains("CUADRE DE CAJA") && ticket.contains(devolver));
		// The exact spacing, thousands separator, two decimals and trailing newline of the printed
		// line are all asserted.
		assertTrue(ticket, ticket.contains("Total Ingresos      35,000.00\n"));
	}

	@Test
	public void entregarSinCajaYOtraSucursal() throws Exception {
		String guia = Entorno.guia("05266", "CREDITO", 10000);
		// CLOSED_OPTION dismisses the confirmation, so the waybill must still be listed
		// afterwards.
		Entorno.respuestas.add(JOptionPane.CLOSED_OPTION);
		Entorno.dobleClic(Entorno.tabla(new viewEntregaRemesas(null, true)), guia);
		assertTrue(Entorno.columna(Entorno.tabla(new viewEntregaRemesas(null, true)), 0).contains(guia));
		Entorno.caja("Cerrar");
		Entorno.mensajes.clear();
		Entorno.dobleClic(Entorno.tabla(new viewEntregaRemesas(null, true)), guia);
		// With the session closed, the delivery is refused with a "no tiene apertura" message.
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(1).contains("no tiene apertura"));

		// Branch "02" opens its own session to create a waybill, closes it, and the test then
		// comes back as branch "01", office 2.
		Entorno.usuario("02", 1);
		Entorno.caja("Abrir");
		String deNorte = Entorno.guia("05088", "CREDITO", 8000);
		Entorno.caja("Cerrar");
		Entorno.usuario("01", 2);
		viewTrazabilidadGuias traza = new viewTrazabilidadGuias(null, true);
		// The other branch's waybill is hidden by default. Typing its number without the
		// five-character prefix into the second field brings it back.
		assertFalse(Entorno.columna(Entorno.tabla(traza), 0).contains(deNorte));
		Entorno.buscar(traza, JTextField.class).get(1).setText(deNorte.substring(5));
		assertTrue(Entorno.columna(Entorno.tabla(traza), 0).contains(deNorte));
		// Appending "(" to the full number in the first field must leave no rows.
		Entorno.buscar(traza, JTextField.class).get(0).setText(deNorte + "(");
		assertEquals(0, Entorno.tabla(traza).getRowCount());

		Entorno.mensajes.clear();
		Entorno.buscar(new cuadreCaja(null, true), JButton.class).get(0).doClick();
		// As office 2, whose CMD the login test shows is "PDF", printing the balance reports
		// exactly this message.
		assertEquals("[La impresora configurada para imprimir no existe PDF]", Entorno.mensajes.toString());
	}
}

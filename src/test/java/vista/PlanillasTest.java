/*
 * Covers trip manifests: printing the waybills on a manifest, choosing waybills to load, unloading
 * at the destination branch, the travel sheet and the balance print per waybill. Setup opens a
 * session and creates three waybills. It inserts a manifest from branch "01" to "02" that holds
 * only bello and contraEntrega, each with fixed retained amounts. The After hook switches back to
 * branch "01", office 1, because one test ends as branch "02". Ticket output is read through
 * Entorno.tiquetes, using offsets so that only newer output is checked.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.Global;
import controlador.consultasDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.persistence.Tuple;
import javax.swing.JTable;
import javax.swing.JTextField;

import modelo.INF_ENTREGA_REMESAS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import prints.PrintCuadreCajaGuias;

public class PlanillasTest {

	private String bello, contraEntrega, envigado, planilla;

	@Before
	public void planillaConGuias() throws Exception {
		Entorno.usuario("01", 1);
		Entorno.caja("Abrir");
		bello = Entorno.guia("05088", "CONTADO", 12000);
		contraEntrega = Entorno.guia("05088", "CONTRA_ENTREGA", 20000);
		envigado = Entorno.guia("05266", "CREDITO", 10000);
		planilla = "PL-" + System.nanoTime() % 100000;
		Global.emt.getTransaction().begin();
		Global.emt.createNativeQuery("INSERT INTO MANIFIESTO (NO_MANIFIESTO, FECHA, CD_ORIGEN, CD_DESTINO, PLACA, "
				+ "NIT_CONDUCTOR, CD_USUARIO, NO_APERTURA, CD_SUCURSAL, CD_SUCURSAL_DEST, TIPO_DOC) "
				+ "VALUES (?, CURRENT_DATE, '05001', '05088', 'ABC123', 71000001, 'ADMIN', ?, '01', '02', 'PLANILLA')")
				.setParameter(1, planilla).setParameter(2, Global.RecUser.getNO_APERTURA()).executeUpdate();
		// Each detail retains 1500, split as 1000 for the company and 500 for the owner, so the
		// two rows give the 3,000.00 total retained asserted at the end.
		for (String guia : new String[] { bello, contraEntrega })
			Global.emt.createNativeQuery("INSERT INTO DETMANIFIESTO (NO_MANIFIESTO, NO_REMESA, VR_RETENIDO, VR_EMPRESA, "
					+ "VR_PROPIETARIO, VR_ENTREGADO) VALUES (?, ?, 1500, 1000, 500, 0)").setParameter(1, planilla)
					.setParameter(2, guia).executeUpdate();
		Global.emt.getTransaction().commit();
		Entorno.mensajes.clear();
		// Reads the ticket text that contains envigado right after setup.
		Entorno.tiquetes(envigado);
	}

	@After
	public void cerrarCaja() {
		Entorno.usuario("01", 1);
		if (Global.RecUser.getNO_APERTURA() > 0)
			Entorno.caja("Cerrar");
	}

	/**
	 * Builds an entry with only GUIA_NO set, used both as input to the dialogs and as the expected
	 * value when comparing against getListGuias().
	 */
	private static INF_ENTREGA_REMESAS guia(String numero) {
		INF_ENTREGA_REMESAS g = new INF_ENTREGA_REMESAS();
		g.setGUIA_NO(numero);
		return g;
	}

	private static void assertLinea(String tiquete, String etiqueta, String valor) {
		// Label and value are quoted so dots and commas match literally. One or more spaces must
		// sit between them and a newline must follow the value.
		assertTrue(tiquete, Pattern.compile(Pattern.quote(etiqueta) + " +" + Pattern.quote(valor) + "\n").matcher(tiquete)
				.find());
	}

	@Test
	public void imprimeCargaYDescargaLaPlanilla() throws Exception {
		viewPrintGuiasPlanilla planillas = new viewPrintGuiasPlanilla(null, true);
		JTable tabla = Entorno.tabla(planillas);
		Entorno.dobleClic(tabla, planilla);
		String tiquetes = Entorno.tiquetes(contraEntrega);
		assertTrue(tiquetes.contains(bello) && tiquetes.contains(contraEntrega));

		// bello is passed as already chosen, so it must not appear among the candidates, and
		// envigado is not listed either.
		viewCargarRemesa cargar = new viewCargarRemesa(null, true, "PLANILLA", new ArrayList<INF_ENTREGA_REMESAS>(
				Arrays.asList(guia(bello))), new ArrayList<INF_ENTREGA_REMESAS>(), "R01");
		tabla = Entorno.tabla(cargar);
		assertTrue(Entorno.columna(tabla, 1).contains(contraEntrega));
		assertFalse(Entorno.columna(tabla, 1).contains(bello));
		assertFalse(Entorno.columna(tabla, 1).contains(envigado));
		Entorno.buscar(cargar, JTextField.class).get(0).setText(contraEntrega);
		// After filtering to contraEntrega, "Select/All" and a double click return exactly that
		// one waybill.
		Entorno.clic(Entorno.boton(cargar, "Select/All"), 5, 5, 1);
		Entorno.dobleClic(tabla, 0);
		assertEquals(Arrays.asList(guia(contraEntrega)), cargar.getListGuias());
		// With null lists and an empty route, all three waybills are candidates.
		tabla = Entorno.tabla(new viewCargarRemesa(null, true, "PLANILLA", null, null, ""));
		assertTrue(Entorno.columna(tabla, 1).containsAll(Arrays.asList(bello, contraEntrega, envigado)));

		Entorno.usuario("02", 1);
		viewGuiasPlanillaAgencia descargar = new viewGuiasPlanillaAgencia(null, true, planilla, "02");
		tabla = Entorno.tabla(descargar);
		assertEquals(Arrays.asList(bello, contraEntrega), Entorno.columna(tabla, 1));
		// The column 6 check box marks only bello for reprinting.
		tabla.setValueAt(true, 0, 6);
		// "dos" is not a number, so that print gives no copies; "2" then prints two copies of
		// bello only.
		Entorno.respuestas.add("dos");
		Entorno.clic(Entorno.boton(descargar, "Imprimir"), 5, 5, 1);
		Entorno.respuestas.add("2");
		Entorno.clic(Entorno.boton(descargar, "Imprimir"), 5, 5, 1);
		// Starting at tiquetes.length() skips the manifest print read earlier; splitting into 3
		// parts means exactly two copies.
		String copias = Entorno.tiquetes(tiquetes.length(), "COPIA DE REMESA", 2);
		assertEquals(3, copias.split("COPIA DE REMESA", -1).length);
		assertFalse(copias.contains(contraEntrega));
		// The column 0 check box on row 1 picks contraEntrega, and the double click returns just
		// that waybill.
		tabla.setValueAt(true, 1, 0);
		Entorno.dobleClic(tabla, 0);
		assertEquals(Arrays.asList(guia(contraEntrega)), descargar.getListGuias());
	}

	@Test
	public void hojaDeViajeYCuadreDeGuias() throws Exception {
		// The current output length is recorded so the travel sheet is looked for only in text
		// printed after this point.
		int antes = Entorno.tiquetes("").length();
		new consultasDB().Print_Planilla_Viaje(planilla, 1);
		new consultasDB().Print_Planilla_Viaje("NO-EXISTE", 1);
		// The unknown manifest adds exactly one message, and the real one adds none.
		assertEquals("[No existe la planilla NO-EXISTE]", Entorno.mensajes.toString());
		String hoja = Entorno.tiquetes(antes, planilla, 1);
		assertTrue(hoja, hoja.contains("#:" + planilla) && hoja.contains(bello) && hoja.contains("PEDRO PEREZ"));

		Global.emt.getTransaction().begin();
		Global.emt.createNativeQuery("SELECT * FROM FACTURA_ELECTRONICA_GUIA_24(CURRENT_DATE, CURRENT_DATE, ?, '%', "
				+ "'(A.CD_USUARIO LIKE ''%'')', '(A.NO_APERTURA >= 0)', NULL, NULL, '91', -1)").setParameter(1, envigado)
				.getResultList();
		Global.emt.getTransaction().commit();
		// Columns are aliased to the names the balance print receives, for every waybill of this
		// user and session, ordered by number.
		@SuppressWarnings("unchecked")
		ArrayList<Tuple> guias = (ArrayList<Tuple>) Global.emt.createNativeQuery("SELECT NO_REMESA AS NO_GUIA, "
				+ "CAST('R' AS VARCHAR(1)) AS TIPO, FORMA_PAGO, TIPO_REMESA, DESTINO, NETO AS TOTAL, DOMICILIO, BRUTO AS FLETE, SEGURO, "
				+ "REEXPEDICION FROM CREMESAS WHERE CD_USUARIO = ? AND NO_APERTURA = ? ORDER BY NO_REMESA", Tuple.class)
				.setParameter(1, "ADMIN").setParameter(2, Global.RecUser.getNO_APERTURA()).getResultList();
		antes = Entorno.tiquetes("").length();
		new PrintCuadreCajaGuias(guias, 2, "ADMIN", "01", Global.RecUser.getNO_APERTURA().doubleValue());
		// The copies are split on their separator; 3 parts means 2 copies, and they must match
		// once the Hora lines are removed.
		String[] copia = Entorno.tiquetes(antes, "\u001dV0", 2).split("\u001dV0", -1);
		assertEquals(3, copia.length);
		assertEquals(copia[0].replaceAll("Hora: .*", ""), copia[1].replaceAll("Hora: .*", ""));
		// 3,000.00 is the two retentions of 1500, and 12,000.00 is bello's amount. First and last
		// waybills are bello and envigado without their five-character prefix.
		assertLinea(copia[0], "Total Retenidos.", "3,000.00");
		assertLinea(copia[0], "Total Consignar.", "12,000.00");
		assertLinea(copia[0], "Total Notas", "10,000");
		assertLinea(copia[0], "Guia Inicial", bello.substring(5));
		assertLinea(copia[0], "Guia Final", envigado.substring(5));
	}
}

/*
 * Exercises the lookup dialogs and the catalog reads of consultasDB against fixed fixture data,
 * after a single Entorno.usuario("01", 1) call for the whole class. Each selector check opens a
 * dialog and types a filter into its first text field. It then double-clicks the only surviving
 * row and reads back the value the dialog hands over. The tariff test changes four combo boxes in
 * turn and counts rows after each change. Every expected count is tied to the fixture contents, so
 * changing that data means updating these numbers.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.consultasDB;

import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class CatalogosTest {

	@BeforeClass
	public static void conectar() {
		// Runs once before all tests in the class, so they share this user setup; no test here
		// opens a cash session.
		Entorno.usuario("01", 1);
	}

	/** Abre el selector, filtra con el texto y devuelve el selector tras el doble clic a la primera fila. */
	private <T extends JDialog> T elegir(T selector, String texto, int filas) {
		// The table is read before filtering to prove the filter really removes rows: with filas 1
		// the unfiltered table must already hold at least 2.
		JTable tabla = Entorno.tabla(selector);
		assertTrue(selector.getClass().getSimpleName(), tabla.getRowCount() > filas);
		// The filter goes into the first JTextField found, so the field order in the dialog
		// matters.
		Entorno.buscar(selector, JTextField.class).get(0).setText(texto);
		// Fetched again rather than reused, so the count reflects whatever table the dialog shows
		// after the text change.
		tabla = Entorno.tabla(selector);
		assertEquals(selector.getClass().getSimpleName(), filas, tabla.getRowCount());
		// With filas 0 nothing is clicked and the selector comes back with no choice made, which
		// the NO EXISTE case expects as a null code.
		if (filas > 0)
			Entorno.dobleClic(tabla, 0);
		return selector;
	}

	@Test
	public void cadaSelectorListaFiltraYDevuelveLaFila() {
		assertEquals("05088", elegir(new viewMunicipio(null, true), "BELLO", 1).getCodigo());
		assertEquals("3", elegir(new viewNatucarga(null, true), "FRAGIL", 1).getCodigo());
		assertEquals("002", elegir(new viewProductos(null, true), "ROPA", 1).getCodigo());
		assertEquals("UN", elegir(new viewUndmedida(null, true), "UNIDADES", 1).getCodigo());
		assertEquals("SOBRE", elegir(new viewUndempaque(null, true), "SOBRE", 1).getCodigo());
		assertEquals("43000002", elegir(new viewTerceros(null, true), "MARIA", 1).getCodigo());
		// Vehicles and routes return their key through getNo_interno and getRuta instead of
		// getCodigo.
		assertEquals("102", elegir(new viewVehiculos(null, true), "DEF", 1).getNo_interno());
		assertEquals("R02", elegir(new viewRutas(null, true), "RIONEGRO", 1).getRuta());
		// The third viewSucs argument changes the listing: "T" gives 2 rows and "E" gives 1 in the
		// last test.
		assertEquals("02", elegir(new viewSucs(null, true, "R"), "NORTE", 1).getCodigo());
		assertEquals(null, elegir(new viewMunicipio(null, true), "NO EXISTE", 0).getCodigo());
	}

	@Test
	public void elTarifarioFiltraConCadaCombo() {
		viewTarifario tarifario = new viewTarifario(null, true);
		JTable tabla = Entorno.tabla(tarifario);
		assertEquals(4, tabla.getRowCount());
		// The supplier searches the dialog again on every call instead of caching the array, so
		// each selection goes to the combo currently in the dialog, indexed in Entorno.buscar
		// order.
		Supplier<JComboBox<?>[]> combos = () -> Entorno.buscar(tarifario, JComboBox.class).toArray(new JComboBox<?>[0]);
		combos.get()[0].setSelectedItem("T02");
		// tabla is still the instance taken at the start, so these counts show that its rows
		// change in place as the combos change.
		assertEquals(1, tabla.getRowCount());
		combos.get()[1].setSelectedItem("02");
		assertEquals(1, tabla.getRowCount());
		assertEquals("T03", tabla.getValueAt(0, 0));
		// The third combo is set twice, and the expected 3 rows follow the last value, 05001.
		combos.get()[2].setSelectedItem("05088");
		combos.get()[2].setSelectedItem("05001");
		assertEquals(3, tabla.getRowCount());
		combos.get()[3].setSelectedItem("MENSAJERIA");
		assertEquals(1, tabla.getRowCount());
	}

	@Test
	public void lecturasDeConsultasDB() {
		consultasDB db = new consultasDB();
		db.consulta_tarifas();
		db.consulta_detTarifas();
		db.consulta_clases();
		db.consulta_undMedida();
		db.consulta_undEmpaque();
		db.consulta_Fpago();
		db.consulta_nCarga();
		db.consulta_TiposID();
		db.consulta_Productos();
		db.consulta_allMunicipio();
		// Packing every size into one string makes a failure report all thirteen counts at once;
		// the order matches the getters and calls listed below.
		assertEquals("[3, 4, 2, 2, 3, 5, 3, 2, 3, 5, 1, 2, 2]", java.util.Arrays.toString(new int[] {
				db.getTarifas().size(), db.getDetTarifas().size(), db.getClases().size(), db.getnMedida().size(),
				db.getnEmpaque().size(), db.getfPago().size(), db.getnCarga().size(), db.getTiposId().size(),
				db.getnProductos().size(), db.getAllmunicipo().size(), db.consulta_empresas().size(),
				db.consulta_sucursales().size(), db.sucursales_user("ADMIN").size() }));
		// distinct() gives the same count as the list size, 4, so no two detail entries are equal.
		assertEquals(4, db.getDetTarifas().stream().distinct().count());
		db.consulta_Terceros();
		assertEquals(3, db.getnTercero().size());
		// consulta_Tercero replaces the getnTercero list: a known NIT leaves one entry, and the
		// unknown 1L leaves it empty instead of keeping the earlier result.
		db.consulta_Tercero(800000003L);
		assertEquals("COMERCIAL ANDINA", db.getnTercero().get(0).getRAZON_SOCIAL());
		db.consulta_Tercero(1L);
		assertEquals(0, db.getnTercero().size());
		db.consulta_Municipio("05266");
		assertEquals("ENVIGADO", db.getMunicipio().getNOMBRE_MUNICIPIO());
		assertEquals(2, db.consulta_Oficinas("01").size());
		// "%" matches every office, 3 in total, against 2 for branch "01".
		assertEquals(3, db.consulta_Oficinas("%").size());
		assertEquals(2, Entorno.tabla(new viewSucs(null, true, "T")).getRowCount());
		assertEquals(1, Entorno.tabla(new viewSucs(null, true, "E")).getRowCount());
	}
}

/*
 * Covers the cash-session rules and waybill issue: tickets, tariff lookup, reprints, PDF output
 * for office 2 and corrections through insertsDB. Each test starts as user "01", office 1. The
 * After hook closes any session left open, so tests that close their own session reset
 * NO_APERTURA. neto reads the stored NETO directly, to check what reached the database rather than
 * what a dialog shows.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.Global;
import controlador.consultasDB;
import controlador.insertsDB;

import java.io.File;
import java.nio.file.Files;

import javax.persistence.Tuple;
import javax.swing.JTable;

import modelo.WCREMESAS;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuiasTest {

	@Before
	public void cajaAbierta() {
		Entorno.usuario("01", 1);
		Entorno.mensajes.clear();
	}

	@After
	public void cerrarCaja() {
		if (Global.RecUser.getNO_APERTURA() > 0)
			Entorno.caja("Cerrar");
	}

	/**
	 * Runs on the shared Global.emt; getSingleResult throws if no row or more than one row
	 * matches.
	 */
	private Object neto(String guia) {
		return Global.emt.createNativeQuery("SELECT NETO FROM CREMESAS WHERE NO_REMESA = ?").setParameter(1, guia)
				.getSingleResult();
	}

	@Test
	public void abreGrabaConTiqueteTarifaYReimprime() throws Exception {
		Entorno.caja("Abrir");
		int apertura = Global.RecUser.getNO_APERTURA();
		assertTrue(apertura > 0);
		String guia = Entorno.guia("05088", "CONTADO", 12000);
		// The five-character "R-01-" prefix is what other tests strip with substring(5) to get the
		// bare number.
		assertTrue(guia, guia.startsWith("R-01-"));
		assertTrue(Entorno.tiquetes(guia).contains(guia));
		assertEquals(12000.0, neto(guia));

		Tuple tarifa = new consultasDB().buscar_tarifax("PAQUETEO", "01", "05088", "8");
		// The tariff for these arguments gives FLETE 11500, which differs from the 12000 net the
		// waybill was created with.
		assertEquals(11500.0, tarifa.get("FLETE"));

		viewPrintRemesas reimprimir = new viewPrintRemesas(null, true);
		JTable tabla = Entorno.tabla(reimprimir);
		assertEquals(guia, tabla.getValueAt(0, 0));
		Entorno.dobleClic(tabla, 0);
		String copia = Entorno.tiquetes("COPIA DE REMESA");
		// The first and last positions differ only if the waybill number appears at least twice in
		// the copy.
		assertTrue(copia.contains("COPIA DE REMESA") && copia.indexOf(guia) != copia.lastIndexOf(guia));

		Entorno.caja("Cerrar");
		assertEquals(Integer.valueOf(0), Global.RecUser.getNO_APERTURA());
	}

	@Test
	public void conCmdPdfEscribeLaGuiaEnPdf() throws Exception {
		Entorno.usuario("01", 2);
		// user.home points to a fresh temp folder so the PDF lands in its own Documents directory;
		// the path is joined with backslashes.
		File casa = Files.createTempDirectory("casa").toFile();
		System.setProperty("user.home", casa.getPath());
		Entorno.caja("Abrir");
		String guia = Entorno.guia("05266", "CREDITO", 15000);
		File pdf = new File(casa.getPath() + "\\Documents\\GUIA_" + guia + ".pdf");
		try (PDDocument doc = PDDocument.load(pdf)) {
			String texto = new PDFTextStripper().getText(doc);
			assertTrue(texto, texto.contains(guia) && texto.contains("MARIA GOMEZ"));
		}
		// The file is deleted so the next load proves the reprint wrote it again.
		assertTrue(pdf.delete());
		JTable tabla = Entorno.tabla(new viewPrintRemesas(null, true));
		Entorno.dobleClic(tabla, guia);
		try (PDDocument doc = PDDocument.load(pdf)) {
			assertTrue(new PDFTextStripper().getText(doc).contains("COPIA DE REMESA"));
		}
	}

	@Test
	public void reglasDeCajaYGuias() {
		String guias = "SELECT COUNT(*) FROM CREMESAS";
		Object antes = Global.emt.createNativeQuery(guias).getSingleResult();
		// Without an open session no waybill is created: the helper returns null and the CREMESAS
		// count stays the same.
		assertNull(Entorno.guia("05088", "CONTADO", 9000));
		assertEquals(antes, Global.emt.createNativeQuery(guias).getSingleResult());
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(0).contains("no tiene apertura"));

		Entorno.caja("Abrir");
		Entorno.mensajes.clear();
		// Opening a second time in the same session is refused with a "ya tiene abierta" message.
		Entorno.caja("Abrir");
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(0).contains("ya tiene abierta"));
		int apertura = Global.RecUser.getNO_APERTURA();

		String guia = Entorno.guia("05088", "CONTADO", 9000);
		WCREMESAS correccion = new WCREMESAS();
		correccion.setNO_REMESA(guia);
		correccion.setOPERACION("CORREGIR");
		correccion.setCD_DESTINO("05088");
		correccion.setNETO(9500.0);
		// The CORREGIR row changes NETO from 9000 to 9500, as neto confirms below.
		assertTrue(new insertsDB().insertar_Wcremesa(correccion, Global.mnuCorregirGuia, "CC", "CC", "CC"));
		assertEquals(9500.0, neto(guia));
		// With the entity manager closed the same insert returns false. The finally block creates
		// a new manager from emft so later code keeps a working Global.emt.
		Global.emt.close();
		try {
			assertFalse(new insertsDB().insertar_Wcremesa(correccion, Global.mnuCorregirGuia, "CC", "CC", "CC"));
		} finally {
			Global.emt = Global.emft.createEntityManager();
		}

		// With the argument "500" no tariff matches: FLETE is 0.0 and ESTADO holds the "No hay
		// tarifa" text.
		Tuple sinTarifa = new consultasDB().buscar_tarifax("PAQUETEO", "01", "05088", "500");
		assertEquals(0.0, sinTarifa.get("FLETE"));
		assertTrue(sinTarifa.get("ESTADO").toString().startsWith("No hay tarifa"));

		Entorno.caja("Cerrar");
		Entorno.mensajes.clear();
		// Putting the old number back and closing again gives a "no esta abierta" message.
		// Resetting to 0 keeps the After hook from closing once more.
		Global.RecUser.setNO_APERTURA(apertura);
		Entorno.caja("Cerrar");
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(0).contains("no esta abierta"));
		Global.RecUser.setNO_APERTURA(0);
	}
}

/*
 * Checks the generated reports: the branch inventory and delivered-waybill PDFs, the vehicle
 * statement PDF and the Excel sales export. Before each test, user.home points to a temp folder
 * and a session is opened. Three waybills to 05266 are created, and two of them are delivered
 * through the ENTREGA_REMESAS database function, so enBodega is the only undelivered one. The
 * reports are written under documentos, and pdf reads their text back for assertions. The After
 * hook always closes the session.
 */
package vista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apoyo.Entorno;
import controlador.Global;

import com.toedter.calendar.JDateChooser;

import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InformesTest {

	/**
	 * The path ends with a backslash so report names can be appended directly.
	 */
	private File documentos;
	private String enBodega, entregada, contado;

	@Before
	public void guias() throws Exception {
		Entorno.usuario("01", 1);
		File casa = Files.createTempDirectory("casa").toFile();
		System.setProperty("user.home", casa.getPath());
		documentos = new File(casa.getPath() + "\\Documents\\");
		Entorno.caja("Abrir");
		enBodega = Entorno.guia("05266", "CONTADO", 10000);
		entregada = Entorno.guia("05266", "CREDITO", 7000);
		contado = Entorno.guia("05266", "CONTADO", 3000);
		// Both deliveries run in one transaction. clear() then detaches cached entities so later
		// reads see the delivered state.
		Global.emt.getTransaction().begin();
		for (String guia : new String[] { entregada, contado })
			Global.emt.createNativeQuery("SELECT * FROM ENTREGA_REMESAS(?, 'REMESA', 'ADMIN', ?, '01', 1)")
					.setParameter(1, guia).setParameter(2, Global.RecUser.getNO_APERTURA()).getResultList();
		Global.emt.getTransaction().commit();
		Global.emt.clear();
		Entorno.mensajes.clear();
	}

	@After
	public void cerrarCaja() {
		Entorno.caja("Cerrar");
	}

	private String pdf(String nombre) throws Exception {
		try (PDDocument doc = PDDocument.load(new File(documentos.getPath() + nombre))) {
			return new PDFTextStripper().getText(doc);
		}
	}

	/**
	 * Pressing "Ok" is what generates the report; Cancel is shown writing nothing.
	 */
	private static void aceptar(Container dialogo) {
		Entorno.boton(dialogo, "Ok").doClick();
	}

	@Test
	public void inventarioYEntregadasEnPdf() throws Exception {
		ViewInventarioSucursal inventario = new ViewInventarioSucursal(null, true);
		Entorno.boton(inventario, "Cancelar").doClick();
		// Cancelling must leave no inventory PDF behind.
		assertFalse(new File(documentos.getPath() + "LISTADO_INVENTARIO_01.pdf").exists());
		aceptar(new ViewInventarioSucursal(null, true));
		String texto = pdf("LISTADO_INVENTARIO_01.pdf");
		assertTrue(texto, texto.contains(enBodega));
		assertFalse(texto.contains(entregada));
		// A new waybill is backdated 3 days and the date chooser is set to one day ago (86400000
		// ms). The test expects that listing to hold antigua and leave out enBodega, which was
		// created today.
		String antigua = Entorno.guia("05266", "CONTADO", 5000);
		Global.emt.getTransaction().begin();
		Global.emt.createNativeQuery("UPDATE CREMESAS SET FECHA = CURRENT_DATE - 3 WHERE NO_REMESA = ?")
				.setParameter(1, antigua).executeUpdate();
		Global.emt.getTransaction().commit();
		inventario = new ViewInventarioSucursal(null, true);
		Entorno.buscar(inventario, JDateChooser.class).get(0).setDate(new java.util.Date(System.currentTimeMillis() - 86400000L));
		aceptar(inventario);
		texto = pdf("LISTADO_INVENTARIO_01.pdf");
		assertTrue(texto.contains(antigua) && !texto.contains(enBodega));

		// With the default filter both delivered waybills appear and the undelivered one does not;
		// choosing CONTADO in the first combo leaves only contado.
		aceptar(new ViewGuiasEntregadas(null, true));
		texto = pdf("GUIAS_ENTREGADAS_01.pdf");
		assertTrue(texto.contains(entregada) && texto.contains(contado) && !texto.contains(enBodega));
		ViewGuiasEntregadas entregadas = new ViewGuiasEntregadas(null, true);
		Entorno.buscar(entregadas, JComboBox.class).get(0).setSelectedItem("CONTADO");
		aceptar(entregadas);
		texto = pdf("GUIAS_ENTREGADAS_01.pdf");
		assertTrue(texto.contains(contado) && !texto.contains(entregada));
	}

	@Test
	public void extractoDelVehiculoYVentasEnExcel() throws Exception {
		// The nanoTime remainder gives a suffix of up to five digits, so repeated runs are
		// unlikely to reuse a manifest number.
		String planilla = "PX-" + System.nanoTime() % 100000;
		Global.emt.getTransaction().begin();
		// A manifest for plate DEF456 and a detail row with enBodega feed the trip part of the
		// statement. A CE document dated yesterday with a COMBUSTIBLE line of 80000 feeds the
		// expenses part.
		Global.emt.createNativeQuery("INSERT INTO MANIFIESTO (NO_MANIFIESTO, FECHA, CD_ORIGEN, CD_DESTINO, PLACA, "
				+ "CD_SUCURSAL, CD_SUCURSAL_DEST) VALUES (?, CURRENT_DATE, '05001', '05266', 'DEF456', '01', '01')")
				.setParameter(1, planilla).executeUpdate();
		Global.emt.createNativeQuery("INSERT INTO DETMANIFIESTO (NO_MANIFIESTO, NO_REMESA, VR_RETENIDO) VALUES (?, ?, 2500)")
				.setParameter(1, planilla).setParameter(2, enBodega).executeUpdate();
		// The TDPROD insert copies its keys from the CE rows of TGPROD for DEF456, so it follows
		// this insert inside the same transaction.
		Global.emt.createNativeQuery("INSERT INTO TGPROD (TIPO_DOCUMENTO, PREFIJO, NUMERO_DOCUMENTO, FECHA, PLACA) "
				+ "VALUES ('CE', 'PR', ?, CURRENT_DATE - 1, 'DEF456')").setParameter(1, System.nanoTime() % 100000)
				.executeUpdate();
		Global.emt.createNativeQuery("INSERT INTO TDPROD (TIPO_DOCUMENTO, PREFIJO, NUMERO_DOCUMENTO, ITEM, CD_ITEM, "
				+ "DETALLE, VALOR) SELECT TIPO_DOCUMENTO, PREFIJO, NUMERO_DOCUMENTO, 1, 'GASTO', 'COMBUSTIBLE', 80000 "
				+ "FROM TGPROD WHERE TIPO_DOCUMENTO = 'CE' AND PLACA = 'DEF456'").executeUpdate();
		Global.emt.getTransaction().commit();

		viewExtractoVehiculo extracto = new viewExtractoVehiculo(null, true);
		// "102" is the internal number that CatalogosTest finds for the DEF vehicle.
		Entorno.buscar(extracto, JTextField.class).get(0).setText("102");
		aceptar(extracto);
		String texto = pdf("EXTRACTO_VEHICULO.pdf");
		// The manifest must appear after the start of the text but before the "GASTOS Y OTROS"
		// heading, and the expense line must come after it.
		assertTrue(texto, texto.indexOf(planilla) > 0 && texto.indexOf(planilla) < texto.indexOf("GASTOS Y OTROS"));
		assertTrue(texto.indexOf("COMBUSTIBLE") > texto.indexOf("GASTOS Y OTROS"));

		File carpeta = Files.createTempDirectory("ventas").toFile();
		ViewVentasExcel ventas = new ViewVentasExcel(null, true);
		Entorno.mensajes.clear();
		// "ayer" is not a date, so the first export gives a "Fecha invalida" message.
		Entorno.buscar(ventas, JTextField.class).get(0).setText("ayer");
		Entorno.clic(Entorno.boton(ventas, "Exportar"), 5, 5, 1);
		// Copying the second field into the first makes the start and end dates equal.
		Entorno.buscar(ventas, JTextField.class).get(0).setText(Entorno.buscar(ventas, JTextField.class).get(1).getText());
		// The queued folder does not exist, so the second export gives "No se pudo grabar"; the
		// next answer is a real folder.
		Entorno.respuestas.add(carpeta.getPath() + "/no/existe");
		Entorno.clic(Entorno.boton(ventas, "Exportar"), 5, 5, 1);
		assertTrue(Entorno.mensajes.toString(), Entorno.mensajes.get(0).startsWith("Fecha invalida")
				&& Entorno.mensajes.get(1).startsWith("No se pudo grabar"));
		Entorno.respuestas.add(carpeta.getPath());
		Entorno.clic(Entorno.boton(ventas, "Exportar"), 5, 5, 1);
		// Both dates are today, so the file name carries the same MMdd twice.
		String hoy = new java.text.SimpleDateFormat("MMdd").format(new java.util.Date());
		try (XSSFWorkbook libro = new XSSFWorkbook(new FileInputStream(carpeta.getPath() + "\\Ventas_" + hoy + "_" + hoy + ".xlsx"))) {
			assertEquals("POR_FECHA POR_SUCURSAL POR_CIUDAD",
					libro.getSheetName(0) + " " + libro.getSheetName(1) + " " + libro.getSheetName(2));
			XSSFSheet ciudad = libro.getSheet("POR_CIUDAD");
			Row fila = ciudad.getRow(1);
			assertEquals("MEDELLIN", fila.getCell(1).getStringCellValue());
			// Only lower bounds are asserted, because other waybills dated today can add to the
			// count and the value.
			assertTrue(Integer.parseInt(fila.getCell(2).getStringCellValue()) >= 2);
			assertTrue(fila.getCell(6).getNumericCellValue() >= 17000);
		}
	}
}

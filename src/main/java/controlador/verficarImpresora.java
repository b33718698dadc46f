/*
 * Confirms that a configured printer name matches an installed print service, and opens an output
 * stream to a named printer. Each failure is reported in a Swing dialog instead of by exception:
 * imprimir returns false, and printeroutputstream returns null, so callers must test the result.
 */
package controlador;

import com.github.anastaciocintra.output.PrinterOutputStream;

import java.io.IOException;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.JOptionPane;

public class verficarImpresora {

	/**
	 * A null name shows its own dialog and stops before the lookup. With no installed services the
	 * loop never runs, ok stays false and the "does not exist" dialog follows.
	 */
	public boolean imprimir(String printer_cl) {
		Boolean ok = false;

		if (printer_cl == null) {
			JOptionPane.showMessageDialog(null, "No tiene impresora configurada para imprimir");
			return ok;
		}

		PrintService[] printServices = PrintServiceLookup.lookupPrintServices(null, null);
		System.out.println("Number of print services: " + printServices.length);

		for (PrintService printer : printServices) {
			System.out.println("Printer: " + printer.getName());
			// The match is a case-insensitive substring, so a configured "epson" accepts "EPSON
			// TM-T20". The loop keeps going after a hit only to log every name.
			if (printer.getName().toUpperCase().contains(printer_cl.toUpperCase())) {
				ok = true;
			}
		}

		if (!ok) {
			JOptionPane.showMessageDialog(null, "La impresora configurada para imprimir no existe " + printer_cl);
			return false;
		}

		return ok;
	}

	public PrinterOutputStream printeroutputstream(String printer) {
		try {

			// The library looks the service up by name and throws IOException when it fails. The
			// catch turns that into a dialog and a null result.
			PrintService printService = PrinterOutputStream.getPrintServiceByName(printer);
			return new PrinterOutputStream(printService);
		} catch (IOException e) {
			e.printStackTrace();

			JOptionPane.showMessageDialog(null, "Problema con la impresora " + printer + "\n" + e.getMessage());

			return null;
		}
	}

}

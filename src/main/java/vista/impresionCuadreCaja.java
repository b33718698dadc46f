/*
 * Prints a cash-closing ticket entirely inside the constructor. It asks verficarImpresora for the
 * user's printer stream and writes a header from the first row. It then walks the rows, grouping
 * consecutive ones with the same MEDIO_PAGO and TIPO, and prints each row plus a subtotal for
 * every group. It ends with totals, the balance, the time and a paper cut.
 */
package vista;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import modelo.INF_CUADRE_CAJA;

/**
 * Imprime el cuadre de caja de INF_CUADRE_CAJA en la impresora ESC/POS del usuario: los movimientos
 * por medio de pago y tipo, con sus subtotales y los totales de la apertura.
 */
public class impresionCuadreCaja {

	public impresionCuadreCaja(ArrayList<INF_CUADRE_CAJA> cuadre) throws IOException {
		verficarImpresora prn = new verficarImpresora();
		PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
		// Without a printer stream, nothing is printed and no error is raised.
		if (printerOutputStream == null)
			return;

		SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String fechaHoy = formatear.format(new Date());
		Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1)
				.setJustification(EscPosConst.Justification.Center);
		String sp = "------------------------------------------";

		EscPos escpos = new EscPos(printerOutputStream);
		escpos.writeLF("******************************************");
		escpos.writeLF(title1, "CUADRE DE CAJA");
		// Header data comes from the first row only; an empty list prints just the banners and
		// zero totals.
		if (cuadre.size() > 0) {
			INF_CUADRE_CAJA c = cuadre.get(0);
			escpos.writeLF(title1, c.getNIT_EMPRESA() + "");
			escpos.writeLF(title1, c.getNOMBRE_EMPRESA() + "");
			escpos.writeLF(c.getCD_SUCURSAL() + " " + c.getDESC_SUCURSAL());
			escpos.writeLF("Usuario  : " + c.getCD_USUARIO() + " " + c.getNOMBRE_USUARIO());
			escpos.writeLF("Apertura : " + Global.FormatNumberDec("#########", c.getNO_APERTURA()).trim());
			escpos.writeLF("Abierta  : " + c.getFECHA_APERTURA());
			escpos.writeLF("Cerrada  : " + c.getFECHA_CIERRE());
		}
		escpos.writeLF("******************************************");

		Double ingresos = 0.0, egresos = 0.0, subIngresos = 0.0, subEgresos = 0.0;
		String grupo = null;
		for (INF_CUADRE_CAJA c : cuadre) {
			String g = c.getMEDIO_PAGO() + " " + c.getTIPO();
			// A group breaks only when the key changes between consecutive rows, so the list must
			// be ordered by medio de pago and tipo; otherwise one group prints twice with separate
			// subtotals.
			if (!g.equals(grupo)) {
				if (grupo != null)
					subtotal(escpos, subIngresos, subEgresos);
				subIngresos = subEgresos = 0.0;
				grupo = g;
				escpos.feed(1);
				escpos.writeLF(sp);
				escpos.writeLF(g);
				escpos.writeLF(sp);
			}
			// Null amounts count as zero in both the subtotals and the totals.
			Double in = c.getINGRESOS() == null ? 0.0 : c.getINGRESOS();
			Double eg = c.getEGRESOS() == null ? 0.0 : c.getEGRESOS();
			subIngresos += in;
			subEgresos += eg;
			ingresos += in;
			egresos += eg;
			// REF is padded to 16 characters and DETALLE is padded or cut to 25: 16 + 1 + 25 = 42,
			// the width of the dashed separator.
			escpos.writeLF(String.format("%-16s", c.getREF()) + " " + String.format("%-25.25s", c.getDETALLE()));
			escpos.writeLF(Global.FormatNumberDec("##,###,###.00", in) + Global.FormatNumberDec("##,###,###.00", eg)
					+ Global.FormatNumberDec("##,###,###.00", c.getTOTAL() == null ? 0.0 : c.getTOTAL()));
		}
		// Prints the last group's subtotal, which the loop never reaches; skipped when there were
		// no rows.
		if (grupo != null)
			subtotal(escpos, subIngresos, subEgresos);

		escpos.feed(1);
		escpos.writeLF(sp);
		escpos.writeLF("Total Ingresos  " + Global.FormatNumberDec("##,###,###.00", ingresos));
		escpos.writeLF("Total Egresos   " + Global.FormatNumberDec("##,###,###.00", egresos));
		// E.g. ingresos 50000 and egresos 20000 print a saldo of 30,000.00.
		escpos.writeLF("Saldo           " + Global.FormatNumberDec("##,###,###.00", ingresos - egresos));
		escpos.writeLF(sp);
		escpos.feed(2);
		escpos.writeLF("Hora: " + fechaHoy);
		// Feeds paper before the full cut; the EscPos wrapper is closed before the underlying
		// stream.
		escpos.feed(6);
		escpos.cut(EscPos.CutMode.FULL);
		escpos.close();
		printerOutputStream.close();
	}

	private void subtotal(EscPos escpos, Double ingresos, Double egresos) throws IOException {
		escpos.writeLF("------------------------------------------");
		escpos.writeLF("Subtotal " + Global.FormatNumberDec("##,###,###.00", ingresos)
				+ Global.FormatNumberDec("##,###,###.00", egresos));
	}
}

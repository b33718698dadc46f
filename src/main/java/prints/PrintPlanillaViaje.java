/*
 * Prints a trip manifest on an ESC/POS receipt printer from a list of database tuples, one tuple
 * per shipment. The constructor checks the current user's printer command, opens an output stream
 * and repeats one pass over the rows for each copy. On the first row it prints the header and
 * seeds the payment totals. Every row adds a detail line and running sums. The last row prints the
 * totals, a per-branch summary kept in the inner class, signature lines and a QR code, then cuts
 * the paper.
 */
package prints;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.escpos.barcode.QRCode;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Tuple;

public class PrintPlanillaViaje {
	/**
	 * Number of copies to print; a negative value passed in is replaced by the first row's
	 * NO_COPIAS column.
	 */
	private Integer Copias;

	public PrintPlanillaViaje(ArrayList<Tuple> guia, Integer copias) throws UnsupportedEncodingException, IOException {
		verficarImpresora prn = new verficarImpresora();
		// Returns before opening any stream when the printer check for the user's command fails,
		// so nothing is printed.
		if (!prn.imprimir(Global.RecUser.getCMD()))
			return;
		PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
		// The finally block closes the printer stream even if a parse or write throws;
		// escpos.close below runs only when every copy completes.
		try {
		Copias = copias;
		// The timestamp is taken once, so every copy shows the same print time in its footer.
		SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date fecha = new Date();
		String fechaHoy = formatear.format(fecha);
		// Double-width, normal-height, centred text for the header lines.
		Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1)
				.setJustification(EscPosConst.Justification.Center);
		EscPos escpos = new EscPos(printerOutputStream);
		// Example: copias = -1 and a first row with NO_COPIAS "2" prints two copies; a count of 0
		// prints nothing but still closes the streams.
		if (Copias < 0)
			Copias = Integer.parseInt(guia.get(0).get("NO_COPIAS").toString());
		for (int w = 1; w <= Copias; w++) {
			String raya = "------------------------------------------";
			String sp = "**************************************";
			// All totals and the branch summary are reset inside the copy loop, so each copy
			// recomputes and prints the same figures.
			Double Peso = 0.;
			Double Total = 0.;
			Double vr_propietario = 0.;
			Double vr_empresa = 0.;
			Double vr_retenido = 0.;
			Double vr_entregado = 0.;
			Double vr_contado = 0.;
			Double vr_credito = 0.;
			Double vr_contraentrega = 0.;
			Integer nro_contado = 0;
			Integer nro_credito = 0;
			Integer nro_contraentrega = 0;
			ArrayList<resumenpl> rs = new ArrayList<resumenpl>();
			Integer Arts = 0;
			// One-based row counter: 1 triggers the header and guia.size() triggers the footer,
			// both inside the row loop.
			Integer i = 1;
			for (Tuple c : guia) {
				System.out.println(i + ": " + c.get("NO_MANIFIESTO"));
				if (rs.size() > 0) {
					// Linear search for an existing summary entry with this row's destination
					// branch code; entries are added only when none matches, so each code appears
					// once.
					Integer k = -1;
					for (int j = 0; j < rs.size(); j++)
						if (rs.get(j).getCD_SUCURSAL().equals(c.get("CD_SUCURSAL_DEST_RM")))
							k = j;
					if (k < 0)
						rs.add(new resumenpl(c.get("CD_SUCURSAL_DEST_RM").toString(),
								c.get("DESC_SUCURSAL_DEST_RM").toString(),
								Integer.parseInt(c.get("CANT_ARTICULOS").toString()),
								Double.parseDouble(c.get("CANT_MEDIDA").toString())));
					else {
						// Example: an entry holding 12.5 kilos and 3 units plus a row with
						// CANT_MEDIDA 4.0 and CANT_ARTICULOS 2 becomes 16.5 kilos and 5 units.
						Double kl = Double.parseDouble(c.get("CANT_MEDIDA").toString()) + rs.get(k).getKILOS();
						Integer un = Integer.parseInt(c.get("CANT_ARTICULOS").toString()) + rs.get(k).getUNIDADES();
						rs.get(k).setKILOS(kl);
						rs.get(k).setUNIDADES(un);
					}
				} else
					rs.add(new resumenpl(c.get("CD_SUCURSAL_DEST_RM").toString(),
							c.get("DESC_SUCURSAL_DEST_RM").toString(),
							Integer.parseInt(c.get("CANT_ARTICULOS").toString()),
							Double.parseDouble(c.get("CANT_MEDIDA").toString())));
				if (i == 1) {
					// Payment totals start from the first row's aggregate columns instead of being
					// summed; each row later subtracts its DOMICILIO from its own bucket. Example:
					// CONTADOS 100000 and two cash rows with DOMICILIO 5000 give 90000.
					vr_contado = Double.parseDouble(c.get("CONTADOS").toString());
					vr_credito = Double.parseDouble(c.get("CREDITOS").toString());
					vr_contraentrega = Double.parseDouble(c.get("CONTRA_ENTREGAS").toString());
					String TituloPl = "PLANILLA VIAJE";
					// The title defaults to the trip manifest and changes only for the URBANO and
					// DOMICILIO document types.
					if (c.get("TIPO_DOC").equals("URBANO"))
						TituloPl = "PLANILLA URBANA";
					else if (c.get("TIPO_DOC").equals("DOMICILIO"))
						TituloPl = "PLANILLA DOMICILIO";
					escpos.writeLF(sp);
					escpos.writeLF(title1, TituloPl);
					escpos.writeLF(title1, "#:" + c.get("NO_MANIFIESTO").toString());
					escpos.writeLF(title1, c.get("RAZON_SOCIAL").toString());
					escpos.writeLF(title1, c.get("NITCIA").toString());
					escpos.feed(1);
					escpos.writeLF("Fecha    : " + c.get("FECHA").toString());
					escpos.writeLF("Origen   : " + c.get("CIUDAD_ORIGEN").toString());
					escpos.writeLF(
							"Suc.Origen: " + c.get("CD_SUCURSAL_ORIG").toString() + " " + c.get("SUCURSAL_ORIG").toString());
					escpos.writeLF("Destino  : " + c.get("CIUDAD_DESTINO").toString());
					escpos.writeLF(
							"Suc.Dest: " + c.get("CD_SUCURSAL_DEST").toString() + " " + c.get("SUCURSAL_DEST").toString());
					escpos.writeLF("Placa    : " + c.get("PLACA").toString() + "  #:" + c.get("NO_INTERNO").toString());
					escpos.writeLF(
							"CC.Conductor: "
									+ Global.FormatNumberDec("###########",
											Double.parseDouble(c.get("NIT_CONDUCTOR").toString())));
					escpos.writeLF(c.get("NOMBRE_CONDUCTOR").toString());
					escpos.feed(1);
					escpos.writeLF(raya);
					// Column headings line up with the fixed widths used for the detail line
					// below.
					escpos.writeLF("Número         Destino    Arts.      Valor Fp");
					escpos.writeLF(raya);
				}
				Peso += Double.parseDouble(c.get("CANT_MEDIDA").toString());
				Arts += Integer.parseInt(c.get("CANT_ARTICULOS").toString());
				Total += Double.parseDouble(c.get("FLETE").toString()) + Double.parseDouble(c.get("SEGURO").toString());
				// Payment code: C for cash on delivery, E for cash, R for any other FORMA_PAGO,
				// which is counted as credit.
				String FP = "N";
				if (c.get("FORMA_PAGO").toString().equals("CONTRA_ENTREGA")) {
					vr_contraentrega -= Double.parseDouble(c.get("DOMICILIO").toString());
					nro_contraentrega++;
					FP = "C";
				} else if (c.get("FORMA_PAGO").toString().equals("CONTADO")) {
					vr_contado -= Double.parseDouble(c.get("DOMICILIO").toString());
					nro_contado++;
					FP = "E";
				} else {
					vr_credito -= Double.parseDouble(c.get("DOMICILIO").toString());
					nro_credito++;
					FP = "R";
				}
				String A_DOMICILIO = "N";
				String DESTINO = c.get("DESTINO_REMESA").toString();
				// The destination is cut to 10 characters and padded by %-10s, keeping the columns
				// aligned.
				if (DESTINO.length() > 10)
					DESTINO = DESTINO.substring(0, 10);
				// D marks a home delivery (A_DOMICILIO "T"); otherwise N.
				if (c.get("A_DOMICILIO").toString().equals("T"))
					A_DOMICILIO = "D";
				// Detail layout: receipt number padded to 15, space, destination padded to 10,
				// article count as two digits, freight plus insurance, payment code, delivery
				// flag.
				escpos.writeLF(String.format("%-15s", c.get("NO_REMESA").toString()) + " " + String.format("%-10s", DESTINO)
						+ String.format("%02d", Integer.parseInt(c.get("CANT_ARTICULOS").toString())) + " "
						+ Global.FormatNumberDec("#,###,###",
								Double.parseDouble(c.get("FLETE").toString()) + Double.parseDouble(c.get("SEGURO").toString()))
						+ " " + FP + " " + A_DOMICILIO);
				// Retained, delivered, owner and company values are plain sums across all rows,
				// unlike the payment buckets.
				vr_retenido += Double.parseDouble(c.get("VR_RETENIDO").toString());
				vr_entregado += Double.parseDouble(c.get("VR_ENTREGADO").toString());
				vr_propietario += Double.parseDouble(c.get("VR_PROPIETARIO").toString());
				vr_empresa += Double.parseDouble(c.get("VR_EMPRESA").toString());
				// The footer is written while handling the last row, so fields such as CD_USUARIO
				// and NO_APERTURA are read from that last tuple.
				if (i == guia.size()) {
					escpos.writeLF(raya);
					escpos.writeLF(String.format("%-29s", "Total ") + String.format("%02d", Arts) + " "
							+ Global.FormatNumberDec("##,###,###", Total));
					escpos.writeLF(raya);
					escpos.writeLF(String.format("%-27s", "CONTADO") + String.format("%04d", nro_contado) + " "
							+ Global.FormatNumberDec("##,###,###", vr_contado));
					escpos.writeLF(String.format("%-27s", "CREDITO") + String.format("%04d", nro_credito) + " "
							+ Global.FormatNumberDec("##,###,###", vr_credito));
					escpos.writeLF(String.format("%-27s", "CONTRAENTREGA") + String.format("%04d", nro_contraentrega) + " "
							+ Global.FormatNumberDec("##,###,###", vr_contraentrega));
					escpos.writeLF(String.format("%-32s", "RETENIDO") + Global.FormatNumberDec("##,###,###", vr_retenido));
					escpos.writeLF(String.format("%-32s", "ENTREGADO") + Global.FormatNumberDec("##,###,###", vr_entregado));
					escpos.writeLF(String.format("%-32s", "EMPRESA") + Global.FormatNumberDec("##,###,###", vr_empresa));
					escpos.writeLF(String.format("%-32s", "PROPIETARIO") + Global.FormatNumberDec("##,###,###", vr_propietario));
					escpos.writeLF(raya);
					// The count sums the three payment counts; the value is company plus owner,
					// not the payment buckets.
					escpos.writeLF(String.format("%-27s", "TOTAL") + String.format("%04d", nro_contado + nro_credito + nro_contraentrega) + " "
							+ Global.FormatNumberDec("##,###,###", vr_empresa+vr_propietario));
					escpos.feed(1);
					escpos.writeLF(raya);
					escpos.writeLF("Suc.    Destino        Arts.         Kilos   ");
					escpos.writeLF(raya);
					Double tkl = 0.;
					Integer tart = 0;
					// Branch totals are recomputed from the summary entries, so they match the
					// kilos and articles added row by row.
					for (int j = 0; j < rs.size(); j++) {
						escpos.writeLF(String.format("%-5s", rs.get(j).getCD_SUCURSAL()) + " "
								+ String.format("%-18s", rs.get(j).getDESC_SUCURSAL())
								+ String.format("%7d", rs.get(j).getUNIDADES()) + " "
								+ Global.FormatNumberDec("##,###,###", rs.get(j).getKILOS()));
						tkl += rs.get(j).getKILOS();
						tart += rs.get(j).getUNIDADES();
					}
					escpos.writeLF(raya);
					escpos.writeLF(String.format("%-24s", "TOTALES") + String.format("%7d", tart) + " "
							+ Global.FormatNumberDec("##,###,###", tkl));
					escpos.writeLF(raya);
					escpos.feed(1);
					escpos.writeLF("Usuario: " + c.get("CD_USUARIO").toString() + " Apertura; "
							+ Double.parseDouble(c.get("NO_APERTURA").toString()));
					escpos.feed(4);
					escpos.writeLF(raya);
					escpos.writeLF("Agente (Firma y Cedula)");
					escpos.feed(4);
					escpos.writeLF(raya);
					escpos.writeLF("Transportador (Firma y Cedula)");
					escpos.feed(4);
					escpos.writeLF(raya);
					escpos.writeLF("Recibe (Firma y Cedula)");
					escpos.feed(2);
					escpos.writeLF("Hora: " + fechaHoy);
					escpos.feed(2);
					// The QR code encodes the manifest number, at size 8, centred.
					QRCode qrcode = new QRCode();
					qrcode.setSize(8);
					qrcode.setJustification(EscPosConst.Justification.Center);
					escpos.write(qrcode, c.get("NO_MANIFIESTO").toString());
					escpos.feed(3);
					// A full cut ends each copy; the next copy starts again with its own header.
					escpos.cut(EscPos.CutMode.FULL);
				}
				i++;
			}
		}
		escpos.close();
		} finally {
			printerOutputStream.close();
		}
	}

	/**
	 * Per-destination-branch accumulator of units and kilos, built fresh for each copy and read
	 * back to print the summary table.
	 */
	class resumenpl {
		String CD_SUCURSAL;
		String DESC_SUCURSAL;
		Integer UNIDADES;
		Double KILOS;

		public resumenpl(String CD_SUCURSAL, String DESC_SUCURSAL, Integer UNIDADES, Double KILOS) {
			this.CD_SUCURSAL = CD_SUCURSAL;
			this.DESC_SUCURSAL = DESC_SUCURSAL;
			this.UNIDADES = UNIDADES;
			this.KILOS = KILOS;
		}

		public String getCD_SUCURSAL() {
			return CD_SUCURSAL;
		}

		public void setCD_SUCURSAL(String cD_SUCURSAL) {
			CD_SUCURSAL = cD_SUCURSAL;
		}

		public String getDESC_SUCURSAL() {
			return DESC_SUCURSAL;
		}

		public void setDESC_SUCURSAL(String dESC_SUCURSAL) {
			DESC_SUCURSAL = dESC_SUCURSAL;
		}

		public Integer getUNIDADES() {
			return UNIDADES;
		}

		public void setUNIDADES(Integer uNIDADES) {
			UNIDADES = uNIDADES;
		}

		public Double getKILOS() {
			return KILOS;
		}

		public void setKILOS(Double kILOS) {
			KILOS = kILOS;
		}
	}
}

/*
 * Produces a landscape letter-size PDF that lists delivered guides for the user's branch, grouped
 * by payment method with a subtotal after each group, then opens it in the default viewer. The
 * constructor runs the whole report through pdfx. Grouping works on consecutive rows, so the input
 * must already be sorted by FORMA_PAGO; a method that reappears later starts a second group with
 * its own total.
 */
package prints;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import controlador.Global;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Tuple;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PrintPDFGuiasEntregadas {

    private void pdfx(ArrayList<Tuple> inv, String fechaEnt) {
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);

        // forma_pago holds the current group's payment method, and formas counts the groups
        // started, so it stays 0 only for an empty list.
        String forma_pago = null;
        Integer formas = 0;
        String homeDir = System.getProperty("user.home") + "\\Documents\\";
        // The file name depends on the logged-in user's branch code, so each run overwrites that
        // branch's previous report.
        String nPdf = homeDir + "GUIAS_ENTREGADAS_" + Global.RecUser.getCD_SUCURSAL() + ".pdf";
        
        Font blackFont14 = FontFactory.getFont(FontFactory.COURIER, 14, Font.BOLD, BaseColor.BLACK);
        Font blackFont7 = FontFactory.getFont(FontFactory.COURIER, 7, Font.NORMAL, BaseColor.BLACK);
        Font blackFont12 = FontFactory.getFont(FontFactory.COURIER, 12, Font.BOLD, BaseColor.BLACK);

        Document document = new Document();
        document.setPageSize(PageSize.LETTER.rotate());
        try {
            Double vr_total = 0d;
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(nPdf));
            document.open();
            Integer i = 0;
            for (Tuple c : inv) {
                // The header appears once: i is 0 only on the first row, because every iteration
                // ends with i++ even after a group reset.
                if (i == 0) {
                    document.add(new Paragraph("INFORME DE GUIAS ENTREGADAS", blackFont14));
                    document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont14));
                    document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont14));
                    document.add(new Paragraph("Fecha : " + fechaEnt, blackFont14));
                    document.add(new Paragraph("Sucursal: " + c.get("CD_SUCURSAL") + "-" + c.get("DESC_SUCURSAL"), blackFont14));
                    document.add(new Paragraph("Hora Impresion : "+fechaHoy, blackFont12));
                    document.add(new Paragraph(" ", blackFont14));
                }
                // A change of payment method first prints the finished group's total, then resets
                // the counter and subtotal, so numbering restarts in each group. For rows A, A, B
                // the output is 0001, 0002, the total for A, then 0001 for B.
                if (forma_pago == null) {
                    forma_pago = c.get("FORMA_PAGO").toString();
                    i = 0;
                    vr_total = 0d;
                    formas++;
                } else if (!forma_pago.equals(c.get("FORMA_PAGO").toString())) {
                    // The label is padded or cut to exactly 82 characters, so the amount starts at
                    // the same column on every total line.
                    document.add(new Paragraph(String.format("%-82.82s", "TOTAL " + forma_pago) + " " +
                            Global.FormatNumberDec("###,###,###.00", vr_total), blackFont12));
                    document.add(new Paragraph(" ", blackFont14));                    
                    forma_pago = c.get("FORMA_PAGO").toString();
                    i = 0;
                    vr_total = 0d;
                    formas++;
                }
                i++;
                // TOTAL must be non-null and numeric; its parsed value is both printed on the row
                // and added to the group subtotal.
                Double vr_guia = Double.parseDouble(c.get("TOTAL").toString());
                vr_total += vr_guia;
                // Fixed-width columns: %04d zero-pads the counter (7 becomes 0007), and %-N.Ns
                // left-aligns text and truncates it to N characters. The id is formatted with a
                // pattern that has no grouping separators.
                document.add(new Paragraph(
                        String.format("%04d", i) + " " +
                         String.format("%-15s", c.get("GUIA_NO").toString()) + " " +
                         c.get("FECHA").toString() + " " +
                         Global.FormatNumberDec("###########", Double.parseDouble(c.get("ID_DESTINATARIO").toString())) + " " +
                         String.format("%-30.30s", c.get("NOMBRE_DESTINATARIO")) + " " +
                         String.format("%-12.12s", c.get("TELS_DESTINATARIO")) + " " +
                         String.format("%-20.20s", c.get("FORMA_PAGO")) + " " +
                         String.format("%-20.20s", c.get("ORIGEN")) + " " +
                         String.format("%-20.20s", c.get("DESTINO")) + " " +
                         Global.FormatNumberDec("###,###,###.00", vr_guia), blackFont7));
            }
            // The last group's total is printed after the loop because no later row triggers it;
            // an empty list skips it.
            if (formas >= 1 ) {
                document.add(new Paragraph(String.format("%-82.82s", "TOTAL " + forma_pago) + " " +
                        Global.FormatNumberDec("###,###,###.00", vr_total), blackFont12));
                document.add(new Paragraph(" ", blackFont14));
            }
            document.close();
            writer.close();
            File file = new File(nPdf);
            Desktop.getDesktop().open(file);
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
            

        } catch (Exception e) {
            // Failures are only printed to standard error; the caller receives no exception.
            e.printStackTrace();
        }
    }

    public PrintPDFGuiasEntregadas(ArrayList<Tuple> guia, String fechaEnt) throws UnsupportedEncodingException, IOException {
        pdfx(guia, fechaEnt);
    }

}

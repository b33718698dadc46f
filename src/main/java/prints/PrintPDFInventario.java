/*
 * Builds a landscape letter-size PDF with one line per guide in the branch inventory, then opens
 * it in the default viewer. The header comes from the logged-in user and the first row. The
 * constructor does all the work by calling pdfx; unlike the delivered-guides report, there is no
 * grouping and no total.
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

public class PrintPDFInventario {
    
    private void pdfx(ArrayList<Tuple> inv, boolean isCopia) {
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);        

        String homeDir = System.getProperty("user.home") + "\\Documents\\";
        // There is one file per branch code, overwritten on each run; the backslash separators
        // give a Windows-style path.
        String nPdf = homeDir + "LISTADO_INVENTARIO_" + Global.RecUser.getCD_SUCURSAL()+".pdf";
        
        Font blackFont14 = FontFactory.getFont(FontFactory.COURIER, 14, Font.BOLD, BaseColor.BLACK);
        Font blackFont7 = FontFactory.getFont(FontFactory.COURIER, 7, Font.NORMAL, BaseColor.BLACK);

        Document document = new Document();
        document.setPageSize(PageSize.LETTER.rotate());
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(nPdf));
            document.open();
            Integer i = 0;
            for (Tuple c : inv) {
                // i is 0 only before the first row, so the header appears once, and the branch it
                // shows comes from that first row.
                if (i == 0 ) {
                    document.add(new Paragraph("INFORME DE INVENTARIOS POR AGENCIA", blackFont14));
                    document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont14));
                    document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont14));
                    document.add(new Paragraph("Fecha   : " + fechaHoy, blackFont14));
                    document.add(new Paragraph("Sucursal: " + c.get("CD_SUCURSAL") +"-" + c.get("DESC_SUCURSAL"), blackFont14));
                    document.add(new Paragraph(" ", blackFont14));
                }
                i++;
                // Despite its name, vr_total is this row's own TOTAL, parsed from text. It must be
                // non-null and numeric, or the report stops in the catch.
                Double vr_total = Double.parseDouble(c.get("TOTAL").toString());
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
                         Global.FormatNumberDec("###,###,###.00", vr_total), blackFont7));
            }
            document.close();
            writer.close();
            File file = new File(nPdf);
            Desktop.getDesktop().open(file);
            // PDFBox parses the written file and closes it without using it; a parse failure lands
            // in the catch after the viewer has already opened.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PrintPDFInventario(ArrayList<Tuple> guia) throws UnsupportedEncodingException, IOException {
        pdfx(guia,true);
        
    }
        
}

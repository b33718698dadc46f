/*
 * Builds a landscape PDF statement for one vehicle from a list of rows and opens it in the
 * desktop's default viewer. The constructor hands the list to pdfx. It writes a header from the
 * first row, then a trip-sheet section and an expenses section, picking the section for each row
 * from its TIPO column and keeping running totals for each. PLANILLA rows must all come before the
 * other rows, because the trip-sheet total and the expenses heading are written at the first row
 * of another type. Any exception is caught and its stack trace printed, so the caller sees no
 * error.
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

public class PrintPDFExtractoVehiculo{
    
    private void pdfx(ArrayList<Tuple> inv) {

        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);  
        // pl stays true until the first non-PLANILLA row and ensures the trip-sheet total and the
        // expenses headings are written only once.
        Boolean pl = true;
        
        // The file has a fixed name under the user's Documents folder, built with Windows
        // separators, so each run overwrites the previous statement.
        String homeDir = System.getProperty("user.home") + "\\Documents\\";
        String nPdf = homeDir + "EXTRACTO_VEHICULO.pdf";
        Font blackFont14 = FontFactory.getFont(FontFactory.COURIER, 14, Font.BOLD, BaseColor.BLACK);
        Font blackFont10 = FontFactory.getFont(FontFactory.COURIER, 10, Font.NORMAL, BaseColor.BLACK);
        Font blackFontBold10 = FontFactory.getFont(FontFactory.COURIER, 10, Font.BOLD, BaseColor.BLACK);
        // A Letter page turned to landscape, with 36-point side margins and 40-point top and
        // bottom margins, fits the wide monospaced rows.
        Document document = new Document(PageSize.LETTER.rotate(), 36, 36, 40, 40);
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(nPdf));
            document.open();
            // i counts every row, PLANILLA or not, so row numbers continue from the trip sheets
            // into the expenses section.
            Integer i = 0;

            Double tot_retenido = 0.0;
            Double tot_entregado = 0.0;
            Double tot_ingresos = 0.0;
            Double tot_egresos = 0.0;

            for (Tuple c : inv) {
               // The header is taken from the first row only, so PLACA, NO_INTERNO, DESDE and
               // HASTA are expected there; an empty list writes no header and yields a PDF holding
               // just the expenses total line.
               if (i == 0)  {
                   document.add(new Paragraph("EXTRACTO VEHICULO", blackFont14)); 
                   document.add(new Paragraph(Global.RecUser.getRAZON_SOCIAL(), blackFont14));
                   document.add(new Paragraph("Nit     : " + Global.RecUser.getNIT_CIA(), blackFont14));
                   document.add(new Paragraph("Fecha   : " + fechaHoy, blackFont14));
                   document.add(new Paragraph("Placa   : " + c.get("PLACA"), blackFont14));
                   document.add(new Paragraph("Movil   : " + c.get("NO_INTERNO"), blackFont14));
                   document.add(new Paragraph("Periodo : " + c.get("DESDE") + " A " + c.get("HASTA"), blackFont14));
                   document.add(new Paragraph(" ", blackFont14));
                   document.add(new Paragraph(String.format("%-30.30s", "PLANILLAS"),  blackFont14));
                   
                   // Column widths 4, 25, 10, 20 and 20 plus the separating spaces make 84
                   // characters before the amounts; the %83.83s total label plus one space later
                   // fills the same 84, so the totals sit under RETENIDO and ENTREGADO.
                   document.add(new Paragraph(String.format("%-4.4s", "#") + " " +
                           String.format("%-25.25s", "DOCUMENTO") + " " +
                           String.format("%-10.10s", "FECHA") + " " +
                           String.format("%-20.20s", "ORIGEN") + " " +
                           String.format("%-20.20s", "DESTINO") + " " +
                           String.format("%14.14s", "RETENIDO") + " " +
                           String.format("%14.14s", "ENTREGADO")
                           , blackFontBold10));
               }
               i++;
               // A row whose TIPO is null throws here; the exception is caught below and no PDF is
               // opened.
               if (c.get("TIPO").equals("PLANILLA")) {

                   Double vr_retenido = Double.parseDouble(c.get("RETENIDO").toString());
                   Double vr_entregado = Double.parseDouble(c.get("ENTREGADO").toString());
                   tot_retenido += vr_retenido;
                   tot_entregado += vr_entregado;
                   
                   // %04d gives a four-digit row number, e.g. the third row prints 0003; it runs
                   // after i++, so numbering starts at 1.
                   document.add(new Paragraph(
                               String.format("%04d", i) + " " +
                               String.format("%-25.25s", c.get("DOC").toString()) + " " +
                               c.get("FECHA").toString() + " " +
                               String.format("%-20.20s", c.get("ORIGEN")) + " " +
                               String.format("%-20.20s", c.get("DESTINO")) + " " +
                               Global.FormatNumberDec("###,###,###.00", vr_retenido) + " " +
                               Global.FormatNumberDec("###,###,###.00", vr_entregado)
                        , blackFont10));
               } else {
                   // If the list holds only PLANILLA rows, this branch never runs and TOTAL
                   // PLANILLAS is not written, though the expenses total below still is.
                   if (pl) {
                       pl = false;
                       document.add(new Paragraph(
                            String.format("%83.83s","TOTAL PLANILLAS")+" "+
                            Global.FormatNumberDec("###,###,###.00", tot_retenido) + " " +
                            Global.FormatNumberDec("###,###,###.00", tot_entregado)
                            , blackFontBold10));
                       document.add(new Paragraph(String.format("%-30.30s", " ") ,  blackFont14));
                       document.add(new Paragraph(String.format("%-30.30s", "GASTOS Y OTROS") ,  blackFont14));

                       document.add(new Paragraph(String.format("%-4.4s", "#") + " " +
                               String.format("%-25.25s", "DOCUMENTO") + " " +
                               String.format("%-10.10s", "FECHA") + " " +
                               String.format("%-40.40s", "DETALLE") + " " +
                               String.format("%14.14s", "INGRESOS") + " " +
                               String.format("%14.14s", "EGRESOS")
                           , blackFontBold10));           
                   }

                   // INGRESOS and EGRESOS must parse as numbers on every non-PLANILLA row.
                   Double vr_ingreso = Double.parseDouble(c.get("INGRESOS").toString());
                   Double vr_egreso = Double.parseDouble(c.get("EGRESOS").toString());
                   tot_ingresos += vr_ingreso;
                   tot_egresos += vr_egreso;
                   
                   document.add(new Paragraph(
                            String.format("%04d", i) + " " +
                               String.format("%-25.25s", c.get("DOC").toString()) + " " +
                               c.get("FECHA").toString() + " " +
                               String.format("%-40.40s", c.get("DETALLE")) + " " +
                               Global.FormatNumberDec("###,###,###.00", vr_ingreso) + " " +
                               Global.FormatNumberDec("###,###,###.00", vr_egreso)
                           , blackFont10));
               }                
            }

            // This line is written after the loop in every case, so the expenses total appears
            // even with no expense rows, built from the zero starting values.
            document.add(new Paragraph(
                            String.format("%83.83s","TOTAL GASTOS Y OTROS")+" "+
                            Global.FormatNumberDec("###,###,###.00", tot_ingresos) + " " +
                            Global.FormatNumberDec("###,###,###.00", tot_egresos)
                            , blackFontBold10));        
            
            // The document is closed before the file is opened so that all its content is written
            // to disk first.
            document.close();
            writer.close();

            File file = new File(nPdf);
            
            // Desktop.open hands the finished file to the system's default application for PDF
            // files.
            Desktop.getDesktop().open(file);
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        
    public PrintPDFExtractoVehiculo(ArrayList<Tuple> guia) throws UnsupportedEncodingException, IOException  {
       pdfx(guia);                  
    }    
}

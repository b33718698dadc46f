/*
 * Renders one or more cargo guides into a single PDF in the user's Documents folder, shows the
 * path in a dialog and opens the file in the desktop's default viewer. The constructor does all
 * the work by calling pdfx, so creating an instance is the print action. Each tuple becomes a
 * block of labelled paragraphs, repeated once per requested copy, and the file is named after the
 * first tuple's GUIA_NO. The costs section, signature lines and QR code appear only for tuples
 * whose FACTURAR_A is not null.
 */
package prints;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BarcodeQRCode;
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
import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PrintPDFGuiaCarga {
    private Integer Copias;

    private void pdfx(ArrayList<Tuple> guia, boolean isCopia, Integer Copias) {
        // The timestamp is taken once, so every guide and copy in the file shows the same "Hora"
        // value.
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        String fechaHoy = formatear.format(fecha);

        // The path uses backslash separators, a Windows-style layout, and depends only on the
        // first guide's number, so printing the same guide again overwrites the earlier file.
        // These lines run before the try, so an empty list throws IndexOutOfBoundsException out of
        // the constructor instead of being caught below.
        String homeDir = System.getProperty("user.home") + "\\Documents\\";
        String nPdf = homeDir + "GUIA_" + guia.get(0).get("GUIA_NO")+".pdf";
        
        Font blackFont14 = FontFactory.getFont(FontFactory.COURIER, 14, Font.BOLD, BaseColor.BLACK);

        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(nPdf));
            document.open();
            Integer i = 0;
            for (Tuple c : guia) {
                // Writes each tuple's position and guide number to standard output, once per tuple
                // rather than once per copy.
                System.out.println(i++ + ": " + c.get("GUIA_NO"));
                // Runs Copias times for each tuple; a value of 0 or less adds nothing for that
                // tuple, and a null Copias fails on unboxing and lands in the catch below.
                for (int w = 1; w<=Copias; w++) {
                    String sp = "**************************************";
                    document.add(new Paragraph(sp, blackFont14));
                    if (isCopia) {
                        document.add(new Paragraph("*** COPIA DE REMESA **** ", blackFont14));
                    }
                    // Fields read with toString must be non-null, or a NullPointerException stops
                    // the whole document in the catch; fields joined with + print the text "null"
                    // instead. DIR_EMPRESA, TEL_EMPRESA and RESOLUCION are checked first, so their
                    // labelled lines are left out when missing.
                    document.add(new Paragraph(c.get("NOMBRE_DOCUMENTO").toString(), blackFont14));
                    document.add(new Paragraph(c.get("NOMBRE_EMPRESA").toString(), blackFont14));
                    document.add(new Paragraph(c.get("NIT_EMPRESA").toString(), blackFont14));
                    document.add(new Paragraph(c.get("CD_SUCURSAL") + " " + c.get("DESC_SUCURSAL"), blackFont14));
                    if (c.get("DIR_EMPRESA") != null) {
                        document.add(new Paragraph("Dir:" + c.get("DIR_EMPRESA"), blackFont14));
                    }
                    if (c.get("TEL_EMPRESA") != null) {
                        document.add(new Paragraph("Tels:" + c.get("TEL_EMPRESA"), blackFont14));
                    }
                    if (c.get("RESOLUCION") != null) {
                        document.add(new Paragraph("Resolucion DIAN:" + c.get("RESOLUCION"), blackFont14));
                    }
                    document.add(new Paragraph(c.get("DESC_LEGAL").toString(), blackFont14));
                    document.add(new Paragraph("GUIA #: ", blackFont14));
                    document.add(new Paragraph(c.get("GUIA_NO").toString(), blackFont14));
                    document.add(new Paragraph("F.Pago: " + c.get("FORMA_PAGO"), blackFont14));
                    document.add(new Paragraph(c.get("DESC_ENTREGA").toString(), blackFont14));
                    document.add(new Paragraph(sp, blackFont14));
                    document.add(new Paragraph("Fecha         :" + c.get("FECHA"), blackFont14));
                    document.add(new Paragraph("Producto      :" + c.get("DESC_PRODUCTO"), blackFont14));
                    document.add(new Paragraph("Contenido     :" + c.get("CONTENIDO"), blackFont14));
                    document.add(new Paragraph("Peso          :" + c.get("CANT_MEDIDA") + " KG", blackFont14));
                    document.add(new Paragraph("Medida        :" + c.get("COD_UNDMEDIDA"), blackFont14));
                    document.add(new Paragraph("Can.Articulos :" + (c.get("CANTIDAD_ARTS")), blackFont14));
                    document.add(new Paragraph("Tipo Servicio :" + c.get("TIPO_SERVICIO"), blackFont14));
                    // The remission line is left out, not printed as "null", when REMISION_NO is
                    // missing.
                    if (c.get("REMISION_NO") != null) {
                        document.add(new Paragraph("Remisión #    :" + (c.get("REMISION_NO")), blackFont14));
                    }
                    document.add(new Paragraph("", blackFont14));
                    document.add(new Paragraph("=====DATOS DEL REMITENTE =====", blackFont14));
                    document.add(new Paragraph("Origen     :" + c.get("CD_ORIGEN") + " " + c.get("ORIGEN"), blackFont14));
                    document.add(new Paragraph("Identidad  :" + c.get("ID_REMITENTE"), blackFont14));
                    document.add(new Paragraph("Nombre     :" + c.get("NOMBRE_REMITENTE"), blackFont14));
                    document.add(new Paragraph("Direccion  :" + c.get("DIR_REMITENTE"), blackFont14));
                    document.add(new Paragraph("Telefonos  :" + c.get("TEL_REMITENTE"), blackFont14));
                    document.add(new Paragraph("Email      :" + c.get("EMAIL_REMITENTE"), blackFont14));
                    document.add(new Paragraph(sp, blackFont14));
                    document.add(new Paragraph("", blackFont14));
                    document.add(new Paragraph("===DATOS DEL DESTINATARIO ===", blackFont14));
                    document.add(new Paragraph("Destino    :", blackFont14));
                    document.add(new Paragraph(c.get("CD_DESTINO") + " " + c.get("DESTINO"), blackFont14));
                    document.add(new Paragraph("Suc  :" + c.get("CD_SUCURSAL_DEST") + "-" + c.get("DESC_SUCURSAL_DEST"), blackFont14));
                    document.add(new Paragraph("Identidad  :" + c.get("ID_DESTINATARIO"), blackFont14));
                    document.add(new Paragraph("Nombre     :" + c.get("NOMBRE_DESTINATARIO"), blackFont14));
                    document.add(new Paragraph("Direccion  :" + c.get("DIR_DESTINATARIO"), blackFont14));
                    document.add(new Paragraph("Telefonos  :" + c.get("TEL_DESTINATARIO"), blackFont14));
                    document.add(new Paragraph("Email      :" + c.get("EMAIL_DESTINATARIO"), blackFont14));
                    // Everything from here to the QR code depends on FACTURAR_A being present; a
                    // tuple without it ends after the recipient's email, with no costs, signatures
                    // or QR. Only the value "D" adds the bill-the-recipient banner.
                    if (c.get("FACTURAR_A") != null) {
                        if (c.get("FACTURAR_A").equals("D")) {
                            document.add(new Paragraph("***SE FACTURA AL DESTINATARIO***", blackFont14));
                        }
                        document.add(new Paragraph(sp, blackFont14));
                        document.add(new Paragraph("", blackFont14));

                        // Amounts are parsed from their text, so each must be non-null and
                        // numeric. A null raises NullPointerException and non-numeric text raises
                        // NumberFormatException; both end in the catch with the PDF unfinished.
                        Double vr_declarado = Double.parseDouble(c.get("VALOR_DECLARADO").toString());
                        Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
                        Double vr_reexp = Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
                        Double vr_domicilio = Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
                        // The transport figure is the gross value plus home delivery plus
                        // re-dispatch, e.g. 20000 + 5000 + 0 = 25000. Insurance is listed on its
                        // own line, and the total is taken as given from VALOR_NETO, not
                        // recomputed from these lines.
                        Double vr_flete = Double.parseDouble(c.get("VALOR_BRUTO").toString()) + vr_domicilio + vr_reexp;
                        Double vr_total = Double.parseDouble(c.get("VALOR_NETO").toString());
                        document.add(new Paragraph("=====COSTOS DE LA GUIA =====", blackFont14));
                        document.add(new Paragraph("Vr. Declarado :" + Global.FormatNumberDec("###,###,###.00", vr_declarado), blackFont14));
                        document.add(new Paragraph("Seguro        :" + Global.FormatNumberDec("###,###,###.00", vr_seguro), blackFont14));
                        document.add(new Paragraph("Transporte    :" + Global.FormatNumberDec("###,###,###.00", vr_flete), blackFont14));
                        document.add(new Paragraph("Total         :" + Global.FormatNumberDec("###,###,###.00", vr_total), blackFont14));

                        if (c.get("DESC_SEGURO") != null) {
                            document.add(new Paragraph(c.get("DESC_SEGURO").toString(), blackFont14));
                        }
                        // NO_APERTURA is read with toString, so it is required, while a missing
                        // CD_USUARIO prints as "null".
                        document.add(new Paragraph("Usuario: " + c.get("CD_USUARIO") + " Apertura; " + c.get("NO_APERTURA").toString(), blackFont14));
                        document.add(new Paragraph("--------------------------------------", blackFont14));
                        document.add(new Paragraph(c.get("NOMBRE_REMITENTE").toString(), blackFont14));
                        document.add(new Paragraph("Remitente (Firma y Cedula)", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("--------------------------------------", blackFont14));
                        document.add(new Paragraph(c.get("NOMBRE_DESTINATARIO").toString(), blackFont14));
                        document.add(new Paragraph("Destinatario (Firma y Cedula)", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("Hora: " + fechaHoy, blackFont14));
                        document.add(new Paragraph("DESPUES DE 30 DIAS NO RESPONDEMOS POR MERCANCIA NO RETIRADA", blackFont14));
                        document.add(new Paragraph("", blackFont14));
                        document.add(new Paragraph("", blackFont14));

                        // The QR content is the guide number alone. It is generated at 1000 by
                        // 1000 with no hints and then scaled to 100 by 100 so it stays small on
                        // the page.
                        BarcodeQRCode my_code = new BarcodeQRCode(c.get("GUIA_NO").toString(), 1000, 1000, null);
                        Image qr_image = my_code.getImage();
                        qr_image.scaleAbsolute(100, 100);
                        document.add(qr_image);
                    }//facturar A
                }
            }
            document.close();
            writer.close();
            
            // The dialog blocks until it is dismissed, so the viewer opens only after the user
            // clicks OK.
            JOptionPane.showMessageDialog(null,"Su guia ha sido generada en la carpeta\n"+nPdf);
            File file = new File(nPdf);
            Desktop.getDesktop().open(file);
            // PDFBox parses the finished file and closes it at once without reading anything from
            // it. A file it can't parse throws into the catch after the viewer has already been
            // launched.
            PDDocument documentX = PDDocument.load(new File(nPdf));
            documentX.close();
            

        } catch (Exception e) {
            // Any failure inside the try is only printed to standard error; the caller gets no
            // exception, and a partly written file can remain on disk.
            e.printStackTrace();
        }
    }

    /**
     * Generation runs inside the constructor. It writes copias copies, with the "COPIA DE REMESA"
     * banner when isCopia is true.
     */
    public PrintPDFGuiaCarga(ArrayList<Tuple> guia,
            Integer copias,
            Boolean isCopia) throws UnsupportedEncodingException, IOException {
        // pdfx takes the flag before the count, the reverse of this constructor's order. A null
        // isCopia fails on unboxing here, outside pdfx's catch, and propagates to the caller.
        pdfx(guia, isCopia, copias);

    }

}

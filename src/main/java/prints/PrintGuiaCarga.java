/*
 * Prints the cargo guide ticket on an ESC/POS receipt printer for the first tuple of the given
 * list. After the printer check succeeds and the stream opens, the loop takes the first guide and
 * writes the ticket Copias times. Each copy holds the company header, sender, recipient and costs,
 * two signature blocks and a QR code of the guide number, and ends in a full cut. isCopia adds a
 * copy banner at the top. The stream is closed inside the loop and in the finally block.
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

public class PrintGuiaCarga{
   /**
    * Copy count from the constructor; the loop condition unboxes it, so it must not be null.
    */
   private Integer Copias;

   public PrintGuiaCarga(ArrayList<Tuple> guia, Integer copias, Boolean isCopia) throws UnsupportedEncodingException, IOException    {

       verficarImpresora prn = new verficarImpresora();
       // A failed printer check returns before the stream is opened, so the try/finally is never
       // entered.
       if (!prn.imprimir(Global.RecUser.getCMD()))
           return;

       Copias = copias;
       PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
       try {
       SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
       Date fecha = new Date();
       // Captured once, so all copies of the ticket carry the same print time.
       String fechaHoy = formatear.format(fecha);  
       Integer i =0;
       // An empty list never enters the loop, so nothing is printed and only the finally closes
       // the stream.
       for (Tuple c : guia) {
           System.out.println(i++ + ": " + c.get("GUIA_NO"));
    
           Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Center);
           Style title2 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Left_Default);
           
           // Created inside the guide loop, but the loop ends after the first guide, so one EscPos
           // serves every copy.
           EscPos escpos = new EscPos(printerOutputStream);
    
           for (int w = 1; w <= Copias; w++)           {
               String sp = "**************************************";
                   
               escpos.writeLF(sp);
               // isCopia is unboxed here, so a null flag throws on the first copy; false simply
               // omits the banner.
               if (isCopia) escpos.writeLF(title1, "*** COPIA DE REMESA **** ");

               escpos.writeLF(title1, c.get("NOMBRE_DOCUMENTO").toString());
               escpos.writeLF(title1, c.get("NOMBRE_EMPRESA").toString());
               escpos.writeLF(title1, c.get("NIT_EMPRESA").toString());
               // Values joined by plain concatenation print as null when missing, while those read
               // through toString() throw NullPointerException for a null column.
               escpos.writeLF(c.get("CD_SUCURSAL") + " " + c.get("DESC_SUCURSAL").toString());
               // The address, phone and resolution lines are each skipped when their column is
               // null; DESC_LEGAL, right after them, is required.
               if (c.get("DIR_EMPRESA") != null) escpos.writeLF("Dir:" + c.get("DIR_EMPRESA"));
               if (c.get("TEL_EMPRESA") != null) escpos.writeLF("Tels:" + c.get("TEL_EMPRESA").toString());
               if (c.get("RESOLUCION") != null) escpos.writeLF("Resolucion DIAN:" + c.get("RESOLUCION").toString());
               escpos.writeLF(c.get("DESC_LEGAL").toString());   
               escpos.writeLF(title1,"GUIA#:" + c.get("GUIA_NO"));
               escpos.writeLF(title2,"F.Pago:" + c.get("FORMA_PAGO"));
               escpos.writeLF(title2,c.get("DESC_ENTREGA").toString());      
               escpos.writeLF(sp);
    
               escpos.writeLF("Fecha         :" + c.get("FECHA") + " " + c.get("HORA"));
               escpos.writeLF("Contenido     :" + c.get("CONTENIDO"));
               escpos.writeLF("Peso          :" + c.get("CANT_MEDIDA") + " KG");
               escpos.writeLF("Can.Articulos :" + c.get("CANTIDAD_ARTS"));
               escpos.writeLF("Tipo Servicio :" + c.get("TIPO_SERVICIO"));
               if (c.get("REMISION_NO") != null)                  escpos.writeLF("Remisión #    :" + c.get("REMISION_NO"));       
               escpos.feed(1);
    
               escpos.writeLF("=====DATOS DEL REMITENTE =====");
               escpos.writeLF("Origen     :" + c.get("CD_ORIGEN") + " " + c.get("ORIGEN"));
               escpos.writeLF("Identidad  :" + c.get("ID_REMITENTE"));
               escpos.writeLF("Nombre     :" + c.get("NOMBRE_REMITENTE"));
               escpos.writeLF("Direccion  :" + c.get("DIR_REMITENTE"));
               escpos.writeLF("Telefonos  :" + c.get("TEL_REMITENTE"));
               escpos.writeLF("Email      :" + c.get("EMAIL_REMITENTE"));        
               escpos.writeLF(sp);
    
               escpos.writeLF("===DATOS DEL DESTINATARIO ===");
               escpos.writeLF("Destino    :" );
               // The destination code and name, and the destination branch on the next line, use
               // the double-width left style so they stand out on the ticket.
               escpos.writeLF(title2,  c.get("CD_DESTINO") + " " + c.get("DESTINO"));
               escpos.writeLF(title2,"Suc  :" + c.get("CD_SUCURSAL_DEST") + "-" + c.get("DESC_SUCURSAL_DEST"));        
               escpos.writeLF("Identidad  :" + c.get("ID_DESTINATARIO"));
               escpos.writeLF("Nombre     :" + c.get("NOMBRE_DESTINATARIO"));
               escpos.writeLF("Direccion  :" + c.get("DIR_DESTINATARIO"));
               escpos.writeLF("Telefonos  :" + c.get("TEL_DESTINATARIO"));
               escpos.writeLF("Email      :" + c.get("EMAIL_DESTINATARIO"));       
               // The billing notice appears only when FACTURAR_A is exactly the string D; the null
               // test first keeps equals from being called on null.
               if (c.get("FACTURAR_A") != null)
                    if (c.get("FACTURAR_A").equals("D"))
                        escpos.writeLF("***SE FACTURA AL DESTINATARIO***");
               
               escpos.writeLF(sp);
               escpos.feed(1);
    
              
               Double vr_declarado = Double.parseDouble(c.get("VALOR_DECLARADO").toString());
               Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
               Double vr_reexp = Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
               Double vr_domicilio = Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
               // Transporte is the freight plus the home-delivery and re-shipping charges, e.g.
               // 10000 + 2000 + 500 gives 12500, while Total comes from VALOR_NETO as stored
               // rather than from these.
               Double vr_flete = Double.parseDouble(c.get("VALOR_BRUTO").toString()) + vr_domicilio + vr_reexp;                        
               Double vr_total = Double.parseDouble(c.get("VALOR_NETO").toString());                              
    
               escpos.writeLF("=====COSTOS DE LA GUIA =====");
               // Amounts go through Global.FormatNumberDec with the grouped two-decimal pattern;
               // no padding is added here, so their alignment depends on that helper's output.
               escpos.writeLF("Vr. Declarado :" +  Global.FormatNumberDec("###,###,###.00", vr_declarado));
               escpos.writeLF("Seguro        :" +  Global.FormatNumberDec("###,###,###.00",vr_seguro));
               escpos.writeLF("Transporte    :" +  Global.FormatNumberDec("###,###,###.00",vr_flete));
               escpos.writeLF("Total         :" +  Global.FormatNumberDec("###,###,###.00",vr_total));
               escpos.feed(1);
               // The optional insurance text is printed only when DESC_SEGURO is present.
               if (c.get("DESC_SEGURO") != null)
                    escpos.writeLF(c.get("DESC_SEGURO").toString());

               escpos.writeLF("Usuario: " + c.get("CD_USUARIO") + " Apertura; " + c.get("NO_APERTURA").toString());
                                                  
               escpos.feed(3);
    
               escpos.writeLF("--------------------------------------");
               escpos.writeLF("Remitente (Firma y Cedula)");
               
               escpos.feed(3);
               escpos.writeLF("--------------------------------------");
               escpos.writeLF("Destinatario (Firma y Cedula)");
               escpos.feed(2);
               escpos.writeLF("Hora: " + fechaHoy);
               escpos.writeLF("DESPUES DE 30 DIAS NO RESPONDEMOS POR MERCANCIA NO RETIRADA");
                
               escpos.feed(2);
               // The QR code encodes the guide number text, centred, with size 7; GUIA_NO must be
               // non-null because of toString().
               QRCode qrcode = new QRCode();
               qrcode.setSize(7);
               qrcode.setJustification(EscPosConst.Justification.Center);
               escpos.write(qrcode, c.get("GUIA_NO").toString());

               // Seven blank lines separate the QR code from the full cut.
               escpos.feed(7);
               escpos.cut(EscPos.CutMode.FULL);
               

           }
           
           escpos.close();
           printerOutputStream.close();
           
           // The printer stream is closed, so only the first guide is printed
           break;
       }    
       } finally {
           // Closed also for an empty list or a ticket that fails partway, so the print job ends.
           printerOutputStream.close();
       }
   }         
}

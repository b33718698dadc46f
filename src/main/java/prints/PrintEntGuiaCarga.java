/*
 * Prints a delivery certificate ticket for one cargo guide on an ESC/POS receipt printer, using
 * the first row of the given list. The constructor does all the work. It asks verficarImpresora
 * whether the user's printer command in Global.RecUser allows printing, then opens a
 * PrinterOutputStream for it. It then writes the same ticket once per requested copy, and each
 * copy ends in a full paper cut. Every field is read by column alias from a javax.persistence
 * Tuple, so the query feeding this class must supply each alias used below.
 */
package prints;

import com.github.anastaciocintra.escpos.EscPos;
import com.github.anastaciocintra.escpos.EscPosConst;
import com.github.anastaciocintra.escpos.Style;
import com.github.anastaciocintra.output.PrinterOutputStream;

import controlador.Global;
import controlador.verficarImpresora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.persistence.Tuple;

public class PrintEntGuiaCarga{
   /**
    * Number of tickets to print, set from the constructor argument; the loop condition unboxes it,
    * so a null value throws, and zero or less prints no ticket.
    */
   private Integer Copias;

   public PrintEntGuiaCarga(ArrayList<Tuple> listguia, Integer copias,Boolean isCopia) throws UnsupportedEncodingException, IOException    {

       verficarImpresora prn = new verficarImpresora();
       // When the check fails, the constructor returns before any stream exists, so the
       // try/finally below is never entered and nothing needs closing.
       if (!prn.imprimir(Global.RecUser.getCMD()))
           return;

       PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
       try {
       Copias = copias;
       
       // The timestamp is taken once, before the copy loop, so every copy shows the same Hora
       // value even when printing spans several seconds.
       SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
       Date fecha = new Date();
       String fechaHoy = formatear.format(fecha);  

       // n stays 0 and only selects the first tuple; i only numbers the console trace line, which
       // starts at 0.
       int n=0;
       Integer i = 0;
       
       // Only the first guide of the list is printed
       if (n <= listguia.size() - 1) {
           Tuple c = listguia.get(n);
           System.out.println(i++ + ": " + c.get("GUIA_NO").toString());

           // Both styles double the character width and keep normal height, so a title line holds
           // about half as many characters as plain text; title1 centres and title2 left-aligns.
           Style title1 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Center);
           Style title2 = new Style().setFontSize(Style.FontSize._2, Style.FontSize._1).setJustification(EscPosConst.Justification.Left_Default);

           // One EscPos wraps the stream for all copies, so the copies are sent back to back over
           // the same connection.
           EscPos escpos = new EscPos(printerOutputStream);

           // Runs Copias times; each pass writes the full ticket and ends with a full cut, so each
           // copy comes out as a separate slip.
           for (int w = 1; w <= Copias; w++)           {
               String sp = "**************************************";
               escpos.writeLF(sp);
               escpos.writeLF(title1, "CERTIFICACION ENTREGA GUIA");
               escpos.writeLF(title1, c.get("NOMBRE_EMPRESA").toString());
               escpos.writeLF(title1, c.get("NIT_EMPRESA").toString());
               // Fields read through toString() here and below throw NullPointerException when the
               // column is null; that leaves the loop with copies partly printed, and the finally
               // still closes the stream.
               escpos.writeLF(c.get("CD_SUCURSAL").toString() + " " + c.get("DESC_SUCURSAL").toString());        
               escpos.writeLF(title1,"GUIA#:" + c.get("GUIA_NO").toString());
               escpos.writeLF(title2,"F.Pago: " + c.get("FORMA_PAGO").toString());
               escpos.writeLF(title2,c.get("DESC_ENTREGA").toString());      
               
               escpos.writeLF(sp);

               escpos.writeLF("Fecha Entrega :" + c.get("FECHA_ENTREGA").toString());
               escpos.writeLF("Fecha Guia    :" + c.get("FECHA").toString());
               escpos.writeLF("Contenido     :" + c.get("CONTENIDO").toString());
               escpos.writeLF("Peso          :" + c.get("CANT_MEDIDA").toString());
               escpos.writeLF("Can.Articulos :" + c.get("CANTIDAD_ARTS").toString());
               escpos.writeLF("Tipo Servicio :" + c.get("TIPO_SERVICIO").toString());
               // The remission line is skipped when REMISION_NO is null.
               if (c.get("REMISION_NO") != null)                  escpos.writeLF("Remisión #    :" + c.get("REMISION_NO").toString());       
               escpos.feed(1);

               escpos.writeLF("=====DATOS DEL REMITENTE =====");
               escpos.writeLF("Origen     :" + c.get("CD_ORIGEN").toString() + " " + c.get("ORIGEN").toString());
               escpos.writeLF("Identidad  :" + c.get("ID_REMITENTE").toString());
               escpos.writeLF("Nombre     :" + c.get("NOMBRE_REMITENTE").toString());
               escpos.writeLF("Direccion  :" + c.get("DIR_REMITENTE").toString());
               escpos.writeLF("Telefonos  :" + c.get("TEL_REMITENTE").toString());
               escpos.writeLF("Email      :" + c.get("EMAIL_REMITENTE").toString());        
               escpos.writeLF(sp);

               escpos.writeLF("===DATOS DEL DESTINATARIO ===");
               // These two values are concatenated without toString(), so a null destination code
               // or name prints as the text null instead of throwing.
               escpos.writeLF("Origen     :" + c.get("CD_DESTINO") + " " + c.get("DESTINO") );
               escpos.writeLF("Identidad  :" + c.get("ID_DESTINATARIO").toString());
               escpos.writeLF("Nombre     :" + c.get("NOMBRE_DESTINATARIO").toString());
               escpos.writeLF("Direccion  :" + c.get("DIR_DESTINATARIO").toString());
               escpos.writeLF("Telefonos  :" + c.get("TEL_DESTINATARIO").toString());
               escpos.writeLF("Email      :" + c.get("EMAIL_DESTINATARIO").toString());       
               escpos.writeLF(sp);
               escpos.feed(1);

               // The formatter uses the en-US locale, so grouping uses commas and the decimal
               // separator is a dot whatever the machine's locale; with this pattern and two
               // minimum integer digits, 1234.5 becomes 1,234.50 and 5 becomes 05.00.
               NumberFormat nf = DecimalFormat.getInstance(Locale.US);
               DecimalFormat decimalFormatter = (DecimalFormat) nf;
               decimalFormatter.applyPattern("###,###,###.00");
               decimalFormatter.setDecimalSeparatorAlwaysShown(true);
               decimalFormatter.setMinimumIntegerDigits(2);        
               // %12s right-aligns each amount in 12 columns, so 1,234.50 gets four leading spaces
               // and the amounts line up after the equally wide labels.
               String mask = "%12s";

               escpos.writeLF("=====COSTOS DE LA GUIA =====");
               // Each amount is parsed from its text form, so it must hold a value
               // Double.parseDouble accepts; a null throws before any amount line of this copy is
               // printed.
               Double vr_declarado = Double.parseDouble(c.get("VALOR_DECLARADO").toString());
               Double vr_seguro = Double.parseDouble(c.get("VALOR_SEGURO").toString());
               Double vr_domicilio = Double.parseDouble(c.get("VALOR_DOMICILIO").toString());
               Double vr_flete = Double.parseDouble(c.get("VALOR_BRUTO").toString());
               Double vr_reexpedicion = Double.parseDouble(c.get("VALOR_REEXPEDICION").toString());
               Double vr_total = Double.parseDouble(c.get("VALOR_NETO").toString());
               escpos.writeLF("Vr. Declarado :" + String.format(mask, decimalFormatter.format(vr_declarado)));
               escpos.writeLF("Seguro        :" + String.format(mask, decimalFormatter.format(vr_seguro)));
               escpos.writeLF("Domicilio     :" + String.format(mask, decimalFormatter.format(vr_domicilio)));
               escpos.writeLF("Transporte    :" + String.format(mask, decimalFormatter.format(vr_flete)));
               // The re-shipping line appears only for a positive value; Total is printed from
               // VALOR_NETO as given, not summed from the lines above.
               if (vr_reexpedicion>0) escpos.writeLF("Reexpedición  :" + String.format(mask, decimalFormatter.format(vr_reexpedicion)));
               escpos.writeLF("Total         :" + String.format(mask, decimalFormatter.format(vr_total)));
               // CD_USUARIO_ENTREGA is concatenated directly and prints null when absent, while
               // NO_APERTURA_ENTREGA goes through toString() and must be non-null.
               escpos.writeLF("Usuario: " + c.get("CD_USUARIO_ENTREGA") + " Apertura; " + c.get("NO_APERTURA_ENTREGA").toString());    
               // Four blank lines leave room for the recipient's signature above the rule.
               escpos.feed(4);
               escpos.writeLF("--------------------------------------");
               escpos.writeLF("Recibió a conformidad (Firma y Cedula)");
               escpos.writeLF("Hora: " + fechaHoy);
               escpos.feed(2);
               
               // The declaration embeds Global.RecUser's company name twice and is rebuilt on
               // every copy; its explicit newlines set the line breaks instead of leaving wrapping
               // to the printer.
               String str="De manera voluntaria y dando certeza de todo lo aqu\ufffd\n" +
                        "consignado es cierto, declaro que los recursos que\n" +
                        "remitir\ufffd o recibir\ufffd en la utilzaci\ufffdn del producto B y P a\n" +
                        "traves de " + Global.RecUser.getRAZON_SOCIAL() +". no provienen ni estan\n" +
                        "destinados a ninguna actividad ilicita de las contempladas\n" +
                        "en el c\ufffddigo penal Colombiano o en cualquier norma que\n" +
                        "lo adicione o lo modifique. Autorizo expresamente a\n" +
                        Global.RecUser.getRAZON_SOCIAL() + " para efectuar los reportes a las autoridades\n" +
                        "competentes, en especial a la UIAF, relacionada con la\n" +
                        "presente operaci\ufffdn y a verificar la informaci\ufffdn en las fuentes base";
      
               escpos.writeLF(str);                  
               escpos.feed(3);
               escpos.cut(EscPos.CutMode.FULL);            
           }   
           
           // The EscPos is closed once all copies are out; the finally below closes the stream too.
           escpos.close();
          
       }
       } finally {
           // Closed also for an empty list or a ticket that fails partway, so the print job ends.
           printerOutputStream.close();
       }
   }    
       
}

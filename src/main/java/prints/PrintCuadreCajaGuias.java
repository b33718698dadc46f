/*
 * Prints a cash-closing receipt for one user's opening at one branch on an ESC/POS printer; all
 * the work happens in the constructor. It checks the printer and opens its stream, then reads the
 * company name and NIT and the opening's branch and date. For each copy it prints a header, four
 * groups of guide rows through PrintGrupo, retained values through PrintRetenidos and credit notes
 * through PrintNC, then a summary. The three print methods add into the shared instance totals and
 * guide/remission ranges, so they must run after the per-copy reset and before the summary reads
 * them. Every query runs inside its own begin/commit on Global.emt, followed by clear().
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Query;
import javax.persistence.Tuple;

public class PrintCuadreCajaGuias {
    /**
     * Number of receipts printed; the copy loop runs from 1 up to this value, so zero or a
     * negative value prints nothing.
     */
    private Integer Copias;
    /**
     * Running totals and ranges filled by the print methods. The range fields stay null until the
     * first matching guide or remission is seen.
     */
    private Double Total_Flete = 0.0,
            Total_Seguro = 0.0,
            Total_Domicilio = 0.0,
            Total_Reexpedicion = 0.0,
            Total = 0.0,
            Total_Contado = 0.0,
            Total_Credito = 0.0,
            Total_Contraentrega = 0.0,
            Total_Cortesia = 0.0,
            Total_PgContraentrega = 0.0,
            Total_Retenidos = 0.0,
            Total_Consignar = 0.0,
            Total_Empresa = 0.0,
            Total_NC = 0.0,
            GuiaI = null, GuiaF= null,
            RemisionI = null, RemisionF = null;
    
    /**
     * Each guia tuple must carry NO_GUIA, TIPO, FORMA_PAGO, TIPO_REMESA, DESTINO, TOTAL,
     * DOMICILIO, FLETE, SEGURO and REEXPEDICION, because PrintGrupo reads all of them by name.
     */
    public PrintCuadreCajaGuias(
            ArrayList<Tuple> guia, 
            Integer copias,
            String cd_usuario,
            String cd_sucursal,
            Double no_apertura
        ) throws UnsupportedEncodingException, IOException{
        verficarImpresora prn = new verficarImpresora();
        // If the printer check fails the constructor returns quietly: nothing is printed and no
        // exception is thrown.
        if(!prn.imprimir(Global.RecUser.getCMD())) return;
        
        // The stream is closed in the finally block, so it is released even when a query or a
        // write throws.
        PrinterOutputStream printerOutputStream = prn.printeroutputstream(Global.RecUser.getCMD());
        try {
        this.Copias = copias;
        
        //Hora de impresion
        SimpleDateFormat formatear = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date fecha = new Date();
        // The timestamp is taken once, so every copy shows the same print time.
        String fechaHoy = formatear.format(fecha);

        //Empresa asociada.
        String sql = "SELECT FIRST 1 A.NOMBRE_EMPRESA, A.NIT_EMPRESA FROM CIA A;";
        Global.emt.getTransaction().begin();
        Query queryCia = Global.emt.createNativeQuery(sql, Tuple.class);
        ArrayList<Tuple> listcia = (ArrayList<Tuple>) queryCia.getResultList();
        Global.emt.getTransaction().commit();
        // clear() detaches what the shared entity manager loaded, so later queries start with an
        // empty context.
        Global.emt.clear();

        // These defaults are printed when the CIA table returns no row.
        String
            nitcia = "0",
            nombre_empresa = "NA";

            if(listcia.size() > 0){
                // FIRST 1 limits the result to one row; if more came back, the last row would win.
                for(Tuple c: listcia){
                    nitcia = c.get("NIT_EMPRESA").toString();
                    nombre_empresa = c.get("NOMBRE_EMPRESA").toString();
                }     
            }
            
        //Consulta sucursal
        String sqlsuc = "SELECT A.CD_SUCURSAL, B.DESC_SUCURSAL, A.FECHA_APERTURA\r\n" +
        "  FROM APERT A, SUCS B\r\n" +
        "  WHERE ((A.CD_SUCURSAL = B.CD_SUCURSAL) AND"+
        "          (A.CD_USUARIO = ?) AND"+
        "          (A.NO_APERTURA = ?) AND"+
        "          (A.CD_SUCURSAL = ?))\r\n";

        Global.emt.getTransaction().begin();
        Query querysuc = Global.emt.createNativeQuery(sqlsuc, Tuple.class);
        querysuc.setParameter(1, cd_usuario);
        // The opening number is bound as Double.toString, so 15.0 is sent as "15.0" and the
        // database compares that text with the column.
        querysuc.setParameter(2, no_apertura.toString());
        querysuc.setParameter(3, cd_sucursal);
        ArrayList<Tuple> listsuc = (ArrayList<Tuple>) querysuc.getResultList();
        Global.emt.getTransaction().commit(); 
        Global.emt.clear();

        String desc_sucursal = "NA";
        String fecha_apertura = null;

        // With no matching opening, the branch shows "NA", and fecha_apertura stays null and
        // prints as "null" when it is concatenated into the date line.
        if (listsuc.size() > 0) {
            for (Tuple c : listsuc) {
                desc_sucursal = c.get("DESC_SUCURSAL").toString();
                fecha_apertura = c.get("FECHA_APERTURA").toString();
            }
        }
            
        // The totals and the guide and remission ranges are instance fields that the print methods
        // add to, so each copy starts them again and reads them after those methods have run.
        EscPos escpos = new EscPos(printerOutputStream);
        for(int w = 1; w<= this.Copias; w++){
            Total_Flete = Total_Seguro = Total_Domicilio = Total_Reexpedicion = Total = Total_Contado = 0.0;
            Total_Credito = Total_Contraentrega = Total_Cortesia = Total_PgContraentrega = 0.0;
            Total_Retenidos = Total_Consignar = Total_Empresa = Total_NC = 0.0;
            GuiaI = GuiaF = RemisionI = RemisionF = null;
            // Double-width, normal-height, centred text for the title lines.
            Style title1 = new Style()
            .setFontSize(Style.FontSize._2, Style.FontSize._1)
            .setJustification(EscPosConst.Justification.Center);
                
            String sp = "**************************************";
            escpos.writeLF(sp);
            escpos.writeLF(title1, "CUADRE DE CAJA");                  
            escpos.writeLF(title1, nitcia);
            escpos.writeLF(title1, nombre_empresa);
            escpos.writeLF(cd_sucursal + " " + desc_sucursal);
            escpos.writeLF(sp);
            escpos.writeLF("Fecha         :" + fecha_apertura);
            escpos.writeLF(sp);            

            // With an empty list the guide groups are skipped, but retained values and credit
            // notes are still queried and printed.
            if(guia.size() > 0){
                // Three groups take the "R" rows by payment form. The fourth takes the "E" rows
                // paid on delivery, and those add only to Total_PgContraentrega.
                PrintGrupo(escpos, guia, "CONTADO", "R", "GUIAS DE CONTADO");
                PrintGrupo(escpos, guia, "CREDITO", "R", "GUIAS A CREDITO");
                PrintGrupo(escpos, guia, "CONTRA_ENTREGA", "R", "GUIAS CONTRAENTREGA");
                PrintGrupo(escpos, guia, "CONTRA_ENTREGA", "E", "PAGOS CONTRAENTREGA");
            }

            // Both sections query the database again on every copy, so copies can differ if data
            // changes between them.
            PrintRetenidos(escpos, cd_sucursal, cd_usuario, no_apertura);           

            PrintNC(escpos, cd_sucursal, cd_usuario, no_apertura);
            
            // This runs after all groups have run. For example, contado 100000 plus delivery
            // payments 50000 gives 150000 to deposit; retained values and credit notes are not
            // part of it.
            this.Total_Consignar = this.Total_Contado + this.Total_PgContraentrega;
            
            escpos.feed(1);
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Flete     " + Global.FormatNumberDec("##,###,###.00", this.Total_Flete));
            escpos.writeLF("Total Seguro    " + Global.FormatNumberDec("##,###,###.00", this.Total_Seguro));
            escpos.writeLF("Total Domicilio " + Global.FormatNumberDec("##,###,###.00", this.Total_Domicilio));
            escpos.writeLF("Total Reexp     " + Global.FormatNumberDec("##,###,###.00", this.Total_Reexpedicion));
            escpos.writeLF("Gran Total      " + Global.FormatNumberDec("##,###,###.00", this.Total));
            escpos.feed(1);           
            // Only freight plus insurance; domicilio and reexpedición are left out of this line.
            escpos.writeLF("Total Flete/Seg " + Global.FormatNumberDec("##,###,###.00", this.Total_Flete + this.Total_Seguro));            
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Contado   " + Global.FormatNumberDec("##,###,###.00", this.Total_Contado));
            escpos.writeLF("Total Credito   " + Global.FormatNumberDec("##,###,###.00", this.Total_Credito));
            escpos.writeLF("Total Contraent " + Global.FormatNumberDec("##,###,###.00", this.Total_Contraentrega));
            escpos.writeLF("Total Cortesia  " + Global.FormatNumberDec("##,###,###.00", this.Total_Cortesia));
            escpos.writeLF("Pagos Contraent." + Global.FormatNumberDec("##,###,###.00", this.Total_PgContraentrega));
            escpos.writeLF("Total Retenidos." + Global.FormatNumberDec("##,###,###.00", this.Total_Retenidos));
            escpos.writeLF("------------------------------------------");
            escpos.writeLF("Total Consignar." + Global.FormatNumberDec("##,###,###.00", this.Total_Consignar));
            escpos.writeLF("------------------------------------------");
            
            // GuiaF is always assigned together with GuiaI, so checking GuiaI alone is enough. The
            // "#########" pattern prints the number without separators or decimals.
            if(this.GuiaI != null){
                escpos.writeLF(String.format("%-30s", "Guia Inicial") + Global.FormatNumberDec("#########",this.GuiaI));
                escpos.writeLF(String.format("%-30s", "Guia Final") + Global.FormatNumberDec("#########",this.GuiaF));
            }
            if(this.RemisionI != null){
                escpos.writeLF(String.format("%-30s", "Rm Inicial") + Global.FormatNumberDec("#########",this.RemisionI));
                escpos.writeLF(String.format("%-30s", "Rm Final") + Global.FormatNumberDec("#########",this.RemisionF));
            }
            
            escpos.feed(2);
            escpos.writeLF("Usuario: "+ cd_usuario + " Apertura; "+ no_apertura.toString());
            escpos.writeLF("Hora: " + fechaHoy);       
            // Two three-line feeds advance the paper past the cutter before the full cut.
            escpos.feed(3);             
            escpos.feed(3);             
            escpos.cut(EscPos.CutMode.FULL);
        }    
        // This closes the EscPos writer only once every copy has been written.
        escpos.close();
        } finally {
            printerOutputStream.close();
        }
    }
    
    /**
     * Prints the rows whose TIPO and FORMA_PAGO equal the arguments, with a header before the
     * first match and a footer only when at least one row matched. Along the way it adds to the
     * instance totals and, for "R" rows, widens the guide or remission range.
     */
    void PrintGrupo(EscPos escpos, ArrayList<Tuple> guia, String FormaPago, String Tipo, String Titulo)throws IllegalArgumentException, IOException{
        Double  Domicilio = 0.0,
                TotalFp = 0.0;
        
        // n counts the matched rows. It decides when the header is printed and supplies the row
        // number.
        Integer n = 0;
        
        for (Tuple c: guia){
            // Logs every tuple, matched or not, to the console, together with the number of
            // matches so far.
            System.out.println(n +": " + c.get("NO_GUIA"));
            // A null TIPO or FORMA_PAGO value raises a NullPointerException here.
            if(c.get("TIPO").equals(Tipo) && c.get("FORMA_PAGO").equals(FormaPago)){
                if(Tipo.equals("R")){
                    // NO_GUIA must have at least three dash-separated parts, the third numeric;
                    // "X-01-1234" gives 1234.0. Fewer parts throw ArrayIndexOutOfBoundsException,
                    // and a non-numeric third part throws NumberFormatException.
                    String []noguia = c.get("NO_GUIA").toString().split("-");
                    Double no = Double.parseDouble(noguia[2]);
                    // TIPO_REMESA equal to "REMESA" feeds the guide range, and any other value
                    // feeds the remission range. Numbers 1205, 1198 and 1210 leave GuiaI at 1198
                    // and GuiaF at 1210.
                    if(c.get("TIPO_REMESA").equals("REMESA")){
                        if(this.GuiaI == null) 
                            this.GuiaI = this.GuiaF = no;
                        else{
                            if(this.GuiaI>no) this.GuiaI = no;
                            if(this.GuiaF<no) this.GuiaF = no;
                        }
                    }
                    else{
                        if(this.RemisionI == null) 
                            this.RemisionI = this.RemisionF = no;
                        else{
                            if(this.RemisionI>no) this.RemisionI = no;
                            if(this.RemisionF<no) this.RemisionF = no;
                        }                       
                    }
                }
                if(n==0){
                    escpos.feed(1);
                    escpos.writeLF("------------------------------------------");
                    escpos.writeLF(Titulo);
                    escpos.writeLF("------------------------------------------");
                    escpos.writeLF("#   Número           Destino          Valor");
                    escpos.writeLF("------------------------------------------");
                }

                n++;

                // Each row has a three-digit counter, the guide padded to 15 characters, the
                // destination padded and cut to exactly 13, and the total without decimals.
                // Padding before substring keeps short destinations from throwing.
                escpos.writeLF(
                    String.format("%03d", n) + " " + String.format("%-15s", c.get("NO_GUIA").toString()) + " " 
                    + String.format("%-13s", c.get("DESTINO").toString()).substring(0, 13) 
                    + Global.FormatNumberDec("#,###,###", Double.parseDouble(c.get("TOTAL").toString()))  
                );
                
                // An "R" row whose payment form is none of the three listed still prints, but adds
                // to no payment total.
                if(Tipo.equals("E")){
                    this.Total_PgContraentrega += Double.parseDouble(c.get("TOTAL").toString());
                }
                else{
                    if(FormaPago.equals("CONTADO"))
                        this.Total_Contado += Double.parseDouble(c.get("TOTAL").toString());
                    else if(FormaPago.equals("CREDITO"))
                        this.Total_Credito += Double.parseDouble(c.get("TOTAL").toString());
                    else if(FormaPago.equals("CONTRA_ENTREGA"))
                        this.Total_Contraentrega += Double.parseDouble(c.get("TOTAL").toString());  
                }    

                // Group-local sums used only by this group's footer.
                Domicilio += Double.parseDouble( c.get("DOMICILIO").toString());
                TotalFp += Double.parseDouble(c.get("TOTAL").toString());  
                // Only "R" rows feed the freight totals. Total is recomputed from the four running
                // sums each time, so it always equals their sum.
                if(Tipo.equals("R")){
                    this.Total_Flete += Double.parseDouble(c.get("FLETE").toString());
                    this.Total_Seguro += Double.parseDouble(c.get("SEGURO").toString());
                    this.Total_Domicilio += Double.parseDouble(c.get("DOMICILIO").toString());
                    this.Total_Reexpedicion += Double.parseDouble(c.get("REEXPEDICION").toString());
                    this.Total = this.Total_Flete+this.Total_Seguro+this.Total_Domicilio+this.Total_Reexpedicion;
                }
            }
        }
        
        // The first footer line is TotalFp minus Domicilio; for example, 120000 minus 20000 prints
        // 100000.
        if(n>0){
            escpos.writeLF("------------------------------------------");
            escpos.writeLF(String.format("%-31s", "TOTAL(FLETE+SEGURO)") 
                + Global.FormatNumberDec("###,###,###", TotalFp-Domicilio));
            escpos.writeLF(String.format("%-31s", "Domicilio ") 
                + Global.FormatNumberDec("###,###,###", Domicilio));
            // The label shows the raw payment form, so the delivery-payments group also reads
            // CONTRA_ENTREGA.
            escpos.writeLF(String.format("%-31s", "GRAN TOTAL (" + FormaPago + ")") 
                + Global.FormatNumberDec("###,###,###", TotalFp));
            escpos.writeLF("------------------------------------------");
        }       
    }
    
    /**
     * Lists manifests for this user, opening and branch whose TIPO_DOC is neither URBANO nor
     * DOMICILIO, one row per manifest with summed retained and company values. It adds those sums
     * to Total_Retenidos and Total_Empresa.
     */
    void PrintRetenidos(
            EscPos escpos, 
            String cd_sucursal,
            String usuario,
            Double no_apertura)throws IllegalArgumentException, IOException{
        Integer n = 0;

        //Consulta retenidos            
        String sql = "SELECT A.NO_MANIFIESTO, A.FECHA, A.PLACA, C.NO_INTERNO, " +
        "     SUM(B.VR_RETENIDO) AS TOTAL, " +
        "    SUM(B.VR_EMPRESA) AS EMPRESA\r\n" +
        "  FROM MANIFIESTO A, DETMANIFIESTO B, VEHICULO C\r\n" +
        "  WHERE ((A.NO_MANIFIESTO = B.NO_MANIFIESTO) AND"+
        "          (A.PLACA = C.PLACA) AND"+
        "          (A.TIPO_DOC NOT IN('URBANO','DOMICILIO'))AND"+
        "          (A.CD_USUARIO = ?) AND"+
        "          (A.NO_APERTURA = "+ no_apertura.toString() +") AND"+
        "          (A.CD_SUCURSAL = ?))\r\n" +
        "  GROUP BY A.NO_MANIFIESTO, A.FECHA, A.PLACA, C.NO_INTERNO"; 

        Global.emt.getTransaction().begin();
        Query query = Global.emt.createNativeQuery(sql, Tuple.class);
        // Positional parameters follow the order of the "?" marks: 1 is the user and 2 is the
        // branch. The opening number is already part of the SQL text.
        query.setParameter(1, usuario);
        query.setParameter(2, cd_sucursal);
        ArrayList<Tuple> listRet = (ArrayList<Tuple>) query.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();

        for(Tuple c: listRet){
            if(n==0){
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("             VALORES RETENIDOS            ");
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("#                   Placa Movil      Valor");
                escpos.writeLF("------------------------------------------");
            }

            n++;
            // The casts need the driver to return SUM results as Double. A null sum fails on
            // unboxing, and any other numeric type throws ClassCastException.
            this.Total_Retenidos += (Double)c.get("TOTAL");
            this.Total_Empresa += (Double)c.get("EMPRESA");
            // NO_INTERNO, a space and the formatted amount are padded as one string, so the 5 is
            // only a minimum width for that whole piece.
            escpos.writeLF(
                String.format("%03d", n) + " " + String.format("%-15s", c.get("NO_MANIFIESTO")) + " " + String.format("%-7s", c.get("PLACA")) 
                + String.format("%-5s", c.get("NO_INTERNO")  + " " 
                + Global.FormatNumberDec("###,###,###", (Double)c.get("TOTAL"))));
        }    

        if(n>0){
            escpos.writeLF("------------------------------------------");  
            // Total_Retenidos was reset for this copy, so here it equals the sum of this section's
            // rows.
            escpos.writeLF(String.format("%-31s", "Total Retenidos ") + " " + Global.FormatNumberDec("###,###,###", this.Total_Retenidos));
            escpos.writeLF("------------------------------------------");  
        }        
    }
    
    /**
     * Lists credit notes, meaning documents of type 'NC' whose detail items are 'CAJA'. Each row
     * is grouped by a composed type-prefix-number key, its preprinted number and date, and the
     * matching detail values are summed. It adds each sum to Total_NC.
     */
    void PrintNC(
            EscPos escpos,                 
            String cd_sucursal,
            String usuario,
            Double no_apertura)throws IllegalArgumentException, IOException{
        Integer n = 0;
        //Consulta Notas Credito
        String sql = "SELECT A.TIPO_DOCUMENTO||'-'||A.PREFIJO||'-'||CAST(A.NUMERO_DOCUMENTO AS NUMERIC(12,0)) AS DOC, A.NO_PREIMPRESO AS NO_REMESA, A.FECHA, SUM(B.VALOR) AS TOTAL\r\n" +
        " FROM TGPROD A, TDPROD B\r\n" +
        " WHERE ((A.TIPO_DOCUMENTO = B.TIPO_DOCUMENTO) AND (A.PREFIJO = B.PREFIJO) AND (A.NUMERO_DOCUMENTO = B.NUMERO_DOCUMENTO)) AND \r\n" +
        "       (A.CD_USUARIO LIKE ?) AND (A.NO_APERTURA = "+ no_apertura.toString() +") AND A.TIPO_DOCUMENTO = 'NC' AND B.CD_ITEM = 'CAJA'\r\n" +
        " GROUP BY A.TIPO_DOCUMENTO||'-'||A.PREFIJO||'-'||CAST(A.NUMERO_DOCUMENTO AS NUMERIC(12,0)), A.NO_PREIMPRESO, A.FECHA\r\n" + 
        " \r\n";
            
        Global.emt.getTransaction().begin();
        Query query = Global.emt.createNativeQuery(sql, Tuple.class);
        // The user is matched with LIKE, so a plain code matches only itself, while a code
        // containing % or _ would match other users. Only the user and the opening number filter
        // these rows.
        query.setParameter(1, usuario);
        ArrayList<Tuple> listNC = (ArrayList<Tuple>) query.getResultList();
        Global.emt.getTransaction().commit();
        Global.emt.clear();

        for(Tuple c: listNC){
            if(n==0){
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("             NOTAS CREDITO                ");
                escpos.writeLF("------------------------------------------");
                escpos.writeLF("#Doc   Guia               Fecha      Valor");
                escpos.writeLF("------------------------------------------");
            }

            n++;
            this.Total_NC += (Double)c.get("TOTAL");
            // FECHA prints through its own toString, padded to 12 characters, and the amount
            // prints without decimals.
            escpos.writeLF(
                String.format("%03d", n) + " " 
                + String.format("%-15s", c.get("NO_REMESA")) + " " 
                + String.format("%-12s", c.get("FECHA")) + " "
                + Global.FormatNumberDec("###,###,###", (Double)c.get("TOTAL")));
        }    

        if(n>0){
            escpos.writeLF("------------------------------------------");  
            escpos.writeLF(String.format("%-31s", "Total Notas ") + " " + Global.FormatNumberDec("###,###,###", this.Total_NC));
            escpos.writeLF("------------------------------------------");  
        }        
    }
}

/*
 * Holds static state shared across the program: the user's parameters, two JPA factory/manager
 * pairs, database connection settings, UI defaults and numeric menu identifiers. Most helpers need
 * no state, but FechaBD and FechaBDMenos run native queries through the static emt manager, so it
 * must be assigned before either is called. FormatNumberDec relies on leftPad to right-align its
 * formatted number to the width of the mask.
 */
package controlador;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

import modelo.PARAMETROS_USUARIO;

public class Global {
    public static PARAMETROS_USUARIO RecUser; 
    public static String Version = "Java 1.92 07.05.2024";
    public static String SERIAL_HD = null;
    /**
     * Both pairs start null. The date helpers below use only emt, inside a begin/commit
     * transaction.
     */
    public static EntityManagerFactory emfi = null;
    public static EntityManager emi = null;
    public static EntityManagerFactory emft = null;
    public static EntityManager emt = null;

    public static String ENTITY_INITOPEN = "INITOPEN";
    public static String ENTITY_TRANSPORTES = "TRANSPORTES";

    public static String path_icons = "/images/";
    public static String fontdefault ="h1.font";
    public static Integer fontSize = 12;
    /**
     * Ten opaque ARGB greys, ordered from lightest to darkest.
     */
    public static final int[] GREY = {0xFFFAFAFA,0xFFF5F5F5,0xFFEEEEEE,0xFFE0E0E0,0xFFBDBDBD,0xFF9E9E9E,0xFF757575,0xFF616161,0xFF424242,0xFF212121};
    /**
     * Draws a one-pixel line on the bottom edge only, since the top, left, bottom and right insets
     * are 0, 0, 1, 0.
     */
    public static MatteBorder defaultBorder = BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204));
    public static Color defaultColor = new Color(0xF8F9FD); 

//////////////////////////////////////////////////////////////////////////////////////
//  CONEXION A LA BASE DE DATOS
//////////////////////////////////////////////////////////////////////////////////////    
    public static String user = System.getenv().getOrDefault("DB_USER", "SYSDBA");
    /**
     * Unlike user, which falls back to a default, this is null when DB_PASSWORD is not set in the
     * environment.
     */
    public static String password = System.getenv("DB_PASSWORD");
    public static String IP1 = "db1.example";
    public static String IP2 = "db2.example";
    public static String IP3 = "172.16.2.17";
    
    public static String jdbcurl_trs = "jdbc:firebirdsql://IPDEST:3050/bases/real/empresa/TRANSPORTES.FDB";
    public static String jdbcurl_init = "jdbc:firebirdsql://IPDEST:3050/bases/real/empresa/INITOPEN.FDB";
     
//////////////////////////////////////////////////////////////////////////////////////
//  ID DE LOS MENUS
//////////////////////////////////////////////////////////////////////////////////////
    public static Integer mnuCorregirGuia = 1125;
    public static Integer mnuCorregirGuiaParc = 1126;    
    public static Integer mnuVtasExcellOpt  = 1129;
    public static Integer mnuAnularGuia = 1130;
    public static Integer mnuModifPlanilla = 1131;
    public static Integer mnuNCElectronica = 1133;

    //Llenar un String de caracteres escogido por la cantidad deseada
    public static  String leftPad(String originalString, int length, char padCharacter) {
        // Prepends padCharacter until padding plus original reach length. A string already at or
        // over length comes back unchanged. For example, ("42", 5, '0') gives "00042".
        StringBuilder sb = new StringBuilder();
        while (sb.length() + originalString.length() < length) {
            sb.append(padCharacter);
        }
        sb.append(originalString);
        return sb.toString();
    }    
        
    public static  String FormatNumberDec (String mask, Double double1 ){
        // The mask's character count becomes the output width. For example, mask "##0.00" has
        // width 6, and 3.5 formats to "3.50", which is then padded to "  3.50".
        Integer len = mask.length();
        DecimalFormatSymbols simbols=new DecimalFormatSymbols();
        // Fixes '.' as the decimal separator whatever the locale is. The grouping separator still
        // comes from the default locale.
        simbols.setDecimalSeparator('.');
        DecimalFormat format = new DecimalFormat(mask,simbols);
       
        String vr = format.format( double1);
        vr = Global.leftPad(vr, len, ' ');
        return vr;
    }    
    public static Boolean IP(String ip){
        Boolean reachable =false;
        try {

            // Host names are resolved here as well as literal addresses. If resolution or the
            // reachability probe throws, the catch leaves the result false.
            InetAddress address = InetAddress.getByName(ip);

            // Try to reach the specified address within the timeout
            // periode. If during this periode the address cannot be
            // reach then the method returns false.
            reachable = address.isReachable(10000);

        } catch (Exception e) {
            System.out.println("IP: "+ip+" " + e.getMessage());
        }      
        // Printed on every call, including after a failure was already logged above.
        System.out.println("IP: "+ip+" " + reachable);
        return reachable;
}
    public static Date FechaBD( ){
        Date d = null;
            // The date comes from the database server's clock, not the local machine's.
            String sql = "SELECT CURRENT_DATE AS FECHA FROM RDB$DATABASE";

            Global.emt.getTransaction().begin();
            Query queryDate = Global.emt.createNativeQuery(sql, Tuple.class);

            ArrayList<Tuple> listRet = (ArrayList<Tuple>) queryDate.getResultList();
            Global.emt.getTransaction().commit();
            // Detaches everything the manager holds, so the shared emt keeps no managed entities
            // after the call.
            Global.emt.clear();
            // RDB$DATABASE holds a single row, so the loop assigns once. With no rows the method
            // returns null.
            for (Tuple c : listRet) {
                d = (Date) c.get("FECHA");
            }
            
        return d;
    }
        public static Date FechaBDMenos(Integer dias ){
        Date d = null;
            // dias goes into the SQL text, and Firebird subtracts it from the date in days. For
            // example, dias = 7 yields the server date seven days earlier.
            String sql = "SELECT CURRENT_DATE-"+dias+" AS FECHA FROM RDB$DATABASE";

            Global.emt.getTransaction().begin();
            Query queryDate = Global.emt.createNativeQuery(sql, Tuple.class);

            ArrayList<Tuple> listRet = (ArrayList<Tuple>) queryDate.getResultList();
            Global.emt.getTransaction().commit();
            Global.emt.clear();
            for (Tuple c : listRet) {
                d = (Date) c.get("FECHA");
            }
            
        return d;
    }
    
    public static Date StringToDate(String format,String fecha) throws ParseException{
        SimpleDateFormat formatear = new SimpleDateFormat(format);

        // Keeps the parsed instant as java.sql.Date. A text that does not match the format throws
        // ParseException to the caller.
        Date d = new Date(formatear.parse(fecha).getTime());
        return d;
    }
    
    public static String getBufferReader(String comando) throws IOException,Exception {
        String line;

        StringBuilder output = new StringBuilder();

        // Only standard output is read below; the process's error stream is never consumed.
        Process processRun = Runtime.getRuntime().exec(comando);

        BufferedReader processBuf = new BufferedReader(new InputStreamReader(processRun.getInputStream()));

        while ((line = processBuf.readLine()) != null) {
            output.append(line + "\n");
        }
        // Drops everything before the first newline, which removes the first line of output, then
        // trims and strips every hyphen. For example, output "Serial\nAB-12\n" returns "AB12". If
        // the output is empty, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        return output.toString().substring(output.indexOf("\n"),output.length()).trim().replace("-", "");
    }
    
}

/*
 * Runs the program's database reads through the shared entity managers Global.emt and Global.emi,
 * using JPQL over mapped entities or native selects from stored procedures. Most consulta_ methods
 * store their result in a field that the matching getter returns, so the query must run before its
 * getter is read, and the getter stays null until then. Most methods clear the persistence context
 * right after reading. parametros_usuario fills Global.RecUser, which Print_Guia, Dias_Atras and
 * buscarGuia2023 read, so it has to run before them. The Print_ methods load report rows and pass
 * them to the print classes.
 */
package controlador;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.JOptionPane;

import modelo.BUSCAR_TARIFA_GUIA;
import modelo.EMPRESA;
import modelo.FORMA_PAGO;
import modelo.INF_CUADRE_CAJA;
import modelo.INF_ENTREGA_REMESAS;
import modelo.MUNICIP;
import modelo.NATUCARGA;
import modelo.OFICINA;
import modelo.PARAMETROS_USUARIO;
import modelo.PRODUCTOS;
import modelo.SUCS;
import modelo.TARIFAS;
import modelo.TARIFASDET;
import modelo.TERCERO;
import modelo.TIPOID;
import modelo.TIPO_ENCOMIENDA;
import modelo.UNDEMPAQUE;
import modelo.UNDMEDIDA;
import modelo.VALIDAR_USUARIO;

import prints.PrintGuiaCarga;
import prints.PrintPDFGuiaCarga;
import prints.PrintPlanillaViaje;

/**
 * Each list or entity field holds the last result of its query method and is replaced on every new
 * call, so one instance only remembers the most recent lookup of each kind.
 */
public class consultasDB {
    private ArrayList<TIPO_ENCOMIENDA> clases;
    private ArrayList<FORMA_PAGO> fPago;
    private ArrayList<TIPOID> tIds;
    private ArrayList<NATUCARGA> nCarga;
    private ArrayList<PRODUCTOS> nProductos;
    private ArrayList<TERCERO> nTercero;
    private MUNICIP municipio;
    /**
     * Rows of the remittance report loaded by Print_Guia, read by column alias such as NO_COPIAS.
     */
    private ArrayList<Tuple> nInfCarga;
    private ArrayList<EMPRESA> cias;
    private PARAMETROS_USUARIO parametrosUser;
    private ArrayList<UNDMEDIDA> nMedida;
    private ArrayList<UNDEMPAQUE> nEmpaque;
    private ArrayList<MUNICIP> allmunicipo;
    private BUSCAR_TARIFA_GUIA tarifaGui;
    private ArrayList<INF_CUADRE_CAJA> infCuadreCaja;
    private ArrayList<Tuple> infPlViaje;
    private ArrayList<TARIFAS> Tarifas;
    private ArrayList<TARIFASDET> detTarifas;

    public ArrayList<TARIFAS> getTarifas() {
        return Tarifas;
    }

    public ArrayList<TARIFASDET> getDetTarifas() {
        return detTarifas;
    }

    public ArrayList<TIPOID> getTiposId() {
        return tIds;
    }

    public ArrayList<INF_CUADRE_CAJA> getInfCuadreCaja() {
        return infCuadreCaja;
    }

    public ArrayList<Tuple> getInfPlViaje() {
        return infPlViaje;
    }

    public ArrayList<TIPO_ENCOMIENDA> getClases() {
        return clases;
    }

    public ArrayList<FORMA_PAGO> getfPago() {
        return fPago;
    }

    public ArrayList<NATUCARGA> getnCarga() {
        return nCarga;
    }

    public PARAMETROS_USUARIO getParametrosUser() {
        return parametrosUser;
    }

    public ArrayList<PRODUCTOS> getnProductos() {
        return nProductos;
    }

    public ArrayList<TERCERO> getnTercero() {
        return nTercero;
    }

    public MUNICIP getMunicipio() {
        return municipio;
    }

    public List<Tuple> getnInfCarga() {
        return nInfCarga;
    }

    public BUSCAR_TARIFA_GUIA getTarifaGui() {
        return tarifaGui;
    }

    public ArrayList<MUNICIP> getAllmunicipo() {
        return allmunicipo;
    }

    public ArrayList<UNDMEDIDA> getnMedida() {
        return nMedida;
    }

    public ArrayList<UNDEMPAQUE> getnEmpaque() {
        return nEmpaque;
    }

    public void consulta_tarifas() {
        Query query = Global.emt.createQuery("select e from TARIFAS e");
        this.Tarifas = (ArrayList<TARIFAS>) query.getResultList();
        // Clearing detaches the loaded entities, so later changes to them are not tracked or
        // flushed by this entity manager.
        Global.emt.clear();
    }

    public void consulta_detTarifas() {
        Query query = Global.emt.createQuery("select e from TARIFASDET e");
        this.detTarifas = (ArrayList<TARIFASDET>) query.getResultList();
        Global.emt.clear();
    }

    /**
     * Each Object[] follows the select list: tariff code, branch, origin municipality, service
     * class, destination municipality, sequence, unit rate, minimum, maximum, base quantity, base
     * rate and destination name. The LIKE '%' condition matches every origin municipality that is
     * not null.
     */
    public List<Object[]> consulta_mixTarifas() {

        String sql = "SELECT a.CD_TARIFARIO, a.CD_SUCURSAL, a.CD_MUNICIPIO AS CD_MUNICIPIO_ORI, a.CLASE_SERVICIO, \t\t\t\t\t\t\tb.CD_MUNICIPIO AS CD_MUNICIPIO_DES, b.SECUENCIA, b.TARIFA_UNIDAD, b.CANT_MIN, b.CANT_MAX, \t\t\t\t\t\t\tb.CANT_BASE, b.TARIFA_BASE, c.NOMBRE_MUNICIPIO \t\t\t\t\t\t\tFROM TARIFAS a, TARIFASDET b, MUNICIP c \t\t\t\t\t\t\tWHERE (a.CD_TARIFARIO = b.CD_TARIFARIO)  \t\t\t\t\t\t\tand (b.CD_MUNICIPIO = c.CD_MUNICIPIO)  \t\t\t\t\t\t\tand (a.CD_MUNICIPIO like '%') ";

        Query query = Global.emt.createQuery(sql);
        List<Object[]> objectList = (List<Object[]>) query.getResultList();
        Global.emt.clear();
        return objectList;
    }

    public void consulta_clases() {
        Query query = Global.emt.createQuery("select e from TIPO_ENCOMIENDA e");
        this.clases = (ArrayList<TIPO_ENCOMIENDA>) query.getResultList();
        Global.emt.clear();
    }


    public void consulta_undMedida() {
        Query query = Global.emt.createQuery("select e from UNDMEDIDA e");
        this.nMedida = (ArrayList<UNDMEDIDA>) query.getResultList();
        Global.emt.clear();
    }

    public void consulta_undEmpaque() {
        Query query = Global.emt.createQuery("select e from UNDEMPAQUE e");
        this.nEmpaque = (ArrayList<UNDEMPAQUE>) query.getResultList();
        Global.emt.clear();
    }

    public void consulta_Fpago() {
        Query query = Global.emt.createQuery("select e from FORMA_PAGO e");
        this.fPago = (ArrayList<FORMA_PAGO>) query.getResultList();
    }

    public void consulta_nCarga() {
        Query query = Global.emt.createQuery("select e from NATUCARGA e");
        this.nCarga = (ArrayList<NATUCARGA>) query.getResultList();
        Global.emt.clear();
    }

    public void consulta_TiposID() {
        Query query = Global.emt.createQuery("select e from TIPOID e");
        this.tIds = (ArrayList<TIPOID>) query.getResultList();
    }

    public void consulta_Productos() {
        Query query = Global.emt.createQuery("select e from PRODUCTOS e");
        this.nProductos = (ArrayList<PRODUCTOS>) query.getResultList();
        Global.emt.clear();
    }

    /**
     * Replaces nTercero with the third parties whose NIT equals cc, or an empty list when none
     * match. consulta_Terceros writes the same field, so getnTercero returns whichever of the two
     * ran last.
     */
    public void consulta_Tercero(Long cc) {
        String sql = "select e from TERCERO e where e.NIT = :nit";
        Query query = Global.emt.createQuery(sql);
        query.setParameter("nit", cc);
        this.nTercero = (ArrayList<TERCERO>) query.getResultList();
        Global.emt.clear();
    }

    public void consulta_Terceros() {
        Query query = Global.emt.createQuery("select e from TERCERO e");
        this.nTercero = (ArrayList<TERCERO>) query.getResultList();
        Global.emt.clear();
    }


    /**
     * getSingleResult throws when no municipality or more than one has this code, and municipio
     * then keeps its previous value.
     */
    public void consulta_Municipio(String cd_municipio) {
        Query query = Global.emt.createQuery("select e from MUNICIP e where e.CD_MUNICIPIO = :cd_municipio");
        query.setParameter("cd_municipio", cd_municipio);
        this.municipio = (MUNICIP) query.getSingleResult();
        Global.emt.clear();
    }

    public void consulta_allMunicipio() {
        Query query = Global.emt.createQuery("select e from MUNICIP e");
        // Only the first 60 municipalities are loaded, in whatever order the database returns
        // them.
        query.setMaxResults(60);
        this.allmunicipo = (ArrayList<MUNICIP>) query.getResultList();
    }

    /**
     * Reads from Global.emi rather than Global.emt, and both caches the list in cias and returns
     * it.
     */
    public ArrayList<EMPRESA> consulta_empresas() {
        Query query = Global.emi.createQuery("select e from EMPRESA e");
        this.cias = (ArrayList<EMPRESA>) query.getResultList();
        Global.emi.clear();
        return this.cias;
    }

    public ArrayList<SUCS> consulta_sucursales() {
        ArrayList<SUCS> sucs = null;
        Query query = Global.emt.createQuery("select e from SUCS e ORDER BY e.CD_SUCURSAL");
        sucs = (ArrayList<SUCS>) query.getResultList();
        Global.emt.clear();
        return sucs;
    }

    /**
     * INF_SUCURSALES_USER is a selectable procedure; each row comes back as a Tuple whose values
     * are read by column name.
     */
    public ArrayList<Tuple> sucursales_user(String cd_usuario) {
        String sql = "SELECT p.* FROM INF_SUCURSALES_USER(?) p;";
        Query query = Global.emt.createNativeQuery(sql, Tuple.class);
        query.setParameter(1, cd_usuario);
        ArrayList<Tuple> listsucs = (ArrayList<Tuple>) query.getResultList();
        Global.emt.clear();
        return listsucs;
    }

    public ArrayList<OFICINA> consulta_Oficinas(String CD_SUCURSAL) {
        ArrayList<OFICINA> ofs = null;
        // The branch code is matched with LIKE, so a caller can pass a pattern such as "%" to list
        // the offices of every branch.
        Query query = Global.emt.createQuery("select e from OFICINA e where e.CD_SUCURSAL LIKE :cd_sucursal");
        query.setParameter("cd_sucursal", CD_SUCURSAL);
        ofs = (ArrayList<OFICINA>) query.getResultList();
        Global.emt.clear();
        return ofs;
    }

    /**
     * Returns the procedure's rows for the user, password, company and PC id without storing them
     * in a field; an empty list means the procedure produced no row.
     */
    public ArrayList<VALIDAR_USUARIO> consulta_validarUsuario(String CD_USUARIO, String CLAVE, String CD_CIA,
            String IDPC) {
        ArrayList<VALIDAR_USUARIO> vlUsr = null;

        String sql = "SELECT p.* FROM VALIDAR_USUARIO_2023(?, ?, ?, ?) p";
        Query query = Global.emi.createNativeQuery(sql, VALIDAR_USUARIO.class);
        query.setParameter(1, CD_USUARIO);
        query.setParameter(2, CLAVE);
        query.setParameter(3, CD_CIA);
        query.setParameter(4, IDPC);
        vlUsr = (ArrayList<VALIDAR_USUARIO>) query.getResultList();
        return vlUsr;
    }

    /**
     * Loads the working parameters of the user for a branch, office, service, company and period
     * into Global.RecUser.
     */
    public void parametros_usuario(String CD_USUARIO, String CD_SUCURSAL,
            Integer CD_OFICINA, String CD_SERVICIO, String CD_CIA, String PERIODO) {
        // RDB$SET_CONTEXT stores a value in the USER_SESSION namespace of the current Firebird
        // connection; running it first on the same entity manager puts the value in that session
        // before the parameter procedure runs.
        Query queryContexto = Global.emt.createNativeQuery(
                "select rdb$set_context('USER_SESSION', 'ZIPPER', 'SESSION_CONTEXT_PLACEHOLDER') from rdb$database");
        queryContexto.getSingleResult();

        Query query = Global.emt
                .createNativeQuery("SELECT  p.* FROM PARAMETROS_USUARIO_23(?, ?, ?, ?, ?, ?) p",
                        PARAMETROS_USUARIO.class);
        query.setParameter(1, CD_USUARIO);
        query.setParameter(2, CD_SUCURSAL);
        query.setParameter(3, CD_OFICINA);
        query.setParameter(4, CD_SERVICIO);
        query.setParameter(5, CD_CIA);
        query.setParameter(6, PERIODO);
        // getSingleResult throws when the procedure returns no row or several, and Global.RecUser
        // then keeps its earlier value.
        Global.RecUser = (PARAMETROS_USUARIO) query.getSingleResult();
    }


    /**
     * Returns the single tariff row for service type, branch, destination and quantity, with the
     * quantity passed as text; no row or several rows make getSingleResult throw.
     */
    public Tuple buscar_tarifax(String tipoServicio, String sucursal, String destino, String cantidad) {
        String sql = "SELECT  p.* FROM BUSCAR_TARIFA_GUIA_2023(?, ?, ?, ?) p";

        Query query = Global.emt.createNativeQuery(sql, Tuple.class);
        query.setParameter(1, tipoServicio);
        query.setParameter(2, sucursal);
        query.setParameter(3, destino);
        query.setParameter(4, cantidad);
        Tuple tarifa = (Tuple) query.getSingleResult();
        Global.emt.clear();
        return tarifa;
    }

    public void consulta_CuadreCajaTotal(String CD_USUARIO, String NO_APERTURA, String CD_SUCURSAL, String ORIGEN,
            String FORMA_PAGO) {

        // The ORDER BY keeps the rows grouped by company NIT, then payment method, type and
        // reference, so a report can total each group in one pass.
        Query query = Global.emt
                .createNativeQuery("SELECT p.* \tFROM INF_CUADRE_CAJA(?, ?, ?, ?, ?) p"
                        + " ORDER BY P.NIT_EMPRESA, P.MEDIO_PAGO, P.TIPO, P.REF", INF_CUADRE_CAJA.class);
        query.setParameter(1, CD_USUARIO);
        query.setParameter(2, NO_APERTURA);
        query.setParameter(3, CD_SUCURSAL);
        query.setParameter(4, ORIGEN);
        query.setParameter(5, FORMA_PAGO);
        this.infCuadreCaja = (ArrayList<INF_CUADRE_CAJA>) query.getResultList();
        Global.emt.clear();
    }

    public void PRUEBA_SQLSERVER(String TIPO_DOCUMENTO, String PREFIJO) {


        String sql = "EXEC [dbo].[SigNumeroMe] @tipo_documento = '" + TIPO_DOCUMENTO + "', @prefijo = '" + PREFIJO
                + "'";

    }

    /**
     * Prints a guide from the rows of INF_REMESA_CARGA_24; an empty result prints nothing. The
     * copy count comes from NO_COPIAS of the first row, for example "2" gives 2 copies. A CMD
     * value of "PDF" in Global.RecUser selects the PDF printer, and any other value the direct
     * printer.
     */
    public void Print_Guia(String GUIA_NO) throws UnsupportedEncodingException, IOException {
        String sql = "SELECT p.* FROM INF_REMESA_CARGA_24(?) p;";
        Query query = Global.emt.createNativeQuery(sql, Tuple.class);
        query.setParameter(1, GUIA_NO);
        nInfCarga = (ArrayList<Tuple>) query.getResultList();
        Global.emt.clear();

        if (nInfCarga.size() > 0) {
            Integer Copias = Integer.parseInt(nInfCarga.get(0).get("NO_COPIAS").toString());

            if (Global.RecUser.getCMD().equals("PDF")) {
                new PrintPDFGuiaCarga(nInfCarga, Copias, true);
            } else {
                new PrintGuiaCarga(nInfCarga, Copias, true);
            }
        }

    }

    /**
     * A negative CD_ESTADO in the first row means the procedure refused the manifest, so its
     * ESTADO text is shown instead of printing; for example CD_ESTADO -1 opens a dialog, while 0
     * prints NO_COPIAS copies.
     */
    public void Print_Planilla_Viaje(String MANIFIESTO_NO, Integer NO_COPIAS)
            throws UnsupportedEncodingException, IOException {
        Query nativeQuery = Global.emt.createNativeQuery(
                "SELECT p.* FROM INF_MANIFIESTO_CARGA_2023(?) p;", Tuple.class);
        nativeQuery.setParameter(1, MANIFIESTO_NO);
        infPlViaje = (ArrayList<Tuple>) nativeQuery.getResultList();
        Global.emt.clear();
        if (infPlViaje.size() > 0) {
            if (Integer.parseInt(infPlViaje.get(0).get("CD_ESTADO").toString()) < 0) {
                JOptionPane.showMessageDialog(null, infPlViaje.get(0).get("ESTADO"));
            } else {
                new PrintPlanillaViaje(infPlViaje, NO_COPIAS);
            }
        }

    }

    /**
     * Reads DIAS_GUIAS of the user's branch; with several rows the loop keeps the last value, and
     * with none it returns 0.
     */
    public Integer Dias_Atras() {
        Integer dias = 0;
        String sqld = "SELECT A.* FROM SUCS A WHERE (A.CD_SUCURSAL = ?);";
        Query querySucs = Global.emt.createNativeQuery(sqld, Tuple.class);
        querySucs.setParameter(1, Global.RecUser.getCD_SUCURSAL());
        ArrayList<Tuple> sucursales = (ArrayList<Tuple>) querySucs.getResultList();
        Global.emt.clear();

        for (Tuple c : sucursales) {
            dias = Integer.parseInt(c.get("DIAS_GUIAS").toString());
        }
        return dias;
    }

    /**
     * Lists undelivered, non-annulled guides for the delivery screens, filtered by route, state
     * process, origin and destination branch, location and a search text.
     */
    public ArrayList<INF_ENTREGA_REMESAS> buscarGuia2023(String TipoDoc, String noruta, String suc, String DescsucOrig,
            String DescSucDest, String search) {
        String CondDest = null;
        // A route code longer than one character limits destinations to the route's points in
        // INTERMED; otherwise any destination is allowed.
        if (noruta.length() > 1) {
            String sql = "SELECT A.CD_PUNTO AS CD_DESTINO FROM INTERMED A WHERE (A.NO_RUTA = ?)";
            Query query = Global.emt.createNativeQuery(sql, Tuple.class);
            query.setParameter(1, noruta);
            ArrayList<Tuple> destinos = (ArrayList<Tuple>) query.getResultList();
            Global.emt.clear();

            for (Tuple destino : destinos) {
                String cd = destino.get("CD_DESTINO").toString();
                // Codes shorter than five characters get one leading zero, so "5001" becomes
                // "05001"; with points 5001 and 5002 the condition reads (A.CD_DESTINO IN
                // ('05001','05002')).
                if (cd.length() < 5)
                    cd = "0" + cd;

                if (CondDest == null) {
                    CondDest = "'" + cd + "'";
                } else {
                    CondDest = CondDest + ",'" + cd + "'";
                }
            }
            // If the route has no points CondDest is still null here, giving IN (null), which
            // matches no row.
            CondDest = "(A.CD_DESTINO IN (" + CondDest + "))";
        } else {
            // LIKE '%' matches every destination that is not null.
            CondDest = "(A.CD_DESTINO LIKE '%')";
        }
        Integer dias = Dias_Atras();
        // The earliest date is the database date minus the branch's days, formatted as MM/dd/yyyy
        // and placed in the SQL as a literal; with 3 days only guides from the last three days are
        // listed.
        Date x = Global.FechaBDMenos(dias);
        SimpleDateFormat formatear = new SimpleDateFormat("MM/dd/yyyy");
        String fechaDesde = formatear.format(x);
        String CondTipo = null;

        String munUbic = Global.RecUser.getCD_MUNICIPIO();
        String mun = Global.RecUser.getCD_MUNICIPIO();
        // URBANO and DOMICILIO select a single state process and widen the origin filter to any
        // municipality; any other type keeps the user's municipality as origin or reexpedition
        // municipality and accepts four processes.
        if (TipoDoc.equals("URBANO")) {
            CondTipo = "'REGISTRO'";
            mun = "%";
        } else if (TipoDoc.equals("DOMICILIO")) {
            CondTipo = "'ENTREGA_DOMICILIO'";
            mun = "%";
        } else {
            CondTipo = "'REGISTRO','RECIBO_CENTRAL','RECIBO_AGENCIA','ENTREGA_CENTRAL'";
        }

        String sucOrig = "%";

        // La sucursal es la parte anterior al primer guion de la descripcion
        if (!DescsucOrig.equals("ALL")) {
            String sucs[] = DescsucOrig.split("-");
            sucOrig = sucs[0];
        }

        String sucDest = "%";
        // The destination branch is cut from its description the same way as the origin, and "ALL"
        // leaves the "%" wildcard.
        if (!DescSucDest.equals("ALL")) {
            String sucs[] = DescSucDest.split("-");
            sucDest = sucs[0];
        }

        // munUbic is bound to the location's municipality in every case, so only guides currently
        // held in a branch of the user's municipality are listed, whatever TipoDoc is.
        String sql = "SELECT A.NO_REMESA AS GUIA_NO, \r\n" + "       A.FECHA, \r\n"
                + "       A.NIT_DESTINATARIO AS ID_DESTINATARIO, \r\n"
                + "       A.NOMBRE_DESTINATARIO, \r\n"
                + "       A.DIRECCION_DESTINATARIO AS DIR_DESTINATARIO,\r\n" + "       A.FORMA_PAGO,\r\n"
                + "       A.TIPO_REMESA AS TIPO,\r\n" + "       A.BRUTO AS FLETE,\r\n" + "       A.SEGURO,\r\n"
                + "       A.DOMICILIO,\r\n" + "       A.NETO AS TOTAL,\r\n" + "       A.CD_ORIGEN,\r\n"
                + "       A.ORIGEN,\r\n" + "       A.CD_DESTINO,\r\n" + "       A.DESTINO,\r\n"
                + "       A.CD_SUCURSAL,\r\n" + "       A.CD_SUCURSAL_DEST,\r\n"
                + "       A.CANT_MEDIDA AS PESO,\r\n" + "       A.CANTIDAD_ARTS,\r\n"
                + "       C.DESC_SUCURSAL AS DESC_SUCURSAL_ORIGEN,\r\n"
                + "       D.DESC_SUCURSAL AS DESC_SUCURSAL_DESTINO\r\n"
                + "  FROM CREMESAS A, ESTADOS B, SUCS C, SUCS D, SUCS E, ESTADOS F \r\n"
                + "  WHERE ((A.CD_SUCURSAL = C.CD_SUCURSAL) AND "
                + "         (A.CD_SUCURSAL_DEST = D.CD_SUCURSAL) AND"
                + "         (A.CD_UBICACION = E.CD_SUCURSAL) AND"
                + "         (A.CD_ESTADO = F.CD_ESTADO) AND" + "         (F.PROCESO <> 'ANULADO') AND"
                + "         (A.FECHA_ENTREGA IS NULL) AND"
                + "         ((A.CD_ORIGEN LIKE ?) OR (A.CD_MUN_REEXPEDICION = ?)) AND"
                + "         (A.CD_SUCURSAL LIKE ?) AND"
                + "         (A.CD_SUCURSAL_DEST LIKE ?) AND"
                + "         (A.CD_UBICACION LIKE ?) AND"
                + "         (E.CD_MUNICIPIO LIKE ?) AND" + "  "
                + "\t\t   ((A.NO_REMESA LIKE ?) OR (A.DESTINO LIKE ?)) AND"
                + "\r\n\t       (A.CD_ESTADO = B.CD_ESTADO) AND"
                + "         (A.FECHA >= '" + fechaDesde + "') AND " + CondDest + "AND \t       "
                + "(B.PROCESO IN (" + CondTipo + ")))\r\n" + "   ORDER BY A.FECHA, A.NO_REMESA DESC\r\n";


        // Parameters follow the placeholders in order: mun twice for origin or reexpedition, then
        // origin branch, destination branch, location branch and location municipality; the search
        // text is wrapped in % so it matches anywhere in the guide number or destination name.
        Query query = Global.emt.createNativeQuery(sql, INF_ENTREGA_REMESAS.class);
        query.setParameter(1, mun);
        query.setParameter(2, mun);
        query.setParameter(3, sucOrig);
        query.setParameter(4, sucDest);
        query.setParameter(5, suc);
        query.setParameter(6, munUbic);
        query.setParameter(7, "%" + search + "%");
        query.setParameter(8, "%" + search + "%");
        ArrayList<INF_ENTREGA_REMESAS> guias = (ArrayList<INF_ENTREGA_REMESAS>) query.getResultList();
        Global.emt.clear();
        return guias;
    }

}

/*
 * Saves a guide in three steps on Global.emt: the temporary WCREMESAS row is merged and committed,
 * GRABAR_REMESA_CARGA_2023 copies it from WCREMESAS into CREMESAS and returns status rows, and for
 * each successful row the temporary is deleted and the new guide printed through
 * consultasDB.Print_Guia unless the menu is the correction one. A failing step rolls back any
 * active transaction, shows a dialog, clears the context and returns false. Branch, user and cash
 * opening come from Global.RecUser, so it must be loaded first.
 */
package controlador;

import java.util.ArrayList;

import javax.persistence.Query;
import javax.swing.JOptionPane;

import modelo.GRABAR_REMESA_CARGA_2023;
import modelo.WCREMESAS;

public class insertsDB {

    /**
     * Returns true only when at least one status row has code 0 and deleting the temporary row
     * then commits.
     */
    public Boolean insertar_Wcremesa(WCREMESAS remesa, Integer mnuOperacion, String tipo_id_propietario,
            String tipo_id_remitente, String tipo_id_destinatario) {
        if (!Global.emt.isOpen()) {
            JOptionPane.showMessageDialog(null, "Entidad desconectada o no abierta");
            return false;
        }

        Boolean ok = false;

        try {
            Global.emt.getTransaction().begin();
            // merge inserts the temporary guide or updates the row with the same identifier.
            Global.emt.merge(remesa);
            Global.emt.getTransaction().commit();

        } catch (Exception e1) {
            e1.printStackTrace();
            if (Global.emt.getTransaction().isActive())
                Global.emt.getTransaction().rollback();
            JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e1.getMessage());
            Global.emt.clear();
            return ok;
        }
        Global.emt.clear();

        // Si todo fue bien en la anterior movemos los datos de temporal a definitiva
        ArrayList<GRABAR_REMESA_CARGA_2023> estados = null;
        try {
            Global.emt.getTransaction().begin();

            // The procedure receives the guide number, source and target table names, operation,
            // branch, user, cash opening and the three id types.
            String sql = "SELECT p.* FROM GRABAR_REMESA_CARGA_2023(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) p";
            Query query = Global.emt.createNativeQuery(sql, GRABAR_REMESA_CARGA_2023.class);
            query.setParameter(1, remesa.getNO_REMESA());
            query.setParameter(2, "WCREMESAS");
            query.setParameter(3, "CREMESAS");
            query.setParameter(4, remesa.getOPERACION());
            query.setParameter(5, Global.RecUser.getCD_SUCURSAL());
            query.setParameter(6, Global.RecUser.getCD_USUARIO());
            query.setParameter(7, Global.RecUser.getNO_APERTURA());
            query.setParameter(8, tipo_id_propietario);
            query.setParameter(9, tipo_id_remitente);
            query.setParameter(10, tipo_id_destinatario);
            estados = (ArrayList<GRABAR_REMESA_CARGA_2023>) query.getResultList();
            Global.emt.getTransaction().commit();

        } catch (Exception e2) {
            e2.printStackTrace();
            if (Global.emt.getTransaction().isActive())
                Global.emt.getTransaction().rollback();
            JOptionPane.showMessageDialog(null, "Transaccion Fallida " + e2.getMessage());
            Global.emt.clear();
            return ok;
        }
        Global.emt.clear();

        if (estados == null) { // Transaccion problematica
            JOptionPane.showMessageDialog(null, "Transaccion Nula y Fallida ");
            Global.emt.clear();
            return ok;
        }
        // Si todo fue bien
        String Msg = null;
        String guiaNueva = null;

        // Code 0 marks success; the ESTADO text of every other row is gathered into Msg, one line
        // each.
        for (GRABAR_REMESA_CARGA_2023 c : estados) {
            if (c.getCODIGO_ESTADO() == 0) {
                ok = true;
                try { // Eliminamos la temporal una vez copiados sus datos en definitiva
                    Global.emt.getTransaction().begin();
                    // Esto es en caso de que la is de wcremesas no exista más en el cache
                    Global.emt.remove(Global.emt.contains(remesa) ? remesa : Global.emt.merge(remesa));
                    Global.emt.getTransaction().commit();

                    guiaNueva = c.getNEW_REMESA();
                    Msg = "Guia Procesada ";

                    consultasDB consultas = new consultasDB();
                    try {// Si no es corregir mandamos a imprimir
                        if (mnuOperacion != Global.mnuCorregirGuia) {
                            // Imprimir
                            consultas.Print_Guia(guiaNueva);
                        }
                    } catch (Exception e4) {
                        // A print failure only shows a warning; the guide is already saved and ok
                        // stays true.
                        JOptionPane.showMessageDialog(null, "Problema impresion " + e4.getMessage());
                    }

                } catch (Exception e3) {
                    if (Global.emt.getTransaction().isActive())
                        Global.emt.getTransaction().rollback();
                    JOptionPane.showMessageDialog(null, "Transaccion Fallida eliminando temporal " + e3.getMessage());
                    Global.emt.clear();
                    // Returns false even though the procedure has already committed the guide into
                    // CREMESAS.
                    return false;
                }
                Global.emt.clear();
            } else {
                if (Msg == null) {
                    Msg = c.getESTADO();
                } else {
                    Msg += "\n" + c.getESTADO();
                }
            }
        }
        if (Msg != null) {
            // guiaNueva holds the number of the last successful guide, and it stays null when no
            // row succeeded.
            JOptionPane.showMessageDialog(null, Msg + "\n" + guiaNueva);
        }
        return ok;
    }

}

/*
 * A modal dialog that asks for a branch, a date and a payment method, runs the
 * INF_GUIAS_ENTREGADAS procedure with them and passes the rows to PrintPDFGuiasEntregadas to build
 * a PDF. The constructor fills the branch from Global.RecUser and loads the payment methods
 * through consultasDB, selecting "NA" when it is present. actionPerformed handles both buttons,
 * and each one closes the dialog.
 */
package vista;

import com.toedter.calendar.JDateChooser;

import controlador.Global;
import controlador.consultasDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import modelo.FORMA_PAGO;

import prints.PrintPDFGuiasEntregadas;

public class ViewGuiasEntregadas extends JDialog implements ActionListener {
	
	  private static final long serialVersionUID = 1L;
	  
	  private JPanel contenedor;
	  private JLabel lbFecha,lbSucursal,lbFpago;
	  private JTextField txSucursal;
	  private JButton btOk,btCancel;
	  private JDateChooser dateChooser;
	  private JComboBox  jPago;
	  private consultasDB consultas;
	  private ArrayList<FORMA_PAGO> fPago;
	  
	  public ViewGuiasEntregadas()
	  { }
	  
	  /**
	   * Create the dialog.
	   */
	  public ViewGuiasEntregadas(JFrame formulario,boolean modal) {
		  
		    super(formulario,modal);	
		 
			//---- Configuracion De la GUI ----------------------		 
			setBounds(0, 0, 370, 200);
		    setTitle("Guias Entregadas");
		    setLocationRelativeTo(null);
		    
		    //----PANEL-----------------------------------
		    contenedor = new JPanel();
		    contenedor.setLayout(null);
		    add(contenedor);
		    
		    //-- Sucursal ----------------------------------
			lbSucursal = new JLabel("Sucursal");
			lbSucursal.setBounds(20, 5, 60, 20);
			contenedor.add(lbSucursal);
			
			txSucursal = new JTextField();
			txSucursal.setBounds(90, 5, 200, 20);
			contenedor.add(txSucursal);
		    
		    
		     //----------------------------------------------
			lbFecha = new JLabel("Fecha");
			lbFecha.setBounds(20, 30, 60, 20);
			contenedor.add(lbFecha);
			
		      
			// The user enters the date as dd/MM/yyyy through this mask. actionPerformed reformats
			// the chosen Date as yyyy-MM-dd before the query.
			dateChooser = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
			dateChooser.setBounds(90, 30, 220, 20);
			contenedor.add(dateChooser);
			
			//Forma de Pago	  
			lbFpago = new JLabel("F.Pago",SwingConstants.LEFT);
		    lbFpago.setBounds(20,55,60,20);
		    contenedor.add(lbFpago);
		    
		    jPago = new JComboBox();
		    jPago.setBounds(90,55,135,20);
		    // The combo shares actionPerformed, which acts only when the event comes from one of
		    // the two buttons.
		    jPago.addActionListener(this);
		    contenedor.add(jPago);
			
		    
			ImageIcon icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Ok.png"));
			btOk = new JButton("Ok",icon);
			btOk.setBounds(45, 115, 120, 43);
			btOk.addActionListener(this);
			contenedor.add(btOk);
		    
			icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Cancel.png"));
			btCancel = new JButton("Cancelar",icon);
			btCancel.setBounds(186, 115, 120, 43);
			btCancel.addActionListener(this);
			contenedor.add(btCancel);
			
			txSucursal.setText(Global.RecUser.getCD_SUCURSAL()); 	    	
		    //-----------------------------------------------------------------------
		    
		    consultas = new consultasDB();
		    
		    // consulta_Fpago must run before getfPago, which returns the list it loaded.
		    consultas.consulta_Fpago();
	    	
	    	fPago = consultas.getfPago();
	    	jPago.removeAllItems();
	    	for (FORMA_PAGO x: fPago)
	    		{
	    		   jPago.addItem(x.getFORMA_PAGO());
	    	       // If no "NA" entry exists, the first added item stays selected, since adding to
	    	       // an empty combo selects it.
	    	       if (x.getFORMA_PAGO().equals("NA")) //-- Seleccion por defecto
	    	    	   jPago.setSelectedItem("NA");
	    		}
				
		    
	    }

	/**
	 * Runs the query without a transaction and clears Global.emt afterwards. Parameters are passed
	 * as text in the order branch, yyyy-MM-dd date, payment method.
	 */
	private ArrayList<Tuple> GuiasEntregadas(String Suc, String fecha,String forma_pago)
	  {
		  String sql ="SELECT p.* FROM INF_GUIAS_ENTREGADAS(?,?,?) p";
		  Query query = Global.emt.createNativeQuery(sql,Tuple.class); 
		  query.setParameter(1, Suc);
		  query.setParameter(2, fecha);
		  query.setParameter(3, forma_pago);
		 
		  //-- Es una lista que viene o puede venir vacia pero no nula
		  ArrayList<Tuple> listRet= (ArrayList<Tuple>) query.getResultList();
		  
		  Global.emt.clear();
		  return listRet;
		  
	  }

	@Override
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource()==btOk)
		{
		 String sFecha = null;
		 Date fecha = null;
		 
		 // If no date is chosen, sFecha stays null, and null goes both to the procedure and to the
		 // PDF.
		 if (dateChooser.getDate()!=null)
		 {
			 fecha = dateChooser.getDate();
				
		     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		     sFecha = sdf.format(fecha);	    
		 }
		 
		 String forma_pago = jPago.getSelectedItem().toString();
		 
		 ArrayList<Tuple> guias = GuiasEntregadas(txSucursal.getText(),sFecha,forma_pago);
		  //-- Genero el PDF de las guias entregadas
		  try {
			// Errors from building the PDF are only printed to standard error. The dialog still
			// closes afterwards.
			new PrintPDFGuiasEntregadas(guias,sFecha);
			} 
		  catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
 		    } 
		  catch (IOException e1) {
				e1.printStackTrace();
		   } 
		  
		  dispose();
		}
		
		if (e.getSource()==btCancel)
		  dispose();		
	}
  
}

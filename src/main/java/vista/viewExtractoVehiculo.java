/*
 * A small dialog that asks for a vehicle number and a date range, reads a vehicle statement
 * through a database function and passes the rows to a PDF builder. Ok formats the chosen dates,
 * runs the query, builds the PDF and closes the dialog, and Cancel only closes it.
 */
package vista;

import com.toedter.calendar.JDateChooser;

import controlador.Global;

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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import prints.PrintPDFExtractoVehiculo;

public class viewExtractoVehiculo extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbDesde;
	private JLabel lbHasta;
	private JLabel lbMovil;
	private JTextField txMovil;
	private JButton btOk;
	private JButton btCancel;

	/**
	 * Each chooser shows dates as dd/MM/yyyy and edits them through a mask that uses '_' as the
	 * placeholder.
	 */
	private JDateChooser desde;
	private JDateChooser hasta;

	public viewExtractoVehiculo() {

	}
	public viewExtractoVehiculo(final JFrame formulario, final boolean modal) {
		super(formulario, modal);

		// The size is set before centring, so the 370 by 200 window is centred on screen.
		setBounds(0, 0, 370, 200);
		setTitle("Extracto Vehiculos");
		setLocationRelativeTo(null);

		contenedor = new JPanel();
		contenedor.setLayout(null);

		add(contenedor);

		lbMovil = new JLabel("Movil");
		lbMovil.setBounds(20, 5, 60, 20);
		contenedor.add(lbMovil);

		txMovil = new JTextField();
		txMovil.setBounds(90, 5, 200, 20);
		contenedor.add(txMovil);

		lbDesde = new JLabel("Desde");
		lbDesde.setBounds(20, 30, 60, 20);
		contenedor.add(lbDesde);

		desde = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
		desde.setBounds(90, 30, 220, 20);
		contenedor.add(desde);

		lbHasta = new JLabel("Hasta");
		lbHasta.setBounds(20, 55, 60, 20);
		contenedor.add(lbHasta);

		hasta = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
		hasta.setBounds(90, 55, 220, 20);
		contenedor.add(hasta);

		// +++++++++++++++++++++++Botones Aceptar Cancelar++++++++++++++++++++++++++
		ImageIcon icon = new ImageIcon(getClass().getResource(Global.path_icons + "Ok.png"));
		btOk = new JButton("Ok", icon);
		btOk.setBounds(45, 115, 120, 43);
		btOk.addActionListener(this);
		contenedor.add(btOk);

		icon = new ImageIcon(getClass().getResource(Global.path_icons + "Cancel.png"));

		btCancel = new JButton("Cancelar", icon);
		btCancel.setBounds(186, 115, 120, 43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);

	}
	
	/**
	 * The plate is fixed to "%" and the company to "01", and the vehicle number is passed exactly
	 * as typed. The dates arrive as yyyy-MM-dd strings, or null when no date was chosen.
	 */
	private ArrayList<Tuple> ExtractoVehiculo(String movil,String desde,String hasta) {
		
		String placa = "%";
		
		String cia = "01";
		
		String sql = "SELECT p.* FROM INF_EXTRACTO_TAX(?, ?, ?, ?, ?) p";					
		Query query = Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1, placa);
		query.setParameter(2, movil);
		query.setParameter(3, desde);
		query.setParameter(4, hasta);
		query.setParameter(5, cia);
		
				
		ArrayList<Tuple> listRet  = (ArrayList<Tuple>)query.getResultList();
		
		Global.emt.clear();
		
		return listRet;		
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		
		if(e.getSource() == btOk)
		{
			Date fecha = null;						
			String sDesde = null;			
			
			// With no date chosen, sDesde stays null and is bound as a null parameter; the same
			// holds for sHasta below.
			if(desde.getDate()!= null)
			{
				fecha = desde.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sDesde = sdf.format(fecha);				
			}
			
			String sHasta = null;			
			if(hasta.getDate()!= null)
			{
				fecha = hasta.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sHasta = sdf.format(fecha);				
			}
			
			ArrayList<Tuple> ext =ExtractoVehiculo(txMovil.getText(),sDesde,sHasta);		
			
			// IO errors are only printed to the error stream, and the dialog is closed either way.
			try {
				new PrintPDFExtractoVehiculo(ext);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
			
			dispose();
		}
		
		if(e.getSource() == btCancel)
		{
			this.dispose();
		}
	
	}

}

/*
 * Collects a branch code and an optional date, then runs the INF_INVENTARIO_REMESAS native query
 * through the shared entity manager in Global. The resulting rows go to PrintPDFInventario, and
 * the dialog closes. The branch field starts with the logged-in user's branch. Only the Ok button
 * queries; Cancel just disposes.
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

import prints.PrintPDFInventario;

public class ViewInventarioSucursal extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbFecha, lbSucursal;
	private JTextField txSucursal;
	private JButton btOk, btCancel;
	private JDateChooser dateChooser;
	
	/**
	 * Builds no components, so every field stays null; a usable dialog comes only from the
	 * two-argument constructor.
	 */
	public ViewInventarioSucursal(){	
	}
	
	public ViewInventarioSucursal(JFrame formulario, boolean modal){
		
		super(formulario,modal);
		this.setBounds(0, 0 , 370, 200);
		this.setTitle("Inventario por Sucursal");
		this.setLocationRelativeTo(null);
		
		contenedor=new JPanel();
		contenedor.setLayout(null);
		this.add(contenedor);
		
		lbSucursal=new JLabel("Sucursal");
		lbSucursal.setBounds(20,5,60,20);
		contenedor.add(lbSucursal);
		
		txSucursal =new JTextField();
		txSucursal.setBounds(90, 5, 200, 20);
		contenedor.add(txSucursal);
		
		lbFecha=new JLabel("Fecha");
		lbFecha.setBounds(20,30,60,20);
		contenedor.add(lbFecha);
		
		// Dates are shown and typed as dd/MM/yyyy; the mask limits typing to that shape, with
		// underscores in unfilled positions.
		dateChooser = new JDateChooser("dd/MM/yyyy", "##/##/####", '_');
		dateChooser.setBounds(90, 30, 220, 20);
		contenedor.add(dateChooser);
		
		// Icons are looked up on the classpath relative to this class, under the folder prefix
		// held in Global.path_icons.
		ImageIcon icon =new ImageIcon(getClass().getResource(Global.path_icons+"Ok.png"));
		
		btOk=new JButton("Ok",icon);
		btOk.setBounds(45, 60, 120, 43);
		btOk.addActionListener(this);
		contenedor.add(btOk);
		
		icon =new ImageIcon(getClass().getResource(Global.path_icons+"Cancel.png"));
		
		btCancel=new JButton("Cancelar",icon);
		btCancel.setBounds(186, 60, 120, 43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);
		// The branch is prefilled from the logged-in user record but stays editable; whatever text
		// is in the field when Ok is pressed is what the query receives.
		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
	}
		
	/**
	 * Binds the branch to the first positional parameter and the date text (year-month-day or
	 * null) to the second, and returns the rows as Tuples. Clearing the shared entity manager
	 * afterwards detaches whatever the query loaded, so later queries elsewhere start from an
	 * empty persistence context.
	 */
	private ArrayList<Tuple> InventarioSucursal(String Suc, String fecha){
		String sql="SELECT p.* FROM INF_INVENTARIO_REMESAS(?, ?) p";
		Query query= Global.emt.createNativeQuery(sql, Tuple.class);
		query.setParameter(1,Suc);
		query.setParameter(2,fecha);
		ArrayList<Tuple> listRet= (ArrayList<Tuple>) query.getResultList();
		Global.emt.clear();
		return listRet;		
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==btOk){
			String sFecha = null;
			Date fecha = null;
			// With no date picked, sFecha stays null and goes to the query as a null parameter;
			// otherwise the date is sent as yyyy-MM-dd text with zero-padded month and day.
			if (dateChooser.getDate() != null) {
				fecha = dateChooser.getDate();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				sFecha = sdf.format(fecha);
			}
			ArrayList<Tuple>  inv= InventarioSucursal(txSucursal.getText(),sFecha);
			// Print errors are only logged to the console; the dialog is disposed either way.
			try {
				new PrintPDFInventario(inv);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			this.dispose();
		}
		if(e.getSource()==btCancel){
			this.dispose();		
		}
		
	}
}

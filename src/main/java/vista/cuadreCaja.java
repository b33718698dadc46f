/*
 * Lets the user confirm the user code, opening number and branch (prefilled from the logged-in
 * user), a payment-form filter and a checkbox flag, then loads the cash-balance totals through
 * consultasDB. When verficarImpresora accepts the user's CMD value, the loaded result is printed
 * with impresionCuadreCaja. The dialog then closes in every case.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;
import controlador.verficarImpresora;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class cuadreCaja extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JPanel contenedor;
	private JLabel lbUsuario, lbApertura, lbSucursal, lbFpago, lbBase;
	private JTextField txUsuario, txApertura, txSucursal, txFpago;
	private JButton btOk, btCancel;
	private JCheckBox cbBase;
	
	/**
	 * Builds no components; the two-argument constructor is the one that creates the fields
	 * actionPerformed reads.
	 */
	public cuadreCaja(){	
	}
	
	public cuadreCaja(JFrame formulario, boolean modal){
		
		super(formulario,modal);
		this.setBounds(0, 0 , 370, 375);
		this.setLocationRelativeTo(null);
		
		contenedor=new JPanel();
		contenedor.setLayout(null);
		this.add(contenedor);
		
		lbUsuario=new JLabel("Código Usuario");
		lbUsuario.setBounds(22,53,288,16);
		contenedor.add(lbUsuario);
		
		txUsuario =new JTextField();
		txUsuario.setBounds(22, 75, 288,21);
		contenedor.add(txUsuario);
		
		lbApertura=new JLabel("Número Apertura");
		lbApertura.setBounds(22,94,288,16);
		contenedor.add(lbApertura);
		
		txApertura=new JTextField();
		txApertura.setBounds(22,113,288,21);
		contenedor.add(txApertura);
		
		lbSucursal=new JLabel("Sucursal");
		lbSucursal.setBounds(22,137,288,16);
		contenedor.add(lbSucursal);
		
		txSucursal=new JTextField();
		txSucursal.setBounds(22,153,288,21);
		contenedor.add(txSucursal);
		
		lbFpago=new JLabel("Forma Pago Tiquetes (E/C)");
		lbFpago.setBounds(22,190,185,16);
		contenedor.add(lbFpago);

		// Starts as "%" and is passed to the query unchanged unless edited; the label asks for E
		// or C.
		txFpago=new JTextField("%");
		txFpago.setBounds(195,187,104,21);
		contenedor.add(txFpago);
	
		// The checkbox's own text is the value sent to the query: "W" while checked and empty when
		// unchecked, as actionPerformed switches it. It starts checked, so "W" is sent by default.
		cbBase = new JCheckBox("W");
		cbBase.setBounds(22,220,20,20);
		cbBase.setSelected(true);
		contenedor.add(cbBase);
		cbBase.addActionListener(this);
		
		lbBase = new JLabel("Con la base Temporal");
		lbBase.setBounds(45,220,150,20);
		contenedor.add(lbBase);
		
		// ImageIcon(String) reads the image from a file path built from Global.path_icons, not
		// from the classpath.
		btOk=new JButton("Ok",new ImageIcon(Global.path_icons+"Open.png"));
		btOk.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btOk.setBounds(45,266,120,43);
		btOk.addActionListener(this);
		contenedor.add(btOk);
		
		btCancel=new JButton("Cancelar",new ImageIcon(Global.path_icons+"Close.png"));
		btCancel.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btCancel.setBounds(186,266,120,43);
		btCancel.addActionListener(this);
		contenedor.add(btCancel);
		
		// NO_APERTURA on the user record must not be null here, or toString() throws while the
		// dialog is being built.
		txUsuario.setText(Global.RecUser.getCD_USUARIO());
		txApertura.setText(Global.RecUser.getNO_APERTURA().toString());
		txSucursal.setText(Global.RecUser.getCD_SUCURSAL());
		
	}
		
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == btOk){

			// The totals are loaded first, and the printout then reads them back from the same
			// consultasDB instance through getInfCuadreCaja().
			consultasDB cuadre = new consultasDB();
			cuadre.consulta_CuadreCajaTotal(txUsuario.getText(), txApertura.getText(), txSucursal.getText(), cbBase.getText(), txFpago.getText());
			verficarImpresora imp = new verficarImpresora();
			// Printing happens only when imprimir returns true for the user's CMD value. Print
			// errors are logged and shown to the user, and the dialog still closes afterwards.
			if(imp.imprimir(Global.RecUser.getCMD())){
				try {
					new impresionCuadreCaja(cuadre.getInfCuadreCaja());
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					System.out.println("Error impresion cuadre 1:  " + e1.getMessage());
					JOptionPane.showMessageDialog(null, "Error impresion cuadre:  " + e1.getMessage());
				} catch (IOException e1) {
					e1.printStackTrace();
					System.out.println("Error impresion cuadre 2:  " + e1.getMessage());
					JOptionPane.showMessageDialog(null, "Error impresion cuadre:  " + e1.getMessage());
				}
			}
			this.dispose();			
		}
		
		if(e.getSource() == btCancel){
			this.dispose();		
		}
		
		// Relabelling the box on each toggle keeps cbBase.getText() in step with its checked state
		// for when Ok reads it.
		if(e.getSource() == cbBase){
			if(cbBase.isSelected())
				cbBase.setText("W");
			else {
				cbBase.setText("");
			} 
	}
	}
}

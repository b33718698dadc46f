/*
 * Lets the logged-in user run an open or a close procedure against the database from a small modal
 * dialog. The constructor fills the user and date fields from Global.RecUser and Global.FechaBD
 * and sends clicks on both buttons to mouseClicked. Abrir first sets a session context variable,
 * then calls ABRIR_APERTURA_JAVA inside a transaction and, on success, stores the returned number
 * and the date in Global.RecUser. Cerrar calls CERRAR_APERTURA with that stored number and resets
 * it to 0. Both paths read a status and a message from each returned row and close the dialog
 * afterwards.
 */
package vista;

import controlador.Global;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Query;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

public class Aperturas extends JDialog implements MouseListener,ItemListener {
  
  private static final long serialVersionUID = 1L;

  private final JPanel panel = new JPanel();

  private JTextField txtCodUsuario;
  private JTextField txtClave;
  private JTextField txtFecha;
  private JButton btAbrir;
  private JButton btCerrar;
  /**
   * Holds the date shown at construction; after Abrir it holds the local clock time that is stored
   * as FECHA_APERTURA.
   */
  private Date fecha;
  /**
   * Abrir replaces this with a yyyy-MM-dd pattern; the dd/MM/yyyy form is used only in the
   * constructor.
   */
  private SimpleDateFormat formatear;
  
  public Aperturas()
  { }

  /**
   * Create the dialog.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public Aperturas(JFrame frame,Boolean modal) {
     
	    super(frame,modal);
	    
	    setBounds(100, 100, 250, 200);
	    getContentPane().setLayout(new BorderLayout());
	    panel.setBorder(new EmptyBorder(5, 5, 5, 5));
	    getContentPane().add(panel, BorderLayout.CENTER);
	    panel.setLayout(null);
	    

		//--  Permite pasar el foco de un componente a otro
		Set<AWTKeyStroke> ftkDown = new HashSet<AWTKeyStroke>(KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
	 		  // These sets replace the defaults of the current KeyboardFocusManager, so Enter and
	 		  // Down move focus forward and Up moves it back in every window of the application,
	 		  // not only in this dialog.
	 		  ftkDown.add(KeyStroke.getKeyStroke("ENTER"));
	 		  ftkDown.add(KeyStroke.getKeyStroke("DOWN"));
	 	KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,ftkDown);
	 		  
	   Set<AWTKeyStroke> ftkUp = new HashSet<AWTKeyStroke>(KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
	 		  ftkUp.add(KeyStroke.getKeyStroke("UP"));
	 	KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,ftkUp);
	    
	    
		JLabel lblCodUsuario = new JLabel("Usuario");
		lblCodUsuario.setBounds(10, 11, 46, 14);
		panel.add(lblCodUsuario);
		
		txtCodUsuario = new JTextField();
		txtCodUsuario.setBounds(72, 8, 120, 20);
		// Not focusable, so focus cannot move into it; its text, filled from Global.RecUser below,
		// is the user parameter that both procedures receive.
		txtCodUsuario.setFocusable(false);
		panel.add(txtCodUsuario);
		txtCodUsuario.setColumns(10);
		
		JLabel lblClave = new JLabel("Clave");
		lblClave.setBounds(10, 32, 46, 14);
		panel.add(lblClave);
		
		txtClave = new JPasswordField();
		txtClave.setBounds(72, 32, 120, 20);		
		panel.add(txtClave);
		
		JLabel lblFecha = new JLabel("Fecha");
	    lblFecha.setBounds(10, 54, 46, 14);
	    panel.add(lblFecha);
  	
	    txtFecha = new JTextField();
	    txtFecha.setBounds(72, 54, 120, 20);
		panel.add(txtFecha);
    
	    //------------- BOTON ABRIR ----------------------------		
		ImageIcon icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Open.png"));
		btAbrir = new JButton("Abrir",icon);
		btAbrir.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btAbrir.setBounds(70, 78, 120, 30);
		
		btAbrir.addMouseListener(this);
		panel.add(btAbrir);
		
		//------------- BOTON CERRAR ----------------------------		
		icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Close.png"));
		btCerrar = new JButton("Cerrar",icon);
		btCerrar.setFont(new Font(Global.fontdefault,Font.BOLD,12));
		btCerrar.setBounds(70, 110, 120, 30);
		
		btCerrar.addMouseListener(this);
		panel.add(btCerrar);
		
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		// The date shown comes from Global.FechaBD. The date sent on Abrir is taken from the local
		// clock instead, so the two can differ.
		fecha = Global.FechaBD();
		String fechaHoy = formatear.format(fecha); //Devuelve un string con la fecha
	    
		txtFecha.setText(fechaHoy);
		txtCodUsuario.setText(Global.RecUser.getCD_USUARIO());
	    
	}

  @Override
  public void itemStateChanged(ItemEvent e) {
	
  }

@Override
public void mouseClicked(MouseEvent e) {
	
	// Runs on a mouse click, since the buttons register only a MouseListener.
	if (e.getSource()==btAbrir)
		{
		  //-- Fija la variable de contexto de la sesion en la base de datos
		  Query nativeQuery = Global.emt.createNativeQuery("select rdb$set_context('USER_SESSION', 'ZIPPER', 'CONTEXT_VALUE_PLACEHOLDER') from rdb$database");
		   // getSingleResult runs the select so that the context value is set in the connection
		   // before the procedure is called; the returned value is ignored.
		   nativeQuery.getSingleResult();
		   
		   Global.emt.clear(); //-- Siempre debe ir para que no me quede registros pegados en el entity
		
		
		  formatear = new SimpleDateFormat("yyyy-MM-dd");
		  fecha = new Date(); //-- Dejo la fecha actual de mi PC
		  String fechaHoy = formatear.format(fecha); //Devuelve un string con la fecha
				  
		  //--: Inicio la transaccion
		  Global.emt.getTransaction().begin();
		  
		  // The eight positional parameters must follow the procedure's order: user, branch,
		  // office, period, company, date as yyyy-MM-dd, Global.Version and Global.SERIAL_HD.
		  String sql ="SELECT p.* FROM ABRIR_APERTURA_JAVA(?,?,?,?,?,?,?,?) p;";
		  Query query = Global.emt.createNativeQuery(sql);
		  query.setParameter(1, txtCodUsuario.getText());
		  query.setParameter(2, Global.RecUser.getCD_SUCURSAL());
		  query.setParameter(3, Global.RecUser.getCD_OFICINA());
		  query.setParameter(4, Global.RecUser.getPERIODO());
		  query.setParameter(5, Global.RecUser.getCD_CIA());
		  query.setParameter(6, fechaHoy);
		  query.setParameter(7, Global.Version);
		  query.setParameter(8, Global.SERIAL_HD);
		  ArrayList<Object[]> list = (ArrayList<Object[]>) query.getResultList();
		  
		  // Commits only after the rows have been read, so the procedure's changes are committed
		  // together with the call that returned them.
		  Global.emt.getTransaction().commit();
		  Global.emt.clear(); //-- Siempre debe ir para que no me quede registros pegados en el entity
		  
		  Boolean ok = true;
		  String Msg = null;
		  int NO_APERTURA = 0;
		  // In each row, column 2 is a status, column 0 the number and column 3 a message. Any
		  // negative status marks the whole call as failed. Otherwise column 0 is parsed as a
		  // double and truncated, so "42.0" gives 42, and a later row overwrites an earlier one.
		  // With no rows, ok stays true and NO_APERTURA stays 0.
		  for (Object[] c : list)
			{
		 	  if (Integer.parseInt(c[2].toString()) < 0)
		 		    ok = false;
		  	  else
		  		  NO_APERTURA =  (int) Double.parseDouble(c[0].toString());
		  	  if (Msg==null)
		  		  Msg = c[3].toString();
		  	  else
		  		  Msg += "\n" + c[3].toString();
		  	}
		  
		  // On failure the messages from all rows are shown, joined by newlines. On success no
		  // message is shown. In both cases the dialog then closes.
		  if (!ok)
			  JOptionPane.showMessageDialog(null, Msg);
		  else
		   {
			 //-- Actualizo el No_Apertura
			  Global.RecUser.setNO_APERTURA(NO_APERTURA); 
			  Global.RecUser.setFECHA_APERTURA(fecha);
		   }
		  dispose();
		 
		}
	
	// Close path. It works like Abrir but sets no session context and sends only three parameters.
	if (e.getSource()==btCerrar)
	 {
	  //--: Inicio la transaccion
	  Global.emt.getTransaction().begin();
	  Query query = Global.emt.createNativeQuery("SELECT  p.* FROM CERRAR_APERTURA(?,?,?) p");
	  query.setParameter(1, txtCodUsuario.getText());
	  query.setParameter(2, Global.RecUser.getCD_SUCURSAL());
	  // Sends the number stored in Global.RecUser by Abrir as text, not as a number.
	  query.setParameter(3, String.valueOf(Global.RecUser.getNO_APERTURA()));
	 
	  ArrayList<Object[]> list = (ArrayList<Object[]>) query.getResultList();
	  
	  Global.emt.getTransaction().commit();
	  Global.emt.clear(); //-- Siempre debe ir para que no me quede registros pegados en el entity
	  
	  
	  Boolean ok = true;
	  String Msg = null;
	  // Here column 0 is the status and column 1 the message; no value is read back from the rows.
	  for (Object[] c : list)
		{
	 	  if (Integer.parseInt(c[0].toString()) < 0)
	 		    ok = false;
	  	  if (Msg==null)
	  		  Msg = c[1].toString();
	  	  else
	  		  Msg += "\n" + c[1].toString();
	  	}
	  
	  // On success NO_APERTURA is reset to 0 in Global.RecUser.
	  if (!ok)
		  JOptionPane.showMessageDialog(null, Msg);
	  else
	   {
		 //-- Actualizo el No_Apertura
		  Global.RecUser.setNO_APERTURA(0); 
	   }
	  dispose();
	 }

}
@Override
public void mousePressed(MouseEvent e) {
	
}
@Override
public void mouseReleased(MouseEvent e) {
	
}
@Override
public void mouseEntered(MouseEvent e) {
	
}
@Override
public void mouseExited(MouseEvent e) {
	
}


}

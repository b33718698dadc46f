/*
 * A modal login dialog that gathers user, password, company, branch and office, validates them
 * through consultasDB and, on success, loads the user's parameters and sets a flag the caller
 * reads with getLoginOk. The constructor fills the company combo once. Pressing Enter or Tab in
 * the user field loads that user's branches into the branch combo. Each branch selection then
 * reloads the offices of that branch through itemStateChanged. Combo entries have the form
 * code-description, and the login handler splits them on '-' to get the codes back.
 */
package vista;

import controlador.Global;
import controlador.consultasDB;

import java.awt.AWTKeyStroke;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Tuple;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import modelo.EMPRESA;
import modelo.OFICINA;
import modelo.VALIDAR_USUARIO;

public class Login extends JDialog implements MouseListener,ItemListener,ActionListener,KeyListener {
  
  private static final long serialVersionUID = 1L;

  /**
   * Stays false unless every check in mouseClicked passes. The caller reads it through getLoginOk
   * after the modal dialog closes.
   */
  private Boolean LoginOk = false;
  
  private JPanel panel;
  
  private JTextField CD_USUARIO;

  private JPasswordField CLAVE;

  private JComboBox cbNOMBRE_EMPRESA;

  private JComboBox cbSUCURSAL;

  private JComboBox cbOFICINA;
	
	/**
	 * These codes are taken from the selections at login time. CD_SUCURSAL is also written
	 * earlier, when branches are loaded or selected.
	 */
	String CD_USER=null;
	String PASSWORD=null;
	String CD_CIA=null;
	String CD_SUCURSAL=null;
	Integer CD_OFICINA=null;
	
	consultasDB cls = new consultasDB();
	
	ArrayList<EMPRESA> cias = null;
	ArrayList<OFICINA> ofs = null;
	ArrayList<Tuple> sucs_user = null;
	
	JButton btLogin;
  
  public Login()
  { }

  /**
   * Create the dialog.
   */
  @SuppressWarnings({"unchecked","rawtypes"})
public Login(JFrame frame,Boolean modal) {
     
	    super(frame,modal);
	    
    	setBounds(0,0,450, 250);
	    setLocationRelativeTo(null);
	    
	    //----PANEL-----------------------------------
	    panel = new JPanel();
	    panel.setBorder(new EmptyBorder(5, 5, 5, 5));
	    setContentPane(panel);
		
		//--  Permite pasar el foco de un componente a otro
		Set<AWTKeyStroke> ftkDown = new HashSet<AWTKeyStroke>(KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		 		  // These sets replace the defaults of the current KeyboardFocusManager, so the
		 		  // Enter, Down and Up keys apply to every window of the application, not only to
		 		  // this dialog.
		 		  ftkDown.add(KeyStroke.getKeyStroke("ENTER"));
		 		  ftkDown.add(KeyStroke.getKeyStroke("DOWN"));
		KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,ftkDown);
		 		  
		 Set<AWTKeyStroke> ftkUp = new HashSet<AWTKeyStroke>(KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		 		  ftkUp.add(KeyStroke.getKeyStroke("UP"));
		KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,ftkUp);
	    
	    
	    panel.setLayout(null);
	    
	    //---Login-----------------------------------------
	    JLabel lblUsuario = new JLabel("Usuario");
	    lblUsuario.setHorizontalAlignment(SwingConstants.RIGHT);
	    lblUsuario.setVerticalAlignment(SwingConstants.BOTTOM);
	    lblUsuario.setBounds(56, 38, 66, 14);
	    // The content pane is panel, so this label goes into the same container as the other
	    // components.
	    getContentPane().add(lblUsuario);
	    
	    
	    JLabel lblClave = new JLabel("Contraseña");
	    lblClave.setHorizontalAlignment(SwingConstants.RIGHT);
	    lblClave.setBounds(56, 63, 66, 14);
	    panel.add(lblClave);
	    
	    JLabel lblEmpresa = new JLabel("Empresa");
	    lblEmpresa.setHorizontalAlignment(SwingConstants.RIGHT);
	    lblEmpresa.setBounds(56, 88, 66, 14);
	    panel.add(lblEmpresa);
	    
	      
	    
	    JLabel lblCdSucursal = new JLabel("Sucursal");
	    lblCdSucursal.setHorizontalAlignment(SwingConstants.RIGHT);
	    lblCdSucursal.setBounds(56, 113, 66, 14);
	    panel.add(lblCdSucursal);
	    
	    JLabel lblOficina = new JLabel("Oficina");
	    lblOficina.setHorizontalAlignment(SwingConstants.RIGHT);
	    lblOficina.setBounds(56, 138, 66, 14);
	    panel.add(lblOficina);
	    
	    cbSUCURSAL = new JComboBox(); //-- Va cargar al momento de seleccionar un usuario
	    cbSUCURSAL.setBounds(132, 110, 249, 20);
	    // An ItemEvent also fires when the first item is added to an empty combo, because that
	    // item becomes selected. Loading branches therefore also loads the offices of the first
	    // branch.
	    cbSUCURSAL.addItemListener(this);
	    panel.add(cbSUCURSAL);
	    
	    cbOFICINA = new JComboBox();
	    cbOFICINA.setBounds(132, 138, 249, 20);
	    panel.add(cbOFICINA);
	    
	    
	    cbNOMBRE_EMPRESA = new JComboBox(); 
	    cbNOMBRE_EMPRESA.setBounds(132, 85, 249, 20);
	    panel.add(cbNOMBRE_EMPRESA);
	    
	    CLAVE = new JPasswordField();
	    CLAVE.setBounds(132, 60, 86, 20);
	    panel.add(CLAVE);
	    
	    CD_USUARIO = new JTextField();
	    CD_USUARIO.setBounds(132, 35, 86, 20);
	    CD_USUARIO.addKeyListener(this);
	    //-- Sin teclas de avance de foco para que keyPressed reciba TAB
	    CD_USUARIO.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.emptySet());
	    CD_USUARIO.addActionListener(this);
	    panel.add(CD_USUARIO);
	    
	    
	   
		//--------------------------------------------------
		ImageIcon icon = new ImageIcon(this.getClass().getResource(Global.path_icons+"Login.png"));
		btLogin = new JButton("Acceder",icon);
		btLogin.setHorizontalTextPosition(SwingConstants.RIGHT);
		btLogin.setFont(new Font(Global.fontdefault,Font.BOLD,14));
		btLogin.setHorizontalAlignment(SwingConstants.LEFT);
		btLogin.setBounds(180, 169, 130, 40);
		btLogin.addMouseListener(this);
		panel.add(btLogin);
	    
	    //---LLENO EL COMBO DE EMPRESAS-----------------------------------------
 	    cias = cls.consulta_empresas();
	    
	    // Each company appears as CD_CIA-NOMBRE_EMPRESA. The login handler keeps only the part
	    // before the first '-'.
	    for(EMPRESA c : cias ) 
	      { 
	    	cbNOMBRE_EMPRESA.addItem(c.getCD_CIA()+"-"+ c.getNOMBRE_EMPRESA());
	      } 				
	}

  
  @Override
  public void mouseClicked(MouseEvent e) 
  {
	  // Checks run in order. Each failed check shows a message and returns, which leaves LoginOk
	  // false and the dialog open.
	  if (e.getSource()==btLogin)
	    {
		  //--- Validaciones Basicas-------------
		  if (CD_USUARIO.getText().length()==0)
		  {
			JOptionPane.showMessageDialog(null, "Debe tener un Codigo de Usuario");
			return;
		  }
			
		  String psw = new String(CLAVE.getPassword());
		  if (psw.length()==0)
		  {
		  	JOptionPane.showMessageDialog(null, "No puede acceder al sistema sin clave");
		  	return;
		  }  

		  // The branches load only on ENTER or TAB in the user field, so the combos may be empty.
		  if (cbSUCURSAL.getSelectedItem() == null || cbOFICINA.getSelectedItem() == null)
		  {
		  	JOptionPane.showMessageDialog(null, "Debe escoger sucursal y oficina");
		  	return;
		  }
		  
		  String selCia = (String) cbNOMBRE_EMPRESA.getSelectedItem();
		  String selSuc = (String) cbSUCURSAL.getSelectedItem();
		  String selOf = (String) cbOFICINA.getSelectedItem();
		  //----------------------------------------
		  String[] ArCia = selCia.split("-");
		  String[] ArSuc = selSuc.split("-");
		  String[] ArOf  = selOf.split("-");
		  
		  //-- Mis Variables Globales------------------------------------------------
		  CD_USER = CD_USUARIO.getText();
		  PASSWORD = CLAVE.getText();
		  CD_CIA = ArCia[0];
		  CD_SUCURSAL = ArSuc[0]; 
		  CD_OFICINA = Integer.parseInt(ArOf[0]);
		  //-------------------------------------------------------------------------
		  
		  //--- Verifico Que todo fue bien-------------------------------------------
		  ArrayList<VALIDAR_USUARIO> vlUsr = cls.consulta_validarUsuario(CD_USER,PASSWORD,CD_CIA,Global.SERIAL_HD);
		  // An empty validation result counts as a failure.
		  if (vlUsr.size() <=0)
		  {
			 JOptionPane.showMessageDialog(null, "Validacion del Usuario es nula");
			 return;
		  }
		  
		  //--------------------------------------------------------------------------
		  for (VALIDAR_USUARIO c : vlUsr )
		  {
		  	 // Rows are checked in order. The first row with a negative CD_ESTADO shows its ESTADO
		  	 // text and stops the login.
		  	 if (c.getCD_ESTADO()<0) //-- Tiene algun error
		  	 {
		  		JOptionPane.showMessageDialog(null, c.getESTADO());
		  		return;
		  	 }
		  }
		  
		  //---- Cargo Parametros del usuario
		  cls.parametros_usuario(CD_USER,CD_SUCURSAL,CD_OFICINA,"TIQUETE",CD_CIA,null);
		  // The flag is set only after parametros_usuario has loaded the user's parameters with
		  // the selected codes, the fixed "TIQUETE" and null.
		  LoginOk = true;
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

@Override
public void itemStateChanged(ItemEvent e) {
	
	// The event type is not checked. A selection change fires both a deselect and a select event,
	// and at that point getSelectedItem already returns the new item, so the offices load twice.
	// removeAllItems below keeps the list from doubling.
	if (e.getSource()==cbSUCURSAL)
	 {
	   String seleccionado = (String)cbSUCURSAL.getSelectedItem();
	   // The selection is null while removeAllItems in keyPressed empties the branch combo, so no
	   // offices load then.
	   if (seleccionado==null) 
		   return;
	   
	   String[] result= seleccionado.split("-"); 
	   CD_SUCURSAL = result[0];
	   
	   // Cleared first so that offices of a previously selected branch do not remain.
	   cbOFICINA.removeAllItems();
	   //-- Proceso para cargar las oficinas de la sucursal
	   
  	   ofs = cls.consulta_Oficinas(CD_SUCURSAL);
		 
		  Integer i=0;
		    
		  for(OFICINA c : ofs ) 
		     { 
			   // Prints each office with a running index to standard output; the index is used for
			   // nothing else.
			   System.out.println(i++ + ": " + c.getDESC_OFICINA());
		       cbOFICINA.addItem(c.getCD_OFICINA()+"-"+ c.getDESC_OFICINA());
		     	}	
  	   //---------------------------------------------------------------------
	 }
	}


/**
 * Meaningful only after the dialog has closed; it is true only when mouseClicked reached its end.
 */
public Boolean getLoginOk() {
	return LoginOk;
}


@Override
public void actionPerformed(ActionEvent e) {
	
}

@Override
public void keyTyped(KeyEvent e) {
	
}

@Override
public void keyPressed(KeyEvent e) {
	
	  //-- ENTER o TAB en el usuario carga sus sucursales
	  if (e.getSource()==CD_USUARIO && ((e.getKeyCode() == KeyEvent.VK_ENTER) || (e.getKeyCode() == KeyEvent.VK_TAB)))
	   {
		  System.out.println("RATA 0 " + CD_USUARIO.getText());
    	  
    	  Integer i =0;
    	  
    	  // Empties the previous result before it is replaced by the new query result.
    	  if (sucs_user!=null)
    	     sucs_user.clear();
    	  
		  sucs_user = cls.sucursales_user(CD_USUARIO.getText());
    	
  	      // Emptying fires itemStateChanged with no selection, which returns early. Adding the
  	      // first branch then selects it and loads its offices.
  	      cbSUCURSAL.removeAllItems();
		  //-- Cargo el Combo de Sucursales ------------------
  	      for (Tuple c: sucs_user )
  	      {
  	    	 cbSUCURSAL.addItem(c.get("CD_SUCURSAL").toString()+"-"+ c.get("DESC_SUCURSAL").toString());
  	         if (i==0)
  	    	   CD_SUCURSAL = c.get("CD_SUCURSAL").toString();
  	      }
  	      
  	      // Moves focus to the password field directly, because the user field has no forward
  	      // traversal keys.
  	      CLAVE.requestFocus(); 
	   }
}

@Override
public void keyReleased(KeyEvent e) {
	
}
  
}

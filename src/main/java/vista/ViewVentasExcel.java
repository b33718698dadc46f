/*
 * Exports sales totals for a date range to an Excel workbook. Two text fields take the start and
 * end dates as dd/MM/yyyy, prefilled with today. A click on the Exportar button parses both dates
 * and runs three aggregate native queries over CREMESAS on the shared entity manager in Global:
 * per origin city, per origin, branch and day, and per origin and branch. It then asks for a
 * folder. Each result list becomes one sheet of a single .xlsx file, whose header row comes from
 * the query's column aliases.
 */
package vista;

import controlador.Global;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.TupleElement;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Only mouseClicked does any work; the ItemListener method and the other mouse handlers are empty,
 * and the button is registered as a mouse listener only.
 */
public class ViewVentasExcel extends JDialog implements MouseListener,ItemListener {
	private static final long serialVersionUID = 1L;
	private final JPanel panel = new JPanel();
	private JTextField txtFechaDesde;
	private JTextField txtFechaHasta;
	private JButton btProcesar;
	private Date fecha;
	private SimpleDateFormat formatear;
	
	/**
	 * Builds no components; the export needs the fields set up by the two-argument constructor.
	 */
	public ViewVentasExcel(){
		
	}
	public ViewVentasExcel(JFrame frame,Boolean modal){
		super(frame,modal);
		
		setBounds(100, 100, 250, 200);
		getContentPane().setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(panel, BorderLayout.CENTER);
		panel.setLayout(null);
		
		JLabel lblFechaD = new JLabel("Desde");
		lblFechaD.setFont(new Font("Roboto Black", Font.PLAIN, 11));
		lblFechaD.setBounds(10, 32, 46, 14);
		panel.add(lblFechaD);
		
		txtFechaDesde = new JTextField();
		txtFechaDesde.setColumns(10);
		txtFechaDesde.setFont(new Font("Roboto Black", Font.PLAIN, 11));
		txtFechaDesde.setBounds(72, 32, 86, 20);
		panel.add(txtFechaDesde);
		
		JLabel lblFechaH = new JLabel("Hasta");
		lblFechaH.setFont(new Font("Roboto Black", Font.PLAIN, 11));
		lblFechaH.setBounds(10, 54, 46, 14);
		panel.add(lblFechaH);
		
		txtFechaHasta = new JTextField();
		txtFechaHasta.setColumns(10);
		txtFechaHasta.setFont(new Font("Roboto Black", Font.PLAIN, 11));
		txtFechaHasta.setBounds(72, 54, 86, 20);
		panel.add(txtFechaHasta);
		
		btProcesar = new JButton("Exportar");
		btProcesar.setFont(new Font("Roboto Black", Font.BOLD, 11));
		btProcesar.setBounds(70, 78, 89, 30);
		btProcesar.addMouseListener(this);
		
		panel.add(btProcesar);
		// Both fields start at today's date, in the same dd/MM/yyyy form that mouseClicked parses.
		formatear = new SimpleDateFormat("dd/MM/yyyy");
		fecha = new Date();
		String fechaHoy= formatear.format(fecha);
		txtFechaDesde.setText(fechaHoy);
		txtFechaHasta.setText(fechaHoy);
		
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		if(e.getSource()==btProcesar){
			Date desde=null;
			Date hasta=null;
			// An unparsable field stops the export with a message before any query runs.
			// SimpleDateFormat is lenient by default, so out-of-range parts roll over; for
			// example, day 32 of January parses as 1 February.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			try {
				desde = formatter.parse(txtFechaDesde.getText());
				hasta = formatter.parse(txtFechaHasta.getText());
			} catch (ParseException e2) {
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Fecha invalida, use dd/mm/aaaa: " + e2.getMessage());
				return;
			}
			// The dates are inlined into the SQL as MM/dd/yyyy text. A range from the 3rd to the
			// 10th of March becomes '03/03/yyyy' to '03/10/yyyy', and both bounds are inclusive.
			formatter = new SimpleDateFormat("MM/dd/yyyy");
			String Desde=formatter.format(desde);
			String Hasta=formatter.format(hasta);
			System.out.println("gato " + Desde + " hasta " + Hasta);
			
			// Month and day alone name the output file: the same range gives
			// Ventas_0303_0310.xlsx. The year is not part of the name, so ranges in different
			// years with the same days produce the same file name.
			formatter = new SimpleDateFormat("MMdd");
			String fDesde=formatter.format(desde);
			String fHasta=formatter.format(hasta);
			
			// Totals per origin city: the count of NO_REMESA values, and the sums of BRUTO
			// (aliased FLETE), SEGURO, DOMICILIO and NETO over the range. Rows whose CD_ESTADO is
			// 91 or 70 are left out. The aliases become the header cells of the POR_CIUDAD sheet.
			String sql = "SELECT A.CD_ORIGEN,\r\n" + 
					"       B.NOMBRE_MUNICIPIO, \r\n" + 
					"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
					"       SUM(A.BRUTO) AS FLETE, \r\n" + 
					"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
					"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
					"       SUM(A.NETO) AS NETO\r\n" + 
					" FROM CREMESAS A, MUNICIP B\r\n" + 
					" WHERE (A.CD_ORIGEN = B.CD_MUNICIPIO) AND        (A.FECHA >= '"+ Desde +"' AND A.FECHA <= '"+ Hasta+"') AND        (A.CD_ESTADO NOT IN('91','70'))\r\n" + 
					" GROUP BY A.CD_ORIGEN, B.NOMBRE_MUNICIPIO\r\n";
				// Each of the three queries runs inside its own begin and commit on the shared
				// entity manager and is followed by clear(), so no query sees entities loaded by
				// another.
				Global.emt.getTransaction().begin();
				Query queryCity= Global.emt.createNativeQuery(sql, Tuple.class);
				ArrayList<Tuple> listCity= (ArrayList<Tuple>) queryCity.getResultList();
				Global.emt.getTransaction().commit();
				Global.emt.clear();
				
				// The same totals and filters, split per origin, per branch with its description
				// from SUCS, and per individual day.
				sql = "SELECT A.CD_ORIGEN,\r\n" + 
						"       A.CD_SUCURSAL, \r\n" + 
						"       B.DESC_SUCURSAL, \r\n" + 
						"       A.FECHA,  \r\n" + 
						"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
						"       SUM(A.BRUTO) AS FLETE, \r\n" + 
						"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
						"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
						"       SUM(A.NETO) AS NETO\r\n" + 
						" FROM CREMESAS A, SUCS B\r\n" + 
						" WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND        (A.FECHA >= '"+ Desde +"' AND A.FECHA <= '"+ Hasta+"') AND         (A.CD_ESTADO NOT IN('91','70'))\r\n" + 
						" GROUP BY \r\n" + 
						"       A.CD_ORIGEN,\r\n" + 
						"       A.CD_SUCURSAL, \r\n" + 
						"       B.DESC_SUCURSAL, \r\n" + 
						"       A.FECHA\r\n";
					Global.emt.getTransaction().begin();
					Query queryDate= Global.emt.createNativeQuery(sql, Tuple.class);
					ArrayList<Tuple> listDate= (ArrayList<Tuple>) queryDate.getResultList();
					Global.emt.getTransaction().commit();
					Global.emt.clear();
					
					// The same totals per origin and branch, without the day split.
					sql = "SELECT A.CD_ORIGEN,\r\n" + 
							"       A.CD_SUCURSAL, \r\n" + 
							"       B.DESC_SUCURSAL, \r\n" + 
							"       COUNT(A.NO_REMESA) AS CANTIDAD,\r\n" + 
							"       SUM(A.BRUTO) AS FLETE, \r\n" + 
							"       SUM(A.SEGURO) AS SEGURO, \r\n" + 
							"       SUM(A.DOMICILIO) AS DOMICILIO, \r\n" + 
							"       SUM(A.NETO) AS NETO\r\n" + 
							" FROM CREMESAS A, SUCS B\r\n" + 
							" WHERE (A.CD_SUCURSAL = B.CD_SUCURSAL) AND        (A.FECHA >= '"+ Desde +"' AND A.FECHA <= '"+ Hasta+"') AND        (A.CD_ESTADO NOT IN('91','70'))\r\n" + 
							" GROUP BY \r\n" + 
							"       A.CD_ORIGEN,\r\n" + 
							"       A.CD_SUCURSAL, \r\n" + 
							"       B.DESC_SUCURSAL\r\n";
						Global.emt.getTransaction().begin();
						Query querySuc= Global.emt.createNativeQuery(sql, Tuple.class);
						ArrayList<Tuple> listSuc= (ArrayList<Tuple>) querySuc.getResultList();
						Global.emt.getTransaction().commit();
						Global.emt.clear();
						// The chooser starts in the working directory and accepts folders only.
						// Cancelling leaves yourFolder null, so the method returns after all three
						// queries have already run, and nothing is written.
						JFileChooser fc = new JFileChooser();
						fc.setCurrentDirectory(new java.io.File("."));
						File yourFolder = null;
				        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						int returnVal = fc.showSaveDialog(this);
				        if (returnVal == JFileChooser.APPROVE_OPTION) {
				            yourFolder = fc.getSelectedFile();
				        } 
				        // No folder chosen: nothing to export
				        if (yourFolder == null) {
				            return;
				        }
				   	    // The folder and file name are joined with a backslash separator.
				   	    String excelFilePath = yourFolder.toString()+"\\Ventas_"+fDesde+"_"+fHasta+".xlsx";
				   	 System.out.println("carajo "+excelFilePath);
						// Sheets are created in the order POR_FECHA, POR_SUCURSAL, POR_CIUDAD,
						// which is also their tab order in the file.
						XSSFWorkbook workbook = new XSSFWorkbook();
				        
				        XSSFSheet sheetDate = workbook.createSheet("POR_FECHA");
				        writeDataLines(listDate, workbook, sheetDate);
						
						XSSFSheet sheetSuc = workbook.createSheet("POR_SUCURSAL");
						writeDataLines(listSuc, workbook, sheetSuc);
						
						XSSFSheet sheetCity = workbook.createSheet("POR_CIUDAD");
						writeDataLines(listCity, workbook, sheetCity);
        
						// A failed write shows the target path and returns with the dialog still
						// open. Only a successful write reaches the confirmation message and
						// dispose().
						try {
							FileOutputStream outputStream = new FileOutputStream(excelFilePath);
							workbook.write(outputStream);
							outputStream.close();
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, "No se pudo grabar " + excelFilePath + "\n" + e1.getMessage());
							return;
						} catch (IOException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, "No se pudo grabar " + excelFilePath + "\n" + e1.getMessage());
							return;
						}
						String Msg="Proceso Terminado Archivo grabado en " +excelFilePath;
						JOptionPane.showMessageDialog(null,Msg);
						this.dispose();
		}
	}
	
	/**
	 * Fills row 0 with the aliases of the given tuple's elements and skips any element without an
	 * alias. It returns the number of header cells written, which writeDataLines uses as the count
	 * of columns to auto-size.
	 */
	private Integer  writeHeaderLine(XSSFWorkbook workbook,XSSFSheet sheet, Tuple els) {
		Integer cel=0;
		Row headerRow = sheet.createRow(0);
		for (TupleElement<?> element : els.getElements()) {
			String Alias = element.getAlias();
			if (Alias != null) {
				Cell headerCell = headerRow.createCell(cel);
				headerCell.setCellValue(Alias);
				cel++;
			}
		}
		return cel;
	}
	
	/**
	 * Data rows start at row 1, under a header built from the first tuple. An empty list writes
	 * neither header nor data, leaves Columnas at 0 and sizes no columns. Each call adds three new
	 * cell styles to the workbook, one set per sheet.
	 */
	private void writeDataLines(ArrayList<Tuple> list, XSSFWorkbook workbook, XSSFSheet sheet) {
		 
	       int rowCount = 1;
	       DataFormat format = workbook.createDataFormat();
	       CellStyle styleNumber = workbook.createCellStyle();
	       styleNumber.setAlignment(CellStyle.ALIGN_RIGHT);
	       // Thousands separators with up to two decimals: 1234567.891 shows as 1,234,567.89.
	       styleNumber.setDataFormat(format.getFormat("###,###,###.##"));
	       styleNumber.setWrapText(true);
	      
	       CellStyle styleInteger = workbook.createCellStyle();
	       styleInteger.setAlignment(CellStyle.ALIGN_RIGHT);
	       // Whole numbers without separators: 1234567 shows as 1234567.
	       styleInteger.setDataFormat(format.getFormat("#########"));
	       styleInteger.setWrapText(true);
	       
	       CellStyle styleDate = workbook.createCellStyle();
	       styleDate.setAlignment(CellStyle.ALIGN_RIGHT);
	       // In Excel format codes, mm placed between dd and yyyy means month, not minutes.
	       styleDate.setDataFormat(format.getFormat("dd/mm/yyyy"));
	       styleDate.setWrapText(true);
	       
	       Integer Columnas=0;
	       Integer i=0;
	       // Values are read by alias and only aliased elements advance columnCount, so each value
	       // lands under the header cell that writeHeaderLine wrote for the same alias.
	       for (Tuple fila : list) {
	    	  
	    	   if (i==0) {
	    		   Columnas= writeHeaderLine(workbook, sheet,fila);
	    	   }
	    	   
	          Row row = sheet.createRow(rowCount++);
	 
	          int columnCount = 0;
	          
	          i++;
	          for (TupleElement<?> element : fila.getElements()) {
					String Alias = element.getAlias();				 
					if (Alias != null) {
						Cell cell=null;
						String clase="String";
						String vr=null;
						// The exact runtime class of each value picks the cell type and style. A
						// null value leaves the cell blank.
						if (fila.get(Alias) == null) {
							cell= row.createCell(columnCount,Cell.CELL_TYPE_BLANK);
						} else if (fila.get(Alias).getClass().equals(Double.class)){
							cell= row.createCell(columnCount,Cell.CELL_TYPE_NUMERIC);
							Double Num=(Double) fila.get(Alias);
							cell.setCellValue(Num);
							clase="Double";
						} else if (fila.get(Alias).getClass().equals(Float.class)){
							cell= row.createCell(columnCount,Cell.CELL_TYPE_NUMERIC);
							Float Num=(Float) fila.get(Alias);
							cell.setCellValue(Num);
							clase="Float";
						} else if (fila.get(Alias).getClass().equals(Integer.class)){
							cell= row.createCell(columnCount,Cell.CELL_TYPE_NUMERIC);
							Integer Num=(Integer) fila.get(Alias);
							cell.setCellValue(Num);
							clase="Integer";
						} else if (fila.get(Alias).getClass().equals(Date.class)){
							cell= row.createCell(columnCount,Cell.CELL_TYPE_STRING);
							Date Num=(Date) fila.get(Alias);
							cell.setCellValue(Num);
							clase="Date";
						} else {
							cell= row.createCell(columnCount,Cell.CELL_TYPE_STRING);
							vr= fila.get(Alias).toString();
							cell.setCellValue(vr);
						}
						// Float values get no style, because only Double, Integer and Date map to
						// one; such cells keep the workbook's default format.
						if (clase.equals("Double")) {
							 cell.setCellStyle(styleNumber);
						} else if (clase.equals("Integer")) {
							 cell.setCellStyle(styleInteger);
						} else if (clase.equals("Date")){
							cell.setCellStyle(styleDate);
						}
					columnCount++;	
					}
	          
	          }
	         System.out.println("\n");
	       }
	       //Ajustar Columnas
	       for (int columnIndex = 0; columnIndex < Columnas; columnIndex++) {
	           sheet.autoSizeColumn(columnIndex);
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

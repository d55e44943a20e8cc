package pc.gui;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineUtility;
import brine.io.WriteBrineCSVFile;
import brine.io.WriteBrineXMLFile;

import gui.guiSearchDirectoryFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import pc.io.pcIO;
import pc.io.pcIO_Files;
import pc.pcDataStruct;
import pc.pcDataUtility;
import pc.pcPlotFilterListStruct;
import pc.pcPlotUtility;
import pc.pcUtility;

import plot.plotXYStruct;

public class pcBrineExpandFrame extends JFrame implements ActionListener, Observer {
	public static final String[][] CURVES = brineStandardTools.CURVES;
	/**
	 * dLimit
	 * Used for display purposes
	 */
	private double dLimit = 0.00;
	/**
	 * notifier
	 * used to notify related classes of changes
	 */
	private Observable notifier = null;
	/**
	 * pnl
	 * used to display the brine data
	 */
	private pcBrinePanel pnl = null;
	/**
	 * pcCovarianceFrame
	 * used to display covariance data
	 */
	private pcCovarianceFrame pCov = null;
	/**
	 * pcEigenvectorFrame
	 * used to display eigenvalues and eigenvectors data
	 */
	private pcEigenvectorFrame pEigen = null;
	/**
	 * _ORIGINAL
	 * Used for display purposes
	 */
	private static final int _ORIGINAL = 0;
	/**
	 * _GOOD
	 * Used for display purposes
	 */
	private static final int _GOOD = 1;
	/**
	 * _ROGUE
	 * Used for display purposes
	 */
	private static final int _ROGUE = 2;
	/**
	 * _ROGUE2
	 * Used for display purposes
	 */
	private static final int _ROGUE2 = 3;
	/**
	 * _NORMALIZED
	 * Used for display purposes
	 */
	private static final int _NORMALIZED = 4;
	/**
	 * _TOTAL
	 * Used for display purposes
	 */
	private static final int _TOTAL = 5;
	/**
	 * iSelected
	 * Used for display purposes
	 */
	private int iSelected = _ORIGINAL;
	/**
	 * iOriginal
	 * Used for display purposes
	 */
	private int iOriginal = 0;
	/**
	 * iGood
	 * Used for display purposes
	 */
	private int iGood = 0;
	/**
	 * iRogue
	 * Used for display purposes
	 */
	private int iRogue = 0;
	/**
	 * iRogue1
	 * Used for display purposes
	 */
	private int iRogue1 = 0;
	/**
	 * iRogue2
	 * Used for display purposes
	 */
	private int iRogue2 = 0;
	/**
	 * stPCD
	 * Used for display purposes
	 */
	private pcDataStruct stPCD = null;
	/**
	 * stGood
	 * Used for display purposes
	 */
	private pcDataStruct stGood = null;
	/**
	 * stBad
	 * Used for display purposes
	 */
	private pcDataStruct stBad = null;
	/**
	 * stBad1
	 * Used for display purposes
	 */
	private pcDataStruct stBad1 = null;
	/**
	 * stBad2
	 * Used for display purposes
	 */
	private pcDataStruct stBad2 = null;
	/**
	 * stNorm
	 * Used for display purposes
	 */
	private pcDataStruct stNorm = null;
	/**
	 * LABELS
	 * Used for display purposes
	 */
	private static final String[] LABELS = {"Original Data", "Good Data", "Rogue Data", "Rogue Data", "Normalized"};
	/**
	 * stList
	 * Used for save purposes
	 */
	private brineListStruct stList = null;
	/**
	 * _PDF
	 * Used for saving selections
	 */
	private static final int _PDF = 0;
	/**
	 * _XML
	 * Used for saving selections
	 */
	private static final int _XML = 1;
	/**
	 * _CSV
	 * Used for saving selections
	 */
	private static final int _CSV = 2;
	/**
	 * iSave
	 * Used for determining what file type to save as
	 */
	private int iSave = -1;
	/**
	 * pSearch
	 * Used for file access
	 */
	private guiSearchDirectoryFrame pSearch = null;
	/**
	 * sPath
	 * Used for locating saved files
	 */
	private String sPath = "";
	/**
	 * sName
	 * Used for saved file name
	 */
	private String sName = "";
	/**
	 * stLegend
	 * Used for cross plot legend
	 */
	private pcPlotFilterListStruct stLegend = null;
	/**
	 * sTitle1
	 * Used for initial attached plot title
	 * Kansas Geological Survey
	 */
	private String sTitle1 = "Kansas Geological Survey";
	/**
	 * sTitle2
	 * Used for initial attached plot title
	 * Brine Data
	 */
	private String sTitle2 = "Brine Data";
	/**
	 * sTitle3
	 * Used for initial attached plot subtitle
	 * Selected title of current data set
	 */
	private String sTitle3 = "";
	/**
	 * sXAxis
	 * Used for displayed plot x-axis title
	 */
	private String sXAxis = "Sum of Cations (meq/l)";
	/**
	 * iXLog
	 * Used for displayed plot x-axis filter
	 */
	private int iXLog = 0;
	/**
	 * dXMin
	 * Used for displayed plot x-axis minimum
	 */
	private double dXMin = 2600.0;
	/**
	 * dXMax
	 * Used for displayed plot x-axis maximum
	 */
	private double dXMax = 4200.0;
	/**
	 * dXIncr
	 * Used for displayed plot x-axis increment
	 */
	private double dXIncr = 200.0;
	/**
	 * sYAxis
	 * Used for displayed plot y-axis title
	 */
	private String sYAxis = "Sum of Anions (meq/l)";
	/**
	 * iYLog
	 * Used for displayed plot y-axis filter
	 */
	private int iYLog = 0;
	/**
	 * dYMin
	 * Used for displayed plot y-axis minimum
	 */
	private double dYMin = 2600.0;
	/**
	 * dYMax
	 * Used for displayed plot y-axis maximum
	 */
	private double dYMax = 4200.0;
	/**
	 * dYIncr
	 * Used for displayed plot y-axis increment
	 */
	private double dYIncr = 200.0;
	/**
	 * stPlotXY
	 * Used to contain formatted plot structure
	 */
	private plotXYStruct stPlotXY = null;
	/**
	 * plotXY
	 * Used to initiate plotting session
	 */
	private pcPlotXYFrame plotXY = null;
	/**
	 * stPlotPc
	 * Used to contain formatted plot structure of principal component data
	 */
	private plotXYStruct stPlotPc = null;
	/**
	 * plotXYPc
	 * Used to display principal component plot
	 */
	private pcPlotXplotFrame plotXYPc = null;
	/**
	 * rb
	 * used to select the displayed data set
	 */
	private JRadioButton[] rb = null;
	/**
	 * btnClose
	 * used to close the plot
	 */
	private JButton btnClose = null;
	/**
	 * btnCoval
	 * used to display the covariant panel
	 */
	private JButton btnCoval = null;
	/**
	 * btnEigen
	 * used to show eigenvalues and eigenvectors
	*/
	private JButton btnEigen = null;
	/**
	 * btnPC_2D
	 * used to show the principal components in a 2D xplot
	 */
	private JButton btnPC_2D = null;
	/**
	 * btnPlot
	 * used to show the data in a xplot of cations vs. anions
	 */
	private JButton btnPlot = null;
	/**
	 * btnPDF
	 * used to save the displayed panels as png images
	 */
	private JButton btnPDF = null;
	/**
	 * btnCSV
	 * used to save the data in a csv format
	 */
	private JButton btnCSV = null;
	/**
	 * btnXML
	 * used to save the data in an xml format
	 */
	private JButton btnXML = null;
	/**
	 * pcBrineExpandFrame
	 * 	public pcBrineExpandFrame(pcDataStruct stOriginal, double dL)
	 * public constructor
	 * @param stOriginal pcDataStruct = data used in the display
	 * @param dL double = limit used to separate the data sets
	 */
	public pcBrineExpandFrame(pcDataStruct stOriginal, double dL) {
		super();
		try {
			double dHold = 0.00;
			// dL is truncated to one decimal and then scaled down by 1000, so dL = 150.27 gives
			// (int)1502.7 = 1502, and dLimit becomes 1.502. Every good/rogue count and split in
			// setData uses this value.
			dHold = (double)(int)(10.0*dL);
			dHold = dHold/1000.0;
			dLimit = dHold;
			// The data must be split and counted before jbInit runs, because jbInit picks radio
			// button labels and visibility from iGood, iRogue, iRogue1, iRogue2 and iOriginal, and
			// builds the panel from stPCD.
			setData(stOriginal);
			jbInit();
			this.addWindowListener(new pcBrineExpandFrame_WindowListener());
			
		}
		catch(Exception e) {
			// A failure here is only printed, and the constructor still returns.
			e.printStackTrace();	
		}
	}
	/**
	 * jbInit
	 * 	private void jbInit() throws Exception
	 * private gui component builder
	 */
	private void jbInit() throws Exception {
		int iWidth = 650;
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension dimScreen = tk.getScreenSize();
	    JPanel jPanel1 = new JPanel();
	    JPanel jPanel2 = new JPanel();
	    JButton s1 = new JButton();
	    JButton s2 = new JButton();
	    JButton s3 = new JButton();
	    JButton s4 = new JButton();
	    JPanel jPanel3 = new JPanel();
	    ButtonGroup groupButtons = new ButtonGroup();
		notifier = new pcBrineExpandFrameObservable();
		notifier.addObserver(this);
		this.setTitle("Brine Data showing data greater than 1.5 standard deviations");
		this.getContentPane().setLayout(new BorderLayout());
		jPanel1.setLayout(new BorderLayout());
		btnClose = new JButton(createImageIcon("/images/close.png"));
		btnClose.setPreferredSize(new Dimension(29, 29));
		btnClose.setToolTipText("Close Dialog");
		btnClose.addActionListener(this);
		s1.setPreferredSize(new Dimension(4, 35));
		s1.setText("");
		btnCoval = new JButton(createImageIcon("/images/covalence.png"));
		btnCoval.setPreferredSize(new Dimension(29, 29));
		btnCoval.setToolTipText("Display Covalence Matrix");
		btnCoval.addActionListener(this);
		btnEigen = new JButton(createImageIcon("/images/eigenvector.png"));
		btnEigen.setPreferredSize(new Dimension(29, 29));
		btnEigen.setToolTipText("Display Eigenvalues & Eigenvector");
		btnEigen.addActionListener(this);
		btnPC_2D = new JButton(createImageIcon("/images/pc2Dsm.png"));
		btnPC_2D.setPreferredSize(new Dimension(29, 29));
		btnPC_2D.setToolTipText("Display Principal Components 2D Crossplot");
		btnPC_2D.addActionListener(this);
		s2.setPreferredSize(new Dimension(4, 35));
		s2.setText("");
		btnPlot = new JButton(createImageIcon("/images/plot.png"));
		btnPlot.setPreferredSize(new Dimension(29, 29));
		btnPlot.setToolTipText("Display Anions vs. Cations Plot");
		btnPlot.addActionListener(this);
		s3.setPreferredSize(new Dimension(4, 35));
		s3.setText("");
		btnPDF = new JButton(createImageIcon("/images/save_pdf.png"));
		btnPDF.setPreferredSize(new Dimension(29, 29));
		btnPDF.setToolTipText("Save all Panels Displayed as PNG Images");
		btnPDF.addActionListener(this);
		btnCSV = new JButton(createImageIcon("/images/save_csv.png"));
		btnCSV.setPreferredSize(new Dimension(29, 29));
		btnCSV.setToolTipText("Save Selected Data as CSV");
		btnCSV.addActionListener(this);
		btnXML = new JButton(createImageIcon("/images/save_xml.png"));
		btnXML.setPreferredSize(new Dimension(29, 29));
		btnXML.setToolTipText("Save Selected Data as XML");
		btnXML.addActionListener(this);
		s4.setPreferredSize(new Dimension(4, 35));
		s4.setText("");
		rb = new JRadioButton[_TOTAL];
		for(int i=0; i < _TOTAL; i++) {
			rb[i] = new JRadioButton();
			if(i==_ORIGINAL)
				rb[i].setSelected(true);
			// The _ROGUE button reads "Rogue Data" unless both split groups have more than 3 rows,
			// in which case it reads "Data Below 1". The _ROGUE2 button gets text only when
			// iRogue2 exceeds 3.
			if(i == _ROGUE || i == _ROGUE2) {
				if(i==_ROGUE && (iRogue1 <= 3 || iRogue2 <= 3))
					rb[i].setText(LABELS[i]);
				else if(i==_ROGUE && iRogue1 > 3)
					rb[i].setText("Data Below 1");
				else if(i==_ROGUE2 && iRogue2 > 3)
					rb[i].setText("Data Above 1");
			}
			else
				rb[i].setText(LABELS[i]);
			rb[i].addActionListener(this);
			groupButtons.add(rb[i]);
			if(i==_ORIGINAL)
				jPanel3.add(rb[i], null);
			else if((i > _ORIGINAL) && !(iGood <= 3 || iRogue <= 3)) {
				switch(i) {
				case _ORIGINAL:
					jPanel3.add(rb[i], null);
					break;
				case _GOOD:
					jPanel3.add(rb[i], null);
					break;
				case _ROGUE:
					jPanel3.add(rb[i], null);
					break;
				case _ROGUE2:
					if(iRogue1 > 3 && iRogue2 > 3)
						jPanel3.add(rb[i], null);
					break;
				case _NORMALIZED:
					jPanel3.add(rb[i], null);
					break;
				default:
					break;
				}
			}
		}
		pnl = new pcBrinePanel(notifier, stPCD);
		this.getContentPane().add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel2, BorderLayout.WEST);
		jPanel2.add(btnClose, null);
		jPanel2.add(s1, null);
		jPanel2.add(btnCoval, null);
		// iOriginal is 0 when checkData found an empty column, and then the eigenvector and
		// principal component buttons are left off the toolbar.
		if(iOriginal > 0) {
			jPanel2.add(btnEigen, null);
			jPanel2.add(btnPC_2D, null);
		}
		jPanel2.add(s2, null);
		jPanel2.add(btnPlot, null);
		jPanel2.add(s3, null);
		jPanel2.add(btnCSV, null);
		jPanel2.add(btnXML, null);
		jPanel2.add(btnPDF, null);
		jPanel2.add(s4, null);
		jPanel2.add(jPanel3, null);
		this.getContentPane().add(pnl, BorderLayout.CENTER);
		// A component that has not been laid out reports width 0, so 650 is the fallback. The
		// height leaves 60 pixels of the screen free.
		iWidth = pnl.getWidth();
		if(iWidth == 0)
			iWidth = 650;
		this.setSize(new Dimension(iWidth, dimScreen.height-60));
		this.setLocation(10,10);
		this.setResizable(true);
		this.setVisible(true);
	
	}
	/**
	 * createImageIcon
	 * protected ImageIcon createImageIcon(String path)
	 * creates icon for button
	 * @param path String holding file name for the image icon
	 * @return ImageIcon used to display button images
	 */
	  protected ImageIcon createImageIcon(String path) {
	        // Returns null when the resource is not on the classpath, and the button is then shown
	        // without an icon.
	        java.net.URL imgURL = getClass().getResource(path);
	        ImageIcon imgIcon = null;
	        if (imgURL != null) {
	        	imgIcon = new ImageIcon(imgURL);
	        } else {
	            System.err.println("Couldn't find file: " + path);
	        }
	        return imgIcon;
	    }
	public class pcBrineExpandFrame_WindowListener extends WindowAdapter {
    	public pcBrineExpandFrame_WindowListener() {
		}
		/**
		 * Closing the window goes through close(), so child frames and data structs are released
		 * the same way as with the Close button.
		 */
		public void windowClosing(WindowEvent e) {
			close();
		}
    }
	/**
	 * Deletes every data and plot struct, closes every child frame and disposes this frame. The
	 * fields are null afterwards.
	 */
	public void close() {
		notifier = null;
		sPath = null;
		sName = null;
		if(stPCD != null)
			stPCD.delete();
		stPCD = null;
		if(stGood != null)
			stGood.delete();
		stGood = null;
		if(stBad != null)
			stBad.delete();
		stBad = null;
		if(stBad1 != null)
			stBad1.delete();
		stBad1 = null;
		if(stBad2 != null)
			stBad2.delete();
		stBad2 = null;
		if(stNorm != null)
			stNorm.delete();
		stNorm = null;
		if(pnl != null)
			pnl.close();
		pnl = null;
		if(pCov != null)
			pCov.close();
		pCov = null;
		if(pEigen != null)
			pEigen.close();
		pEigen = null;
		if(pSearch != null)
			pSearch.close();
		pSearch = null;
		if(stPlotXY != null)
			stPlotXY.delete();
		stPlotXY = null;
		if(plotXY != null)
			plotXY.close();
		plotXY = null;
		if(stPlotPc != null)
			stPlotPc.delete();
		stPlotPc = null;
		if(plotXYPc != null)
			plotXYPc.close();
		plotXYPc = null;
		if(stLegend != null)
			stLegend.delete();
		stLegend = null;
		stList = null;
		btnClose = null;
		btnCoval = null;
		btnEigen = null;
		btnPC_2D = null;
		btnPlot = null;
		btnPDF = null;
		btnCSV = null;
		btnXML = null;
		rb = null;
		this.dispose();
	}
	/**
	 * Returns null for an unknown index, or for a set that setData never built.
	 */
	private pcDataStruct getData(int i) {
		pcDataStruct stHold = null;
		switch(i) {
		case _ORIGINAL:
			stHold=stPCD;
			break;
		case _GOOD:
			stHold=stGood;
			break;
		case _ROGUE:
			// For _ROGUE, the below-limit set stands in for the combined set whenever the data was
			// split in two. createXML and createCSV use the same rule.
			if(iRogue1 > 3 && iRogue2 > 3)
				stHold=stBad1;
			else
				stHold=stBad;
			break;
		case _ROGUE2:
			stHold=stBad2;
			break;
		case _NORMALIZED:
			stHold=stNorm;
			break;
		default:
			break;
		}
		return stHold;	
	}
	public void setData(brineListStruct stL) {
		stList = stL;
	}
	private void setData(pcDataStruct stP) {
		if(stP != null) {
			// The limits come back as x min, x max, x increment, then y min, y max, y increment.
			double[] dStuff = pcUtility.getLimits(stP);
			dXMin = dStuff[0];
			dXMax = dStuff[1];
			dXIncr = dStuff[2];
			dYMin = dStuff[3];
			dYMax = dStuff[4];
			dYIncr = dStuff[5];
			iOriginal = stP.iRows;
			iGood = pcUtility.count_good(dLimit, stP);
			iRogue = pcUtility.count_rogue(dLimit, stP);
			iRogue1 = pcUtility.count_rogueBelow(dLimit, stP);
			iRogue2 = pcUtility.count_rogueAbove(dLimit, stP);
			int[] iTest = pcUtility.isData(stP);
			// checkData can reset a count to 0. Subsets are only tested while their count is above
			// 3, so a failed test blocks that set from being built below.
			iOriginal = checkData(iTest, iOriginal, stP);
			if(iGood > 3) {
				iTest = pcUtility.isData_good(dLimit, stP);
				iGood = checkData(iTest, iGood, stP);
			}
			if(iRogue > 3) {
				iTest = pcUtility.isData_rogue(dLimit, stP);
				iRogue = checkData(iTest, iRogue, stP);
			}
			if(iRogue1 > 3) {
				iTest = pcUtility.isData_rogueBelow(dLimit, stP);
				iRogue1 = checkData(iTest, iRogue1, stP);
			}
			if(iRogue2 > 3) {
				iTest = pcUtility.isData_rogueAbove(dLimit, stP);
				iRogue2 = checkData(iTest, iRogue2, stP);
			}
			pcDataStruct stTemp = null;
			pcDataStruct stTemp1 = null;
			pcDataStruct stTemp2 = null;
			pcDataStruct stTemp3 = null;
			// The good, rogue and normalized sets are built only when both the good and rogue
			// groups keep more than 3 rows after checkData. Otherwise stPCD is a copy of the input
			// and stGood, stBad, stBad1, stBad2 and stNorm stay null.
			if(iGood > 3 && iRogue > 3) {
				stGood = pcUtility.getBrineData_good(dLimit, stP);
				stBad = pcUtility.getBrineData_rogue(dLimit, stP);
				if(iRogue1 > 3)
					stBad1 = pcUtility.getBrineData_rogueBelow(dLimit, stP);
				if(iRogue2 > 3)
					stBad2 = pcUtility.getBrineData_rogueAbove(dLimit, stP);
				if(iRogue1 > 3 && iRogue2 > 3) {
					// When both split rogue groups have more than 3 rows, the original set is
					// rebuilt as good + below + above. Otherwise it is good + combined rogue.
					// Either way it holds the good rows first.
					stPCD = pcUtility.mergeBrineData(stGood, stBad1);
					stPCD = pcUtility.mergeBrineData(stPCD, stBad2);
				}
				else {
					stPCD = pcUtility.mergeBrineData(stGood, stBad);
				}
				// The eigenvectors come only from the good set's covariance. Every set is
				// projected onto this same basis, so the normalized rows stay comparable. The
				// eigenvalues are not kept here.
				EigenvalueDecomposition eig = pcUtility.covariance(stGood.iRows, stGood.iColumns, stGood.dAdjust).eig();
				Matrix V = eig.getV();
				// project all data sets onto the eigenvectors of the good data
				stTemp = pcUtility.compute(stGood, stGood.dAdjust, V);
				// The rogue sets are projected using the good set's dataM together with their own
				// adjusted values, not their own dataM.
				stTemp1 = pcUtility.compute(stBad, stGood.dataM, stBad.dAdjust, V);
				if(iRogue1 > 3)
					stTemp2 = pcUtility.compute(stBad1, stGood.dataM, stBad1.dAdjust, V);
				if(iRogue2 > 3)
					stTemp3 = pcUtility.compute(stBad2, stGood.dataM, stBad2.dAdjust, V);
				if(iRogue1 > 3 && iRogue2 > 3) {
					stNorm = pcUtility.mergeBrineData(stTemp, stTemp2);
					stNorm = pcUtility.mergeBrineData(stNorm, stTemp3);
				}
				else {
					stNorm = pcUtility.mergeBrineData(stTemp, stTemp1);
				}
			}
			else {
				stPCD = pcDataUtility.copy(stP);
			}
			// Only stNorm is kept. The per-set projections are deleted whether or not they were
			// merged.
			if(stTemp !=null)
				stTemp.delete();
			stTemp = null;
			if(stTemp1 !=null)
				stTemp1.delete();
			stTemp1 = null;
			if(stTemp2 !=null)
				stTemp2.delete();
			stTemp2 = null;
			if(stTemp3 !=null)
				stTemp3.delete();
			stTemp3 = null;
		}
	}
	/**
	 * Any negative entry in iTest marks a column with no data. The count then drops to 0, which
	 * disables the set, and one warning lists the curve names. iTest entries must line up with the
	 * rows of stP.iBrine.
	 */
	private int checkData(int[] iTest, int iCount, pcDataStruct stP) {
		int iHold = iCount;
		String sA = "Columns with no data is[are] ";
		for(int i=0; i < iTest.length; i++)
			if(iTest[i] < 0) {
				iHold = 0;
				sA = new String(sA +" "+CURVES[stP.iBrine[i][1]][1]+" ");
			}
		if(iHold==0)
			JOptionPane.showMessageDialog(null, sA, "WARNING", JOptionPane.WARNING_MESSAGE);
		return iHold;
	}
	/**
	 * Rebuilds only the child frames that are open. Covariance and eigenvectors are recomputed
	 * from the selected set each time.
	 */
	private void setData(int i) {
		pcDataStruct stSet = null;
		Matrix mHold = null;
		double[][] dHold = null;
		iSelected = i;
		stSet = getData(i);
		if(pnl != null)
			pnl.setData(stSet);
		if(pCov != null) {
			mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
			dHold = mHold.getArray();
			mHold = null;
			pCov.setData(dHold);
		}
		dHold = null;
		if(pEigen != null) {
			mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
			EigenvalueDecomposition eig = mHold.eig();
			double[] dEigenvalues = eig.getRealEigenvalues();
			Matrix V = eig.getV();
			mHold = null;
			eig = null;
			dHold = V.getArray();
			pEigen.setData(dHold, dEigenvalues);
		}
		dHold = null;
		if(plotXY != null) {
			stPlotXY = pcPlotUtility.setPlotStruct(stSet, sTitle1, sTitle2, sTitle3, sXAxis, dXMin, dXMax, dXIncr, sYAxis, dYMin, dYMax, dYIncr);
			plotXY.setData(stPlotXY);
			plotXY.setTitle3(rb[iSelected].getText());
		}
		if(plotXYPc != null) {
			mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
			EigenvalueDecomposition eig = mHold.eig();
			mHold = eig.getV();
			dHold = mHold.getArray();
			double[][] dPC = new double[stSet.iColumns][2];
			String[] sPCVector = new String[stSet.iColumns];
			for(int j=0; j < stSet.iColumns; j++) {
				// Jama returns the eigenvalues of a symmetric matrix in ascending order, with V's
				// columns in the same order. The last column is therefore the largest component,
				// stored in dPC[j][0], and the one before it is the second, stored in dPC[j][1].
				dPC[j][1] = dHold[j][stSet.iColumns-2];
				dPC[j][0] = dHold[j][stSet.iColumns-1];
				sPCVector[j] = new String(CURVES[stSet.iBrine[j][1]][1]);
			}
			dHold = null;
			dHold = computePC_2D(stSet);
			stPlotPc = pcPlotUtility.setPlotStruct(stSet.iRows,2,dHold);
			plotXYPc.setData(stPlotPc);
			plotXYPc.setVectors(stSet.iColumns, dPC, sPCVector);
			plotXYPc.setTitle3(rb[iSelected].getText());
			dHold = null;
			dPC = null;
			sPCVector = null;
		}
		dHold = null;
	}

	
	/**
	 * Any earlier covariance frame is closed first, so only one exists at a time.
	 */
	private void buildCovalenceFrame(int i) {
		Matrix mHold = null;
		double[][] dHold = null;
		pcDataStruct stSet = null;
		if(pCov != null)
			pCov.close();
		pCov = null;
		stSet = getData(i);
		if(stSet != null) {
			mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
			dHold = mHold.getArray();
			mHold = null;
			pCov = new pcCovarianceFrame(notifier, stSet, dHold);
		}
		dHold = null;
		stSet = null;
	}
	/**
	 * Any earlier eigenvector frame is closed first, so only one exists at a time.
	 */
	private void buildEigenvectorFrame(int i) {
		pcDataStruct stSet = null;
		Matrix mHold = null;
		double[][] dHold = null;
		if(pEigen != null)
			pEigen.close();
		pEigen = null;
		stSet = getData(i);
		if(stSet != null) {
			mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
			EigenvalueDecomposition eig = mHold.eig();
			double[] dEigenvalues = eig.getRealEigenvalues();
			Matrix V = eig.getV();
			mHold = null;
			eig = null;
			dHold = V.getArray();
			pEigen = new pcEigenvectorFrame(notifier, stSet, dHold, dEigenvalues);
		}
		dHold = null;
		stSet = null;
	}
	/**
	 * Any earlier cross plot frame is closed first, so only one exists at a time.
	 */
	private void display2DPlot(int i) {
		pcDataStruct stSet = null;
		Matrix mHold = null;
		double[][] dHold = null;
		double[][] dPC = null;
		String[] sPCVector = null;
		if(plotXYPc != null)
			plotXYPc.close();
		plotXYPc = null;
		stSet = getData(i);
		mHold = pcUtility.covariance(stSet.iRows, stSet.iColumns, stSet.dAdjust);
		EigenvalueDecomposition eig = mHold.eig();
		mHold = eig.getV();
		dHold = mHold.getArray();
		eig = null;
		mHold = null;
		dPC = new double[stSet.iColumns][2];
		sPCVector = new String[stSet.iColumns];
		for(int j=0; j < stSet.iColumns; j++) {
			// Same layout as in setData(int). The last two eigenvector columns belong to the two
			// largest eigenvalues, with the largest in column 0.
			dPC[j][1] = dHold[j][stSet.iColumns-2];
			dPC[j][0] = dHold[j][stSet.iColumns-1];
			sPCVector[j] = new String(CURVES[stSet.iBrine[j][1]][1]);
		}
		dHold = null;	
		dHold = computePC_2D(stSet);
		stPlotPc = pcPlotUtility.setPlotStruct(stSet.iRows,2,dHold);
		plotXYPc = new pcPlotXplotFrame(notifier, 0, stPlotPc);
		plotXYPc.setVectors(stSet.iColumns, dPC, sPCVector);
		dHold = null;
		dPC = null;
		sPCVector = null;
		stSet = null;
	}
	
	private double[][] computePC_2D(pcDataStruct stDS) {
		Matrix mPrinComp = null;
		Matrix mV = null;
		Matrix mA = null;
		double[][] dNormal = null;
		double[][] dPC = null;
		double[][] dHold = null;
		double[][] dReturn = null;
		if(stDS != null) {
			EigenvalueDecomposition eig = pcUtility.covariance(stDS.iRows, stDS.iColumns, stDS.dAdjust).eig();
			mV = eig.getV();
			dHold = mV.getArray();
			dPC = new double[stDS.iColumns][2];
			for(int i = 0; i < stDS.iColumns; i++) {
				int n = 0;
				for(int j = (stDS.iColumns-2); j < stDS.iColumns; j++) {
					dPC[i][n] = dHold[i][j];
					n++;
				}
			}
			// scale the adjusted data by the standard deviation of each column
			dNormal = new double[stDS.iRows][stDS.iColumns];
			for(int i = 0; i < stDS.iRows; i++) {
				for(int j = 0; j < stDS.iColumns; j++) {
					// Each adjusted value is divided by its column's standard deviation, so 3.0
					// with dSD 1.5 gives 2.0. A column with dSD of 0 yields Infinity or NaN.
					dNormal[i][j] = stDS.dAdjust[i][j]/stDS.dSD[j];
				}
			}
			mV = pcUtility.setMatrix(stDS.iColumns, 2, dPC).transpose();
			mA = pcUtility.setMatrix(stDS.iRows, stDS.iColumns, dNormal);
			mA = mA.transpose();
			// The two principal eigenvectors, as rows, times the transposed scaled data give one
			// column per sample. Transposing back returns an iRows x 2 score array.
			mPrinComp = mV.times(mA);
			mPrinComp = mPrinComp.transpose();
			dReturn = mPrinComp.getArray();
		}
		return dReturn;	
	}
	/**
	 * createPDF
	 * private void createPDF()
	 * create the PNG images
	 */
	private void createPDF() {
		if(pnl != null) {
			// One PNG image and one HTML file is written for each frame that is open, named sName
			// plus a suffix per frame.
			pcIO_Files.createImage(sPath, sName+"_brine", pnl.getImage());
			pcIO_Files.createHTML(sPath, sName+"_brine");
		}
		if(pCov != null) {
			pcIO_Files.createImage(sPath, sName+"_cov", pCov.getImage());
			pcIO_Files.createHTML(sPath, sName+"_cov");
		}
		if(pEigen != null) {
			pcIO_Files.createImage(sPath, sName+"_eign", pEigen.getImage());
			pcIO_Files.createHTML(sPath, sName+"_eign");
		}
		if(plotXY != null) {
			pcIO_Files.createImage(sPath, sName+"_plot", plotXY.getImage());
			pcIO_Files.createHTML(sPath, sName+"_plot");
		}
		if(plotXYPc != null) {
			pcIO_Files.createImage(sPath, sName+"_Xplot", plotXYPc.getImage());
			pcIO_Files.createHTML(sPath, sName+"_Xplot");
		}
	}
	/**
	 * createXML
	 * private void createXML()
	 * create the XML file
	 */
	private void createXML() {
		brineListStruct stLHold = null;
		String sLine = "";
		pcDataStruct stHold = null;
		switch(iSelected) {
			case _ORIGINAL:
				// Original saves a copy of the whole list, the group choices save only the rows in
				// that group, and Normalized saves the list with stNorm values applied.
				stLHold = brineUtility.copyList(stList);
				break;
			case _GOOD:
				stLHold = pcUtility.applyGroup(stList, stGood);
				break;
			case _ROGUE:
				if(iRogue1 > 3 && iRogue2 > 3)
					stHold = stBad1;
				else
					stHold = stBad;
				stLHold = pcUtility.applyGroup(stList, stHold);
				break;
			case _ROGUE2:
				stHold = stBad2;
				stLHold = pcUtility.applyGroup(stList, stBad2);
				break;
			case _NORMALIZED:
				stLHold = pcUtility.applyNormilization(stList, stNorm);
				break;
			default:
				break;
			
		}
		sLine = WriteBrineXMLFile.buildXML(stLHold);
		WriteBrineXMLFile.write(sPath, sName+".xml", sLine);
		// The list built for writing is deleted once the file is written, while stList itself is
		// kept.
		if(stLHold != null) {
			stLHold.delete();
		}
		stLHold = null;
		stHold = null;
	}
	/**
	 * createCSV
	 * private void createCSV()
	 * create CSV file
	 */
	private void createCSV() {
		brineListStruct stLHold = null;
		String sLine = "";
		pcDataStruct stHold = null;
		switch(iSelected) {
			case _ORIGINAL:
				stLHold = brineUtility.copyList(stList);
				break;
			case _GOOD:
				stLHold = pcUtility.applyGroup(stList, stGood);
				break;
			case _ROGUE:
				if(iRogue1 > 3 && iRogue2 > 3)
					stHold = stBad1;
				else
					stHold = stBad;
				stLHold = pcUtility.applyGroup(stList, stHold);
				break;
			case _ROGUE2:
				stLHold = pcUtility.applyGroup(stList, stBad2);
				break;
			case _NORMALIZED:
				stLHold = pcUtility.applyNormilization(stList, stNorm);
				break;
			default:
				break;
			
		}
		sLine = WriteBrineCSVFile.buildCSV(stLHold);
		WriteBrineCSVFile.write(sPath, sName+".csv", sLine);
		if(stLHold != null) {
			stLHold.delete();
		}
		stLHold = null;
		stHold = null;
		sLine = null;
	}
	/**
	 * display_plot
	 * private void display_plot(int iPos)
	 * creates a XY plot from the selected data set
	 */
	private void display_plot(int iPos) {
		pcDataStruct stSet = null;
		stSet = getData(iPos);
		// Any earlier XY plot frame is closed first, and the new one is titled with the selected
		// radio button's label.
		if(plotXY != null)
			plotXY.close();
		plotXY = null;
		stPlotXY = pcPlotUtility.setPlotStruct(stSet, sTitle1, sTitle2, sTitle3, sXAxis, dXMin, dXMax, dXIncr, sYAxis, dYMin, dYMax, dYIncr);
		plotXY = new pcPlotXYFrame(notifier, 0, stPlotXY);
		plotXY.setTitle3(rb[iSelected].getText());
		stSet = null;
	}
	/**
	 * actionPerformed
	 * 	public void actionPerformed(ActionEvent evt)
	 * 		evt ActionEvent = activation of javax.swing Action class within the frame
	 * Action handler for class
	 */
	public void actionPerformed(ActionEvent evt) {
		if(evt.getSource() == btnCoval)
			buildCovalenceFrame(iSelected);
		if(evt.getSource() == btnEigen)
			buildEigenvectorFrame(iSelected);
		if(evt.getSource() == btnPC_2D)
			display2DPlot(iSelected);
		if(evt.getSource() == btnPlot)
			display_plot(iSelected);
		// The save buttons only open the directory chooser. The file is written later in update
		// when "Directory Path Selected" arrives, and iSave records which format to write.
		if(evt.getSource() == btnCSV) {
			if(sPath.length() == 0)
				sPath = pcIO.getHomeDir();
			iSave = _CSV;
			// The default file name is the label of the selected radio button.
			sName = new String(rb[iSelected].getText());
			if(pSearch != null)
				pSearch.close();
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".csv");
		}
		if(evt.getSource() == btnXML) {
			if(sPath.length() == 0)
				sPath = pcIO.getHomeDir();
			iSave = _XML;
			sName = new String(rb[iSelected].getText());
			if(pSearch != null)
				pSearch.close();
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".xml");
		}
		if(evt.getSource() == btnPDF) {
			if(sPath.length() == 0)
				sPath = pcIO.getHomeDir();
			iSave = _PDF;
			sName = new String(rb[iSelected].getText());
			if(pSearch != null)
				pSearch.close();
			pSearch = new guiSearchDirectoryFrame(notifier, sPath, sName, ".png");
			
		}
		// Selecting a radio button refreshes the main panel and every open child frame for that
		// data set.
		for(int i=0; i < _TOTAL; i++) {
			if(evt.getSource() == rb[i])
				setData(i);
		}
		if(evt.getSource() == btnClose)
			close();
	}
	/**
	 * Handles observer calls
	 * 	commands: "Close Covariance Frame", "Close Eigenvector Frame", "Close Plot Control",
	 * 	"Close Cross Plot Control", "Directory Path Selected"
	 */
	public void update(Observable o, Object arg) {
		// arg is expected to be a non-null String command. Each command closes and forgets the
		// matching child frame.
		String sCommand = new String( (String)arg);
		if(sCommand.equals("Close Covariance Frame")) {
			if(pCov != null)
				pCov.close();
			pCov = null;
		}
		if(sCommand.equals("Close Eigenvector Frame")) {
			if(pEigen != null)
				pEigen.close();
			pEigen = null;
		}
		if(sCommand.equals("Close Plot Control")) {
			if(plotXY != null)
				plotXY.close();
			plotXY = null;
		}
		if(sCommand.equals("Close Cross Plot Control")) {
			if(plotXYPc != null)
				plotXYPc.close();
			plotXYPc = null;
		}
		if(sCommand.equals("Directory Path Selected")) {
			if(pSearch != null) {
				sPath = new String(pSearch.getPath());
				sName = new String(pSearch.getFile());
			}
			// iSave is reset to -1 afterwards, so a later path notification without a new save
			// request writes nothing.
			switch(iSave) {
			case _PDF:
				createPDF();
				break;
			case _XML:
				createXML();
				break;
			case _CSV:
				createCSV();
				break;
			default:
				break;
			
			}
			iSave = -1;
			if(pSearch != null)
				pSearch.close();
			pSearch = null;
		}
	}
	
}

package brine.gui;

import brine.brineListStruct;
import brine.brineStandardTools;
import brine.brineStruct;
import brine.io.ReadBrineDataXMLFile;

import cmn.cmnString;
import cmn.cmnStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/* ****************** Description *******************************************

*      brineMapCSVFrame Class
*               Loads a CSV file of brine analyses (the form WriteBrineCSVFile
*               writes): one text field per CSV column holds the mnemonic
*               (CURVES[code][1]) the column maps to, empty = not loaded.
*               Load Data opens a brineFrame with the samples.

******************************************************************************** */

public class brineMapCSVFrame
extends JFrame
implements ActionListener {

  private cmnStruct stCMN = null;
  private brineFrame pFrame = null;

  private String sHeader[] = null;         // CSV column headers
  private String sRows[][] = null;         // CSV rows
  private String sMnem[] = null;           // accepted mnemonic of each column

  private JTextField txtMnem[] = null;
  private JTextField txtPath = new JTextField();
  private JPanel pnlColumns = new JPanel();

  // Buttons
  private JButton btnBrowse = new JButton();
  private JButton btnRead = new JButton();
  private JButton btnLoad = new JButton();

  // Constructor
  public brineMapCSVFrame(cmnStruct stCMN) {
    try {
      this.stCMN = stCMN;
      jbInit();
      this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) { close(); }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // GUI Initialization
  private void jbInit() throws Exception {
    JPanel pnlFile = new JPanel();
    JPanel pnlFileButtons = new JPanel();
    JPanel pnlNorth = new JPanel();
    JPanel pnlSouth = new JPanel();

    setTitle("Load Brine Data from a CSV File");
    getContentPane().setLayout(new BorderLayout());

    pnlFile.setLayout(new BorderLayout());
    txtPath.setColumns(30);

    btnBrowse.setFont(new Font("Dialog", Font.BOLD, 11));
    btnBrowse.setText("Browse");
    btnBrowse.addActionListener(this);

    btnRead.setFont(new Font("Dialog", Font.BOLD, 11));
    btnRead.setText("Read");
    btnRead.addActionListener(this);

    btnLoad.setFont(new Font("Dialog", Font.BOLD, 11));
    btnLoad.setText("Load Data");
    btnLoad.setEnabled(false);
    btnLoad.addActionListener(this);

    // Column label and mnemonic field pairs, kept at the top of the scroll pane
    pnlColumns.setLayout(new GridLayout(0, 2));
    pnlNorth.setLayout(new BorderLayout());

    getContentPane().add(pnlFile, BorderLayout.NORTH);
    pnlFile.add(txtPath, BorderLayout.CENTER);
    pnlFile.add(pnlFileButtons, BorderLayout.EAST);
    pnlFileButtons.add(btnBrowse, null);
    pnlFileButtons.add(btnRead, null);

    getContentPane().add(new JScrollPane(pnlNorth), BorderLayout.CENTER);
    pnlNorth.add(pnlColumns, BorderLayout.NORTH);

    getContentPane().add(pnlSouth, BorderLayout.SOUTH);
    pnlSouth.add(btnLoad, null);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(new Dimension(500, 500));
    this.setLocation((screenSize.width - getSize().width) / 2, 10);
    this.setVisible(true);
  }

  // Closing (Dereferencing) the Resources, and the brine data window opened here
  public void close() {
    if (pFrame != null) { pFrame.close(); }
    pFrame = null;
    stCMN = null;
    sHeader = null;
    sRows = null;
    sMnem = null;
    txtMnem = null;
    this.dispose();
  }

  /**
   * Reads the CSV file sPath and shows one mnemonic field per column, filled where the header
   * is a known mnemonic (any case, shown in the CURVES spelling).
   */
  public void read(String sPath) {
    ArrayList<String[]> rows = new ArrayList<String[]>();
    String sLine = "";

    try (BufferedReader in = new BufferedReader(new FileReader(sPath))) {
      while ((sLine = in.readLine()) != null) {
        if (sLine.trim().length() > 0) rows.add(parseLine(sLine));
      }
    } catch (IOException e) {
      JOptionPane.showMessageDialog(null, "Cannot read " + sPath + ": " + e.getMessage(),
                                    "ERROR", JOptionPane.ERROR_MESSAGE);
      return;
    }
    if (rows.size() == 0) return;

    txtPath.setText(sPath);
    sHeader = rows.get(0);
    sRows = rows.subList(1, rows.size()).toArray(new String[0][]);
    sMnem = new String[sHeader.length];
    txtMnem = new JTextField[sHeader.length];

    pnlColumns.removeAll();
    for (int i = 0; i < sHeader.length; i++) {
      int iCode = getCode(sHeader[i]);
      sMnem[i] = (iCode > -1) ? brineStandardTools.CURVES[iCode][1] : "";
      txtMnem[i] = new JTextField(sMnem[i]);
      txtMnem[i].addFocusListener(new brineMapCSVFrameFocusAdapter(this));
      pnlColumns.add(new JLabel(sHeader[i]));
      pnlColumns.add(txtMnem[i]);
    }
    btnLoad.setEnabled(true);
    pnlColumns.revalidate();
    pnlColumns.repaint();
  }

  /**
   * Splits one CSV line; a field in double quotes may hold commas, "" stands for a quote.
   */
  static String[] parseLine(String sLine) {
    ArrayList<String> cells = new ArrayList<String>();
    StringBuilder cell = new StringBuilder();
    boolean bQuote = false;

    for (int i = 0; i < sLine.length(); i++) {
      char c = sLine.charAt(i);
      if (bQuote) {
        if (c == '"' && i + 1 < sLine.length() && sLine.charAt(i + 1) == '"') { cell.append(c); i++; }
        else if (c == '"') bQuote = false;
        else cell.append(c);
      }
      else if (c == '"') bQuote = true;
      else if (c == ',') { cells.add(cell.toString().trim()); cell.setLength(0); }
      else cell.append(c);
    }
    cells.add(cell.toString().trim());
    return cells.toArray(new String[0]);
  }

  // The curve code of a mnemonic, an exact match before one in another case; -1 if unknown
  private static int getCode(String s) {
    int iFound = -1;
    for (int i = 0; i < brineStandardTools.CURVES.length; i++) {
      if (brineStandardTools.CURVES[i][1].equals(s)) return i;
      if (iFound < 0 && brineStandardTools.CURVES[i][1].equalsIgnoreCase(s)) iFound = i;
    }
    return iFound;
  }

  /**
   * Builds the samples from the mapped columns (header codes to the string / location fields,
   * 3..92 through setData) and opens the brine data window. Each sample without a KEY gets a
   * unique one, made as pcPlotFilterUtility makes keys.
   */
  private void load() {
    brineListStruct st = new brineListStruct();
    st.iCount = sRows.length;
    st.stItem = new brineStruct[st.iCount];

    for (int r = 0; r < st.iCount; r++) {
      st.stItem[r] = new brineStruct();
      for (int i = 0; i < sHeader.length; i++) {
        int iCode = getCode(sMnem[i]);
        String sValue = (i < sRows[r].length) ? sRows[r][i] : "";
        boolean bCurve = (iCode > 2 && iCode < 93);

        // a curve cell that holds no number stays not measured (dNULL)
        if (iCode < 0 || sValue.length() == 0 || (bCurve && !cmnString.isNumeric(sValue)))
          continue;
        if (bCurve)
          st.setData(iCode, r, cmnString.stringToDouble(sValue));
        else
          ReadBrineDataXMLFile.setHeader(st.stItem[r], iCode, sValue);
      }
      if (st.stItem[r].sKEY.length() == 0)
        st.stItem[r].sKEY = new String(cmnString.UniqueName() + "_" + r);
    }

    if (pFrame != null) { pFrame.close(); }
    pFrame = new brineFrame(stCMN, st);
  }

  /** Defines the Behavior of the Buttons */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == btnBrowse) {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        read(chooser.getSelectedFile().getPath());
    }
    if (e.getSource() == btnRead) {
      read(txtPath.getText().trim());
    }
    if (e.getSource() == btnLoad) {
      load();
    }
  }

  /**
   * An unknown mnemonic is reverted to the last accepted one and reported; a known one is kept
   * in the CURVES spelling; an empty field leaves the column out.
   */
  protected void focusLost(FocusEvent e) {
    for (int i = 0; txtMnem != null && i < txtMnem.length; i++) {
      if (e.getSource() == txtMnem[i]) {
        String sText = txtMnem[i].getText().trim();
        int iCode = getCode(sText);

        if (sText.length() == 0) {
          sMnem[i] = "";
        } else if (iCode < 0) {
          txtMnem[i].setText(sMnem[i]);
          JOptionPane.showMessageDialog(null, sText + " is not a known Mnemonic",
                                        "ERROR", JOptionPane.ERROR_MESSAGE);
        } else {
          sMnem[i] = brineStandardTools.CURVES[iCode][1];
          txtMnem[i].setText(sMnem[i]);
        }
      }
    }
  }
}

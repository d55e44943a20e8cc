package brine.gui;

import brine.brineListStruct;

import cmn.cmnStruct;

import grid.gui.gridSearchPanel;
import grid.io.gridIORead;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The search window the Enter button opens: finds brine samples by date or formation and opens
 * brineFrame with them, or opens brineMapCSVFrame to load them from a CSV file.
 */
public class brineStartFrame
extends JFrame
implements ActionListener, Observer {

  private cmnStruct stCMN = null;
  private Observable notifier = null;

  private gridSearchPanel panel = null;
  private brineFrame pFrame = null;
  private brineMapCSVFrame pCSV = null;

  // Buttons
  private JButton btnCSV = new JButton();
  private JButton btnExit = new JButton();

  // Constructor
  public brineStartFrame(cmnStruct stCMN) {
    try {
      this.stCMN = stCMN;

      jbInit();
      this.addWindowListener(new brineStartFrame_WindowListener());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // GUI Initialization
  private void jbInit() throws Exception {
    JPanel pnlButton = new JPanel();

    // The search panel tells this frame "Get Brine Data" through the notifier.
    notifier = new brineFrameObservable();
    notifier.addObserver(this);

    setTitle("Brine Data Search");
    getContentPane().setLayout(new BorderLayout());

    panel = new gridSearchPanel(notifier);

    btnCSV.setFont(new Font("Dialog", Font.BOLD, 11));
    btnCSV.setText("Load CSV File");
    btnCSV.addActionListener(this);

    btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
    btnExit.setText("Cancel");
    btnExit.addActionListener(this);

    getContentPane().add(panel, BorderLayout.CENTER);
    getContentPane().add(pnlButton, BorderLayout.SOUTH);
    pnlButton.add(btnCSV, null);
    pnlButton.add(btnExit, null);

    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setSize(new Dimension(450, 500));
    this.setLocation((screenSize.width - getSize().width) / 2,
                     (screenSize.height - getSize().height) / 2);

    this.setResizable(true);
    this.setVisible(true);
  }

  // Closing (Dereferencing) the Resources
  public void close() {
    stCMN = null;
    notifier = null;

    if (panel != null) { panel.close(); }
    panel = null;

    if (pFrame != null) { pFrame.close(); }
    pFrame = null;

    if (pCSV != null) { pCSV.close(); }
    pCSV = null;

    btnCSV = null;
    btnExit = null;

    this.dispose();
  }

  public class brineStartFrame_WindowListener
  extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
      close();
    }
  }

  /** Defines the Behavior of the Buttons */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == btnCSV) {
      if (pCSV != null) { pCSV.close(); }
      pCSV = new brineMapCSVFrame(stCMN);
    }

    if (e.getSource() == btnExit) {
      close();
    }
  }

  /**
   * "Get Brine Data": reads the samples of the search and opens brineFrame with them.
   */
  public void update(Observable notifier, Object ob) {
    brineListStruct st = null;

    if (new String((String) ob).equals("Get Brine Data")) {
      st = gridIORead.readBrineData(panel.getSQL());

      if (st != null) {
        if (pFrame != null) { pFrame.close(); }
        pFrame = new brineFrame(stCMN, st);
      }
    }
  }
}

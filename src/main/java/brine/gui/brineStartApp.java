package brine.gui;

import cmn.cmnStruct;

import javax.swing.JFrame;

/* *******************  Brine Data Application Start  **************************
 *
 * Runs the program standalone: a frame holding the brineStartAppPanel, whose
 * Exit button ends the program.
 *
 *********************************************************************************** */
public class brineStartApp {

  public static void main(String[] args) {
    cmnStruct stCMN = new cmnStruct();
    stCMN.bStandalone = true;

    JFrame frame = new JFrame("Brine Data");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(new brineStartAppPanel(frame, stCMN));
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

} // end brineStartApp() Class

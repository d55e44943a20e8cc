/*
 * Lets the user pick a folder and a file name for a save, and builds and shows itself in the
 * constructor. OK only sends "Directory Path Selected" through the notifier it was given and
 * leaves the frame open; the owner then reads getPath and getFile and calls close. Cancel closes
 * the frame without notifying anyone.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Non-modal frame to choose a folder and a file name; OK tells the owner's Observable
 * "Directory Path Selected", and the owner reads getPath() and getFile() and closes it.
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener
{
   /**
    * The owner's channel for the OK message; close sets it to null, so a late OK click sends
    * nothing.
    */
   private Observable notifier = null;
   private String sExt = "";

   private JTextField txtPath = new JTextField(30);
   private JTextField txtName = new JTextField(20);
   private JButton btnBrowse = new JButton("Browse");
   private JButton btnOK = new JButton("OK");
   private JButton btnCancel = new JButton("Cancel");

   /**
    * A failure while building is printed and leaves a partly built frame.
    */
   public guiSearchDirectoryFrame(Observable notifier, String sPath, String sName, String sExt)
   {
      try
      {
         this.notifier = notifier;
         this.sExt = sExt;
         txtPath.setText(sPath);
         txtName.setText(sName);
         jbInit();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception
   {
      JPanel pnlFields = new JPanel(new GridLayout(2, 1));
      JPanel pnlPath = new JPanel();
      JPanel pnlName = new JPanel();
      JPanel pnlButtons = new JPanel();

      setTitle("Save As");
      // Closing the window disposes it without telling the owner or clearing the notifier.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      getContentPane().setLayout(new BorderLayout());

      pnlPath.add(new JLabel("Folder:"));
      pnlPath.add(txtPath);
      pnlPath.add(btnBrowse);
      pnlName.add(new JLabel("File Name:"));
      pnlName.add(txtName);
      // The extension is shown as a label beside the name field, and getFile strips it if the user
      // types it.
      pnlName.add(new JLabel(sExt));
      pnlFields.add(pnlPath);
      pnlFields.add(pnlName);
      pnlButtons.add(btnOK);
      pnlButtons.add(btnCancel);
      btnBrowse.addActionListener(this);
      btnOK.addActionListener(this);
      btnCancel.addActionListener(this);

      getContentPane().add(pnlFields, BorderLayout.CENTER);
      getContentPane().add(pnlButtons, BorderLayout.SOUTH);
      pack();
      setLocationRelativeTo(null);
      setVisible(true);
   }

   public String getPath() { return(txtPath.getText().trim()); }

   /** The file name without the extension; callers add suffixes and extensions. */
   public String getFile()
   {
      String s = txtName.getText().trim();
      // Strips the extension once and case-sensitively: with ".png", "cov.png" gives "cov", "cov"
      // stays "cov", and "cov.PNG" is kept whole.
      if (sExt.length() > 0 && s.endsWith(sExt)) s = s.substring(0, s.length() - sExt.length());
      return(s);
   }

   public void close()
   {
      notifier = null;
      dispose();
   }

   public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == btnBrowse)
      {
         // The chooser opens at the folder now in the path field and accepts folders only; a
         // cancelled choice leaves the field unchanged.
         JFileChooser chooser = new JFileChooser(getPath());
         chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
         if (chooser.showDialog(this, "Select") == JFileChooser.APPROVE_OPTION)
            txtPath.setText(chooser.getSelectedFile().getPath());
      }
      if (e.getSource() == btnOK && notifier != null)
         notifier.notifyObservers(new String("Directory Path Selected"));
      if (e.getSource() == btnCancel)
         close();
   }
}

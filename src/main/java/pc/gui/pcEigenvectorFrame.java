/*
 * Opens a window showing an eigenvector matrix above its eigenvalue table, with a close button and
 * a button that saves the matrix area as an image plus an HTML page. getColumns first derives the
 * column headings, widths and row labels from the data structure and the eigenvalue count. jbInit
 * then builds pcCompPanel and pcEigenPanel from them and shows the frame, and setData later
 * refreshes both panels. Saving goes through a directory chooser that reports back on an internal
 * observable, which update handles.
 */
package pc.gui;

import brine.brineStandardTools;

import gui.guiSearchDirectoryFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import pc.io.pcIO;
import pc.io.pcIO_Files;
import pc.pcDataStruct;

import plot.plotBufferedWidget;

public class pcEigenvectorFrame
   extends JFrame
   implements ActionListener, Observer
{
    /**
     * Label table shared with the brine tools; entry [n][1] supplies a row label.
     */
    public static final String[][] CURVES = brineStandardTools.CURVES;

    private Observable pNotifier = null;
    private pcDataStruct st = null;
    private double[][] data = null;
    private double[] dEigen = null;
    /**
     * Channel on which the directory chooser reports a chosen path; this frame registers itself as
     * an observer of it.
     */
    private Observable notifier = null;
    private pcCompPanel pnl = null;
    private pcEigenPanel pEigen = null;
    private guiSearchDirectoryFrame pSearch = null;
    private String sPath = "", sName = "";

    private String[] sLabels = null;
    private int iColumns = 0;
    private String[] sColumn = null;
    private int[] iLength = null;

    private JPanel panel = new JPanel();

    private JButton btnClose = null, btnPDF = null;

    public pcEigenvectorFrame(pcDataStruct st, double[][] data, double[] dEigen)
    {
        int iEigen = 0;

        try
        {
            this.st = st;
            this.data = data;
            this.dEigen = dEigen;
            if (dEigen != null) iEigen = dEigen.length;
            // Must run before jbInit, which builds both panels from the columns, labels and widths
            // set here.
            getColumns(st,iEigen);
            jbInit();
            this.addWindowListener(new pcEigenvectorFrame_WindowListener());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public pcEigenvectorFrame(Observable pNotifier,
            pcDataStruct st, double[][] data, double[] dEigen)
    {
        int iEigen = 0;

        try
        {
            this.pNotifier = pNotifier;
            this.st = st;
            this.data = data;
            this.dEigen = dEigen;
            if (dEigen != null) iEigen = dEigen.length;
            getColumns(st,iEigen);
            jbInit();
            this.addWindowListener(new pcEigenvectorFrame_WindowListener());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Specs
        int defWidth = 650;
        int defHeight = 700;
        int iType = 0;

        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JButton btnDist = new JButton();
        JPanel jPanel3 = new JPanel();

        notifier = new pcEigenvectorFrameObservable();
        notifier.addObserver(this);

        this.setTitle("Brine Data Eigenvector Matrix");
        getContentPane().setLayout(new BorderLayout());
        panel.setLayout(new BorderLayout());
        jPanel1.setLayout(new BorderLayout());
        btnClose = new JButton(createImageIcon("/images/close.png"));
        btnClose.setPreferredSize(new Dimension(29,29));
        btnClose.setToolTipText("Close Dialog");
        btnClose.addActionListener(this);
        // An empty, narrow button that serves only as a spacer between the two icon buttons.
        btnDist.setPreferredSize(new Dimension(4,35));
        btnDist.setText("");
        btnPDF = new JButton(createImageIcon("/images/save_pdf.png"));
        btnPDF.setPreferredSize(new Dimension(29,29));
        btnPDF.setToolTipText("Save this Panel as a PNG Image");
        btnPDF.addActionListener(this);

        pnl = new pcCompPanel(sLabels,this.data,iColumns,sColumn,iLength);
        jPanel3.setLayout(new BorderLayout());
        pEigen = new pcEigenPanel(this.dEigen,iColumns,sColumn,iLength);

        getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel2,BorderLayout.WEST);
        jPanel2.add(btnClose, null);
        jPanel2.add(btnDist, null);
        jPanel2.add(btnPDF, null);
        getContentPane().add(panel, BorderLayout.CENTER);
        panel.add(pnl, BorderLayout.CENTER);
        panel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(pEigen, BorderLayout.SOUTH);

        // Dialog Adjustment Section
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int iWidth = pnl.getWidth();
        // Adds 160 pixels to the matrix panel height, so a panel 400 pixels high gives a 560-pixel
        // frame.
        int iHeight = (pnl.getHeight()+100) + 60;
        if (iWidth == 0) iWidth = defWidth;
        if (iHeight == 0) iHeight = defHeight;
        this.setSize(new Dimension(iWidth,iHeight));
        // Places the frame near the lower right of the screen, 10 pixels from the right edge and
        // 60 from the bottom.
        this.setLocation(dim.width - this.getSize().width - 10,
                         dim.height - this.getSize().height - 60);
        setResizable(true);
        this.setVisible(true);
     }
     protected ImageIcon createImageIcon(String path)
     {
        // Resolved on the classpath; a missing image is reported and yields a null icon, so the
        // button shows no picture.
        URL imgURL = getClass().getResource(path);
        ImageIcon img = null;
        if (imgURL != null)
           img = new ImageIcon(imgURL);
        else
           System.err.println("Couldn't find file: " + path);
        return(img);
     }
     public class pcEigenvectorFrame_WindowListener
        extends WindowAdapter
     {
        public void windowClosing(WindowEvent e)
        {
           // With an outside notifier the frame only posts a close message and stays open, leaving
           // the closing to that notifier's observers; without one it closes itself. The close
           // button follows the same rule.
           if (pcEigenvectorFrame.this.pNotifier != null)
              pcEigenvectorFrame.this.pNotifier.notifyObservers(
                              new String("Close Eigenvector Frame"));
           else
              pcEigenvectorFrame.this.close();
        }
     }
     public void close()
     {
        // Drops the held references and closes the child panels and any open chooser before
        // dispose, so the frame cannot be reused afterwards.
        this.st = null;
        this.pNotifier = null;
        this.notifier = null;
        this.sPath = null;
        this.sName = null;
        this.sLabels = null;
        this.data = null;
        this.dEigen = null;
        this.sColumn = null;
        this.iLength = null;
        if (this.pnl != null) this.pnl.close();
        this.pnl = null;
        if (this.pEigen != null) this.pEigen.close();
        this.pEigen = null;
        if (this.pSearch != null) this.pSearch.close();
        this.pSearch = null;
        this.panel = null;
        this.btnClose = null;
        this.btnPDF = null;
        dispose();
    }
    private void getColumns(pcDataStruct st, int iEigen)
    {
        int i = 0, iCol = 0;

        // With a null structure nothing is set, leaving zero columns and null arrays.
        if (st != null)
        {
            // One heading column for row labels plus one per eigenvalue: three eigenvalues give
            // four columns headed "", "1", "2" and "3", each 8 units wide.
            this.iColumns = iEigen + 1;
            this.sColumn = new String[this.iColumns];
            this.sLabels = new String[st.iColumns];
            this.iLength = new int[this.iColumns];

            this.sColumn[i] = new String("");
            this.iLength[i] = 8;
            i++;

            for(int k=1;k<iColumns;k++)
            {
                sColumn[i] = new String((k)+"");
                this.iLength[i] = 8;
                i++;
            }

            for(int k=0;k<st.iColumns;k++)
            {
                // The row label for data column k comes from the curve chosen by st.iBrine[k][1];
                // sLabels has one entry per st.iColumns.
                this.sLabels[k] = new String(CURVES[st.iBrine[k][1]][1]);
            }
        }
    }

    public BufferedImage getImage()
    {
        // Captures only the central panel, so the toolbar buttons do not appear in the saved
        // image.
        return(plotBufferedWidget.componentToImage(this.panel,true));
    }
    public void setData(double[][] data, double[] dEigen)
    {
        if (this.pnl != null) this.pnl.setData(this.sLabels,data);
        // The eigenvalue table keeps the column count it had at construction, so dEigen needs at
        // least as many entries as before.
        if (this.pEigen != null) this.pEigen.setData(dEigen);
    }
    private void searchFrame()
    {
        // Uses the home directory on first use and keeps the last chosen path afterwards; any
        // chooser still open is closed first, so only one exists at a time.
        if (this.sPath.length() == 0) this.sPath = pcIO.getHomeDir();
        this.sName = new String("eigen");
        if (this.pSearch != null) this.pSearch.close();
        this.pSearch =
                new guiSearchDirectoryFrame(this.notifier,this.sPath,"eigen",".png");
    }
    private void createPDF()
    {
        // Writes the captured image and an HTML page under the same path and name.
        pcIO_Files.createImage(this.sPath,this.sName,getImage());
        pcIO_Files.createHTML(this.sPath,this.sName);
    }
     public void actionPerformed(ActionEvent e)
     {
        if (e.getSource() == btnPDF)
        {
            searchFrame();
        }
        if (e.getSource() == btnClose)
        {
            if (this.pNotifier != null)
                this.pNotifier.notifyObservers(
                                new String("Close Eigenvector Frame"));
            else
                close();
        }
     }
     public void update(Observable observ, Object obj)
     {
        // Expects a String message; only the chooser's path-selected message is handled, and any
        // other message is ignored.
        String sArg = new String((String)obj);
        if (sArg.equals("Directory Path Selected") == true)
        {
            if (pSearch != null)
            {
                // When no chooser is held, the path and name stay as searchFrame set them.
                this.sPath = new String(pSearch.getPath());
                this.sName = new String(pSearch.getFile());
            }
            createPDF();
            if (pSearch != null) pSearch.close();
            pSearch = null;
        }
     }

}

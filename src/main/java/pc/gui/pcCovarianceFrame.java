/*
 * Shows a matrix given by the caller in a pcCompPanel, its rows and columns titled by the curves
 * of a data set, and saves it as a PNG image with an HTML page. Saving goes through a
 * guiSearchDirectoryFrame that reports on this frame's own notifier; update then writes the files
 * with pcIO_Files. Closing asks the owner's notifier to do it when there is one; otherwise the
 * frame closes itself. setData swaps the values but keeps the titles.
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

/**
 * Frame that shows the correlation matrix of a data set, rows and columns labelled by curve,
 * with buttons to close and to save the matrix as an image.
 */
public class pcCovarianceFrame extends JFrame implements ActionListener, Observer
{
    public static final String[][] CURVES = brineStandardTools.CURVES;

    /**
     * The owner's channel, told when the frame should close; notifier is this frame's own and is
     * handed to the chooser.
     */
    private Observable pNotifier = null;
    private Observable notifier = null;
    private pcCompPanel pnl = null;
    private guiSearchDirectoryFrame pSearch = null;
    /**
     * The folder is kept between saves, so a second save starts where the first one went; it
     * starts empty.
     */
    private String sPath = "", sName = "";

    private String[] sLabels = null;
    private double[][] data = null;
    private int iColumns = 0;
    private String[] sColumn = null;
    private int[] iLength = null;

    private JPanel panel = new JPanel();
    private JButton btnClose = null, btnPDF = null;

    public pcCovarianceFrame(Observable pNotifier, pcDataStruct st, double[][] data)
    {
        try
        {
            this.pNotifier = pNotifier;
            this.data = data;
            // getColumns must run first, because jbInit builds the panel from the labels, column
            // count and widths that it sets.
            getColumns(st);
            jbInit();
            this.addWindowListener(new pcCovarianceFrame_WindowListener());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JButton btnDist = new JButton();

        // The frame observes its own notifier so the directory chooser can report back.
        notifier = new pcEigenvectorFrameObservable();
        notifier.addObserver(this);

        this.setTitle("Brine Data Correlation Matrix");
        getContentPane().setLayout(new BorderLayout());
        panel.setLayout(new BorderLayout());
        jPanel1.setLayout(new BorderLayout());
        btnClose = new JButton(createImageIcon("/images/close.png"));
        btnClose.setPreferredSize(new Dimension(29,29));
        btnClose.setToolTipText("Close Dialog");
        btnClose.addActionListener(this);
        // A narrow spacer between the two buttons; it has no listener.
        btnDist.setPreferredSize(new Dimension(4,35));
        btnPDF = new JButton(createImageIcon("/images/save_pdf.png"));
        btnPDF.setPreferredSize(new Dimension(29,29));
        btnPDF.setToolTipText("Save this Panel as a PNG Image");
        btnPDF.addActionListener(this);

        pnl = new pcCompPanel(sLabels,this.data,iColumns,sColumn,iLength);

        getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel2,BorderLayout.WEST);
        jPanel2.add(btnClose, null);
        jPanel2.add(btnDist, null);
        jPanel2.add(btnPDF, null);
        getContentPane().add(panel, BorderLayout.CENTER);
        panel.add(pnl, BorderLayout.CENTER);

        // Sized by the matrix plus 60 for the button bar; placed 10 pixels from the right edge.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Before layout the panel returns its estimates: with 3 curves, four columns of 8 give 25
        // + 32 × 8 = 281 pixels wide, and if the table reports 3 rows the frame is 3 × 16 + 25 +
        // 60 = 133 high.
        this.setSize(new Dimension(pnl.getWidth(), pnl.getHeight() + 60));
        this.setLocation(dim.width - this.getSize().width - 10, 10);
        setResizable(true);
        this.setVisible(true);
    }
    protected ImageIcon createImageIcon(String path)
    {
        URL imgURL = getClass().getResource(path);
        ImageIcon img = null;
        // When the image is missing the icon is null and the button shows no picture.
        if (imgURL != null)
            img = new ImageIcon(imgURL);
        else
            System.err.println("Couldn't find file: " + path);
        return(img);
    }
    public class pcCovarianceFrame_WindowListener extends WindowAdapter
    {
        public void windowClosing(WindowEvent e)
        {
            closeFrame();
        }
    }
    /**
     * The owner is told "Close Covariance Frame" so it can drop its reference before close runs.
     */
    private void closeFrame()
    {
        // Without an owner nothing else would call close, so the frame closes itself.
        if (pNotifier != null)
            pNotifier.notifyObservers(new String("Close Covariance Frame"));
        else
            close();
    }
    public void close()
    {
        this.pNotifier = null;
        this.notifier = null;
        this.sPath = null;
        this.sName = null;
        this.sLabels = null;
        this.data = null;
        this.sColumn = null;
        this.iLength = null;
        // An open chooser is closed as well, so it cannot report to this frame after the frame is
        // gone.
        if (this.pSearch != null) this.pSearch.close();
        this.pSearch = null;
        if (this.pnl != null) this.pnl.close();
        this.pnl = null;
        this.panel = null;
        this.btnClose = null;
        this.btnPDF = null;
        dispose();
    }
    /**
     * Column 0 holds the row labels; the others and the rows are titled by curve, each 8 wide.
     */
    private void getColumns(pcDataStruct st)
    {
        // With st null nothing is built and the fields keep their defaults.
        if (st != null)
        {
            this.iColumns = st.iColumns + 1;
            this.sColumn = new String[this.iColumns];
            this.sLabels = new String[st.iColumns];
            this.iLength = new int[this.iColumns];
            this.sColumn[0] = new String("");
            this.iLength[0] = 8;
            for (int k=0;k<st.iColumns;k++)
            {
                // Row label k and column title k + 1 come from the same entry of iBrine, the curve
                // code in its second slot.
                this.sLabels[k] = new String(CURVES[st.iBrine[k][1]][1]);
                this.sColumn[k+1] = this.sLabels[k];
                this.iLength[k+1] = 8;
            }
        }
    }
    /**
     * Captures the matrix panel, not the button bar.
     */
    public BufferedImage getImage()
    {
        return(plotBufferedWidget.componentToImage(this.panel,true));
    }
    /**
     * The labels from construction are reused, so new data must have the same columns.
     */
    public void setData(double[][] data)
    {
        this.data = data;
        if (this.pnl != null) this.pnl.setData(this.sLabels,data);
    }
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnPDF)
        {
            // The first save offers the home folder; later saves offer the folder chosen last.
            if (this.sPath.length() == 0) this.sPath = pcIO.getHomeDir();
            this.sName = new String("cov");
            // Any chooser already open is closed, so only the newest one can report back.
            if (this.pSearch != null) this.pSearch.close();
            this.pSearch = new guiSearchDirectoryFrame(this.notifier,this.sPath,"cov",".png");
        }
        if (e.getSource() == btnClose)
            closeFrame();
    }
    public void update(Observable observ, Object obj)
    {
        // The message is cast to String, so only String messages may reach this observer; any
        // other text is ignored.
        if (new String((String)obj).equals("Directory Path Selected"))
        {
            // Without a chooser, the folder and name from before are reused.
            if (pSearch != null)
            {
                this.sPath = new String(pSearch.getPath());
                // getFile has already removed a typed ".png"; the writers add ".png" and ".html",
                // so "cov" gives cov.png and cov.html in the chosen folder.
                this.sName = new String(pSearch.getFile());
            }
            pcIO_Files.createImage(this.sPath,this.sName,getImage());
            pcIO_Files.createHTML(this.sPath,this.sName);
            // The chooser stays open until both files are written, then is closed and forgotten.
            if (pSearch != null) pSearch.close();
            pSearch = null;
        }
    }
}

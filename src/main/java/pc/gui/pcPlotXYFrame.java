/*
 * Shows a scrollable plot panel in a window with Close, save-image and Modify Limits buttons,
 * using the titles and axis limits from the plotXYStruct passed in. The constructor copies those
 * values into fields, then builds and shows the window, then registers a close handler. The frame
 * observes its own private Observable and hands it to the limits panel and the directory chooser.
 * Their string notices come back through update, which pushes new titles or axis limits to the
 * panel or writes the image and HTML files. When an owner Observable was given, closing is passed
 * to the owner; otherwise the frame releases its children itself.
 */
package pc.gui;

import gui.guiSearchDirectoryFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.JScrollPane;

import pc.io.pcIO;
import pc.io.pcIO_Files;
import pc.plot.pcPlotRatioData;

import plot.plotSymbolStruct;
import plot.plotXYStruct;

public class pcPlotXYFrame extends JFrame
	implements ActionListener, Observer
{
    /**
     * The owner's Observable. When it is non-null, both the close box and the Close button send
     * "Close Plot Control" to it instead of closing the frame here.
     */
    private Observable pNotifier = null;
    /**
     * Plot selector, passed unchanged to the panel's constructor.
     */
    private int iPlot = -1;
    /**
     * The caller's own struct, not a copy, so the delete call in close acts on the caller's object
     * as well.
     */
    private plotXYStruct stPlot = null;

    /**
     * Frame-private Observable that this frame observes. The limits panel and directory chooser
     * receive it, so their notices arrive in update.
     */
    private Observable notifier = null;
    /**
     * The drawing component; the setters, refresh and getImage all delegate to it.
     */
    private pcPlotRatioData panel = null;
    /**
     * The open directory chooser, or null. It is replaced on each save click and closed once a
     * path is chosen.
     */
    private guiSearchDirectoryFrame pSearch = null;

    /**
     * Save folder. It stays empty until the first save, then defaults to the home directory, and
     * afterwards holds the last chosen path, so the chooser reopens there.
     */
    private String sPath = "";
    private String sName = "";

    /**
     * At most one limits panel and host frame exist at a time, because displayLimitsFrame tears
     * down the old pair before building a new one.
     */
    private pcPlotLimitsPanel pLimits = null;
    private JFrame fLimits = null;

    /**
     * Cached titles and axis settings. getPlotData seeds them and the setters keep them current,
     * and they prefill the limits panel; the axis labels are reused when the dialog reports new
     * ranges.
     */
    private String sTitle1 = "";
    private String sTitle2 = "";
    private String sTitle3 = "";
    private String sXAxis = "";
    private double dXmax = 0.0;
    private double dXmin = 0.0;
    private double dXincr = 0.0;
    private String sYAxis = "";
    private double dYmax = 0.0;
    private double dYmin = 0.0;
    private double dYincr = 0.0;

    private JButton btnClose = null;
    private JButton btnPDF = null;
    private JButton btnLimits = new JButton();


    /**
     * Order matters: getPlotData must fill the fields before jbInit builds the panel from them,
     * and the window is already visible before the close listener is attached. Any exception is
     * printed and swallowed, so a failed build can leave a partly built frame.
     */
    public pcPlotXYFrame(Observable o, int iPlt, plotXYStruct xy)
    {
        super();

        try
        {
            pNotifier = o;
            iPlot = iPlt;
            stPlot = xy;

            getPlotData();

            jbInit();

            this.addWindowListener( new pcPlotXYFrame_WindowListener() );
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // *****************************************************
    //			Initialization
    // *****************************************************
    private void jbInit() throws Exception
    {
        JPanel pButtons = new JPanel();
        JButton btnSpace1 = new JButton();
        JButton btnSpace2 = new JButton();
        JPanel pPlot = new JPanel();
        JScrollPane sPanel = new JScrollPane();

        // Created before anything that needs it, so the limits panel and chooser built later
        // always receive a live notifier; subscribing here routes their notices into update.
        notifier = new pcPlotXYFrameObservable();
        notifier.addObserver(this);

        this.getContentPane().setLayout(new BorderLayout());
        this.setTitle("Anions vs. Cations Plot");

        pPlot.setLayout(new BorderLayout());

        // A missing icon resource gives a null icon and an empty 29x29 button rather than a
        // failure.
        btnClose = new JButton( createImageIcon("/images/close.png") );
        btnClose.setPreferredSize(new Dimension(29, 29));
        btnClose.setToolTipText("Close Dialog");
        btnClose.addActionListener(this);

        // Blank narrow buttons that serve only as spacers between the real buttons.
        btnSpace1.setPreferredSize(new Dimension(4, 35));
        btnSpace1.setText("");

        // Starts the save flow: searchFrame opens a chooser, and when a path is chosen, update
        // calls createPDF to write the PNG and HTML.
        btnPDF = new JButton( createImageIcon("/images/save_pdf.png") );
        btnPDF.setPreferredSize( new Dimension(29, 29) );
        btnPDF.setToolTipText("Save this Panel as a PNG Image");
        btnPDF.addActionListener(this);

        btnSpace2.setPreferredSize(new Dimension(4, 35));
        btnSpace2.setText("");

        btnLimits.setFont(new Font("Dialog", Font.BOLD, 11));
        btnLimits.setText("Modify Limits");
        btnLimits.addActionListener(this);

        // Built from iPlot and the same stPlot whose values getPlotData has already copied.
        panel = new pcPlotRatioData(iPlot, stPlot);

        this.getContentPane().add(pPlot, BorderLayout.NORTH);
        pPlot.add(pButtons, BorderLayout.WEST);

        pButtons.add(btnClose, null);
        pButtons.add(btnSpace1, null);
        pButtons.add(btnPDF, null);
        pButtons.add(btnSpace2, null);
        pButtons.add(btnLimits, null);

        this.getContentPane().add(sPanel, BorderLayout.CENTER);
        // Placed in the scroll pane's viewport, so a plot larger than the window can be scrolled.
        sPanel.getViewport().add(panel, null);

        // Centres a 900x700 window. On a 1920x1080 screen, ix = (1920-900)/2 = 510 and iy =
        // (1080-700)/2 = 190. A screen smaller than the window gives negative offsets.
        this.setSize(new Dimension(900, 700));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int ix = (screenSize.width - this.getSize().width) / 2;
        int iy = (screenSize.height - this.getSize().height) / 2;
        this.setLocation(ix, iy);
        this.setResizable(true);

        this.setVisible(true);
    }

    // ****************************************************************
    //		Define the create Image Icons methods
    // ****************************************************************
    /** Returns an ImageIcon, or null if the path was invalid. */
    protected ImageIcon createImageIcon(String path)
    {
        // The path is resolved on the classpath; the leading slash makes it absolute rather than
        // relative to this class's package.
        URL imgURL = getClass().getResource(path);
        ImageIcon icon = null;

        if(imgURL != null)
            icon = new ImageIcon(imgURL);
        else
            System.err.println("Couldn't find file: " + path);

        return icon;
    }

    // ****************************************************************
    //		Define the refresh method to repaint the image panel
    // ****************************************************************
    public void refresh()
    {
        // Needs panel, so it must not be called after close, which nulls it.
        panel.repaint();
    }

    // ****************************************************************
    //		Create WindowListener Methods for Closing the Window
    // ****************************************************************
    public class pcPlotXYFrame_WindowListener extends WindowAdapter
    {
        /**
         * With an owner, the owner decides when to call close; without one, the frame closes
         * itself.
         */
        public void windowClosing(WindowEvent e)
        {
            if (pNotifier != null)
                pNotifier.notifyObservers( new String("Close Plot Control") );
            else
                close();
        }
    }

    // ****************************************************************
    //			Define the method to dispose the window
    // ****************************************************************
    public void close()
    {
        // Releases each child it may have opened (chooser, limits panel and frame, plot data,
        // panel) and then disposes this window. The fields are nulled, so a later delegating call
        // without a null check throws.
        pNotifier = null;
        notifier = null;
        sPath = null;
        sName = null;
        sTitle1 = null;
        sTitle2 = null;
        sTitle3 = null;
        sXAxis = null;
        sYAxis = null;

        if (pSearch != null)
            pSearch.close();
        pSearch = null;

        if (pLimits != null)
            pLimits.close();
        pLimits = null;

        if (fLimits != null)
            fLimits.dispose();
        fLimits = null;

        if (stPlot != null)
            stPlot.delete();
        stPlot = null;

        if (panel != null)
            panel.close();
        panel = null;

        btnClose = null;
        btnPDF = null;

        this.dispose();
    }

    // ****************************************************************
    //		Define the method to get the plot data
    // ****************************************************************
    private void getPlotData()
    {
        // A null struct leaves the empty-string and zero defaults in place. The titles keep the
        // struct's references, while the axis labels are copied with new String, which throws if
        // sXAxis or sYAxis is null.
        if (stPlot != null)
        {
            sTitle1 = stPlot.sTitle1;
            sTitle2 = stPlot.sTitle2;
            sTitle3 = stPlot.sTitle3;

            sXAxis = new String(stPlot.sXAxis);
            dXmax = stPlot.dXMaximum;
            dXmin = stPlot.dXMinimum;
            dXincr = stPlot.dXIncrement;

            sYAxis = new String(stPlot.sYAxis);
            dYmax = stPlot.dYMaximum;
            dYmin = stPlot.dYMinimum;
            dYincr = stPlot.dYIncrement;
        }
    }

    // ****************************************************************
    //		Define the get image method to return a buffer image
    // ****************************************************************
    public BufferedImage getImage()
    {
        // Returns null after close, because panel is null by then.
        BufferedImage image = null;

        if (panel != null)
            image = panel.getImage();

        return image;
    }

    // ****************************************************************
    //		Define the set legend method
    // ****************************************************************
    public void setLegend(int iLabel, plotSymbolStruct[] stLegend)
    {
        // Unlike setData, there is no null check, so this is only valid while the frame is open.
        panel.setLegend(iLabel, stLegend);
    }

    // ****************************************************************
    //		Define the set data method
    // ****************************************************************
    public void setData(plotXYStruct stXY)
    {
        if (panel != null)
            panel.setData(stXY);
    }

    // ****************************************************************
    //		Define the set flag method
    // ****************************************************************
    public void setFlag(boolean lFlag)
    {
        panel.setFlag(lFlag);
    }

    // ****************************************************************
    //		Define the set title methods
    // ****************************************************************
    public void setTitle1(String sTitle)
    {
        panel.setTitle1(sTitle);
    }

    public void setTitle2(String sTitle)
    {
        panel.setTitle2(sTitle);
    }

    public void setTitle3(String sTitle)
    {
        // new String throws NullPointerException on a null title before the panel is reached.
        sTitle3 = new String(sTitle);
        panel.setTitle3(sTitle);
    }

    // ****************************************************************
    //		Define the set axis methods
    // ****************************************************************
    public void setXAxis(String sLabel, int iLabel,
                         double dMax, double dMin, double dIncr,
                         int iNum)
    {
        // Kept for the limits dialog, which seeds from and redraws with these.
        sXAxis = sLabel;
        dXmax = dMax;
        dXmin = dMin;
        dXincr = dIncr;
        // iLabel and iNum are passed through untouched; update always sends 0 and 1 for them.
        panel.setXAxis(sLabel, iLabel, dMax, dMin, dIncr, iNum);
    }

    public void setYAxis(String sLabel, int iLabel,
                         double dMax, double dMin, double dIncr,
                         int iNum)
    {
        // The same caching as setXAxis, so the limits dialog reopens with the current Y range.
        sYAxis = sLabel;
        dYmax = dMax;
        dYmin = dMin;
        dYincr = dIncr;
        panel.setYAxis(sLabel, iLabel, dMax, dMin, dIncr, iNum);
    }

    // ****************************************************************
    //		Define the display method to open the limits dialog box
    // ****************************************************************
    private void displayLimitsFrame()
    {
        if ( pLimits != null)
            pLimits.close();
        pLimits = null;

        if ( fLimits != null)
            fLimits.dispose();
        fLimits = null;

        // Seeded from the cached fields, so reopening the dialog shows the last applied titles and
        // ranges; the dialog's notices go to notifier.
        pLimits = new pcPlotLimitsPanel(notifier, sTitle1, sTitle2, sTitle3,
                                        dXmax, dXmin, dXincr,
                                        dYmax, dYmin, dYincr);

        limitsFrame();
    }

    // ****************************************************************
    //		Define the limits frame method
    // ****************************************************************
    private void limitsFrame()
    {
        int ixpos = 0;
        int iypos = 0;
        // The limits window has a fixed size of 425x275 pixels.
        int iwidth = 425;
        int iheight = 275;

        if (pLimits != null)
        {
            fLimits = new JFrame();
            fLimits.setTitle("Limits");
            fLimits.getContentPane().add( pLimits, null);

            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            fLimits.setSize(iwidth , iheight);

            ixpos = 10;
            iypos = screen.height - fLimits.getSize().height - 75;
            // Placed at (10, 10), near the top-left corner of the screen.
            fLimits.setLocation(ixpos, 10);
            fLimits.setResizable(false);

            fLimits.setVisible(true);
            // Added after the window is shown. Closing the limits window closes the panel and
            // disposes its frame, but the fields keep their references until the next
            // displayLimitsFrame or close releases them.
            fLimits.addWindowListener(new limitsFrame_WindowListener() );
        }
    }

    // ****************************************************************
    //		Create WindowListener Methods for Closing the Limits Frame
    // ****************************************************************
    public class limitsFrame_WindowListener extends WindowAdapter
    {
        /**
         * Uses pLimits and fLimits directly, relying on both being set whenever this window is
         * open.
         */
        public void windowClosing(WindowEvent e)
        {
            pLimits.close();
            fLimits.dispose();
        }
    }

    // ******************************************************
    //		Define the search frame method
    // ******************************************************
    private void searchFrame()
    {
        // The first save defaults to the home directory. sPath must be non-null here, which holds
        // until close.
        if ( sPath.length() == 0 )
            sPath = pcIO.getHomeDir();

        // Default base name, replaced by the chooser's file name once a path is chosen.
        sName = new String("plot");

        if (pSearch != null)
            pSearch.close();
        // The chooser receives notifier. update handles its "Directory Path Selected" notice by
        // reading the path and name, writing the files, and closing the chooser.
        pSearch = new guiSearchDirectoryFrame(notifier, sPath,
                                              "plot", ".png");
    }

    // ******************************************************
    //		Define the PNG image and HTML creation method
    // ******************************************************
    private void createPDF()
    {
        // Writes the panel's image under sPath and sName, then an HTML page with the same path and
        // name. getImage is null if the panel has been released.
        pcIO_Files.createImage(sPath, sName, getImage());
        pcIO_Files.createHTML(sPath, sName);
    }

    // ****************************************************************
    //		Create the Listener method for the buttons
    // ****************************************************************
    public void actionPerformed(ActionEvent ae)
    {
        // These are separate if tests, and each event source matches at most one button.
        if (ae.getSource() == btnPDF)
            searchFrame();

        if ( ae.getSource() == btnLimits )
            displayLimitsFrame();

        if ( ae.getSource() == btnClose )
        {
            if (pNotifier != null)
                pNotifier.notifyObservers( new String("Close Plot Control") );
            else
                close();
        }
    }

    // ****************************************************************
    //		Create the Observer update method
    // ****************************************************************
    public void update(Observable o, Object obj)
    {
        // Every notice must be a String: a non-String argument throws ClassCastException, and a
        // null one throws NullPointerException.
        String sNotice = new String( (String)obj );

        if (sNotice.equals("GET Title"))
        {
            // Limit notices are ignored when no limits panel is open, because the new values are
            // read from it.
            if (pLimits != null)
            {
                // All three titles are read together and pushed to the panel; setTitle3 also
                // stores its own copy.
                sTitle1 = new String( pLimits.getTitle(1) );
                sTitle2 = new String( pLimits.getTitle(2) );
                sTitle3 = new String( pLimits.getTitle(3) );

                setTitle1(sTitle1);
                setTitle2(sTitle2);
                setTitle3(sTitle3);
            }
        }

        if (sNotice.equals("GET X"))
        {
            if (pLimits != null)
            {
                dXmax = pLimits.getXMax();
                dXmin = pLimits.getXMin();
                dXincr = pLimits.getXIncr();

                // Keeps the current X label and sends the new range with label mode 0 and count 1.
                // For example, max 100, min 0 and increment 20 replace the old range, and setXAxis
                // caches them for the next dialog.
                setXAxis(sXAxis, 0, dXmax, dXmin, dXincr, 1);
            }
        }

        if (sNotice.equals("GET Y"))
        {
            if (pLimits != null)
            {
                dYmax = pLimits.getYMax();
                dYmin = pLimits.getYMin();
                dYincr = pLimits.getYIncr();

                // Same as the X case, keeping the current Y label.
                setYAxis(sYAxis, 0, dYmax, dYmin, dYincr, 1);
            }
        }

        // Second step of the save flow: read the chooser's choice, write the files, then close and
        // drop the chooser so the next save opens a fresh one.
        if (sNotice.equals("Directory Path Selected"))
        {

            if (pSearch != null)
            {
                sPath = new String(pSearch.getPath());
                sName = new String( pSearch.getFile() );
            }

            // Runs even when pSearch is null, using whatever sPath and sName already hold.
            createPDF();

            if (pSearch != null)
                pSearch.close();
            pSearch = null;
        }
    }
}

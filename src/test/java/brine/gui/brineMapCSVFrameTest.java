/*
 * Tests brineMapCSVFrame, which reads a CSV file, maps its header to brine mnemonics in text
 * fields and loads the rows into a brineFrame. The load helper builds the frame, runs a mapping
 * step, clicks Load Data and returns the data of the brineFrame that opens. One test round-trips a
 * file written by WriteBrineCSVFile. The other test remaps columns by hand: it checks case
 * matching, rejection of an unknown mnemonic, a dropped column and a reassigned column.
 */
package brine.gui;

import static org.junit.Assert.*;
import static testutil.GuiHelp.all;
import static testutil.GuiHelp.button;
import static testutil.GuiHelp.closeDialog;
import static testutil.GuiHelp.showing;

import brine.brineListStruct;
import brine.brineStruct;
import brine.io.BrineFilesTest;
import brine.io.WriteBrineCSVFile;

import java.awt.event.FocusEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class brineMapCSVFrameTest
{
  brineMapCSVFrame frame;

  @After public void close() throws Exception
  {
    // Runs after each test, including the first, which has already closed the frame itself to
    // check that the data window went away.
    SwingUtilities.invokeAndWait(() -> frame.close());
  }

  /** Reads the CSV file in a new brineMapCSVFrame and clicks Load Data; returns the samples the
   *  brine data window shows. */
  brineListStruct load(File f, Runnable mapping) throws Exception
  {
    // read fills the mapping fields from the file header before the mapping step runs.
    SwingUtilities.invokeAndWait(() -> { frame = new brineMapCSVFrame(null); frame.read(f.getPath()); });
    SwingUtilities.invokeAndWait(mapping);
    SwingUtilities.invokeAndWait(() -> button(frame, "Load Data").doClick());
    brinePanel pnl = all(showing(brineFrame.class), brinePanel.class).get(0);
    // Every row of the panel's table is selected before getData is read.
    SwingUtilities.invokeAndWait(() -> all(pnl, JTable.class).get(0).selectAll());
    return pnl.getData();
  }

  @Test public void csvWrittenByWriteBrineCSVFileLoadsBackWithTheSameSamples() throws Exception
  {
    brineListStruct st = BrineFilesTest.list();
    // Keys are set because the second test shows that a file without keys gets generated ones, and
    // those would not match the source.
    st.stItem[0].sKEY = "K1";
    st.stItem[1].sKEY = "K2";
    File f = File.createTempFile("brine", ".csv");
    f.deleteOnExit();
    WriteBrineCSVFile.write(f.getParent(), f.getName(), WriteBrineCSVFile.buildCSV(st));

    // The mapping step does nothing, so the columns load as read from the header.
    brineListStruct back = load(f, () -> {});
    assertEquals(2, back.iCount);
    for (int r = 0; r < 2; r++)
    {
      brineStruct a = st.stItem[r], b = back.stItem[r];
      assertArrayEquals(new Object[] { a.sKEY, a.sAPI, a.sName, a.sField, a.sLocation, a.sCounty, a.state, a.dLatitude,
          a.dLongitude, a.dKB, a.dGL, a.dDF, a.dTGT, a.source, a.sRecovery, a.sFORM },
          new Object[] { b.sKEY, b.sAPI, b.sName, b.sField, b.sLocation, b.sCounty, b.state, b.dLatitude,
          b.dLongitude, b.dKB, b.dGL, b.dDF, b.dTGT, b.source, b.sRecovery, b.sFORM });
      // Every data code from 3 to 92 is compared with a tolerance of zero. Each number must
      // survive its text form unchanged, including the dNULL of the second sample's Br.
      for (int code = 3; code < 93; code++)
        assertEquals("code " + code, st.getData(code, r), back.getData(code, r), 0.0);
    }
    SwingUtilities.invokeAndWait(() -> frame.close());
    // Closing the CSV frame also closes the brineFrame it opened.
    assertNull(showing(brineFrame.class));
  }

  @Test public void columnsMapByMnemonicAndAnUnknownOneIsRejected() throws Exception
  {
    File f = File.createTempFile("hand", ".csv");
    f.deleteOnExit();
    // The header mixes case ("na", "CL") and adds "Comment", which matches no mnemonic.
    Files.writeString(f.toPath(), "API,na,CL,Comment\n15-1,100,200,x\n15-2,300,400,y\n");

    brineListStruct back = load(f, () -> {
      List<JTextField> txt = all(frame.getContentPane(), JTextField.class);
      // Fields 1 to 4 show "na" as Na and "CL" as Cl. "Comment" is left empty, hence the trailing
      // space.
      assertEquals("API Na Cl ", txt.get(1).getText() + " " + txt.get(2).getText() + " " + txt.get(3).getText() + " " + txt.get(4).getText());
      // closes the error dialog focusLost shows
      closeDialog(new AtomicBoolean());
      // An unknown mnemonic typed into a field raises an error dialog, which the closer closes,
      // and the field is emptied.
      txt.get(4).setText("Xyz");
      frame.focusLost(new FocusEvent(txt.get(4), FocusEvent.FOCUS_LOST));
      assertEquals("", txt.get(4).getText());
      // Emptying the Na field leaves that column out of the load, which is checked at code 15
      // below.
      txt.get(2).setText("");
      frame.focusLost(new FocusEvent(txt.get(2), FocusEvent.FOCUS_LOST));
      // "br" is matched case-insensitively and shown as "Br", so the CL column now loads as code
      // 56.
      txt.get(3).setText("br");
      frame.focusLost(new FocusEvent(txt.get(3), FocusEvent.FOCUS_LOST));
      assertEquals("Br", txt.get(3).getText());
    });
    assertEquals(2, back.iCount);
    assertEquals("15-2", back.stItem[1].sAPI);
    assertEquals(brineStruct.dNULL, back.getData(15, 1), 0.0);   // Na not loaded
    assertEquals(400.0, back.getData(56, 1), 0.0);               // CL read as Br
    // The file has no KEY column, so each sample gets a generated key that is not empty and
    // differs from the others.
    assertTrue(back.stItem[0].sKEY.length() > 0);
    assertNotEquals(back.stItem[0].sKEY, back.stItem[1].sKEY);
  }
}

package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a text file. Open(1, 1, folder, fileName) opens folder/fileName for writing and
 * replaces any earlier file of that name; Write appends text; Close ends the file.
 */
public class utilFileIO
{
  public static final int FILE  = 1; // iType: a file on the local disk
  public static final int WRITE = 1; // iMode: write (replace) the file

  private BufferedWriter pOut = null;

  public void Open(int iType, int iMode, String folder, String fileName)
  {
    try
    {
      if ((iType == FILE) && (iMode == WRITE))
        pOut = new BufferedWriter(new FileWriter(new File(folder, fileName)));
    }
    catch (IOException e) { e.printStackTrace(); }
  }

  public void Write(String text)
  {
    try
    {
      if (pOut != null) pOut.write(text);
    }
    catch (IOException e) { e.printStackTrace(); }
  }

  public void Close()
  {
    try
    {
      if (pOut != null) pOut.close();
    }
    catch (IOException e) { e.printStackTrace(); }
    pOut = null;
  }
}

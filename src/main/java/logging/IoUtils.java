/*
 * Stream helpers built on one loop, copyBuffered, which moves bytes through a buffer and returns
 * how many were copied; the other methods choose the buffer size and whether to close, or read
 * into or write from a byte array.
 */
package logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
  private static int bufferSize = 8192;

  public static int copy(InputStream in, OutputStream out)
      throws IOException {
    return copyBuffered(in, out, 8192, false);
  }

  private static int copy(InputStream in, OutputStream out, int size)
      throws IOException {
    return copyBuffered(in, out, size, false);
  }

  public static int copyBuffered(InputStream in, OutputStream out,
      int size, boolean close) throws IOException {
    try {
      byte[] buffer = new byte[size];
      int total = 0;
      while (true) {
        // read blocks until data arrives and returns -1 only at end of stream; each chunk is
        // written and counted. Example: 20000 bytes with size 8192 might arrive as 8192, 8192 and
        // 3616.
        int read = in.read(buffer);
        if (-1 == read)
          break;
        out.write(buffer, 0, read);
        total += read;
      }
      return total;
    } finally {
      // Closing happens in finally, so with close true both streams are closed even when a read or
      // write throws.
      if (close) {
        in.close();
        out.close();
      }
    }
  }

  // The close flag is ignored; both streams are always closed.
  public static int copyAndClose(InputStream in, OutputStream out,
      boolean close) throws IOException {
    return copyBuffered(in, out, 8192, true);
  }

  private static String readString(InputStream in, String charsetName)
      throws IOException {
    byte[] bytes = readAll(in);
    // An unknown charset name fails with UnsupportedEncodingException, which is an IOException.
    return new String(bytes, charsetName);
  }

  private static void writeFile(File file, byte[] bytes)
      throws IOException {
    FileOutputStream fileOut = new FileOutputStream(file);
    try {
      copyBuffered(new ByteArrayInputStream(bytes), fileOut, 8192, true);
    } finally {
      fileOut.close();
    }
  }

  /**
   * Reads to end of stream through an 8192-byte buffer and leaves the input stream open.
   */
  public static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    try {
      copy(in, bytesOut);
      bytesOut.flush();
      return bytesOut.toByteArray();
    } finally {
      bytesOut.close();
    }
  }
}

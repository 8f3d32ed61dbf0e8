/*
 * Provides file helpers: truncating a file to empty, producing GZIP-compressed copies of byte
 * arrays, files and streams, copying one file to another over channels, and extracting a ZIP
 * stream into a directory. The read helpers all funnel into readStream, which runs the input
 * through gzip and returns the compressed bytes, so their results are compressed data rather than
 * the raw content. Streams handed to gzip are closed by it. Most helpers swallow exceptions and
 * report failure as false or null instead of throwing.
 */
package com.albetor.sdk.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {
  private static final String TAG = Logger2.getTagFor("");

  /**
   * Empties the file in place; returns true on success, false on most errors.
   */
  public static boolean truncate(File f) {
    return truncate(f, 0);
  }

  private static boolean truncate(File f, long sz) {
    RandomAccessFile af = null;
    try {
      // Read-write mode creates the file if it is absent, and the length is only changed when the
      // file has content.
      af = new RandomAccessFile(f, "rw");
      if (af.length() > 0) {
        af.setLength(0);
      }
      return true;
    } catch (FileNotFoundException e) {
      (new Object[1])[0] = f.getAbsolutePath();
      // A file that cannot be opened as not found is reported as success.
      return true;
    } catch (Exception e) {
    } finally {
      // This finally block runs on every path, including after the return statements above; close
      // errors are ignored.
      if (af != null) {
        try {
          af.close();
        } catch (IOException e) {
        }
      }
    }
    return false;
  }

  /**
   * Wraps the array in a stream and returns its GZIP-compressed form via readStream.
   */
  public static byte[] readBytes(byte[] bytes) throws IOException {
    InputStream s = new ByteArrayInputStream(bytes);
    return readStream(s);
  }

  public static byte[] readFile(File f) throws IllegalArgumentException, IOException {
    if (f == null) {
      throw new IllegalArgumentException("file is null");
    }
    FileInputStream fs = new FileInputStream(f);
    // An empty file yields null instead of a compressed payload; the stream is closed here because
    // readStream, which would close it, is never reached.
    if (fs.available() == 0) {
      fs.close();
      return null;
    }
    return readStream(fs);
  }

  /**
   * Returns a stream over the compressed bytes, or null when compression fails or produces
   * nothing.
   */
  private static InputStream readBytesStream(byte[] bytes) {
    ByteArrayInputStream stream = null;
    try {
      byte[] result = readBytes(bytes);
      if (result != null) {
        stream = new ByteArrayInputStream(result);
      }
    } catch (IOException e) {
    }
    return stream;
  }

  /**
   * Same as readBytesStream but for a file; a null file, missing file, empty file or IO error all
   * give null.
   */
  private static InputStream readFileStream(File f) {
    ByteArrayInputStream stream = null;
    try {
      byte[] result = readFile(f);
      if (result != null) {
        stream = new ByteArrayInputStream(result);
      }
    } catch (Exception e) {
    }
    return stream;
  }

  /**
   * Collects the gzip output in memory and returns null when nothing was written.
   */
  private static byte[] readStream(InputStream is) throws IOException {
    byte[] result = null;
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    gzip(is, o);
    if (o.size() != 0) {
      result = o.toByteArray();
    }
    return result;
  }

  private static void gzip(byte[] data, OutputStream os) throws IOException {
    InputStream is = new ByteArrayInputStream(data);
    gzip(is, os);
  }

  /**
   * Copies the input in 1024-byte chunks into a GZIPOutputStream wrapping os; closing gz in
   * finally writes the GZIP trailer and closes os as well, and the input is closed too, so callers
   * must not reuse either stream.
   */
  private static void gzip(InputStream is, OutputStream os) throws IOException {
    GZIPOutputStream gz = null;
    try {
      gz = new GZIPOutputStream(os);
      byte[] buf = new byte[1024];
      int ofs = -1;
      // read returns the number of bytes actually filled, so only that many are written; -1 marks
      // the end of input.
      while ((ofs = is.read(buf)) != -1) {
        gz.write(buf, 0, ofs);
      }
      gz.flush();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
      }
      if (gz != null) {
        try {
          gz.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Creates dst if missing and returns silently if that creation fails; otherwise overwrites dst
   * with the bytes of src.
   */
  public static void copyFile(File src, File dst) throws IOException {
    if (!dst.exists()) {
      if (!dst.createNewFile()) {
        return;
      }
    }
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    try {
      inChannel = new FileInputStream(src).getChannel();
      outChannel = new FileOutputStream(dst).getChannel();
      // Transfers from position 0 up to inChannel.size() bytes in a single call.
      outChannel.transferFrom(inChannel, 0, inChannel.size());
    } finally {
      if (inChannel != null) {
        inChannel.close();
      }
      if (outChannel != null) {
        outChannel.close();
      }
    }
  }

  /**
   * Extracts every entry under dir and returns true only if all succeed; any failure returns false
   * and leaves the files already extracted in place.
   */
  public static boolean unzip(InputStream stream, File dir) {
    ZipInputStream zipStream = null;
    try {
      zipStream = new ZipInputStream(new BufferedInputStream(stream));
      String basePath = dir.getCanonicalPath();
      // Appending the separator keeps a sibling such as /data/appX from matching a base of
      // /data/app by prefix.
      String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      byte[] buf = new byte[4096];
      for (ZipEntry e = zipStream.getNextEntry(); e != null; e = zipStream.getNextEntry()) {
        FileOutputStream fileStream = null;
        BufferedOutputStream bufferStream = null;
        try {
          String name = e.getName();
          File target = new File(dir, name);
          // Entry names such as ../x resolve outside basePrefix after canonicalization and abort
          // the whole extraction.
          if (!target.getCanonicalPath().startsWith(basePrefix)) {
            throw new IOException(name + " is outside of " + basePath);
          }
          // Directory entries only create the directory, which may already exist.
          if (e.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
              throw new IOException(target.getAbsolutePath() + " mkdirs fail");
            }
            continue;
          }
          // Parent directories are created for file entries because an archive need not list a
          // directory entry before its files.
          File parent = new File(target.getParent());
          if (!parent.exists()) {
            if (!parent.mkdirs()) {
              throw new RuntimeException(parent.getAbsolutePath() + " mkdirs fail");
            }
          }
          fileStream = new FileOutputStream(target);
          bufferStream = new BufferedOutputStream(fileStream, 4096);
          int n = 0;
          // ZipInputStream returns -1 at the end of the current entry, not of the whole archive.
          while ((n = zipStream.read(buf, 0, 4096)) != -1) {
            bufferStream.write(buf, 0, n);
          }
          bufferStream.flush();
        } catch (Exception ex) {
          e.getName();
          // Rethrows so the outer catch turns the failure into a false result.
          throw ex;
        } finally {
          if (fileStream != null) {
            fileStream.close();
          }
          if (bufferStream != null) {
            bufferStream.close();
          }
        }
      }
      return true;
    } catch (Exception e) {
      return false;
    } finally {
      if (zipStream != null) {
        try {
          zipStream.close();
        } catch (IOException e) {
        }
      }
    }
  }

}

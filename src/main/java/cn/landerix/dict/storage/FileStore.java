package cn.landerix.dict.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A service for storing a stream to a file.
 */
public class FileStore {

  /**
   * Given a directory and a file name, return the path. Or if the directory
   * string is null or empty, return just the filename.
   * 
   * @param directory The string representing a directory (can be null).
   * @param filename The string representing a file name (may not be null).
   * @return the resolved path
   */
  public String resolvePath(String directory, String filename) {
    // For example, ("dir", "a.mp3") gives "dir/a.mp3", and (null, "a.mp3") or ("", "a.mp3") gives
    // "a.mp3".
    return ((directory == null || directory.length() == 0) ? "" : (directory + "/")) + filename;
  }

  /**
   * Save the stream to a file with the given directory and fileName. The
   * directory is created if it does not exist yet.
   * 
   * @param inputStream
   * @param directory
   * @param fileName
   */
  public void saveStream(InputStream inputStream, String directory, String fileName) { 
    // The directory is passed as the file name with a null base, so it is used as given. mkdir
    // creates only the last level, so its parent must already exist.
    if (!fileExists(null,directory)) {
      makeDir(null,directory);
    }
    File file = new File(resolvePath(directory,fileName));    
    // Names that resolve outside the directory, for example through "..", are dropped silently.
    // Nothing is written in that case.
    if (!isInsideDirectory(directory, file)) {
      return;
    }
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      // Copies in chunks of 1024 bytes until the end of the stream. The input stream is left open
      // for the caller to close.
      byte[] buf = new byte[1024];
      int len;
      while ( (len = inputStream.read(buf)) != -1 ) {
        fileOutputStream.write(buf,0,len);
      }
      fileOutputStream.flush();
    } catch (Exception e) {
      // A failed copy leaves no partial file behind.
      file.delete();
    } finally {
      try {
        if (fileOutputStream != null) {
          fileOutputStream.close();
        }
      } catch (Exception e) {}
    }
  }

  private static boolean isInsideDirectory(String directory, File file) {
    try {
      // A null or empty directory means the current working directory, which matches resolvePath
      // returning the bare name.
      String base = new File((directory == null || directory.length() == 0) ? "." : directory)
          .getCanonicalPath();
      // The trailing separator stops a base of "/x/mp3" from matching "/x/mp3old/f".
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return file.getCanonicalPath().startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  public boolean fileExists(String directory, String filename) {
    File file = new File(resolvePath(directory,filename));
    return file.exists();    
  }  
  
  public File makeDir(String basePath, String relativePath) {
    File dir = new File(resolvePath(basePath,relativePath));
    // The result of mkdir is ignored, so the returned File may not exist.
    dir.mkdir();
    return dir;
  }

}

/*
 * Reads the full body of an HTTP response as text, using a five second connect timeout.
 */
package cn.landerix.dict.storage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTextFetcher {
  
  public static final String fetchText(String url) {
    String result = null;
    StringBuilder sb = new StringBuilder();
    BufferedReader read = null;
    try {
      URL u = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) u.openConnection();
      conn.setConnectTimeout(5000);
      read = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String line = null;
      while ( ( line = read.readLine() ) != null ) {
        // Lines are joined with no separator, so the line breaks of the response are lost.
        sb.append(line);
      }
      result = sb.toString();
    } catch (Exception e) {
    } finally {
      if ( read != null ) {
        try {read.close();} catch (Exception e) {}
      }
    }
    // Returns null if any step fails, and an empty string if the body is empty.
    return result;
  }

}

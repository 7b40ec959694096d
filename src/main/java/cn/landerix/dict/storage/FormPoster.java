/*
 * Sends a map of fields to a URL as an HTTP form POST and returns the server's status code; any
 * network or encoding exception goes to the caller.
 */
package cn.landerix.dict.storage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FormPoster {

  /**
   * POSTs the map as a UTF-8 url-encoded form and returns the HTTP status.
   */
  public static final int postForm(HashMap<?, ?> fields, String url) throws Exception {
    StringBuilder body = new StringBuilder();
    // Keys and values go through String.valueOf, so a null becomes the text null; pairs are joined
    // with & in the map's iteration order, e.g. {a=1, b=x y} gives a=1&b=x+y.
    for (Map.Entry<?, ?> field : fields.entrySet()) {
      if (body.length() > 0) {
        body.append('&');
      }
      body.append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8")).append('=')
          .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
    }
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    conn.setConnectTimeout(5000);
    conn.setDoOutput(true);
    conn.setRequestMethod("POST");
    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    OutputStream out = conn.getOutputStream();
    out.write(body.toString().getBytes("UTF-8"));
    out.close();
    // Reading the response code completes the request; the response body is never read.
    int status = conn.getResponseCode();
    conn.disconnect();
    return status;
  }

}

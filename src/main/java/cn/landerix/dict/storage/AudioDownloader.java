/*
 * Downloads one audio file by id over HTTP from one of two servers and saves it under the app's
 * storage directory in an mp3 folder, with FileStore writing the bytes.
 */
package cn.landerix.dict.storage;

import android.content.Context;

import cn.landerix.dict.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AudioDownloader {
	
	/**
	 * Static, so each new instance replaces the context that all instances use.
	 */
	static Context context;

  public AudioDownloader(Context c) {
    super();
    context = c;
  }
	
	public void downloadAudio(String audioId) {				
		
    // The target folder is rebuilt on every call from the current static context.
    String filePath = AppUtils.getStorageDir(context) + "/" + "mp3";        
    InputStream inputStream = null;
    try {
      String url = "http://dictionary.dict-vendor.example/mp3.aspx?id=" + audioId;
      // fall back to the second server when the first one does not answer with 200
      if ( AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK ) {
        url = "http://dictionary2.dict-vendor.example/mp3.aspx?id=" + audioId;
      }
      URL u = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) u.openConnection();
      // The five second limit covers connecting only, not reading.
      conn.setConnectTimeout(5000);
      inputStream = conn.getInputStream();      
      FileStore fs = new FileStore();
      // The audio id is used unchanged as the file name.
      fs.saveStream(inputStream,filePath,audioId);      
    } catch (Exception e) {
    } finally {
      if ( inputStream != null ) {
        try {inputStream.close();} catch (Exception e) {}
      }      
    }					
	}
	
}

/*
 * Downloads the icon for one app row in the background and shows it in that row's image view. The
 * file name comes from the img key of the params map. The task first probes the primary host and
 * switches to a second host when the probe does not return 200, then reads the whole response into
 * memory. onPostExecute passes control to showImage, which decodes the bytes only when the
 * download produced some.
 */
package cn.landerix.dict;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

final class DownloadImageTask extends AsyncTask {
  final AppListAdapter owner;
  
  private final Map params;

  private final AppItemViewHolder holder;

  /**
   * Written on the background thread and read in onPostExecute; stays null if any step of the
   * download throws.
   */
  byte[] imageData = null;

  DownloadImageTask( AppListAdapter owner,Map params,AppItemViewHolder holder ) {
    this.owner = owner;
    this.params = params;
    this.holder = holder;
  }

  protected Integer downloadImage( Integer... params ) {
    int result = 0;

    String url = "http://www.dict-files.example/download/" +this.params.get("img" );

    try {

      // The probe opens its own connection, so a good primary host is contacted twice: once here
      // and once for the download.
      if (AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK) {
        url = "http://web2.dict-files.example/download/" +this. params.get("img" );
      }
      
      URL httpurl = new URL( url );

      HttpURLConnection conn = (HttpURLConnection) httpurl.openConnection();
      InputStream in = conn.getInputStream();

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];

      while( true ) {
        int len = in.read( buffer );
        if( len == -1 ) {
          break;
        }
        out.write( buffer,0,len );
      }

      imageData = out.toByteArray();

      out.close();
      in.close();
      conn.disconnect();

    } catch( Exception e ) {
      result = 0;
    }

    return result;
  }

  protected void showImage( Integer result ) {

    super.onPostExecute( result );

    if( imageData != null ) {
      this.holder.image.setImageBitmap( BitmapFactory.decodeByteArray( imageData,0,imageData.length ) );
    }

  }

  @Override
  protected Object doInBackground( Object... params ) {
    return downloadImage( ( Integer[] ) params );
  }

  @Override
  protected void onPostExecute( Object result ) {
    showImage( ( Integer ) result );
  }

}

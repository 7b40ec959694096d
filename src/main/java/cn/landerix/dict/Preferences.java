/*
 * Reads settings and device state for other screens. It answers whether to show traditional
 * Chinese, whether the installed version is older than a server version, the text size, and
 * whether the three dictionary files and the voice pack are present. It can also open this app's
 * market page. Settings come from the private setting shared preferences, and the file check uses
 * the folder that AppUtils.getStorageDir returns.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class Preferences {
  Context context;
  
  public Preferences(Context context) {
  this.context=context;
  }
  
  //检查是否正处在繁体中文环境
  public boolean isTraditionalMode( ) {
    boolean isTraditional = false;

    SharedPreferences shareds = context.getSharedPreferences( "setting",Context.MODE_PRIVATE );

    // IsBig 2 forces traditional and 1 forces simplified. Any other value, including the default
    // 0, falls back to the device region, where TW, HK or MO means traditional.
    if( shareds.getInt( "IsBig",0 ) == 2 ) {
      isTraditional = true;
    } else if( shareds.getInt( "IsBig",0 ) == 1 ) {
      isTraditional = false;
    } else {
      String country = Locale.getDefault().getCountry();
      if( country.equalsIgnoreCase( "tw" ) || country.equalsIgnoreCase( "hk" ) || country.equalsIgnoreCase( "mo" ) ) {

        isTraditional = true;
      }
    }

    return isTraditional;
  }
  
  // 检查应用是否需要升级
  public boolean isUpdateNeeded( String serverVersion ) {
    // Compares major, minor and patch numerically, e.g. local 1.2.3 against server 1.2.4 gives
    // true. A parse failure leaves the result true.
    // The parts are compared in order and the first that differs decides, so local 1.3.0 against
    // server 1.2.9 gives false.
    boolean update = true;

    try {
      String[] localVer = context.getResources().getString( R.string.versionName ).split( "\\." );
      String[] netVer = serverVersion.split( "\\." );

      // Both versions need at least three numeric parts, since index 2 is read. Equal versions
      // give no update because the last part uses >=.
      if( Integer.parseInt( localVer[0] ) != Integer.parseInt( netVer[0] ) ? Integer.parseInt( localVer[0] ) > Integer.parseInt( netVer[0] ) : Integer.parseInt( localVer[1] ) != Integer.parseInt( netVer[1] ) ? Integer.parseInt( localVer[1] ) > Integer.parseInt( netVer[1] )
              : Integer.parseInt( localVer[2] ) >= Integer.parseInt( netVer[2] ) ) {
        update = false;
      } else {
        update = true;
      }
    } catch( Exception e ) {

    }

    return update;
  }
  
  public int getTextSize( ) {
    SharedPreferences shareds = context.getSharedPreferences( "setting",Context.MODE_PRIVATE );
    // Defaults to 15 when no size has been saved.
    return shareds.getInt( "textSize",15 );
  }

  public final boolean isResourceDownloaded( ) {
    boolean isDownloaded = false;

    File word = new File( AppUtils.getStorageDir( context ) + "/" + "res_word" );
    // Each file must exist and reach a minimum size in bytes: 70, 14 and 10 million for words,
    // expressions and idioms. A short file counts as missing, and the checks stop at the first
    // failure.
    if( word.exists() && ( word.length() >= 70000000 ) ) {

      File expression = new File( AppUtils.getStorageDir( context ) + "/" + "res_expression" );

      if( expression.exists() && ( expression.length() >= 14000000 ) ) {

        File idiom = new File( AppUtils.getStorageDir( context ) + "/" + "res_idiom" );

        if( idiom.exists() && ( idiom.length() >= 10000000 ) ) {
          isDownloaded = true;
        }
      }
    }
    return isDownloaded;
  }
  
  public final boolean isVoiceDownloaded( ) {
    SharedPreferences shareds = context.getSharedPreferences( "setting",Context.MODE_PRIVATE );
    return shareds.getBoolean( "isDownloadedVoice",false );
  }
  
  /**
   * Starts a VIEW intent on a market details URI for this package; if no app can handle it,
   * startActivity throws ActivityNotFoundException.
   */
  void openMarket() {
    Intent mIntent = new Intent( "android.intent.action.VIEW" );
    mIntent.setData( Uri.parse( "market://details?id=" + context.getPackageName() ) );
    context.startActivity( mIntent );
  }
  
}

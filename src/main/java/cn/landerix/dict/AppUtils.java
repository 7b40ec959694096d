/*
 * Static helpers used across the app: unscrambling a Base64 string, choosing and creating the
 * storage folder, building short previous/next labels, reformatting text breaks, testing whether
 * text is all Latin letters, all CJK ideographs or all digits, checking network and Wi-Fi state,
 * and probing an HTTP status code. The methods share no state and can be called in any order.
 * getStorageDir creates its folders as a side effect on every call.
 */
package cn.landerix.dict;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Reverses a scrambling in three steps. It moves the last two characters to the front and the
     * first two to the back, Base64-decodes the result, then reverses the byte order and builds a
     * String in the platform default charset. Null or blank input gives an empty string. Input of
     * four characters or fewer is returned unchanged. Example of the swap on abcdef: ef + cd + ab
     * gives efcdab.
     */
    public final static String decodeScrambled(Object value) {
        String decoded = "";

        if (value != null && value.toString().trim().length() != 0) {
            if (value.toString().length() > 4) {
                value = value.toString().substring(value.toString().length() - 2) + value.toString().substring(2, value.toString().length() - 2) + value.toString().substring(0, 2);

                byte[] data = android.util.Base64.decode(value.toString().getBytes(), android.util.Base64.DEFAULT);

                byte[] reverseData = new byte[data.length];

                int len = reverseData.length;

                // Copies byte i into slot len-1-i, so [x,y,z] becomes [z,y,x]; i and k run out
                // together because k starts at len-1.
                for (int i = 0, k = len - 1; i < len && k >= 0; i++, k--) {
                    reverseData[k] = data[i];
                }

                decoded = new String(reverseData);
            } else {
                decoded = value.toString();
            }
        } else {
            decoded = "";
        }

        return decoded;
    }

    /**
     * Returns the storage root without a trailing slash: DictApp on external storage when it is
     * mounted, otherwise myfile under the internal files directory. Each branch also creates an
     * mp3 subfolder. mkdir makes only one level, so the parent has to be created first, which is
     * the order used here.
     */
    public final static String getStorageDir(Context context) {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File myfile = new File(Environment.getExternalStorageDirectory() + "/DictApp");
            if (!myfile.exists()) {
                myfile.mkdir();
            }
            myfile = new File(Environment.getExternalStorageDirectory() + "/DictApp/mp3");
            if (!myfile.exists()) {
                myfile.mkdir();
            }
            path = Environment.getExternalStorageDirectory() + "/DictApp";
        } else {
            File myfile = new File(context.getApplicationContext().getFilesDir().getPath() + "/myfile");
            if (!myfile.exists()) {
                myfile.mkdir();
            }
            myfile = new File(context.getApplicationContext().getFilesDir().getPath() + "/myfile/mp3");
            if (!myfile.exists()) {
                myfile.mkdir();
            }
            path = context.getApplicationContext().getFilesDir().getPath() + "/myfile";
        }
        return path;
    }

    /**
     * Builds a label such as 上一个:abc.., in the traditional or simplified form. A value longer than
     * four characters is cut to its first three characters plus two dots, so abcde gives :abc..
     * while abcd stays whole. A null value throws.
     */
    public final static String previousLabel(String value, boolean isTraditional) {
        String label = isTraditional ? "上一個" : "上一个";
        if (value.length() > 4) {
            label += ":" + value.substring(0, 3) + "..";
        } else {
            label += ":" + value;
        }
        return label;
    }

    /**
     * Same truncation rule as previousLabel, using the next-item prefix.
     */
    public final static String nextLabel(String value, boolean isTraditional) {
        String label = isTraditional ? "下一個" : "下一个";
        if (value.length() > 4) {
            label += ":" + value.substring(0, 3) + "..";
        } else {
            label += ":" + value;
        }
        return label;
    }

    public final static String fixLineBreaks(String value) {
        // Triple <br> runs collapse to one before each <br> becomes a blank line, so <br><br><br>
        // yields two newlines rather than six; swapping the two replaces would change that.
        return value.replace("<br><br><br>", "<br>").replace("<br>", "\n\n");
    }

    /**
     * Decodes percent escapes and plus signs as UTF-8, then expands literal backslash-n pairs into
     * blank lines. A malformed escape is swallowed and an empty string is returned.
     */
    public final static String urlDecode(String value) {
        String text = "";
        try {
            text = URLDecoder.decode(value, "UTF-8").replace("\\n", "\n\n");
        } catch (Exception e) {

        }
        return text;
    }

    /**
     * True only when the text is non-empty and each character is an ASCII letter. The loop stops
     * at the first other character, and an empty string gives false.
     */
    public static boolean isLetters(String text) {
        boolean isLetters = false;

        if (text.length() != 0) {
            for (int i = 0; i < text.length(); i++) {
                String tempChar = text.substring(i, i + 1);
                if (tempChar.matches("[[a-zA-Z]]{1}")) {
                    isLetters = true;
                    continue;
                } else {
                    isLetters = false;
                    break;
                }
            }
        }
        return isLetters;
    }

    /**
     * Same scan as isLetters, but each UTF-16 unit must lie between U+4E00 and U+9FA5. A character
     * outside the Basic Multilingual Plane arrives as surrogates and fails.
     */
    public static boolean isChineseText(String text) {
        boolean isChinese = false;
        if (text.length() != 0) {
            for (int i = 0; i < text.length(); i++) {
                String tempChar = text.substring(i, i + 1);
                if (tempChar.matches("[[\\u4e00-\\u9fa5]]{1}")) {
                    isChinese = true;
                    continue;
                } else {
                    isChinese = false;
                    break;
                }
            }
        }
        return isChinese;
    }

    public static boolean isDigits(String text) {
        // Unlike the two checks above, an empty string matches [\d]* and gives true; \d covers
        // only ASCII 0-9 by default.
        return Pattern.compile("[\\d]*").matcher(text).matches();
    }

    /**
     * Gives false when the connectivity service or the active network is missing; otherwise it
     * returns what NetworkInfo.isAvailable reports.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = true;

        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (con == null) {
            isNetworkAvailable = false;
        } else {
            NetworkInfo info = con.getActiveNetworkInfo();
            if (info == null) {
                isNetworkAvailable = false;
            } else {
                isNetworkAvailable = info.isAvailable();
            }
        }

        return isNetworkAvailable;
    }

    /**
     * Counts Wi-Fi as connected only when it is enabled and the connection info has a non-zero IP
     * address. A null WifiInfo is treated as address 0.
     */
    public static boolean isWifiConnected(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();

        if (wifiManager.isWifiEnabled() && ipAddress != 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens a connection with a five-second connect timeout and returns the response code. Any
     * failure, such as a bad URL or a timeout, returns 0, which never equals HTTP_OK.
     */
    public final static int getHttpStatus(String url) {
        int status = 0;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            status = conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {

        }
        return status;
    }
}

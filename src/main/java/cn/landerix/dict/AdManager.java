/*
 * Keeps one shared interstitial ad and lets it show at most once per day of month. getInstance
 * must be called first: it reads the stored day, records the context and, on its first call only,
 * creates the ad and, unless today's day is already stored, starts loading it. showInterstitial
 * later shows the ad only once it has finished loading, and then stores today's day so that later
 * getInstance calls treat the day as used.
 */
package cn.landerix.dict;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class AdManager {
    static Context context = null;
    public static InterstitialAd interstitialAd = null;
    private static AdManager instance = null;
    static AdRequest adRequest = null;
    /**
     * Only this class writes it and nothing sets it back to false, so once true it stays true for
     * the process; showInterstitial stores the day but does not set this flag, so the stored day
     * takes effect at the next getInstance call.
     */
    private static boolean adShownToday = false;

    public static AdManager getInstance(Context _context) {
        try {
            // Only the day of month is compared, so the same date number in a later month also
            // counts as already shown.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // The interstitial is shown at most once per day of month
            if (_context.getSharedPreferences("admob_date", Context.MODE_PRIVATE).getInt("admob_day", 0) == day) {
                adShownToday = true;
            }
        } catch (Exception ex) {
        }
        // Replaced on every call, while the ad object keeps the context from its first creation.
        context = _context;
        try {
            if (instance == null) {
                instance = new AdManager();
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(context);
                }
                if (!adShownToday) {
                    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        } catch (Exception ex2) {
        }
        return instance;
    }

    public void showInterstitial() {
        if (!adShownToday && interstitialAd != null) {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            context.getSharedPreferences("admob_date", Context.MODE_PRIVATE);
            try {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    SharedPreferences.Editor editor = context.getSharedPreferences("admob_date", Context.MODE_PRIVATE).edit();
                    editor.putInt("admob_day", day);
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }
    }
}

package cn.landerix.dict;

/**
 * 2131099648 is 0x7F060000. getResources().openRawResource returns the file's bytes as stored.
 */
public final class R$raw {
    public static final int gtm_analytics = 2131099648;
}

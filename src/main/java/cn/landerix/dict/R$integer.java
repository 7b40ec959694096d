package cn.landerix.dict;

/**
 * 2131427328 is id 0x7F0B0000, not the version itself. Read the number with
 * getResources().getInteger.
 */
public final class R$integer {
    public static final int google_play_services_version = 2131427328;
}

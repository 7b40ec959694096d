package cn.landerix.dict;

/**
 * String ids are 0x7F08 plus an entry. 2131230720 is 0x7F080000 (store_picture_title), and the
 * highest, 2131230766, is 0x7F08002E. The int is only a key, and getString returns the text.
 * TextView.setText(int) treats an int as such a key, so converting one of these to a String first
 * would display the digits.
 */
public final class R$string {
    /**
     * Entry 0x2D, between app_name (0x2C) and str_empty (0x2E), although it is declared first.
     */
    public static final int app_version = 2131230765;
    public static final int decline = 2131230723;
    public static final int accept = 2131230722;
    public static final int create_calendar_message = 2131230725;
    public static final int create_calendar_title = 2131230724;
    public static final int store_picture_message = 2131230721;
    public static final int store_picture_title = 2131230720;
    /**
     * Play services message ids are scattered between entries 0x0B and 0x2A in no numeric order.
     * Refer to them by name only.
     */
    public static final int common_google_play_services_notification_ticker = 2131230731;
    public static final int common_google_play_services_notification_needs_update_title = 2131230732;
    public static final int common_google_play_services_enable_button = 2131230742;
    public static final int common_google_play_services_needs_enabling_title = 2131230734;
    public static final int common_google_play_services_update_button = 2131230756;
    public static final int common_google_play_services_update_title = 2131230743;
    public static final int common_google_play_services_network_error_text = 2131230750;
    public static final int common_google_play_services_invalid_account_title = 2131230751;
    public static final int common_google_play_services_sign_in_failed_title = 2131230761;
    public static final int common_google_play_services_unknown_issue = 2131230753;
    public static final int common_google_play_services_unsupported_text = 2131230755;
    public static final int common_google_play_services_unsupported_title = 2131230754;
    public static final int common_android_wear_update_title = 2131230744;
    public static final int cast_notification_connecting_message = 2131230728;
    public static final int cast_notification_connected_message = 2131230729;
    public static final int cast_notification_disconnect = 2131230730;
    public static final int auth_google_play_services_client_google_display_name = 2131230726;
    public static final int auth_google_play_services_client_facebook_display_name = 2131230727;
    public static final int common_google_play_services_update_text = 2131230745;
    public static final int common_android_wear_update_text = 2131230746;
    public static final int common_google_play_services_updating_title = 2131230747;
    public static final int common_google_play_services_updating_text = 2131230748;
    public static final int common_google_play_services_network_error_title = 2131230749;
    public static final int common_google_play_services_invalid_account_text = 2131230752;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230735;
    public static final int common_android_wear_notification_needs_update_text = 2131230733;
    public static final int common_google_play_services_install_text_tablet = 2131230738;
    public static final int common_google_play_services_enable_text = 2131230741;
    public static final int common_google_play_services_sign_in_failed_text = 2131230762;
    public static final int common_google_play_services_install_text_phone = 2131230737;
    public static final int common_google_play_services_enable_title = 2131230740;
    public static final int common_google_play_services_install_title = 2131230736;
    public static final int common_google_play_services_install_button = 2131230739;
    public static final int common_signin_button_text_long = 2131230758;
    public static final int common_open_on_phone = 2131230759;
    public static final int wallet_buy_button_place_holder = 2131230763;
    public static final int common_google_play_services_api_unavailable_text = 2131230760;
    public static final int common_signin_button_text = 2131230757;
    public static final int str_empty = 2131230766;
    public static final int app_name = 2131230764;
}

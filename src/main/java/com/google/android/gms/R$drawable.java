/*
 * Holds fixed int identifiers under drawable names for cast notification icons, sign-in button
 * icons and text backgrounds in several states, plus-one icons and attribution images. Eight
 * fields are blank finals assigned in the static block, and the rest are compile-time constants
 * read directly by callers.
 */
package com.google.android.gms;

/**
 * Every member is static, so the class acts only as a namespace. State variants of one style take
 * consecutive values: for example, icon disabled_dark, disabled_focus_dark, disabled_focus_light
 * and disabled_light run from 2130837521 to 2130837524.
 */
public final class R$drawable {
	public static final int cast_ic_notification_0 = 2130837513;
	public static final int cast_ic_notification_1 = 2130837514;
	public static final int cast_ic_notification_2 = 2130837515;
	/**
	 * Fields declared without a value, like this one, get their value in the static block.
	 * References elsewhere therefore read the field at run time instead of inlining the number.
	 */
	public static final int cast_ic_notification_connecting;
	public static final int cast_ic_notification_on;
	public static final int common_full_open_on_phone;
	public static final int common_ic_googleplayservices;
	public static final int common_signin_btn_icon_dark;
	public static final int common_signin_btn_icon_disabled_dark = 2130837521;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837522;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837523;
	public static final int common_signin_btn_icon_disabled_light = 2130837524;
	public static final int common_signin_btn_icon_focus_dark = 2130837525;
	public static final int common_signin_btn_icon_focus_light = 2130837526;
	public static final int common_signin_btn_icon_light;
	public static final int common_signin_btn_icon_normal_dark = 2130837528;
	public static final int common_signin_btn_icon_normal_light = 2130837529;
	public static final int common_signin_btn_icon_pressed_dark = 2130837530;
	public static final int common_signin_btn_icon_pressed_light = 2130837531;
	public static final int common_signin_btn_text_dark;
	public static final int common_signin_btn_text_disabled_dark = 2130837533;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837534;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837535;
	public static final int common_signin_btn_text_disabled_light = 2130837536;
	public static final int common_signin_btn_text_focus_dark = 2130837537;
	public static final int common_signin_btn_text_focus_light = 2130837538;
	public static final int common_signin_btn_text_light;
	public static final int common_signin_btn_text_normal_dark = 2130837540;
	public static final int common_signin_btn_text_normal_light = 2130837541;
	public static final int common_signin_btn_text_pressed_dark = 2130837542;
	public static final int common_signin_btn_text_pressed_light = 2130837543;
	/**
	 * The plus-one values start at 2130837557 and the powered_by_google values at 2130837578,
	 * leaving gaps after 2130837543. Adding an offset to one group's identifier does not reach a
	 * neighbour in another group.
	 */
	public static final int ic_plusone_medium_off_client = 2130837557;
	public static final int ic_plusone_small_off_client = 2130837558;
	public static final int ic_plusone_standard_off_client = 2130837559;
	public static final int ic_plusone_tall_off_client = 2130837560;
	public static final int powered_by_google_dark = 2130837578;
	public static final int powered_by_google_light = 2130837579;
	
	static {
		// The order of assignment here differs from the declaration order, which is harmless
		// because each blank final is set exactly once. The values fill gaps in the sequence:
		// connecting at 2130837516 and on at 2130837517 follow cast_ic_notification_2 at
		// 2130837515.
		cast_ic_notification_on = 2130837517;
		cast_ic_notification_connecting = 2130837516;
		// Leaving any of these eight unassigned would be a compile error.
		// common_signin_btn_text_dark at 2130837532 follows icon_pressed_light at 2130837531.
		common_signin_btn_text_dark = 2130837532;
		common_signin_btn_text_light = 2130837539;
		common_signin_btn_icon_light = 2130837527;
		common_signin_btn_icon_dark = 2130837520;
		common_full_open_on_phone = 2130837518;
		common_ic_googleplayservices = 2130837519;
	}
}

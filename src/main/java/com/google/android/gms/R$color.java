/*
 * Holds fixed int identifiers under color names for sign-in button text, an action-bar splitter
 * and wallet text, read directly as static fields with no methods or mutable state. Most are
 * compile-time constants, but two are blank finals set once in the static block.
 */
package com.google.android.gms;

/**
 * Every member is static, so the class works only as a namespace. The values are distinct but are
 * not ordered by name: dark_text_default is 2131361792, while dark_text_pressed is 2131361793.
 */
public final class R$color {
	public static final int common_action_bar_splitter = 2131361801;
	public static final int common_signin_btn_dark_text_default = 2131361792;
	public static final int common_signin_btn_dark_text_disabled = 2131361794;
	public static final int common_signin_btn_dark_text_focused = 2131361795;
	public static final int common_signin_btn_dark_text_pressed = 2131361793;
	public static final int common_signin_btn_default_background = 2131361800;
	public static final int common_signin_btn_light_text_default = 2131361796;
	public static final int common_signin_btn_light_text_disabled = 2131361798;
	public static final int common_signin_btn_light_text_focused = 2131361799;
	public static final int common_signin_btn_light_text_pressed = 2131361797;
	/**
	 * This field has no initializer, so it is not a compile-time constant. Callers read it at run
	 * time rather than having the number inlined, and it cannot be a switch case label.
	 */
	public static final int common_signin_btn_text_dark;
	public static final int common_signin_btn_text_light;
	public static final int wallet_bright_foreground_disabled_holo_light = 2131361807;
	public static final int wallet_bright_foreground_holo_dark = 2131361802;
	public static final int wallet_bright_foreground_holo_light = 2131361808;
	public static final int wallet_dim_foreground_disabled_holo_dark = 2131361804;
	public static final int wallet_dim_foreground_holo_dark = 2131361803;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131361806;
	public static final int wallet_dim_foreground_inverse_holo_dark = 2131361805;
	public static final int wallet_highlighted_text_holo_dark = 2131361812;
	public static final int wallet_highlighted_text_holo_light = 2131361811;
	public static final int wallet_hint_foreground_holo_dark = 2131361810;
	public static final int wallet_hint_foreground_holo_light = 2131361809;
	public static final int wallet_holo_blue_light = 2131361813;
	public static final int wallet_link_text_light = 2131361814;
	public static final int wallet_primary_text_holo_light = 2131361825;
	public static final int wallet_secondary_text_holo_dark = 2131361826;
	
	static {
		// Each blank final must be assigned exactly once here, or compilation fails. The values
		// 2131361823 and 2131361824 sit just below wallet_primary_text_holo_light at 2131361825
		// and match no initialized field.
		common_signin_btn_text_dark = 2131361823;
		common_signin_btn_text_light = 2131361824;
	}
}

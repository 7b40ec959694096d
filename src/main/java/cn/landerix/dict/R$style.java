package cn.landerix.dict;

/**
 * Style ids run 0x7F070000 (Theme_IAPTheme) to 0x7F070005 (spinner_style).
 */
public final class R$style {
    public static final int Theme_IAPTheme = 2131165184;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131165185;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131165186;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131165187;
    public static final int WalletFragmentDefaultStyle = 2131165188;
    public static final int spinner_style = 2131165189;
}

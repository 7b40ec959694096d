package cn.landerix.dict;

/**
 * Ids that views are looked up by, each packed as 0xPPTTEEEE: package byte 0x7F, type byte 0x09,
 * then a 16-bit entry index. For example, 2131296256 is 0x7F090000, entry 0, and the highest value
 * here, 2131296557, is 0x7F09012D, entry 301. Every field is a static final int compile-time
 * constant, so reading classes copy the number into themselves; a changed value only reaches
 * classes recompiled against it. Every value is distinct. Two views with the same id in one
 * hierarchy would leave findViewById returning only the first match.
 */
public final class R$id {
    /**
     * Entries 0x00 to 0x19 run from this field to slide. They carry no screen prefix and sit below
     * every screen's ids.
     */
    public static final int cast_notification_id = 2131296256;
    public static final int adjust_height = 2131296257;
    public static final int adjust_width = 2131296258;
    /**
     * The about screen's ids run from entry 0x1A (about_iv_back) to 0x2D (about_tv_rateMe). Field
     * order here does not follow the numbers, so moving a declaration changes nothing.
     */
    public static final int about_btn_download_data = 2131296299;
    public static final int about_btn_download_mp3 = 2131296300;
    public static final int about_iv_back = 2131296282;
    public static final int about_linear_download = 2131296287;
    public static final int about_progressbar = 2131296289;
    public static final int about_rb_language_simple = 2131296292;
    public static final int about_rb_language_tradition = 2131296293;
    public static final int about_rg_language = 2131296291;
    public static final int about_seekbar = 2131296295;
    public static final int about_tv_download = 2131296288;
    public static final int about_tv_language = 2131296290;
    public static final int about_tv_rateMe = 2131296301;
    public static final int about_tv_size = 2131296294;
    public static final int about_tv_summary = 2131296296;
    public static final int about_tv_webset_url = 2131296298;
    public static final int about_tv_website = 2131296297;
    public static final int about_tv_pagetitle_word = 2131296283;
    public static final int about_tv_pagetitle_expression = 2131296284;
    public static final int about_tv_pagetitle_idiom = 2131296285;
    public static final int about_tv_pagetitle_story = 2131296286;
    public static final int book_now = 2131296274;
    public static final int buy_now = 2131296275;
    public static final int buy_with_google = 2131296276;
    public static final int classic = 2131296278;
    public static final int donate_with_google = 2131296277;
    /**
     * This is an id, 0x7F090010, and wrap_content is 0x7F090011. They are not
     * ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT (-2). Passed as a width or height,
     * either would be read as a huge exact pixel size.
     */
    public static final int match_parent = 2131296272;
    public static final int wrap_content = 2131296273;
    public static final int monochrome = 2131296280;
    public static final int grayscale = 2131296279;
    /**
     * Expression detail ids span entries 0x49 (expression_details_iv_back) to 0x59
     * (bottom_expression_details), directly after the catalog's 0x3C to 0x48.
     */
    public static final int expression_details_anim_loading = 2131296337;
    public static final int expression_details_et_explain = 2131296344;
    public static final int expression_details_et_search = 2131296334;
    public static final int expression_details_iv_back = 2131296329;
    public static final int expression_details_ivbtn_searech = 2131296335;
    public static final int expression_details_linear_progress = 2131296336;
    public static final int expression_details_linear_result = 2131296340;
    public static final int expression_details_tv_add = 2131296342;
    public static final int expression_details_tv_copy = 2131296343;
    public static final int expression_details_tv_error = 2131296339;
    public static final int expression_details_tv_expression = 2131296331;
    public static final int expression_details_tv_idiom = 2131296332;
    public static final int expression_details_tv_loading = 2131296338;
    public static final int expression_details_tv_phrase = 2131296341;
    public static final int expression_details_tv_story = 2131296333;
    public static final int expression_details_tv_word = 2131296330;
    public static final int none = 2131296259;
    public static final int normal = 2131296261;
    public static final int hybrid = 2131296260;
    public static final int satellite = 2131296262;
    public static final int terrain = 2131296263;
    public static final int holo_dark = 2131296264;
    public static final int holo_light = 2131296265;
    public static final int production = 2131296266;
    public static final int sandbox = 2131296267;
    public static final int strict_sandbox = 2131296268;
    public static final int test = 2131296269;
    public static final int buyButton = 2131296270;
    public static final int selectionDetails = 2131296271;
    public static final int slide = 2131296281;
    /**
     * Feedback ids span entries 0x5A (feedback_iv_back) to 0x66 (feedback_btn).
     */
    public static final int feedback_btn = 2131296358;
    public static final int feedback_et_content = 2131296357;
    public static final int feedback_et_email = 2131296356;
    public static final int feedback_iv_back = 2131296346;
    public static final int feedback_rb_female = 2131296355;
    public static final int feedback_rb_male = 2131296354;
    public static final int feedback_rg = 2131296353;
    public static final int feedback_spinner = 2131296351;
    public static final int feedback_tv_gender = 2131296352;
    public static final int feedback_tv_pagetitle_word = 2131296347;
    public static final int feedback_tv_pagetitle_expression = 2131296348;
    public static final int feedback_tv_pagetitle_idiom = 2131296349;
    public static final int feedback_tv_pagetitle_story = 2131296350;
    /**
     * Declared among the feedback ids, but 2131296424 is entry 0xA8, inside the notebook range
     * 0x9D to 0xAC.
     */
    public static final int notebook_tv_error = 2131296424;
    /**
     * Expression catalog ids run from entry 0x3C (expression_iv_back) to 0x48 (this field).
     */
    public static final int bottom_expression_catalog = 2131296328;
    public static final int bottom_expression_details = 2131296345;
    public static final int expression_anim_loading = 2131296324;
    public static final int expression_et_search = 2131296321;
    public static final int expression_iv_back = 2131296316;
    public static final int expression_ivbtn_searech = 2131296322;
    public static final int expression_linear_progress = 2131296323;
    public static final int expression_listview = 2131296327;
    public static final int expression_tv_error = 2131296326;
    public static final int expression_tv_expression = 2131296318;
    public static final int expression_tv_idiom = 2131296319;
    public static final int expression_tv_loading = 2131296325;
    public static final int expression_tv_story = 2131296320;
    public static final int expression_tv_word = 2131296317;
    /**
     * Idiom catalog ids run 0x67 to 0x73, and idiom detail ids run 0x74 to 0x8D.
     */
    public static final int bottom_idiom_catalog = 2131296371;
    public static final int bottom_idiom_details = 2131296397;
    public static final int idiom_anim_loading = 2131296367;
    public static final int idiom_details_anim_loading = 2131296380;
    public static final int idiom_details_et_explain = 2131296389;
    public static final int idiom_details_et_search = 2131296377;
    public static final int idiom_details_ivbtn_searech = 2131296378;
    public static final int idiom_details_linear_progress = 2131296379;
    public static final int idiom_details_linear_result = 2131296383;
    public static final int idiom_details_tv_add = 2131296394;
    public static final int idiom_details_tv_copy = 2131296395;
    public static final int idiom_details_tv_error = 2131296382;
    public static final int idiom_details_tv_example = 2131296393;
    public static final int idiom_details_tv_example_title = 2131296392;
    public static final int idiom_details_tv_explain_title = 2131296388;
    public static final int idiom_details_tv_expression = 2131296374;
    public static final int idiom_details_tv_idiom = 2131296375;
    public static final int idiom_details_tv_loading = 2131296381;
    public static final int idiom_details_tv_morestory = 2131296396;
    public static final int idiom_details_tv_next = 2131296387;
    public static final int idiom_details_tv_previous = 2131296386;
    public static final int idiom_details_tv_source = 2131296391;
    public static final int idiom_details_tv_source_title = 2131296390;
    public static final int idiom_details_tv_story = 2131296376;
    public static final int idiom_details_tv_this_diom = 2131296384;
    public static final int idiom_details_tv_voice = 2131296385;
    public static final int idiom_details_tv_word = 2131296373;
    public static final int idiom_details_iv_back = 2131296372;
    public static final int idiom_et_search = 2131296364;
    public static final int idiom_iv_back = 2131296359;
    public static final int idiom_ivbtn_searech = 2131296365;
    public static final int idiom_linear_progress = 2131296366;
    public static final int idiom_listview = 2131296370;
    public static final int idiom_tv_error = 2131296369;
    public static final int idiom_tv_expression = 2131296361;
    public static final int idiom_tv_idiom = 2131296362;
    public static final int idiom_tv_loading = 2131296368;
    public static final int idiom_tv_story = 2131296363;
    public static final int idiom_tv_word = 2131296360;
    /**
     * These two, entries 0x8E and 0x8F, share their prefix with the list_adapter layout rather
     * than with a screen.
     */
    public static final int list_adapter_lieanr = 2131296398;
    public static final int list_adapter_tv = 2131296399;
    /**
     * Main screen ids run 0x2E to 0x3B, including down_tv_info, down_bar and down_btn at 0x39 to
     * 0x3B. The grid item ids main_grid_iv and main_grid_tv are apart from them at 0x90 and 0x91.
     */
    public static final int main_btn_searech = 2131296311;
    public static final int main_et_search = 2131296310;
    public static final int main_grid = 2131296312;
    public static final int down_bar = 2131296314;
    public static final int down_btn = 2131296315;
    public static final int down_tv_info = 2131296313;
    public static final int main_grid_iv = 2131296400;
    public static final int main_grid_tv = 2131296401;
    public static final int main_pagetitle_word = 2131296302;
    public static final int main_pagetitle_expression = 2131296303;
    public static final int main_pagetitle_idiom = 2131296304;
    public static final int main_pagetitle_story = 2131296305;
    public static final int main_searches_word = 2131296306;
    public static final int main_searches_voice = 2131296307;
    public static final int main_searches_radical = 2131296308;
    public static final int main_searches_wubi = 2131296309;
    /**
     * More-apps ids run from entry 0x92 to 0x9C.
     */
    public static final int moreapps_iv_back = 2131296402;
    public static final int moreapps_tv_word = 2131296403;
    public static final int moreapps_tv_expression = 2131296404;
    public static final int moreapps_tv_idiom = 2131296405;
    public static final int moreapps_tv_story = 2131296406;
    public static final int moreapps_tv_no_net = 2131296407;
    public static final int moreapps_list = 2131296408;
    public static final int moreapps_adapter_linear = 2131296409;
    public static final int moreapps_adapter_iv = 2131296410;
    public static final int moreapps_adapter_tv_titile = 2131296411;
    public static final int moreapps_adapter_tv_details = 2131296412;
    /**
     * Story catalog ids run 0xAD to 0xBC. Only this screen has noNet ids, at 0xB4 to 0xB6.
     */
    public static final int bottom_story_catalog = 2131296444;
    public static final int bottom_story_details = 2131296461;
    public static final int story_anim_loading = 2131296440;
    public static final int story_btn_noNet = 2131296438;
    public static final int story_et_search = 2131296434;
    public static final int story_iv_back = 2131296429;
    public static final int story_ivbtn_searech = 2131296435;
    public static final int story_linear_noNet = 2131296436;
    public static final int story_linear_progress = 2131296439;
    public static final int story_listview = 2131296443;
    public static final int story_tv_error = 2131296442;
    public static final int story_tv_expression = 2131296431;
    public static final int story_tv_idiom = 2131296432;
    public static final int story_tv_loading = 2131296441;
    public static final int story_tv_noNet = 2131296437;
    public static final int story_tv_story = 2131296433;
    public static final int story_tv_word = 2131296430;
    /**
     * Story detail ids run from entry 0xBD to 0xCD.
     */
    public static final int story_details_anim_loading = 2131296453;
    public static final int story_details_et_search = 2131296450;
    public static final int story_details_iv_back = 2131296445;
    public static final int story_details_ivbtn_searech = 2131296451;
    public static final int story_details_linear_progress = 2131296452;
    public static final int story_details_linear_result = 2131296456;
    public static final int story_details_tv_error = 2131296455;
    public static final int story_details_tv_expression = 2131296447;
    public static final int story_details_tv_idiom = 2131296448;
    public static final int story_details_tv_loading = 2131296454;
    public static final int story_details_tv_next = 2131296459;
    public static final int story_details_tv_previous = 2131296458;
    public static final int story_details_tv_story = 2131296449;
    public static final int story_details_tv_this_diom = 2131296457;
    public static final int story_details_tv_this_story = 2131296460;
    public static final int story_details_tv_word = 2131296446;
    /**
     * Notebook ids run 0x9D to 0xAC, with notebook_tv_error (0xA8) declared further up.
     */
    public static final int notebook_linear_progress = 2131296421;
    public static final int notebook_et_search = 2131296419;
    public static final int notebook_adapter_iv = 2131296428;
    public static final int notebook_adapter_linear = 2131296426;
    public static final int notebook_adapter_tv = 2131296427;
    public static final int notebook_anim_loading = 2131296422;
    public static final int notebook_btn_searech = 2131296420;
    public static final int notebook_iv_back = 2131296413;
    public static final int notebook_list = 2131296425;
    public static final int notebook_tv_loading = 2131296423;
    public static final int notebook_tv_title = 2131296414;
    public static final int notebook_tv_type_all = 2131296415;
    public static final int notebook_tv_type_expression = 2131296417;
    public static final int notebook_tv_type_idiom = 2131296418;
    public static final int notebook_tv_type_word = 2131296416;
    /**
     * view_linear_more and view_tv_more are entries 0xCE and 0xCF. Their prefix matches the
     * view_foot_more layout, not a screen.
     */
    public static final int view_linear_more = 2131296462;
    /**
     * Word catalog ids run 0xD0 to 0xE0, and word detail ids run 0xE4 to 0xFE.
     */
    public static final int bottom_word_catalog = 2131296480;
    public static final int bottom_word_details = 2131296510;
    public static final int view_tv_more = 2131296463;
    public static final int word_anim_loading = 2131296476;
    public static final int word_btn_searech = 2131296474;
    public static final int word_et_search = 2131296473;
    public static final int word_iv_back = 2131296464;
    public static final int word_linear_progress = 2131296475;
    public static final int word_listview = 2131296479;
    public static final int word_tv_error = 2131296478;
    public static final int word_tv_loading = 2131296477;
    public static final int word_pagetitle_word = 2131296465;
    public static final int word_searches_radical = 2131296471;
    public static final int word_searches_voice = 2131296470;
    public static final int word_searches_word = 2131296469;
    public static final int word_searches_wubi = 2131296472;
    public static final int word_pagetitle_expression = 2131296466;
    public static final int word_pagetitle_idiom = 2131296467;
    public static final int word_pagetitle_story = 2131296468;
    /**
     * voice_tv_letter (0x11D), linear_voice_adapter (0x11E) and this field (0x11F) sit just before
     * the voice screen's own ids at 0x120.
     */
    public static final int tv_voice_adapter = 2131296543;
    public static final int radical_adapter_linear = 2131296536;
    public static final int radical_adapter_tv_big = 2131296537;
    public static final int radical_adapter_tv_small = 2131296538;
    public static final int radical_et_search = 2131296533;
    public static final int radical_gv = 2131296535;
    public static final int radical_ibtn_searech = 2131296534;
    public static final int radical_item_adapter_linear = 2131296539;
    public static final int radical_item_adapter_tv = 2131296540;
    public static final int radical_iv_back = 2131296524;
    /**
     * Entries 0xE1 to 0xE3. Java names are case-sensitive, so the capital A must be kept when
     * referring to them.
     */
    public static final int word_catalog_Adapter_linear = 2131296481;
    public static final int word_catalog_Adapter_bigText = 2131296482;
    public static final int word_catalog_Adapter_smallText = 2131296483;
    public static final int radical_pagetitle_expression = 2131296526;
    public static final int radical_pagetitle_idiom = 2131296527;
    public static final int radical_pagetitle_story = 2131296528;
    public static final int radical_pagetitle_word = 2131296525;
    public static final int radical_searches_radical = 2131296531;
    public static final int radical_searches_voice = 2131296530;
    public static final int radical_searches_word = 2131296529;
    public static final int radical_searches_wubi = 2131296532;
    public static final int voice_iv_back = 2131296544;
    /**
     * Each _t field sits one entry below its value field. For example, word_details_voice_t is
     * 0xEF and word_details_voice is 0xF0, and the wubi pair is 0xF5 and 0xF6.
     */
    public static final int word_details_anim_loading = 2131296490;
    public static final int word_details_details = 2131296509;
    public static final int word_details_iv_back = 2131296484;
    public static final int word_details_linear_progress = 2131296489;
    public static final int word_details_linear_result = 2131296493;
    public static final int word_details_radical = 2131296500;
    public static final int word_details_radical_t = 2131296499;
    public static final int word_details_relate_expression = 2131296504;
    public static final int word_details_relate_idiom = 2131296505;
    public static final int word_details_stroke = 2131296498;
    public static final int word_details_stroke_t = 2131296497;
    public static final int word_details_summary = 2131296506;
    public static final int word_details_top_expression = 2131296486;
    public static final int word_details_top_idiom = 2131296487;
    public static final int word_details_top_story = 2131296488;
    public static final int word_details_top_word = 2131296485;
    public static final int word_details_tv_add = 2131296507;
    public static final int word_details_tv_copy = 2131296508;
    public static final int word_details_tv_error = 2131296492;
    public static final int word_details_tv_loading = 2131296491;
    public static final int word_details_tv_word = 2131296494;
    public static final int word_details_voice = 2131296496;
    public static final int word_details_voice_t = 2131296495;
    public static final int word_details_wubi = 2131296502;
    public static final int word_details_wubi_t = 2131296501;
    public static final int word_detail_linear_voice = 2131296503;
    /**
     * radicalItem ids run 0xFF to 0x10B, just below the radical screen's 0x10C to 0x11C. The two
     * prefixes differ only by Item, so using one for the other still compiles.
     */
    public static final int radicalItem_et_search = 2131296520;
    public static final int radicalItem_gv = 2131296523;
    public static final int radicalItem_ibtn_searech = 2131296521;
    public static final int radicalItem_iv_back = 2131296511;
    public static final int radicalItem_pagetitle_expression = 2131296513;
    public static final int radicalItem_pagetitle_idiom = 2131296514;
    public static final int radicalItem_pagetitle_story = 2131296515;
    public static final int radicalItem_pagetitle_word = 2131296512;
    public static final int radicalItem_searches_radical = 2131296518;
    public static final int radicalItem_searches_voice = 2131296517;
    public static final int radicalItem_searches_word = 2131296516;
    public static final int radicalItem_searches_wubi = 2131296519;
    public static final int radicalItem_tv_error = 2131296522;
    /**
     * Voice screen ids run 0x120 (voice_iv_back) to 0x12D (voice_list), the highest entry in this
     * class.
     */
    public static final int voice_searches_radical = 2131296551;
    public static final int voice_et_search = 2131296553;
    public static final int voice_gv_letter = 2131296556;
    public static final int voice_ibtn_searech = 2131296554;
    public static final int voice_list = 2131296557;
    public static final int voice_pagetitle_expression = 2131296546;
    public static final int voice_pagetitle_idiom = 2131296547;
    public static final int voice_pagetitle_story = 2131296548;
    public static final int voice_pagetitle_word = 2131296545;
    public static final int linear_voice_adapter = 2131296542;
    public static final int voice_searches_voice = 2131296550;
    public static final int voice_searches_word = 2131296549;
    public static final int voice_searches_wubi = 2131296552;
    public static final int voice_tv_letter = 2131296541;
    public static final int voice_tv_error = 2131296555;
}

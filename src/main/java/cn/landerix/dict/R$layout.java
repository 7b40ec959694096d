package cn.landerix.dict;

/**
 * Layout ids are 0x7F03 plus an entry, so 2130903040 is 0x7F030000. Entries follow name order, not
 * declaration order: list_adapter is 9 and moreapps is 11, though both are declared last. Pass
 * these to setContentView or LayoutInflater.inflate, not findViewById.
 */
public final class R$layout {
    public static final int about = 2130903040;
    public static final int activity_main = 2130903041;
    public static final int activity_start = 2130903042;
    public static final int download_activity = 2130903043;
    public static final int expression_catalog = 2130903044;
    public static final int expression_details = 2130903045;
    public static final int feedback = 2130903046;
    public static final int idiom_catalog = 2130903047;
    public static final int idiom_details = 2130903048;
    public static final int main_gridview = 2130903050;
    public static final int moreapps_adapter = 2130903052;
    public static final int notebook = 2130903053;
    public static final int notebook_adapter = 2130903054;
    public static final int spinner_item = 2130903055;
    public static final int story_catalog = 2130903056;
    public static final int story_details = 2130903057;
    public static final int view_foot_more = 2130903058;
    public static final int word_catalog = 2130903059;
    public static final int word_catalog_adapter = 2130903060;
    public static final int word_details = 2130903061;
    public static final int word_radica_item = 2130903062;
    public static final int word_radical_catalog = 2130903063;
    public static final int word_radical_catalog_adapter = 2130903064;
    public static final int word_radical_item_adapter = 2130903065;
    public static final int word_voice_adapter_gv = 2130903066;
    public static final int word_voice_adapter_list = 2130903067;
    public static final int word_voice_catalog = 2130903068;
    public static final int moreapps = 2130903051;
    public static final int list_adapter = 2130903049;
}

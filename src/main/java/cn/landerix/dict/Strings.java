/*
 * Every method returns a fixed literal. Those with a boolean choose between two spellings by it,
 * and callers pass a screen's traditional flag. Texts that match in both scripts either ignore the
 * boolean or take none. Callers also join results, such as network and settings for a button label
 * or an ideographic space before a status.
 */
package cn.landerix.dict;

/**
 * Display strings for the UI. Methods that take a flag return traditional-script text when it is
 * true and simplified-script text when it is false.
 */
public class Strings {
    public static final String ratePrompt(boolean chinese) {
        return chinese ? "評分支持一下吧！" : "评分支持一下吧！";
    }

    public static final String hintCharacterInput(boolean chinese) {
        return chinese ? "請輸入要查詢的漢字" : "请输入要查询的汉字";
    }

    public static final String hintPinyinInput(boolean chinese) {
        return chinese ? "請輸入拼音" : "请输入拼音";
    }

    public static final String hintRadicalInput(boolean chinese) {
        return chinese ? "請輸入部首" : "请输入部首";
    }

    /**
     * The text asks for a 五筆 code, the term labelStrokeCode returns, and hintStrokeCodeLength
     * states its 1-4 letter limit.
     */
    public static final String hintStrokeCodeInput(boolean chinese) {
        return chinese ? "請輸入五筆編碼" : "请输入五笔编码";
    }

    public static final String hintWordInput(boolean chinese) {
        return chinese ? "請輸入要查詢的詞語" : "请输入要查询的词语";
    }

    public static final String hintIdiomInput(boolean chinese) {
        return chinese ? "請輸入要查詢的成語" : "请输入要查询的成语";
    }

    /**
     * NoteBookSearchListener uses this as the only button of its empty-keyword dialog.
     */
    public static final String confirm(boolean chinese) {
        return chinese ? "確定" : "确定";
    }

    /**
     * The flag is ignored because this text is written the same in both scripts.
     */
    public static final String cancel(boolean chinese) {
        return "取消";
    }

    /**
     * Returns only the settings word; callers put network() before it, and with the flag true the
     * joined label is 網路設置.
     */
    public static final String settings(boolean chinese) {
        return chinese ? "設置" : "设置";
    }

    /**
     * The two forms use different verbs, 拷貝 and 复制, as labelCopy does; both end with a full-width
     * full stop.
     */
    public static final String copiedToClipboard(boolean chinese) {
        return chinese ? "內容已拷貝到系統剪貼版。" : "内容已复制到系统剪贴版。";
    }

    /**
     * This and hintRadicalOne ask for exactly one item and end with a full-width full stop, unlike
     * the shorter input hints above.
     */
    public static final String hintOneCharacter(boolean chinese) {
        return chinese ? "請輸入一個漢字。" : "请输入一个汉字。";
    }

    public static final String hintRadicalOne(boolean chinese) {
        return chinese ? "請輸入一個漢字部首。" : "请输入一个汉字部首。";
    }

    /**
     * The 1-10 letter range is only stated to the user here; nothing in this class enforces it.
     */
    public static final String hintPinyinLength(boolean chinese) {
        return chinese ? "請輸拼音。1-10個字母。" : "请输拼音。1-10个字母。";
    }

    /**
     * Uses the same two-sentence layout as hintPinyinLength with a 1-4 limit; the number is only
     * shown, never checked here.
     */
    public static final String hintStrokeCodeLength(boolean chinese) {
        return chinese ? "請輸五筆編碼。1-4個字母。" : "请输五笔编码。1-4个字母。";
    }

    /**
     * The embedded line break puts the length rule on a second line inside the dialog.
     */
    public static final String hintWordLength(boolean chinese) {
        return chinese ? "請輸一個詞語。\n1-10個漢字之間。" : "请输一个词语。\n1-10个汉字之间。";
    }

    /**
     * NoteBookSearchListener shows this when the search box is null or blank.
     */
    public static final String hintKeyword(boolean chinese) {
        return chinese ? "請輸入查詢的關鍵字。" : "请输入查询的关键字。";
    }

    public static final String labelDefinition(boolean chinese) {
        return chinese ? "釋義" : "释义";
    }

    public static final String source(boolean chinese) {
        return chinese ? "出處" : "出处";
    }

    /**
     * The ellipsis is two U+2026 characters, the six-dot form used in Chinese text; showMore and
     * decompressing end the same way.
     */
    public static final String pleaseWait(boolean chinese) {
        return chinese ? "請稍候……" : "请稍候……";
    }

    public static final String showMore(boolean chinese) {
        return chinese ? "點擊顯示更多……" : "点击显示更多……";
    }

    public static final String downloadDictionary(boolean chinese) {
        return chinese ? "下載字詞庫" : "下载字词库";
    }

    public static final String downloadVoicePack(boolean chinese) {
        return chinese ? "下載語音包" : "下载语音包";
    }

    public static final String noContentFound(boolean chinese) {
        return chinese ? "未查詢到內容" : "未查询到内容";
    }

    /**
     * The forms are different words, 網路 and 网络, so a character-by-character script conversion
     * would not produce the traditional one.
     */
    public static final String network(boolean chinese) {
        return chinese ? "網路" : "网络";
    }

    public static final String downloading(boolean chinese) {
        return chinese ? "正在下載" : "正在下载";
    }

    /**
     * There is no flag because this label reads the same in both scripts.
     */
    public static final String labelPinyin() {
        return "拼音";
    }

    /**
     * The flag is ignored because the text is identical in both scripts.
     */
    public static final String labelDictionary(boolean chinese) {
        return "字典";
    }

    /**
     * DownloadPackageTask puts ideographicSpace before this in its unzip dialog.
     */
    public static final String decompressing(boolean chinese) {
        return chinese ? "正在解壓縮……" : "正在解压缩……";
    }

    public static final String notConnectedMessage(boolean chinese) {
        return chinese ? "您未連接到網路" : "您未连接到网络";
    }

    /**
     * Besides the script, the forms differ in one word: 此 in traditional, 该 in simplified.
     */
    public static final String confirmDeleteMessage(boolean chinese) {
        return chinese ? "確定要刪除此內容嗎？" : "确定要删除该内容吗？";
    }

    public static final String close(boolean chinese) {
        return chinese ? "關閉" : "关闭";
    }

    /**
     * The line breaks split the message into four lines, with the web address alone on the third.
     */
    public static final String noSdCardMessage(boolean chinese) {
        return chinese ? "未發現SD卡，未進行下載。\n請您訪問\nhttp://www.vendor.example\n手動下載並安裝。" : "未发现SD卡，未进行下载。\n请您访问\nhttp://www.vendor.example\n手动下载并安装。";
    }

    public static final String updatePaused(boolean chinese) {
        return chinese ? "暫不更新" : "暂不更新";
    }

    /**
     * Takes no flag because 部首 is written the same in both scripts; labelExample, labelView and
     * labelAlready follow the same pattern.
     */
    public static final String labelRadical() {
        return "部首";
    }

    public static final String labelWordDictionary(boolean chinese) {
        return chinese ? "詞典" : "词典";
    }

    public static final String labelExample() {
        return "示例";
    }

    public static final String labelIdiom(boolean chinese) {
        return chinese ? "成語" : "成语";
    }

    public static final String labelView() {
        return "查看";
    }

    /**
     * The flag is ignored because the text is identical in both scripts.
     */
    public static final String labelStory(boolean chinese) {
        return "故事";
    }

    /**
     * This is a plain ASCII tag and is never localised.
     */
    public static final String errorTag() {
        // FetchOnlineWordListTask joins this with a colon and an exception message, e.g.
        // ERROR:timeout, and DownloadPackageTask shows it alone as its failure toast.
        return "ERROR";
    }

    public static final String labelCharacter(boolean chinese) {
        return chinese ? "漢字" : "汉字";
    }

    public static final String labelAlready() {
        return "已";
    }

    public static final String labelStrokeCode(boolean chinese) {
        return chinese ? "五筆" : "五笔";
    }

    /**
     * Returns a full-width colon, which matches the width of the Chinese characters around it.
     */
    public static final String colon() {
        return "：";
    }

    public static final String labelSearch(boolean chinese) {
        return chinese ? "檢索" : "检索";
    }

    /**
     * Returns U+3000, the ideographic space, one full character wide; an ASCII space is half that
     * width.
     */
    public static final String ideographicSpace() {
        return "　";
    }

    public static final String labelXinhuaDictionary(boolean chinese) {
        return chinese ? "新華字典" : "新华字典";
    }

    /**
     * Ends with a full-width colon, the same character colon() returns, as labelWebsite does.
     */
    public static final String labelNewVersion() {
        return "新版本：";
    }

    public static final String labelChineseDictionary(boolean chinese) {
        return chinese ? "漢語詞典" : "汉语词典";
    }

    /**
     * Has no flag, so DownloadPackageTask's success toast reads the same whichever script is
     * chosen.
     */
    public static final String operationDone() {
        return "操作完成";
    }

    public static final String labelVocabularyBook(boolean chinese) {
        return chinese ? "生詞本" : "生词本";
    }

    public static final String labelFeedback(boolean chinese) {
        return chinese ? "用戶反饋" : "用户反馈";
    }

    public static final String labelOptions(boolean chinese) {
        return chinese ? "選項設置" : "选项设置";
    }

    public static final String labelMoreApps(boolean chinese) {
        return chinese ? "更多應用" : "更多应用";
    }

    /**
     * The flag is ignored because the text is identical in both scripts.
     */
    public static final String exitPressAgain(boolean chinese) {
        return "再按一次退出";
    }

    /**
     * Both characters change between the forms, 筆劃 and 笔画.
     */
    public static final String labelStrokes(boolean chinese) {
        return chinese ? "筆劃" : "笔画";
    }

    public static final String labelAddVocabulary(boolean chinese) {
        return chinese ? "加生詞本" : "加生词本";
    }

    public static final String labelRelated(boolean chinese) {
        return chinese ? "相關" : "相关";
    }

    public static final String labelPhrase(boolean chinese) {
        return chinese ? "詞語" : "词语";
    }

    /**
     * Here the two scripts use different words, 拷貝 and 复制, not just different glyphs.
     */
    public static final String labelCopy(boolean chinese) {
        return chinese ? "拷貝" : "复制";
    }

    public static final String labelPen(boolean chinese) {
        return chinese ? "筆" : "笔";
    }

    public static final String labelLanguage(boolean chinese) {
        return chinese ? "語言選擇" : "语言选择";
    }

    /**
     * The flag sets the script of the label text, not the option it names, so
     * labelSimplified(true) gives 簡體 and labelTraditional(false) gives 繁体.
     */
    public static final String labelSimplified(boolean chinese) {
        return chinese ? "簡體" : "简体";
    }

    public static final String labelTraditional(boolean chinese) {
        return chinese ? "繁體" : "繁体";
    }

    /**
     * The forms are separate terms, 字型 and 字体.
     */
    public static final String labelFontSize(boolean chinese) {
        return chinese ? "字型大小" : "字体大小";
    }

    public static final String labelXinhuaOffline(boolean chinese) {
        return chinese ? "新華字典離線版" : "新华字典离线版";
    }

    /**
     * Ends with a full-width colon, so a value can follow directly.
     */
    public static final String labelWebsite(boolean chinese) {
        return chinese ? "網址：" : "网址：";
    }
}

/*
 * Supplies the user-facing texts for downloads, the about box and the notebook, each in a
 * simplified or traditional Chinese form picked by a boolean flag. Every method is static and
 * returns a fixed string, so callers pass the user's script preference on each call.
 */
package cn.landerix.dict.common;

public class NoteBookMessages {
  
    /*
     * Note: 联网可以下载字典
     */
    public static final String getDictionaryNotStoredMessage(boolean traditionalChinese) {
    	// A false flag selects the simplified form; any other value falls to the traditional one.
    	if ( !traditionalChinese )
    		return "您的手机上未保存字词库，需要连网获取资料。或在“选项设置”中下载离线字词库。";
    	else 
    		return "您的手機上未保存字詞庫，需要連網獲取資料。或在“選項設置”中下載離線字詞庫。";
    }

    /*
     * Note: 联网可以下载成语故事
     */
    public static final String getIdiomStoryNeedsNetworkMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "成语故事需要连接网络获取资料，\n您未开启网络。";
    	return "成語故事需要連接網路獲取資料，\n您未開啟網路。";
    }

    /*
     * Note: 联网可以下载语音
     */
    public static final String getAudioNotStoredMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "您的手机上未保存该读音文件，需要连网获取读音。或在“选项设置”中下载离线语音包。";
    	return "您的手機上未保存該讀音檔，需要連網獲取讀音。或在“選項設置”中下載離線語音包。";
    }
    
    /*
     * Note: 简介
     */
    public static final String getAboutMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return
          "本软件完全免费，旨在方便生活并为文教事业尽绵薄之力。" +
          "资料均由互联网收集整理而来，仅供学习和研究使用。" +
          "如果有错误，请来信指出，本软件将立即改正。";
      return 
        "本軟體完全免費，旨在方便生活並為文教事業盡綿薄之力。" +
        "資料均由互聯網收集整理而來，僅供學習和研究使用。" +
        "如果有錯誤，請來信指出，本軟體將立即改正。";
    }
    
    /*
     * Note: 下载需要网络
     */
    public static final String getDownloadNeedsNetworkMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "下载需要连接网络，您未开启网络。";
    	return "下載需要連接網路，您未開啟網路。";
    }
    
    /*
     * Note: note audio package size
     */
    public static final String getAudioPackageSizeWarning(boolean traditionalChinese) {
    	// The two variants are separate literals, so any change to the size figure has to be made
    	// in both.
    	if ( !traditionalChinese ) 
    		return "语音文件较大（约6.06M），下载会使用您的流量。\n为节省流量，建议使用WIFI下载。";
    	return "語音檔較大（約6.09M），下載會使用您的流量。\n為節省流量，建議使用WIFI下載。";
    }    
    
    /**
     * Works like the audio warning, but for the offline dictionary package; its text also ends
     * with a line break and a suggestion to use WIFI.
     */
    public static final String getDictionaryPackageSizeWarning(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "离线字词库文件较大（约33.2M），下载会使用您的流量。\n为节省流量，建议使用WIFI下载。";
    	return "離線字詞庫文檔較大（約33.2M），下載會使用您的流量。\n為節省流量，建議使用WIFI下載。";
    }    

    /**
     * Label for the button that starts a download despite the size warning.
     */
    public static final String getDownloadAnywayLabel(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "仍然下载";
    	return "仍然下載";
    }

    /**
     * Asks the user to confirm downloading the voice files again.
     */
    public static final String getAudioAlreadyDownloadedMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "您已下载过语音文件了，确定要重新下载？";
    	return "您已下載過語音檔了，確定要重新下載？";
    }
    
    public static final String getDictionaryAlreadyDownloadedMessage(boolean traditionalChinese) {
    	if ( !traditionalChinese ) 
    		return "您已下载过字词库了，确定要重新下载？";
    	return "您已下載過字詞庫了，確定要重新下載？";
    }    
	
	/**
	 * In the ternary methods the traditional text comes first, which is the reverse of the
	 * if-based methods above.
	 */
	public static final String getAlreadyInNoteBookMessage(boolean traditionalChinese) {
		return traditionalChinese ? "此內容已存在於《生詞本》中了。" : "此内容已存在于《生词本》中了。";
  }
	
	public static final String getAddedToNoteBookMessage(boolean traditionalChinese) {
		return traditionalChinese ? "成功添加到《生詞本》。" : "成功添加到《生词本》。";
	}
	    
  /**
   * Label shared by the already-present and the added dialogs in NoteBookInserter for the button
   * that opens the notebook.
   */
  public static final String getViewNoteBookLabel(boolean traditionalChinese) {
    return traditionalChinese ? "查看生詞本" : "查看生词本";
  }

}

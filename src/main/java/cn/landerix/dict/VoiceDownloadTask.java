/*
 * Runs an AudioDownloader for one word off the main thread, then plays that word through the
 * owning WordDetails screen once the background step has returned.
 */
package cn.landerix.dict;

import android.os.AsyncTask;

import cn.landerix.dict.storage.AudioDownloader;

/**
 * Downloads the audio for params[0] in the background, then plays that word on the main thread.
 */
final class VoiceDownloadTask extends AsyncTask<String, Void, Boolean>{
	/**
	 * Null until downloadVoice runs; it is written on the background thread and read in
	 * handleResult, which AsyncTask runs after doInBackground finishes.
	 */
	String lastWord = null;
	VoiceDownloadTask(WordDetails details){
		this.details = details;
	}
	final WordDetails details;
	@Override
	protected Boolean doInBackground(String... params) {
		return this.downloadVoice(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		this.handleResult(result);
	}
	
	protected Boolean downloadVoice(String... params){
		// Stored so that handleResult, which runs later on the main thread, knows which word to
		// play.
		lastWord = params[0];
   	 	AudioDownloader audioDownload = new AudioDownloader(details);	
   		audioDownload.downloadAudio(params[0]);
   	    // This is always true, so playback is attempted after every download call.
   	    return true;
	}
	//run in main thread
	protected void handleResult(Boolean result){
		if (result){
			details.playMp3(lastWord);
		}
		super.onPostExecute(result);
	}
	
	
}

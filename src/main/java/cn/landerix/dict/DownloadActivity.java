/*
 * Downloads the file named in the "DownLoadFileName" extra into a download folder on external
 * storage. onCreate stops early with a toast and finish when there is no network or the name is
 * missing or empty. If storage is mounted, it creates the folder if needed and starts a
 * DownloadTask; otherwise it hides the views and shows a dialog that cannot be cancelled. The back
 * key is swallowed while this screen is shown.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 *	软件下载
 */
public class DownloadActivity extends Activity {
	
	private Intent intent;
	Preferences preferences;
	DownloadTask downloadTask;
	TextView statusView;
	ProgressBar progressBar;
	Button closeButton;
	boolean traditional = false;
	String fileName = "";
	String downloadDir = "";
	/**
	 * Set to false again just before the task starts.
	 */
	boolean downloadFinished = false; //软件下载完成以后显示关闭按钮
	
	
	
	/**
	 * 开始下载
	 */
	private final void startDownload() {
		// The task is given this activity and a single argument, 0.
		downloadTask = new DownloadTask(DownloadActivity.this);
		downloadTask.execute(new Integer[] {0});
	}// end startDownload
	
	/**
	 * 状态文字
	 */
	final String getStatusText(boolean traditional) {
		// Returns the simplified or the traditional form of the "downloading" status text.
		if (! traditional) {
			return "正在下载";
		} else {
			return "正在下載";
		} // 
	}// end getStatusText
	
	/**
	 * 初始化控件
	 */
	final void initViews() {
		statusView = (TextView)findViewById(R.id.status);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		// The bar starts hidden and has a maximum of 100.
		progressBar.setVisibility(View.GONE);
		progressBar.setMax(100);
		closeButton = (Button)findViewById(R.id.close);
		closeButton.setText(Strings.close(traditional));
		closeButton.setOnClickListener(new DownloadCloseClickListener(DownloadActivity.this));
	}// end initViews
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.download);
		super.onCreate(savedInstanceState);
		
		preferences = new Preferences(DownloadActivity.this);
		traditional = preferences.isTraditionalMode();
		// Without Wi-Fi or another network the screen closes at once; return keeps the rest of
		// onCreate from running.
		if ( !AppUtils.isWifiConnected(this) && !AppUtils.isNetworkAvailable(this)) {
			//提示：当前无网络...
			Toast.makeText(DownloadActivity.this, Strings.notConnectedMessage(traditional), Toast.LENGTH_SHORT).show();
			//back to previous
			finish();
			return;
		}// end if 
		
		intent = this.getIntent();
		// The extra must be present and non-empty; otherwise a plain "ERROR" toast is shown and
		// the screen finishes.
		if (intent != null && intent.getStringExtra("DownLoadFileName") != null
				&& intent.getStringExtra("DownLoadFileName").length() > 0)
			{
			fileName = intent.getStringExtra("DownLoadFileName");
		}
		else {
			Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		//initViews
		initViews();
		
		//sd card...mounted or unmounted
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// downloadDir is the external storage root plus "/download"; mkdir creates only that
			// last folder when it is missing.
			File file;
			
			//下载目录设置为downloadDir
			downloadDir = Environment.getExternalStorageDirectory() + "/download";
			//检查目录是否已经存在
			file = new File(downloadDir);
			if( !file.exists())
			{
				//不存在，创建文件目录
				file.mkdir();
			}// end if 
			
			//等待下载完成
			downloadFinished = false;
			//on progress
			startDownload();
		}// end if...external storage
		else {
			// With no mounted storage every control is hidden, and the dialog cannot be cancelled,
			// so only its confirm button's listener leads away.
			statusView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
			new AlertDialog.Builder(DownloadActivity.this)
			.setMessage(Strings.noSdCardMessage(traditional))
			.setPositiveButton(Strings.confirm(traditional), new DownloadDismissListener(DownloadActivity.this))
			.setCancelable(false)
			.create().show();
		}// else  
	}// end onCreate

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back presses are swallowed, so the user leaves only through the close button or the
			// dialog.
			return true; //suppress back event
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}// end onKeyDown
	
	
	
}// end DownloadActivity

/*
 * Shows the launch screen. On the first run it asks the launcher to add a home shortcut and stores
 * a run stamp under "firstRun" in the "setting" preferences. On every run it then starts a timer
 * that hands control to SplashTimerTask.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

public class ActivityStart extends Activity {
	
	/**
	 * 显示Logo
	 */
	private final void startSplashTimer() {
		// A daemon timer runs the task after 1500 ms and then every 2000 ms; the timer itself is
		// passed to the task.
		Timer timer = new Timer(true);
		//指定时间再运行
		timer.schedule(new SplashTimerTask(ActivityStart.this, timer), 1500, 2000);
	} // end startSplashTimer
	
	/**
	 * 首次运行程序...创建快捷图标
	 */
	private final void createShortcutIfFirstRun() {
		SharedPreferences settings = getSharedPreferences("setting",MODE_PRIVATE);
		
		// A missing key reads as an empty string, and a blank one counts too, so either marks the
		// first run.
		boolean firstRun = settings.getString("firstRun", "").trim().length() == 0;
		
		//如果运行第一次
		if (firstRun){
			//创建快捷图标
			 Intent shortcut = new  Intent(ActivityStart.this, ActivityStart.class);
			// 设置程序名称和启动的mActivity
			// 确定intent,设置快捷方式的属性
			 Intent addShortcutIntent = new  Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			 // The install-shortcut broadcast carries the app name, an icon and a launch intent
			 // for this activity; "duplicate" set to false asks the launcher not to add a second
			 // shortcut.
			 addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ActivityStart.this.getString(R.string.app_name));
			 //快捷方式的图标
			 addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.program));
			 addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
			 addShortcutIntent.putExtra("duplicate", false);	// 不允许重复创建
			 
			 //完成快捷方式的创建
			 this.sendBroadcast(addShortcutIntent); 
			 
			//设置首次运行时间---年 月 时
			Calendar calendar = Calendar.getInstance();
			// Calendar.MONTH counts from 0, hence the +1. The stamp is year-month-hour, and any
			// non-blank value makes later runs skip this branch.
			String runDate = calendar.get(Calendar.YEAR) + "-"
					+ (calendar.get(Calendar.MONTH) + 1) + "-" 
					+ calendar.get(Calendar.HOUR_OF_DAY);
			
			//写入数据
			SharedPreferences.Editor dataEditor = settings.edit();
			dataEditor.putString("firstRun", runDate);
			
			// Puts every other String, Integer or Boolean entry back with its current value before
			// the commit.
			Iterator<?> iterator = settings.getAll().entrySet().iterator();
			Map.Entry<?,?> entry;
			while (iterator.hasNext()) {
				entry = (Map.Entry<?,?>)iterator.next();
				if ( !((String)entry.getKey()).equals("firstRun")) {
					//填写原始数据
					if (entry.getValue() instanceof String) {
						dataEditor.putString((String)entry.getKey(), entry.getValue().toString());
					} else if (entry.getValue() instanceof Integer) {
						dataEditor.putInt((String)entry.getKey(), 
								Integer.parseInt(entry.getValue() + ""));
					} else if (entry.getValue() instanceof Boolean) {
						dataEditor.putBoolean((String)entry.getKey(), 
								Boolean.parseBoolean(entry.getValue().toString()));
					}
				}//end if 
			}// end while 
			
			dataEditor.commit();
			
			// Both branches start the timer, so the splash moves on whether or not this is the
			// first run.
			startSplashTimer(); //start the next activity of splash
		}// end if
		else { //非首次运行
			startSplashTimer(); //start the next activity of splash
		}//end else
	} // end createShortcutIfFirstRun
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the shortcut and timer work starts.
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);
		
		//首次运行创建快捷图标
		createShortcutIfFirstRun();
	}// end onCreate
}// end ActivityStart

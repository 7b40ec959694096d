/*
 * Checks in the background whether a newer version exists and offers an update. doInBackground
 * calls fetchVersion, which asks the primary check URL for its status. If that status is not HTTP
 * 200, it switches to the second host, then reads the body as text. onPostExecute passes that text
 * to handleVersionResult on the UI thread. It reads the first JSON array element and shows a
 * dialog with its "version" and "comment" when preferences say an update is needed. Any failure
 * ends with no dialog.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.os.AsyncTask;

import cn.landerix.dict.storage.HttpTextFetcher;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

class VersionCheckTask extends AsyncTask {
    final ActivityMain activity;

    VersionCheckTask(ActivityMain activity){
        this.activity = activity;
    }

    /**
     * Returns the raw response text, or null if any step throws. params is not read.
     */
    protected String fetchVersion(Integer... params) {
        String response = null;
        // Sent as LANG: "1" when traditional is set, "0" otherwise.
        String language = activity.traditional ? "1" : "0";
        try {
            // 检测文件，直接连网站
            String checkUrl = "http://dictionary.example/CheckVersion.aspx?LANG=" + language;

            // 如果不行，改用备用地址
            if (AppUtils.getHttpStatus(checkUrl) != HttpURLConnection.HTTP_OK) {
                // Only the primary host's status is probed; the fallback is used without a check,
                // and if it fails the fetch throws and the result stays null.
                checkUrl = "http://dictionary2.example/CheckVersion.aspx?LANG=" + language;
            }

            response = HttpTextFetcher.fetchText(checkUrl); // 获取版本检测信息
        } catch (Exception e) {
        }

        return response;
    }

    protected void handleVersionResult(String result) {
        super.onPostExecute(result);

        // A null result from a failed fetch skips parsing and shows nothing.
        if (result != null) {
            try {
                // 解析Json
                JSONArray jsonArray = new JSONArray(result);
                // Only element 0 is read; an empty array or a missing key throws into the empty
                // catch, so no dialog appears.
                JSONObject jsonResult = jsonArray.getJSONObject(0);

                // 发现新版本
                if (activity.preferences.isUpdateNeeded(jsonResult.getString("version"))) {
                    // 显示下载提示窗口
                    new AlertDialog.Builder(activity)
                            .setMessage(Strings.labelNewVersion() + jsonResult.getString("version") + "\n\n" + jsonResult.getString("comment"))
                            .setPositiveButton(Strings.updatePaused(activity.traditional), new UpdateLaterListener(this))
                            .setNegativeButton("立即更新", new UpdateNowListener(this)).create().show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The background half hands its String result to onPostExecute.
        return fetchVersion((Integer[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread, where building the AlertDialog is allowed.
        handleVersionResult((String)result);
    }
}

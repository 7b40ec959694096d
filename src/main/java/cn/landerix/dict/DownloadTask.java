/*
 * Downloads a file in the background into the activity's download directory, reports percent and
 * kilobyte progress, then hands a completed package to the system installer. onPreExecute hides
 * the close button and shows the progress bar. doInBackground, onProgressUpdate and onPostExecute
 * forward to downloadFile, updateProgress and onDownloadFinished. The activity's fileName,
 * downloadDir and downloadFinished fields are state shared across these steps.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadTask extends AsyncTask {
    final DownloadActivity activity;

    DownloadTask(DownloadActivity activity) {
        this.activity = activity;
    }

    protected Integer downloadFile(Integer... number) {
        try {
            // 远程地址
            String downloadUrl = "http://www.lexicon.example/download/"
                    + activity.fileName;
            // If the primary host does not answer a status probe with HTTP 200, the same file name
            // is fetched from the fallback host.
            int status = AppUtils.getHttpStatus(downloadUrl);
            if (status != HttpURLConnection.HTTP_OK) {
                downloadUrl = "http://web2.lexicon.example/download/"
                        + activity.fileName;
            }

            // 获得文件远程地址
            URL url = new URL(downloadUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setDoInput(true);

            int fileSize = conn.getContentLength();
            int total = fileSize / 1024;
            InputStream fileStream = conn.getInputStream();
            File file = new File(activity.downloadDir + "/" + activity.fileName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] contentBuffer = new byte[1024 * 4];
            int downloaded = 0;
            int downloadLength;
            for (; (downloadLength = fileStream.read(contentBuffer)) != -1;) {
                outputStream.write(contentBuffer, 0 , downloadLength);
                downloaded += downloadLength;
                // Example: with fileSize 2,048,000 bytes and 512,000 downloaded, this publishes 25
                // percent, 500K and 2000K.
                publishProgress(new Integer[] {
                        (int) ((double) downloaded / fileSize * 100.0),
                        downloaded / 1024, total });// partial and total progress
            }
            outputStream.flush();
            outputStream.close();
            fileStream.close();
        } catch (Exception exception) {
            // A failed download leaves no partial package to install.
            new File(activity.downloadDir + "/" + activity.fileName).delete();
        }
        // Always returns null; success or failure is judged afterwards by whether the file exists.
        return null;
    }

    protected void onDownloadFinished(Integer result) {
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // downloadFinished stops the installer from being launched twice; the activity is finished
        // whether or not the file is present.
        if (!activity.downloadFinished) {
            File fileSource = new File(activity.downloadDir + "/" + activity.fileName);
            if (fileSource.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // This MIME type marks the file as an APK, so the package installer handles the
                // view intent.
                intent.setDataAndType(Uri.fromFile(fileSource), "application/vnd.android.package-archive");
                activity.startActivity(intent);
                activity.downloadFinished = true;
            }
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        activity.closeButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    protected void updateProgress(Integer... progress) {
        // The status reads as the localized label, a full-width space, then the downloaded and
        // total kilobytes.
        activity.statusView.setText(activity.getStatusText(activity.traditional)
                + "　" + progress[1] + "K"//下载大小
                + " / " + progress[2] + "K");//总大小
        activity.progressBar.setProgress(progress[0]);// 更新进度条
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Progress values arrive in this order: percent, downloaded KB, total KB.
        return this.downloadFile((Integer[])params);
    }

    @Override
    protected void onPostExecute(Object object) {
        this.onDownloadFinished((Integer)object);
    }

    @Override
    protected void onProgressUpdate(Object... params) {
        this.updateProgress((Integer[])params);
    }

}

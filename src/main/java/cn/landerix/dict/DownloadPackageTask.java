/*
 * Downloads a zip package named by the first task argument into the app storage directory, unpacks
 * it there and deletes the zip, reporting to the About screen. downloadPackage runs on the
 * background thread and sends each state as a one-element HashMap array through publishProgress.
 * updateProgress receives it on the UI thread and, by its pro value, moves the progress bar or
 * swaps in a decompressing dialog or a closing toast. onPreExecute shows the progress area, and
 * every final state hides it again.
 */
package cn.landerix.dict;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class DownloadPackageTask extends AsyncTask {
    final About about;

    DownloadPackageTask(About about) {
        this.about = about;
    }

    protected void onPreExecute() {
        about.progressLayout.setVisibility(View.VISIBLE);
    }

    protected void onProgressUpdate(Object... values) {
        updateProgress((HashMap[]) values);
    }

    protected Object doInBackground(Object[] params) {
        // The caller must pass a String array; only its first element, the package file name, is
        // used.
        return downloadPackage((String[]) params);
    }

    // "pro" holds the percentage, or -2 when unzipping starts, -3 when all is done and -4 when
    // the download or the unzipping fails
    protected void updateProgress(HashMap... progress) {
        if ((Integer) progress[0].get("pro") == -2) {
            about.progressLayout.setVisibility(View.GONE);
            about.progressDialog.setCancelable(false);
            // Unzipping has no percentage, so the bar is hidden and a dialog the user cannot
            // cancel stays up until the -3 or -4 message dismisses it.
            about.progressDialog.setMessage(Strings.ideographicSpace() + Strings.decompressing(about.traditional));
            about.progressDialog.show();
        } else if ((Integer) progress[0].get("pro") == -3) {
            about.progressLayout.setVisibility(View.GONE);
            about.progressDialog.dismiss();
            Toast.makeText(about, Strings.operationDone(), Toast.LENGTH_LONG).show();
        } else if ((Integer) progress[0].get("pro") == -4) {
            about.progressLayout.setVisibility(View.GONE);
            about.progressDialog.dismiss();
            Toast.makeText(about, Strings.errorTag(), Toast.LENGTH_LONG).show();
        } else {
            // Any other pro value is a percentage. count and filelength are in kilobytes, so
            // 524288 of 2097152 bytes shows 512K / 2048K with the bar at 25.
            about.progressText.setText(Strings.downloading(about.traditional) + Strings.ideographicSpace() + progress[0].get("count") + "K / " + progress[0].get("filelength") + "K");
            about.progressBar.setProgress((Integer) progress[0].get("pro"));
        }
    }

    protected Integer downloadPackage(String[] names) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fo = null;
        FileInputStream fr = null;
        // mkdir creates only the last directory level, so the storage path's parent must already
        // exist.
        String storePath = AppUtils.getStorageDir(about);
        File sdFile = new File(storePath);
        ZipInputStream zis = null;
        if (!sdFile.exists()) {
            sdFile.mkdir();
        }
        String name = names[0];
        try {
            // fall back to the second host when the first one does not answer with 200
            String url = "http://www.dictionary-files.example/download/".concat(name);
            if (AppUtils.getHttpStatus(url) != HttpURLConnection.HTTP_OK) {
                url = "http://web2.dictionary-files.example/download/".concat(name);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // getContentLength gives -1 when the server sends no length; the loop then still
            // writes the file but publishes no percentage.
            int contentLength = conn.getContentLength();
            is = conn.getInputStream();

            // Any earlier copy of the zip is deleted so the download starts from an empty file.
            sdFile = new File(storePath + "/" + name);
            if (sdFile.exists()) {
                sdFile.delete();
            }
            sdFile.createNewFile();
            fo = new FileOutputStream(sdFile);
            byte[] buff = new byte[4096];
            int totalWritten = 0;
            int len;
            while ((len = is.read(buff)) != -1) {
                fo.write(buff, 0, len);
                totalWritten += len;
                if (contentLength > 0) {
                    HashMap<String, Integer> progress = new HashMap<>();
                    progress.put("count", totalWritten / 1024);
                    progress.put("filelength", contentLength / 1024);
                    // Float division keeps the fraction: 1500 of 6000 bytes is 0.25, times 100
                    // gives 25 after the int cast.
                    progress.put("pro", (int) ((totalWritten / (float) (contentLength)) * 100));
                    publishProgress(new HashMap[]{progress});
                }
            }
            // The zip is flushed and closed before the -2 message so the whole file is on disk
            // when it is reopened for reading.
            fo.flush();
            fo.close();
            HashMap<String, Integer> progress = new HashMap<>();
            progress.put("pro", -2);
            publishProgress(new HashMap[]{progress});

            try {
                fr = new FileInputStream(sdFile);
                zis = new ZipInputStream(new BufferedInputStream(fr));
                ZipEntry ze;
                File baseDir = new File(AppUtils.getStorageDir(about));
                // getNextEntry moves the stream to the next entry; reads then return that entry's
                // bytes and -1 at its end, so one buffer serves every entry.
                while ((ze = zis.getNextEntry()) != null) {
                    File myFile = new File(AppUtils.getStorageDir(about) + "/" + ze.getName());
                    // Canonical paths resolve .. segments, so an entry named ../x resolves outside
                    // the storage directory and is skipped without writing.
                    if (!isInsideDir(baseDir, myFile)) {
                        zis.closeEntry();
                        continue;
                    }
                    if (!myFile.isDirectory()) {
                        // Parent folders are created first because an entry's file can come before
                        // any entry for its folder.
                        File pathDir = myFile.getParentFile();
                        if (!pathDir.exists()) {
                            pathDir.mkdirs();
                        }
                        if (myFile.exists()) {
                            myFile.delete();
                        }
                        fo = new FileOutputStream(myFile);
                        while ((len = zis.read(buff)) != -1) {
                            fo.write(buff, 0, len);
                        }
                        fo.flush();
                        fo.close();
                    } else {
                        if (!myFile.exists()) {
                            myFile.mkdir();
                        }
                    }
                    zis.closeEntry();
                }
                // Only the voice pack archive records the isDownloadedVoice flag; other packages
                // just unpack.
                if (name.equals("res_dict_mp3_new.zip")) {
                    SharedPreferences settings = about.getSharedPreferences("setting", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("isDownloadedVoice", true);
                    // put every other stored setting back into the same commit
                    Map<String, ?> allPre = settings.getAll();
                    for (Map.Entry<String, ?> setting : allPre.entrySet()) {
                        if (setting.getKey().equals("isDownloadedVoice")) {
                            continue;
                        }
                        // Only String, Integer and Boolean values are put again; values of other
                        // types are not touched by this editor and stay as stored.
                        if (setting.getValue() instanceof String) {
                            editor.putString(setting.getKey(), setting.getValue().toString());
                        } else if (setting.getValue() instanceof Integer) {
                            editor.putInt(setting.getKey(), Integer.parseInt("" + setting.getValue()));
                        } else if (setting.getValue() instanceof Boolean) {
                            editor.putBoolean(setting.getKey(), Boolean.parseBoolean(setting.getValue().toString()));
                        }
                    }
                    // commit writes synchronously; this runs on the task's background thread, so
                    // the wait does not block the UI.
                    editor.commit();
                }
            } catch (Exception e) {
                throw e;
            } finally {
                // Each close has its own try, so a failing close cannot skip the ones after it or
                // replace an exception thrown above.
                try {
                    if (zis != null) {
                        zis.close();
                    }
                } catch (Exception e) {
                }
                try {
                    if (fr != null) {
                        fr.close();
                    }
                } catch (Exception e) {
                }
                try {
                    if (fo != null) {
                        fo.close();
                    }
                } catch (Exception e) {
                }
            }
            // The zip is deleted only after a full unpack; an exception jumps to the catch below
            // and leaves the file in place.
            if (sdFile.exists()) {
                sdFile.delete();
            }
            progress = new HashMap<>();
            progress.put("pro", -3);
            publishProgress(new HashMap[]{progress});
        } catch (Exception e) {
            // Any exception from the download, the file writes or the unpacking ends here, and
            // only the -4 code reaches the screen, without its message.
            HashMap<String, Integer> progress = new HashMap<>();
            progress.put("pro", -4);
            publishProgress(new HashMap[]{progress});
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
            try {
                if (fo != null) {
                    fo.close();
                }
            } catch (Exception e) {
            }
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Tells whether file lies within dir by comparing canonical paths, which also resolve symbolic
     * links.
     */
    private static boolean isInsideDir(File dir, File file) throws java.io.IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator keeps a sibling such as /data/app2 from counting as inside /data/app; it
        // is not added when dirPath already ends with one, as a root path does.
        return filePath.equals(dirPath) || filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

}

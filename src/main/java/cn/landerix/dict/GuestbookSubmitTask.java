/*
 * Posts the feedback form in the background while a progress dialog is shown. submitGuestbook
 * posts the first map in params to the guestbook page through FormPoster.postForm and returns its
 * status code, or -1 if anything throws. showSubmitResult then dismisses the dialog and reports
 * the outcome.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.util.HashMap;

class GuestbookSubmitTask extends AsyncTask {
    final Feedback feedback;
    /**
     * Uses the Feedback activity as its context; onPreExecute shows it and showSubmitResult
     * dismisses it.
     */
    final ProgressDialog progressDialog;

    GuestbookSubmitTask(Feedback feedback) {
        this.feedback = feedback;
        this.progressDialog = new ProgressDialog(feedback);
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... params) {
        return submitGuestbook((HashMap[])params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        showSubmitResult((Integer)result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        this.progressDialog.setMessage(this.feedback.messages.submittingText);
        // Not cancelable, so the user cannot close it before the post finishes.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    protected Integer submitGuestbook(HashMap... params) {
        Integer statusCode;
        try {
            // Fall back to the mirror server when the primary one does not answer with 200
            String url = AppUtils.getHttpStatus("http://www.dictsite.example/guestbook_mobile.aspx") != HttpURLConnection.HTTP_OK
                    ? "http://web2.dictsite.example/guestbook_mobile.aspx" : "http://www.dictsite.example/guestbook_mobile.aspx";
            statusCode = cn.landerix.dict.storage.FormPoster.postForm(params[0], url);
        } catch (Exception ex) {
            statusCode = -1;
        }
        return statusCode;
    }

    protected void showSubmitResult(Integer s) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // A status of 200 clears the form and reports success, and -1 reports failure; any other
        // status shows no message and only closes the dialog.
        if (s.intValue() == HttpURLConnection.HTTP_OK) {
            this.feedback.resetForm();
            new AlertDialog.Builder(this.feedback).setMessage(this.feedback.messages.submitSuccessText).setPositiveButton(Strings.confirm(this.feedback.chineseMode), null).create().show();
        } else if (s.intValue() == -1) {
            new AlertDialog.Builder(this.feedback).setMessage(this.feedback.messages.submitFailedText(this.feedback.chineseMode)).setPositiveButton(Strings.confirm(this.feedback.chineseMode), null).create().show();
        }
    }
}

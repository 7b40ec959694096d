/*
 * Handles the main screen's search button. A trimmed query of exactly one character that
 * isChineseText accepts opens the word catalog with that character. Anything else shows a hint
 * dialog with a single confirm button.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MainSearchClickListener implements View.OnClickListener {
    final ActivityMain activity;

    MainSearchClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The length is checked first, so an empty or multi-character query never reaches
        // isChineseText; for example " 字 " trims to one character and goes on to that check.
        if (activity.searchEdit.getText().toString().trim().length() == 1 && AppUtils.isChineseText(activity.searchEdit.getText().toString().trim())) {
            activity.intent = new Intent(activity, WordCatalog.class);
            Bundle b = new Bundle();
            // Sends KIND 0 with the character as VALUE. WordItemClickListener sends KIND 1 with a
            // phonetic value to the same activity.
            b.putInt("KIND", 0);
            b.putString("VALUE", activity.searchEdit.getText().toString().trim());
            activity.intent.putExtras(b);
            activity.startActivity(activity.intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(Strings.hintOneCharacter(activity.traditional));
            builder.setNegativeButton(Strings.confirm(activity.traditional), null);
            builder.create().show();
        }
    }
}

/*
 * Checks the StoryDetails search box on click; valid text is handed to a new StoryCatalog screen,
 * and the details screen then closes.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StoryDetailsSearchListener
        implements View.OnClickListener
{
    StoryDetailsSearchListener(StoryDetails details)
    {
        this.details = details;
    }

    public void onClick(View v)
    {
        // This is the same check the catalog search uses: null, empty or non-Chinese input only
        // shows an alert that the user can dismiss.
        if(details.searchInput.getText() == null || details.searchInput.getText().toString().length() == 0 || !AppUtils.isChineseText(details.searchInput.getText().toString()))
        {
            (new android.app.AlertDialog.Builder(details)).setMessage(Strings.hintWordLength(details.chinese)).setPositiveButton(Strings.confirm(details.chinese), null).create().show();
        } else
        {
            Bundle data = new Bundle();
            // The text travels under the key VALUE, which is the same key StoryItemClickListener
            // uses when it opens a details screen.
            data.putString("VALUE", details.searchInput.getText().toString());
            details.intent = new Intent(details, StoryCatalog.class);
            details.intent.putExtras(data);
            details.startActivity(details.intent);
            // finish is called after startActivity, so the details screen closes once the catalog
            // has been launched in its place.
            details.finish();
        }
    }

    final StoryDetails details;
}

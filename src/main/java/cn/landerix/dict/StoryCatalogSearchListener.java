/*
 * Checks the StoryCatalog search box on click, then either warns the user or stores the text as
 * the keyword and runs the search.
 */
package cn.landerix.dict;

import android.app.AlertDialog;
import android.view.View;

class StoryCatalogSearchListener
        implements View.OnClickListener
{
    StoryCatalogSearchListener(StoryCatalog catalog)
    {
        this.catalog = catalog;
    }

    public void onClick(View v)
    {
        // Null text, empty text, or text that AppUtils.isChineseText rejects shows an alert whose
        // only button has a null listener, so that button just dismisses the alert.
        if(catalog.searchInput.getText() == null || catalog.searchInput.getText().toString().length() == 0 || !AppUtils.isChineseText(catalog.searchInput.getText().toString()))
        {
            (new android.app.AlertDialog.Builder(catalog)).setMessage(Strings.hintWordLength(catalog.chinese)).setPositiveButton(Strings.confirm(catalog.chinese), null).create().show();
        } else
        {
            // The keyword is stored on the catalog before searchOrRetry runs; StoryListLoadTask
            // encodes this field into its request URL.
            catalog.keyword = catalog.searchInput.getText().toString();
            catalog.searchOrRetry();
        }
    }

    final StoryCatalog catalog;
}

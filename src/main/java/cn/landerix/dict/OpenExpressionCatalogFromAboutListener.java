/*
 * Opens the expression catalog from the About screen, keeps the intent in about.intent, and
 * finishes About so Back does not return to it.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;

class OpenExpressionCatalogFromAboutListener implements View.OnClickListener {
    final About about;

    OpenExpressionCatalogFromAboutListener(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        about.intent = new Intent(about, ExpressionCatalog.class);
        about.startActivity(about.intent);
        about.finish();
    }
}

/*
 * Turns a tap on a row of ActivityMain's menu list into opening that row's screen, chosen by the
 * row's zero-based position. Each handled case builds a fresh Intent for its target and writes it
 * to activity.intent before starting it, so afterwards the field holds the screen just launched.
 */
package cn.landerix.dict;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMain activity;

    MainMenuItemClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position is the tapped row's index, so rows must stay in this order: 0 words, 1
        // expressions, 2 idioms, 3 stories, 4 notebook, 5 feedback, 6 about, 7 more apps.
        // Reordering rows without changing these cases opens the wrong screen.
        switch (position) {
            case 0:
                activity.intent = new Intent(activity, WordCatalog.class);
                activity.startActivity(activity.intent);
                break;

            case 1:
                activity.intent = new Intent(activity, ExpressionCatalog.class);
                activity.startActivity(activity.intent);
                break;

            case 2:
                activity.intent = new Intent(activity, IdiomCatalog.class);
                activity.startActivity(activity.intent);
                break;

            case 3:
                activity.intent = new Intent(activity, StoryCatalog.class);
                activity.startActivity(activity.intent);
                break;

            case 4:
                activity.intent = new Intent(activity, NoteBook.class);
                activity.startActivity(activity.intent);
                break;

            case 5:
                activity.intent = new Intent(activity, Feedback.class);
                activity.startActivity(activity.intent);
                break;

            case 6:
                activity.intent = new Intent(activity, About.class);
                activity.startActivity(activity.intent);
                break;

            case 7:
                activity.intent = new Intent(activity, MoreApps.class);
                activity.startActivity(activity.intent);
                break;

            // Any other position, such as a ninth row at index 8, opens nothing.
            default:
                break;
        }
    }
}

/*
 * Footer click handler that runs the local search again for the current word; loadWords has
 * already moved minLoaded past the shown page.
 */
package cn.landerix.dict;

import android.view.View;
import android.view.View.OnClickListener;

class WordListLoadMoreListener implements OnClickListener {
    private final WordListLoadTask task;
    WordListLoadMoreListener(WordListLoadTask task) {
        this.task = task;
    }
    @Override
    public void onClick(View v) {
        task.activity.searchLocal(task.activity.searchWord);
    }
}

/*
 * Footer click handler that calls searchLocal on the IdiomCatalog held by the load task it was
 * given.
 */
package cn.landerix.dict;

import android.view.View;

class IdiomLoadMoreListener implements View.OnClickListener {
    final IdiomListLoadTask task;

    IdiomLoadMoreListener(IdiomListLoadTask task) {
        this.task = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.task.catalog.searchLocal();
    }
}

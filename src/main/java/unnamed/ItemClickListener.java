/*
 * Row click handler for ShowCommentItem that passes the item, the view and the item's ShowMo to
 * the item's action listener.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ItemClickListener implements View.OnClickListener {
    final ShowCommentItem adapter;

    ItemClickListener(ShowCommentItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The listener is read at click time, so one set after binding still takes effect; with
        // none set, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(adapter, v, adapter.data.show);
        }
    }
}

/*
 * Long-press handler for a ShowCommentItem row that forwards the item, the view and the ShowMo to
 * onItemLongClick when a listener is set.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ItemLongClickListener implements View.OnLongClickListener {
    final ShowCommentItem adapter;

    ItemLongClickListener(ShowCommentItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(adapter, v, adapter.data.show);
        }
        // Returning true consumes the long press even with no listener, so Android does not follow
        // it with a normal click.
        return true;
    }
}

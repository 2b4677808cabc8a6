/*
 * Handles a tap on one key item of FilterKeyAdapter by reporting it, then toggling its selection.
 */
package unnamed;

import android.view.View;

class KeyItemClickListener implements View.OnClickListener {

    final FilterKeyAdapter adapter;
    final View itemView;
    final int position;

    KeyItemClickListener(FilterKeyAdapter filterKeyAdapter, View contentV, int i) {
        this.adapter = filterKeyAdapter;
        itemView = contentV;
        position = i;
    }

    @Override
    public void onClick(View v) {
        if (adapter.keyClickCallback != null) {
            // select is the inverse of the view's current tag, computed before updateSelection
            // flips it.
            adapter.keyClickCallback.OnItemClick(itemView, adapter.keys.get(position), !(boolean) v.getTag());
        }
        adapter.updateSelection(v, adapter.keys.get(position), false);
    }
}

/*
 * Opens the detail screen for a wanted-list row by passing the clicked view and the row's show to
 * openDetail.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class WantedItemClickListener implements View.OnClickListener {
    final WantedListItem list;

    WantedItemClickListener(WantedListItem wantedListItem) {
        this.list = wantedListItem;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        this.list.openDetail(view, ((WantedListItem.WantedListData) this.list.data).show);
    }
}

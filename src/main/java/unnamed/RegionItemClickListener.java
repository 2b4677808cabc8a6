/*
 * Reports the tapped row's region to the listener held by its RegionItem.
 */
package unnamed;

import android.view.View;

class RegionItemClickListener implements View.OnClickListener {
    final RegionItem item;

    RegionItemClickListener(RegionItem regionItem) {
        item = regionItem;
    }

    @Override
    public void onClick(View view) {
        item.listener.onRegionSelected(item.item);
    }
}

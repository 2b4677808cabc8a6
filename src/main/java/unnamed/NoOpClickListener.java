package unnamed;

import android.view.View;

/**
 * Consumes clicks on group headers; the held group item is never read.
 */
class NoOpClickListener implements View.OnClickListener {
    final RegionGroupItem groupItem;

    NoOpClickListener(RegionGroupItem groupItem) {
        this.groupItem = groupItem;
    }

    @Override
    public void onClick(View v) {
    }
}

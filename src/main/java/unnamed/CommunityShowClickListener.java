/*
 * Dispatches a click to one of five static handlers on a CommunityShowAndSoonContainerItem,
 * passing the item and the clicked view; the action code chosen at construction decides which, so
 * each clickable view of the item gets its own instance.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityShowAndSoonContainerItem;

public final class CommunityShowClickListener implements View.OnClickListener {
    public final int action;

    /**
     * The item the handlers act on; it is fixed for the listener's life.
     */
    public final CommunityShowAndSoonContainerItem item;

    public CommunityShowClickListener(CommunityShowAndSoonContainerItem communityShowAndSoonContainerItem, int i) {
        this.action = i;
        this.item = communityShowAndSoonContainerItem;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                CommunityShowAndSoonContainerItem.onFirstViewClick(this.item, view);
                return;
            case 1:
                CommunityShowAndSoonContainerItem.onSecondViewClick(this.item, view);
                return;
            case 2:
                CommunityShowAndSoonContainerItem.onThirdViewClick(this.item, view);
                return;
            case 3:
                CommunityShowAndSoonContainerItem.onFourthViewClick(this.item, view);
                return;
            // Codes of 4 and above, and negative codes, land here.
            default:
                CommunityShowAndSoonContainerItem.onFifthViewClick(this.item, view);
                return;
        }
    }
}

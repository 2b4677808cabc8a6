/*
 * Routes a click to one of three static handlers of CommunityBattleItem, chosen by the type code
 * fixed at construction, passing the item and clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;

public final class CommunityBattleClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityBattleItem item;

    public CommunityBattleClickListener(CommunityBattleItem battle, int i) {
        this.type = i;
        this.item = battle;
    }

    @Override
    public final void onClick(View it) {
        // Type 0 goes to the arrow handler, 1 to the discussion area, and any other value,
        // negative ones included, to the card handler.
        switch (this.type) {
            case 0:
                CommunityBattleItem.onArrowClick(this.item, it);
                return;
            case 1:
                CommunityBattleItem.onDiscussAreaClick(this.item, it);
                return;
            default:
                CommunityBattleItem.onCardClick(this.item, it);
                return;
        }
    }
}

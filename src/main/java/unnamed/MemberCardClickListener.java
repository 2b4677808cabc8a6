/*
 * Handles a tap on a member card banner item; nothing happens while the item has no card.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.MemberCardBannerItem;

public class MemberCardClickListener implements View.OnClickListener {
    final MemberCardBannerItem cardItem;

    public MemberCardClickListener(MemberCardBannerItem cardItem) {
        this.cardItem = cardItem;
    }

    @Override
    public void onClick(View v) {
        if (cardItem.card != null) {
            // First passes an event name and the card's detail URL to the banner item, then passes
            // the detail URL to its listener if one is set.
            MemberCardBannerItem.access$100(cardItem, "Page_ScheduleListView_CinemaCard_Bottom-ITEM_CLICK",
                    new String[]{cardItem.card.mcardDetailUrl});
            if (cardItem.listener != null) {
                cardItem.listener.onCardDetailClick(cardItem.card.mcardDetailUrl);
            }
        }
    }
}

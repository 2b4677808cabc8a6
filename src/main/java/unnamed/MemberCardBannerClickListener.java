package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.MemberCardBannerBaseItem;

/**
 * A tap on the member card banner: tracked first, then the card's detail URL goes to the
 * banner's action listener, when one is set.
 */
public class MemberCardBannerClickListener implements View.OnClickListener {
    private final MemberCardBannerBaseItem item;

    public MemberCardBannerClickListener(MemberCardBannerBaseItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.memberCardMo == null) {
            return;
        }
        item.onUTBannerClick();
        if (item.cardListener != null) {
            item.cardListener.onCardAction(item.memberCardMo.mcardDetailUrl);
        }
    }
}

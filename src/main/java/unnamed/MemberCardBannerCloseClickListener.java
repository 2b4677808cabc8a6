package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.MemberCardBannerBaseItem;

/**
 * Closes the member card banner: hides it and stores the closed flag under the hash of its detail
 * URL, the key MemberCardBannerBaseItem.hasClosed reads, so it stays closed.
 */
public class MemberCardBannerCloseClickListener implements View.OnClickListener {
    private final MemberCardBannerBaseItem item;

    public MemberCardBannerCloseClickListener(MemberCardBannerBaseItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.memberCardMo != null && item.memberCardMo.mcardDetailUrl != null) {
            CacheStore.getInstance().putBoolean3(item.memberCardMo.mcardDetailUrl.hashCode() + "", true);
        }
        item.setVisibility(View.GONE);
    }
}

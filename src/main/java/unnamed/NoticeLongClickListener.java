package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.NoticeItem;

/**
 * Long press on a notice row: raises event 1 with the row itself, for which the notification list
 * opens its delete menu. The press is consumed.
 */
public final class NoticeLongClickListener implements View.OnLongClickListener {
    private final NoticeItem item;

    public NoticeLongClickListener(NoticeItem item) {
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        item.dispatchEvent(1, item);
        return true;
    }
}

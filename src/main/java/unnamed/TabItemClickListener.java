/*
 * Click handler that forwards a tab item tap to the tab's own click listener and ignores the tap
 * when none is set.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.TabItem;

public class TabItemClickListener implements View.OnClickListener {
    final TabItem item;

    public TabItemClickListener(TabItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (TabItem.getClickListener(item) != null) {
            TabItem.getClickListener(item).onClick(view);
        }
    }
}

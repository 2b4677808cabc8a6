/*
 * Click handler bound to one group-buy item. When tapped, it calls gotoGroupBuyH5Page on the
 * adapter's view container with that item, the same as GroupBuyClickListener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.GroupBuyViewContainer;
import com.taobao.movie.android.integration.schedule.model.GroupBuyItemMo;

public class GroupBuyLinkClickListener implements View.OnClickListener {
    final GroupBuyViewContainer.GroupBuyAdapter container;
    final GroupBuyItemMo item;

    public GroupBuyLinkClickListener(GroupBuyViewContainer.GroupBuyAdapter container, GroupBuyItemMo del) {
        this.container = container;
        this.item = del;
    }

    @Override
    public void onClick(View v) {
        container.viewContainer.gotoGroupBuyH5Page(item);
    }
}

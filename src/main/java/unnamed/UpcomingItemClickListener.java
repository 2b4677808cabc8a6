/*
 * Forwards a click on an upcoming-film item, together with the item's data and the clicked view,
 * to the item's itemClickListener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStikyItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class UpcomingItemClickListener implements View.OnClickListener {
    final UpcomingStikyItem item;

    public UpcomingItemClickListener(UpcomingStikyItem upcomingStikyItem) {
        this.item = upcomingStikyItem;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // The click is ignored when no listener is set.
        if (this.item.itemClickListener != null) {
            this.item.itemClickListener.onItemClickImpl(this.item.data, v);
        }
    }
}

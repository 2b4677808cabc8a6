/*
 * Buy-button click handler for an upcoming-film item. It passes the item's data to the fragment's
 * onBuyClick and logs "upcoming_film_buy_click".
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStikyItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class UpcomingBuyClickListener implements View.OnClickListener {
    final UpcomingStikyItem item;

    public UpcomingBuyClickListener(UpcomingStikyItem upcomingStikyItem) {
        this.item = upcomingStikyItem;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both steps are skipped when the fragment is null or detached.
        if (this.item.fragment != null && !this.item.fragment.isDetached()) {
            this.item.fragment.onBuyClick(this.item.data);
            this.item.fragment.getBaseActivity().onUTButtonClick("upcoming_film_buy_click");
        }
    }
}

/*
 * Poster click handler. It logs "upcoming_film_poster_click", then routes to the "filmvideo"
 * action with the show id stored under "showid".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStikyItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class UpcomingPosterClickListener implements View.OnClickListener {
    final UpcomingStikyItem item;

    public UpcomingPosterClickListener(UpcomingStikyItem upcomingStikyItem) {
        this.item = upcomingStikyItem;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.item.fragment.getBaseActivity().onUTButtonClick("upcoming_film_poster_click");
        Bundle bundle = new Bundle();
        bundle.putString("showid", this.item.data.id);
        // The route starts from the clicked view's own context, not the fragment's activity.
        UrlRouter.gotoAction(v.getContext(), "filmvideo", bundle);
    }
}

/*
 * Want-button click handler. It first logs a cancel or do-want event according to the current want
 * flag. With a valid session it changes the want status at once; otherwise it starts a login whose
 * callback finishes the change.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStikyItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class UpcomingWantClickListener implements View.OnClickListener {
    final UpcomingStikyItem item;

    public UpcomingWantClickListener(UpcomingStikyItem upcomingStikyItem) {
        this.item = upcomingStikyItem;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.item.fragment != null) {
            if (((ShowMo) UpcomingStikyItem.getShowMoForName(this.item)).isWant) {
                this.item.fragment.getBaseActivity().onUTButtonClick("upcoming_film_want_click_cancel");
            } else {
                this.item.fragment.getBaseActivity().onUTButtonClick("upcoming_film_want_click_do_want");
            }
        }
        LoginManager.getInstance();
        // With a valid session, applyWantCallRefresh gets false and the status passed is 1 if
        // currently wanted, else 0. Without a session, applyWantCallRefresh gets true before login
        // starts.
        if (LoginManager.isSessionValid()) {
            UpcomingStikyItem.applyWantCallRefresh(this.item, false);
            this.item.changeWantStatus(((ShowMo) UpcomingStikyItem.getShowMoForPoster(this.item)).isWant ? 1 : 0, false);
            return;
        }
        UpcomingStikyItem.applyWantCallRefresh(this.item, true);
        LoginManager.getInstance();
        // WantLoginCallback keeps this listener so it can reach the item after login.
        LoginManager.login(this.item.activity, new WantLoginCallback(this));
    }
}

/*
 * Opens the presale shows for the fragment's ticket. With several show ids it goes to the show
 * list, with exactly one it goes straight to that show's detail, and with none it does nothing.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.PresaleDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class PresaleDetailShowsClickListener implements View.OnClickListener {

    private final PresaleDetailFragment fragment;

    public PresaleDetailShowsClickListener(PresaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        Bundle bundle = new Bundle();
        // These three extras go to both destinations; the film list type is fixed at 3 for every
        // click.
        bundle.putString("KEY_ACTIVITY_ID", (fragment.ticketDetailMo.activityId + ""));
        bundle.putString("KEY_PRESALE_CODE", fragment.code);
        bundle.putInt("KEY_FILM_LIST_TYPE", 3);
        // A null or empty showIds list skips navigation entirely, even though the Bundle has
        // already been built.
        if (fragment.ticketDetailMo.showIds != null && !fragment.ticketDetailMo.showIds.isEmpty()) {
            if (fragment.ticketDetailMo.showIds.size() > 1) {
                MovieNavigator.gotoActionFromFragment(fragment, "showlist", bundle);
            } else {
                // With a single entry, a ShowMo holding only that id is sent under KEY_SHOW_MO,
                // along with KEY_SHOWING set to true.
                ShowMo showMo = new ShowMo();
                showMo.id = fragment.ticketDetailMo.showIds.get(0);
                bundle.putSerializable("KEY_SHOW_MO", showMo);
                bundle.putBoolean("KEY_SHOWING", true);
                MovieNavigator.gotoActionFromFragment(fragment, "nowplayingdetail", bundle);
            }
        }
    }

}

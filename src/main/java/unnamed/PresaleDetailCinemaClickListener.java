/*
 * Opens the cinema list for a presale activity on click, passing the fragment's activity id as a
 * long in the Bundle.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.PresaleDetailFragment;

import pnf.this_.object.does.not.Exist;

public class PresaleDetailCinemaClickListener implements View.OnClickListener {

    private final PresaleDetailFragment fragment;

    public PresaleDetailCinemaClickListener(PresaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        Bundle bundle = new Bundle();
        // The id is turned into text and parsed back into a long, so it must print as a decimal
        // number; otherwise parseLong throws NumberFormatException.
        bundle.putLong("KEY_OSCAR_ACTIVITY_ID", Long.parseLong(fragment.ticketDetailMo.activityId + ""));

        MovieNavigator.gotoActionFromFragment(fragment, "cinemalist", bundle);
    }

}

/*
 * Starts a presale show-selection query on click, using the fragment's show ids, activity id and
 * code, and reloads the fragment once a status is chosen.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.PresaleDetailFragment;

import pnf.this_.object.does.not.Exist;

public class PresaleDetailShowSelectClickListener implements View.OnClickListener {

    /**
     * Package-private so PresaleDetailShowSelectCallback can reach the fragment to reload it.
     */
    final PresaleDetailFragment fragment;

    public PresaleDetailShowSelectClickListener(PresaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A new manager is built on each click from the fragment's base activity.
        PresaleCodeManager manager = new PresaleCodeManager(fragment.getBaseActivity());
        manager.queryFCode(fragment.ticketDetailMo.showIds, fragment.ticketDetailMo.activityId + "",
                fragment.code, new PresaleDetailShowSelectCallback(this));
    }

}

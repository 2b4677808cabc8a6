/*
 * Opens the cinema list for a group-buy item when the bound view is clicked, passing the
 * fragment's ticket item id in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.GroupbuyDetailFragment;

import pnf.this_.object.does.not.Exist;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class GroupbuyDetailCinemaClickListener implements View.OnClickListener {

    private final GroupbuyDetailFragment fragment;

    public GroupbuyDetailCinemaClickListener(GroupbuyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        Bundle bundle = new Bundle();
        // The id is read at click time, not at construction, so ticketDetailMo must already be
        // loaded when the click happens.
        bundle.putLong("KEY_OSCAR_ITEM_ID", fragment.ticketDetailMo.itemId);

        MovieNavigator.gotoActionFromFragment(fragment, "cinemalist", bundle);
    }

}

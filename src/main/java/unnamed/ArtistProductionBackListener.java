/*
 * Click handler for the production list fragment that forwards any click to its activity's
 * onBackPressed, so the view acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.fragment.ArtistProductionListFragment;

public class ArtistProductionBackListener implements View.OnClickListener {
    final ArtistProductionListFragment fragment;

    public ArtistProductionBackListener(ArtistProductionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}

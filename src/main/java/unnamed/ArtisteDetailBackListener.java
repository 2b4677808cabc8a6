/*
 * Click handler for the artiste detail fragment; a click runs the hosting activity's
 * onBackPressed, the same path as the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;

public class ArtisteDetailBackListener implements View.OnClickListener {
    final ArtisteDetailFragment fragment;

    public ArtisteDetailBackListener(ArtisteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}

/*
 * Click handler that makes a view in the artiste list fragment behave as back, by calling
 * onBackPressed on the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteListFragment;

public class ArtisteListBackListener implements View.OnClickListener {
    final ArtisteListFragment fragment;

    public ArtisteListBackListener(ArtisteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}

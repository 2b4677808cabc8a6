/*
 * Share button handler for the film detail page: it logs a ShareFilmDetail button click, then
 * opens the filmdetailshare action through MovieNavigator, passing the fragment's ShowMo.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class FilmDetailShareClickListener implements View.OnClickListener {

    final FilmDetailBaseFragment fragment;

    public FilmDetailShareClickListener(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click is logged before navigation starts.
        this.fragment.onUTButtonClick("ShareFilmDetail");
        Bundle bundle = new Bundle();
        // The whole ShowMo is put in the bundle as a Serializable under the key ShowMo.
        bundle.putSerializable("ShowMo", this.fragment.showMo);
        MovieNavigator.gotoAction(this.fragment.getActivity(), "filmdetailshare", bundle);
    }
}

/*
 * Click handler that opens the artiste's shenmaUrl in a titled page from the detail fragment and
 * logs the click with the artiste id.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class ArtisteShenmaClickListener implements View.OnClickListener {
    final ArtisteDetailFragment fragment;

    public ArtisteShenmaClickListener(ArtisteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens before the detail has loaded.
        if (fragment.artisteDetail != null) {
            String title;
            // The title prefers artisteName, then artisteNameEn; with both empty the click is
            // dropped, with no navigation and no log.
            if (!TextUtils.isEmpty(fragment.artisteDetail.artisteName)) {
                title = fragment.artisteDetail.artisteName;
            } else if (!TextUtils.isEmpty(fragment.artisteDetail.artisteNameEn)) {
                title = fragment.artisteDetail.artisteNameEn;
            } else {
                return;
            }
            MovieNavigator.handleUrlWithTitle(fragment.getActivity(), fragment.artisteDetail.shenmaUrl, title);
            fragment.onUTButtonClick("more_shenma_button", fragment.artisteDetail.id + "");
        }
    }
}

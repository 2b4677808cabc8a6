/*
 * Click handler for the artiste picture entry: it picks one of two picture pages by how many
 * photos the artiste has, passes a title showing the photo count, and logs the click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class ArtistePictureClickListener implements View.OnClickListener {
    final ArtisteDetailFragment fragment;

    public ArtistePictureClickListener(ArtisteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.artisteDetail != null) {
            // A present photo list with photoCount at most 10 is handed over directly; e.g. 12
            // photos, or a null list, goes to the else branch, which sends only the artiste id.
            if ((fragment.artisteDetail.photos != null) && (fragment.artisteDetail.photoCount <= 10)) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("KEY_SHOW_TRAILERS", fragment.artisteDetail.photos);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, fragment.artisteDetail.photoCount));
                MovieNavigator.gotoAction(fragment.getActivity(), "pinterest", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("artisteid", fragment.artisteDetail.id);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, fragment.artisteDetail.photoCount));
                MovieNavigator.gotoAction(fragment.getActivity(), "artistePinterest", bundle);
            }
            // Logged for both branches with the artiste id.
            fragment.onUTButtonClick("Artiste_Picture_Button", fragment.artisteDetail.id + "");
        }
    }
}

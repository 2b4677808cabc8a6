/*
 * Click handler on the artiste detail fragment that opens CineasteActivity with action
 * "production_list" and the loaded artiste detail as an extra, then logs the click with the
 * artiste id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.app.cineaste.ui.fragment.ArtisteDetailFragment;

public class ArtisteMoreProductionListener implements View.OnClickListener {
    final ArtisteDetailFragment fragment;

    public ArtisteMoreProductionListener(ArtisteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the detail has loaded, because both the extra and the logged id
        // read it.
        if (fragment.artisteDetail != null) {
            Intent intent = new Intent(v.getContext(), CineasteActivity.class);
            intent.putExtra("action", "production_list");
            intent.putExtra("artistemo", fragment.artisteDetail);
            v.getContext().startActivity(intent);
            fragment.onUTButtonClick("more_production_button", fragment.artisteDetail.id + "");
        }
    }
}

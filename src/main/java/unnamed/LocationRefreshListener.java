/*
 * Reload callback for the location view. It logs a location-refresh click, then asks the cinema
 * list fragment to reload with true for both flags.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.ShowMyLocationView;

public class LocationRefreshListener implements ShowMyLocationView.ReloadListener {

    final SuitableCinemaListFragment fragment;

    public LocationRefreshListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void reload() {
        fragment.onUTButtonClick("LoacationRefresh_Click");
        fragment.reload(true, true);
    }
}

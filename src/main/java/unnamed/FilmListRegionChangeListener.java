/*
 * Region change listener for the film list: when the region really changed, it updates the
 * fragment from the user's region and notifies the page shown in the pager.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.integration.common.service.RegionExtService;

public class FilmListRegionChangeListener implements RegionExtService.ChangeRegionListener {

    final FilmListModeFragment fragment;

    public FilmListRegionChangeListener(FilmListModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegionChange(boolean changed) {
        // A false flag leaves everything as it is.
        if (changed) {
            FilmListModeFragment.updateRegion(fragment, fragment.regionExtService.getUserRegion());

            // 如果城市变了，通知当前页面
            Fragment foucsFrag = fragment.viewPager.getCurrentFragment();
            // Only the current page is told, and only if it implements CityCodeChangeListener;
            // other pages in the pager are not notified here.
            if (foucsFrag != null && foucsFrag instanceof CityCodeChangeListener) {
                ((CityCodeChangeListener) foucsFrag).onCityCodeChanged();
            }
        }
    }
}

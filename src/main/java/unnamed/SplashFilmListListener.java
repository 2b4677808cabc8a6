/*
 * Result listener for the film list request made from the splash screen.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.SplashActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

//扩展的回调监听
public class SplashFilmListListener extends MtopResultSimpleListener {

    final SplashActivity activity;

    public SplashFilmListListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean hitCache, Object object) {
        // The payload is cast to FilmListInfo, so a result of any other type throws
        // ClassCastException.
        cacheFilmList(hitCache, (FilmListInfo) object);
    }

    /**
     * Only a cache hit is kept. The cached list goes into a static field of
     * NowPlayingFilmListFragment, shared across the process, and a miss leaves that field
     * unchanged.
     */
    public void cacheFilmList(boolean hitCache, FilmListInfo cachedFilmListInfo) {
        if (hitCache) {
            NowPlayingFilmListFragment.cachedFilmListInfo = cachedFilmListInfo;
        }
    }
}

/*
 * Turns an event into navigation: handleEvent casts the payload to QueryAdvertiseInfo, and
 * handleAdvertiseEvent uses the second extra as an index into returnValue and opens that entry's
 * actionUrl through MovieNavigator with the fragment's activity.
 */
package unnamed;

import com.taobao.movie.android.app.ui.filmlist.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

import pnf.this_.object.does.not.Exist;

public class AdvertiseEventListener implements BaseEventItem.EventListener {
    final NowPlayingFilmListFragment fragment;

    public AdvertiseEventListener(NowPlayingFilmListFragment nowplayingfilmlistfragment) {
        fragment = nowplayingfilmlistfragment;
    }

    @Override
    public boolean handleEvent(int i, Object obj, Object obj1) {
        Exist.b(Exist.a() ? 1 : 0);
        // A payload that is not a QueryAdvertiseInfo throws ClassCastException here.
        return handleAdvertiseEvent(i, (QueryAdvertiseInfo) obj, obj1);
    }

    public boolean handleAdvertiseEvent(int i, QueryAdvertiseInfo queryadvertiseinfo, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        MovieNavigator.handleUrlSimple(fragment.getActivity(),
                queryadvertiseinfo.returnValue.get(((Integer) obj).intValue()).actionUrl);
        // Returns false for every event after navigating.
        return false;
    }
}

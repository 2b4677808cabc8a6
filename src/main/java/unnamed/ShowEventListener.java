/*
 * Event listener for film items on the now-playing list: handleEvent casts the payload to ShowMo
 * and calls handleShowEvent, which takes no action and returns false.
 */
package unnamed;

import com.taobao.movie.android.app.ui.filmlist.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

public class ShowEventListener implements BaseEventItem.EventListener {
    final NowPlayingFilmListFragment fragment;

    public ShowEventListener(NowPlayingFilmListFragment nowplayingfilmlistfragment) {
        fragment = nowplayingfilmlistfragment;
    }

    @Override
    public boolean handleEvent(int i, Object obj, Object obj1) {
        Exist.b(Exist.a() ? 1 : 0);
        // A payload that is not a ShowMo throws ClassCastException before handleShowEvent runs.
        return handleShowEvent(i, (ShowMo) obj, obj1);
    }

    public boolean handleShowEvent(int i, ShowMo mo, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns false for every event type and argument.
        return false;
    }
}

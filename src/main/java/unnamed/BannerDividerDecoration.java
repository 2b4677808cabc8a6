/*
 * Divider decoration for the now-playing film list that draws at every position except the one
 * holding the BannerItem.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.app.ui.filmlist.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import pnf.this_.object.does.not.Exist;

public class BannerDividerDecoration extends DividerItemDecoration {

    final NowPlayingFilmListFragment fragment;

    public BannerDividerDecoration(NowPlayingFilmListFragment nowplayingfilmlistfragment, Context context) {
        super(context);
        fragment = nowplayingfilmlistfragment;
    }

    @Override
    public boolean needDraw(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // The banner position is looked up through
        // access$000(fragment).getItemPosition(BannerItem.class) on each call, so the skipped slot
        // follows the banner; with the banner at 3, position 0 gets a divider and 3 does not.
        return position !=
                NowPlayingFilmListFragment.access$000(fragment).getItemPosition(BannerItem.class);
    }

}

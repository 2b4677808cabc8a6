/*
 * Routes a view click to one of two static CommunityAiyiItem handlers, passing along the view
 * holder and festival captured at construction. The type chosen up front decides which handler
 * every later click reaches.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;

public final class AiyiItemClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityAiyiItem.ViewHolder viewHolder;
    public final FilmFestivalVO filmFestival;

    public AiyiItemClickListener(CommunityAiyiItem.ViewHolder viewHolder, FilmFestivalVO filmFestival, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.filmFestival = filmFestival;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to onFestivalClick; any other value, negatives included, falls to
        // onFestivalMoreClick.
        switch (type) {
            case 0:
                CommunityAiyiItem.onFestivalClick(viewHolder, filmFestival, view);
                return;
            default:
                CommunityAiyiItem.onFestivalMoreClick(viewHolder, filmFestival, view);
                return;
        }
    }
}

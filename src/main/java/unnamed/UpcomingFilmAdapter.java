/*
 * Adds nothing to UpcomingAdapter; it only passes the context and film list through.
 */
package unnamed;

import android.content.Context;

import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public class UpcomingFilmAdapter extends UpcomingAdapter {

    public UpcomingFilmAdapter(Context context, FilmListInfo filmListInfo) {
        super(context, filmListInfo);
    }
}

package unnamed;

import android.content.Context;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;

/** The adapter of the horizontal recommendation rows: films, topics, replays and banners. */
public class FilmRecommendAdapter extends CustomRecyclerAdapter {

    public FilmRecommendAdapter(Context context) {
        super(context);
    }
}

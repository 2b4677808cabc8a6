/*
 * Abstract base for RecyclerView adapters over a FilmListInfo. Subclasses supply the view holders,
 * and the base provides the row count, data replacement and clearing. It also acts as an
 * image-load listener: each loaded bitmap is handed to PaletteColorCache along with its URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

/**
 * 片单adapter基类
 *
 */
public abstract class FilmListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements MovieUrlImageViewFuture.LoadSuccessListener {

    protected Context context;
    protected FilmListInfo filmListInfo;

    public FilmListAdapter(Context context, FilmListInfo filmListInfo) {
        this.context = context;
        this.filmListInfo = filmListInfo;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero rows when there is no info object or no film list.
        return filmListInfo == null || filmListInfo.filmList == null ? 0 : filmListInfo.filmList.size();
    }

    public void setFilmListInfo(FilmListInfo filmListInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.filmListInfo = filmListInfo;
        notifyDataSetChanged();
    }

    public void clearFilmList() {
        Exist.b(Exist.a() ? 1 : 0);
        // Setting the info to null drops getItemCount to 0 on the refresh that follows.
        this.filmListInfo = null;
        notifyDataSetChanged();
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        Exist.b(Exist.a() ? 1 : 0);
        // Caches colour data for the image under its URL as soon as it loads, ahead of any later
        // lookup.
        PaletteColorCache.getInstance().preloadColor(url, bitmap);
    }

}

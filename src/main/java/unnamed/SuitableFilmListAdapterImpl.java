/*
 * Subclass of UpcomingFilmAdapter whose holders report row clicks to a SuitableFilmListFragment.
 * onCreateViewHolder goes through the overridden createUpcomingViewHolder. That method lets the
 * parent build the holder, then attaches a SuitableItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.movie.android.app.oscar.ui.film.fragment.SuitableFilmListFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

public class SuitableFilmListAdapterImpl extends UpcomingFilmAdapter {
    final SuitableFilmListFragment fragment;

    public SuitableFilmListAdapterImpl(SuitableFilmListFragment fragment, Context context, FilmListInfo filmListInfo) {
        super(context, filmListInfo);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type takes this path, so no holder is left without the listener.
        return createUpcomingViewHolder(parent, viewType);
    }

    @Override
    public UpcomingViewHolder createUpcomingViewHolder(ViewGroup parent, int viewType) {
        UpcomingViewHolder holder = super.createUpcomingViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new SuitableItemClickListener(this, holder));
        return holder;
    }
}

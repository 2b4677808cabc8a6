/*
 * Handles a tap on a now-playing row. The holder's adapter position goes through the owner's
 * toDataIndex to pick the ShowMo from filmList. The fragment's onItemClick receives it with the
 * tapped view, then NowPlayingFilmListFragment.access$200 is called with the tag ITEM_CLICK.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

class NowPlayingItemClickListener implements View.OnClickListener {
    final NowPlayingFilmListAdapter owner;

    final RecyclerView.ViewHolder holder;

    NowPlayingItemClickListener(NowPlayingFilmListAdapter paramNowPlayingFilmListAdapter, RecyclerView.ViewHolder paramViewHolder)
    {
        owner = paramNowPlayingFilmListAdapter;
        holder = paramViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        ShowMo showMo = owner.filmListInfo.filmList.get(owner.toDataIndex(holder.getPosition()));
        owner.fragment.onItemClick(showMo, paramView);
        NowPlayingFilmListFragment.access$200(owner.fragment, "ITEM_CLICK", showMo);
    }
}

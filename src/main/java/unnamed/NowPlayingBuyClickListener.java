/*
 * Handles the buy button of a now-playing row. It maps the holder's adapter position to a data
 * index with the owner's toDataIndex and fetches that ShowMo. The ShowMo goes to the fragment's
 * onBuyClick, then to NowPlayingFilmListFragment.access$200 with the tag BUY_CLICK.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmListFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

class NowPlayingBuyClickListener implements View.OnClickListener {
    final NowPlayingFilmListAdapter owner;

    final RecyclerView.ViewHolder holder;

    NowPlayingBuyClickListener(NowPlayingFilmListAdapter paramNowPlayingFilmListAdapter, RecyclerView.ViewHolder paramViewHolder)
    {
        owner = paramNowPlayingFilmListAdapter;
        holder = paramViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        ShowMo showMo = owner.filmListInfo.filmList.get(owner.toDataIndex(holder.getPosition()));
        owner.fragment.onBuyClick(showMo);
        NowPlayingFilmListFragment.access$200(owner.fragment, "BUY_CLICK", showMo);
    }
}

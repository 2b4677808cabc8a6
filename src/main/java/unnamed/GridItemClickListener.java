/*
 * Click handler for one grid row: it takes the ShowMo at the holder's current position in the
 * owner's filmList and passes it, with the clicked view, to the owner's fragment.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

class GridItemClickListener implements View.OnClickListener {
    final FilmListGridAdapterImpl owner;

    final UpcomingAdapter.UpcomingViewHolder holder;

    GridItemClickListener(FilmListGridAdapterImpl paramFilmListGridAdapterImpl, UpcomingAdapter.UpcomingViewHolder paramUpcomingViewHolder)
    {
        owner = paramFilmListGridAdapterImpl;
        holder = paramUpcomingViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        // The position is used as the list index directly, so row i maps to filmList element i.
        ShowMo showMo = owner.filmListInfo.filmList.get(holder.getPosition());
        owner.fragment.onItemClick(showMo, paramView);
    }
}

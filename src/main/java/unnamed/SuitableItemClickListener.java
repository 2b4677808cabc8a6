/*
 * Row click handler for SuitableFilmListAdapterImpl. It uses the holder's current position
 * directly as the index into the owner's filmList, with no toDataIndex mapping. That ShowMo and
 * the clicked view go to the fragment's onItemClick.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableItemClickListener implements View.OnClickListener {
    final SuitableFilmListAdapterImpl owner;

    final UpcomingAdapter.UpcomingViewHolder holder;

    SuitableItemClickListener(SuitableFilmListAdapterImpl paramSuitableFilmListAdapterImpl, UpcomingAdapter.UpcomingViewHolder paramUpcomingViewHolder)
    {
        owner = paramSuitableFilmListAdapterImpl;
        holder = paramUpcomingViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        ShowMo showMo = owner.filmListInfo.filmList.get(holder.getPosition());
        owner.fragment.onItemClick(showMo, paramView);
    }
}

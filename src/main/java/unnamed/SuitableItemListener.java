/*
 * Row click handler for SuitableFilmAdapter. The holder's adapter position is mapped through the
 * owner's toDataIndex and the ShowMo at that index is read from filmList. The fragment's
 * onItemClick gets it with the clicked view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableItemListener implements View.OnClickListener {
    final SuitableFilmAdapter owner;

    final RecyclerView.ViewHolder holder;

    SuitableItemListener(SuitableFilmAdapter paramSuitableFilmAdapter, RecyclerView.ViewHolder paramViewHolder)
    {
        owner = paramSuitableFilmAdapter;
        holder = paramViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        ShowMo showMo = owner.filmListInfo.filmList.get(owner.toDataIndex(holder.getPosition()));
        owner.fragment.onItemClick(showMo, paramView);
    }
}

/*
 * Handles the buy button in a SuitableFilmAdapter row. It converts the holder's adapter position
 * with the owner's toDataIndex, takes that ShowMo from filmList and passes it to the fragment's
 * onBuyClick.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

class SuitableBuyListener implements View.OnClickListener {
    final SuitableFilmAdapter owner;

    final RecyclerView.ViewHolder holder;

    SuitableBuyListener(SuitableFilmAdapter paramSuitableFilmAdapter, RecyclerView.ViewHolder paramViewHolder)
    {
        owner = paramSuitableFilmAdapter;
        holder = paramViewHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        ShowMo showMo = owner.filmListInfo.filmList.get(owner.toDataIndex(holder.getPosition()));
        owner.fragment.onBuyClick(showMo);
    }
}

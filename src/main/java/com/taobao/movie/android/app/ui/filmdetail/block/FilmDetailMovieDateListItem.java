/*
 * Shows a horizontal strip of movie-date cards followed by one "more" card. Each holder builds its
 * RecyclerView, layout manager, spacing decoration and adapter once. Every bind clears the adapter
 * and refills it: one FilmDetailMovieDateUnitItem per MovieDateMo, then a
 * FilmDetailMovieDateMoreItem carrying squareUrl. All the cards share the outer item's event
 * listener, so their click events reach the same handler.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailMovieDateListItem extends FilmDetailDataItem<FilmDetailMovieDateListItem.ViewHolder, FilmDetailMovieDateMo> {

    public FilmDetailMovieDateListItem(FilmDetailMovieDateMo data, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_moviedate_horlist_item;
    }

    @Override
    public int getOrder() {
        return BlockOrder.seatOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // With a null or empty date list nothing is bound, not even the base bind or exposure
        // tracking.
        if (data != null && data.movieDates != null && data.movieDates.size() > 0) {

            super.onBindViewHolder(holder);
            // The spm is set on the view before exposure is tracked for it.
            UTFacade.setSpm(holder.itemView, "MovieDateShow.1");
            UTFacade.trackExposureLegacy(holder.itemView);
            holder.bindData(getData(), eventListener);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private CustomRecyclerAdapter mAdapter;
        public RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.film_detail_moviedate_item_recyclerview);

            // Created once per holder, so recycled holders keep the same adapter and decoration
            // across binds.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Every card gets a 12 dp left inset, and only the last adds a 12 dp right
                    // inset. For example, three dates plus the more card make four items, and only
                    // position 3 gets both insets. A lone item at position 0 takes the first
                    // branch, so it gets no right inset.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int) DisplayUtil.dpToPxFloat(12);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DisplayUtil.dpToPxFloat(12);
                        outRect.right = (int) DisplayUtil.dpToPxFloat(12);
                    } else {
                        outRect.left = (int) DisplayUtil.dpToPxFloat(12);
                    }

                }
            });
            mAdapter = new CustomRecyclerAdapter(itemView.getContext());
            mRecyclerView.setAdapter(mAdapter);

        }

        public void bindData(final FilmDetailMovieDateMo mo, final RecyclerExtDataItem.OnItemEventListener listener) {
            if (mo == null) {
                return;
            }

            if (DataUtil.isListEmpty(mo.movieDates)) {
                return;
            }

            // Clearing first keeps a rebind from appending a second copy of the cards.
            mAdapter.clearItems();

            for (MovieDateMo item : mo.movieDates) {
                FilmDetailMovieDateUnitItem dataItem = new FilmDetailMovieDateUnitItem(item, listener);

                mAdapter.addItemSilently(dataItem);
            }

            // The more card is always appended last, even when squareUrl is null; in that case its
            // bind attaches no click handler.
            FilmDetailMovieDateMoreItem moreItem = new FilmDetailMovieDateMoreItem(mo.squareUrl, listener);
            mAdapter.addItemSilently(moreItem);

            // A single refresh after all the additions redraws the whole strip.
            mAdapter.notifyDataSetChanged();

        }
    }
}

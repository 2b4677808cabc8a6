/*
 * Renders a show's award block: one FilmDetailPrizeView per award season plus an optional link to
 * all awards. renderViewHolder rebuilds the season views on each bind, tags each view with its
 * season and sends its clicks back to this item. onClick tells the link apart by id, and otherwise
 * reads the season from the view's tag and dispatches it together with the item data.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.view.FilmDetailPrizeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.AwardSeasonSimple;
import com.taobao.movie.android.integration.oscar.model.AwardSimple;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

import unnamed.BaseScoreItem;
import unnamed.CollectionCountUtils;

public class FilmDetailPrizeItem extends BaseScoreItem implements View.OnClickListener {
    public FilmDetailPrizeItem(AwardSimple data) {
        super(data);
    }

    public void renderViewHolder(ViewHolder viewHolder) {
        if (isDataValid(data)) {
            super.bindHolder(viewHolder);

            // Fired on every successful bind, before the views are built.
            UTFacade.trackEvent("Page_MVFilmDetail", "awardItemColumnShow");

            //累计移除所有的
            viewHolder.prizeContainer.removeAllViews();

            // The container was emptied just above, so a recycled holder never keeps seasons from
            // an earlier show; a null or empty season list leaves it empty.
            if (data != null && !CollectionCountUtils.isEmpty(((AwardSimple) data).awardSeasonList)) {
                for (AwardSeasonSimple item : ((AwardSimple) data).awardSeasonList) {
                    FilmDetailPrizeView prizeItemView = new FilmDetailPrizeView(viewHolder.itemView.getContext());
                    prizeItemView.renderDate(item);
                    // The tag is how onClick later learns which season was tapped.
                    prizeItemView.setTag(item);
                    prizeItemView.setOnClickListener(this);
                    viewHolder.prizeContainer.addView(prizeItemView);
                }
            }

            // The link needs both awardText and awardUrl; for example, a text with an empty url
            // still hides it.
            if (data == null || TextUtils.isEmpty(((AwardSimple) data).awardText)
                    || TextUtils.isEmpty(((AwardSimple) data).awardUrl)) {
                viewHolder.totalNumView.setVisibility(View.GONE);
            } else {
                viewHolder.totalNumView.setVisibility(View.VISIBLE);
                viewHolder.totalNumView.setText(((AwardSimple) data).awardText);
                viewHolder.totalNumView.setOnClickListener(this);
            }
        }
    }

    @Override
    public int getItemType() {
        return 18;
    }

    @Override
    public void onClick(View v) {
        // The link is the only view checked by id; any other clicked view is treated as a season
        // view.
        if (v.getId() == R.id.film_detail_prize_num) {
            onEvent(61442);
            UTFacade.trackEvent("Page_MVFilmDetail", "awardAllClick");
        } else {
            AwardSeasonSimple item = (AwardSeasonSimple) v.getTag();
            // A view with no tag raises nothing.
            if (item != null) {
                // The handler receives both the whole award data and the tapped season.
                dispatchEvent(61443, data, item);
                UTFacade.trackEvent("Page_MVFilmDetail", "awardItemClick");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_detail_prize_block_layout;
    }

    @Override
    public void bindHolder(CustomRecyclerViewHolder customRecyclerViewHolder) {
        renderViewHolder((ViewHolder) customRecyclerViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customHolder) {
        renderViewHolder((ViewHolder) customHolder);
    }

    /**
     * Holds the season container and the link; season views are created in renderViewHolder, not
     * here.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout prizeContainer;
        TextView totalNumView;

        public ViewHolder(View itemView) {
            super(itemView);
            prizeContainer = itemView.findViewById(R.id.film_detail_prize_container);
            totalNumView = itemView.findViewById(R.id.film_detail_prize_num);
        }
    }
}

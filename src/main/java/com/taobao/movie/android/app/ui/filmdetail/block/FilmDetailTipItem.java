/*
 * Renders a show's tips as rows inside one list block, one row for each tip of type 1 or 2, each
 * labelled by its type. Both bind entry points lead to bindTips, which rebuilds only when
 * shouldUpdate accepts the data. It reuses existing child rows by index, takes extra rows from a
 * small view pool or inflates them, and returns surplus rows to the pool. When no tip qualifies,
 * the whole item collapses to zero height. Binding any type 2 tip sends an EggsShown event
 * carrying the show id, and the click handler maps two counter ids to events.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowTip;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseScoreItem;
import unnamed.EventParams;
import unnamed.CollectionCountUtils;

/**
 * 彩蛋
 */
public class FilmDetailTipItem extends BaseScoreItem implements View.OnClickListener {
    /**
     * Keeps up to three detached tip rows between rebinds: surplus rows are released here, and a
     * new row is acquired from here before falling back to inflation. A release beyond capacity
     * leaves the view unpooled.
     */
    private Pools.Pool<View> viewPool = new Pools.SimplePool<>(3);

    @Override
    public void onBindItem(CustomRecyclerViewHolder viewHolder) {
        // Both binding paths share bindTips, so the cast and the rebuild logic live in one place.
        FilmDetailTipItem.ViewHolder holder = (FilmDetailTipItem.ViewHolder) viewHolder;
        bindTips(holder);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        FilmDetailTipItem.ViewHolder holder = (FilmDetailTipItem.ViewHolder) viewHolder;
        bindTips(holder);
    }

    public FilmDetailTipItem(ShowMo data) {
        super(data);
    }

    /**
     * Null data or a null tip list hides the item view and returns at once, leaving its height and
     * children as they were. Otherwise the rows are rebuilt only when shouldUpdate(data) returns
     * true.
     */
    public void bindTips(FilmDetailTipItem.ViewHolder holder) {
        if (data == null || ((ShowMo) data).showTipList == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        if (shouldUpdate(data)) {
            super.onBindItem(holder);
            boolean hasEasterEgg = false;
            // Keeps only type 1 and type 2 tips, in their original order, so index i below matches
            // child i of the container. Example: types [1, 3, 2] give the two-item list [1, 2].
            List<ShowTip> showTipList = new ArrayList<>();
            for (ShowTip showTip : ((ShowMo) data).showTipList) {
                if (showTip.type == 1 || showTip.type == 2) {
                    showTipList.add(showTip);
                }
            }
            ViewGroup tipContainer = holder.tipContainer;
            for (int i = 0; i < showTipList.size(); i ++) {
                if (showTipList.get(i).type == 2) {
                    hasEasterEgg = true;
                }
                if (showTipList.get(i).type == 1 || showTipList.get(i).type == 2) {
                    View tipView;
                    // Child i is reused when it exists. Otherwise a pooled view, or a freshly
                    // inflated one (not attached to the root), is appended, so children stay in
                    // list order.
                    if (tipContainer.getChildCount() > i) {
                        tipView = tipContainer.getChildAt(i);
                    } else {
                        tipView = viewPool.acquire();
                        if (tipView == null) {
                            tipView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.oscar_film_detail_tip_block_item, tipContainer, false);
                        }
                        tipContainer.addView(tipView);
                    }
                    TextView tipContent = (TextView) tipView.findViewById(R.id.tip_content);
                    TextView tipType = (TextView) tipView.findViewById(R.id.tip_type);
                    if (showTipList.get(i).type == 1) {
                        tipType.setText("提示");
                    } else if (showTipList.get(i).type == 2) {
                        tipType.setText("彩蛋");
                    }
                    tipContent.setText(showTipList.get(i).content);
                }
            }

            // Walks from the last child down to the list size, so removing a child never shifts
            // the index of one still to be visited. Each view goes to the pool before removal.
            // Example: 4 children and 2 tips remove child 3, then child 2.
            if (tipContainer.getChildCount() > showTipList.size()) {
                for (int i = tipContainer.getChildCount() - 1; i >= showTipList.size(); i--) {
                    View view = tipContainer.getChildAt(i);
                    viewPool.release(view);
                    tipContainer.removeView(view);
                }
            }
            // With an empty filtered list the item is hidden and its height set to 0 so it takes
            // no space in the list. Otherwise the height goes back to WRAP_CONTENT.
            if (CollectionCountUtils.isEmpty(showTipList)) {
                holder.itemView.setVisibility(View.GONE);
                holder.filmDetailShowTipBlock.setVisibility(View.GONE);
                holder.itemView.getLayoutParams().height = 0;
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.filmDetailShowTipBlock.setVisibility(View.VISIBLE);
                holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            }
            // Fires on each rebuild that contains a type 2 tip, not just the first time for a
            // show.
            if (hasEasterEgg) {
                sendEvent(1, EventParams.build("EggsShown", "showId", ((ShowMo)data).id), null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_tip;
    }

    @Override
    public int getBlockType() {
        return 7;
    }

    @Override
    public void onClick(View v) {
        // The video counter sends the first video with event 12305, but only when data exists and
        // its video list is not empty. The photo counter sends 12289 with the integer 1 as its
        // extra.
        if (v.getId() == R.id.film_detail_video_num) {
            if (data != null && !CollectionCountUtils.isEmpty(((ShowMo)data).getVideoList())
                    && ((ShowMo)data).getVideoList().size() > 0) {
                SmartVideoMo video = ((ShowMo)data).getVideoList().get(0);
                sendEvent(12305, data, video);
            }
        } else if (v.getId() == R.id.film_detail_photo_num) {
            sendEvent(12289, data, Integer.valueOf(1));
        }
    }

    /**
     * Looks up the tip block wrapper and the row container once per holder. bindTips toggles the
     * wrapper and fills the container.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        View filmDetailShowTipBlock;
        ViewGroup tipContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            filmDetailShowTipBlock = itemView.findViewById(R.id.film_detail_show_tip_block);
            tipContainer = (ViewGroup) itemView.findViewById(R.id.film_detail_tip_container);
        }
    }
}

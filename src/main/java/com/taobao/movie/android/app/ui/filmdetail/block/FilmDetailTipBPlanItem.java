/*
 * Renders a list of tip and easter-egg lines for a show, keeping only showTipList entries of type
 * 1 or 2. Rows in the container are reused by position, new rows are inflated when more are
 * needed, and extra old rows are hidden rather than removed. When no matching entry remains, the
 * whole item collapses to zero height. When any type-2 entry is present, an exposure event
 * carrying the show id is dispatched. onClick handles the video-count and photo-count views by id.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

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
import unnamed.CollectionCountUtils;
import unnamed.UTUtils;

public class FilmDetailTipBPlanItem extends BaseScoreItem implements View.OnClickListener {
    public FilmDetailTipBPlanItem(ShowMo videoMo) {
        super(videoMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_bplan_tip;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.film_detail_video_num) {
            // The first entry of the video list is sent; nothing is dispatched when the list is
            // null or empty, and the cast expects SmartVideoMo items.
            if (this.data != null && !CollectionCountUtils.isEmpty(((ShowMo) this.data).getVideoList())
                    && ((ShowMo) this.data).getVideoList().size() > 0) {
                SmartVideoMo item = (SmartVideoMo) ((ShowMo) this.data).getVideoList().get(0);
                dispatchEvent(12305, this.data, item);
            }
        } else if (v.getId() == R.id.film_detail_photo_num) {
            // The photo event carries the fixed argument 1 with the show data.
            dispatchEvent(12289, this.data, 1);
        }
    }

    @Override
    public void bindHolder(CustomRecyclerViewHolder customRecyclerViewHolder) {
        renderViewHolder((ViewHolder) customRecyclerViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customHolder) {
        renderViewHolder((ViewHolder) customHolder);
    }

    public void renderViewHolder(ViewHolder viewHolder) {
        // Missing data or tip list hides the row before isDataValid is consulted, and its layout
        // height is left as it was.
        if (this.data == null || ((ShowMo) this.data).showTipList == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }

        if (isDataValid(this.data)) {
            super.bindHolder(viewHolder);

            // 这里过滤一下showTipList中的提示和彩蛋
            List<ShowTip> res = new ArrayList<>();
            for (ShowTip tip : ((ShowMo) this.data).showTipList) {
                // Only type 1 (labeled as a tip) and type 2 (labeled as an egg) survive, so each
                // index in res matches a container row.
                if (tip.type == 1 || tip.type == 2) {
                    res.add(tip);
                }
            }
            ViewGroup tipContainer = viewHolder.tipContainer;
            int toalNum = 0;

            for (int i = 0; i < res.size(); i++) {
                switch (res.get(i).type) {
                    case 2:
                        // Acts as a flag: any type-2 entry sets it to 1 without counting.
                        toalNum = 1;
                        break;
                    default:
                        break;
                }

                if (res.get(i).type == 1 || res.get(i).type == 2) {
                    View parent = null;
                    // Row i is reused when it exists, otherwise a new row is inflated with the
                    // container as parent for its layout params and then added. For example, 3
                    // existing rows and 5 entries reuse rows 0 to 2 and add 2.
                    if (tipContainer.getChildCount() > i) {
                        parent = tipContainer.getChildAt(i);
                        parent.setVisibility(View.VISIBLE);
                    } else {
                        parent = LayoutInflater.from(viewHolder.itemView.getContext())
                                .inflate(R.layout.oscar_film_detail_tip_block_item, tipContainer, false);
                        tipContainer.addView(parent);
                    }
                    TextView tipContentView = parent.findViewById(R.id.tip_content);
                    TextView tipTypeView = parent.findViewById(R.id.tip_type);

                    if (res.get(i).type == 1) {
                        tipTypeView.setText("提示");
                    } else if (res.get(i).type == 2) {
                        tipTypeView.setText("彩蛋");
                    }

                    tipContentView.setText(res.get(i).content);
                }
            }

            // Surplus rows stay attached but hidden, so a later bind with more entries can reuse
            // them; for example, 5 rows and 2 entries hide rows 2 to 4.
            if (tipContainer.getChildCount() > res.size()) {
                for (int reuseStart = res.size(); reuseStart < tipContainer.getChildCount(); reuseStart++) {
                    tipContainer.getChildAt(reuseStart).setVisibility(View.GONE);
                }
            }

            // The divider depends on the number of attached rows, hidden ones included.
            if (tipContainer.getChildCount() == 0) {
                viewHolder.viewBlockDivider.setVisibility(View.GONE);
            } else {
                viewHolder.viewBlockDivider.setVisibility(View.VISIBLE);
            }

            if (CollectionCountUtils.isEmpty(res)) {
                viewHolder.itemView.setVisibility(View.GONE);
                viewHolder.filmDetailShowTipBlock.setVisibility(View.GONE);

                // Height 0 on top of GONE keeps the collapsed item from taking space; the params
                // are changed in place and apply at the next layout pass.
                viewHolder.itemView.getLayoutParams().height = 0;
            } else {
                viewHolder.itemView.setVisibility(View.VISIBLE);
                viewHolder.filmDetailShowTipBlock.setVisibility(View.VISIBLE);

                // Restores wrap-content, because a recycled holder may carry the 0 height from an
                // earlier bind.
                viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            if (toalNum != 0) {
                // Sent on every bind that contains an egg, with the payload built from the show
                // id.
                dispatchEvent(1, UTUtils.buildParams("EggsShown", "showId",
                        ((ShowMo) this.data).id), null);
            }
        }

    }

    @Override
    public int getItemType() {
        return 13;
    }

    /**
     * Looks up the fixed views once; the tip rows inside tipContainer are created and reused by
     * renderViewHolder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        View filmDetailShowTipBlock;
        ViewGroup tipContainer;
        View viewBlockDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            filmDetailShowTipBlock = itemView.findViewById(R.id.film_detail_show_tip_block);

            tipContainer = itemView.findViewById(R.id.film_detail_tip_container);
            viewBlockDivider = itemView.findViewById(R.id.film_detail_show_tip_block_divider);
        }
    }
}

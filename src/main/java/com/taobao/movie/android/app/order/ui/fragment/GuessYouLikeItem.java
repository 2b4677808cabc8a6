/*
 * A list item that renders up to six recommendation cards under a formatted title. Its data is a
 * List of RecommendContentVO. Binding walks the list by index: entry 0 goes to the main view,
 * entries 1 and 2 to the right-hand pair, and entries 3 to 5 to the bottom row, each view
 * receiving its index. Entries past the sixth are ignored, and views with no matching entry are
 * not touched during that bind. The title must be set through setTitle before binding, because it
 * is substituted into a string resource at bind time.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.widget.OrderRecommendView;
import com.taobao.movie.android.integration.order.model.RecommendContentVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.List;

public class GuessYouLikeItem extends RecyclerDataItem {
    // Hot-patch dispatch hook
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null until setTitle runs and is read only during binding, so a change made after
     * binding shows only after a rebind.
     */
    public String title;

    public GuessYouLikeItem(List<RecommendContentVO> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.order_result_recommend_item;
    }

    public void setTitle(String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the hook check, so the holder must be this class's ViewHolder even
        // when the hook takes over binding.
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        holder.topTitleTxt.setText(ResHelper.getFormattedString(R.string.order_recommend_title, title));
        // Example: with a three-entry list, indices 0, 1 and 2 render into the main, right-first
        // and right-second views, and the three bottom views are left as they were.
        for (int i = 0; i < ((List) data).size(); i++) {
            switch (i) {
                case 0:
                    holder.mainView.render((RecommendContentVO) ((List) data).get(i), i);
                    break;
                case 1:
                    holder.rightFirstView.render((RecommendContentVO) ((List) data).get(i), i);
                    break;
                case 2:
                    holder.rightSecondView.render((RecommendContentVO) ((List) data).get(i),i);
                    break;
                case 3:
                    holder.bottomFirstView.render((RecommendContentVO) ((List) data).get(i), i);
                    break;
                case 4:
                    holder.bottomSecondView.render((RecommendContentVO) ((List) data).get(i), i);
                    break;
                case 5:
                    holder.bottomThirdView.render((RecommendContentVO) ((List) data).get(i), i);
                    break;
            }
        }
    }

    /**
     * Looks up the title, the six card views and the root once per holder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView topTitleTxt;

        public OrderRecommendView mainView, rightFirstView, rightSecondView, bottomFirstView, bottomSecondView, bottomThirdView;

        public View rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            topTitleTxt = itemView.findViewById(R.id.tv_title);
            mainView = itemView.findViewById(R.id.main_view);
            rightFirstView = itemView.findViewById(R.id.right_top_view);
            rightSecondView = itemView.findViewById(R.id.right_bottom_view);
            bottomFirstView = itemView.findViewById(R.id.bottom_first_view);
            bottomSecondView = itemView.findViewById(R.id.bottom_second_view);
            bottomThirdView = itemView.findViewById(R.id.bottom_third_view);
            rootLayout = itemView.findViewById(R.id.guess_you_like_root);
            // Gives the root a 5 dp rounded white background in code, once per holder instead of
            // on every bind.
            ShapeBuilder.create().cornerRadius(DisplayUtil.dip2pxFloat(5.0f)).color(ResHelper.getColor(R.color.color_tpp_primary_white)).into(rootLayout);
        }
    }
}

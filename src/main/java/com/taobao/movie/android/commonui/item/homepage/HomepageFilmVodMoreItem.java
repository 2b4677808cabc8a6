/*
 * Renders the "more" cell that ends a film VOD module. When count is positive it shows a title
 * from resources and a count badge with a divider. With no data or a zero or negative count it
 * shows a fixed title alone. A tap sends event 166 with the module VO and tracks it only when that
 * VO is present.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaVodModuleVO;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class HomepageFilmVodMoreItem extends BaseListItem<HomepageFilmVodMoreItem.ViewHolder, CinemaVodModuleVO> {

    public HomepageFilmVodMoreItem(CinemaVodModuleVO data, ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_more_item;
    }

    @Override
    public void bindItemView(ViewHolder holder) {
        //露出逻辑
        if (null == data || data.count <= 0) {
            holder.moreTitle.setText("查看全部");
            holder.moreDivider.setVisibility(View.GONE);
            holder.moreCount.setVisibility(View.GONE);
        } else {
            holder.moreTitle.setText(holder.itemView.getContext().getText(R.string.film_detail_all_tag));
            holder.moreDivider.setVisibility(View.VISIBLE);
            holder.moreCount.setVisibility(View.VISIBLE);
            // For example, count 12 gives the text "12部".
            holder.moreCount.setText(data.count + "部");
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                // The tracking call reads fields of data, so it is skipped when data is null. The
                // event below still fires and then carries null.
                if (data != null) {
                    TrackUtil.trackCustom("CinemaVodMoreItemClick",
                            "vodModuleName:", data.title,
                            "jumpUrl", data.jumpUrl

                    );
                }

                onEvent(166, data);
            }
        });

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTitle;
        public View moreDivider;
        public TextView moreCount;

        public ViewHolder(View itemView) {
            super(itemView);
            moreTitle = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_title);
            moreDivider = itemView.findViewById(R.id.tv_homepage_show_more_divider);
            moreCount = (TextView) itemView.findViewById(R.id.tv_homepage_show_more_count);
        }
    }
}

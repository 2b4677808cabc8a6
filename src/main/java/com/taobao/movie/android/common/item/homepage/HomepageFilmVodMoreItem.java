/*
 * Binds the "view all" tile that ends the film-on-demand row, using a CinemaVodModuleVO. When the
 * module has a positive count, the tile shows a title from a string resource plus a count such as
 * "12部". Otherwise it shows a plain title and hides the divider and count. A tap opens
 * FilmVodListActivity for the module's cinema and category, and the rounded background is
 * reapplied on every bind.
 */
package com.taobao.movie.android.common.item.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaVodModuleVO;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.android.utils.ShapeHelper;

/**
 * 首页-电影点播-查看全部
 */
public class HomepageFilmVodMoreItem extends RecyclerDataItem {

    protected HomepageFilmVodMoreItem() {
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(final ViewHolder holder) {
        // Null data and a count of zero or less take the same path, e.g. count 0 leaves only the
        // plain title visible.
        if (data != null && ((CinemaVodModuleVO)data).count > 0) {
            holder.moreTitle.setText(holder.itemView.getContext().getText(R.string.film_detail_all_tag));
            holder.moreDivider.setVisibility(View.VISIBLE);
            holder.moreCount.setVisibility(View.VISIBLE);
            // The count is joined with a fixed suffix, e.g. count 12 gives "12部".
            holder.moreCount.setText(((CinemaVodModuleVO)data).count+"部");
        } else {
            holder.moreTitle.setText("查看全部");
            holder.moreDivider.setVisibility(View.GONE);
            holder.moreCount.setVisibility(View.GONE);
        }

        // The listener reads data when tapped, not when bound. Null data at that moment makes the
        // tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    return;
                }
                Context c = view.getContext();

                Intent targetIntent = new Intent(c, FilmVodListActivity.class);
                // The cinema id goes under a literal key, and the category id under the activity's
                // CATEGORY_ID constant.
                targetIntent.putExtra("cinemaId", ((CinemaVodModuleVO)data).cinemaId);
                targetIntent.putExtra(FilmVodListActivity.CATEGORY_ID, ((CinemaVodModuleVO)data).categoryId);
                c.startActivity(targetIntent);

            }
        });


        // Applied on each bind, giving the whole tile 6dp corners and the deliver_not_select fill.
        ShapeHelper.create()
                .cornerRadius(ScreenUtil.dpToPx(6.0f))
                .solidColor(ResourceUtil.getColor(R.color.deliver_not_select))
                .apply(holder.itemView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_more_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTitle;
        public View moreDivider;
        public TextView moreCount;

        public ViewHolder(View convertView) {
            super(convertView);
            moreTitle = (TextView)convertView.findViewById(R.id.tv_homepage_show_more_title);
            moreDivider = convertView.findViewById(R.id.tv_homepage_show_more_divider);
            moreCount = (TextView) convertView.findViewById(R.id.tv_homepage_show_more_count);
        }
    }
}

/*
 * Renders a date header row. The bind step writes the Date held as data in full Chinese date form
 * and sets the title's margins from hasTopMargin: 18dp above and none below when it is set,
 * otherwise 10dp above and 5dp below.
 */
package com.taobao.movie.android.common.item.article;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

import unnamed.DensityUtil4;

public class ArticleMagicDatetem extends RecyclerExtDataItem {

    public boolean hasTopMargin;

    public ArticleMagicDatetem(Date data, boolean hasTopMargin) {
        super(data);
        this.hasTopMargin = hasTopMargin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_date_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // With null data the text is skipped, so a recycled view keeps whatever date it last
        // showed.
        if (data != null)
            holder.tv_title.setText(DateUtils.formatChineseDateFull((Date) data));

        // The cast requires the title view's layout params to be RecyclerView.LayoutParams; any
        // other type throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.tv_title.getLayoutParams();

        if (hasTopMargin) {
            layoutParams.topMargin = DensityUtil4.dp2px(18f);
            layoutParams.bottomMargin = DensityUtil4.dp2px(0f);
        } else {
            layoutParams.topMargin = DensityUtil4.dp2px(10f);
            layoutParams.bottomMargin = DensityUtil4.dp2px(5f);
        }

        // Setting the changed params back makes the view apply the new margins.
        holder.tv_title.setLayoutParams(layoutParams);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_article_magic_date_title);
        }
    }
}

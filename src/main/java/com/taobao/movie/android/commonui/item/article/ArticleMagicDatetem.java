/*
 * Binds a date heading row. The Date item data is formatted by DateUtil.formatDateTitle, and a
 * flag fixed at construction picks one of two pairs of vertical margins.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import java.util.Date;

import unnamed.BaseListItem;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;

public class ArticleMagicDatetem extends BaseListItem {
    public boolean showTopMargin = false;

    public ArticleMagicDatetem(Date data, boolean showTopMargin){
        super(data);
        this.showTopMargin = showTopMargin;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder)holder;
        bindDate(vh);
    }

    public void bindDate(ViewHolder vh) {
        // With null data the text is left as it was, so a recycled holder keeps the previous
        // heading.
        if(data!=null) {
            vh.tv_title.setText(DateUtil.formatDateTitle((Date) data));
        }

        // The cast assumes tv_title is the row view laid out directly by the RecyclerView. Layout
        // params of any other type throw ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)vh.tv_title.getLayoutParams();
        // Both branches set the top and the bottom margin, so nothing from an earlier bind
        // survives. With the flag the margins are 18dp top and 0 bottom; without it, 10dp top and
        // 5dp bottom.
        if(showTopMargin){
            params.topMargin = DensityUtils.dp2pxInt(18);
            params.bottomMargin = DensityUtils.dp2pxInt(0);
        } else {
            params.topMargin = DensityUtils.dp2pxInt(10);
            params.bottomMargin = DensityUtils.dp2pxInt(5);
        }
        // Setting the params back asks for a new layout pass, which is what makes the changed
        // margins take effect.
        vh.tv_title.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_date_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_article_magic_date_title);
        }
    }
}

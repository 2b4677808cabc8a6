/*
 * Binds a topic poster entry: a square image as wide as the row less 20dp on each side, an
 * optional share menu and no detail button. bindShareButtons and onBindViewHolder both lead to
 * bindPosterView. It first runs the parent share-button binding, then sizes the image and makes a
 * tap raise event 101 with the topic data.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * 主题海报
 */
public class ThemePosterItem extends BaseMediaHeaderAndShareItem {
    private boolean showShareMenu;
    private int imageSize;
    private int spacing;

    public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ThemePosterItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                           boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        // With a 1080px screen and 20dp at 60px, the square is 1080 - 120 = 960px per side.
        this.imageSize = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dipToPx(20.0F)*2;
        this.spacing = DensityUtils.dipToPx(15.0F);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        return ((TopicContentResult)data).poster;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        bindPosterView((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindPosterView((ViewHolder) holder);
    }

    public void bindPosterView(ViewHolder holder) {
        // The parent version is called explicitly, because this class's bindShareButtons leads
        // back here and would recurse.
        super.bindShareButtons(holder);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.setVisibility(View.VISIBLE);
        holder.shareMenu.setVisibility(showShareMenu? View.VISIBLE : View.GONE);

        // The detail button is hidden for posters, yet it still gets the inherited
        // detailClickListener.
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(101, data);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_poster_item;
    }
}

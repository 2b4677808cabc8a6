/*
 * Binds a deprecated square-image feed card: base binding, the first title image, the fixed header
 * text "票票日签", and click listeners supplied through public fields. The refer-detail button shows
 * when either showId or artisteId is non-empty. The audio tag shows only when playUrl contains an
 * "audio" key.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.component.R;

import unnamed.ItemClickListener;

/**
 * 对话海报
 */
@Deprecated
public class FeedDialoguePosterItem extends FeedBaseItem {

    private View.OnClickListener titleClickListener;

    /**
     * Passes null data and listener, so data must be assigned before bindView, which dereferences
     * it unchecked.
     */
    protected FeedDialoguePosterItem() {
        super(null , null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder holder) {
        super.bindBaseView(holder);
        holder.articleImage.setUrl(data.fetchFirstTitleImage());
        // Hidden only when both ids are empty; either one alone keeps the button visible.
        if (TextUtils.isEmpty(data.showId) && TextUtils.isEmpty(data.artisteId)) {
            holder.referDetailBtn.setVisibility(View.GONE);
        } else {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        }

        holder.referDetailBtn.setOnClickListener(referDetailClickListener);
        holder.articleImage.setOnClickListener(imageClickListener);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.shareMenu.setVisibility(View.VISIBLE);
        // A null playUrl map hides the tag instead of failing the key lookup.
        if (data.playUrl != null && data.playUrl.containsKey("audio")) {
            holder.audioTag.setVisibility(View.VISIBLE);
        } else {
            holder.audioTag.setVisibility(View.GONE);
        }

        holder.tv_title.setText("票票日签");
        holder.titleZone.setOnClickListener(titleClickListener);
    }

    public View.OnClickListener imageClickListener;

    public ItemClickListener itemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_image_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public View audioTag;
        public TextView tv_title;
        public View titleZone;

        public ViewHolder(View paramView) {
            super(paramView);
            // A ratio of 1f makes the image square; it is applied once when the holder is created,
            // not on each bind.
            articleImage.setLayoutParams(FeedBaseItem.getRatioLayoutParams(articleImage, 1f));
            audioTag = paramView.findViewById(R.id.original_sound);
            tv_title = (TextView)paramView.findViewById(R.id.tv_article_more_magic_tip);
            titleZone = paramView.findViewById(R.id.title_zone);
        }
    }


}

/*
 * Square image card for an article. It builds on the base image binding and shows a refer-detail
 * button and an audio tag when the article has the matching fields. Tapping the image sends event
 * 1 and tapping the row sends event 2. Both pass the article_image view found from the clicked
 * view.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.ScaleTypes;

public class ArticleImageItem extends ArticleBaseItem {
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // v is the image itself, and View.findViewById returns the view itself when its own id
            // matches, so this passes the image view.
            onEvent(1,v.findViewById(R.id.article_image));
        }
    };
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            // Here the clicked view is the whole row, so the image is found among its descendants.
            onEvent(2,view.findViewById(R.id.article_image));
        }
    };

    public ArticleImageItem(ArticleResult data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_image_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        holder.articleImage.getHierarchy().setScaleType(ScaleTypes.Type.ARTICLE_IMAGE);
        // The refer-detail button shows only for a non-empty referId, and is reset to GONE
        // otherwise for recycled holders.
        if(!TextUtils.isEmpty(((ArticleResult) data).referId)){
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        }else{
            holder.referDetailBtn.setVisibility(View.GONE);
        }
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.articleImage.setOnClickListener(imageClickListener);
        holder.itemView.setOnClickListener(itemClickListener);
        // The share menu is forced visible here, while ArticleItem and ArticleImmerseVideoItem
        // hide it.
        holder.shareMenu.setVisibility(View.VISIBLE);
        // The original-sound tag shows only when the article has an audio URL.
        if(!TextUtils.isEmpty(((ArticleResult) data).audioUrl)){
            holder.audioTag.setVisibility(View.VISIBLE);
        }else{
            holder.audioTag.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public View audioTag;
        public ViewHolder(View itemView) {
            super(itemView);
            // A factor of 1 makes the image square, with height equal to the computed width.
            articleImage.setLayoutParams(adjustLayoutParams(articleImage, 1));
            audioTag = itemView.findViewById(R.id.original_sound);
        }
    }
}

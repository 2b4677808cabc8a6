/*
 * Binds a picture article row. After the shared controls, it shows the special image as a square
 * sized to the screen width, plus a refer button only when the article has a referId. The row is
 * inflated from oscar_article_image_item, and its ViewHolder adds the refer button to the base
 * lookups.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class ArticleImageItem extends ArticleBaseItem {

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        bindImageViews((ViewHolder) holder);
    }

    public ArticleImageItem(ArticleResult data, EventListener callback) {
        super(data, callback);
    }

    public void bindImageViews(ViewHolder holder) {
        // The base bind sets visibility, favor and comment state and listeners. The image URL is
        // set again on the next line.
        super.bindBaseViews(holder);

        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        // A ratio of 1.0 makes height equal width, for example 1080 by 1080 pixels on a 1080-wide
        // screen.
        resizeImage(1.0f);

        // A null or empty referId hides the button. The listener is attached either way, so a
        // reused holder always has it.
        if (!TextUtils.isEmpty(((ArticleResult) data).referId)) {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.referDetailBtn.setVisibility(View.GONE);
        }
        holder.referDetailBtn.setOnClickListener(referClickListener);
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView referDetailBtn;

        /**
         * The base constructor already resolves the count and button ids, which are looked up
         * again here. The layout must also contain article_jump_film_detail for referDetailBtn.
         */
        public ViewHolder(View view) {
            super(view);
            addFavorBtn = (TextView) view.findViewById(R.id.article_add_favor);
            favorCountText = (TextView) view.findViewById(R.id.article_favor_count);
            addCommentBtn = (TextView) view.findViewById(R.id.article_add_comment);
            commentCountText = (TextView) view.findViewById(R.id.article_comment_count);
            referDetailBtn = (TextView) view.findViewById(R.id.article_jump_film_detail);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_image_item;
    }
}

/*
 * Binds a text article row. After the shared controls it sizes the image to 0.56 of the screen
 * width, then fills category, title, body, media logo and media name, hiding each one whose value
 * is null or empty. It then makes the text block clickable. The row is inflated from
 * oscar_article_item, and its ViewHolder adds lookups for these extra views on top of the base
 * ones.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public class ArticleItem extends ArticleBaseItem {

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        bindArticleViews((ViewHolder) holder);
    }

    public ArticleItem(ArticleResult data, EventListener callback) {
        super(data, callback);
    }

    public void bindArticleViews(ViewHolder holder) {
        super.bindBaseViews(holder);

        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        // Example: 1080 pixels wide gives 1080 * 0.56 = 604.8, truncated to a height of 604.
        resizeImage(0.56f);

        // Visibility is toggled on categoryParent, while the text itself goes into category.
        holder.categoryParent.setVisibility(TextUtils.isEmpty(((ArticleResult) data).category) ? View.GONE : View
                .VISIBLE);
        holder.category.setText(((ArticleResult) data).category);

        // Each field follows the same pattern: GONE on null or empty so the layout collapses, with
        // the text or URL set even when hidden so a recycled holder drops the previous article's
        // value.
        holder.title.setVisibility(TextUtils.isEmpty(((ArticleResult) data).title) ? View.GONE : View.VISIBLE);
        holder.title.setText(((ArticleResult) data).title);

        holder.body.setVisibility(TextUtils.isEmpty(((ArticleResult) data).body) ? View.GONE : View.VISIBLE);
        holder.body.setText(((ArticleResult) data).body);

        holder.mediaImage.setVisibility(TextUtils.isEmpty(((ArticleResult) data).mediaImage) ? View.GONE : View
                .VISIBLE);
        holder.mediaImage.setUrl(((ArticleResult) data).mediaImage);

        // The name's visibility depends on the media field, independently of whether mediaImage is
        // present.
        holder.mediaName.setVisibility(!TextUtils.isEmpty(((ArticleResult) data).media) ? View.VISIBLE : View.GONE);
        holder.mediaName.setText(((ArticleResult) data).media);

        // Only the text block gets textClickListener here. The image, favor, comment and share
        // listeners come from bindBaseViews.
        holder.articleText.setOnClickListener(textClickListener);
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public View articleText;
        public TextView category;
        public View categoryParent;
        public TextView title;
        public TextView body;
        public SimpleDraweeView mediaImage;
        public TextView mediaName;

        /**
         * Each lookup is null if oscar_article_item lacks that id, and bindArticleViews then
         * throws a NullPointerException when it calls methods on the field.
         */
        public ViewHolder(View view) {
            super(view);
            articleText = view.findViewById(R.id.article_text);
            category = (TextView) view.findViewById(R.id.article_category);
            categoryParent = view.findViewById(R.id.category_parent);
            title = (TextView) view.findViewById(R.id.article_title);
            body = (TextView) view.findViewById(R.id.article_body);
            mediaImage = (SimpleDraweeView) view.findViewById(R.id.media_image);
            mediaName = (TextView) view.findViewById(R.id.media_name);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_item;
    }

}

/*
 * Binds an article topic item through ArticleTopicItem with the topic layout, then gives its
 * container full width with side and top spacing and calls setupTopicView with false. It also
 * rounds the article image and sets background drawables on the image and on the cover view when
 * that view exists.
 */
package com.taobao.movie.android.commonui.item.article;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailArticleTopicItem extends ArticleTopicItem {
    public FilmDetailArticleTopicItem(ArticleResult data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindViewHolder(ArticleTopicItem.ViewHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.bindViewHolder(holder);
        // A new LayoutParams object replaces the container's existing one, so any width, height or
        // margins that the layout file set for the container are dropped on each bind.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        int margin = (int) DisplayUtil.dip2px((float) 6);
        int margin_rl = (int) DisplayUtil.dip2px(20);
        // Left and right margins use the dip2px(20) value and the top margin the dip2px(6) value;
        // the bottom margin is zero.
        layoutParams.setMargins(margin_rl, margin, margin_rl, 0);
        holder.container.setLayoutParams(layoutParams);

        setupTopicView(holder, false);

        // Rounding and the background are applied only when the image already has a hierarchy,
        // because Fresco's getHierarchy needs one to exist.
        if (holder.articleImage.hasHierarchy()) {
            RoundingParams params = new RoundingParams();
            params.a(DisplayUtil.dip2px(4));
            holder.articleImage.getHierarchy().setRoundingParams(params);
            holder.articleImage.setBackgroundDrawable(holder.articleImage.getResources().getDrawable(R.drawable
                    .topic_article_image_bg));
        }

        // The cover view is looked up by id and may be absent from the inflated layout, so it is
        // null-checked.
        View cover_view = holder.itemView.findViewById(R.id.article_topic_cover);
        if (cover_view != null)
            cover_view.setBackgroundDrawable(holder.articleImage.getResources().getDrawable(R.drawable.topic_cover_bg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_topic_item;
    }

}

/*
 * Binds an article item through ArticleItem with its own layout, then resizes the image container
 * to the dip2px values of 130 wide by 100 high and resets margins on the image container and the
 * item container.
 */
package com.taobao.movie.android.commonui.item.article;

import android.widget.LinearLayout;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailArticleItem extends ArticleItem {
    public FilmDetailArticleItem(ArticleResult data, RecyclerExtDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The base binding runs first, so the layout changes below override whatever it set.
        super.bindViewHolder(holder);

        int margin = (int) DisplayUtil.dip2px((float) 10);
        int margin_right = (int) DisplayUtil.dip2px(20);

        // The cast requires the image container's parent to be a LinearLayout; any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.articleImageContainer.getLayoutParams();
        lp.height = (int) DisplayUtil.dip2px(100);
        lp.width = (int) DisplayUtil.dip2px((float) 130);
        // The top and bottom margins use the dip2px(10) value, the right margin the dip2px(20)
        // value, and the left margin is zero.
        lp.setMargins(0, margin, margin_right, margin);
        holder.articleImageContainer.setLayoutParams(lp);

        int mRealMarginLeft = (int) DisplayUtil.dip2px((float) 5);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
        // Only the left margin is nonzero; the container's top, right and bottom margins are reset
        // to zero on every bind.
        params.setMargins(mRealMarginLeft, 0, 0, 0);
        holder.container.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_article_item;
    }
}

/*
 * Renders one plain article row. onBindViewHolder casts the holder and data, then fills the cover,
 * title, read count and publish time, and hides the share, detail, menu, fill and video-indicator
 * views. A debounced row click raises event code 0 through onEvent.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;

import unnamed.TextViewHelper;

public class ArticleItem extends ArticleBaseItem {
    public ArticleItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        ArticleItem.ViewHolder holder = (ArticleItem.ViewHolder) vh;
        ArticleResult data = (ArticleResult) this.data;
        // Called before the row-specific views are set, so the settings below take precedence on
        // any view it also touches.
        onBindViewHolder(holder);

        holder.articleImage.setUrl(data.specialImage);
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        // At 100000 or more the count is divided by 10000 and printed with one decimal plus 万,
        // e.g. 250000 shows "25.0万"; below that it prints whole, e.g. 4200 shows "4200".
        String pvString = data.pv >= 100000 ? new DecimalFormat("#.0").format(data.pv / 10000.0) + "万" : new DecimalFormat("#").format(data.pv);
        TextViewHelper.setTextConcat("阅读 ", pvString, holder.readCount);
        if (TextUtils.isEmpty(data.pubTime)) {
            holder.time.setVisibility(View.INVISIBLE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtils.formatSmartDate(data.getPubTime()));
        }

        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background copies the indicator's visibility, so the two stay in step; both end up
        // INVISIBLE here.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());

        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Raises event code 0 for a tap on the whole row; the same listener instance is reused on
     * every bind.
     */
    DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {

            onEvent(0);
        }
    };

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public TextView readCount;
        public TextView time;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;

        /**
         * Resolves all child views by id once, when the holder is built.
         */
        public ViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.article_container);
            title = v.findViewById(R.id.article_title);
            readCount = v.findViewById(R.id.read_count);
            time = v.findViewById(R.id.time);
            articleImageContainer = v.findViewById(R.id.article_image_container);
            fillView = v.findViewById(R.id.article_menu_fill_view);
            videoIndicate = v.findViewById(R.id.article_video_indicate);
            videoIndicateBg = v.findViewById(R.id.article_video_indicate_bg);
        }
    }
}

/*
 * Binds one ArticleResult into a related-article list row. onBindViewHolder lets the base item
 * bind its views first, then sets the image, title, read count and publish time. It hides the
 * share, detail, fill, video and share-menu views and sends a row click through the debounced
 * listener to onEvent(0). Each overridden method first asks InstrumentAPI whether $surgeonFlag
 * handles its id; if so, the call goes to surgeon$dispatch and the local body is skipped.
 * ViewHolder looks up the child views once, so binding only sets values.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;

import unnamed.TextViewHelper;

/**
 * 相关文章item
 */
public class ArticleRecommendItem extends ArticleBaseItem<ArticleRecommendItem.ViewHolder, ArticleResult> {
    /**
     * Static, so one flag is shared by every instance; here id "1" guards binding and id "2"
     * guards the layout id.
     */
    private static transient ISurgeon $surgeonFlag;

    public ArticleRecommendItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_article_recomment_item;
    }


    @Override
    public void onBindViewHolder(ArticleRecommendItem.ViewHolder holder) {
        ArticleRecommendItem.ViewHolder viewHolder = holder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // The base bind runs first, so anything set below on the same views takes precedence over
        // it.
        super.onBindViewHolder(viewHolder);

        viewHolder.articleImage.setUrl(data.specialImage);
        // INVISIBLE rather than GONE keeps the title's space, so rows without a title keep the
        // same height as rows with one.
        viewHolder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.title.setText(data.title);
        viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));

        viewHolder.articleShareBtn.setVisibility(View.GONE);
        viewHolder.referDetailBtn.setVisibility(View.GONE);
        viewHolder.fillView.setVisibility(View.GONE);

        // Counts of 100000 and above are shown in units of 10000 with one decimal: 123456 gives
        // 12.3456, formatted as "12.3万", and 100000 gives "10.0万". Below the threshold the plain
        // integer is shown, so 99999 stays "99999".
        String pvText = data.pv >= 100000 ? new DecimalFormat("#.0").format(data.pv / 10000.0) + "万" : new DecimalFormat("#").format(data.pv);
        TextViewHelper.setTextConcat("阅读 ", pvText, viewHolder.readCount);
        viewHolder.readCount.setTextColor(viewHolder.readCount.getResources().getColor(R.color.color_tpp_primary_assist));

        // An empty or null pubTime hides the time but keeps its space; otherwise the time is
        // formatted by DateUtils.formatSmartDate.
        if (TextUtils.isEmpty(data.pubTime)) {
            viewHolder.time.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(DateUtils.formatSmartDate(data.getPubTime()));
        }


        //video
        viewHolder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background copies the indicator's visibility, so both stay hidden together.
        viewHolder.videoIndicateBg.setVisibility(viewHolder.videoIndicate.getVisibility());

        viewHolder.shareMenu.setVisibility(View.GONE);
        // The listener is a per-instance field, so a click reports the event on the item currently
        // bound to this holder.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Adds this row's views to those that ArticleBaseItem.ViewHolder already provides
     * (articleImage, articleShareBtn, referDetailBtn, shareMenu).
     */
    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView title;
        public TextView readCount;
        public TextView time;
        public LinearLayout container;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;


        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.article_container);
            title = view.findViewById(R.id.article_title);
            readCount = view.findViewById(R.id.read_count);
            time = view.findViewById(R.id.time);
            articleImageContainer = view.findViewById(R.id.article_image_container);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = view.findViewById(R.id.article_video_indicate);
            videoIndicateBg = view.findViewById(R.id.article_video_indicate_bg);
        }
    }

    /**
     * Clicks pass through DebounceClickListener and are forwarded as event 0 via onEvent.
     */
    DebounceClickListener clickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View v) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            onEvent(0);
        }
    };
}

/*
 * Binds a recommended-article card: cover image, title, formatted read count and publish time. The
 * share button, detail button, filler view, video marker and share menu are all hidden. The base
 * share buttons are bound first, and the lines after them override parts of that base layout. A
 * tap on the card reports event 0 to the item's listener.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.text.DecimalFormat;

import unnamed.ClickListener;
import unnamed.DateUtil;

public class ArticleRecommendItem extends ArticleBaseItem {

    public ArticleRecommendItem(ArticleResult data, ItemEventListener listener){
        super(data,  listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder)holder;
        bindRecommend(vh);
    }

    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(0);
        }
    };

    public void bindRecommend(ViewHolder vh) {
        super.bindShareButtons(vh);

        vh.articleImage.setUrl(((ArticleResult)data).specialImage);
        // INVISIBLE keeps the title's space when it is empty, so the rest of the card does not
        // shift.
        vh.title.setVisibility(TextUtils.isEmpty(((ArticleResult)data).title)?View.INVISIBLE:View.VISIBLE);
        vh.title.setText(((ArticleResult)data).title);
        vh.title.setTextColor(vh.title.getResources().getColor(R.color.common_color_1000));

        vh.articleShareBtn.setVisibility(View.GONE);
        vh.referDetailBtn.setVisibility(View.GONE);
        vh.fillView.setVisibility(View.GONE);

        String pv = null;
        // Counts of 100,000 or more are shown in units of 万 (ten thousand) with one decimal place.
        // Example: 123456 becomes 12.3456, which #.0 formats as 12.3, giving 12.3万; exactly 100000
        // gives 10.0万. Smaller counts are printed as whole numbers, so 99999 stays 99999.
        if(((ArticleResult)data).pv >= 100000){
            pv = new DecimalFormat("#.0").format(((ArticleResult)data).pv/10000d) + "万";
        } else {
            pv = new DecimalFormat("#").format(((ArticleResult)data).pv);
        }
        vh.readCount.setText("阅读 " + pv);
        vh.readCount.setTextColor(vh.readCount.getResources().getColor(R.color.common_color_1002));

        // The emptiness test is on the pubTime string, but the displayed text is getPubTime()
        // formatted by DateUtil.formatPubTime. An empty string hides the time but keeps its space.
        if(TextUtils.isEmpty(((ArticleResult)data).pubTime)){
            vh.time.setVisibility(View.INVISIBLE);
        } else {
            vh.time.setVisibility(View.VISIBLE);
            vh.time.setText(DateUtil.formatPubTime(((ArticleResult)data).getPubTime()));
        }

        vh.videoIndicate.setVisibility(View.INVISIBLE);
        // This copies the visibility just set on the indicator, so both end up INVISIBLE. The
        // indicator must be set before this line.
        vh.videoIndicateBg.setVisibility(vh.videoIndicate.getVisibility());

        vh.shareMenu.setVisibility(View.GONE);
        // The click listener is set again on each bind, so a recycled card reports this item.
        vh.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_recomment_item;
    }

    public static class ViewHolder extends com.taobao.movie.android.commonui.item.article.ArticleBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView readCount;
        public TextView time;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;

        public ViewHolder(View view) {
            super(view);

            container = (LinearLayout) view.findViewById(R.id.article_container);
            title = (TextView) view.findViewById(R.id.article_title);
            readCount =  (TextView) view.findViewById(R.id.read_count);
            time = (TextView)view.findViewById(R.id.time);
            articleImageContainer = view.findViewById(R.id.article_image_container);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = view.findViewById(R.id.article_video_indicate);
            videoIndicateBg = view.findViewById(R.id.article_video_indicate_bg);
        }
    }
}

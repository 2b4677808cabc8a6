/*
 * Plain text article card that shows a title, a read count and a publish time over the base
 * article image. Share, refer, fill and share-menu views are hidden. The video indicator and its
 * background stay invisible but keep their space. A tap anywhere on the row sends event 0.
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

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DateUtil;

public class ArticleItem extends ArticleBaseItem {
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            // Event 0 carries no payload.
            onEvent(0);
        }
    };

    public ArticleItem(ArticleResult data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        // INVISIBLE keeps the title's slot when the title is empty, so card heights match.
        holder.title.setVisibility(TextUtils.isEmpty(((ArticleResult) data).title)? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(((ArticleResult) data).title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        String pv ;
        // A read count of 100000 or more becomes a one-decimal figure in units of 10000; for
        // example, 250000 → 25.0 → "25.0万". Anything smaller prints as a whole number.
        if(((ArticleResult) data).pv>=100000){
            DecimalFormat fnum  = new DecimalFormat("#.0");
            pv = fnum.format(((ArticleResult) data).pv/10000d)+"万";
        }else{
            DecimalFormat fnum  = new DecimalFormat("#");
            pv = fnum.format(((ArticleResult) data).pv);
        }
        holder.readCount.setText("阅读 "+pv);
        // An empty publish time hides the time view but keeps its layout space.
        if(TextUtils.isEmpty(((ArticleResult) data).pubTime)){
            holder.time.setVisibility(View.INVISIBLE);
        }else{
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtil.formatPubTime(((ArticleResult) data).getPubTime()));
        }
        // The video indicator is never shown on this card.
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // Copies the indicator's visibility, so the background is always INVISIBLE here too.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        // The share menu is hidden, as in the video card.
        holder.shareMenu.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public TextView readCount;
        public TextView title;
        public TextView time;
        public LinearLayout container;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;
        public View articleImageContainer;
        /**
         * Looks up the extra views this layout adds, including the indicator background that the
         * immersive video holder lacks.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.article_container);
            title = (TextView) itemView.findViewById(R.id.article_title);
            readCount = (TextView) itemView.findViewById(R.id.read_count);
            time = (TextView) itemView.findViewById(R.id.time);
            articleImageContainer = itemView.findViewById(R.id.article_image_container);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);
            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoIndicateBg = itemView.findViewById(R.id.article_video_indicate_bg);
        }
    }
}

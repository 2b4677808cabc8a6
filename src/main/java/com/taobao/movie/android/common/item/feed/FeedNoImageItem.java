/*
 * Fills a text-only article feed card with a title of at most two lines, hidden when empty, and a
 * bottom media-info view that receives the whole model and reports block clicks back to this item.
 * On each bind the share, detail and filler views are hidden, and the touch area of the close
 * control is widened. Models flagged as ads are posted on RxBus2 every time they bind.
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.net.rxjava.RxBus2;

import unnamed.ItemClickListener;

@Deprecated
public class FeedNoImageItem extends FeedBaseItem<FeedNoImageItem.ViewHolder, FeedInfoModel> {
    public ItemClickListener clickListener;

    protected FeedNoImageItem() {
        super(null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_item;
    }

    @Override
    public void onBindViewHolder(FeedNoImageItem.ViewHolder holder) {
        bindNoImageHolder((ViewHolder) holder);
    }

    public void bindNoImageHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.title.setMaxLines(2);
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        // Set on every bind, so the title color does not depend on what the recycled view showed
        // before.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.color_tpp_primary_main_title));
        // Only the share button is null-checked; referDetailBtn and fillView are used without a
        // check.
        if(holder.articleShareBtn != null){
            holder.articleShareBtn.setVisibility(View.GONE);
        }
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        holder.bottomMediaInfoView.bindData(data);
        holder.bottomMediaInfoView.setOnViewBlockClickListener(this);
        holder.itemView.setOnClickListener(clickListener);

        // Both extra sizes are twice touchPadding, e.g. 24 for a padding of 12, widening the
        // tappable area of feedbackClose within the card.
        if(holder.bottomMediaInfoView != null)
            expandTouchArea(((ViewHolder) holder).itemView, holder.bottomMediaInfoView.feedbackClose, touchPadding*2, touchPadding*2);
        // The model itself is the event, so subscribers receive the FeedInfoModel each time an ad
        // card binds.
        if (data.Local_Is_Ad){
            RxBus2.getInstance().post(data);
        }

    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.article_container);
            title = (TextView) itemView.findViewById(R.id.article_title);
            title.setMaxLines(2);
            bottomMediaInfoView = (FeedItemBottomMediaInfoView) itemView.findViewById(R.id.article_media);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);
        }
    }
}

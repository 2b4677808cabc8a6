/*
 * Binds a feed entry of the special-topic or image-gallery kind into its card, filling the cover
 * image, title, comment count, time, top tag and a type label chosen by innerType. A click reports
 * an event whose code depends on innerType. On the first click it also marks the entry read,
 * persists that through saveReadState and greys the title. During binding the holder is stored as
 * the item view's tag, because the click listener only receives the clicked view and needs the tag
 * to reach the title it must recolor. Every bind ends by recomputing the title color from
 * Local_Has_Read.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseListItem;
import unnamed.ActivityUtils;
import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.NumberUtil;

/**
 * 专题/图集item
 */
public class FeedSpecialTopicItem extends FeedBaseItem {

    /**
     * Item普通内容展示类ViewHolder
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        TextView txtTitle;
        TextView txtUpper;
        TextView txtType;
        TextView txtCommentSum;
        TextView txtTime;
        TextView txtSumPic;
        View layoutMorePic;
        SimpleDraweeView sdvFirst;
        View viewMask;

        public ViewHolder(View v) {
            super(v);
            layoutMorePic = v.findViewById(R.id.layoutMorePic);
            sdvFirst = (SimpleDraweeView) v.findViewById(R.id.sdvFirst);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtUpper = (TextView) v.findViewById(R.id.txtUpper);
            txtType = (TextView) v.findViewById(R.id.txtType);
            txtCommentSum = (TextView) v.findViewById(R.id.txtCommentSum);
            txtTime = (TextView) v.findViewById(R.id.txtTime);
            txtSumPic = (TextView) v.findViewById(R.id.txtSumPic);
            viewMask = v.findViewById(R.id.viewMask);
        }
    }

    /**
     * One listener instance per item, attached to the item view on every bind, so it always reads
     * this item's data.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            // innerType 10 reports event 152 and innerType 11 reports event 151. Any other value
            // sends no event, but the read marking below still runs.
            if(((FeedInfoModel)data).innerType==10){
                FeedSpecialTopicItem.this.onEvent(152);
            }else if(((FeedInfoModel)data).innerType==11){
                FeedSpecialTopicItem.this.onEvent(151);
            }
            // Only the first click flips the flag and saves it; later clicks only send the event.
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
                saveReadState(((FeedInfoModel) data).Local_Has_Read);
                // The tag is set at the end of bindShareButtons. If the view carries no ViewHolder
                // tag, the recolor is skipped and the grey title appears on the next bind through
                // refreshTitleColor.
                if(v.getTag()!=null && v.getTag() instanceof ViewHolder){
                    refreshTitleColor((ViewHolder)v.getTag());
                }
            }
        }
    };

    public FeedSpecialTopicItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast requires the holder to have been created as this class's ViewHolder.
        bindShareButtons((ViewHolder) holder);
    }

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        // An empty image clears the URL and hides the view, so a recycled holder does not keep the
        // previous entry's cover.
        if(TextUtils.isEmpty(((FeedInfoModel) data).fetchFirstTitleImage())){
            holder.sdvFirst.setUrl(null);
            ActivityUtils.setViewVisibility(holder.sdvFirst,View.GONE);
        }else {
            holder.sdvFirst.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
            ActivityUtils.setViewVisibility(holder.sdvFirst,View.VISIBLE);
        }
        if(!TextUtils.isEmpty(((FeedInfoModel) data).title)){
            holder.txtTitle.setText(((FeedInfoModel) data).title);
        }else{
            holder.txtTitle.setText("");
        }
        // A count of zero hides the view. Any other value is shown as the formatCount output
        // followed by 评.
        if(((FeedInfoModel) data).commentCount==0){
            holder.txtCommentSum.setText("");
            ActivityUtils.setViewVisibility(holder.txtCommentSum,View.GONE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtCommentSum,View.VISIBLE);
            holder.txtCommentSum.setText(NumberUtil.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }
        holder.txtTime.setText(DateUtil.formatFeedTime(((FeedInfoModel) data).time / 1000));
        if(!TextUtils.isEmpty(((FeedInfoModel) data).topTag)){
            holder.txtUpper.setText(((FeedInfoModel) data).topTag);
            ActivityUtils.setViewVisibility(holder.txtUpper,View.VISIBLE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtUpper,View.GONE);
        }
        holder.itemView.setOnClickListener(clickListener);
        // Type 10 hides the picture-count box and mask, and type 11 shows both with imageCount.
        // For other values the label, box and mask are left as a previous bind set them.
        if (((FeedInfoModel) data).innerType == 10) {
            holder.txtType.setText("专题");
            ActivityUtils.setViewVisibility(holder.layoutMorePic,View.GONE);
            ActivityUtils.setViewVisibility(holder.viewMask,View.GONE);
        } else if (((FeedInfoModel) data).innerType == 11) {
            holder.txtType.setText("图集");
            holder.txtSumPic.setText(((FeedInfoModel) data).imageCount + "");
            ActivityUtils.setViewVisibility(holder.layoutMorePic, View.VISIBLE);
            ActivityUtils.setViewVisibility(holder.viewMask, View.VISIBLE);
        }
        // Must happen before any click, since the listener recovers the holder from this tag.
        holder.itemView.setTag(holder);
        refreshTitleColor(holder);
    }

    /**
     * 刷新标题颜色，阅读过的变灰色
     */
    public void refreshTitleColor(ViewHolder holder) {
        // A null holder is ignored, so callers may pass whatever getTag yielded.
        if (holder != null) {
            if (((FeedInfoModel) data).Local_Has_Read) {
                holder.txtTitle.setTextColor(holder.txtTitle.getResources().getColor(R.color.common_text_color37));
            } else {
                holder.txtTitle.setTextColor(holder.txtTitle.getResources().getColor(R.color.common_color_1000));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_special_topic_item;
    }
}

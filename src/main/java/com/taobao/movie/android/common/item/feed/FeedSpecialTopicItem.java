/*
 * Renders a special-topic feed card with a cover image, a title and a bottom media-info bar, in
 * two layouts chosen by the model's innerType: 10 hides the multi-picture overlay and mask, and 11
 * shows them along with the image count. The bound ViewHolder is stored as the item view's tag, so
 * the click listener can hand it to refreshViewHolder after the model is first marked read. Clicks
 * report event 152 for type 10 and 151 for type 11; other types report nothing but still update
 * read status.
 */
package com.taobao.movie.android.common.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.TextViewAppender;
import unnamed.UiUtils;

public class FeedSpecialTopicItem extends FeedBaseItem {
    /**
     * A method whose key InstrumentAPI.support accepts runs through surgeon$dispatch and skips its
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;
    DebounceClickListener clickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // The event codes run opposite to the type numbers: type 10 sends 152 and type 11
            // sends 151.
            if (((FeedInfoModel) FeedSpecialTopicItem.this.data).innerType == 10) {
                FeedSpecialTopicItem.this.onEvent(152);
            } else if (((FeedInfoModel) FeedSpecialTopicItem.this.data).innerType == 11) {
                FeedSpecialTopicItem.this.onEvent(151);
            }
            // Local_Has_Read stays true once set, so the read update and the refresh happen on the
            // first click only.
            if (!((FeedInfoModel) FeedSpecialTopicItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedSpecialTopicItem.this.data).Local_Has_Read = true;
                FeedSpecialTopicItem feedSpecialTopicItem = FeedSpecialTopicItem.this;
                feedSpecialTopicItem.updateReadStatus(((FeedInfoModel) feedSpecialTopicItem.data).Local_Has_Read);
                // The tag is the holder stored by onBindViewHolder; a view without it skips the
                // refresh but stays marked read.
                if (v.getTag() != null && (v.getTag() instanceof ViewHolder)) {
                    FeedSpecialTopicItem.this.refreshViewHolder((ViewHolder) v.getTag());
                }
            }
        }
    };

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        View layoutMorePic;
        SimpleDraweeView sdvFirst;
        FeedItemBottomMediaInfoView articleBottomInfo;
        TextView txtSumPic;
        TextView txtTitle;
        View viewMask;

        public ViewHolder(View itemView) {
            super(itemView);
            this.layoutMorePic = itemView.findViewById(R.id.layoutMorePic);
            this.sdvFirst = itemView.findViewById(R.id.sdvFirst);
            this.articleBottomInfo = itemView.findViewById(R.id.article_media);
            this.txtTitle = itemView.findViewById(R.id.txtTitle);
            this.txtSumPic = itemView.findViewById(R.id.txtSumPic);
            this.viewMask = itemView.findViewById(R.id.viewMask);
        }
    }

    public FeedSpecialTopicItem(FeedInfoModel data, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.oscar_feed_special_topic_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder);
        // Visibility codes 0 and 8 are View.VISIBLE and View.GONE, applied through
        // UiUtils.setVisibility2.
        if (!TextUtils.isEmpty(((FeedInfoModel) this.data).fetchFirstTitleImage())) {
            viewHolder.sdvFirst.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
            UiUtils.setVisibility2(viewHolder.sdvFirst, 0);
        } else {
            // The URL is reset to null along with hiding, so no earlier item's URL stays set on a
            // reused view.
            viewHolder.sdvFirst.setUrl(null);
            UiUtils.setVisibility2(viewHolder.sdvFirst, 8);
        }
        if (!TextUtils.isEmpty(((FeedInfoModel) this.data).title)) {
            viewHolder.txtTitle.setText(((FeedInfoModel) this.data).title);
        } else {
            // Empty titles write an empty string, so a reused view does not keep the previous
            // item's text.
            viewHolder.txtTitle.setText("");
        }
        // The holder is stored as the tag before the listener is attached, which lets a click find
        // its own holder; the tag is set again at the end of the bind.
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnClickListener(this.clickListener);
        int type = ((FeedInfoModel) this.data).innerType;
        // Types other than 10 and 11 leave layoutMorePic and viewMask as a previous bind left
        // them.
        if (type == 10) {
            UiUtils.setVisibility2(viewHolder.layoutMorePic, 8);
            UiUtils.setVisibility2(viewHolder.viewMask, 8);
        } else if (type == 11) {
            // Writes imageCount into txtSumPic through TextViewAppender, using a fresh
            // StringBuilder.
            TextViewAppender.appendAndShow(new StringBuilder(), ((FeedInfoModel) this.data).imageCount, "", viewHolder.txtSumPic);
            UiUtils.setVisibility2(viewHolder.viewMask, 0);
            UiUtils.setVisibility2(viewHolder.layoutMorePic, 0);
        }
        viewHolder.articleBottomInfo.bindData((FeedInfoModel) this.data);
        viewHolder.itemView.setTag(viewHolder);
        refreshViewHolder(viewHolder);
    }

    public void refreshViewHolder(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        }
    }
}

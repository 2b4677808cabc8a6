/*
 * Binds an image-set feed entry as a title above up to three thumbnails, with a mask and
 * image-count layer depending on innerType. Each thumbnail slot is filled when an image exists at
 * its position, and is cleared and hidden when not. Binding tags itemView with its holder and
 * installs clickListener. The listener sends an event chosen by innerType and, on the first click
 * only, marks the model read and calls trackExposure with the tagged holder.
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

public class FeedImageSetItem extends FeedBaseItem {

    private static transient ISurgeon $surgeonFlag;

    DebounceClickListener clickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Same event mapping as FeedImageSetBigImageItem: innerType 10 sends 152, 11 sends
            // 151, and any other value sends none.
            if (((FeedInfoModel) FeedImageSetItem.this.data).innerType == 10) {
                FeedImageSetItem.this.onEvent(152);
            } else if (((FeedInfoModel) FeedImageSetItem.this.data).innerType == 11) {
                FeedImageSetItem.this.onEvent(151);
            }
            if (!((FeedInfoModel) FeedImageSetItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedImageSetItem.this.data).Local_Has_Read = true;
                FeedImageSetItem feedImageSetItem = FeedImageSetItem.this;
                feedImageSetItem.updateReadStatus(((FeedInfoModel) feedImageSetItem.data).Local_Has_Read);
                // Needs the holder tag set in onBindViewHolder; without it, only the read state
                // changes.
                if (view.getTag() != null && (view.getTag() instanceof ViewHolder)) {
                    FeedImageSetItem.this.trackExposure((ViewHolder) view.getTag());
                }
            }
        }
    };

    /**
     * Finds its three thumbnails, title, media bar, more-pictures layer, count text and mask
     * directly in the layout, with no stub to inflate.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        SimpleDraweeView sdvFirst;
        SimpleDraweeView sdvSecond;
        SimpleDraweeView sdvThird;
        FeedItemBottomMediaInfoView articleBottomInfo;
        View layoutMorePic;
        TextView txtSumPic;
        TextView txtTitle;
        View viewMask;

        public ViewHolder(View view) {
            super(view);
            this.sdvFirst = view.findViewById(R.id.sdvFirst);
            this.sdvSecond = view.findViewById(R.id.sdvSecond);
            this.sdvThird = view.findViewById(R.id.sdvThird);
            this.txtTitle = view.findViewById(R.id.txtTitle);
            this.articleBottomInfo = view.findViewById(R.id.article_media);
            this.layoutMorePic = view.findViewById(R.id.layoutMorePic);
            this.txtSumPic = view.findViewById(R.id.txtSumPic);
            this.viewMask = view.findViewById(R.id.viewMask);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.oscar_feed_image_set_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // The holder cast and the data reads assume a holder of this class and non-null data. The
        // title text is set even when empty, and its visibility is never changed.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        onBindViewHolder(viewHolder2);
        viewHolder2.txtTitle.setText(((FeedInfoModel) this.data).title);
        // Without a first image, sdvFirst gets a null URL and is hidden.
        if (!TextUtils.isEmpty(((FeedInfoModel) this.data).fetchFirstTitleImage())) {
            viewHolder2.sdvFirst.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
            UiUtils.setVisibility2(viewHolder2.sdvFirst, 0);
        } else {
            viewHolder2.sdvFirst.setUrl(null);
            UiUtils.setVisibility2(viewHolder2.sdvFirst, 8);
        }
        // The second slot uses index 1 of fetchTitleImageList. A null list, a list of size 1 or an
        // empty string there clears sdvSecond's URL and hides it. For example, a two-element list
        // shows this slot but hides the third, whose check needs size above 2.
        if (((FeedInfoModel) this.data).fetchTitleImageList() == null || ((FeedInfoModel) this.data).fetchTitleImageList().size() <= 1 || TextUtils.isEmpty((CharSequence) ((FeedInfoModel) this.data).fetchTitleImageList().get(1))) {
            viewHolder2.sdvSecond.setUrl(null);
            UiUtils.setVisibility2(viewHolder2.sdvSecond, 8);
        } else {
            viewHolder2.sdvSecond.setUrl((String) ((FeedInfoModel) this.data).fetchTitleImageList().get(1));
            UiUtils.setVisibility2(viewHolder2.sdvSecond, 0);
        }
        if (((FeedInfoModel) this.data).fetchTitleImageList() == null || ((FeedInfoModel) this.data).fetchTitleImageList().size() <= 2 || TextUtils.isEmpty((CharSequence) ((FeedInfoModel) this.data).fetchTitleImageList().get(2))) {
            viewHolder2.sdvThird.setUrl(null);
            UiUtils.setVisibility2(viewHolder2.sdvThird, 8);
        } else {
            viewHolder2.sdvThird.setUrl((String) ((FeedInfoModel) this.data).fetchTitleImageList().get(2));
            UiUtils.setVisibility2(viewHolder2.sdvThird, 0);
        }
        // The tag is what clickListener reads to find this holder for trackExposure.
        viewHolder2.itemView.setTag(viewHolder2);
        viewHolder2.itemView.setOnClickListener(this.clickListener);
        // innerType 10 hides both the mask and the more-pictures layer; innerType 11 writes
        // imageCount into txtSumPic and shows both.
        if (((FeedInfoModel) this.data).innerType == 10) {
            UiUtils.setVisibility2(viewHolder2.layoutMorePic, 8);
            UiUtils.setVisibility2(viewHolder2.viewMask, 8);
        } else if (((FeedInfoModel) this.data).innerType == 11) {
            TextViewAppender.appendAndShow(new StringBuilder(), ((FeedInfoModel) this.data).imageCount, "", viewHolder2.txtSumPic);
            UiUtils.setVisibility2(viewHolder2.viewMask, 0);
            UiUtils.setVisibility2(viewHolder2.layoutMorePic, 0);
        }
        // Unlike the two big-image items, no setOnViewBlockClickListener call is made on the
        // bottom bar here.
        viewHolder2.articleBottomInfo.bindData((FeedInfoModel) this.data);
        // Exposure is reported at every bind with this holder, separately from the call on the
        // first-read click path.
        trackExposure(viewHolder2);
    }

    public FeedImageSetItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
    }

    public void trackExposure(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        }
    }
}

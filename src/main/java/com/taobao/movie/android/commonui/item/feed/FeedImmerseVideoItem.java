/*
 * Binds one video entry of a feed to a recycler row whose image area is sized from the screen
 * width. The constructor works out the image size once, and onBindViewHolder hands the row to
 * bindContent, which fills every view from the FeedInfoModel held in the inherited data field and
 * sets the row's click handlers. Clicking the row sends event 121. On the first click it also
 * marks the model read and recolors the title through refreshTitleColor, which finds the holder
 * the item is bound to at that time. bindContent sets the title to the unread color and then calls
 * refreshTitleColor last, so the read color wins when it applies.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.CountFormatUtil;
import unnamed.DisplayUtil;
import unnamed.ItemEventSupport;
import unnamed.OnViewClickListener;
import unnamed.TimeUtil;
import unnamed.ViewUtil;
import unnamed.WatermarkUtil;

public class FeedImmerseVideoItem extends FeedBaseItem {
    /**
     * One listener instance is shared by every bind of this item. The read flag lives on the
     * model, so it survives rebinding, and clicks after the first only send event 121.
     */
    OnViewClickListener clickListener = new OnViewClickListener() {
        @Override
        public void onClicked(View v) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            onEvent(121);
            // This guard makes updateReadState and the recolor run once per model, not on every
            // click.
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
                updateReadState(((FeedInfoModel) data).Local_Has_Read);
                refreshTitleColor();
            }
        }
    };

    /**
     * Computed once in the constructor and reapplied on each bind, so a screen width change after
     * construction is not picked up.
     */
    private int imageWidth;
    private int imageHeight;

    public FeedImmerseVideoItem(FeedInfoModel data, ItemEventSupport.OnItemEventListener callback) {
        super(data, callback);
        // For example, a 1080 px screen at density 3 gives 30 dp = 90 px, so the width is 990.
        imageWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(30.0F);
        // Multiplying before dividing keeps the integer result close to the 388:690 ratio. For 990
        // wide, 990*388/690 = 384120/690 = 556 px after truncation.
        imageHeight = imageWidth * 388 / 690;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_immerse_video_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast expects the holder to have been created as this class's ViewHolder. Any other
        // holder type throws ClassCastException.
        bindContent((FeedImmerseVideoItem.ViewHolder) holder);
    }

    public void bindContent(FeedImmerseVideoItem.ViewHolder itemHolder) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Base content is bound first, so the settings below override anything it set on the same
        // views.
        super.bindBaseContent(itemHolder);

        // Size is set on every bind because a recycled row may still carry another item's size.
        // getLayoutParams must return non-null here, which needs the view to come from an inflated
        // layout.
        ViewGroup.LayoutParams params = itemHolder.articleImageContainer.getLayoutParams();
        params.height = imageHeight;
        params.width = imageWidth;
        itemHolder.articleImageContainer.setLayoutParams(params);

        itemHolder.articleImage.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());

        // An empty or null title hides the view, but setText still runs so no stale text stays
        // behind.
        itemHolder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        itemHolder.title.setText(((FeedInfoModel) data).title);
        // Resets to the unread color. refreshTitleColor at the end of this method switches it to
        // the read color when the model is marked read.
        itemHolder.title.setTextColor(itemHolder.title.getResources().getColor(R.color.common_color_1000));

        itemHolder.articleShareBtn.setVisibility(View.GONE);
        itemHolder.referDetailBtn.setVisibility(View.GONE);
        itemHolder.fillView.setVisibility(View.GONE);

        // The top label shows only when topTag is non-empty and Local_Is_Top_Data is true. Either
        // condition failing hides it.
        if (TextUtils.isEmpty(((FeedInfoModel) data).topTag) || ((FeedInfoModel) data).Local_Is_Top_Data == false) {
            ViewUtil.setVisibility(View.GONE, itemHolder.stickLabel);
        } else {
            itemHolder.stickLabel.setText(((FeedInfoModel) data).topTag);
            ViewUtil.setVisibility(View.VISIBLE, itemHolder.stickLabel);
        }
        // A non-empty tag shows stickLabel2 and always hides feedbackClose. Without a tag,
        // feedbackClose shows whenever negativeFeedbackItemList is non-null, even if that list is
        // empty.
        if (!TextUtils.isEmpty(((FeedInfoModel) data).tag)) {
            itemHolder.stickLabel2.setText(((FeedInfoModel) data).tag);
            ViewUtil.setVisibility(View.VISIBLE, itemHolder.stickLabel2);
            ViewUtil.setVisibility(View.GONE, itemHolder.feedbackClose);
        } else {
            ViewUtil.setVisibility(View.GONE, itemHolder.stickLabel2);
            if (((FeedInfoModel) data).negativeFeedbackItemList == null) {
                ViewUtil.setVisibility(View.GONE, itemHolder.feedbackClose);
            } else {
                ViewUtil.setVisibility(View.VISIBLE, itemHolder.feedbackClose);
            }
        }
        if (!TextUtils.isEmpty(((FeedInfoModel) data).mediaName)) {

            itemHolder.mediaName.setText(((FeedInfoModel) data).mediaName);
            ViewUtil.setVisibility(View.VISIBLE, itemHolder.mediaName);
        } else {
            ViewUtil.setVisibility(View.GONE, itemHolder.mediaName);
        }

        // A count of zero clears the text and hides the view. Any other value is formatted by
        // CountFormatUtil and followed by the 评 suffix.
        if (((FeedInfoModel) data).commentCount == 0) {
            itemHolder.commentCount.setText("");
            ViewUtil.applyVisibility(itemHolder.commentCount, View.GONE);
        } else {
            ViewUtil.applyVisibility(itemHolder.commentCount, View.VISIBLE);
            itemHolder.commentCount.setText(CountFormatUtil.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }

        // The stored time is divided by 1000 with integer division before formatting, so any
        // remainder below 1000 is dropped.
        itemHolder.time.setText(TimeUtil.formatFeedTime(((FeedInfoModel) data).time / 1000));

        // The video indicator is always shown. Only the duration label depends on the data, and a
        // duration of 0 hides it.
        itemHolder.videoIndicate.setVisibility(View.VISIBLE);
        if (((FeedInfoModel) data).duration == 0) {
            itemHolder.videoDuration.setVisibility(View.GONE);
        } else {
            itemHolder.videoDuration.setVisibility(View.VISIBLE);
            itemHolder.videoDuration.setText(TimeUtil.formatDuration(((FeedInfoModel) data).duration));
        }

        itemHolder.shareMenu.setVisibility(View.GONE);
        // The same shared listener is reattached on each bind, so a recycled row never keeps
        // another item's click handler.
        itemHolder.itemView.setOnClickListener(clickListener);
        // A new listener is created on every bind. It sends event 144 together with the clicked
        // view.
        itemHolder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                onEvent(144, v);
            }
        });
        String watermark = ((FeedInfoModel) data).videoWatermark;
        // The two watermark checks are independent, so biliMaskView and tppLogoView can both be
        // visible for one watermark value.
        if (WatermarkUtil.needsBiliMask(watermark)) {
            itemHolder.biliMaskView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.biliMaskView.setVisibility(View.GONE);
        }
        if (WatermarkUtil.needsTppLogo(watermark)) {
            itemHolder.tppLogoView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tppLogoView.setVisibility(View.GONE);
        }
        // Widens the tap target of feedbackClose inside the row, passing twice the inherited
        // density for both amounts.
        expandTouchArea(itemHolder.itemView, itemHolder.feedbackClose, density * 2, density * 2);
        // Must stay last so the read color replaces the unread color set above.
        refreshTitleColor();
    }

    public void refreshTitleColor() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // getViewHolder returns null when the item is not bound to a row. The method then does
        // nothing, and the next bind applies the color.
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (((FeedInfoModel) data).Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            } else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }

    /**
     * Looks views up once when the row is created. The casts require the layout to provide
     * TextViews for the text fields and an MIconfontTextView for feedback_close, otherwise
     * construction throws ClassCastException.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public View tppLogoView;
        public View biliMaskView;
        public TextView stickLabel;
        public TextView stickLabel2;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public TextView videoDuration;
        public View feedbackClose;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.article_container);
            title = (TextView) itemView.findViewById(R.id.article_title);
            mediaName = (TextView) itemView.findViewById(R.id.media_name);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            time = (TextView) itemView.findViewById(R.id.time);
            stickLabel = (TextView) itemView.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) itemView.findViewById(R.id.stick_label2);
            articleImageContainer = itemView.findViewById(R.id.article_image_container);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);

            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoDuration = (TextView) itemView.findViewById(R.id.tv_article_video_duration);
            feedbackClose = (MIconfontTextView) itemView.findViewById(R.id.feedback_close);
            tppLogoView = itemView.findViewById(R.id.tpp_logo_view);
            biliMaskView = itemView.findViewById(R.id.bili_mask_layout);
        }
    }
}

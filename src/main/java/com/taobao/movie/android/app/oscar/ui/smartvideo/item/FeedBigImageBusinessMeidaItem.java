/*
 * Shows one feed entry from a FeedInfoModel as a recycler row with a single big image, and hides
 * the three-image area, the share controls, the media name and the feedback close button. The
 * nested ViewHolder finds each view by id once and creates a BusinessMediaFavorHolder over the
 * same root view. onBindViewHolder casts the RecyclerView holder and hands it to bindHolder.
 * bindHolder runs the base binding first, then fills the title, tag label, comment count and time
 * from data. Title color is set to a default and then recomputed from the model's read flag by
 * updateTitleColor, which can also run later against the attached holder.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BusinessMediaFavorHolder;
import unnamed.CountFormatUtil;
import unnamed.ItemClickListener;
import unnamed.TimeFormatUtil;
import unnamed.ViewVisibilityUtil;

public class FeedBigImageBusinessMeidaItem extends FeedBaseItem {
    /**
     * Set on the whole row in bindHolder; when it is null, that call clears any click listener the
     * row had.
     */
    ItemClickListener itemClickListener;
    /**
     * Passes null for both base constructor arguments; being protected, only subclasses or classes
     * in the same package can create it.
     */
    protected FeedBigImageBusinessMeidaItem() {
        super(null, null);
    }

    /**
     * Holds every view the row binds, looked up once per inflated view so rebinding does not
     * search the tree again.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView stickLabel, stickLabel2;

        public SimpleDraweeView oneArticleImage;
        public SimpleDraweeView twoArticleImage;
        public SimpleDraweeView threeArticleImage;
        public View bigImageContainer;
        public View threeImageContainer;

        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public View videoIndicate;
        public View videoIndicateBg;
        public View fillView;
        public View feedbackClose;
        public BusinessMediaFavorHolder feedBusinessMediaFavorItemHolder;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.article_container);
            title = view.findViewById(R.id.article_title);
            mediaName = view.findViewById(R.id.media_name);
            commentCount = view.findViewById(R.id.comment_count);
            time = view.findViewById(R.id.time);
            stickLabel = view.findViewById(R.id.stick_label);
            stickLabel2 = view.findViewById(R.id.stick_label2);
            time = view.findViewById(R.id.time);
            bigImageContainer = view.findViewById(R.id.big_image_container);
            threeImageContainer = view.findViewById(R.id.three_image_container);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = view.findViewById(R.id.article_video_indicate);
            videoIndicateBg = view.findViewById(R.id.article_video_indicate_bg);

            oneArticleImage = view.findViewById(R.id.article_image_one);
            twoArticleImage = view.findViewById(R.id.article_image_two);
            threeArticleImage = view.findViewById(R.id.article_image_three);
            feedbackClose = view.findViewById(R.id.feedback_close);
            // The favor holder finds its own views in the same root view; bindHolder only binds it
            // when the model has media.
            feedBusinessMediaFavorItemHolder = new BusinessMediaFavorHolder();
            feedBusinessMediaFavorItemHolder.initView(view);
        }
    }

    /**
     * Both must be above zero for bindHolder to apply them to the big image container; zero keeps
     * the layout's own size.
     */
    private int imageWidth;
    private int imageHeight;
    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_business_media_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast expects this class's ViewHolder, so a holder built for another item type throws
        // ClassCastException.
        bindHolder((ViewHolder)holder);
    }

    public void bindHolder(ViewHolder holder) {
         // Runs the base binding before the views below are set, so the settings here are the last
         // ones applied to those views.
         super.bindHolder(holder);
        // When both are set, applies imageWidth and imageHeight to the big image area, overriding
        // the size set in the layout.
        if (imageWidth > 0 && imageHeight > 0) {
            ViewGroup.LayoutParams layoutParams = holder.bigImageContainer.getLayoutParams();
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth;
            holder.bigImageContainer.setLayoutParams(layoutParams);
        }
        // Rows are recycled, so both containers are set on every bind rather than left to the
        // layout's defaults.
        ViewVisibilityUtil.setVisibility(holder.bigImageContainer, View.VISIBLE);
        ViewVisibilityUtil.setVisibility(holder.threeImageContainer, View.GONE);
        // Only the first title image is used, loaded into the inherited articleImage view.
        holder.articleImage.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
        // A null or empty title hides the text view, since TextUtils.isEmpty is true for both.
        holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title)?View.GONE:View.VISIBLE);
        holder.title.setText(((FeedInfoModel) data).title);
        // Default color; updateTitleColor near the end of this method may replace it with the read
        // color.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        ViewVisibilityUtil.setVisibilities(View.GONE, holder.feedbackClose);

        // The tag goes only into the second label; the first stickLabel is not changed here.
        if (!TextUtils.isEmpty(((FeedInfoModel) data).tag)) {
            holder.stickLabel2.setText(((FeedInfoModel) data).tag);
            ViewVisibilityUtil.setVisibilities(View.VISIBLE, holder.stickLabel2);
        } else {
            ViewVisibilityUtil.setVisibilities(View.GONE, holder.stickLabel2);
        }
        ViewVisibilityUtil.setVisibility(holder.mediaName, View.GONE);
        // A zero count clears the text and hides the view; otherwise the formatted count is shown
        // with a fixed suffix.
        if(((FeedInfoModel) data).commentCount == 0) {
            holder.commentCount.setText("");
            ViewVisibilityUtil.setVisibility(holder.commentCount, View.GONE);
        } else {
            ViewVisibilityUtil.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(CountFormatUtil.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }
        // The model time is divided by 1000 with long division before formatting, which drops the
        // remainder: 1,234,567 becomes 1,234.
        holder.time.setText(TimeFormatUtil.formatTime(((FeedInfoModel) data).time / 1000L));
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background copies the indicator's visibility, so both stay INVISIBLE and keep their
        // layout space.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(itemClickListener);

        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards a click as event code 144, with the clicked view, to the base onEvent.
                onEvent(144, view);
            }
        });
        // Enlarges the close button's tap area inside the item, with margins of twice
        // expandPadding.
        expandTouchArea(holder.itemView, holder.feedbackClose, expandPadding*2, expandPadding*2);
        // Recolors the title from the read flag, overriding the default color set above.
        updateTitleColor();
        // Without media, the favor holder is not bound on this pass.
        if(((FeedInfoModel) data).media != null) {
            holder.feedBusinessMediaFavorItemHolder.bindData(((FeedInfoModel) data).media, listener);
        }
    }

    /**
     * Gets the holder currently attached through the base class and does nothing when it is null.
     * A read item gets common_text_color37 and an unread one gets the default color, so this can
     * recolor the title after the read flag changes, without a full rebind.
     */
    public void updateTitleColor() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if(holder != null) {
            if(((FeedInfoModel) data).Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            }else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }
}

/*
 * Binds an image-set feed entry as one wide cover card in the shared recommend-item layout, with
 * an optional image-count layer. The constructor computes the card size from the screen width
 * once. onBindViewHolder copies that size into the container's layout params only when they
 * differ. Binding fills the cover, title and media bar, hides the share, menu and feedback-close
 * controls, tags itemView with its holder and installs clickListener. The listener sends an event
 * chosen by innerType and, on the first click only, marks the model read and passes the tagged
 * holder to trackExposure.
 */
package com.taobao.movie.android.common.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.DensityUtil;
import unnamed.TextViewAppender;
import unnamed.UiUtils;

public class FeedImageSetBigImageItem extends FeedBaseItem {

    /**
     * Class-wide hook: keys "1", "2" and "3" send onBindViewHolder, trackExposure and getLayoutId
     * to surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;

    DebounceClickListener clickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        protected void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // innerType 11 sends event 151 and innerType 10 sends 152. Any other innerType sends
            // no event but still goes through the read-state step below.
            if (((FeedInfoModel) FeedImageSetBigImageItem.this.data).innerType == 11) {
                FeedImageSetBigImageItem.this.onEvent(151);
            } else if (((FeedInfoModel) FeedImageSetBigImageItem.this.data).innerType == 10) {
                FeedImageSetBigImageItem.this.onEvent(152);
            }
            if (!((FeedInfoModel) FeedImageSetBigImageItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedImageSetBigImageItem.this.data).Local_Has_Read = true;
                FeedImageSetBigImageItem feedImageSetBigImageItem = FeedImageSetBigImageItem.this;
                feedImageSetBigImageItem.updateReadStatus(((FeedInfoModel) feedImageSetBigImageItem.data).Local_Has_Read);
                // The holder comes from the tag set in onBindViewHolder. A view without that tag
                // is still marked read but skips trackExposure.
                if (view.getTag() != null && (view.getTag() instanceof ViewHolder)) {
                    FeedImageSetBigImageItem.this.trackExposure((ViewHolder) view.getTag());
                }
            }
        }
    };
    /**
     * Set once in the constructor and only read in onBindViewHolder; they are not recomputed if
     * the screen width changes later.
     */
    private int imageHeight;
    private int imageWidth;

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.oscar_feed_recomment_item;
    }

    /**
     * Inflates the same stub as FeedBigImageItem's holder and adds the more-pictures layer and its
     * count text. The container is typed as a plain View, so no corner radius or margins are set
     * for it.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        private ViewStub bigImageStub;
        private ViewStub threeImageStub;
        public View bigImageContainer;
        public TextView title;

        public View fillView;

        public FeedItemBottomMediaInfoView bottomMediaInfoView;

        public View layoutMorePic;
        public TextView txtSumPic;

        public ViewHolder(View view) {
            super(view);
            this.bigImageStub = view.findViewById(R.id.big_image_item);
            this.bigImageStub.inflate();
            this.articleImage = (MoImageView) view.findViewById(R.id.article_image);
            this.articleGifTag = (TextView) view.findViewById(R.id.article_gif_tag);
            this.title = view.findViewById(R.id.article_title);
            this.bigImageContainer = view.findViewById(R.id.big_image_container);
            this.fillView = view.findViewById(R.id.article_menu_fill_view);
            this.bottomMediaInfoView = view.findViewById(R.id.article_media);
            this.layoutMorePic = view.findViewById(R.id.layoutMorePic);
            this.txtSumPic = view.findViewById(R.id.txtSumPic);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // Neither the holder nor data is null-checked before use here, so both must be present
        // when this runs.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        onBindViewHolder(viewHolder2);
        ViewGroup.LayoutParams layoutParams = viewHolder2.bigImageContainer.getLayoutParams();
        if (!(layoutParams == null || (layoutParams.width == this.imageWidth && layoutParams.height == this.imageHeight))) {
            layoutParams.height = this.imageHeight;
            layoutParams.width = this.imageWidth;
            viewHolder2.bigImageContainer.setLayoutParams(layoutParams);
        }
        viewHolder2.articleImage.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
        viewHolder2.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
        viewHolder2.title.setText(((FeedInfoModel) this.data).title);
        viewHolder2.title.setTextColor(viewHolder2.title.getResources().getColor(R.color.color_tpp_primary_main_title));
        viewHolder2.articleShareBtn.setVisibility(View.GONE);
        viewHolder2.referDetailBtn.setVisibility(View.GONE);
        viewHolder2.fillView.setVisibility(View.GONE);
        viewHolder2.shareMenu.setVisibility(View.GONE);
        viewHolder2.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
        // The feedback close button is hidden for this card, so, unlike FeedBigImageItem, no
        // touch-area expansion is applied.
        UiUtils.setVisibility2(viewHolder2.bottomMediaInfoView.feedbackClose, 8);
        // innerType 11 writes imageCount into txtSumPic and shows layoutMorePic; innerType 10
        // hides that layer.
        if (((FeedInfoModel) this.data).innerType == 11) {
            TextViewAppender.appendAndShow(new StringBuilder(), ((FeedInfoModel) this.data).imageCount, "", viewHolder2.txtSumPic);
            UiUtils.setVisibility2(viewHolder2.layoutMorePic, 0);
        } else if (((FeedInfoModel) this.data).innerType == 10) {
            UiUtils.setVisibility2(viewHolder2.layoutMorePic, 8);
        }
        viewHolder2.itemView.setOnClickListener(this.clickListener);
        // The tag lets clickListener recover this holder on click. It is reset at every bind
        // because holders are recycled between items.
        viewHolder2.itemView.setTag(viewHolder2);
        trackExposure(viewHolder2);
    }

    public FeedImageSetBigImageItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
        // Example: on a 1080 px screen where dip2px(30) returns 90, the card is 990 px wide, and
        // the next line makes it 556 px tall.
        this.imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0f);
        // keep the 690:388 aspect ratio of the cover image
        this.imageHeight = (this.imageWidth * 388) / 690;
    }

    public void trackExposure(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        }
    }
}

/*
 * Renders a feed article card with one cover image, which is loaded as an animation when
 * shouldShowArticleGif allows it and a GIF cover is available, plus a title of up to three lines
 * and a bottom media-info bar. Binding picks the static or animated path, hides the share, refer,
 * fill and share-menu controls, enlarges the feedback-close touch area and wires the card view to
 * clickListener. A click reports event 0 and, on the first click only, marks the FeedInfoModel as
 * read through updateReadStatus and refreshFeedState. Feedback taps go out as event 144, and ad
 * models are posted on RxBus2 each time they are bound.
 */
package com.taobao.movie.android.common.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.net.rxjava.RxBus2;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.ImageSpec;

public class FeedOneImageItem extends FeedBaseItem {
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
            // The event fires on every click, but the read-status update below runs only on the
            // first, because Local_Has_Read stays true once set.
            FeedOneImageItem.this.onEvent(0);
            if (!((FeedInfoModel) FeedOneImageItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedOneImageItem.this.data).Local_Has_Read = true;
                FeedOneImageItem feedOneImageItem = FeedOneImageItem.this;
                feedOneImageItem.updateReadStatus(((FeedInfoModel) feedOneImageItem.data).Local_Has_Read);
                FeedOneImageItem.this.refreshFeedState();
            }
        }
    };

    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public View fillView;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.article_image_container)).inflate();
            this.articleImage = (MoImageView) itemView.findViewById(R.id.article_image);
            this.articleGifTag = (TextView) itemView.findViewById(R.id.article_gif_tag);
            this.title = itemView.findViewById(R.id.article_title);
            this.bottomMediaInfoView = itemView.findViewById(R.id.article_media);
            this.fillView = itemView.findViewById(R.id.article_menu_fill_view);
        }
    }

    public FeedOneImageItem(FeedInfoModel data, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.oscar_feed_item;
    }

    @Override
    public TppAnimImageView getAniView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        ViewHolder holder = (ViewHolder) getBoundHolder();
        // Uses the card image as the animated view only when data is set, a holder is bound,
        // articleGifCover is non-empty and the image really is a TppAnimImageView; any other case
        // falls back to the base class's view.
        return (this.data == null || holder == null || TextUtils.isEmpty(((FeedInfoModel) this.data).articleGifCover) || !(holder.articleImage instanceof TppAnimImageView)) ? super.getAniView() : (TppAnimImageView) holder.articleImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else if (holder != null && this.data != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            super.onBindViewHolder(viewHolder);
            // The static first title image is used, and the GIF tag hidden, when GIFs should not
            // show or getAniView yields no view.
            if (!shouldShowArticleGif() || getAniView() == null) {
                viewHolder.articleImage.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
                viewHolder.articleGifTag.setVisibility(View.GONE);
            } else {
                // Loads the GIF cover as an animated WebP spec and registers this item for the
                // view's load callbacks.
                getAniView().setUrl(new ImageSpec(((FeedInfoModel) this.data).fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
                viewHolder.articleGifTag.setVisibility(View.VISIBLE);
                getAniView().setloadListener(this);
            }
            viewHolder.title.setMaxLines(3);
            // An empty title hides the view entirely rather than showing blank text.
            viewHolder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
            viewHolder.title.setText(((FeedInfoModel) this.data).title);
            viewHolder.title.setTextColor(viewHolder.title.getResources().getColor(R.color.color_tpp_primary_main_title));
            viewHolder.articleShareBtn.setVisibility(View.GONE);
            viewHolder.referDetailBtn.setVisibility(View.GONE);
            viewHolder.fillView.setVisibility(View.GONE);
            viewHolder.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
            viewHolder.bottomMediaInfoView.setOnViewBlockClickListener(this);
            viewHolder.shareMenu.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(this.clickListener);
            if (viewHolder.bottomMediaInfoView != null) {
                // Passes twice expandPadding for both extra amounts when enlarging the
                // feedback-close touch area.
                expandTouchArea(viewHolder.itemView, viewHolder.bottomMediaInfoView.feedbackClose, this.expandPadding * 2.0f, this.expandPadding * 2.0f);
            }
            refreshFeedState();
            if (((FeedInfoModel) this.data).Local_Is_Ad) {
                // The post happens on every bind, so an ad that is bound again is posted again.
                RxBus2.getInstance().post(this.data);
            }
        }
    }

    public void refreshFeedState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    @Override
    public void onFeedBackClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
        } else {
            // Feedback taps are reported as event 144 along with the tapped view.
            dispatchEvent(144, v);
        }
    }
}

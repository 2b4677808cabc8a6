/*
 * Binds a feed entry to one wide cover card in a RecyclerView list. The holder inflates the
 * big-image stub. onBindViewHolder sizes the card from the screen width, picks an animated or
 * still cover, fills the title and bottom media bar, and hides the share and menu controls.
 * imageWidth and imageHeight are cached on the item and rewritten only when the screen width
 * changes. Clicks go to clickListener, which reports event 0 every time and marks the model read
 * on the first click only. Most methods first offer their call to the surgeon dispatch and skip
 * their own body when InstrumentAPI reports support for their key.
 */
package com.taobao.movie.android.common.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

import unnamed.DensityUtil;
import unnamed.ImageSpec;

public class FeedBigImageItem extends FeedBaseItem {

    /**
     * Class-wide hook: keys "1", "2", "3" and "4" send onBindViewHolder, trackExposure,
     * getLayoutId and getAniView to surgeon$dispatch instead of their own bodies.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Card size in pixels, computed in onBindViewHolder. Both stay 0 until the first bind with
     * non-null data, so the size check there always fires on that first bind.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Row click handler, installed on itemView at every bind. Event 0 goes out on every click.
     * Setting the read flag, updating the read status and calling trackExposure happen only while
     * Local_Has_Read is false, so later clicks repeat none of them.
     */
    DebounceClickListener clickListener = new DebounceClickListener() {
        // Separate hook for this anonymous listener; key "1" here covers onClicked, not the outer
        // onBindViewHolder.
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            FeedBigImageItem.this.onEvent(0);
            if (!((FeedInfoModel) FeedBigImageItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedBigImageItem.this.data).Local_Has_Read = true;
                FeedBigImageItem feedBigImageItem = FeedBigImageItem.this;
                feedBigImageItem.updateReadStatus(((FeedInfoModel) feedBigImageItem.data).Local_Has_Read);
                FeedBigImageItem.this.trackExposure();
            }
        }
    };

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Number) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        // Uses the same row layout as FeedImageSetBigImageItem; the big-image part comes from the
        // stub that ViewHolder inflates.
        return R.layout.oscar_feed_recomment_item;
    }

    @Override
    public TppAnimImageView getAniView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Gives back the cover view as the animated view only when data and a bound holder exist,
        // articleGifCover is non-empty, and articleImage really is a TppAnimImageView. Every other
        // case falls back to FeedBaseItem's result.
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        if (!(((FeedInfoModel) this.data) == null || viewHolder == null || TextUtils.isEmpty(((FeedInfoModel) this.data).articleGifCover) || !(viewHolder.articleImage instanceof TppAnimImageView))) {
            return (TppAnimImageView) viewHolder.articleImage;
        }
        return super.getAniView();
    }

    /**
     * Inflates the big-image stub in its constructor before any lookup. The article image, title,
     * container and media bar live inside that stub, so the lookups below depend on the inflate
     * happening first.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        private ViewStub bigImageStub;
        public CardView bigImageContainer;
        public TextView title;

        public View fillView;

        public FeedItemBottomMediaInfoView bottomMediaInfoView;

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
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else if (viewHolder != null) {
            // The cast expects a holder built by this class's ViewHolder; a holder from another
            // item type throws ClassCastException here.
            ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            if (this.data != null) {
                onBindViewHolder(viewHolder2);
                // Example: on a 1080 px screen where dip2px(30) returns 90, the card is 990 px
                // wide, and integer division gives 990 * 388 / 690 = 556 px tall.
                int screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0f);
                if (screenWidth != this.imageWidth) {
                    this.imageWidth = screenWidth;
                    // keep the 690:388 aspect ratio of the cover image
                    this.imageHeight = (screenWidth * 388) / 690;
                }
                ViewGroup.LayoutParams layoutParams = viewHolder2.bigImageContainer.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // local_parentInnertype 15 gets square corners and 4 dp side margins. Any
                    // other value gets 6 dp rounded corners and 15 dp margins. The margins are
                    // changed in place on the existing params object.
                    if (((FeedInfoModel) this.data).local_parentInnertype == 15) {
                        viewHolder2.bigImageContainer.setRadius(0.0f);
                        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtil.dip2px(4.0f);
                        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtil.dip2px(4.0f);
                    } else {
                        viewHolder2.bigImageContainer.setRadius((float) DensityUtil.dip2px(6.0f));
                        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtil.dip2px(15.0f);
                        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtil.dip2px(15.0f);
                    }
                }
                // The size is written back only when it differs. This skips a setLayoutParams
                // call, which requests a new layout, when a recycled holder already has the right
                // size.
                if (layoutParams != null && (layoutParams.width != this.imageWidth || layoutParams.height != this.imageHeight)) {
                    layoutParams.height = this.imageHeight;
                    layoutParams.width = this.imageWidth;
                    viewHolder2.bigImageContainer.setLayoutParams(layoutParams);
                }
                // Still-cover path, used when the GIF should not show or no animated view exists:
                // it loads the first title image and hides the GIF tag. The other path loads the
                // GIF cover as an animated WebP into the getAniView view, shows the tag, and
                // registers this item for load callbacks.
                if (!shouldShowArticleGif() || getAniView() == null) {
                    viewHolder2.articleImage.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
                    viewHolder2.articleGifTag.setVisibility(View.GONE);
                } else {
                    getAniView().setUrl(new ImageSpec(((FeedInfoModel) this.data).fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
                    viewHolder2.articleGifTag.setVisibility(View.VISIBLE);
                    getAniView().setloadListener(this);
                }
                // An empty title hides the TextView, but its text is still set, so a recycled
                // holder does not keep an earlier title.
                viewHolder2.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
                viewHolder2.title.setText(((FeedInfoModel) this.data).title);
                viewHolder2.title.setTextColor(viewHolder2.title.getResources().getColor(R.color.color_tpp_primary_main_title));
                // The share button, refer-detail button, fill view and share menu from the shared
                // layout are all hidden for this card type.
                viewHolder2.articleShareBtn.setVisibility(View.GONE);
                viewHolder2.referDetailBtn.setVisibility(View.GONE);
                viewHolder2.fillView.setVisibility(View.GONE);
                viewHolder2.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
                // This item handles clicks on blocks of the media bar, while taps on the rest of
                // the row go to clickListener.
                viewHolder2.bottomMediaInfoView.setOnViewBlockClickListener(this);
                viewHolder2.shareMenu.setVisibility(View.GONE);
                viewHolder2.itemView.setOnClickListener(this.clickListener);
                if (viewHolder2.bottomMediaInfoView != null) {
                    // Widens the feedback close button's hit area inside itemView by twice
                    // expandPadding on both axes.
                    float doubleExpand = expandPadding * 2.0f;
                    expandTouchArea(viewHolder2.itemView, (View) viewHolder2.bottomMediaInfoView.feedbackClose, doubleExpand, doubleExpand);
                }
                trackExposure();
                // Ad entries post their model on RxBus2 at every bind, so subscribers get it again
                // each time the row is rebound.
                if (((FeedInfoModel) this.data).Local_Is_Ad) {
                    RxBus2.getInstance().post(this.data);
                }
            }
        }
    }

    public void trackExposure() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    public FeedBigImageItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
    }
}

/*
 * Binds a feed entry with up to three title images to a recycler row. onBindViewHolder fills the
 * three image slots, the title and the bottom media strip from the FeedInfoModel in data, and the
 * nested ViewHolder finds those views after inflating a stub. Most methods first offer the call to
 * the surgeon hook and, when it supports their key, return its result instead of running their own
 * body. A row click goes through itemClickListener, which reports event 0 and marks the model read
 * once. Feedback taps from the bottom strip are routed to this item's onFeedBackClick.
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

/**
 * The code here casts data to FeedInfoModel and the bound holder to the nested ViewHolder, so rows
 * for this layout must use holders of that type.
 */
public class FeedThreeImageItem extends FeedBaseItem implements View.OnClickListener {
    /**
     * Hook read at the start of most methods; when support reports false for a key, the method
     * runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set on the row's itemView at each bind, so a tap anywhere on the row that no child handles
     * arrives here.
     */
    DebounceClickListener itemClickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Event 0 is sent on every click. The read flag, the status update and
            // refreshItemState run only on the first click for this model, so later clicks do not
            // repeat them.
            FeedThreeImageItem.this.onEvent(0);
            if (!((FeedInfoModel) FeedThreeImageItem.this.data).Local_Has_Read) {
                ((FeedInfoModel) FeedThreeImageItem.this.data).Local_Has_Read = true;
                FeedThreeImageItem feedThreeImageItem = FeedThreeImageItem.this;
                feedThreeImageItem.updateReadStatus(((FeedInfoModel) feedThreeImageItem.data).Local_Has_Read);
                FeedThreeImageItem.this.refreshItemState();
            }
        }
    };

    public FeedThreeImageItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.oscar_feed_recomment_item;
    }

    @Override
    public TppAnimImageView getAniView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Falls back to the base item's view unless all four hold: a holder is bound, data is
        // present, articleGifCover is non-empty, and the first image slot is a TppAnimImageView.
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        Object data = this.data;
        return (data == null || viewHolder == null || TextUtils.isEmpty(((FeedInfoModel) data).articleGifCover) || !(viewHolder.oneArticleImage instanceof TppAnimImageView)) ? super.getAniView() : viewHolder.oneArticleImage;
    }

    @Override
    public String getFirstTitleImage() {
        ISurgeon surgeon = $surgeonFlag;
        // Without a supporting hook this returns null, so this item reports no first title image.
        return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{this}) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        int i;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        // A null holder or model leaves the row untouched and also skips the base bind.
        if (viewHolder2 == null || this.data == null) {
            return;
        }
        super.onBindViewHolder(viewHolder2);
        // A missing list counts as zero images, and any slot beyond the list size gets a null URL.
        // For example, a two-image list gives slot one index 0, slot two index 1, and slot three
        // null.
        if (((FeedInfoModel) this.data).fetchTitleImageList() == null) {
            i = 0;
        } else {
            i = ((FeedInfoModel) this.data).fetchTitleImageList().size();
        }
        String str = i > 2 ? (String) ((FeedInfoModel) this.data).fetchTitleImageList().get(2) : null;
        String str2 = i > 1 ? (String) ((FeedInfoModel) this.data).fetchTitleImageList().get(1) : null;
        String str3 = i > 0 ? (String) ((FeedInfoModel) this.data).fetchTitleImageList().get(0) : null;
        // When a GIF should show, the first slot plays the GIF cover as an animated WebP, shows
        // its tag, and takes this item as load listener. Otherwise it gets the static first title
        // image. getAniView is called anew for each use.
        if (shouldShowArticleGif() && getAniView() != null) {
            getAniView().setUrl(new ImageSpec(((FeedInfoModel) this.data).fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
            viewHolder2.oneArticleGifTag.setVisibility(View.VISIBLE);
            getAniView().setloadListener(this);
        } else {
            viewHolder2.oneArticleImage.setUrl(str3);
            viewHolder2.oneArticleGifTag.setVisibility(View.GONE);
        }
        // Slots two and three always hide their GIF tags, so a recycled row cannot keep a tag from
        // an earlier bind.
        viewHolder2.twoArticleImage.setUrl(str2);
        viewHolder2.twoArticleGifTag.setVisibility(View.GONE);
        viewHolder2.threeArticleImage.setUrl(str);
        viewHolder2.threeArticleGifTag.setVisibility(View.GONE);
        // The title is hidden when empty, but its text is still set, so a recycled row cannot show
        // an old title.
        viewHolder2.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
        viewHolder2.title.setText(((FeedInfoModel) this.data).title);
        viewHolder2.title.setTextColor(viewHolder2.title.getResources().getColor(R.color.color_tpp_primary_main_title));
        viewHolder2.articleShareBtn.setVisibility(View.GONE);
        viewHolder2.referDetailBtn.setVisibility(View.GONE);
        viewHolder2.fillView.setVisibility(View.GONE);
        viewHolder2.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
        // A new listener is installed at each bind, sending the strip's feedback button taps to
        // this item's onFeedBackClick.
        viewHolder2.bottomMediaInfoView.setOnViewBlockClickListener(new FeedItemBottomMediaInfoView.OnViewBlockClickListener() {
            @Override
            public void onFeedBackClick(View view) {
                FeedThreeImageItem.this.onFeedBackClick(view);
            }
        });
        viewHolder2.shareMenu.setVisibility(View.GONE);
        viewHolder2.itemView.setOnClickListener(this.itemClickListener);
        if (viewHolder2.bottomMediaInfoView != null) {
            // Asks expandTouchArea to widen the feedback button's tap area inside itemView,
            // passing twice expandPadding for both extra sizes.
            expandTouchArea(viewHolder2.itemView, viewHolder2.bottomMediaInfoView.feedbackClose, this.expandPadding * 2.0f, this.expandPadding * 2.0f);
        }
        refreshItemState();
        // Ad entries post their model on RxBus2 at every bind, including rebinds of the same row.
        if (((FeedInfoModel) this.data).Local_Is_Ad) {
            RxBus2.getInstance().post(this.data);
        }
    }

    /**
     * Runs after the first read click and at the end of each bind; without a supporting hook it
     * does nothing.
     */
    public void refreshItemState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
        } else {
            // Forwards the tap to the base dispatch with the fixed event code 144.
            dispatchEvent(144, view);
        }
    }

    /**
     * Holds the title, three image slots with their GIF tags, a fill view and the bottom media
     * strip for one row.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public TppAnimImageView oneArticleImage;
        public TextView oneArticleGifTag;
        public TextView threeArticleGifTag;
        public TextView twoArticleGifTag;
        public View fillView;
        public TppAnimImageView threeArticleImage;
        public TextView title;
        public TppAnimImageView twoArticleImage;
        private ViewStub threeImageStub;

        public ViewHolder(View view) {
            super(view);
            // The stub is inflated before any lookup so views from its layout can be found. A stub
            // can be inflated only once, so each holder must wrap a newly inflated row.
            ViewStub viewStub = view.findViewById(R.id.three_image_item);
            this.threeImageStub = viewStub;
            viewStub.inflate();
            this.title = view.findViewById(R.id.article_title);
            this.fillView = view.findViewById(R.id.article_menu_fill_view);
            this.oneArticleImage = view.findViewById(R.id.article_image_one);
            this.twoArticleImage = view.findViewById(R.id.article_image_two);
            this.threeArticleImage = view.findViewById(R.id.article_image_three);
            this.oneArticleGifTag = view.findViewById(R.id.article_gif_tag_one);
            this.twoArticleGifTag = view.findViewById(R.id.article_gif_tag_two);
            this.threeArticleGifTag = view.findViewById(R.id.article_gif_tag_three);
            this.bottomMediaInfoView = view.findViewById(R.id.article_media);
        }
    }
}

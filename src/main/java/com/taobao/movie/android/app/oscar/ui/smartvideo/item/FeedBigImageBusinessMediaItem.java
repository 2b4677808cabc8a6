/*
 * Shows one feed entry as a large-image card: a screen-width cover (a still image, or an animated
 * GIF cover), a title, a bottom media info strip and a favor holder for the attached media. The
 * ViewHolder constructor inflates the big-image stub and collects the views. onBindViewHolder
 * sizes and fills those views, and asks getAniView whether the image view can play the animated
 * cover. A tap on the whole card goes through readClickListener, which marks the entry read once;
 * taps on the bottom strip's blocks go to onClick. Each method first checks the shared
 * $surgeonFlag, and when InstrumentAPI supports that method's key, the dispatcher's call replaces
 * the local body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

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
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.DensityUtil;
import unnamed.FavorItemHolder;
import unnamed.ImageSpec;

public class FeedBigImageBusinessMediaItem extends FeedBaseItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Height of the image container, derived from cachedWidth at a 690:388 ratio. Both values are
     * recomputed only when the screen-derived width changes, so later binds reuse them.
     */
    private int bigImageHeight;
    /**
     * Last computed container width in pixels. It starts at zero, so the first bind always
     * computes a height unless the width itself is zero.
     */
    private int cachedWidth;

    public FeedBigImageBusinessMediaItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        // Every method opens with the same check: if the dispatcher supports this method's key,
        // its return value is used instead of the layout id below.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.oscar_feed_recomment_business_media_item;
    }

    @Override
    public TppAnimImageView getAniView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (TppAnimImageView) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // getAniView returns the article image as an animated view only when there is data, a
            // bound holder, a non-empty articleGifCover and an image view that is a
            // TppAnimImageView. In every other case the base class answers, and onBindViewHolder
            // checks that answer for null.
            ViewHolder viewHolder = (ViewHolder) getBoundHolder();
            if (this.data != null && viewHolder != null && !TextUtils.isEmpty(((FeedInfoModel) this.data).articleGifCover)) {
                MoImageView moImageView = viewHolder.articleImage;
                if (moImageView instanceof TppAnimImageView) {
                    return (TppAnimImageView) moImageView;
                }
            }
            return super.getAniView();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            ViewHolder holder = (ViewHolder) viewHolder;
            if (holder != null && this.data != null) {
                // Binds the base-class views first; the steps after it resize the image container
                // and overwrite this card's own texts and visibility.
                onBindViewHolder(holder);
                // Subtracts 30dp from the screen width, matching the 15dp left and right margins
                // used by the default branch below.
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30.0f);
                // Example: on a 1080px-wide screen at 3x density the width is 1080 - 90 = 990, so
                // the height is 990 * 388 / 690 = 556 after integer division.
                if (width != this.cachedWidth) {
                    this.cachedWidth = width;
                    // keep the big image at a 690:388 aspect ratio
                    this.bigImageHeight = (width * 388) / 690;
                }
                ViewGroup.LayoutParams layoutParams = holder.bigImageContainer.getLayoutParams();
                // Corner radius and side margins are changed only when the container's params
                // carry margins; otherwise only the size below is applied.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // With local_parentInnertype equal to 15, the container gets square corners
                    // and 4dp side margins. Any other value gets a 6dp radius and 15dp margins.
                    // Both branches keep the width computed above.
                    if (((FeedInfoModel) this.data).local_parentInnertype == 15) {
                        holder.bigImageContainer.setRadius(0.0f);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginLayoutParams.leftMargin = DensityUtil.dp2px(4.0f);
                        marginLayoutParams.rightMargin = DensityUtil.dp2px(4.0f);
                    } else {
                        holder.bigImageContainer.setRadius(DensityUtil.dp2px(6.0f));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginLayoutParams.leftMargin = DensityUtil.dp2px(15.0f);
                        marginLayoutParams.rightMargin = DensityUtil.dp2px(15.0f);
                    }
                }
                if (layoutParams != null) {
                    // The params are reassigned only when the size differs, so rebinding at the
                    // same size does not request a new layout.
                    if (layoutParams.width != this.cachedWidth || layoutParams.height != this.bigImageHeight) {
                        layoutParams.height = this.bigImageHeight;
                        layoutParams.width = this.cachedWidth;
                        holder.bigImageContainer.setLayoutParams(layoutParams);
                    }
                }
                // Falls back to the still title image and hides the GIF tag when the GIF should
                // not be shown or no animated view is available.
                if (!shouldShowArticleGif() || getAniView() == null) {
                    holder.articleImage.setUrl(((FeedInfoModel) this.data).fetchFirstTitleImage());
                    holder.articleGifTag.setVisibility(View.GONE);
                } else {
                    // Loads the GIF cover as an animated WebP spec, shows the GIF tag and
                    // registers this item as the load listener on the same animated view.
                    getAniView().setUrl(new ImageSpec(((FeedInfoModel) this.data).fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
                    holder.articleGifTag.setVisibility(View.VISIBLE);
                    getAniView().setloadListener(this);
                }
                // The title is hidden when empty. Its text is still set, so a recycled view never
                // keeps an earlier entry's title.
                holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
                holder.title.setText(((FeedInfoModel) this.data).title);
                TextView textView = holder.title;
                textView.setTextColor(textView.getResources().getColor(R.color.color_tpp_primary_main_title));
                // The share button, the refer-detail button, the fill view and the share menu are
                // hidden on every bind of this card type.
                holder.articleShareBtn.setVisibility(View.GONE);
                holder.referDetailBtn.setVisibility(View.GONE);
                holder.fillView.setVisibility(View.GONE);
                holder.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
                // Clicks on the strip's blocks are sent to onClick, which raises event 144 with
                // the clicked view.
                holder.bottomMediaInfoView.setOnViewBlockClickListener(this::onClick);
                holder.shareMenu.setVisibility(View.GONE);
                // A tap anywhere else on the card uses the debounced read listener below.
                holder.itemView.setOnClickListener(this.readClickListener);
                FeedItemBottomMediaInfoView feedItemBottomMediaInfoView = holder.bottomMediaInfoView;
                if (feedItemBottomMediaInfoView != null) {
                    // Passes twice expandPadding for both extents to widen the touch area of the
                    // feedback close button within the item view.
                    expandTouchArea(holder.itemView, feedItemBottomMediaInfoView.feedbackClose, expandPadding * 2.0f, expandPadding * 2.0f);
                }
                refreshReadState();
                MediaMo mediaMo = ((FeedInfoModel) this.data).media;
                // The favor holder is bound only when the entry has media; with no media it is
                // left as it was.
                if (mediaMo != null) {
                    holder.feedBusinessMediaFavorItemHolder.bind(mediaMo, this.eventListener, (FeedInfoModel) this.data);
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            // Every click routed here, whatever the view, becomes event 144 carrying that view.
            dispatchEvent(144, view);
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, view});
        }
    }

    // Only forwards to a hotpatch when one is installed.
    public void refreshReadState() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this});
    }

    /**
     * Holder for the large-image card. The big-image ViewStub is inflated in the constructor,
     * before the image, GIF-tag and container lookups that follow.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        private ViewStub bigImageStub;
        public CardView bigImageContainer;
        public View fillView;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public FavorItemHolder feedBusinessMediaFavorItemHolder;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            this.bigImageStub = view.findViewById(com.taobao.movie.android.business.R.id.big_image_item);
            this.bigImageStub.inflate();
            this.articleImage = (MoImageView) view.findViewById(com.taobao.movie.android.business.R.id.article_image);
            this.articleGifTag = (TextView) view.findViewById(com.taobao.movie.android.business.R.id.article_gif_tag);
            this.title = view.findViewById(R.id.article_title);
            this.bigImageContainer = view.findViewById(R.id.big_image_container);
            this.fillView = view.findViewById(R.id.article_menu_fill_view);
            this.bottomMediaInfoView = view.findViewById(R.id.article_media);
            // The favor holder finds its own views under the same root; onBindViewHolder binds it
            // later, and only when the entry has media.
            this.feedBusinessMediaFavorItemHolder = new FavorItemHolder();
            this.feedBusinessMediaFavorItemHolder.initView(view);
            // The video tag is made visible once, when the holder is built, not on each bind.
            view.findViewById(R.id.article_video_tag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Debounced tap handler for the whole card. Every accepted tap raises event 0. Only the first
     * tap on an unread entry sets Local_Has_Read, passes it to updateReadStatus and calls
     * refreshReadState; later taps only raise the event.
     */
    com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener readClickListener = new com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                FeedBigImageBusinessMediaItem.this.onEvent(0);
                if (!((FeedInfoModel) FeedBigImageBusinessMediaItem.this.data).Local_Has_Read) {
                    ((FeedInfoModel) FeedBigImageBusinessMediaItem.this.data).Local_Has_Read = true;
                    FeedBigImageBusinessMediaItem feedBigImageBusinessMediaItem = FeedBigImageBusinessMediaItem.this;
                    feedBigImageBusinessMediaItem.updateReadStatus(((FeedInfoModel) feedBigImageBusinessMediaItem.data).Local_Has_Read);
                    FeedBigImageBusinessMediaItem.this.refreshReadState();
                    return;
                }
                return;
            }
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    };
}

/*
 * Binds a feed entry from a business media source into a row with up to three article images, a
 * title, a bottom media info bar and a favor block. Each overridden method first asks the surgeon
 * hook whether it supports its key. If it does, the call is handed over; otherwise the default
 * path runs. onBindViewHolder fills the image slots from the model's title image list, puts an
 * animated cover into the first slot through getAniView when a gif is to be shown, and installs
 * itemClickListener, which reports event 0 and marks the entry read once. The nested ViewHolder
 * inflates the three-image stub and caches every view the binding touches.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Color;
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
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.FavorItemHolder;
import unnamed.ImageSpec;

public class FeedThreeImageBusinessMediaItem extends FeedBaseItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * One listener serves every bind of this item. On each click it reports event 0 to the base
     * item. Only on the first click does it also flip the model's Local_Has_Read flag, pass it to
     * updateReadStatus and refresh the view, so later clicks just report the event.
     */
    DebounceClickListener itemClickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClicked(View view) {
            ISurgeon surgeon = $surgeonFlag;
            // When the hook supports key "1", the click is handed over with this listener and the
            // view, and none of the default steps run.
            if (!InstrumentAPI.support(surgeon, "1")) {
                FeedThreeImageBusinessMediaItem.this.onEvent(0);
                if (!((FeedInfoModel) FeedThreeImageBusinessMediaItem.this.data).Local_Has_Read) {
                    ((FeedInfoModel) FeedThreeImageBusinessMediaItem.this.data).Local_Has_Read = true;
                    FeedThreeImageBusinessMediaItem feedThreeImageBusinessMediaItem = FeedThreeImageBusinessMediaItem.this;
                    feedThreeImageBusinessMediaItem.updateReadStatus(((FeedInfoModel) feedThreeImageBusinessMediaItem.data).Local_Has_Read);
                    FeedThreeImageBusinessMediaItem.this.refreshView();
                }
            } else {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            }
        }
    };

    public FeedThreeImageBusinessMediaItem(FeedInfoModel feedInfoModel, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(feedInfoModel, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Uses the business media recommend layout unless the surgeon hook answers key "3" with
        // another layout id.
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : com.taobao.movie.android.home.R.layout.oscar_feed_recomment_business_media_item;
    }

    @Override
    public TppAnimImageView getAniView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (TppAnimImageView) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // The first slot counts as the animated view only when data and a bound holder exist, the
        // model has a non-empty articleGifCover and oneArticleImage is not null (instanceof is
        // false for null). In every other case the base item decides.
        ViewHolder viewHolder = (ViewHolder) getBoundHolder();
        if (this.data != null && viewHolder != null && !TextUtils.isEmpty(((FeedInfoModel) this.data).articleGifCover) && (viewHolder.oneArticleImage instanceof TppAnimImageView)) {
            return viewHolder.oneArticleImage;
        }
        return super.getAniView();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        int i;
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder2});
        } else if (viewHolder2 != null && this.data != null) {
            onBindViewHolder(viewHolder2);
            String str = null;
            // A null image list counts as empty. For example, a list of two gives i = 2, so slots
            // one and two get URLs and the third slot is given a null URL.
            if (((FeedInfoModel) this.data).fetchTitleImageList() == null) {
                i = 0;
            } else {
                i = ((FeedInfoModel) this.data).fetchTitleImageList().size();
            }
            String str2 = i > 2 ? ((FeedInfoModel) this.data).fetchTitleImageList().get(2) : null;
            String str3 = i > 1 ? ((FeedInfoModel) this.data).fetchTitleImageList().get(1) : null;
            if (i > 0) {
                str = ((FeedInfoModel) this.data).fetchTitleImageList().get(0);
            }
            // With a gif to show and an animated view available, the first slot loads the gif
            // cover as an animated WEBP spec, shows its gif tag and reports loading to this item.
            // Otherwise it shows the first static URL and hides the tag.
            if (shouldShowArticleGif() && getAniView() != null) {
                getAniView().setUrl(new ImageSpec(((FeedInfoModel) this.data).fetchGifCoverImage(), MoImageView.ImageViewType.WEBPANI));
                viewHolder2.oneArticleGifTag.setVisibility(View.VISIBLE);
                getAniView().setloadListener(this);
            } else {
                viewHolder2.oneArticleImage.setUrl(str);
                viewHolder2.oneArticleGifTag.setVisibility(View.GONE);
            }
            // Slots two and three only ever show static images, so their gif tags are hidden on
            // every bind.
            viewHolder2.twoArticleImage.setUrl(str3);
            viewHolder2.twoArticleGifTag.setVisibility(View.GONE);
            viewHolder2.threeArticleImage.setUrl(str2);
            viewHolder2.threeArticleGifTag.setVisibility(View.GONE);
            viewHolder2.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) this.data).title) ? View.GONE : View.VISIBLE);
            viewHolder2.title.setText(((FeedInfoModel) this.data).title);
            viewHolder2.title.setTextColor(viewHolder2.title.getResources().getColor(com.taobao.movie.android.home.R.color.color_tpp_primary_main_title));
            // Share, refer detail, fill view and share menu are hidden on every bind for this item
            // type.
            viewHolder2.articleShareBtn.setVisibility(View.GONE);
            viewHolder2.referDetailBtn.setVisibility(View.GONE);
            viewHolder2.fillView.setVisibility(View.GONE);
            viewHolder2.bottomMediaInfoView.bindData((FeedInfoModel) this.data);
            // Taps on the bottom bar's view blocks are routed to onFeedBackClick.
            viewHolder2.bottomMediaInfoView.setOnViewBlockClickListener(this::onFeedBackClick);
            viewHolder2.shareMenu.setVisibility(View.GONE);
            viewHolder2.itemView.setOnClickListener(this.itemClickListener);
            View view = viewHolder2.itemView;
            FeedItemBottomMediaInfoView feedItemBottomMediaInfoView = viewHolder2.bottomMediaInfoView;
            // Widens the hit area of the feedback close button within the row by twice
            // expandPadding for both given amounts.
            expandTouchArea(view, feedItemBottomMediaInfoView.feedbackClose, expandPadding * 2.0f, expandPadding * 2.0f);
            refreshView();
            FeedInfoModel feedInfoModel = (FeedInfoModel) this.data;
            // The favor block is bound only when the model carries a media object.
            if (feedInfoModel.media != null) {
                viewHolder2.feedBusinessMediaFavorItemHolder.bindData(feedInfoModel.media, eventListener, feedInfoModel);
            }
        }
    }

    public void refreshView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    /**
     * Looks up each view once, when the row view is created, so binding does no searching.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public TextView title;
        public View threeImageContainer;
        public View fillView;
        public TppAnimImageView oneArticleImage;
        public TppAnimImageView twoArticleImage;
        public TppAnimImageView threeArticleImage;
        public TextView oneArticleGifTag;
        public TextView twoArticleGifTag;
        public TextView threeArticleGifTag;
        public FeedItemBottomMediaInfoView bottomMediaInfoView;
        public FavorItemHolder feedBusinessMediaFavorItemHolder;
        private ViewStub threeImageStub;

        public ViewHolder(View view) {
            super(view);
            // The stub is inflated before the lookups so that views from its layout are in the
            // hierarchy when findViewById runs. A ViewStub can be inflated only once, and this
            // constructor runs once per row view.
            this.threeImageStub = view.findViewById(R.id.three_image_item);
            this.threeImageStub.inflate();
            this.title = view.findViewById(com.taobao.movie.android.home.R.id.article_title);
            this.threeImageContainer = view.findViewById(com.taobao.movie.android.home.R.id.three_image_container);
            this.fillView = view.findViewById(com.taobao.movie.android.home.R.id.article_menu_fill_view);
            this.oneArticleImage = view.findViewById(com.taobao.movie.android.home.R.id.article_image_one);
            this.twoArticleImage = view.findViewById(com.taobao.movie.android.home.R.id.article_image_two);
            this.threeArticleImage = view.findViewById(com.taobao.movie.android.home.R.id.article_image_three);
            this.oneArticleGifTag = view.findViewById(R.id.article_gif_tag_one);
            this.twoArticleGifTag = view.findViewById(R.id.article_gif_tag_two);
            this.threeArticleGifTag = view.findViewById(R.id.article_gif_tag_three);
            this.bottomMediaInfoView = view.findViewById(com.taobao.movie.android.home.R.id.article_media);
            // The favor holder finds its own views inside the same row view.
            this.feedBusinessMediaFavorItemHolder = new FavorItemHolder();
            this.feedBusinessMediaFavorItemHolder.initView(view);
            // Gif tag text is set to black once here rather than on each bind.
            this.oneArticleGifTag.setTextColor(Color.BLACK);
            this.twoArticleGifTag.setTextColor(Color.BLACK);
            this.threeArticleGifTag.setTextColor(Color.BLACK);
        }
    }
}

/*
 * Shows the first banner of a list as a full-width row in a RecyclerView. It plays a Lottie
 * animation whose URL comes from the banner's extensions JSON, or else shows an image through
 * TppAnimImageView. Every Lottie failure path reports a monitor status, sets lottieEnabled to
 * false and calls bindHolder again, which then takes the image branch. Playback starts or stops
 * according to scroll state, host visibility and user visibility, all routed through
 * tryPlayAnimation and tryCancelAnimation. The static screenWidth and breadHeight are shared by
 * every instance and read when each ViewHolder is built.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.network.FileExtension;
import com.alibaba.fastjson.JSON;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper;
import com.taobao.movie.android.common.item.homepage.HomepageItem;
import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil;
import com.taobao.movie.android.common.util.AdTrackingUtil;
import com.taobao.movie.android.commonui.utils.BackgroundUtil;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.ScreenUtil;

import java.util.List;

import unnamed.BannerDisplayCallback;
import unnamed.ItemClickListener;

public class HomeBreadBannerItem extends RecyclerDataItem<List<BannerMo>, HomeBreadBannerItem.ViewHolder> implements RecyclerView.OnChildAttachStateChangeListener, BannerDisplayCallback, HomepageItem {
    /**
     * Static and written by the constructor and by bindHolder, so an item must be constructed
     * before any ViewHolder is built, because the holder constructor reads this value.
     */
    private static int screenWidth;
    /**
     * Derived as screenWidth times 0.22666667, truncated; for example, a width of 1080 gives
     * 244.8, stored as 244.
     */
    private static int breadHeight;
    /**
     * This flag and hostVisible must both be true before tryPlayAnimation starts playback.
     */
    private boolean visibleToUser = true;
    private boolean hostVisible = true;
    /**
     * Written by BannerScrollHandler; playback only starts while this is SCROLL_STATE_IDLE.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Notified at the start of every bind, before the empty-data check.
     */
    private RecyclerDataItem.OnItemEventListener<HomepageItem> eventListener;
    /**
     * When non-null, bindHolder shows the coin container with this bitmap and may grow the bread
     * container to its height.
     */
    private Bitmap bannerBitmap;

    /**
     * The pending composition fetch; releaseLottie detaches both listeners from it so a stale
     * result cannot call back into this item.
     */
    private LottieTask lottieTask;
    /**
     * Both Lottie listeners are kept as fields so that the same instances can be removed later in
     * releaseLottie.
     */
    private LottieListener<Throwable> failureListener = new LottieFailureListener(this);
    private LottieListener<LottieComposition> compositionListener = new LottieCompositionListener(this);
    private ItemClickListener clickListener = new BannerClickHandler(this);
    private RecyclerView.OnScrollListener scrollListener = new BannerScrollHandler(this);
    /**
     * bindHolder removes this listener before adding it, so repeated binds do not stack duplicate
     * listeners.
     */
    private AnimatorListenerAdapter animatorListener = new BannerAnimatorHandler(this);

    /**
     * Recreated on each Lottie bind; its status callback logs the status, disables Lottie and
     * rebinds.
     */
    private LottieFileLoader lottieFileLoader;
    private String lottieUrl;
    /**
     * Seeded from HomeLottieSwitchHelper; after the constructor no code here sets it back to true,
     * so one failure keeps this item on the image path.
     */
    private boolean lottieEnabled;

    public HomeBreadBannerItem(List<BannerMo> data, RecyclerDataItem.OnItemEventListener<HomepageItem> eventListener, RecyclerDataItem.OnItemEventListener listener) {
        super(data, listener);
        this.eventListener = eventListener;
        screenWidth = ScreenUtil.getScreenWidth();
        // the banner height is a fixed ratio of the screen width
        breadHeight = (int) (screenWidth * 0.22666667F);
        lottieEnabled = HomeLottieSwitchHelper.Companion.getInstance().isLottieEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_home_bread_banner_item_layout;
    }


    /**
     * Sizes the container, image and Lottie views to screenWidth by breadHeight at creation; in a
     * staggered grid it also makes the row span all columns.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TppAnimImageView breadView;
        public View breadContainer;
        public TextView advertFlag;
        public View happyCoinContainer;
        public ImageView happyBannerImg;
        public boolean alimamaShow;
        public SafeLottieAnimationView lottieAnimationView;

        public ViewHolder(View itemView) {
            super(itemView);
            breadView = (TppAnimImageView) itemView.findViewById(R.id.iv_bread);
            breadContainer = itemView.findViewById(R.id.bread_container);
            advertFlag = (TextView) itemView.findViewById(R.id.advert_flag);
            happyCoinContainer = itemView.findViewById(R.id.happy_coin_container);
            happyBannerImg = (ImageView) itemView.findViewById(R.id.happy_banner_img);
            // Per-holder flag, so the impression URL is tracked once for each holder rather than
            // on every bind.
            alimamaShow = false;
            lottieAnimationView = (SafeLottieAnimationView) itemView.findViewById(R.id.la_home_bread_lottie_view);
            ViewGroup.LayoutParams layoutParams = breadContainer.getLayoutParams();
            layoutParams.height = breadHeight;
            layoutParams.width = screenWidth;
            breadContainer.setLayoutParams(layoutParams);
            layoutParams = breadView.getLayoutParams();
            layoutParams.height = breadHeight;
            layoutParams.width = screenWidth;
            breadView.setLayoutParams(layoutParams);
            layoutParams = lottieAnimationView.getLayoutParams();
            layoutParams.height = breadHeight;
            layoutParams.width = screenWidth;
            lottieAnimationView.setLayoutParams(layoutParams);
            layoutParams = itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params carry a full-span flag; with other layout
            // managers this step is skipped.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindHolder((ViewHolder) holder);
    }

    /**
     * Picks the first banner, updates sizes, the advert flag and the coin container, then chooses
     * the Lottie branch or the image branch. Fallbacks from loadLottie and from the listeners
     * re-enter this method with lottieEnabled false.
     */
    public void bindHolder(ViewHolder holder) {
        if (eventListener != null) {
            eventListener.onEvent(130, this, null);
        }
        // When data is empty the method returns after the event is sent, and the holder keeps
        // whatever it showed before.
        if (CommonUtils.isEmpty(data)) {
            return;
        }

        int screenWidth = ScreenUtil.getScreenWidth();
        // On a width change both statics are recomputed, but only breadContainer is resized here;
        // the image and Lottie views keep the size set in the holder constructor.
        if (screenWidth != this.screenWidth) {
            this.screenWidth = screenWidth;
            HomeBreadBannerItem.breadHeight = (int) (this.screenWidth * 0.22666667F);
            ViewGroup.LayoutParams layoutParams = holder.breadContainer.getLayoutParams();
            layoutParams.height = breadHeight;
            layoutParams.width = this.screenWidth;
            holder.breadContainer.setLayoutParams(layoutParams);
        }

        // Only the first banner is displayed; any later entries are ignored here.
        BannerMo bannerMo = data.get(0);
        if (bannerMo == null) {
            return;
        }
        if (bannerMo.hasBannerTag) {
            holder.advertFlag.setVisibility(View.VISIBLE);
            applyAdvertFlagStyle();
        } else {
            holder.advertFlag.setVisibility(View.GONE);
        }
        if (bannerBitmap != null) {
            // A bitmap taller than the banner stretches the container, for example from
            // breadHeight 244 to a 300-pixel bitmap gives 300; otherwise the height is reset to
            // breadHeight so a reused holder drops an earlier, larger height.
            if (bannerBitmap.getHeight() > breadHeight) {
                ViewGroup.LayoutParams layoutParams = holder.breadContainer.getLayoutParams();
                layoutParams.height = bannerBitmap.getHeight();
                layoutParams.width = this.screenWidth;
                holder.breadContainer.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.breadContainer.getLayoutParams();
                layoutParams.height = breadHeight;
                layoutParams.width = this.screenWidth;
                holder.breadContainer.setLayoutParams(layoutParams);
            }
            holder.happyCoinContainer.setVisibility(View.VISIBLE);
            holder.happyBannerImg.setImageBitmap(bannerBitmap);
        } else {
            holder.happyCoinContainer.setVisibility(View.GONE);
        }
        if (lottieEnabled) {
            // The callback logs the status it receives, turns Lottie off and rebinds the same
            // holder, so the rebind takes the image branch.
            lottieFileLoader = new LottieFileLoader(holder.lottieAnimationView, status -> {
                logMonitor(status);
                lottieEnabled = false;
                bindHolder(holder);
                return null;
            });
            holder.lottieAnimationView.setVisibility(View.VISIBLE);
            holder.breadView.setVisibility(View.GONE);
            holder.lottieAnimationView.setOnClickListener(clickListener);
            holder.lottieAnimationView.removeAnimatorListener(animatorListener);
            holder.lottieAnimationView.addAnimatorListener(animatorListener);
            // A render failure inside the view falls back the same way, reporting its own status
            // first.
            holder.lottieAnimationView.setOnLottieFailListener(throwable -> {
                logMonitor(25);
                lottieEnabled = false;
                bindHolder(holder);
            });
            loadLottie();
            AdTrackingUtil.trackView(holder.lottieAnimationView, bannerMo, null);
        } else {
            // Image branch: it clears the URL, shows breadView and finally calls releaseLottie so
            // that no pending fetch can switch the view back.
            lottieUrl = null;
            holder.breadView.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.GONE);
            AdTrackingUtil.trackView(holder.breadView, bannerMo, null);
            holder.breadView.setUrl(bannerMo.getPicUrl());
            holder.breadView.setOnClickListener(clickListener);
            holder.breadView.setAutoPlay(true);
            releaseLottie();
        }

        // The impression is tracked on the first bind of each holder, whichever branch ran.
        if (!holder.alimamaShow) {
            holder.alimamaShow = true;
            AlimamaPointUtil.trackImpression(bannerMo.impressionTrackingUrl);
        }
    }

    /**
     * Parses the first banner's extensions as HomeBreadLottie. A non-empty lottie field starts a
     * URL fetch with both listeners; a missing field, or any exception such as unparsable JSON,
     * disables Lottie and rebinds to the image.
     */
    private void loadLottie() {
        try {
            BannerMo bannerMo = data.get(0);
            HomeBreadLottie homeBreadLottie = JSON.parseObject(bannerMo.extensions, HomeBreadLottie.class);
            if (homeBreadLottie != null && !TextUtils.isEmpty(homeBreadLottie.lottie)) {
                logMonitor(10);
                lottieUrl = homeBreadLottie.lottie;
                // Detaches any earlier task before starting a new fetch, so only the newest
                // request can deliver a composition.
                releaseLottie();
                lottieTask = LottieCompositionFactory.fromUrl(viewHolder.itemView.getContext(), lottieUrl)
                        .addListener(compositionListener)
                        .addFailureListener(failureListener);
                // Called before the composition arrives; LottieCompositionListener sets the
                // composition and calls play again once it is ready.
                viewHolder.lottieAnimationView.playAnimation();
            } else {
                logMonitor(20);
                lottieEnabled = false;
                bindHolder(viewHolder);
            }
        } catch (Exception e) {
            logMonitor(22);
            e.printStackTrace();
            lottieEnabled = false;
            bindHolder(viewHolder);
        }
    }

    /**
     * Fires when the URL fetch fails; it logs a status and falls back to the image by rebinding.
     */
    private class LottieFailureListener implements LottieListener<Throwable> {
        private HomeBreadBannerItem item;

        public LottieFailureListener(HomeBreadBannerItem bannerItem) {
            item = bannerItem;
        }

        @Override
        public void onResult(Throwable result) {
            item.logMonitor(21);
            lottieEnabled = false;
            bindHolder(viewHolder);
        }
    }

    /**
     * On a loaded composition, hands lottieUrl to LottieFileLoader.loader with Zip when the URL
     * ends in .zip, matched without regard to case (so "a.ZIP" counts), and Json otherwise. It
     * then waits on lottieFileLoader.load before applying the composition with hardware rendering.
     */
    private class LottieCompositionListener implements LottieListener<LottieComposition> {
        private HomeBreadBannerItem item;

        public LottieCompositionListener(HomeBreadBannerItem bannerItem) {
            item = bannerItem;
        }

        @Override
        public void onResult(LottieComposition composition) {
            try {
                logMonitor(11);
                logMonitor(13);
                if (!TextUtils.isEmpty(lottieUrl) && lottieUrl.toLowerCase().endsWith(".zip")) {
                    LottieFileLoader.loader.fetch(viewHolder.itemView.getContext(),
                            lottieUrl,
                            FileExtension.Zip);
                } else if (!TextUtils.isEmpty(lottieUrl)) {
                    LottieFileLoader.loader.fetch(viewHolder.itemView.getContext(),
                            lottieUrl,
                            FileExtension.Json);
                }
                // Both checks are needed: lottieFileLoader is only assigned in the Lottie branch
                // of bindHolder, and lottieUrl is cleared by the image branch.
                if (lottieFileLoader != null && !TextUtils.isEmpty(lottieUrl)) {
                    lottieFileLoader.load(lottieUrl, () -> {
                        viewHolder.lottieAnimationView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
                        viewHolder.lottieAnimationView.setComposition(composition);
                        viewHolder.lottieAnimationView.playAnimation();
                        return null;
                    });
                }
            } catch (Exception e) {
                // Any exception while applying the result reports to the monitor, disables Lottie
                // and rebinds to the image.
                MonitorUtil.report("1301201");
                lottieEnabled = false;
                bindHolder(viewHolder);
                logMonitor(23);
            }
        }
    }

    /**
     * Detaches both listeners from the pending task and drops it; it also acts on the view's
     * drawable when that drawable is a LottieDrawable.
     */
    private void releaseLottie() {
        if (lottieTask != null) {
            lottieTask.removeListener(compositionListener);
            lottieTask.removeFailureListener(failureListener);
        }
        lottieTask = null;
        if (viewHolder.lottieAnimationView.getDrawable() instanceof LottieDrawable) {
            ((LottieDrawable) viewHolder.lottieAnimationView.getDrawable()).h();
        }
    }

    /**
     * Returns false only for the same list reference, or for two lists of equal size whose
     * elements are pairwise non-null and equal. A null element on either side counts as a change,
     * and one null list against a non-null one counts as a change. For example, [a, b] against [a,
     * c] returns true at index 1.
     */
    public boolean isDataChanged(List<BannerMo> bannerMoList) {
        boolean ret = false;
        if (bannerMoList != this.data) {
            if (bannerMoList != null && this.data != null) {
                if (bannerMoList.size() == this.data.size()) {
                    for (int i = 0; i < bannerMoList.size(); i++) {
                        BannerMo item1 = bannerMoList.get(i);
                        BannerMo item2 = this.data.get(i);
                        if (item1 != null && item2 != null) {
                            if (!item1.equals(item2)) {
                                ret = true;
                                break;
                            }
                        } else {
                            ret = true;
                            break;
                        }
                    }
                } else {
                    ret = true;
                }
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * bindHolder reads the stored bitmap to decide whether the coin container shows and how tall
     * the bread container is.
     */
    public void setBannerBitmap(Bitmap bitmap) {
        bannerBitmap = bitmap;
        refreshItem();
    }


    @Override
    public void setBackgroundDrawables(@Nullable String tag, Drawable... background) {
        // The tag is ignored; the drawables are applied only to breadContainer.
        BackgroundUtil.setBackgrounds(new View[]{viewHolder.breadContainer}, background);
    }

    @Override
    public void clearBackground() {
        // Both checks allow this to be called while the item has no bound holder.
        if (viewHolder != null && viewHolder.breadContainer != null) {
            ViewCompat.setBackground(viewHolder.breadContainer, null);
        }
    }

    /**
     * The cast requires advertFlag's parent to be a FrameLayout. The margins put margin_8 on the
     * right and margin_15 on the bottom, with left and top at 0.
     */
    private void applyAdvertFlagStyle() {
        ((FrameLayout.LayoutParams) viewHolder.advertFlag.getLayoutParams()).setMargins(0, 0, viewHolder.advertFlag.getResources().getDimensionPixelOffset(R.dimen.margin_8), viewHolder.advertFlag.getResources().getDimensionPixelOffset(R.dimen.margin_15));
        viewHolder.advertFlag.setBackgroundResource(R.drawable.bread_banner_advtag_bg);
        viewHolder.advertFlag.setTextColor(viewHolder.advertFlag.getResources().getColor(R.color.common_text_color12));
    }

    /**
     * Returns the single handler created with this item, for the caller to register on its
     * RecyclerView.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Writes the new scroll state into the item, then passes the row's top and bottom and half the
     * RecyclerView height to controlAnimation.
     */
    public static class BannerScrollHandler extends RecyclerView.OnScrollListener {

        private HomeBreadBannerItem item;

        public BannerScrollHandler(HomeBreadBannerItem item) {
            this.item = item;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            item.scrollState = newState;
            if (item.viewHolder != null) {
                View itemView = item.viewHolder.itemView;
                item.controlAnimation(item.viewHolder.lottieAnimationView, newState,
                        itemView.getTop(), itemView.getBottom(), recyclerView.getHeight() / 2);
            }
        }
    }

    private static class BannerAnimatorHandler extends AnimatorListenerAdapter {

        HomeBreadBannerItem item;

        public BannerAnimatorHandler(HomeBreadBannerItem item) {
            this.item = item;
        }
    }

    private static class BannerClickHandler implements ItemClickListener {
        private HomeBreadBannerItem item;

        public BannerClickHandler(HomeBreadBannerItem item) {
            this.item = item;
        }

        @Override
        public void onViewClick(View v, int position) {
        }
    }

    /**
     * While scrolling, a running animation is paused. When idle and not animating, a row that
     * overlaps the list vertically (bottom > 0 and top < center * 2) asks tryPlayAnimation, which
     * rechecks lottieEnabled and visibility. For example, top -100, bottom 144 and height 1920
     * count as visible.
     */
    private void controlAnimation(LottieAnimationView lottieAnimationView, int scrollState, int top, int bottom, int center) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE && lottieAnimationView.isAnimating()) {
            lottieAnimationView.pauseAnimation();
        }

        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !lottieAnimationView.isAnimating()) {
            if (bottom > 0 && top < center * 2) {
                tryPlayAnimation();
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        tryCancelAnimation();
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {

    }

    /**
     * Becoming visible tries to start playback; becoming hidden cancels it.
     */
    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (this.visibleToUser) {
            tryPlayAnimation();
        } else {
            tryCancelAnimation();
        }
    }

    @Override
    public void setHostVisible(boolean visible) {
        // Mirrors setVisibleToUser, but for the host's visibility; playback needs both flags true.
        this.hostVisible = visible;
        if (this.hostVisible) {
            tryPlayAnimation();
        } else {
            tryCancelAnimation();
        }
    }

    /**
     * Requires an idle scroll state, lottieEnabled, both visibility flags and a holder with a
     * Lottie view; an animation that is already running is not restarted.
     */
    private void tryPlayAnimation() {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lottieEnabled) {
            if (hostVisible && visibleToUser && getRecycleViewHolder() != null && getRecycleViewHolder().lottieAnimationView != null) {
                if (!getRecycleViewHolder().lottieAnimationView.isAnimating()) {
                    getRecycleViewHolder().lottieAnimationView.playAnimation();
                }

            }
        }
    }

    /**
     * Cancels playback, whereas controlAnimation only pauses it during scrolling.
     */
    private void tryCancelAnimation() {
        if (getRecycleViewHolder() != null && getRecycleViewHolder().lottieAnimationView != null) {
            if (getRecycleViewHolder().lottieAnimationView.isAnimating()) {
                getRecycleViewHolder().lottieAnimationView.cancelAnimation();
            }
        }
    }

    /**
     * This path does not update the scrollState field, so tryPlayAnimation still checks the value
     * last written by BannerScrollHandler.
     */
    @Override
    public void onScrollStateChanged(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            tryPlayAnimation();
        } else {
            tryCancelAnimation();
        }
    }

    /**
     * Each call builds a fresh monitor point for the "bread" scene with the given status and
     * releases it at once.
     */
    private void logMonitor(int status) {
        new LottieMonitorPoint()
                .setSceneName("bread")
                .setStatus(status)
                .release();
    }
}

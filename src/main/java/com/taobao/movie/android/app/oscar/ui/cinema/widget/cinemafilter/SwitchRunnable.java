/*
 * Bundles many unrelated deferred calls into one Runnable class. Each constructor accepts one
 * target type and stores a matching integer kind alongside it. run() switches on that kind, casts
 * target back to the type it arrived as, and passes it to one static method of the owning class.
 * Both fields are final, so an instance performs the same call each time it runs. The overload,
 * and so the kind, is picked from the argument's declared type at the call site, not from the
 * target's runtime class.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.view.ViewGroup;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FeedTypeBaseFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.FeedTypeFavorFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment;
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTopThemeModuleImpl;
import com.taobao.movie.android.app.oscar.ui.homepage.util.DailyCheckTipsHelper;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball.BallHorizontalCardStyleViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.newcomer.HomeNewcomerViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.NaughtyVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.ProgressLoadingView;
import com.taobao.movie.android.app.oscar.ui.widget.CommonAnimationProgressBar;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter$7;
import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;
import com.taobao.movie.android.app.seat.ui.effect.SelectSeatEffectLayer;
import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.FilmDetailCommentTagInfoViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoModule;
import com.taobao.movie.android.common.widget.FeedCardImageView;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.youku.arch.v3.IItem;

/**
 * Shared posted task: the constructor used picks the kind, and run() dispatches on it.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Dispatch code in the range 0 to 29, set only by the constructors. It must stay paired with
     * the cast in the matching case of run(): renumbering a constructor without changing its case
     * would cast target to the wrong class and throw ClassCastException.
     */
    public final int kind;
    /**
     * The single argument given to the constructor, kept as Object and narrowed again in run().
     * Constructors do not reject null, and most cases pass it on unchecked.
     */
    public final Object target;

    @Override
    public final void run() {
        // Kinds 0 to 28 each return from their own case. Only kind 29 skips every case and reaches
        // the call after the switch.
        switch (this.kind) {
            case 0: {
                // Does not pass the CinemaFilterGroupView$2 object itself but its this$0 field. A
                // null target therefore fails here with NullPointerException before
                // onPostedFromListener is reached.
                CinemaFilterGroupView.onPostedFromListener(((CinemaFilterGroupView$2)this.target).this$0);
                return;
            }
            case 1: {
                // Same pattern as kind 0 for CinemaFilterGroupView$3: this$0 is read from the
                // target, so the target must not be null.
                CinemaFilterGroupView.onPostedFromCallback(((CinemaFilterGroupView$3)this.target).this$0);
                return;
            }
            case 2: {
                // Built by the CustomRecyclerAdapter constructor. The static method belongs to
                // FilterPopupView, not to the adapter's own class.
                FilterPopupView.notifyAdapterPosted((CustomRecyclerAdapter)this.target);
                return;
            }
            case 3: {
                FilmListModeFragment.onFilmListPosted((FilmListModeFragment)this.target);
                return;
            }
            case 4: {
                FeedTypeBaseFragment.onFeedPosted((FeedTypeBaseFragment)this.target);
                return;
            }
            case 5: {
                FeedTypeFavorFragment.onFavorFeedPosted((FeedTypeFavorFragment)this.target);
                return;
            }
            case 6: {
                HomePageListFragment.onHomeListPosted((HomePageListFragment)this.target);
                return;
            }
            case 7: {
                HomeTopThemeModuleImpl.onTopThemePosted((HomeTopThemeModuleImpl)this.target);
                return;
            }
            case 8: {
                // Built by the ViewGroup constructor. Any ViewGroup selects this case unless the
                // call site's declared type matches a more specific overload.
                DailyCheckTipsHelper.onTipsContainerPosted((ViewGroup)this.target);
                return;
            }
            case 9: {
                BallHorizontalCardStyleViewHolder.onBallCardPosted((BallHorizontalCardStyleViewHolder)this.target);
                return;
            }
            case 10: {
                // Built by the IItem constructor, with the handler on HomeEnvironmentViewHolder.
                // The target is the item, not a view holder.
                HomeEnvironmentViewHolder.onEnvironmentItemPosted((com.youku.arch.v3.IItem)this.target);
                return;
            }
            case 11: {
                HomeNewcomerViewHolder.onNewcomerPosted((HomeNewcomerViewHolder)this.target);
                return;
            }
            case 12: {
                // Built by the YoukuVideoPlayerView constructor. The handler on HomeBannerAdapter
                // receives the player view rather than the adapter.
                HomeBannerAdapter.onBannerPlayerPosted((YoukuVideoPlayerView)this.target);
                return;
            }
            case 13: {
                HomeBannerViewHolder.onBannerPosted((HomeBannerViewHolder)this.target);
                return;
            }
            case 14: {
                FilmListViewHolder.onFilmListCardPosted((FilmListViewHolder)this.target);
                return;
            }
            case 15: {
                // Built by the FeedCardImageView constructor. The handler on FeedVideoViewHolder
                // receives only the cover image view.
                FeedVideoViewHolder.onFeedCoverPosted((FeedCardImageView)this.target);
                return;
            }
            case 16: {
                HomeRecommendFragment.onRecommendPosted((HomeRecommendFragment)this.target);
                return;
            }
            case 17: {
                NaughtyVideoListFragment.onNaughtyVideoListPosted((NaughtyVideoListFragment)this.target);
                return;
            }
            case 18: {
                VideoListVerticalFragment.onVerticalVideoListPosted((VideoListVerticalFragment)this.target);
                return;
            }
            case 19: {
                ProgressLoadingView.onProgressLoadingPosted((ProgressLoadingView)this.target);
                return;
            }
            case 20: {
                CommonAnimationProgressBar.onAnimationProgressPosted((CommonAnimationProgressBar)this.target);
                return;
            }
            case 21: {
                OrderingResultBasePresenter.onOrderingResultPosted((OrderingResultBasePresenter)this.target);
                return;
            }
            case 22: {
                // Built by the OrderingResultBasePresenter$7 constructor. That type is distinct
                // from OrderingResultBasePresenter, which maps to kind 21.
                OrderingResultBasePresenter$7.onCallbackPosted((OrderingResultBasePresenter$7)this.target);
                return;
            }
            case 23: {
                ProfileFragment.onProfilePosted((ProfileFragment)this.target);
                return;
            }
            case 24: {
                SelectSeatEffectLayer.onSeatEffectPosted((SelectSeatEffectLayer)this.target);
                return;
            }
            case 25: {
                SelectSeatFragment.onSelectSeatPosted((SelectSeatFragment)this.target);
                return;
            }
            case 26: {
                // The only case that checks its target itself instead of delegating straight to a
                // static handler.
                SpringBannerItem.PageRefreshCallback pageRefreshCallback = (SpringBannerItem.PageRefreshCallback)this.target;
                // Refreshes only if the callback is non-null and UiUtils.isPageAlive accepts the
                // page it reports. Otherwise the run does nothing, so a null target is tolerated
                // only for this kind.
                if (pageRefreshCallback != null && UiUtils.isPageAlive(pageRefreshCallback.getPage())) {
                    pageRefreshCallback.pageRefresh();
                }
                return;
            }
            case 27: {
                CinemaTabFragment.onCinemaTabPosted((CinemaTabFragment)this.target);
                return;
            }
            case 28: {
                FilmDetailCommentTagInfoViewHolderV2.onCommentTagPosted((FilmDetailCommentTagInfoViewHolderV2)this.target);
                return;
            }
        }
        // Reached only by kind 29 (the FilmDetailTopVideoModule constructor), because every other
        // kind returns inside the switch.
        FilmDetailTopVideoModule.onTopVideoPosted((FilmDetailTopVideoModule)this.target);
    }

    /**
     * Constructors are not listed in kind order. Each one pairs its parameter type with the case
     * in run() that casts to that same type, for example ViewGroup with 8.
     */
    public SwitchRunnable(ViewGroup target) {
        this.kind = 8;
        this.target = target;
    }

    public SwitchRunnable(CustomRecyclerAdapter target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Passing a bare null literal to any of these overloads does not compile because the call is
     * ambiguous. A caller holding null must cast it to one parameter type, which then fixes the
     * kind.
     */
    public SwitchRunnable(CinemaFilterGroupView$2 target) {
        this.kind = 0;
        this.target = target;
    }

    public SwitchRunnable(CinemaFilterGroupView$3 target) {
        this.kind = 1;
        this.target = target;
    }

    public SwitchRunnable(FilmListModeFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public SwitchRunnable(FeedTypeBaseFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public SwitchRunnable(FeedTypeFavorFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public SwitchRunnable(HomePageListFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public SwitchRunnable(HomeTopThemeModuleImpl target) {
        this.kind = 7;
        this.target = target;
    }

    public SwitchRunnable(BallHorizontalCardStyleViewHolder target) {
        this.kind = 9;
        this.target = target;
    }

    public SwitchRunnable(HomeNewcomerViewHolder target) {
        this.kind = 11;
        this.target = target;
    }

    public SwitchRunnable(HomeBannerViewHolder target) {
        this.kind = 13;
        this.target = target;
    }

    public SwitchRunnable(FilmListViewHolder target) {
        this.kind = 14;
        this.target = target;
    }

    public SwitchRunnable(HomeRecommendFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public SwitchRunnable(NaughtyVideoListFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public SwitchRunnable(VideoListVerticalFragment target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * A YoukuVideoPlayerView maps to 12, the HomeBannerAdapter handler, even though the
     * constructor sits among the video-list overloads.
     */
    public SwitchRunnable(YoukuVideoPlayerView target) {
        this.kind = 12;
        this.target = target;
    }

    public SwitchRunnable(ProgressLoadingView target) {
        this.kind = 19;
        this.target = target;
    }

    public SwitchRunnable(CommonAnimationProgressBar target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * Kind 22 is assigned here and kind 21 below. Keep these two distinct, since both names start
     * with OrderingResultBasePresenter but the casts in run() differ.
     */
    public SwitchRunnable(OrderingResultBasePresenter$7 target) {
        this.kind = 22;
        this.target = target;
    }

    public SwitchRunnable(OrderingResultBasePresenter target) {
        this.kind = 21;
        this.target = target;
    }

    public SwitchRunnable(ProfileFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public SwitchRunnable(SelectSeatEffectLayer target) {
        this.kind = 24;
        this.target = target;
    }

    public SwitchRunnable(SelectSeatFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public SwitchRunnable(CinemaTabFragment target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 26 runs the refresh inline in run() rather than through a static handler, guarded by
     * the null and page-alive check.
     */
    public SwitchRunnable(SpringBannerItem.PageRefreshCallback target) {
        this.kind = 26;
        this.target = target;
    }

    public SwitchRunnable(FilmDetailCommentTagInfoViewHolderV2 target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 has no case label. run() reaches its call only by falling out of the switch, so a
     * new kind added without its own case would also be sent there.
     */
    public SwitchRunnable(FilmDetailTopVideoModule target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 15 is built from the image view alone. The FeedVideoViewHolder handler receives nothing
     * but this view.
     */
    public SwitchRunnable(FeedCardImageView target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * Any IItem becomes kind 10 unless the call site's declared type matches a more specific
     * overload. The overload is resolved at compile time, so a target typed as IItem always lands
     * here.
     */
    public SwitchRunnable(IItem target) {
        this.kind = 10;
        this.target = target;
    }
}

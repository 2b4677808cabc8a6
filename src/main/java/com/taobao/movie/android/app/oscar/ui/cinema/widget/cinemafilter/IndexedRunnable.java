/*
 * Turns one object into a Runnable for any of thirty deferred tasks, each identified by an action
 * number from 0 to 29. Each constructor takes a different target type and stores that target
 * together with a fixed action number. When the task runs, run() switches on the number, casts the
 * stored target back to the type that constructor accepted, and hands it to a static runPostedTask
 * method. Case 25 does its work inline instead. Both fields are final and set only in the
 * constructors, so the number and the target's type always stay matched.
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
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.IconScoreDistributionKoubei;
import com.taobao.movie.android.common.widget.FeedCardImageView;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.youku.arch.v3.IItem;

/**
 * Runnable shared by several posted tasks; the constructor used picks which task runs on the given target.
 */
public final class IndexedRunnable implements java.lang.Runnable {
    /**
     * Selects the switch branch in run(). Each constructor writes a different value from 0 to 29,
     * so every value is used by exactly one constructor.
     */
    public final int actionId;
    /**
     * Held as Object so one field can carry every target type. run() recovers the concrete type by
     * casting according to actionId.
     */
    public final java.lang.Object target;

    @Override
    public final void run() {
        // Both fields are copied to locals once, and every branch then reads only those locals.
        int i = this.actionId;
        java.lang.Object obj = this.target;
        switch (i) {
            case 0:
                // This is the only branch that does not pass the target itself. It passes the
                // target's this$0 field, so the target's own type is needed only to reach that
                // field.
                CinemaFilterGroupView.runPostedTask(((CinemaFilterGroupView$3) obj).this$0);
                return;
            case 1:
                // The handler's class (FilterPopupView) is not the target's type. Here the adapter
                // is the only state the task receives.
                FilterPopupView.runPostedTask((CustomRecyclerAdapter) obj);
                return;
            case 2:
                FilmListModeFragment.runPostedTask((FilmListModeFragment) obj);
                return;
            case 3:
                FeedTypeBaseFragment.runPostedTask((FeedTypeBaseFragment) obj);
                return;
            case 4:
                FeedTypeFavorFragment.runPostedTask((FeedTypeFavorFragment) obj);
                return;
            case 5:
                HomePageListFragment.runPostedTask((HomePageListFragment) obj);
                return;
            case 6:
                HomeTopThemeModuleImpl.runPostedTask((HomeTopThemeModuleImpl) obj);
                return;
            case 7:
                // DailyCheckTipsHelper receives a plain ViewGroup, the broadest target type in
                // this class. Any ViewGroup given to the constructor lands here.
                DailyCheckTipsHelper.runPostedTask((ViewGroup) obj);
                return;
            case 8:
                BallHorizontalCardStyleViewHolder.runPostedTask((BallHorizontalCardStyleViewHolder) obj);
                return;
            case 9:
                // The item is passed to HomeEnvironmentViewHolder's task even though the target is
                // an IItem rather than a view holder.
                HomeEnvironmentViewHolder.runPostedTask((IItem) obj);
                return;
            case 10:
                HomeNewcomerViewHolder.runPostedTask((HomeNewcomerViewHolder) obj);
                return;
            case 11:
                // Action 11 passes the player view to HomeBannerAdapter. Its constructor sits
                // further down than its number suggests, so search by number rather than by
                // position.
                HomeBannerAdapter.runPostedTask((YoukuVideoPlayerView) obj);
                return;
            case 12:
                HomeBannerViewHolder.runPostedTask((HomeBannerViewHolder) obj);
                return;
            case 13:
                FilmListViewHolder.runPostedTask((FilmListViewHolder) obj);
                return;
            case 14:
                // The image view, not a view holder, is the argument given to
                // FeedVideoViewHolder's task.
                FeedVideoViewHolder.runPostedTask((FeedCardImageView) obj);
                return;
            case 15:
                HomeRecommendFragment.runPostedTask((HomeRecommendFragment) obj);
                return;
            case 16:
                NaughtyVideoListFragment.runPostedTask((NaughtyVideoListFragment) obj);
                return;
            case 17:
                VideoListVerticalFragment.runPostedTask((VideoListVerticalFragment) obj);
                return;
            case 18:
                ProgressLoadingView.runPostedTask((ProgressLoadingView) obj);
                return;
            case 19:
                CommonAnimationProgressBar.runPostedTask((CommonAnimationProgressBar) obj);
                return;
            case 20:
                OrderingResultBasePresenter.runPostedTask((OrderingResultBasePresenter) obj);
                return;
            case 21:
                OrderingResultBasePresenter$7.runPostedTask((OrderingResultBasePresenter$7) obj);
                return;
            case 22:
                ProfileFragment.runPostedTask((ProfileFragment) obj);
                return;
            case 23:
                SelectSeatEffectLayer.runPostedTask((SelectSeatEffectLayer) obj);
                return;
            case 24:
                SelectSeatFragment.runPostedTask((SelectSeatFragment) obj);
                return;
            case 25:
                // Unlike every other branch, this one calls no runPostedTask method and does the
                // work inline.
                SpringBannerItem.PageRefreshCallback pageRefreshCallback = (SpringBannerItem.PageRefreshCallback) obj;
                // The constructor accepts null, so a null callback ends the task silently. The
                // refresh also runs only while the callback's page passes UiUtils.isPageValid;
                // otherwise the task does nothing.
                if (pageRefreshCallback != null && UiUtils.isPageValid(pageRefreshCallback.getPage())) {
                    pageRefreshCallback.pageRefresh();
                    return;
                }
                return;
            case 26:
                CinemaTabFragment.runPostedTask((CinemaTabFragment) obj);
                return;
            case 27:
                FilmDetailCommentTagInfoViewHolderV2.runPostedTask((FilmDetailCommentTagInfoViewHolderV2) obj);
                return;
            case 28:
                FilmDetailTopVideoModule.runPostedTask((FilmDetailTopVideoModule) obj);
                return;
            default:
                // The constructors set only 0 to 29, and 0 to 28 have their own cases, so only
                // action 29 reaches this branch. Any new action number needs its own case above
                // this one, or it would fall through and fail the cast here.
                IconScoreDistributionKoubei.runPostedTask((IconScoreDistributionKoubei) obj);
                return;
        }
    }

    /**
     * Java picks the overload from the declared type of the argument at the call site. An argument
     * declared as ViewGroup therefore always becomes action 7, whatever its runtime class.
     */
    public IndexedRunnable(ViewGroup target) {
        this.actionId = 7;
        this.target = target;
    }

    /**
     * Action 1 has FilterPopupView run its task on the adapter.
     */
    public IndexedRunnable(CustomRecyclerAdapter target) {
        this.actionId = 1;
        this.target = target;
    }

    /**
     * Action 0 stores the whole object, even though run() only uses its this$0 field.
     */
    public IndexedRunnable(CinemaFilterGroupView$3 target) {
        this.actionId = 0;
        this.target = target;
    }

    /**
     * Actions 2 through 6 and 8 each pair a fragment, module or holder with a task on its own
     * class.
     */
    public IndexedRunnable(FilmListModeFragment target) {
        this.actionId = 2;
        this.target = target;
    }

    public IndexedRunnable(FeedTypeBaseFragment target) {
        this.actionId = 3;
        this.target = target;
    }

    public IndexedRunnable(FeedTypeFavorFragment target) {
        this.actionId = 4;
        this.target = target;
    }

    public IndexedRunnable(HomePageListFragment target) {
        this.actionId = 5;
        this.target = target;
    }

    public IndexedRunnable(HomeTopThemeModuleImpl target) {
        this.actionId = 6;
        this.target = target;
    }

    /**
     * Action 8 skips 7, which belongs to the ViewGroup constructor above.
     */
    public IndexedRunnable(BallHorizontalCardStyleViewHolder target) {
        this.actionId = 8;
        this.target = target;
    }

    /**
     * Action 9 is defined by the IItem constructor at the end of the class.
     */
    public IndexedRunnable(HomeNewcomerViewHolder target) {
        this.actionId = 10;
        this.target = target;
    }

    public IndexedRunnable(HomeBannerViewHolder target) {
        this.actionId = 12;
        this.target = target;
    }

    public IndexedRunnable(FilmListViewHolder target) {
        this.actionId = 13;
        this.target = target;
    }

    /**
     * Action 14 is defined by the FeedCardImageView constructor near the end of the class.
     */
    public IndexedRunnable(HomeRecommendFragment target) {
        this.actionId = 15;
        this.target = target;
    }

    public IndexedRunnable(NaughtyVideoListFragment target) {
        this.actionId = 16;
        this.target = target;
    }

    public IndexedRunnable(VideoListVerticalFragment target) {
        this.actionId = 17;
        this.target = target;
    }

    /**
     * This constructor sets action 11, even though it appears after those for actions 15 to 17.
     * Numbers are not in declaration order.
     */
    public IndexedRunnable(YoukuVideoPlayerView target) {
        this.actionId = 11;
        this.target = target;
    }

    public IndexedRunnable(ProgressLoadingView target) {
        this.actionId = 18;
        this.target = target;
    }

    public IndexedRunnable(CommonAnimationProgressBar target) {
        this.actionId = 19;
        this.target = target;
    }

    /**
     * Actions 20 and 21 are declared in reverse order: this one is 21, and the
     * OrderingResultBasePresenter constructor below is 20.
     */
    public IndexedRunnable(OrderingResultBasePresenter$7 target) {
        this.actionId = 21;
        this.target = target;
    }

    /**
     * Action 20 calls the presenter's own runPostedTask, while action 21 above uses
     * OrderingResultBasePresenter$7's.
     */
    public IndexedRunnable(OrderingResultBasePresenter target) {
        this.actionId = 20;
        this.target = target;
    }

    public IndexedRunnable(ProfileFragment target) {
        this.actionId = 22;
        this.target = target;
    }

    public IndexedRunnable(SelectSeatEffectLayer target) {
        this.actionId = 23;
        this.target = target;
    }

    public IndexedRunnable(SelectSeatFragment target) {
        this.actionId = 24;
        this.target = target;
    }

    /**
     * Action 26 is declared before 25. The callback constructor below holds 25.
     */
    public IndexedRunnable(CinemaTabFragment target) {
        this.actionId = 26;
        this.target = target;
    }

    /**
     * Action 25 is the only action whose target may be null without a failure when run() executes,
     * because run() checks for null before using it.
     */
    public IndexedRunnable(SpringBannerItem.PageRefreshCallback target) {
        this.actionId = 25;
        this.target = target;
    }

    public IndexedRunnable(FilmDetailCommentTagInfoViewHolderV2 target) {
        this.actionId = 27;
        this.target = target;
    }

    public IndexedRunnable(FilmDetailTopVideoModule target) {
        this.actionId = 28;
        this.target = target;
    }

    /**
     * Action 29 has no case label. run() reaches it through the default branch.
     */
    public IndexedRunnable(IconScoreDistributionKoubei target) {
        this.actionId = 29;
        this.target = target;
    }

    /**
     * Action 14 passes the image view to FeedVideoViewHolder's task.
     */
    public IndexedRunnable(FeedCardImageView target) {
        this.actionId = 14;
        this.target = target;
    }

    /**
     * Action 9 completes the set. With it, each number from 0 to 29 has exactly one constructor.
     */
    public IndexedRunnable(IItem target) {
        this.actionId = 9;
        this.target = target;
    }
}

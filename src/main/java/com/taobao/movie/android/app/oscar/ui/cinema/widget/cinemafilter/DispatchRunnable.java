/*
 * Packs a task choice and the object it acts on into one Runnable, so that one class can carry
 * many different actions. Each constructor takes one argument type, stores it as the target and
 * records the matching selector number. run() switches on that number, casts the target back to
 * the same type and passes it to one static method, or for selector 27 calls the target directly.
 * Both fields are final and set only in constructors, so the selector and the target's type always
 * match when run() executes, whenever and on whatever thread the Runnable is run.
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
import com.taobao.movie.android.common.widget.FeedCardImageView;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.youku.arch.v3.IItem;

// Runs one of several deferred tasks; the selector tells which one to run on the target.
public final class DispatchRunnable
  implements Runnable {
  /**
   * Chooses the branch in run(). Every constructor writes a distinct value from 0 to 29, so each
   * value marks exactly one argument type; the field is final and cannot be changed after
   * construction.
   */
  public final int selector;
  /**
   * Kept as Object so one field can hold any of the thirty argument types; run() restores the type
   * with the cast tied to the selector, and that cast holds because only the matching constructor
   * sets that selector.
   */
  public final Object target;

  @Override
  public final void run() {
    // Case labels are matched by value, not by their order in the source, so 28 appearing before
    // 27 changes nothing; a break ends each case so only one task runs per call.
    switch (this.selector) {
      case 0:
        BrandFilterPopupView.runPostedTask((BrandFilterPopupView) this.target);
        break;
      case 1:
        // The target here is the helper object from CinemaFilterGroupView$2, and its this$0 field
        // supplies the CinemaFilterGroupView the task really needs; case 2 does the same through
        // CinemaFilterGroupView$3 with a different static method.
        CinemaFilterGroupView.runPostedTaskFromCallback2(((CinemaFilterGroupView$2) this.target).this$0);
        break;
      case 2:
        CinemaFilterGroupView.runPostedTaskFromCallback3(((CinemaFilterGroupView$3) this.target).this$0);
        break;
      case 3:
        // The static method belongs to FilterPopupView, but the value passed is the adapter stored
        // by the CustomRecyclerAdapter constructor, not a popup view.
        FilterPopupView.runPostedTask((CustomRecyclerAdapter) this.target);
        break;
      case 4:
        FilmListModeFragment.runPostedTask((FilmListModeFragment) this.target);
        break;
      case 5:
        FeedTypeBaseFragment.runPostedTask((FeedTypeBaseFragment) this.target);
        break;
      case 6:
        FeedTypeFavorFragment.runPostedTask((FeedTypeFavorFragment) this.target);
        break;
      case 7:
        HomePageListFragment.runPostedTask((HomePageListFragment) this.target);
        break;
      case 8:
        HomeTopThemeModuleImpl.runPostedTask((HomeTopThemeModuleImpl) this.target);
        break;
      case 9:
        // As in cases 3, 11, 13 and 16, the class named in the call differs from the target's
        // type: DailyCheckTipsHelper receives the ViewGroup stored by the ViewGroup constructor.
        DailyCheckTipsHelper.runPostedTask((ViewGroup) this.target);
        break;
      case 10:
        BallHorizontalCardStyleViewHolder.runPostedTask((BallHorizontalCardStyleViewHolder) this.target);
        break;
      case 11:
        // The stored IItem goes to a static method of HomeEnvironmentViewHolder; no view holder
        // instance is involved in this branch.
        HomeEnvironmentViewHolder.runPostedTask((IItem) this.target);
        break;
      case 12:
        HomeNewcomerViewHolder.runPostedTask((HomeNewcomerViewHolder) this.target);
        break;
      case 13:
        // The player view, not an adapter, is the argument; the task itself belongs to
        // HomeBannerAdapter.
        HomeBannerAdapter.runPostedTask((YoukuVideoPlayerView) this.target);
        break;
      case 14:
        HomeBannerViewHolder.runPostedTask((HomeBannerViewHolder) this.target);
        break;
      case 15:
        FilmListViewHolder.runPostedTask((FilmListViewHolder) this.target);
        break;
      case 16:
        // The FeedCardImageView target is handed to FeedVideoViewHolder's static method.
        FeedVideoViewHolder.runPostedTask((FeedCardImageView) this.target);
        break;
      case 17:
        HomeRecommendFragment.runPostedTask((HomeRecommendFragment) this.target);
        break;
      case 18:
        NaughtyVideoListFragment.runPostedTask((NaughtyVideoListFragment) this.target);
        break;
      case 19:
        VideoListVerticalFragment.runPostedTask((VideoListVerticalFragment) this.target);
        break;
      case 20:
        ProgressLoadingView.runPostedTask((ProgressLoadingView) this.target);
        break;
      case 21:
        CommonAnimationProgressBar.runPostedTask((CommonAnimationProgressBar) this.target);
        break;
      case 22:
        OrderingResultBasePresenter.runPostedTask((OrderingResultBasePresenter) this.target);
        break;
      case 23:
        // Selectors 22 and 23 both relate to OrderingResultBasePresenter but keep separate
        // targets: 22 holds the presenter, 23 holds the OrderingResultBasePresenter$7 object and
        // calls that class's own static method.
        OrderingResultBasePresenter$7.runPostedTask((OrderingResultBasePresenter$7) this.target);
        break;
      case 24:
        ProfileFragment.runPostedTask((ProfileFragment) this.target);
        break;
      case 25:
        SelectSeatEffectLayer.runPostedTask((SelectSeatEffectLayer) this.target);
        break;
      case 26:
        SelectSeatFragment.runPostedTask((SelectSeatFragment) this.target);
        break;
      case 28:
        CinemaTabFragment.runPostedTask((CinemaTabFragment) this.target);
        break;
      case 27:
        // The only branch that does its work inline instead of delegating to a static
        // runPostedTask method.
        SpringBannerItem.PageRefreshCallback pageRefreshCallback = (SpringBannerItem.PageRefreshCallback) this.target;
        // A null target is skipped, and so is a callback whose page is no longer valid by
        // UiUtils.isPageValid, so pageRefresh() runs only for a live page; the && stops getPage()
        // from being called on null.
        if ((pageRefreshCallback != null) &&
          (UiUtils.isPageValid(pageRefreshCallback.getPage())))
          pageRefreshCallback.pageRefresh();
        break;
      // Catches selector 29, the FilmDetailCommentTagInfoViewHolderV2 constructor's value, and
      // would also catch any other number; since constructors write only 0 to 29, no other value
      // reaches this branch.
      default:
        FilmDetailCommentTagInfoViewHolderV2.runPostedTask((FilmDetailCommentTagInfoViewHolderV2) this.target);
    }
  }

  /**
   * Java picks among these overloads by the argument's compile-time type, so a reference declared
   * as ViewGroup always lands here with selector 9, even if the object is also one of the other
   * view types; callers choose the task through the declared type they pass.
   */
  public DispatchRunnable(ViewGroup paramViewGroup)
  {
    this.selector = 9;

    this.target = paramViewGroup;
  }

  public DispatchRunnable(CustomRecyclerAdapter paramCustomRecyclerAdapter)
  {
    this.selector = 3;

    this.target = paramCustomRecyclerAdapter;
  }

  public DispatchRunnable(BrandFilterPopupView paramBrandFilterPopupView)
  {
    this.selector = 0;

    this.target = paramBrandFilterPopupView;
  }

  /**
   * Selectors 1 and 2 differ only by which CinemaFilterGroupView helper class is passed; both lead
   * to the same outer view through this$0 in run().
   */
  public DispatchRunnable(CinemaFilterGroupView$2 param2)
  {
    this.selector = 1;

    this.target = param2;
  }

  public DispatchRunnable(CinemaFilterGroupView$3 param3)
  {
    this.selector = 2;

    this.target = param3;
  }

  public DispatchRunnable(FilmListModeFragment paramFilmListModeFragment)
  {
    this.selector = 4;

    this.target = paramFilmListModeFragment;
  }

  public DispatchRunnable(FeedTypeBaseFragment paramFeedTypeBaseFragment)
  {
    this.selector = 5;

    this.target = paramFeedTypeBaseFragment;
  }

  public DispatchRunnable(FeedTypeFavorFragment paramFeedTypeFavorFragment)
  {
    this.selector = 6;

    this.target = paramFeedTypeFavorFragment;
  }

  public DispatchRunnable(HomePageListFragment paramHomePageListFragment)
  {
    this.selector = 7;

    this.target = paramHomePageListFragment;
  }

  public DispatchRunnable(HomeTopThemeModuleImpl paramHomeTopThemeModuleImpl)
  {
    this.selector = 8;

    this.target = paramHomeTopThemeModuleImpl;
  }

  public DispatchRunnable(BallHorizontalCardStyleViewHolder paramBallHorizontalCardStyleViewHolder)
  {
    this.selector = 10;

    this.target = paramBallHorizontalCardStyleViewHolder;
  }

  public DispatchRunnable(HomeNewcomerViewHolder paramHomeNewcomerViewHolder)
  {
    this.selector = 12;

    this.target = paramHomeNewcomerViewHolder;
  }

  public DispatchRunnable(HomeBannerViewHolder paramHomeBannerViewHolder)
  {
    this.selector = 14;

    this.target = paramHomeBannerViewHolder;
  }

  public DispatchRunnable(FilmListViewHolder paramFilmListViewHolder)
  {
    this.selector = 15;

    this.target = paramFilmListViewHolder;
  }

  public DispatchRunnable(HomeRecommendFragment paramHomeRecommendFragment)
  {
    this.selector = 17;

    this.target = paramHomeRecommendFragment;
  }

  public DispatchRunnable(NaughtyVideoListFragment paramNaughtyVideoListFragment)
  {
    this.selector = 18;

    this.target = paramNaughtyVideoListFragment;
  }

  public DispatchRunnable(VideoListVerticalFragment paramVideoListVerticalFragment)
  {
    this.selector = 19;

    this.target = paramVideoListVerticalFragment;
  }

  /**
   * The constructors are not listed in selector order, so the mapping must be read from each body:
   * the player view gets 13, between 12 and 14.
   */
  public DispatchRunnable(YoukuVideoPlayerView paramYoukuVideoPlayerView)
  {
    this.selector = 13;

    this.target = paramYoukuVideoPlayerView;
  }

  public DispatchRunnable(ProgressLoadingView paramProgressLoadingView)
  {
    this.selector = 20;

    this.target = paramProgressLoadingView;
  }

  public DispatchRunnable(CommonAnimationProgressBar paramCommonAnimationProgressBar)
  {
    this.selector = 21;

    this.target = paramCommonAnimationProgressBar;
  }

  /**
   * The OrderingResultBasePresenter$7 overload sets 23 and the presenter overload below sets 22,
   * the reverse of their order here.
   */
  public DispatchRunnable(OrderingResultBasePresenter$7 param7)
  {
    this.selector = 23;

    this.target = param7;
  }

  public DispatchRunnable(OrderingResultBasePresenter paramOrderingResultBasePresenter)
  {
    this.selector = 22;

    this.target = paramOrderingResultBasePresenter;
  }

  public DispatchRunnable(ProfileFragment paramProfileFragment)
  {
    this.selector = 24;

    this.target = paramProfileFragment;
  }

  public DispatchRunnable(SelectSeatEffectLayer paramSelectSeatEffectLayer)
  {
    this.selector = 25;

    this.target = paramSelectSeatEffectLayer;
  }

  public DispatchRunnable(SelectSeatFragment paramSelectSeatFragment)
  {
    this.selector = 26;

    this.target = paramSelectSeatFragment;
  }

  public DispatchRunnable(CinemaTabFragment paramCinemaTabFragment)
  {
    this.selector = 28;

    this.target = paramCinemaTabFragment;
  }

  /**
   * Passing null here compiles and is tolerated, because case 27 checks for null before using the
   * callback; the other branches show no such check.
   */
  public DispatchRunnable(SpringBannerItem.PageRefreshCallback paramPageRefreshCallback)
  {
    this.selector = 27;

    this.target = paramPageRefreshCallback;
  }

  /**
   * Selector 29 has no case label of its own and is handled by the default branch in run().
   */
  public DispatchRunnable(FilmDetailCommentTagInfoViewHolderV2 paramFilmDetailCommentTagInfoViewHolderV2)
  {
    this.selector = 29;

    this.target = paramFilmDetailCommentTagInfoViewHolderV2;
  }

  /**
   * Sets 16, so run() hands this image view to FeedVideoViewHolder's static method rather than to
   * a method of the image view's own class.
   */
  public DispatchRunnable(FeedCardImageView paramFeedCardImageView)
  {
    this.selector = 16;

    this.target = paramFeedCardImageView;
  }

  /**
   * Sets 11; the IItem is later given to HomeEnvironmentViewHolder.runPostedTask.
   */
  public DispatchRunnable(IItem paramIItem)
  {
    this.selector = 11;

    this.target = paramIItem;
  }
}

/*
 * Routes a view click to one of thirty handlers by storing a tag and two objects at construction
 * and dispatching on that tag in onClick. Each constructor sets kind to a value from 0 to 29, each
 * value used once, and keeps its two parameters unchanged in target and argument. onClick switches
 * on kind, casts both fields back to the types that constructor accepted, and passes them, in the
 * same order, to a handler together with the clicked view. A constructor and its switch case are
 * tied only by that number, so the two must change together.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.oscar.ui.DMHomePageGuideBar;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailBaseInfoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaCardView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionVIPDiscountView;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityMillionCertificateDialogFragment;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.movie.android.app.oscar.ui.community.utils.CommunityUtilsKt;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.BoxOfficeRankItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountLinearLayout;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.article.FeedArticleViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.performance.PerformanceViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review.ReviewViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.recommend.HomeRecommendProjectViewHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VerticalVideoAssociateFilmView;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO;
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO;
import com.taobao.movie.android.integration.order.model.OrderProfitDetailBanners;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.youku.arch.v3.IItem;

import kotlin.jvm.functions.Function1;

// Shared click listener; the constructor used fixes which handler a click is routed to.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Second object captured for the handler. Its static type depends on which constructor ran, so
     * onClick casts it back by kind. It is final and set once, so a listener never changes what it
     * dispatches after construction.
     */
    public final Object argument;
    /**
     * Selects the switch case in onClick. The numbers do not follow the order in which the
     * constructors are declared, so find a value by searching for it rather than by its position.
     */
    public final int kind;
    /**
     * First object handed on by onClick. In cases 0 to 2 it is the item whose this$0 receives the
     * call; in the other cases it is the first argument of a static handler.
     */
    public final Object target;

    /**
     * Kind 5 routes to ItemFilmShow.onTextClick with the text view first and the show item second,
     * the same order as these parameters.
     */
    public DispatchClickListener(TextView target, VIPCouponExchangeDialog.ItemFilmShow argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Here the tag value object comes first and the layout that owns onTagClick comes second. Case
     * 16 keeps this order, so the class that owns the handler is not always the target.
     */
    public DispatchClickListener(RecommentTagVO target, DiscountLinearLayout argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 17 passes the action first and the video view second to
     * HomeBannerVideoView.onActionClick.
     */
    public DispatchClickListener(Action target, HomeBannerVideoView argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 0, 1 and 2 each take a ReduceItemVO for a different CouponlistItem class. The static
     * type of the first parameter picks the overload, and each case calls onSelectedReduce on that
     * item's this$0 with the ReduceItemVO.
     */
    public DispatchClickListener(OrderingCouponReducePopupWindow925.CouponlistItem target, ReduceItemVO argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(OrderingSaleCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SaleOrderingCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 3 keeps a separate view as argument, so the handler receives both that stored view and
     * the view that was actually clicked.
     */
    public DispatchClickListener(VIPCouponExchangeDialog target, View argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 7 keeps a Context alongside the guide bar, for DMHomePageGuideBar.onGuideBarClick.
     */
    public DispatchClickListener(DMHomePageGuideBar target, Context argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CinemaDetailBaseInfoItem target, String argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CinemaCardView target, SchedulePageNotifyBannerViewMo argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 11 and 12 share the fragment type and differ only in the second parameter. The
     * compiler picks between them by the argument's static type, so a bare null literal there
     * would not resolve to either.
     */
    public DispatchClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO.EggResultVO argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CommunityNewHomeFragment target, YilianClubVO argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BoxOfficeRankItem.ViewHolder target, FilmRankListVo argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 22 puts the view holder first and the IItem second, the opposite order from kinds 18 to
     * 21.
     */
    public DispatchClickListener(MovieActionCardViewHolder target, IItem argument) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(HomeNowShowingView target, ShowMo argument) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(HomeRecommendProjectViewHolder target, Action argument) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 26 pairs the item with its own ViewHolder, and both go to
     * CommunityBattleItem.onBattleClick.
     */
    public DispatchClickListener(CommunityBattleItem target, CommunityBattleItem.ViewHolder argument) {
        this.kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(CommunityMarketingAndActivityItem.ViewHolder target, FilmFestivalVO argument) {
        this.kind = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 25 makes the club value object the target and the CommunityAiyiItem the argument, the
     * order in which CommunityAiyiItem.onClubClick receives them.
     */
    public DispatchClickListener(YilianClubVO target, CommunityAiyiItem argument) {
        this.kind = 25;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(SmartVideoMo target, VideoInfoLayer argument) {
        this.kind = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 10 uses the same banner model type as kind 9, but as the target rather than the
     * argument, and pairs it with a SchedulePromotionVIPDiscountView.
     */
    public DispatchClickListener(SchedulePageNotifyBannerViewMo target, SchedulePromotionVIPDiscountView argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 29 is the only kind whose case is the switch's default branch.
     */
    public DispatchClickListener(YoukuAdMo.YoukuAdvertiseItem target, VerticalVideoAssociateFilmView argument) {
        this.kind = 29;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 6 and 4 both take a ComboViewHolder. The type of the second parameter decides whether
     * a click goes to ItemFilmShow.onItemClick or to ItemDirectionsAndRule.onBannerClick.
     */
    public DispatchClickListener(ComboViewHolder target, VIPCouponExchangeDialog.ItemFilmShow argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(ComboViewHolder target, OrderProfitDetailBanners argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 18 to 21 share an IItem target and differ only in the view holder type of the
     * argument. That type also names the class whose static onItemClick runs.
     */
    public DispatchClickListener(IItem target, FeedArticleViewHolder argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(IItem target, PerformanceViewHolder argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(IItem target, ReviewViewHolder argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(IItem target, FeedVideoViewHolder argument) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 14 stores a Kotlin Function1 as the target, and case 14 passes it on to
     * CommunityUtilsKt.onMillionActivityClick.
     */
    public DispatchClickListener(Function1 target, YilianMillionActivityVO argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the handler chosen at construction. Every case returns right after its single call, so
     * one handler runs per click. For objects built through these constructors the casts match the
     * declared parameter types. A null passed into a constructor is forwarded as null.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Cases 0 to 2 ignore the clicked view and call an instance method through this$0
            // instead of a static handler.
            case 0:
                ((OrderingCouponReducePopupWindow925.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.argument);
                return;
            case 1:
                ((OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.argument);
                return;
            case 2:
                ((SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.argument);
                return;
            // The dialog and the view stored at construction are passed along with the clicked
            // view, which need not be the same view.
            case 3:
                VIPCouponExchangeDialog.onViewClick((VIPCouponExchangeDialog) this.target, (View) this.argument, view);
                return;
            case 4:
                VIPCouponExchangeDialog.ItemDirectionsAndRule.onBannerClick((ComboViewHolder) this.target, (OrderProfitDetailBanners) this.argument, view);
                return;
            case 5:
                VIPCouponExchangeDialog.ItemFilmShow.onTextClick((TextView) this.target, (VIPCouponExchangeDialog.ItemFilmShow) this.argument, view);
                return;
            case 6:
                VIPCouponExchangeDialog.ItemFilmShow.onItemClick((ComboViewHolder) this.target, (VIPCouponExchangeDialog.ItemFilmShow) this.argument, view);
                return;
            case 7:
                DMHomePageGuideBar.onGuideBarClick((DMHomePageGuideBar) this.target, (Context) this.argument, view);
                return;
            case 8:
                CinemaDetailBaseInfoItem.onInfoClick((CinemaDetailBaseInfoItem) this.target, (String) this.argument, view);
                return;
            case 9:
                CinemaCardView.onNotifyBannerClick((CinemaCardView) this.target, (SchedulePageNotifyBannerViewMo) this.argument, view);
                return;
            // Case 10 uses the same handler name as case 9, onNotifyBannerClick, but calls it on a
            // different class with the model first.
            case 10:
                SchedulePromotionVIPDiscountView.onNotifyBannerClick((SchedulePageNotifyBannerViewMo) this.target, (SchedulePromotionVIPDiscountView) this.argument, view);
                return;
            case 11:
                CommunityMillionCertificateDialogFragment.onEggResultClick((CommunityMillionCertificateDialogFragment) this.target, (MillionCelebrationsVO.EggResultVO) this.argument, view);
                return;
            case 12:
                CommunityMillionCertificateDialogFragment.onCelebrationsClick((CommunityMillionCertificateDialogFragment) this.target, (MillionCelebrationsVO) this.argument, view);
                return;
            case 13:
                CommunityNewHomeFragment.onClubClick((CommunityNewHomeFragment) this.target, (YilianClubVO) this.argument, view);
                return;
            // The target is cast only to the raw Function1 type, so its parameter and return types
            // are not checked here.
            case 14:
                CommunityUtilsKt.onMillionActivityClick((Function1) this.target, (YilianMillionActivityVO) this.argument, view);
                return;
            case 15:
                BoxOfficeRankItem.ViewHolder.onRankListClick((BoxOfficeRankItem.ViewHolder) this.target, (FilmRankListVo) this.argument, view);
                return;
            case 16:
                DiscountLinearLayout.onTagClick((RecommentTagVO) this.target, (DiscountLinearLayout) this.argument, view);
                return;
            case 17:
                HomeBannerVideoView.onActionClick((Action) this.target, (HomeBannerVideoView) this.argument, view);
                return;
            case 18:
                FeedArticleViewHolder.onItemClick((IItem) this.target, (FeedArticleViewHolder) this.argument, view);
                return;
            case 19:
                PerformanceViewHolder.onItemClick((IItem) this.target, (PerformanceViewHolder) this.argument, view);
                return;
            case 20:
                ReviewViewHolder.onItemClick((IItem) this.target, (ReviewViewHolder) this.argument, view);
                return;
            case 21:
                FeedVideoViewHolder.onItemClick((IItem) this.target, (FeedVideoViewHolder) this.argument, view);
                return;
            case 22:
                MovieActionCardViewHolder.onItemClick((MovieActionCardViewHolder) this.target, (IItem) this.argument, view);
                return;
            case 23:
                HomeNowShowingView.onShowClick((HomeNowShowingView) this.target, (ShowMo) this.argument, view);
                return;
            case 24:
                HomeRecommendProjectViewHolder.onActionClick((HomeRecommendProjectViewHolder) this.target, (Action) this.argument, view);
                return;
            case 25:
                CommunityAiyiItem.onClubClick((YilianClubVO) this.target, (CommunityAiyiItem) this.argument, view);
                return;
            case 26:
                CommunityBattleItem.onBattleClick((CommunityBattleItem) this.target, (CommunityBattleItem.ViewHolder) this.argument, view);
                return;
            case 27:
                CommunityMarketingAndActivityItem.ViewHolder.onFestivalClick((CommunityMarketingAndActivityItem.ViewHolder) this.target, (FilmFestivalVO) this.argument, view);
                return;
            // Case 28 passes the video model first and the layer second.
            case 28:
                VideoInfoLayer.onVideoClick((SmartVideoMo) this.target, (VideoInfoLayer) this.argument, view);
                return;
            // Only kind 29 reaches this branch from the constructors, because each value from 0 to
            // 28 has its own case. A new pairing needs its own case before default. Without one,
            // its objects would be cast here to the advertise item and view types, which throws
            // ClassCastException for non-null objects of other types.
            default:
                VerticalVideoAssociateFilmView.onAdvertiseClick((YoukuAdMo.YoukuAdvertiseItem) this.target, (VerticalVideoAssociateFilmView) this.argument, view);
                return;
        }
    }
}

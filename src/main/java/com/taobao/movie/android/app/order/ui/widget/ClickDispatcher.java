/*
 * Routes clicks from many unrelated views through one View.OnClickListener. Each constructor
 * stores an integer kind plus two captured objects, and onClick uses kind to cast those objects
 * back and pass them, with the clicked view, to a handler on the owning class. Constructors are
 * overloaded by parameter types, so the overload the compiler picks fixes kind, and no constructor
 * takes kind directly. The fields are final and set only at construction, so one instance always
 * dispatches to the same handler.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.oscar.ui.DMHomePageGuideBar;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaCardView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionVIPDiscountView;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityMillionCertificateDialogFragment;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.BoxOfficeRankItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountLinearLayout;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.article.FeedArticleViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.performance.PerformanceViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review.ReviewViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.recommend.HomeRecommendProjectViewHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO;
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO;
import com.taobao.movie.android.integration.order.model.OrderProfitDetailBanners;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.youku.arch.v3.IItem;

import kotlin.jvm.functions.Function1;

import unnamed.CinemaBaseInfoItem;
import unnamed.YilianTagHelper;
import unnamed.ItemViewHolder;

// Shared click listener: kind selects the handler that receives the two captured values and the clicked view.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 28 have their own case, and every other value
     * lands in default, including the 29 set by the CommunityBattleItem constructor.
     */
    public final int kind;
    /**
     * The first captured value, whose runtime type depends on kind: a view, a view holder, an
     * IItem, a Function1 or a data object. onClick casts it without checking.
     */
    public final Object target;
    /**
     * The second captured value, cast in onClick to the type its kind expects; for kinds 2, 5 and
     * 6 it is the ReduceItemVO passed to onSelectedReduce.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Each case casts target and argument to exactly the types its matching constructor
        // accepted, so every cast succeeds while kind is set only by these constructors. A new
        // case needs a constructor with an unused kind and the same type pair, or a mismatched
        // pair will throw ClassCastException here.
        switch (kind) {
            case 0:
                OrderSuccessMemberCornView.dispatchRefreshClick((OrderSuccessMemberCornView) target, (OrderSuccessMemCornMo) argument, view);
                break;
            case 1:
                OrderSuccessVipBenefitView.handleBenefitClick((OrderSuccessVipBenefitView) target, (OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit) argument, view);
                break;
            // Kinds 2, 5 and 6 call no static helper. They reach the enclosing popup window
            // through the item's this$0 and call onSelectedReduce with the captured ReduceItemVO,
            // so the clicked view is not passed on.
            case 2:
                ((OrderingCouponReducePopupWindow925.CouponGroupItem) target).this$0.onSelectedReduce((ReduceItemVO) argument);
                break;
            case 3:
                OrderingNewBottomView.onCouponPackageTipsClick((OrderingNewBottomView.CouponPackageTipsInterface) target, (OrderingNewBottomView) argument, view);
                break;
            case 4:
                OrderingNewBottomView.onChargeCardClick((OrderingNewBottomView.ChargeCardInterface) target, (OrderingNewBottomView) argument, view);
                break;
            // Same shape as case 2, but for two different 955 popup section item classes; the
            // three reduce branches differ only in which outer window type this$0 resolves to.
            case 5:
                ((OrderingSaleCouponReducePopupWindow955.SectionItem) target).this$0.onSelectedReduce((ReduceItemVO) argument);
                break;
            case 6:
                ((SaleOrderingCouponReducePopupWindow955.SectionItem) target).this$0.onSelectedReduce((ReduceItemVO) argument);
                break;
            // Kinds 7 to 10 all serve VIPCouponExchangeDialog. Kind 7 is for the dialog itself
            // with a captured View and kind 8 for a rule item banner. Kinds 9 and 10 are both for
            // a film show item, with 9 capturing a TextView as target and 10 an ItemViewHolder.
            case 7:
                VIPCouponExchangeDialog.onDialogClick((VIPCouponExchangeDialog) target, (View) argument, view);
                break;
            case 8:
                VIPCouponExchangeDialog.RuleItem.onBannerClick((ItemViewHolder) target, (OrderProfitDetailBanners) argument, view);
                break;
            case 9:
                VIPCouponExchangeDialog.FilmShowItem.onTitleClick((TextView) target, (VIPCouponExchangeDialog.FilmShowItem) argument, view);
                break;
            case 10:
                VIPCouponExchangeDialog.FilmShowItem.onActionClick((ItemViewHolder) target, (VIPCouponExchangeDialog.FilmShowItem) argument, view);
                break;
            case 11:
                DMHomePageGuideBar.handleCitySelectClick((DMHomePageGuideBar) target, (Context) argument, view);
                break;
            case 12:
                CinemaBaseInfoItem.onTextClick((CinemaBaseInfoItem) target, (String) argument, view);
                break;
            case 13:
                CinemaCardView.runInitDataClick((CinemaCardView) target, (SchedulePageNotifyBannerViewMo) argument, view);
                break;
            // Here the data object is target and the view is argument, the reverse of case 13,
            // which also carries a SchedulePageNotifyBannerViewMo. Kinds 20, 21, 22 to 25 and 28
            // likewise put the data or item in target.
            case 14:
                SchedulePromotionVIPDiscountView.handleBannerClick((SchedulePageNotifyBannerViewMo) target, (SchedulePromotionVIPDiscountView) argument, view);
                break;
            case 15:
                CommunityMillionCertificateDialogFragment.onEggDescClick((CommunityMillionCertificateDialogFragment) target, (MillionCelebrationsVO.EggResultVO) argument, view);
                break;
            case 16:
                CommunityMillionCertificateDialogFragment.onShareClick((CommunityMillionCertificateDialogFragment) target, (MillionCelebrationsVO) argument, view);
                break;
            case 17:
                CommunityNewHomeFragment.initTitleRightButtonClick((CommunityNewHomeFragment) target, (YilianClubVO) argument, view);
                break;
            // target is an untyped Function1, so the compiler cannot check what it accepts; the
            // cast only confirms it is a Function1 before it goes to
            // YilianTagHelper.invokeClickAction with the activity data and the view.
            case 18:
                YilianTagHelper.invokeClickAction((Function1) target, (YilianMillionActivityVO) argument, view);
                break;
            case 19:
                BoxOfficeRankItem.ViewHolder.handleCellClick((BoxOfficeRankItem.ViewHolder) target, (FilmRankListVo) argument, view);
                break;
            case 20:
                DiscountLinearLayout.onTagClick((RecommentTagVO) target, (DiscountLinearLayout) argument, view);
                break;
            case 21:
                HomeBannerVideoView.onBuyLayoutClick((Action) target, (HomeBannerVideoView) argument, view);
                break;
            // Kinds 22 to 25 share an IItem target and differ only in argument's holder type; each
            // calls that holder's own feedback-close or negative-feedback handler.
            case 22:
                FeedArticleViewHolder.onFeedbackCloseClick((IItem) target, (FeedArticleViewHolder) argument, view);
                break;
            case 23:
                PerformanceViewHolder.clickFeedbackClose((IItem) target, (PerformanceViewHolder) argument, view);
                break;
            case 24:
                ReviewViewHolder.onNegativeFeedbackClick((IItem) target, (ReviewViewHolder) argument, view);
                break;
            case 25:
                FeedVideoViewHolder.onNegativeFeedbackClick((IItem) target, (FeedVideoViewHolder) argument, view);
                break;
            case 26:
                HomeNowShowingView.onShowClick((HomeNowShowingView) target, (ShowMo) argument, view);
                break;
            case 27:
                HomeRecommendProjectViewHolder.onBuyClick((HomeRecommendProjectViewHolder) target, (Action) argument, view);
                break;
            case 28:
                CommunityAiyiItem.onJoinClick((YilianClubVO) target, (CommunityAiyiItem) argument, view);
                break;
            // No case 29 exists: the CommunityBattleItem constructor stores 29 and default catches
            // it, so any other kind outside 0 to 28 would also be cast to CommunityBattleItem
            // types here.
            default:
                CommunityBattleItem.onCommentBtnClick((CommunityBattleItem) target, (CommunityBattleItem.ViewHolder) argument, view);
                break;
        }
    }

    /**
     * Kinds 9 and 10 both carry a FilmShowItem. The target's static type, TextView here or
     * ItemViewHolder in the later constructor, picks the overload and so decides whether the title
     * or the action handler runs.
     */
    public ClickDispatcher(TextView target, VIPCouponExchangeDialog.FilmShowItem argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(RecommentTagVO target, DiscountLinearLayout argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(Action target, HomeBannerVideoView argument) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(OrderSuccessMemberCornView target, OrderSuccessMemCornMo argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(OrderSuccessVipBenefitView target, OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(OrderingCouponReducePopupWindow925.CouponGroupItem target, ReduceItemVO argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor stores 4 for a ChargeCardInterface and the next stores 3 for a
     * CouponPackageTipsInterface, so each kind is tied to its parameter type and not to where the
     * constructor sits in the class.
     */
    public ClickDispatcher(OrderingNewBottomView.ChargeCardInterface target, OrderingNewBottomView argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(OrderingNewBottomView.CouponPackageTipsInterface target, OrderingNewBottomView argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(OrderingSaleCouponReducePopupWindow955.SectionItem target, ReduceItemVO argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(SaleOrderingCouponReducePopupWindow955.SectionItem target, ReduceItemVO argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(VIPCouponExchangeDialog target, View argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(DMHomePageGuideBar target, Context argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(CinemaCardView target, SchedulePageNotifyBannerViewMo argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Two constructors take the same fragment and the argument type picks kind: EggResultVO gives
     * 15, the egg description click, and MillionCelebrationsVO gives 16, the share click.
     */
    public ClickDispatcher(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO.EggResultVO argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(CommunityNewHomeFragment target, YilianClubVO argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(BoxOfficeRankItem.ViewHolder target, FilmRankListVo argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(HomeNowShowingView target, ShowMo argument) {
        this.kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(HomeRecommendProjectViewHolder target, Action argument) {
        this.kind = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor stores 29, which has no case of its own and reaches CommunityBattleItem
     * only through default. If another type pair were given kind 29, its click would go to
     * CommunityBattleItem.onCommentBtnClick and fail the cast there.
     */
    public ClickDispatcher(CommunityBattleItem target, CommunityBattleItem.ViewHolder argument) {
        this.kind = 29;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(YilianClubVO target, CommunityAiyiItem argument) {
        this.kind = 28;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(SchedulePageNotifyBannerViewMo target, SchedulePromotionVIPDiscountView argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * These four constructors share an IItem first parameter, so a call must pass an argument
     * statically typed as one of the four holder classes; a bare null argument would be ambiguous
     * and not compile.
     */
    public ClickDispatcher(IItem target, FeedArticleViewHolder argument) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(IItem target, PerformanceViewHolder argument) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(IItem target, ReviewViewHolder argument) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(IItem target, FeedVideoViewHolder argument) {
        this.kind = 25;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(CinemaBaseInfoItem target, String argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(Function1 target, YilianMillionActivityVO argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public ClickDispatcher(ItemViewHolder target, VIPCouponExchangeDialog.FilmShowItem argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 8 and 10 both take an ItemViewHolder, and the argument type decides between them:
     * OrderProfitDetailBanners picks the rule banner handler and FilmShowItem picks the film
     * action handler.
     */
    public ClickDispatcher(ItemViewHolder target, OrderProfitDetailBanners argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }
}

/*
 * Routes clicks from many screens through one View.OnClickListener type. Each constructor stores a
 * fixed action code with a typed target and argument. onClick switches on that code, casts both
 * values back and passes them, with the clicked view, to the matching static handler. The three
 * fields are final and set once, so every instance keeps its code paired with the types its
 * constructor accepted. Thirty constructors assign the codes 0 to 29, one code each, and code 29
 * is served by the default branch.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.oscar.ui.DMHomePageGuideBar;
import com.taobao.movie.android.app.oscar.ui.cinema.item.CinemaDetailBaseInfoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaCardView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CommonLoginView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionVIPDiscountView;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityMillionCertificateDialogFragment;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityNewHomeFragment;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.BoxOfficeRankItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountLinearLayout;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.article.ArticleViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.performance.PerformanceViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review.ReviewViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.VideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer;
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO;
import com.taobao.movie.android.integration.order.model.OrderProfitDetailBanners;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.RecommentTagVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.product.model.RefundEquity;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.youku.arch.v3.IItem;

/**
 * Shared click listener; {@code action} selects which handler is called with {@code target} and {@code argument}.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Second value given to the handler. Its real type depends on action: for example, a
     * ReduceItemVO for codes 1 to 3, or a CommunityNewHomeFragment for codes 16 and 17. It is held
     * as Object so that one field serves every case.
     */
    public final Object argument;
    /**
     * Dispatch key read by the switch in onClick. Exactly one constructor sets each value, and the
     * field can't be reassigned, which keeps the casts in onClick consistent with what was stored.
     */
    public final int action;
    /**
     * First value given to the handler. For codes 1 to 3 it is the coupon list item whose this$0
     * receives the selection. For the other codes it is a view, holder, fragment or model, in
     * whichever position that handler's signature expects.
     */
    public final Object target;

    /**
     * Code 7 leads to ItemFilmShow.onTextClick. The ComboViewHolder overload takes the same
     * argument type and yields code 8, so the compile-time type of the first parameter picks the
     * code.
     */
    public MultiActionClickListener(TextView target, VIPCouponExchangeDialog.ItemFilmShow argument) {
        this.action = 7;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 20 leads to HomeBannerVideoView.onActionClick. The Action is the target here and the
     * banner view is the argument, the reverse of the view-first overloads.
     */
    public MultiActionClickListener(Action target, HomeBannerVideoView argument) {
        this.action = 20;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 0 passes the benefit view and its benefit model to
     * OrderSuccessVipBenefitView.onBenefitClick.
     */
    public MultiActionClickListener(OrderSuccessVipBenefitView target, OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit argument) {
        this.action = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Codes 1, 2 and 3 differ only in the list item class. Each one ends in onSelectedReduce with
     * this same ReduceItemVO.
     */
    public MultiActionClickListener(OrderingCouponReducePopupWindow925.CouponlistItem target, ReduceItemVO argument) {
        this.action = 1;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(OrderingSaleCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO argument) {
        this.action = 2;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(SaleOrderingCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO argument) {
        this.action = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 5 carries two views: the View stored here reaches onDialogViewClick as its second
     * parameter, and the clicked view as its third.
     */
    public MultiActionClickListener(VIPCouponExchangeDialog target, View argument) {
        this.action = 5;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(DMHomePageGuideBar target, Context argument) {
        this.action = 9;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CinemaDetailBaseInfoItem target, String argument) {
        this.action = 10;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CinemaCardView target, SchedulePageNotifyBannerViewMo argument) {
        this.action = 11;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CommonLoginView target, Context argument) {
        this.action = 12;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Two overloads share this fragment type. An EggResultVO argument yields code 14
     * (onEggResultClick), and a MillionCelebrationsVO argument yields code 15
     * (onCelebrationsClick).
     */
    public MultiActionClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO.EggResultVO argument) {
        this.action = 14;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO argument) {
        this.action = 15;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(BoxOfficeRankItem.ViewHolder target, FilmRankListVo argument) {
        this.action = 18;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(MovieViewHolder target, IItem argument) {
        this.action = 25;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(HomeNowShowingView target, ShowMo argument) {
        this.action = 26;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CommunityBattleItem target, CommunityBattleItem.ViewHolder argument) {
        this.action = 27;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(CommunityMarketingAndActivityItem.ViewHolder target, FilmFestivalVO argument) {
        this.action = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Codes 17 and 16 put the community model first and the fragment second. The model's type
     * alone decides whether onHomepageClick or onYilianClubClick runs.
     */
    public MultiActionClickListener(CommunityHomepageVO target, CommunityNewHomeFragment argument) {
        this.action = 17;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(YilianClubVO target, CommunityNewHomeFragment argument) {
        this.action = 16;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(RecommentTagVO target, DiscountLinearLayout argument) {
        this.action = 19;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 29 has no case label of its own. It relies on the default branch to reach
     * VideoInfoLayer.onVideoInfoClick.
     */
    public MultiActionClickListener(SmartVideoMo target, VideoInfoLayer argument) {
        this.action = 29;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 13 stores the banner model as the target, while code 11 stores the same model type as
     * the argument. The handler signatures in onClick keep each of these orders.
     */
    public MultiActionClickListener(SchedulePageNotifyBannerViewMo target, SchedulePromotionVIPDiscountView argument) {
        this.action = 13;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(RefundEquity target, TicketRefundApplyPopupWindow.RefundEquityItem argument) {
        this.action = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * With an ItemFilmShow argument the code is 8. With an OrderProfitDetailBanners argument (next
     * overload) it is 6, which reaches ItemDirectionsAndRule.onBannerClick.
     */
    public MultiActionClickListener(ComboViewHolder target, VIPCouponExchangeDialog.ItemFilmShow argument) {
        this.action = 8;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(ComboViewHolder target, OrderProfitDetailBanners argument) {
        this.action = 6;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Four IItem overloads (codes 21 to 24) differ only in the holder class of the argument. A
     * bare null argument would make the call ambiguous and fail to compile, so a null must be cast
     * to the intended holder type.
     */
    public MultiActionClickListener(IItem target, ArticleViewHolder argument) {
        this.action = 21;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(IItem target, PerformanceViewHolder argument) {
        this.action = 22;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(IItem target, ReviewViewHolder argument) {
        this.action = 23;
        this.target = target;
        this.argument = argument;
    }

    public MultiActionClickListener(IItem target, VideoViewHolder argument) {
        this.action = 24;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each case casts target and argument back to the types its constructor accepted. These casts
     * match for every instance built here. A null target or argument passes the cast unchanged and
     * reaches the handler as null.
     */
    @Override
    public final void onClick(View view) {
        // Case labels appear in no numeric order. A switch on an int jumps straight to the
        // matching label, so the listing order doesn't affect dispatch. Each case ends in break,
        // without which control would run on into the next handler.
        switch (action) {

            // Code 25 comes from the MovieViewHolder overload: the holder is first, the IItem
            // second.
            case 25:
                 MovieViewHolder.onActionButtonClick((MovieViewHolder) target, (IItem)argument, view);
              break;

            // Codes 24 down to 21 mirror the IItem constructors: the item model is the target, and
            // the holder class decides which onItemClick runs.
            case 24:
                VideoViewHolder.onItemClick((IItem)target, (VideoViewHolder)argument, view);
                break;
            case 23:
                ReviewViewHolder.onItemClick((IItem) target, (ReviewViewHolder) argument, view);
                break;
            case 22:
                PerformanceViewHolder.onItemClick((IItem)target, (PerformanceViewHolder)argument, view);
                break;
            case 21:
                ArticleViewHolder.onItemClick((IItem)target, (ArticleViewHolder)argument, view);
                break;
            case 20:
                HomeBannerVideoView.onActionClick((Action)target, (HomeBannerVideoView)argument, view);
              break;
            // Code 19 passes the tag model and the discount layout to onTagClick.
            case 19:
                DiscountLinearLayout.onTagClick((RecommentTagVO)target, (DiscountLinearLayout)argument, view);
                break;


            // Codes 17 and 16 both reach CommunityNewHomeFragment, but with different static
            // methods.
            case 17:
                CommunityNewHomeFragment.onHomepageClick((CommunityHomepageVO) target, (CommunityNewHomeFragment) argument,view);
                break;
            case 16:
                CommunityNewHomeFragment.onYilianClubClick((YilianClubVO) target, (CommunityNewHomeFragment) argument,view);
                break;
            case 15:
                CommunityMillionCertificateDialogFragment.onCelebrationsClick((CommunityMillionCertificateDialogFragment) target, (MillionCelebrationsVO) argument,view);
                break;
            case 14:
                CommunityMillionCertificateDialogFragment.onEggResultClick((CommunityMillionCertificateDialogFragment) target, (MillionCelebrationsVO.EggResultVO) argument,view);
                break;
            case 13:
                SchedulePromotionVIPDiscountView.onBannerClick((SchedulePageNotifyBannerViewMo) target, (SchedulePromotionVIPDiscountView) argument,view);
                break;
            // Codes 12 and 9 both carry a Context as the argument, stored at construction rather
            // than taken from the clicked view.
            case 12:
                CommonLoginView.onLoginClick((CommonLoginView) target, (Context) argument,view);
                break;
            case 11:
                CinemaCardView.onBannerClick((CinemaCardView) target, (SchedulePageNotifyBannerViewMo)argument,view);
                break;
            case 10:
                CinemaDetailBaseInfoItem.onInfoClick((CinemaDetailBaseInfoItem) target, (String)argument,view);
                break;
            case 9:
                DMHomePageGuideBar.onGuideBarClick((DMHomePageGuideBar) target, (Context) argument,view);
                break;
            // Codes 8 to 5 all lead into VIPCouponExchangeDialog or its nested ItemFilmShow and
            // ItemDirectionsAndRule handlers.
            case 8:
                VIPCouponExchangeDialog.ItemFilmShow.onItemClick((ComboViewHolder) target, (VIPCouponExchangeDialog.ItemFilmShow) argument,view);
                break;
            case 7:
                VIPCouponExchangeDialog.ItemFilmShow.onTextClick((TextView) target, (VIPCouponExchangeDialog.ItemFilmShow) argument,view);
                break;
            case 6:
                VIPCouponExchangeDialog.ItemDirectionsAndRule.onBannerClick((ComboViewHolder) target, (OrderProfitDetailBanners) argument,view);
                break;
            case 5:
                VIPCouponExchangeDialog.onDialogViewClick((VIPCouponExchangeDialog) target, (View) argument,view);
                break;
            // Code 4 puts the RefundEquity model first and its RefundEquityItem second.
            case 4:
                TicketRefundApplyPopupWindow.RefundEquityItem.onRefundEquityClick((RefundEquity)target, (TicketRefundApplyPopupWindow.RefundEquityItem)argument, view);
                break;
            // Codes 3, 2 and 1 skip the static-handler pattern. They read this$0 from the stored
            // list item and call onSelectedReduce with the ReduceItemVO alone, so the clicked view
            // is dropped. A null target here throws NullPointerException on the field read.
            case 3:
                 ((SaleOrderingCouponReducePopupWindow955.CouponlistItem)target).this$0.onSelectedReduce((ReduceItemVO)argument);
                break;
            case 2:
                ((OrderingSaleCouponReducePopupWindow955.CouponlistItem)target).this$0.onSelectedReduce((ReduceItemVO)argument);
                 break;
            case 1:
                ((OrderingCouponReducePopupWindow925.CouponlistItem)target).this$0.onSelectedReduce((ReduceItemVO)argument);
                break;

            // Code 0 is written among the lowest codes but dispatches like any other label.
            case 0:
                OrderSuccessVipBenefitView.onBenefitClick((OrderSuccessVipBenefitView)target, (OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit)argument, view);
                break;
            // Codes 26 to 28 are listed after code 0, which changes nothing, since the switch
            // selects by value.
            case 26:
                HomeNowShowingView.onShowClick((HomeNowShowingView) target, (ShowMo) argument, view);
                break;
            case 27:
                CommunityBattleItem.onBattleClick((CommunityBattleItem) target, (CommunityBattleItem.ViewHolder) argument, view);
                break;
            case 28:
                CommunityMarketingAndActivityItem.ViewHolder.onFilmFestivalClick((CommunityMarketingAndActivityItem.ViewHolder) target, (FilmFestivalVO) argument, view);
                break;
          // Code 18 passes the rank list holder and its FilmRankListVo to onRankListClick.
          case 18:
                BoxOfficeRankItem.ViewHolder.onRankListClick((BoxOfficeRankItem.ViewHolder) target, (FilmRankListVo) argument,view);
                break;

            // Code 29, from the SmartVideoMo overload, is the only code the constructors produce
            // without its own label, so it is handled here.
            default:
                VideoInfoLayer.onVideoInfoClick((SmartVideoMo) target, (VideoInfoLayer) argument, view);
                break;
        }
    }
}

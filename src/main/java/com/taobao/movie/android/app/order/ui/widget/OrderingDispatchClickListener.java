/*
 * Routes a click on any of many views across ordering, cinema, community and home feed screens to
 * a matching handler, so one listener class serves thirty cases. Each constructor stores a target
 * and a value and fixes branch from its parameter types. onClick later switches on branch, casts
 * both fields back to those types and passes them on, in most cases with the clicked view. Because
 * the fields are final and only the constructors set them, the casts in each case match what its
 * constructor accepted.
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
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.youku.arch.v3.IItem;

import kotlin.jvm.functions.Function1;

/**
 * Shared click listener that forwards the click to one handler, chosen by {@code branch}.
 */
public final class OrderingDispatchClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; the constructors set values 0 to 29, and 29 reaches only the
     * default case.
     */
    public final int branch;
    /**
     * First handler argument, held as Object so one field serves all cases; in some cases it is
     * the owning view or holder, in others, such as 14, 18, 20 to 25 and 29, the data item or
     * callback.
     */
    public final Object target;
    /**
     * Second handler argument; its type is fixed by the constructor that chose branch, and if the
     * caller passed null the handler receives null.
     */
    public final Object value;

    @Override
    public final void onClick(View view) {
        // The clicked view is passed as the last argument in every case except 2, 5 and 6, which
        // call onSelectedReduce on the list item's this$0 with only the reduce item.
        switch (this.branch) {
            case 0:
                OrderSuccessMemberCornView.handleRefreshClick((OrderSuccessMemberCornView) this.target, (OrderSuccessMemCornMo) this.value, view);
                return;
            case 1:
                OrderSuccessVipBenefitView.onBenefitButtonClick((OrderSuccessVipBenefitView) this.target, (OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit) this.value, view);
                return;
            case 2:
                ((OrderingCouponReducePopupWindow925.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.value);
                return;
            case 3:
                // Cases 3 and 4 both take an OrderingNewBottomView as value; the interface type of
                // target, chosen by the constructor overload, decides which handler runs.
                OrderingNewBottomView.onCouponPackageTipsClick((OrderingNewBottomView.CouponPackageTipsInterface) this.target, (OrderingNewBottomView) this.value, view);
                return;
            case 4:
                OrderingNewBottomView.onChargeCardClick((OrderingNewBottomView.ChargeCardInterface) this.target, (OrderingNewBottomView) this.value, view);
                return;
            case 5:
                ((OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.value);
                return;
            case 6:
                ((SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.target).this$0.onSelectedReduce((ReduceItemVO) this.value);
                return;
            case 7:
                // value is a View fixed when the listener was built and is separate from the
                // clicked view, which follows it as the third argument.
                VIPCouponExchangeDialog.onExchangeClick((VIPCouponExchangeDialog) this.target, (View) this.value, view);
                return;
            case 8:
                // Cases 8 and 10 both hold a ComboViewHolder as target and are told apart only by
                // the value type given to the constructor.
                VIPCouponExchangeDialog.ItemDirectionsAndRule.onBannerClick((ComboViewHolder) this.target, (OrderProfitDetailBanners) this.value, view);
                return;
            case 9:
                VIPCouponExchangeDialog.ItemFilmShow.onFilmButtonClick((TextView) this.target, (VIPCouponExchangeDialog.ItemFilmShow) this.value, view);
                return;
            case 10:
                VIPCouponExchangeDialog.ItemFilmShow.onHolderButtonClick((ComboViewHolder) this.target, (VIPCouponExchangeDialog.ItemFilmShow) this.value, view);
                return;
            case 11:
                // The Context passed here is the one stored at construction, whichever view was
                // clicked.
                DMHomePageGuideBar.onCityLayoutClick((DMHomePageGuideBar) this.target, (Context) this.value, view);
                return;
            case 12:
                CinemaDetailBaseInfoItem.onInfoClick((CinemaDetailBaseInfoItem) this.target, (String) this.value, view);
                return;
            case 13:
                CinemaCardView.onNotifyBannerClick((CinemaCardView) this.target, (SchedulePageNotifyBannerViewMo) this.value, view);
                return;
            case 14:
                // The order is reversed here: target holds the banner model and value holds the
                // view class whose handler runs.
                SchedulePromotionVIPDiscountView.handleClick((SchedulePageNotifyBannerViewMo) this.target, (SchedulePromotionVIPDiscountView) this.value, view);
                return;
            case 15:
                // Cases 15 and 16 share the fragment as target; an EggResultVO value leads to the
                // egg description handler, and a whole MillionCelebrationsVO leads to the share
                // handler.
                CommunityMillionCertificateDialogFragment.onEggDescClick((CommunityMillionCertificateDialogFragment) this.target, (MillionCelebrationsVO.EggResultVO) this.value, view);
                return;
            case 16:
                CommunityMillionCertificateDialogFragment.onShareClick((CommunityMillionCertificateDialogFragment) this.target, (MillionCelebrationsVO) this.value, view);
                return;
            case 17:
                CommunityNewHomeFragment.onJoinClubButtonClick((CommunityNewHomeFragment) this.target, (YilianClubVO) this.value, view);
                return;
            case 18:
                // target is cast to the raw Function1 type, so the callback's argument and result
                // types are not checked here.
                CommunityUtilsKt.onJoinActivityClick((Function1) this.target, (YilianMillionActivityVO) this.value, view);
                return;
            case 19:
                BoxOfficeRankItem.ViewHolder.handleRankClick((BoxOfficeRankItem.ViewHolder) this.target, (FilmRankListVo) this.value, view);
                return;
            case 20:
                DiscountLinearLayout.onTagClick((RecommentTagVO) this.target, (DiscountLinearLayout) this.value, view);
                return;
            case 21:
                HomeBannerVideoView.onActionClick((Action) this.target, (HomeBannerVideoView) this.value, view);
                return;
            case 22:
                // Cases 22 to 25 all hold an IItem as target and differ only in the holder type
                // stored in value.
                FeedArticleViewHolder.onItemClick((IItem) this.target, (FeedArticleViewHolder) this.value, view);
                return;
            case 23:
                PerformanceViewHolder.onItemClick((IItem) this.target, (PerformanceViewHolder) this.value, view);
                return;
            case 24:
                ReviewViewHolder.onItemClick((IItem) this.target, (ReviewViewHolder) this.value, view);
                return;
            case 25:
                FeedVideoViewHolder.onNegativeFeedbackClick((IItem) this.target, (FeedVideoViewHolder) this.value, view);
                return;
            case 26:
                // Unlike 22 to 25, this case holds the holder as target and the IItem as value, as
                // its constructor orders them.
                MovieActionCardViewHolder.onBtnActionClick((MovieActionCardViewHolder) this.target, (IItem) this.value, view);
                return;
            case 27:
                HomeNowShowingView.onShowMoClick((HomeNowShowingView) this.target, (ShowMo) this.value, view);
                return;
            case 28:
                HomeRecommendProjectViewHolder.onActionClick((HomeRecommendProjectViewHolder) this.target, (Action) this.value, view);
                return;
            default:
                // Only branch 29 reaches this case, because no constructor sets a value above 29,
                // so these casts match the constructor taking a YilianClubVO and a
                // CommunityAiyiItem.
                CommunityAiyiItem.onJoinClick((YilianClubVO) this.target, (CommunityAiyiItem) this.value, view);
                return;
        }
    }

    /**
     * Constructors are overloaded only by parameter types, and each writes the branch whose case
     * casts to those same types; adding a case needs a new overload with its own type pair and a
     * matching switch label.
     */
    public OrderingDispatchClickListener(TextView target, VIPCouponExchangeDialog.ItemFilmShow value) {
        this.branch = 9;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(RecommentTagVO target, DiscountLinearLayout value) {
        this.branch = 20;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(Action target, HomeBannerVideoView value) {
        this.branch = 21;
        this.target = target;
        this.value = value;
    }

    /**
     * Branch numbers follow no order in the constructor list; the order of declaration has no
     * effect on dispatch.
     */
    public OrderingDispatchClickListener(OrderSuccessMemberCornView target, OrderSuccessMemCornMo value) {
        this.branch = 0;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(OrderSuccessVipBenefitView target, OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit value) {
        this.branch = 1;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(OrderingCouponReducePopupWindow925.CouponlistItem target, ReduceItemVO value) {
        this.branch = 2;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(OrderingNewBottomView.ChargeCardInterface target, OrderingNewBottomView value) {
        this.branch = 4;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(OrderingNewBottomView.CouponPackageTipsInterface target, OrderingNewBottomView value) {
        this.branch = 3;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(OrderingSaleCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO value) {
        this.branch = 5;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(SaleOrderingCouponReducePopupWindow955.CouponlistItem target, ReduceItemVO value) {
        this.branch = 6;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(VIPCouponExchangeDialog target, View value) {
        this.branch = 7;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(DMHomePageGuideBar target, Context value) {
        this.branch = 11;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(CinemaDetailBaseInfoItem target, String value) {
        this.branch = 12;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(CinemaCardView target, SchedulePageNotifyBannerViewMo value) {
        this.branch = 13;
        this.target = target;
        this.value = value;
    }

    /**
     * Two overloads take this fragment as target, so a call with a bare null value is ambiguous at
     * compile time; casting the null picks branch 15 or 16.
     */
    public OrderingDispatchClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO.EggResultVO value) {
        this.branch = 15;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(CommunityMillionCertificateDialogFragment target, MillionCelebrationsVO value) {
        this.branch = 16;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(CommunityNewHomeFragment target, YilianClubVO value) {
        this.branch = 17;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(BoxOfficeRankItem.ViewHolder target, FilmRankListVo value) {
        this.branch = 19;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(MovieActionCardViewHolder target, IItem value) {
        this.branch = 26;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(HomeNowShowingView target, ShowMo value) {
        this.branch = 27;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(HomeRecommendProjectViewHolder target, Action value) {
        this.branch = 28;
        this.target = target;
        this.value = value;
    }

    /**
     * Sets 29, which has no case label of its own and is handled by the default case.
     */
    public OrderingDispatchClickListener(YilianClubVO target, CommunityAiyiItem value) {
        this.branch = 29;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(SchedulePageNotifyBannerViewMo target, SchedulePromotionVIPDiscountView value) {
        this.branch = 14;
        this.target = target;
        this.value = value;
    }

    /**
     * Same target type as the next overload; the value type alone picks branch 10 here and 8
     * there.
     */
    public OrderingDispatchClickListener(ComboViewHolder target, VIPCouponExchangeDialog.ItemFilmShow value) {
        this.branch = 10;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(ComboViewHolder target, OrderProfitDetailBanners value) {
        this.branch = 8;
        this.target = target;
        this.value = value;
    }

    /**
     * The four IItem-first overloads differ only in the holder type of value, which alone fixes
     * branch 22, 23, 24 or 25.
     */
    public OrderingDispatchClickListener(IItem target, FeedArticleViewHolder value) {
        this.branch = 22;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(IItem target, PerformanceViewHolder value) {
        this.branch = 23;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(IItem target, ReviewViewHolder value) {
        this.branch = 24;
        this.target = target;
        this.value = value;
    }

    public OrderingDispatchClickListener(IItem target, FeedVideoViewHolder value) {
        this.branch = 25;
        this.target = target;
        this.value = value;
    }

    /**
     * Sets 18; target keeps the raw Function1 type, so a function of any signature can be stored.
     */
    public OrderingDispatchClickListener(Function1 target, YilianMillionActivityVO value) {
        this.branch = 18;
        this.target = target;
        this.value = value;
    }
}

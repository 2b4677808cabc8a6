/*
 * Routes one View.OnClickListener class to thirty switch branches that serve order, cinema,
 * community, homepage feed and video screens. Each constructor stores a fixed case number and the
 * two objects its handler needs. onClick switches on that number, casts both stored objects back
 * to the types that constructor accepted, and forwards them with the clicked view. Instances share
 * no state and do no work at click time beyond the casts. The only contract the class keeps is
 * that each constructor's case number matches the switch branch with the same number.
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
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.TppMovieCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityBattleItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VerticalVideoAssociateFilmView;
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO;
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO;
import com.taobao.movie.android.integration.order.model.OrderProfitDetailBanners;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.product.model.RefundEquity;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.youku.arch.v3.IItem;

/**
 * Shared click listener: caseId selects which handler receives the two captured arguments.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, each to its own value from 0 to 29. It picks the branch of
     * onClick that runs, and because it is final it cannot change after construction.
     */
    public final int caseId;
    /**
     * Holds the constructor's first parameter, typed as Object so one field serves every case. Its
     * real type is recovered only by the cast in the matching branch.
     */
    public final Object firstArg;
    /**
     * Holds the constructor's second parameter. Depending on the case it is the data object, a
     * view, a fragment or a Context, so each branch must cast it to the type its own constructor
     * took.
     */
    public final Object secondArg;

    /**
     * Android calls this with the view that was tapped. Every branch except 0 to 2 forwards that
     * view as the handler's last argument, after firstArg and secondArg.
     */
    @Override
    public final void onClick(View view) {
        // Each branch returns right after its call, so exactly one handler runs per click. For
        // objects built through these constructors the casts match, because each constructor pairs
        // its case number with exactly the types its branch casts to. Null arguments pass the
        // casts unchanged and reach the handler as null.
        switch (this.caseId) {
            // Cases 0, 1 and 2 share one shape: the selected ReduceItemVO goes to onSelectedReduce
            // on the list item's this$0 field, and the clicked view is not used. A null
            // couponlistItem would throw here when this$0 is read.
            case 0: {
                OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem = (OrderingCouponReducePopupWindow925.CouponlistItem) this.firstArg;
                ReduceItemVO reduceItemVO = (ReduceItemVO) this.secondArg;
                couponlistItem.this$0.onSelectedReduce(reduceItemVO);
                return;
            }
            // Same as case 0, but for the OrderingSaleCouponReducePopupWindow955 list item. The
            // three cases differ only in the type that owns the item.
            case 1: {
                OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem = (OrderingSaleCouponReducePopupWindow955.CouponlistItem) this.firstArg;
                ReduceItemVO reduceItemVO = (ReduceItemVO) this.secondArg;
                couponlistItem.this$0.onSelectedReduce(reduceItemVO);
                return;
            }
            // Third variant of the coupon reduce selection, for the
            // SaleOrderingCouponReducePopupWindow955 item.
            case 2: {
                SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem = (SaleOrderingCouponReducePopupWindow955.CouponlistItem) this.firstArg;
                ReduceItemVO reduceItemVO = (ReduceItemVO) this.secondArg;
                couponlistItem.this$0.onSelectedReduce(reduceItemVO);
                return;
            }
            // The equity data comes first and the list item second, matching the constructor's
            // parameter order.
            case 3:
                TicketRefundApplyPopupWindow.RefundEquityItem.onEquityClick((RefundEquity) this.firstArg,
                        (TicketRefundApplyPopupWindow.RefundEquityItem) this.secondArg, view);
                return;
            // The handler receives two views: the one captured at construction in the middle, and
            // the tapped one last. These can be different views.
            case 4:
                VIPCouponExchangeDialog.onExchangeViewClick((VIPCouponExchangeDialog) this.firstArg, (View) this.secondArg, view);
                return;
            // Cases 5 and 7 both begin with a ComboViewHolder. Only the static type of the
            // constructor's second argument decided which of the two cases was stored.
            case 5:
                VIPCouponExchangeDialog.ItemDirectionsAndRule.onBannerClick((ComboViewHolder) this.firstArg,
                        (OrderProfitDetailBanners) this.secondArg, view);
                return;
            // The TextView captured at construction is passed separately from the tapped view, so
            // the handler can act on a text view other than the one clicked.
            case 6:
                VIPCouponExchangeDialog.ItemFilmShow.onFilmTextClick((TextView) this.firstArg,
                        (VIPCouponExchangeDialog.ItemFilmShow) this.secondArg, view);
                return;
            case 7:
                VIPCouponExchangeDialog.ItemFilmShow.onFilmItemClick((ComboViewHolder) this.firstArg,
                        (VIPCouponExchangeDialog.ItemFilmShow) this.secondArg, view);
                return;
            // Cases 8 and 11 pass a Context captured when the listener was built, rather than one
            // taken from the tapped view.
            case 8:
                DMHomePageGuideBar.onGuideBarClick((DMHomePageGuideBar) this.firstArg, (Context) this.secondArg, view);
                return;
            // The String reference is fixed when the listener is built, so the handler gets that
            // value even if the item's data changes later.
            case 9:
                CinemaDetailBaseInfoItem.onInfoClick((CinemaDetailBaseInfoItem) this.firstArg, (String) this.secondArg, view);
                return;
            case 10:
                CinemaCardView.onNotifyBannerClick((CinemaCardView) this.firstArg,
                        (SchedulePageNotifyBannerViewMo) this.secondArg, view);
                return;
            // Here the card view comes first and the banner model second. Case 12 takes a banner
            // model of the same type in the opposite order.
            case 11:
                CommonLoginView.onLoginClick((CommonLoginView) this.firstArg, (Context) this.secondArg, view);
                return;
            // The banner model comes before the view because the case 12 constructor takes them in
            // that order.
            case 12:
                SchedulePromotionVIPDiscountView.handleBannerClick((SchedulePageNotifyBannerViewMo) this.firstArg,
                        (SchedulePromotionVIPDiscountView) this.secondArg, view);
                return;
            // Cases 13 and 14 both target the certificate dialog fragment. Whether the stored
            // object is an EggResultVO or a whole MillionCelebrationsVO decided which handler
            // runs.
            case 13:
                CommunityMillionCertificateDialogFragment.onEggResultClick((CommunityMillionCertificateDialogFragment) this.firstArg,
                        (MillionCelebrationsVO.EggResultVO) this.secondArg, view);
                return;
            case 14:
                CommunityMillionCertificateDialogFragment.onCelebrationsClick((CommunityMillionCertificateDialogFragment) this.firstArg,
                        (MillionCelebrationsVO) this.secondArg, view);
                return;
            // Cases 15 and 16 put the data object first and the community home fragment second.
            case 15:
                CommunityNewHomeFragment.onYilianClubClick((YilianClubVO) this.firstArg,
                        (CommunityNewHomeFragment) this.secondArg, view);
                return;
            case 16:
                CommunityNewHomeFragment.onHomepageClick((CommunityHomepageVO) this.firstArg,
                        (CommunityNewHomeFragment) this.secondArg, view);
                return;
            case 17:
                BoxOfficeRankItem.ViewHolder.onRankListClick((BoxOfficeRankItem.ViewHolder) this.firstArg,
                        (FilmRankListVo) this.secondArg, view);
                return;
            // The tag data is first and the layout second, the reverse of most view-first cases
            // above.
            case 18:
                DiscountLinearLayout.onTagClick((RecommentTagVO) this.firstArg, (DiscountLinearLayout) this.secondArg, view);
                return;
            case 19:
                HomeBannerVideoView.onActionClick((Action) this.firstArg, (HomeBannerVideoView) this.secondArg, view);
                return;
            // Cases 20 to 23 all take an IItem first and a view holder second. The holder's static
            // type at construction chose among them.
            case 20:
                ArticleViewHolder.onArticleClick((IItem) this.firstArg, (ArticleViewHolder) this.secondArg, view);
                return;
            case 21:
                PerformanceViewHolder.onPerformanceClick((IItem) this.firstArg, (PerformanceViewHolder) this.secondArg, view);
                return;
            case 22:
                ReviewViewHolder.onReviewClick((IItem) this.firstArg, (ReviewViewHolder) this.secondArg, view);
                return;
            case 23:
                VideoViewHolder.onVideoClick((IItem) this.firstArg, (VideoViewHolder) this.secondArg, view);
                return;
            // Unlike cases 20 to 23, the view holder comes first here and the IItem second.
            case 24:
                TppMovieCardViewHolder.onMovieCardClick((TppMovieCardViewHolder) this.firstArg, (IItem) this.secondArg, view);
                return;
            case 25:
                HomeNowShowingView.onShowClick((HomeNowShowingView) this.firstArg, (ShowMo) this.secondArg, view);
                return;
            // Both arguments belong to the battle item: the item itself and its ViewHolder.
            case 26:
                CommunityBattleItem.onBattleClick((CommunityBattleItem) this.firstArg,
                        (CommunityBattleItem.ViewHolder) this.secondArg, view);
                return;
            case 27:
                CommunityMarketingAndActivityItem.ViewHolder.onFestivalClick((CommunityMarketingAndActivityItem.ViewHolder) this.firstArg,
                        (FilmFestivalVO) this.secondArg, view);
                return;
            // The video data comes first and the layer second, as in the case 28 constructor.
            case 28:
                VideoInfoLayer.onVideoInfoClick((SmartVideoMo) this.firstArg, (VideoInfoLayer) this.secondArg, view);
                return;
            // This branch runs only for caseId 29. No constructor sets any value outside 0 to 29,
            // so 29 is the only value left after cases 0 to 28.
            default:
                VerticalVideoAssociateFilmView.onAdvertiseClick((YoukuAdMo.YoukuAdvertiseItem) this.firstArg,
                        (VerticalVideoAssociateFilmView) this.secondArg, view);
                return;
        }
    }

    /**
     * Each constructor fixes caseId to the branch that casts its parameters back. A new handler
     * needs a new constructor and a branch with the same number, placed before the default, or its
     * clicks would reach the advertise handler.
     */
    public DispatchingClickListener(OrderingCouponReducePopupWindow925.CouponlistItem couponlistItem, ReduceItemVO reduceItemVO) {
        this.caseId = 0;
        this.firstArg = couponlistItem;
        this.secondArg = reduceItemVO;
    }

    /**
     * Has the same parameter shape as the constructors for cases 0 and 2. Java chooses among them
     * by the static type of the couponlistItem argument.
     */
    public DispatchingClickListener(OrderingSaleCouponReducePopupWindow955.CouponlistItem couponlistItem, ReduceItemVO reduceItemVO) {
        this.caseId = 1;
        this.firstArg = couponlistItem;
        this.secondArg = reduceItemVO;
    }

    public DispatchingClickListener(SaleOrderingCouponReducePopupWindow955.CouponlistItem couponlistItem, ReduceItemVO reduceItemVO) {
        this.caseId = 2;
        this.firstArg = couponlistItem;
        this.secondArg = reduceItemVO;
    }

    public DispatchingClickListener(RefundEquity refundEquity, TicketRefundApplyPopupWindow.RefundEquityItem refundEquityItem) {
        this.caseId = 3;
        this.firstArg = refundEquity;
        this.secondArg = refundEquityItem;
    }

    /**
     * The View stored here becomes secondArg. It is distinct from the view that onClick later
     * receives.
     */
    public DispatchingClickListener(VIPCouponExchangeDialog vIPCouponExchangeDialog, View view) {
        this.caseId = 4;
        this.firstArg = vIPCouponExchangeDialog;
        this.secondArg = view;
    }

    /**
     * This overload and the one for case 7 both start with a ComboViewHolder. Java chooses between
     * them at compile time by the declared type of the second argument.
     */
    public DispatchingClickListener(ComboViewHolder comboViewHolder, OrderProfitDetailBanners orderProfitDetailBanners) {
        this.caseId = 5;
        this.firstArg = comboViewHolder;
        this.secondArg = orderProfitDetailBanners;
    }

    public DispatchingClickListener(TextView textView, VIPCouponExchangeDialog.ItemFilmShow itemFilmShow) {
        this.caseId = 6;
        this.firstArg = textView;
        this.secondArg = itemFilmShow;
    }

    public DispatchingClickListener(ComboViewHolder comboViewHolder, VIPCouponExchangeDialog.ItemFilmShow itemFilmShow) {
        this.caseId = 7;
        this.firstArg = comboViewHolder;
        this.secondArg = itemFilmShow;
    }

    /**
     * The Context is stored as passed and kept for the listener's whole lifetime.
     */
    public DispatchingClickListener(DMHomePageGuideBar dMHomePageGuideBar, Context context) {
        this.caseId = 8;
        this.firstArg = dMHomePageGuideBar;
        this.secondArg = context;
    }

    public DispatchingClickListener(CinemaDetailBaseInfoItem cinemaDetailBaseInfoItem, String str) {
        this.caseId = 9;
        this.firstArg = cinemaDetailBaseInfoItem;
        this.secondArg = str;
    }

    public DispatchingClickListener(CinemaCardView cinemaCardView, SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo) {
        this.caseId = 10;
        this.firstArg = cinemaCardView;
        this.secondArg = schedulePageNotifyBannerViewMo;
    }

    public DispatchingClickListener(CommonLoginView commonLoginView, Context context) {
        this.caseId = 11;
        this.firstArg = commonLoginView;
        this.secondArg = context;
    }

    /**
     * Takes the banner model first, unlike the case 10 constructor, which takes a view of another
     * type first.
     */
    public DispatchingClickListener(SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo, SchedulePromotionVIPDiscountView schedulePromotionVIPDiscountView) {
        this.caseId = 12;
        this.firstArg = schedulePageNotifyBannerViewMo;
        this.secondArg = schedulePromotionVIPDiscountView;
    }

    public DispatchingClickListener(CommunityMillionCertificateDialogFragment communityMillionCertificateDialogFragment, MillionCelebrationsVO.EggResultVO eggResultVO) {
        this.caseId = 13;
        this.firstArg = communityMillionCertificateDialogFragment;
        this.secondArg = eggResultVO;
    }

    public DispatchingClickListener(CommunityMillionCertificateDialogFragment communityMillionCertificateDialogFragment, MillionCelebrationsVO millionCelebrationsVO) {
        this.caseId = 14;
        this.firstArg = communityMillionCertificateDialogFragment;
        this.secondArg = millionCelebrationsVO;
    }

    /**
     * Cases 15 and 16 share the fragment parameter. The type of the first argument chooses the
     * case.
     */
    public DispatchingClickListener(YilianClubVO yilianClubVO, CommunityNewHomeFragment communityNewHomeFragment) {
        this.caseId = 15;
        this.firstArg = yilianClubVO;
        this.secondArg = communityNewHomeFragment;
    }

    public DispatchingClickListener(CommunityHomepageVO communityHomepageVO, CommunityNewHomeFragment communityNewHomeFragment) {
        this.caseId = 16;
        this.firstArg = communityHomepageVO;
        this.secondArg = communityNewHomeFragment;
    }

    public DispatchingClickListener(BoxOfficeRankItem.ViewHolder viewHolder, FilmRankListVo filmRankListVo) {
        this.caseId = 17;
        this.firstArg = viewHolder;
        this.secondArg = filmRankListVo;
    }

    public DispatchingClickListener(RecommentTagVO recommentTagVO, DiscountLinearLayout discountLinearLayout) {
        this.caseId = 18;
        this.firstArg = recommentTagVO;
        this.secondArg = discountLinearLayout;
    }

    public DispatchingClickListener(Action action, HomeBannerVideoView homeBannerVideoView) {
        this.caseId = 19;
        this.firstArg = action;
        this.secondArg = homeBannerVideoView;
    }

    /**
     * The four IItem-first overloads (cases 20 to 23) are chosen at compile time by the static
     * type of the view holder argument.
     */
    public DispatchingClickListener(IItem iItem, ArticleViewHolder articleViewHolder) {
        this.caseId = 20;
        this.firstArg = iItem;
        this.secondArg = articleViewHolder;
    }

    public DispatchingClickListener(IItem iItem, PerformanceViewHolder performanceViewHolder) {
        this.caseId = 21;
        this.firstArg = iItem;
        this.secondArg = performanceViewHolder;
    }

    public DispatchingClickListener(IItem iItem, ReviewViewHolder reviewViewHolder) {
        this.caseId = 22;
        this.firstArg = iItem;
        this.secondArg = reviewViewHolder;
    }

    public DispatchingClickListener(IItem iItem, VideoViewHolder videoViewHolder) {
        this.caseId = 23;
        this.firstArg = iItem;
        this.secondArg = videoViewHolder;
    }

    /**
     * Reverses the IItem overloads' order, with the holder first. A call must match this order to
     * compile against it.
     */
    public DispatchingClickListener(TppMovieCardViewHolder tppMovieCardViewHolder, IItem iItem) {
        this.caseId = 24;
        this.firstArg = tppMovieCardViewHolder;
        this.secondArg = iItem;
    }

    public DispatchingClickListener(HomeNowShowingView homeNowShowingView, ShowMo showMo) {
        this.caseId = 25;
        this.firstArg = homeNowShowingView;
        this.secondArg = showMo;
    }

    public DispatchingClickListener(CommunityBattleItem communityBattleItem, CommunityBattleItem.ViewHolder viewHolder) {
        this.caseId = 26;
        this.firstArg = communityBattleItem;
        this.secondArg = viewHolder;
    }

    public DispatchingClickListener(CommunityMarketingAndActivityItem.ViewHolder viewHolder, FilmFestivalVO filmFestivalVO) {
        this.caseId = 27;
        this.firstArg = viewHolder;
        this.secondArg = filmFestivalVO;
    }

    public DispatchingClickListener(SmartVideoMo smartVideoMo, VideoInfoLayer videoInfoLayer) {
        this.caseId = 28;
        this.firstArg = smartVideoMo;
        this.secondArg = videoInfoLayer;
    }

    /**
     * Sets 29, the one number that onClick handles in its default branch rather than with its own
     * case label.
     */
    public DispatchingClickListener(YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem, VerticalVideoAssociateFilmView verticalVideoAssociateFilmView) {
        this.caseId = 29;
        this.firstArg = youkuAdvertiseItem;
        this.secondArg = verticalVideoAssociateFilmView;
    }
}

/*
 * Routes a click to one of thirty receivers, so one OnClickListener class can serve many screens.
 * Each constructor stores its argument in target and sets kind to a number that only that
 * constructor uses. When the view is clicked, onClick switches on kind, casts target back to the
 * constructor's parameter type and either calls a static handler on that type with the receiver
 * and the clicked view, or does the work inline. Both fields are final, so a dispatcher keeps the
 * same route for its whole life.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.community.item.HomepageShowContainerBaseItem;
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.newcomer.HomeNewcomerViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.HomeBenefitDrawViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.MemberBenefitViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.review.ReviewViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.video.FeedVideoViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.video.MuteBottomLayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.Top100RankListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityFilmHallVideoItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityMarketingAndActivityItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityShowAndSoonContainerItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListBottomDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListViewItem;
import com.taobao.movie.android.app.oscar.ui.widget.MemberTemplateShareCornView;
import com.taobao.movie.android.app.oscar.ui.widget.OrderResultSouvenirTip;
import com.taobao.movie.android.app.popdialog.OrderCommonTipPop;
import com.taobao.movie.android.app.popdialog.SimpleTipPop;
import com.taobao.movie.android.app.popdialog.YoukuVipPop;
import com.taobao.movie.android.app.product.ui.activity.ExtDiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.TicketRemindActivity;
import com.taobao.movie.android.app.product.ui.fragment.CouponCodeBindingFragment;
import com.taobao.movie.android.app.product.ui.fragment.item.RefundTicketOfferReturnRulePopWindowHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.RefundTicketReasonPopWindowHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileMemberEntranceItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;

/**
 * The constructors set kinds 0 to 29, each value exactly once, so every cast in onClick matches
 * the type that was actually stored. A new route needs a new constructor, a new unused kind and a
 * matching case added together. Overloads are picked at compile time from the argument's static
 * type, so the declared type passed in decides which handler runs.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Always one of 0 through 29. Kind 29 has no case label and reaches the default branch.
     */
    public final int kind;
    /**
     * Kept as Object so a single field can hold every receiver type. The dispatcher keeps a strong
     * reference to the receiver for as long as the listener is attached to a view.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns right after its work, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                // The float banner is read from the fragment behind this$0. When there is no
                // banner the click does nothing.
                HomePageListFragment$10 listener = (HomePageListFragment$10) this.target;
                // The banner lookup runs again for the null check, the navigation and the tracking
                // call. Navigation uses the banner's actionUrl, then clickBanner records the click
                // for that same banner.
                if (HomePageListFragment.getFloatBanner(listener.this$0) != null) {
                    MovieNavigator.navigateTo(listener.this$0.getBaseActivity(), HomePageListFragment.getFloatBanner(listener.this$0).actionUrl);
                    BannerUTHelper.clickBanner(HomePageListFragment.getFloatBanner(listener.this$0));
                }
                return;
            }
            case 1:
                // From here on, most cases pass both the receiver and the clicked view, so one
                // handler can tell apart several views that share a dispatcher.
                HomeFeedRecommendDividerItem.onDividerClick((HomeFeedRecommendDividerItem) this.target, view);
                return;
            case 2:
                HomeNewcomerViewHolder.onNewcomerClick((HomeNewcomerViewHolder) this.target, view);
                return;
            case 3:
                HomeBannerVideoView.onBannerVideoClick((HomeBannerVideoView) this.target, view);
                return;
            case 4:
                HomeBenefitDrawViewHolder.onBenefitDrawClick((HomeBenefitDrawViewHolder) this.target, view);
                return;
            case 5:
                MemberBenefitViewHolder.onMemberBenefitClick((MemberBenefitViewHolder) this.target, view);
                return;
            case 6:
                FilmListViewHolder.onFilmListClick((FilmListViewHolder) this.target, view);
                return;
            case 7:
                ReviewViewHolder.onReviewClick((ReviewViewHolder) this.target, view);
                return;
            case 8:
                FeedVideoViewHolder.onFeedVideoClick((FeedVideoViewHolder) this.target, view);
                return;
            case 9:
                MovieActionCardViewHolder.onActionCardClick((MovieActionCardViewHolder) this.target, view);
                return;
            case 10:
                MuteBottomLayer.onMuteLayerClick((MuteBottomLayer) this.target, view);
                return;
            case 11:
                Top100RankListActivity.onRankListClick((Top100RankListActivity) this.target, view);
                return;
            case 12: {
                CommunityDiscussItem item = (CommunityDiscussItem) this.target;
                // The special-event check runs first. During an event the during_special toast
                // appears even when the discussion data is fine, and the data is never checked.
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastUtil.showToast(0, ResHelper.getString(R.string.during_special), false);
                } else if (item.getData() != null && !((DiscussionMo) item.getData()).isDiscussNormal()) {
                    // Only data that is present and not in a normal state gets the share-status
                    // error. Null data skips this check and goes on to the event below.
                    ToastUtil.showToast(0, ResHelper.getString(R.string.common_share_status_error), false);
                } else {
                    // Event code 6 is handed to the item's own event handling. It is reached only
                    // outside a special event and when the data is null or normal.
                    item.onEvent(6);
                }
                return;
            }
            case 13:
                CommunityFilmHallVideoItem.onFilmHallVideoClick((CommunityFilmHallVideoItem) this.target, view);
                return;
            case 14:
                CommunityMarketingAndActivityItem.ViewHolder.onMarketingClick((CommunityMarketingAndActivityItem.ViewHolder) this.target, view);
                return;
            case 15: {
                CommunityQuestionItem item = (CommunityQuestionItem) this.target;
                // Same three-way check as case 12, this time for a question item. During a special
                // event it toasts; for abnormal data it shows the share-status error; otherwise it
                // sends event 6.
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastUtil.showToast(0, ResHelper.getString(R.string.during_special), false);
                } else if (item.getData() != null && !((DiscussionMo) item.getData()).isDiscussNormal()) {
                    ToastUtil.showToast(0, ResHelper.getString(R.string.common_share_status_error), false);
                } else {
                    item.onEvent(6);
                }
                return;
            }
            case 16:
                // The stored value is the base ViewHolder type, but the handler belongs to
                // CommunityShowAndSoonContainerItem. Whatever calls the String-free ViewHolder
                // constructor is routed here.
                CommunityShowAndSoonContainerItem.onShowContainerClick((HomepageShowContainerBaseItem.ViewHolder) this.target, view);
                return;
            case 17:
                VideoListBottomDialog.onVideoListDialogClick((VideoListBottomDialog) this.target, view);
                return;
            case 18:
                VideoListViewItem.onVideoListItemClick((VideoListViewItem) this.target, view);
                return;
            case 19:
                MemberTemplateShareCornView.onShareCornClick((MemberTemplateShareCornView) this.target, view);
                return;
            case 20:
                // The only route whose receiver is a plain String. It is built by the String
                // constructor and passed unchanged to the souvenir-tip handler.
                OrderResultSouvenirTip.onSouvenirTipClick((String) this.target, view);
                return;
            case 21:
                OrderCommonTipPop.onTipPopClick((OrderCommonTipPop) this.target, view);
                return;
            // Cases 22 and 23 ignore the clicked view and just dismiss the popup that was stored.
            case 22:
                ((SimpleTipPop) this.target).dismiss();
                return;
            case 23:
                ((YoukuVipPop) this.target).dismiss();
                return;
            case 24:
                ExtDiscountDetailActivity.onDiscountDetailClick((ExtDiscountDetailActivity) this.target, view);
                return;
            case 25:
                TicketRemindActivity.onTicketRemindClick((TicketRemindActivity) this.target, view);
                return;
            case 26:
                CouponCodeBindingFragment.onCouponBindClick((CouponCodeBindingFragment) this.target, view);
                return;
            case 27:
                RefundTicketOfferReturnRulePopWindowHeaderItem.onReturnRuleHeaderClick((RefundTicketOfferReturnRulePopWindowHeaderItem) this.target, view);
                return;
            case 28:
                RefundTicketReasonPopWindowHeaderItem.onReasonHeaderClick((RefundTicketReasonPopWindowHeaderItem) this.target, view);
                return;
            // Reached only by kind 29, set by the TextView constructor. Any other value would fail
            // the TextView cast here.
            default:
                ProfileMemberEntranceItem.onMemberEntranceClick((TextView) this.target, view);
                return;
        }
    }

    /**
     * The TextView route uses 29, the default branch, and has no case label of its own.
     */
    public ViewClickDispatcher(TextView via) {
        this.kind = 29;
        this.target = via;
    }

    /**
     * Kind 16 comes second in the constructor order but maps to case 16 in onClick. Constructor
     * order does not matter, only the kind value does.
     */
    public ViewClickDispatcher(HomepageShowContainerBaseItem.ViewHolder viewHolder) {
        this.kind = 16;
        this.target = viewHolder;
    }

    /**
     * Kind 0 is the one route whose handling is written inline for a fragment's float banner
     * rather than passed to a static handler.
     */
    public ViewClickDispatcher(HomePageListFragment$10 via) {
        this.kind = 0;
        this.target = via;
    }

    public ViewClickDispatcher(HomeFeedRecommendDividerItem via) {
        this.kind = 1;
        this.target = via;
    }

    public ViewClickDispatcher(HomeNewcomerViewHolder viewHolder) {
        this.kind = 2;
        this.target = viewHolder;
    }

    public ViewClickDispatcher(HomeBannerVideoView via) {
        this.kind = 3;
        this.target = via;
    }

    public ViewClickDispatcher(HomeBenefitDrawViewHolder via) {
        this.kind = 4;
        this.target = via;
    }

    public ViewClickDispatcher(MemberBenefitViewHolder via) {
        this.kind = 5;
        this.target = via;
    }

    public ViewClickDispatcher(FilmListViewHolder via) {
        this.kind = 6;
        this.target = via;
    }

    public ViewClickDispatcher(ReviewViewHolder via) {
        this.kind = 7;
        this.target = via;
    }

    public ViewClickDispatcher(FeedVideoViewHolder via) {
        this.kind = 8;
        this.target = via;
    }

    public ViewClickDispatcher(MovieActionCardViewHolder via) {
        this.kind = 9;
        this.target = via;
    }

    public ViewClickDispatcher(MuteBottomLayer via) {
        this.kind = 10;
        this.target = via;
    }

    public ViewClickDispatcher(Top100RankListActivity via) {
        this.kind = 11;
        this.target = via;
    }

    /**
     * Pairs with case 12. The item must return DiscussionMo from getData, because onClick casts
     * the data to that type.
     */
    public ViewClickDispatcher(CommunityDiscussItem via) {
        this.kind = 12;
        this.target = via;
    }

    public ViewClickDispatcher(CommunityFilmHallVideoItem via) {
        this.kind = 13;
        this.target = via;
    }

    public ViewClickDispatcher(CommunityMarketingAndActivityItem.ViewHolder viewHolder) {
        this.kind = 14;
        this.target = viewHolder;
    }

    /**
     * Pairs with case 15, which relies on the same DiscussionMo cast of getData as case 12.
     */
    public ViewClickDispatcher(CommunityQuestionItem via) {
        this.kind = 15;
        this.target = via;
    }

    public ViewClickDispatcher(VideoListBottomDialog via) {
        this.kind = 17;
        this.target = via;
    }

    public ViewClickDispatcher(VideoListViewItem via) {
        this.kind = 18;
        this.target = via;
    }

    public ViewClickDispatcher(MemberTemplateShareCornView via) {
        this.kind = 19;
        this.target = via;
    }

    public ViewClickDispatcher(OrderCommonTipPop via) {
        this.kind = 21;
        this.target = via;
    }

    /**
     * Kind 22 only closes the popup. No static handler is involved.
     */
    public ViewClickDispatcher(SimpleTipPop via) {
        this.kind = 22;
        this.target = via;
    }

    /**
     * Kind 23 works the same way as kind 22, for the other popup type.
     */
    public ViewClickDispatcher(YoukuVipPop via) {
        this.kind = 23;
        this.target = via;
    }

    public ViewClickDispatcher(ExtDiscountDetailActivity via) {
        this.kind = 24;
        this.target = via;
    }

    public ViewClickDispatcher(TicketRemindActivity via) {
        this.kind = 25;
        this.target = via;
    }

    public ViewClickDispatcher(CouponCodeBindingFragment via) {
        this.kind = 26;
        this.target = via;
    }

    public ViewClickDispatcher(RefundTicketOfferReturnRulePopWindowHeaderItem via) {
        this.kind = 27;
        this.target = via;
    }

    public ViewClickDispatcher(RefundTicketReasonPopWindowHeaderItem via) {
        this.kind = 28;
        this.target = via;
    }

    /**
     * Declared last but takes kind 20, which fills the gap between 19 and 21 in the case list. A
     * null literal passed to these constructors will not compile without a cast, because many
     * overloads take reference types.
     */
    public ViewClickDispatcher(String via) {
        this.kind = 20;
        this.target = via;
    }
}

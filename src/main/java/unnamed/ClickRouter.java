/*
 * A single View.OnClickListener stands in for many screen-specific click handlers. Each
 * constructor records one target object and a fixed kind number, and onClick switches on that
 * kind, casts the target back and calls the matching static handler with the clicked view. Kind
 * and target are final and set together, so a router dispatches to the same handler for its whole
 * life. Kinds 5 and 6 call dismiss on the target instead of a static method. Kind numbers do not
 * follow constructor order, so check the switch before reusing one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListViewItem;
import com.taobao.movie.android.app.oscar.ui.widget.MemberTemplateShareCornView;
import com.taobao.movie.android.app.oscar.ui.widget.OrderResultSouvenirTip;
import com.taobao.movie.android.app.oscar.ui.widget.dicountinfo.DiscountInformationPopupView;
import com.taobao.movie.android.app.popdialog.OrderCommonTipPop;
import com.taobao.movie.android.app.popdialog.YoukuVipPop;
import com.taobao.movie.android.app.product.ui.activity.ExtDiscountDetailActivity;
import com.taobao.movie.android.app.product.ui.activity.TicketRemindActivity;
import com.taobao.movie.android.app.product.ui.fragment.CouponCodeBindingFragment;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileMemberEntranceItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineCommentAssociatedShowView;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketOfferReturnRulePopupWindow;
import com.taobao.movie.android.app.product.ui.widget.RefundTicketReasonPopupWindow;
import com.taobao.movie.android.app.product.ui.widget.TicketRefundApplyPopupWindow;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView;
import com.taobao.movie.android.app.search.MoreSearchVideoItem;
import com.taobao.movie.android.app.search.SearchVideoItem;
import com.taobao.movie.android.app.search.v2.component.footer.SearchFooterView;
import com.taobao.movie.android.app.settings.privacy.PermissionChildDialog;
import com.taobao.movie.android.app.settings.privacy.PermissionSettingsFragment;
import com.taobao.movie.android.app.settings.privacy.UserPrivacySettingsActivity;
import com.taobao.movie.android.app.settings.ui.AlipaySettingActivity;
import com.taobao.movie.android.app.settings.ui.NotifySettingActivity;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Each constructor stores its argument as the target and fixes the kind whose case in onClick
     * casts back to that same type. A kind and its case must change together, or clicks throw
     * ClassCastException.
     */
    public ClickRouter(VideoListViewItem target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 1 sends clicks to MemberTemplateShareCornView.handleCornClick with this target and the
     * clicked view.
     */
    public ClickRouter(MemberTemplateShareCornView target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 2 holds a plain String, which is passed with the clicked view to
     * OrderResultSouvenirTip.handleTipClick. The String argument type alone selects this
     * constructor.
     */
    public ClickRouter(String target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickRouter(DiscountInformationPopupView target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickRouter(OrderCommonTipPop target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kinds 5 and 6 keep popups that onClick only dismisses.
     */
    public ClickRouter(TipPopupWindow target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickRouter(YoukuVipPop target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kinds 7 to 9 each forward to a static handleViewClick on the target's own class.
     */
    public ClickRouter(ExtDiscountDetailActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickRouter(TicketRemindActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickRouter(CouponCodeBindingFragment target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kinds 10 and 11 hand the click to the static handleClick of the target's own class.
     */
    public ClickRouter(TicketClickHandler target) {
        this.kind = 10;
        this.target = target;
    }

    public ClickRouter(OrderClickHandler target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 12 takes any TextView, and its clicks go to ProfileMemberEntranceItem.handleTextClick
     * rather than to a TextView method.
     */
    public ClickRouter(TextView target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 19 is declared here, between 12 and 13, but it is handled in case 19 after 18.
     */
    public ClickRouter(ItemClickHandler target) {
        this.kind = 19;
        this.target = target;
    }

    public ClickRouter(TimeLineCommentAssociatedShowView target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * The inner RefundCancelItem gets 15 and its enclosing popup gets 14, the reverse of their
     * order here. The reason popup pair below does the same with 17 and 16.
     */
    public ClickRouter(RefundTicketOfferReturnRulePopupWindow.RefundCancelItem target) {
        this.kind = 15;
        this.target = target;
    }

    public ClickRouter(RefundTicketOfferReturnRulePopupWindow target) {
        this.kind = 14;
        this.target = target;
    }

    public ClickRouter(RefundTicketReasonPopupWindow.CancelItem target) {
        this.kind = 17;
        this.target = target;
    }

    public ClickRouter(RefundTicketReasonPopupWindow target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 18 closes the run of refund popups, 14 to 18.
     */
    public ClickRouter(TicketRefundApplyPopupWindow target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Kind 20 routes to EditorUserPhoneActivity.onTitleBarBackClicked.
     */
    public ClickRouter(EditorUserPhoneActivity target) {
        this.kind = 20;
        this.target = target;
    }

    public ClickRouter(SurpriseRedCouponView target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kinds 22 to 24 route the two search items and the footer to static handlers on their own
     * classes.
     */
    public ClickRouter(MoreSearchVideoItem target) {
        this.kind = 22;
        this.target = target;
    }

    public ClickRouter(SearchVideoItem target) {
        this.kind = 23;
        this.target = target;
    }

    public ClickRouter(SearchFooterView target) {
        this.kind = 24;
        this.target = target;
    }

    public ClickRouter(PermissionChildDialog target) {
        this.kind = 25;
        this.target = target;
    }

    public ClickRouter(PermissionSettingsFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public ClickRouter(UserPrivacySettingsActivity target) {
        this.kind = 27;
        this.target = target;
    }

    public ClickRouter(AlipaySettingActivity target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 is the highest kind assigned, and onClick reaches it through the default branch.
     */
    public ClickRouter(NotifySettingActivity target) {
        this.kind = 29;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each kind from 0 to 29 is set by exactly one constructor, so default runs only for 29. A
        // new kind needs its own case before default, or its target is cast to
        // NotifySettingActivity and throws ClassCastException.
        switch (this.kind) {
            case 0:
                VideoListViewItem.handleItemClick((VideoListViewItem) this.target, view);
                return;
            case 1:
                MemberTemplateShareCornView.handleCornClick((MemberTemplateShareCornView) this.target, view);
                return;
            case 2:
                // The String target goes first, in the same position as the target object the
                // other static handlers receive.
                OrderResultSouvenirTip.handleTipClick((String) this.target, view);
                return;
            case 3:
                DiscountInformationPopupView.navigateToCouponList((DiscountInformationPopupView) this.target, view);
                return;
            case 4:
                OrderCommonTipPop.handlePopClick((OrderCommonTipPop) this.target, view);
                return;
            // Kinds 5 and 6 ignore the clicked view and call dismiss on the target directly.
            case 5:
                ((TipPopupWindow) this.target).dismiss();
                return;
            case 6:
                ((YoukuVipPop) this.target).dismiss();
                return;
            case 7:
                ExtDiscountDetailActivity.handleViewClick((ExtDiscountDetailActivity) this.target, view);
                return;
            case 8:
                TicketRemindActivity.handleViewClick((TicketRemindActivity) this.target, view);
                return;
            case 9:
                CouponCodeBindingFragment.handleViewClick((CouponCodeBindingFragment) this.target, view);
                return;
            case 10:
                TicketClickHandler.handleClick((TicketClickHandler) this.target, view);
                return;
            case 11:
                OrderClickHandler.handleClick((OrderClickHandler) this.target, view);
                return;
            case 12:
                // The stored TextView goes first and the clicked view second, to a handler on
                // another class.
                ProfileMemberEntranceItem.handleTextClick((TextView) this.target, view);
                return;
            case 13:
                TimeLineCommentAssociatedShowView.handleViewClick((TimeLineCommentAssociatedShowView) this.target, view);
                return;
            case 14:
                // Kind 14 passes the popup itself and kind 15 passes its cancel item, each to a
                // handler of the refund offer rule popup class.
                RefundTicketOfferReturnRulePopupWindow.dismissWithView((RefundTicketOfferReturnRulePopupWindow) this.target, view);
                return;
            case 15:
                RefundTicketOfferReturnRulePopupWindow.RefundCancelItem.onCancelClick((RefundTicketOfferReturnRulePopupWindow.RefundCancelItem) this.target, view);
                return;
            case 16:
                RefundTicketReasonPopupWindow.onFinishClick((RefundTicketReasonPopupWindow) this.target, view);
                return;
            case 17:
                RefundTicketReasonPopupWindow.CancelItem.onCancelClick((RefundTicketReasonPopupWindow.CancelItem) this.target, view);
                return;
            case 18:
                TicketRefundApplyPopupWindow.handleViewClick((TicketRefundApplyPopupWindow) this.target, view);
                return;
            case 19:
                ItemClickHandler.handleClick((ItemClickHandler) this.target, view);
                return;
            case 20:
                EditorUserPhoneActivity.onTitleBarBackClicked((EditorUserPhoneActivity) this.target, view);
                return;
            case 21:
                SurpriseRedCouponView.onCloseClick((SurpriseRedCouponView) this.target, view);
                return;
            case 22:
                MoreSearchVideoItem.onMoreClick((MoreSearchVideoItem) this.target, view);
                return;
            case 23:
                SearchVideoItem.handleItemClick((SearchVideoItem) this.target, view);
                return;
            case 24:
                SearchFooterView.handleFooterClick((SearchFooterView) this.target, view);
                return;
            case 25:
                PermissionChildDialog.onCloseClicked((PermissionChildDialog) this.target, view);
                return;
            case 26:
                PermissionSettingsFragment.onScenarioItemClicked((PermissionSettingsFragment) this.target, view);
                return;
            case 27:
                UserPrivacySettingsActivity.handleBackClick((UserPrivacySettingsActivity) this.target, view);
                return;
            case 28:
                // Kind 28 hands the view to AlipaySettingActivity.dispatchBiotaItemClick.
                AlipaySettingActivity.dispatchBiotaItemClick((AlipaySettingActivity) this.target, view);
                return;
            default:
                NotifySettingActivity.handleViewClick((NotifySettingActivity) this.target, view);
                return;
        }
    }
}

/*
 * Routes a view click to one of many handlers through a single listener class. Each constructor
 * overload records a kind number together with a target and an argument. onClick switches on that
 * kind, casts both values back to their real types, and calls the matching static handler with
 * them and the clicked view. All three fields are final, so the route is fixed once the object is
 * built. Kinds 9 and 12 do their work inline rather than through a static handler, and kind 0 is
 * handled by the call after the switch.
 */
package unnamed;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.pictures.moimage.MoImageView;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.ui.common.WantedNormalTipDialog;
import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.DanmakuwallViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.FilmDetailCommentBannerViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.toptitlebar.FilmDetailTopTitleBar;
import com.taobao.movie.android.app.ui.product.block.ElectronicVisitorCardBlock;
import com.taobao.movie.android.app.ui.product.block.FoodBlock;
import com.taobao.movie.android.app.ui.product.block.RefundBlock;
import com.taobao.movie.android.app.ui.product.block.TicketBenefitBlock;
import com.taobao.movie.android.app.ui.product.block.TicketOrderBlock;
import com.taobao.movie.android.app.ui.product.block.TicketPlayStatusBlock;
import com.taobao.movie.android.app.ui.product.block.TicketSurroundingsBlock;
import com.taobao.movie.android.app.ui.product.popup.SaleGoodsBuySuccessDialog;
import com.taobao.movie.android.app.ui.schedule.emptyview.ScheduleEmptyView;
import com.taobao.movie.android.app.video.VideoFilmCommentModuleItem;
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder;
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.vipexchange.ScheduleCardView;
import com.taobao.movie.android.commonui.vipexchange.SchedulePromotionView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.product.model.EndorseRefundEquity;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberData;
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberVHWrapper;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.galvemex.android.h5container.api.TMNavigationBarPlugin;
import com.galvemex.android.h5container.ui.GalveMexH5Activity;
import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.page.GenericFragment$initPageStateManager$1$1;
import com.youku.arch.v3.page.state.State;

import java.util.Objects;

/**
 * Overload resolution picks the kind from the static types of the two constructor arguments. A
 * call such as new ClickDispatcher3(null, "x") is therefore ambiguous among the overloads with a
 * String second parameter and will not compile; cast the first argument to the intended target
 * type.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Branch selector for onClick, set once by the constructor. Each constructor stores a
     * different value from 0 to 24, so the kind also fixes which types target and arg hold.
     */
    public final int kind;
    /**
     * Held as Object and cast back in onClick. The casts succeed only because each constructor
     * pairs its kind with matching parameter types, so a new case needs both a constructor and a
     * branch that use the same kind.
     */
    public final Object target;
    /**
     * For kinds 1, 5, 6, 11 and 18 the block, holder or module object sits here and target holds
     * the other value. This matches the parameter order of the handler each of those branches
     * calls.
     */
    public final Object arg;

    @Override
    public final void onClick(View view) {
        // Each case returns after its call, so no branch falls through; only kind 0 leaves the
        // switch and reaches the call after it.
        switch (kind) {
            case 24: {
                GenericFragment$initPageStateManager$1$1.a((GenericFragment)this.target, (State)this.arg, view);
                return;
            }
            case 23: {
                GalveMexH5Activity.j((GalveMexH5Activity)this.target, (String)this.arg, view);
                return;
            }
            case 22: {
                TMNavigationBarPlugin.a((WVCallBackContext)this.target, (String)this.arg, view);
                return;
            }
            case 21: {
                DialogPhoneNumberVHWrapper.a((DialogPhoneNumberVHWrapper)this.target, (DialogPhoneNumberData)this.arg, view);
                return;
            }
            case 20: {
                SchedulePromotionView.a((SchedulePromotionView)this.target, (SchedulePageNotifyBannerViewMo)this.arg, view);
                return;
            }
            case 19: {
                ScheduleCardView.a((ScheduleCardView)this.target, (SchedulePageNotifyBannerViewMo)this.arg, view);
                return;
            }
            case 18: {
                // The listener is the target and the holder is the argument, the reverse of kind
                // 17, where the holder is the target and a stored view is the argument.
                BaseViewHolder.a((OnItemClickListener)this.target, (BaseViewHolder)this.arg, view);
                return;
            }
            case 17: {
                BaseViewHolder.b((BaseViewHolder)this.target, (View)this.arg, view);
                return;
            }
            case 16: {
                VideoFilmCommentModuleItem.p((VideoFilmCommentModuleItem)this.target, (VideoFilmCommentModuleItem.ViewHolder)this.arg, view);
                return;
            }
            case 15: {
                ScheduleEmptyView.a((ScheduleEmptyView)this.target, (SchedulePageCinemaViewMo)this.arg, view);
                return;
            }
            case 14: {
                TicketSurroundingsBlock.g((TicketSurroundingsBlock)this.target, (SurroundingBean)this.arg, view);
                return;
            }
            case 13: {
                TicketPlayStatusBlock.g((TicketPlayStatusBlock)this.target, (String)this.arg, view);
                return;
            }
            // Unlike the other branches, this one ignores the clicked view. It calls the block's
            // own e method with a fixed code, the ticket detail and null as the third argument.
            case 12: {
                ((TicketOrderBlock)this.target).e(28674, (TicketDetailMo)this.arg, null);
                return;
            }
            case 11: {
                TicketBenefitBlock.g((TicketDetailMo.BenefitsVO)this.target, (TicketBenefitBlock)this.arg, view);
                return;
            }
            case 10: {
                RefundBlock.g((RefundBlock)this.target, (EndorseRefundEquity)this.arg, view);
                return;
            }
            case 9: {
                FoodBlock foodBlock = (FoodBlock)this.target;
                TicketDetailMo ticketDetail = (TicketDetailMo)this.arg;
                // Throws NullPointerException when the block is null, even though the block is not
                // otherwise used in this branch.
                Objects.requireNonNull(foodBlock);
                // The event name is reported before the dialog is built, so it is recorded even if
                // the cast or the dialog creation below throws.
                UTFacade.c("GetGoodsTipsClick");
                // The view's context must itself be an Activity; a wrapped context such as a
                // ContextThemeWrapper fails this cast with ClassCastException.
                SaleGoodsBuySuccessDialog dialog = SaleGoodsBuySuccessDialog.of((Activity)view.getContext());
                // bindView runs before show, so the dialog receives the ticket's popup URL before
                // it appears. A null ticket detail throws NullPointerException here, after the
                // event has already been reported.
                dialog.bindView(ticketDetail.saleDrawPopUpUrl);
                dialog.show();
                return;
            }
            case 8: {
                ElectronicVisitorCardBlock.g((ElectronicVisitorCardBlock)this.target, (VisitorCardVO)this.arg, view);
                return;
            }
            case 7: {
                FilmDetailTopTitleBar.b((FilmDetailTopTitleBar)this.target, (FilmDetailTopModel)this.arg, view);
                return;
            }
            case 6: {
                FilmDetailCommentBannerViewHolderV2.c((Action)this.target, (FilmDetailCommentBannerViewHolderV2)this.arg, view);
                return;
            }
            case 5: {
                FilmDetailBaseInfoViewHolder.h((BaseActivity)this.target, (FilmDetailBaseInfoViewHolder)this.arg, view);
                return;
            }
            case 4: {
                FilmDetailBaseInfoViewHolder.f((FilmDetailBaseInfoViewHolder)this.target, (FilmDetailBillboardMo)this.arg, view);
                return;
            }
            case 3: {
                FilmDetailBaseInfoViewHolder.j((FilmDetailBaseInfoViewHolder)this.target, (FilmBaseInfoMo)this.arg, view);
                return;
            }
            case 2: {
                DanmakuwallViewHolder.c((DanmakuwallViewHolder)this.target, (MoImageView)this.arg, view);
                return;
            }
            case 1: {
                TitlebarModuleImpl.e((PopupWindow)this.target, (TitlebarModuleImpl)this.arg, view);
                return;
            }
        }
        // Reached only for kind 0, because every other kind a constructor can set returns inside
        // the switch.
        WantedNormalTipDialog.d((WantedNormalTipDialog)this.target, (IconFontTextView)this.arg, view);
    }

    /**
     * One of three overloads whose second parameter is a String, alongside kinds 13 and 23; the
     * static type of the first argument decides which kind is stored.
     */
    public ClickDispatcher3(WVCallBackContext target, String arg) {
        kind = 22;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(PopupWindow target, TitlebarModuleImpl arg) {
        kind = 1;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(Action target, FilmDetailCommentBannerViewHolderV2 arg) {
        kind = 6;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 0 has no case label, so its click goes to the tip-dialog handler after the switch.
     */
    public ClickDispatcher3(WantedNormalTipDialog target, IconFontTextView arg) {
        kind = 0;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(DanmakuwallViewHolder target, MoImageView arg) {
        kind = 2;
        this.target = target;
        this.arg = arg;
    }

    /**
     * This overload and the next share the target type and differ only in the argument type: a
     * FilmBaseInfoMo gives kind 3 and a FilmDetailBillboardMo gives kind 4.
     */
    public ClickDispatcher3(FilmDetailBaseInfoViewHolder target, FilmBaseInfoMo arg) {
        kind = 3;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(FilmDetailBaseInfoViewHolder target, FilmDetailBillboardMo arg) {
        kind = 4;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(FilmDetailTopTitleBar target, FilmDetailTopModel arg) {
        kind = 7;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(ElectronicVisitorCardBlock target, VisitorCardVO arg) {
        kind = 8;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Shares the TicketDetailMo argument type with the TicketOrderBlock overload; the target type
     * picks kind 9 rather than 12.
     */
    public ClickDispatcher3(FoodBlock target, TicketDetailMo arg) {
        kind = 9;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(RefundBlock target, EndorseRefundEquity arg) {
        kind = 10;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(TicketOrderBlock target, TicketDetailMo arg) {
        kind = 12;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(TicketPlayStatusBlock target, String arg) {
        kind = 13;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(TicketSurroundingsBlock target, SurroundingBean arg) {
        kind = 14;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(ScheduleEmptyView target, SchedulePageCinemaViewMo arg) {
        kind = 15;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(VideoFilmCommentModuleItem target, VideoFilmCommentModuleItem.ViewHolder arg) {
        kind = 16;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The stored view is passed to the handler alongside the clicked view, and the two need not be
     * the same view.
     */
    public ClickDispatcher3(BaseViewHolder target, View arg) {
        kind = 17;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(OnItemClickListener target, BaseViewHolder arg) {
        kind = 18;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(BaseActivity target, FilmDetailBaseInfoViewHolder arg) {
        kind = 5;
        this.target = target;
        this.arg = arg;
    }

    /**
     * This overload and the next take the same argument type; the view type of the target picks
     * kind 19 or kind 20.
     */
    public ClickDispatcher3(ScheduleCardView target, SchedulePageNotifyBannerViewMo arg) {
        kind = 19;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(SchedulePromotionView target, SchedulePageNotifyBannerViewMo arg) {
        kind = 20;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(TicketDetailMo.BenefitsVO target, TicketBenefitBlock arg) {
        kind = 11;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(DialogPhoneNumberVHWrapper target, DialogPhoneNumberData arg) {
        kind = 21;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(GalveMexH5Activity target, String arg) {
        kind = 23;
        this.target = target;
        this.arg = arg;
    }

    public ClickDispatcher3(GenericFragment target, State arg) {
        kind = 24;
        this.target = target;
        this.arg = arg;
    }
}

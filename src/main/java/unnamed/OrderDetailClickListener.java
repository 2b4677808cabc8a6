/*
 * Routes view clicks to static handlers across film detail, schedule, ticket, H5 container and
 * page-state code through one View.OnClickListener type. Most handlers receive the two stored
 * arguments plus the clicked view. Kind 8 runs its own tracking and dialog steps, and kind 11
 * sends an event from the order block. The fragment field is tested before the kind, so the same
 * small codes mean different handlers on the two paths.
 */
package unnamed;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.pictures.moimage.MoImageView;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.ui.filmcomment.fragment.TitlebarModuleImpl;
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.DanmakuwallViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model.FilmBaseInfoMo;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.FilmDetailCommentBannerViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding.model.SurroundingBean;
import com.taobao.movie.android.app.ui.product.block.FoodBlock;
import com.taobao.movie.android.app.ui.product.block.TicketBenefitBlock;
import com.taobao.movie.android.app.ui.product.popup.SaleGoodsBuySuccessDialog;
import com.taobao.movie.android.app.ui.schedule.emptyview.ScheduleEmptyView;
import com.taobao.movie.android.app.video.VideoFilmCommentModuleItem;
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder;
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.vipexchange.ScheduleCardView;
import com.taobao.movie.android.commonui.vipexchange.SchedulePromotionView;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.product.model.EndorseRefundEquity;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberData;
import com.taobao.movie.android.morecyclerview.commonitem.DialogPhoneNumberVHWrapper;
import com.galvemex.android.h5container.api.TMNavigationBarPlugin;
import com.galvemex.android.h5container.ui.GalveMexH5Activity;
import com.youku.arch.v3.page.GenericFragment;
import com.youku.arch.v3.page.GenericFragment$initPageStateManager$1$1;
import com.youku.arch.v3.page.state.State;
import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment;
import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment$PrimaryClickHandler;
import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment$SecondaryClickHandler;

import java.util.Objects;

/**
 * One listener class serves many screens. Each constructor records a fixed kind code and two
 * arguments, and onClick picks the handler by that code. Kind codes must stay unique across
 * constructors and match the switch cases, because the arguments are cast back to the types that
 * case expects. One more constructor serves two actions of an order detail fragment.
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    /**
     * 0 to 23 on the argument path; on the fragment path, whatever value the caller passed.
     */
    public final int kind;
    /**
     * Typed only by the constructor that set kind; onClick casts both arguments back to that
     * constructor's parameter types.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Set only by the order detail constructor; then kind 0 runs the primary handler and any
     * other value the secondary one.
     */
    public final OrderDetailFragment fragment;

    /**
     * Kind 21: TMNavigationBarPlugin.onNavItemClick gets the callback context and the string.
     */
    public OrderDetailClickListener(WVCallBackContext callBackContext, String value) {
        this.kind = 21;
        this.firstArg = callBackContext;
        this.secondArg = value;
        this.fragment = null;
    }

    /**
     * Kind 0: TitlebarModuleImpl.onEditClick gets the popup and the module.
     */
    public OrderDetailClickListener(PopupWindow popupWindow, TitlebarModuleImpl titlebarModule) {
        this.kind = 0;
        this.firstArg = popupWindow;
        this.secondArg = titlebarModule;
        this.fragment = null;
    }

    /**
     * Kind 7: VisitorCardView.onCardClick gets the view and the card data.
     */
    public OrderDetailClickListener(VisitorCardView visitorCardView, VisitorCardVO visitorCardVO) {
        this.kind = 7;
        this.firstArg = visitorCardView;
        this.secondArg = visitorCardVO;
        this.fragment = null;
    }

    /**
     * Kind 5: FilmDetailCommentBannerViewHolderV2.onBannerClick gets the action and the holder.
     */
    public OrderDetailClickListener(Action action, FilmDetailCommentBannerViewHolderV2 viewHolder) {
        this.kind = 5;
        this.firstArg = action;
        this.secondArg = viewHolder;
        this.fragment = null;
    }

    /**
     * Kind 1: DanmakuwallViewHolder.onBulletScreenButtonClick gets the holder and the image view.
     */
    public OrderDetailClickListener(DanmakuwallViewHolder viewHolder, MoImageView imageView) {
        this.kind = 1;
        this.firstArg = viewHolder;
        this.secondArg = imageView;
        this.fragment = null;
    }

    /**
     * Kind 2: onCommentButtonClick. It shares the holder type with kind 3, and the second
     * parameter type decides which constructor and kind apply.
     */
    public OrderDetailClickListener(FilmDetailBaseInfoViewHolder viewHolder, FilmBaseInfoMo filmBaseInfoMo) {
        this.kind = 2;
        this.firstArg = viewHolder;
        this.secondArg = filmBaseInfoMo;
        this.fragment = null;
    }

    /**
     * Kind 3: FilmDetailBaseInfoViewHolder.onRankClick gets the holder and the billboard model.
     */
    public OrderDetailClickListener(FilmDetailBaseInfoViewHolder viewHolder, FilmDetailBillboardMo billboardMo) {
        this.kind = 3;
        this.firstArg = viewHolder;
        this.secondArg = billboardMo;
        this.fragment = null;
    }

    /**
     * Kind 8: handled inline in onClick; the ticket detail supplies the popup url.
     */
    public OrderDetailClickListener(FoodBlock foodBlock, TicketDetailMo ticketDetailMo) {
        this.kind = 8;
        this.firstArg = foodBlock;
        this.secondArg = ticketDetailMo;
        this.fragment = null;
    }

    /**
     * Kind 14: ScheduleEmptyView.dialCinemaPhone gets the view and the cinema model.
     */
    public OrderDetailClickListener(ScheduleEmptyView emptyView, SchedulePageCinemaViewMo cinemaViewMo) {
        this.kind = 14;
        this.firstArg = emptyView;
        this.secondArg = cinemaViewMo;
        this.fragment = null;
    }

    /**
     * Kind 15: VideoFilmCommentModuleItem.openAllComments gets the item and its holder.
     */
    public OrderDetailClickListener(VideoFilmCommentModuleItem moduleItem, VideoFilmCommentModuleItem.ViewHolder viewHolder) {
        this.kind = 15;
        this.firstArg = moduleItem;
        this.secondArg = viewHolder;
        this.fragment = null;
    }

    /**
     * Kind 16: BaseViewHolder.dispatchPostClick gets the holder and the item view.
     */
    public OrderDetailClickListener(BaseViewHolder viewHolder, View itemView) {
        this.kind = 16;
        this.firstArg = viewHolder;
        this.secondArg = itemView;
        this.fragment = null;
    }

    /**
     * Kind 17: BaseViewHolder.dispatchItemClick gets the listener and the holder.
     */
    public OrderDetailClickListener(OnItemClickListener onItemClickListener, BaseViewHolder viewHolder) {
        this.kind = 17;
        this.firstArg = onItemClickListener;
        this.secondArg = viewHolder;
        this.fragment = null;
    }

    /**
     * Kind 4: onFilmInfoClick. Here the activity comes first and the holder second, unlike kinds 2
     * and 3.
     */
    public OrderDetailClickListener(BaseActivity activity, FilmDetailBaseInfoViewHolder viewHolder) {
        this.kind = 4;
        this.firstArg = activity;
        this.secondArg = viewHolder;
        this.fragment = null;
    }

    /**
     * Kind 18: ScheduleCardView.handleCardClick gets the card and the banner model.
     */
    public OrderDetailClickListener(ScheduleCardView cardView, SchedulePageNotifyBannerViewMo bannerViewMo) {
        this.kind = 18;
        this.firstArg = cardView;
        this.secondArg = bannerViewMo;
        this.fragment = null;
    }

    /**
     * Kind 19: SchedulePromotionView.handlePromotionClick; it takes the same banner model type as
     * kind 18.
     */
    public OrderDetailClickListener(SchedulePromotionView promotionView, SchedulePageNotifyBannerViewMo bannerViewMo) {
        this.kind = 19;
        this.firstArg = promotionView;
        this.secondArg = bannerViewMo;
        this.fragment = null;
    }

    /**
     * Kind 10: TicketBenefitBlock.onMemberTipClick gets the benefits and the block.
     */
    public OrderDetailClickListener(TicketDetailMo.BenefitsVO benefitsVO, TicketBenefitBlock benefitBlock) {
        this.kind = 10;
        this.firstArg = benefitsVO;
        this.secondArg = benefitBlock;
        this.fragment = null;
    }

    /**
     * Kind 20: DialogPhoneNumberVHWrapper.handlePhoneClick gets the wrapper and the phone data.
     */
    public OrderDetailClickListener(DialogPhoneNumberVHWrapper wrapper, DialogPhoneNumberData phoneNumberData) {
        this.kind = 20;
        this.firstArg = wrapper;
        this.secondArg = phoneNumberData;
        this.fragment = null;
    }

    /**
     * Kind 22: GalveMexH5Activity.onTitleActionClick gets the activity and the string.
     */
    public OrderDetailClickListener(GalveMexH5Activity activity, String value) {
        this.kind = 22;
        this.firstArg = activity;
        this.secondArg = value;
        this.fragment = null;
    }

    /**
     * Kind 23 has no case of its own and is served by the default branch of onClick.
     */
    public OrderDetailClickListener(GenericFragment fragment, State state) {
        this.kind = 23;
        this.firstArg = fragment;
        this.secondArg = state;
        this.fragment = null;
    }

    /**
     * Kind 11: the block sends an event built from the ticket detail.
     */
    public OrderDetailClickListener(TicketOrderBlock orderBlock, TicketDetailMo ticketDetailMo) {
        this.kind = 11;
        this.firstArg = orderBlock;
        this.secondArg = ticketDetailMo;
        this.fragment = null;
    }

    /**
     * Kind 12: TicketPlayStatusBlock.onOpenNoticeClick gets the block and the string.
     */
    public OrderDetailClickListener(TicketPlayStatusBlock playStatusBlock, String value) {
        this.kind = 12;
        this.firstArg = playStatusBlock;
        this.secondArg = value;
        this.fragment = null;
    }

    /**
     * Kind 6: FilmDetailTitleBar.onShareClick gets the title bar and the top model.
     */
    public OrderDetailClickListener(FilmDetailTitleBar titleBar, FilmDetailTopModel topModel) {
        this.kind = 6;
        this.firstArg = titleBar;
        this.secondArg = topModel;
        this.fragment = null;
    }

    /**
     * Kind 13: SurroundingBlock.onRelatedProductClick gets the block and the bean.
     */
    public OrderDetailClickListener(SurroundingBlock surroundingBlock, SurroundingBean surroundingBean) {
        this.kind = 13;
        this.firstArg = surroundingBlock;
        this.secondArg = surroundingBean;
        this.fragment = null;
    }

    /**
     * Kind 9: TicketRefundEndorseHolder.onButtonClick gets the holder and the equity data.
     */
    public OrderDetailClickListener(TicketRefundEndorseHolder holder, EndorseRefundEquity endorseRefundEquity) {
        this.kind = 9;
        this.firstArg = holder;
        this.secondArg = endorseRefundEquity;
        this.fragment = null;
    }

    /**
     * Fragment path: kind 0 picks the primary handler and any other value the secondary one. Both
     * arguments stay null.
     */
    public OrderDetailClickListener(OrderDetailFragment orderDetailFragment, int i) {
        this.kind = i;
        this.fragment = orderDetailFragment;
        this.firstArg = null;
        this.secondArg = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Must come before the kind switch; otherwise a fragment listener with kind 0 would reach
        // the title bar case with null arguments.
        if (this.fragment != null) {
            switch (this.kind) {
                case 0:
                    OrderDetailFragment$PrimaryClickHandler.handle(this.fragment, view);
                    return;
                default:
                    OrderDetailFragment$SecondaryClickHandler.handle(this.fragment, view);
                    return;
            }
        }
        switch (this.kind) {
            case 0:
                TitlebarModuleImpl.onEditClick((PopupWindow) this.firstArg, (TitlebarModuleImpl) this.secondArg, view);
                break;
            case 1:
                DanmakuwallViewHolder.onBulletScreenButtonClick((DanmakuwallViewHolder) this.firstArg, (MoImageView) this.secondArg, view);
                break;
            case 2:
                FilmDetailBaseInfoViewHolder.onCommentButtonClick((FilmDetailBaseInfoViewHolder) this.firstArg, (FilmBaseInfoMo) this.secondArg, view);
                break;
            case 3:
                FilmDetailBaseInfoViewHolder.onRankClick((FilmDetailBaseInfoViewHolder) this.firstArg, (FilmDetailBillboardMo) this.secondArg, view);
                break;
            case 4:
                FilmDetailBaseInfoViewHolder.onFilmInfoClick((BaseActivity) this.firstArg, (FilmDetailBaseInfoViewHolder) this.secondArg, view);
                break;
            case 5:
                FilmDetailCommentBannerViewHolderV2.onBannerClick((Action) this.firstArg, (FilmDetailCommentBannerViewHolderV2) this.secondArg, view);
                break;
            case 6:
                FilmDetailTitleBar.onShareClick((FilmDetailTitleBar) this.firstArg, (FilmDetailTopModel) this.secondArg, view);
                break;
            case 7:
                VisitorCardView.onCardClick((VisitorCardView) this.firstArg, (VisitorCardVO) this.secondArg, view);
                break;
            case 8:
                // Only the block is null-checked. The click is tracked first, then a dialog built
                // from the clicked view's context, which must be an Activity, shows the ticket's
                // saleDrawPopUpUrl.
                FoodBlock foodBlock = (FoodBlock) this.firstArg;
                TicketDetailMo ticketDetailMo = (TicketDetailMo) this.secondArg;
                Objects.requireNonNull(foodBlock);
                UtTracker2.trackControl("GetGoodsTipsClick");
                SaleGoodsBuySuccessDialog saleGoodsBuySuccessDialog = SaleGoodsBuySuccessDialog.of((Activity) view.getContext());
                saleGoodsBuySuccessDialog.bindView(ticketDetailMo.saleDrawPopUpUrl);
                saleGoodsBuySuccessDialog.show();
                break;
            case 9:
                TicketRefundEndorseHolder.onButtonClick((TicketRefundEndorseHolder) this.firstArg, (EndorseRefundEquity) this.secondArg, view);
                break;
            case 10:
                TicketBenefitBlock.onMemberTipClick((TicketDetailMo.BenefitsVO) this.firstArg, (TicketBenefitBlock) this.secondArg, view);
                break;
            // The clicked view is not passed on; the block gets a fixed event code, the ticket
            // detail and null.
            case 11:
                ((TicketOrderBlock) this.firstArg).sendEvent(28674, (TicketDetailMo) this.secondArg, null);
                break;
            case 12:
                TicketPlayStatusBlock.onOpenNoticeClick((TicketPlayStatusBlock) this.firstArg, (String) this.secondArg, view);
                break;
            case 13:
                SurroundingBlock.onRelatedProductClick((SurroundingBlock) this.firstArg, (SurroundingBean) this.secondArg, view);
                break;
            case 14:
                ScheduleEmptyView.dialCinemaPhone((ScheduleEmptyView) this.firstArg, (SchedulePageCinemaViewMo) this.secondArg, view);
                break;
            case 15:
                VideoFilmCommentModuleItem.openAllComments((VideoFilmCommentModuleItem) this.firstArg, (VideoFilmCommentModuleItem.ViewHolder) this.secondArg, view);
                break;
            case 16:
                BaseViewHolder.dispatchPostClick((BaseViewHolder) this.firstArg, (View) this.secondArg, view);
                break;
            case 17:
                BaseViewHolder.dispatchItemClick((OnItemClickListener) this.firstArg, (BaseViewHolder) this.secondArg, view);
                break;
            case 18:
                ScheduleCardView.handleCardClick((ScheduleCardView) this.firstArg, (SchedulePageNotifyBannerViewMo) this.secondArg, view);
                break;
            case 19:
                SchedulePromotionView.handlePromotionClick((SchedulePromotionView) this.firstArg, (SchedulePageNotifyBannerViewMo) this.secondArg, view);
                break;
            case 20:
                DialogPhoneNumberVHWrapper.handlePhoneClick((DialogPhoneNumberVHWrapper) this.firstArg, (DialogPhoneNumberData) this.secondArg, view);
                break;
            case 21:
                TMNavigationBarPlugin.onNavItemClick((WVCallBackContext) this.firstArg, (String) this.secondArg, view);
                break;
            case 22:
                GalveMexH5Activity.onTitleActionClick((GalveMexH5Activity) this.firstArg, (String) this.secondArg, view);
                break;
            // Reached by kind 23. Any unlisted code would also land here and be cast to
            // GenericFragment and State.
            default:
                GenericFragment$initPageStateManager$1$1.onStateViewClick((GenericFragment) this.firstArg, (State) this.secondArg, view);
                break;
        }
    }
}

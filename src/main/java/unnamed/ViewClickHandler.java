/*
 * A single View.OnClickListener type stands in for thirty different click callbacks. Each
 * constructor records a fixed kind from 0 to 29, together with the two objects that callback
 * needs, held as Object in target and argument. onClick switches on kind, casts both fields back
 * to the types that constructor took, and forwards them with the clicked view to one static
 * method. Adding a case means a new constructor with an unused kind and a matching branch whose
 * casts agree with that constructor's parameter order.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.bean.BottomAction;
import com.alibaba.pictures.bricks.bean.VenueTopBean;
import com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaBean;
import com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaView;
import com.alibaba.pictures.bricks.component.project.DMProjectViewHolder;
import com.alibaba.pictures.bricks.component.project.tour2.DMTourArtistProjectViewHolder;
import com.alibaba.pictures.bricks.component.script.ScriptInfoHeaderBean;
import com.alibaba.pictures.bricks.component.script.ScriptInfoPresent;
import com.alibaba.pictures.bricks.orderconfirm.CouponOrderConfirmFragment;
import com.alibaba.pictures.bricks.selector.bean.ScriptSelectMo;
import com.alibaba.pictures.bricks.selector.view.ScriptViewHolder;
import com.alibaba.pictures.bricks.selector.view.ShopViewHolder;
import com.alibaba.pictures.bricks.view.BottomActionDialog;
import com.alibaba.pictures.bricks.viewholder.TokenFilmViewHolder;
import com.alibaba.pictures.picturesbiz.page.venue.VenueDetailFragment;
import com.alibaba.pictures.picturesbiz.page.venue.VenueDetailFragment$refreshContractedNavbar$1;
import com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog;
import com.velnotor.onearch.adapter.component.horizontal.TitleHorizontalViewHolder;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.onearch.adapter.view.BaseViewHolder;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.artist.FilmCardBgViewHolder;
import com.taobao.movie.android.app.cineaste.ui.fragment.FilmSearchFragment;
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonFilmCardAdapter;
import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.app.member.ui.template.MemberTemplateFilmUnableViewHolder;
import com.taobao.movie.android.app.member.ui.template.MemberTemplateLetterUnableViewHolder;
import com.taobao.movie.android.app.order.ui.dialog.OrderSuccessMemCornDialog;
import com.taobao.movie.android.app.order.ui.fragment.OrderResultVipCoinItem;
import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingReduceMemberHolder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItemHolder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPCouponHolder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPPriceItemView;
import com.taobao.movie.android.app.order.ui.item.RefundEndorseUpgradeHolder;
import com.taobao.movie.android.app.order.ui.widget.OrderRecommendView;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.member.MemberTemplateInfo;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.RecommendContentVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.oscar.model.RankListVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.youku.arch.v3.core.item.GenericItem;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructor and never changed; it alone decides which branch of onClick runs
     * and so which casts are applied to target and argument.
     */
    public final int kind;
    /**
     * The first constructor parameter, held as Object; its real type depends on kind, for example
     * a ShowMo for kind 9 and a String for kind 4.
     */
    public final Object target;
    /**
     * The second constructor parameter, cast back in onClick according to kind; for kinds 1 and 2
     * it is itself another click listener.
     */
    public final Object argument;

    /**
     * Constructors are declared out of kind order: kinds 7 to 29 come first, then 1 to 6, with
     * kind 0 last. The next free value has to be read from the switch, not from the position of
     * the last constructor.
     */
    public ViewClickHandler(ShopViewHolder shopViewHolder, ScriptSelectMo scriptSelectMo) {
        this.kind = 7;
        this.target = shopViewHolder;
        this.argument = scriptSelectMo;
    }

    /**
     * Kind 8 keeps the dialog and one BottomAction, both handed back unchanged when the view is
     * clicked.
     */
    public ViewClickHandler(BottomActionDialog bottomActionDialog, BottomAction bottomAction) {
        this.kind = 8;
        this.target = bottomActionDialog;
        this.argument = bottomAction;
    }

    /**
     * Here the model comes first and the view holder second, and onClick keeps that order when
     * calling TokenFilmViewHolder.onBuyClick.
     */
    public ViewClickHandler(ShowMo showMo, TokenFilmViewHolder tokenFilmViewHolder) {
        this.kind = 9;
        this.target = showMo;
        this.argument = tokenFilmViewHolder;
    }

    public ViewClickHandler(VenueTopBean.ShareBean shareBean, VenueDetailFragment venueDetailFragment) {
        this.kind = 10;
        this.target = shareBean;
        this.argument = venueDetailFragment;
    }

    public ViewClickHandler(PasswordClipDataDialog passwordClipDataDialog, String str) {
        this.kind = 11;
        this.target = passwordClipDataDialog;
        this.argument = str;
    }

    public ViewClickHandler(TitleHorizontalViewHolder titleHorizontalViewHolder, Action action) {
        this.kind = 12;
        this.target = titleHorizontalViewHolder;
        this.argument = action;
    }

    /**
     * Kinds 13, 14 and 5 capture a View at construction; onClick passes that captured view and the
     * clicked view separately, and the two need not be the same object.
     */
    public ViewClickHandler(AbsPresenter absPresenter, View view) {
        this.kind = 13;
        this.target = absPresenter;
        this.argument = view;
    }

    public ViewClickHandler(BaseViewHolder baseViewHolder, View view) {
        this.kind = 14;
        this.target = baseViewHolder;
        this.argument = view;
    }

    /**
     * Kind 15 puts the Action first and the view holder second, matching the parameter order of
     * FilmCardBgViewHolder.onVideoExtClick.
     */
    public ViewClickHandler(Action action, FilmCardBgViewHolder filmCardBgViewHolder) {
        this.kind = 15;
        this.target = action;
        this.argument = filmCardBgViewHolder;
    }

    /**
     * Kinds 16, 17, 18, 22 and 23 put the owning class first: the stored target is an instance of
     * the class whose static method onClick calls.
     */
    public ViewClickHandler(FilmSearchFragment filmSearchFragment, RankListVO rankListVO) {
        this.kind = 16;
        this.target = filmSearchFragment;
        this.argument = rankListVO;
    }

    public ViewClickHandler(PersonalFragment personalFragment, FocusedUserModel focusedUserModel) {
        this.kind = 17;
        this.target = personalFragment;
        this.argument = focusedUserModel;
    }

    public ViewClickHandler(PersonFilmCardAdapter personFilmCardAdapter, ShowMo showMo) {
        this.kind = 18;
        this.target = personFilmCardAdapter;
        this.argument = showMo;
    }

    public ViewClickHandler(SplashAdvertiseMo splashAdvertiseMo, SplashFragment splashFragment) {
        this.kind = 19;
        this.target = splashAdvertiseMo;
        this.argument = splashFragment;
    }

    /**
     * Kinds 20 and 21 take the same MemberTemplateInfo type and are told apart only by the holder
     * type in the first parameter.
     */
    public ViewClickHandler(MemberTemplateFilmUnableViewHolder memberTemplateFilmUnableViewHolder, MemberTemplateInfo memberTemplateInfo) {
        this.kind = 20;
        this.target = memberTemplateFilmUnableViewHolder;
        this.argument = memberTemplateInfo;
    }

    public ViewClickHandler(MemberTemplateLetterUnableViewHolder memberTemplateLetterUnableViewHolder, MemberTemplateInfo memberTemplateInfo) {
        this.kind = 21;
        this.target = memberTemplateLetterUnableViewHolder;
        this.argument = memberTemplateInfo;
    }

    public ViewClickHandler(OrderSuccessMemCornDialog orderSuccessMemCornDialog, OrderSuccessMemCornMo orderSuccessMemCornMo) {
        this.kind = 22;
        this.target = orderSuccessMemCornDialog;
        this.argument = orderSuccessMemCornMo;
    }

    public ViewClickHandler(OrderResultVipCoinItem orderResultVipCoinItem, OrderSuccessVipCoinBenefitMo orderSuccessVipCoinBenefitMo) {
        this.kind = 23;
        this.target = orderResultVipCoinItem;
        this.argument = orderSuccessVipCoinBenefitMo;
    }

    /**
     * Kinds 24 to 28 all take an OrderEvent first and are picked by overload on the second
     * parameter's type. A null literal as that argument would not compile without a cast, because
     * several overloads would then match.
     */
    public ViewClickHandler(OrderEvent orderEvent, ReduceItemVO reduceItemVO) {
        this.kind = 24;
        this.target = orderEvent;
        this.argument = reduceItemVO;
    }

    public ViewClickHandler(OrderEvent orderEvent, BogoItemVO bogoItemVO) {
        this.kind = 25;
        this.target = orderEvent;
        this.argument = bogoItemVO;
    }

    public ViewClickHandler(OrderEvent orderEvent, CouponItemVO couponItemVO) {
        this.kind = 26;
        this.target = orderEvent;
        this.argument = couponItemVO;
    }

    public ViewClickHandler(OrderEvent orderEvent, OrderingPromotionItemVO orderingPromotionItemVO) {
        this.kind = 27;
        this.target = orderEvent;
        this.argument = orderingPromotionItemVO;
    }

    /**
     * A String second argument selects kind 28, which onClick hands to
     * RefundEndorseUpgradeHolder.onTitleClick.
     */
    public ViewClickHandler(OrderEvent orderEvent, String str) {
        this.kind = 28;
        this.target = orderEvent;
        this.argument = str;
    }

    public ViewClickHandler(OrderRecommendView orderRecommendView, RecommendContentVO recommendContentVO) {
        this.kind = 29;
        this.target = orderRecommendView;
        this.argument = recommendContentVO;
    }

    /**
     * Kinds 1 and 2 wrap another View.OnClickListener, which is passed unchanged to the holder's
     * handleItemClick together with the clicked view.
     */
    public ViewClickHandler(DMProjectViewHolder dMProjectViewHolder, View.OnClickListener onClickListener) {
        this.kind = 1;
        this.target = dMProjectViewHolder;
        this.argument = onClickListener;
    }

    public ViewClickHandler(DMTourArtistProjectViewHolder dMTourArtistProjectViewHolder, View.OnClickListener onClickListener) {
        this.kind = 2;
        this.target = dMTourArtistProjectViewHolder;
        this.argument = onClickListener;
    }

    public ViewClickHandler(ScriptInfoPresent scriptInfoPresent, ScriptInfoHeaderBean scriptInfoHeaderBean) {
        this.kind = 3;
        this.target = scriptInfoPresent;
        this.argument = scriptInfoHeaderBean;
    }

    /**
     * Kind 4 is the only kind whose target is a String; its branch calls
     * ScriptInfoPresent.onLinkClick, on the same class that handles kind 3.
     */
    public ViewClickHandler(String str, GenericItem genericItem) {
        this.kind = 4;
        this.target = str;
        this.argument = genericItem;
    }

    public ViewClickHandler(CouponOrderConfirmFragment couponOrderConfirmFragment, View view) {
        this.kind = 5;
        this.target = couponOrderConfirmFragment;
        this.argument = view;
    }

    public ViewClickHandler(ScriptViewHolder scriptViewHolder, ScriptSelectMo scriptSelectMo) {
        this.kind = 6;
        this.target = scriptViewHolder;
        this.argument = scriptSelectMo;
    }

    /**
     * Kind 0, declared last, is handled by the first branch of onClick.
     */
    public ViewClickHandler(TicketAreaView ticketAreaView, TicketAreaBean.PaymentResultButtonDTO paymentResultButtonDTO) {
        this.kind = 0;
        this.target = ticketAreaView;
        this.argument = paymentResultButtonDTO;
    }

    @Override
    public final void onClick(View view) {
        // A kind outside 0 to 28 reaches the default branch and is cast as an OrderRecommendView;
        // of the constructors, only kind 29 gets there.
        switch (this.kind) {
            case 0:
                // Forwards the payment button data bound at construction, together with the ticket
                // area view, to its click handler.
                TicketAreaView.handleTicketButtonClick((TicketAreaView) this.target, (TicketAreaBean.PaymentResultButtonDTO) this.argument, view);
                return;
            case 1:
                DMProjectViewHolder.handleItemClick((DMProjectViewHolder) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 2:
                DMTourArtistProjectViewHolder.handleItemClick((DMTourArtistProjectViewHolder) this.target, (View.OnClickListener) this.argument, view);
                return;
            case 3:
                ScriptInfoPresent.onHeaderClick((ScriptInfoPresent) this.target, (ScriptInfoHeaderBean) this.argument, view);
                return;
            case 4:
                ScriptInfoPresent.onLinkClick((String) this.target, (GenericItem) this.argument, view);
                return;
            case 5:
                CouponOrderConfirmFragment.onTargetViewClick((CouponOrderConfirmFragment) this.target, (View) this.argument, view);
                return;
            // Kinds 6 and 7 both carry a ScriptSelectMo and differ only in the holder class,
            // ScriptViewHolder or ShopViewHolder.
            case 6:
                ScriptViewHolder.onScriptClick((ScriptViewHolder) this.target, (ScriptSelectMo) this.argument, view);
                return;
            case 7:
                ShopViewHolder.onShopClick((ShopViewHolder) this.target, (ScriptSelectMo) this.argument, view);
                return;
            case 8:
                // The handler is reached through the nested class BottomActionDialog.Vh, while the
                // target stored for kind 8 is the outer BottomActionDialog.
                BottomActionDialog.Vh.onActionClick((BottomActionDialog) this.target, (BottomAction) this.argument, view);
                return;
            case 9:
                TokenFilmViewHolder.onBuyClick((ShowMo) this.target, (TokenFilmViewHolder) this.argument, view);
                return;
            case 10:
                // Kind 10 calls a static method on VenueDetailFragment$refreshContractedNavbar$1,
                // passing the share data first and the fragment second, as the constructor stored
                // them.
                VenueDetailFragment$refreshContractedNavbar$1.onShareClicked((VenueTopBean.ShareBean) this.target, (VenueDetailFragment) this.argument, view);
                return;
            case 11:
                PasswordClipDataDialog.onCloseClicked((PasswordClipDataDialog) this.target, (String) this.argument, view);
                return;
            case 12:
                // Kind 12 passes the holder and the Action captured when the listener was created
                // to onMoreClick.
                TitleHorizontalViewHolder.onMoreClick((TitleHorizontalViewHolder) this.target, (Action) this.argument, view);
                return;
            case 13:
                // Kinds 13 and 14 call a same-named onViewClick on two different classes,
                // AbsPresenter and BaseViewHolder; the cast on target must match the class whose
                // method is called.
                AbsPresenter.onViewClick((AbsPresenter) this.target, (View) this.argument, view);
                return;
            case 14:
                BaseViewHolder.onViewClick((BaseViewHolder) this.target, (View) this.argument, view);
                return;
            case 15:
                FilmCardBgViewHolder.onVideoExtClick((Action) this.target, (FilmCardBgViewHolder) this.argument, view);
                return;
            case 16:
                FilmSearchFragment.onRankPageClick((FilmSearchFragment) this.target, (RankListVO) this.argument, view);
                return;
            case 17:
                PersonalFragment.onRemarkClicked((PersonalFragment) this.target, (FocusedUserModel) this.argument, view);
                return;
            case 18:
                PersonFilmCardAdapter.handleShowClick((PersonFilmCardAdapter) this.target, (ShowMo) this.argument, view);
                return;
            case 19:
                // Kind 19 keeps the advert model as target and the SplashFragment as argument,
                // model first as in kinds 9, 10 and 15.
                SplashFragment.onAdClick((SplashAdvertiseMo) this.target, (SplashFragment) this.argument, view);
                return;
            case 20:
                MemberTemplateFilmUnableViewHolder.forwardButtonClick((MemberTemplateFilmUnableViewHolder) this.target, (MemberTemplateInfo) this.argument, view);
                return;
            case 21:
                MemberTemplateLetterUnableViewHolder.handleInfoClick((MemberTemplateLetterUnableViewHolder) this.target, (MemberTemplateInfo) this.argument, view);
                return;
            case 22:
                OrderSuccessMemCornDialog.onConfirmClick((OrderSuccessMemCornDialog) this.target, (OrderSuccessMemCornMo) this.argument, view);
                return;
            case 23:
                OrderResultVipCoinItem.onExchangeClick((OrderResultVipCoinItem) this.target, (OrderSuccessVipCoinBenefitMo) this.argument, view);
                return;
            case 24:
                // For kinds 24 to 28 the static method lives on a different class in each branch,
                // even though the stored target is always an OrderEvent; kind alone picks the
                // class to call.
                OrderingReduceMemberHolder.handleItemClick((OrderEvent) this.target, (ReduceItemVO) this.argument, view);
                return;
            case 25:
                OrderingVIPBogoItemHolder.onItemClick((OrderEvent) this.target, (BogoItemVO) this.argument, view);
                return;
            case 26:
                OrderingVIPCouponHolder.onCouponClick((OrderEvent) this.target, (CouponItemVO) this.argument, view);
                return;
            case 27:
                OrderingVIPPriceItemView.onItemClick((OrderEvent) this.target, (OrderingPromotionItemVO) this.argument, view);
                return;
            case 28:
                RefundEndorseUpgradeHolder.onTitleClick((OrderEvent) this.target, (String) this.argument, view);
                return;
            default:
                // Kind 29 hands the OrderRecommendView and its RecommendContentVO to
                // dispatchRenderClick with the clicked view.
                OrderRecommendView.dispatchRenderClick((OrderRecommendView) this.target, (RecommendContentVO) this.argument, view);
                return;
        }
    }
}

/*
 * Each listener instance binds a fixed action code and three captured objects, and on a click
 * routes them to one handler chosen by that code. The constructor overload picked at the call site
 * fixes the code from the argument types. onClick then casts target, extra and payload back to the
 * types that constructor took and passes them, with the clicked view, onward. Codes 24 to 29 call
 * no single handler. They wrap the row's LinearLayout, filter it with a predicate for that case,
 * and pass a select action and a fallback action to ifPresentOrElse.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectTmVipExpandHolder
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.TmVipProfitDiscountCardViewHolder
import cn.ixtanix.evaluate.ui.EvaluateListAdapter
import cn.ixtanix.evaluate.ui.item.EvaluateExcerptViewHolder
import cn.ixtanix.projectfiltercopy.floatview.artist.adapter.ArtistSelectAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectAtmosphere
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.ConcertInfoPanel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPriceDiscounts
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.ProductTourAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyNoticeContentAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyNoticeVO
import cn.ixtanix.ultron.payresult.v2.component.score.PayResultScoreAndRightsViewHolder
import cn.ixtanix.ultron.payresult.v2.component.score.model.ScoreBannerVO
import cn.ixtanix.wantsee.GuideUtProvider
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView
import com.alibaba.pictures.bricks.component.artist.head.bean.ArtistHeadBean
import com.alibaba.pictures.bricks.component.artist.task.ArtistTaskViewHolder
import com.alibaba.pictures.bricks.component.artist.task.bean.ArtistTaskItemBean
import com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView
import com.alibaba.pictures.bricks.component.livehighlight.LiveHighlightHorizontalViewHolder
import com.alibaba.pictures.bricks.component.script.ScriptInfoHeaderBean
import com.alibaba.pictures.bricks.component.script.ScriptInfoPresent
import com.alibaba.pictures.bricks.coupon.view.RichTextAdapter
import com.alibaba.pictures.bricks.coupon.view.RichTextViewHolder
import com.alibaba.pictures.bricks.orderconfirm.OrderPriceInfoViewHolder
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentExcerptItemBean
import com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.taobao.movie.android.app.artist.FilmCardBgViewHolder
import com.taobao.movie.android.app.order.ui.item.OrderEvent
import com.taobao.movie.android.app.order.ui.item.OrderingEarlyBridItemView
import com.taobao.movie.android.app.order.ui.item.OrderingEndorseFeeHolder
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItemView
import com.taobao.movie.android.app.order.ui.item.OrderingVIPRightsHolder
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955
import com.taobao.movie.android.app.order.ui.widget.SaleCouponReduceSelectAction
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter
import com.taobao.movie.android.integration.order.model.BogoItemVO
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.integration.order.model.EndorseRefundEquityVO
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO
import com.taobao.movie.android.integration.order.model.ReduceItemVO
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.item.GenericItem
import kotlin.jvm.internal.Ref

/** 按 actionType 将点击事件连同绑定的参数转发给对应的处理方法 */
class ClickActionListener : View.OnClickListener {
    /**
     * Set only by a constructor, to a value from 0 to 29, and no two constructors share a value.
     * onClick switches on it and sends any value it does not list to its last branch.
     */
    @JvmField
    val actionType: Int
    /**
     * The three slots are untyped so one class can serve every handler. Which object lands in
     * which slot varies by constructor, and a view, a data object or a Ref holder can sit in any
     * of them, so read the matching constructor before changing a cast in onClick.
     */
    @JvmField
    val target: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val payload: Any?

    constructor(target: OnCouponApplyClickListener, extra: String, payload: String) {
        // Code 0 keeps both strings for the expand handler in ProjectTmVipExpandHolder, even
        // though the target is the coupon apply listener.
        this.actionType = 0
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Code 1 pairs the discount card holder with a string and the coupon activity bean for its
     * cancel handler.
     */
    constructor(target: TmVipProfitDiscountCardViewHolder, extra: String, payload: CouponActivityBean) {
        this.actionType = 1
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: EvaluateListAdapter, extra: EvaluateExcerptViewHolder, payload: CommentExcerptItemBean) {
        this.actionType = 2
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Unlike the others, this constructor takes payload before extra. The fields still hold them
     * by name, and case 3 passes payload then extra, so the handler gets them in this parameter
     * order.
     */
    constructor(target: ArtistSelectAdapter.GroupViewHolder, payload: TextView, extra: String) {
        this.actionType = 3
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ConcertInfoPanel, extra: String, payload: ProjectAtmosphere) {
        this.actionType = 4
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: VhCreatorPriceDiscounts.PriceDiscountsViewHolder, extra: String, payload: ProjectDetailNewBean) {
        this.actionType = 5
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ProductTourAdapter.TourViewHolder, extra: String, payload: String) {
        this.actionType = 6
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * The Ref.ObjectRef is stored as a holder rather than its element, so the handler sees
     * whatever the capturing code has put in it by the time of the click, not its value at
     * construction.
     */
    constructor(target: Ref.ObjectRef<*>, extra: TourVenueServiceViewHolder, payload: TourVenueServiceBean) {
        this.actionType = 7
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ScenicBuyNoticeContentAdapter.ScenicBuyNoticeContentViewHolder, extra: ScenicDetailBuyNoticeVO, payload: ScenicBuyNoticeContentAdapter) {
        this.actionType = 8
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Here the data object, not the view holder, is the target. Case 9 keeps this order when
     * calling the banner handler.
     */
    constructor(target: ScoreBannerVO, extra: PayResultScoreAndRightsViewHolder, payload: IItem) {
        this.actionType = 9
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Target is the Activity itself, so the listener keeps that Activity reachable for as long as
     * a view holds the listener.
     */
    constructor(target: Activity, extra: GuideUtProvider, payload: Ref.ObjectRef<*>) {
        this.actionType = 10
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ArtistHeadBean, extra: TextView, payload: ArtistHeaderView) {
        this.actionType = 11
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ArtistTaskItemBean, extra: ArtistTaskViewHolder, payload: TrackInfo) {
        this.actionType = 12
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: TrackInfo, extra: IPStoreItemCardView, payload: Action) {
        this.actionType = 13
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Both Ref holders are read by the handler at click time, not fixed when the listener is made.
     */
    constructor(target: Ref.ObjectRef<*>, extra: LiveHighlightHorizontalViewHolder, payload: Ref.ObjectRef<*>) {
        this.actionType = 14
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: ScriptInfoPresent, extra: GenericItem, payload: ScriptInfoHeaderBean) {
        this.actionType = 15
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * The Ref sits in extra here, held the same way as for codes 7 and 14.
     */
    constructor(target: RichTextViewHolder, extra: Ref.ObjectRef<*>, payload: RichTextAdapter) {
        this.actionType = 16
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: OrderPriceInfoViewHolder, extra: String, payload: String) {
        this.actionType = 17
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * A Context is held in payload and passed to the dialog's action handler in case 18.
     */
    constructor(target: PasswordClipDataDialog, extra: String, payload: Context) {
        this.actionType = 18
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Payload is a nullable Int, and case 19 casts with as Int?, so a null here reaches the
     * favorite handler as null rather than failing the cast.
     */
    constructor(target: FilmCardBgViewHolder, extra: ShowMo, payload: Int?) {
        this.actionType = 19
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Declared before code 20, so the constructor order does not follow the codes. Match cases by
     * number, not by position.
     */
    constructor(target: OrderingEndorseFeeHolder, extra: EndorseRefundEquityVO, payload: OrderEvent) {
        this.actionType = 21
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: CouponItemVO, extra: OrderEvent, payload: OrderingPromotionItemVO) {
        this.actionType = 20
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: BogoItemVO, extra: OrderEvent, payload: OrderingPromotionItemVO) {
        this.actionType = 22
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * The presenter in payload stays referenced by this listener for as long as a view holds it.
     */
    constructor(target: OrderingPromotionItemVO, extra: OrderEvent, payload: OrderingNewPresenter) {
        this.actionType = 23
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Codes 24 and 25 share the target and layout types and differ only in the payload type,
     * ReduceItemVO here and CouponItemVO next. Kotlin overload resolution on the payload's static
     * type therefore picks the code.
     */
    constructor(target: OrderingCouponReducePopupWindow925.CouponGroupItem, extra: LinearLayout, payload: ReduceItemVO) {
        this.actionType = 24
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: OrderingCouponReducePopupWindow925.CouponGroupItem, extra: LinearLayout, payload: CouponItemVO) {
        this.actionType = 25
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Codes 26 and 27 repeat that pairing for this popup's SectionItem. Codes 28 and 29 do the
     * same for SaleOrderingCouponReducePopupWindow955.SectionItem.
     */
    constructor(target: OrderingSaleCouponReducePopupWindow955.SectionItem, extra: LinearLayout, payload: ReduceItemVO) {
        this.actionType = 26
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: OrderingSaleCouponReducePopupWindow955.SectionItem, extra: LinearLayout, payload: CouponItemVO) {
        this.actionType = 27
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: SaleOrderingCouponReducePopupWindow955.SectionItem, extra: LinearLayout, payload: ReduceItemVO) {
        this.actionType = 28
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    constructor(target: SaleOrderingCouponReducePopupWindow955.SectionItem, extra: LinearLayout, payload: CouponItemVO) {
        this.actionType = 29
        this.target = target
        this.extra = extra
        this.payload = payload
    }

    /**
     * Each cast matches the constructor that set the current code, because the fields are vals
     * assigned only in those typed constructors.
     */
    override fun onClick(v: View) {
        // Cases 0 to 23 forward in a single static call, while 24 and up build a filter chain and
        // two action objects inline.
        when (actionType) {
            0 -> ProjectTmVipExpandHolder.onExpandClick(target as OnCouponApplyClickListener, extra as String, payload as String, v)
            1 -> TmVipProfitDiscountCardViewHolder.onCancelClick(target as TmVipProfitDiscountCardViewHolder, extra as String, payload as CouponActivityBean, v)
            2 -> EvaluateListAdapter.onExcerptItemClick(target as EvaluateListAdapter, extra as EvaluateExcerptViewHolder, payload as CommentExcerptItemBean, v)
            3 -> ArtistSelectAdapter.GroupViewHolder.handleSubTitleClick(target as ArtistSelectAdapter.GroupViewHolder, payload as TextView, extra as String, v)
            4 -> ConcertInfoPanel.handleJumpClick(target as ConcertInfoPanel, extra as String, payload as ProjectAtmosphere, v)
            5 -> VhCreatorPriceDiscounts.PriceDiscountsViewHolder.onJumpClick(
                target as VhCreatorPriceDiscounts.PriceDiscountsViewHolder,
                extra as String,
                payload as ProjectDetailNewBean,
                v
            )
            6 -> ProductTourAdapter.TourViewHolder.onAddItemClick(target as ProductTourAdapter.TourViewHolder, extra as String, payload as String, v)
            7 -> TourVenueServiceViewHolder.onSeatImgClick(target as Ref.ObjectRef<*>, extra as TourVenueServiceViewHolder, payload as TourVenueServiceBean, v)
            8 -> ScenicBuyNoticeContentAdapter.updateExpandState(
                target as ScenicBuyNoticeContentAdapter.ScenicBuyNoticeContentViewHolder,
                extra as ScenicDetailBuyNoticeVO,
                payload as ScenicBuyNoticeContentAdapter,
                v
            )
            9 -> PayResultScoreAndRightsViewHolder.onBannerButtonClick(target as ScoreBannerVO, extra as PayResultScoreAndRightsViewHolder, payload as IItem, v)
            // This handler lives in WantSeeGuidePopup, not in any of the bound types, and the
            // Activity goes in as its first argument.
            10 -> WantSeeGuidePopup.onGoMineClick(target as Activity, extra as GuideUtProvider, payload as Ref.ObjectRef<*>, v)
            11 -> ArtistHeaderView.onHeadTextClick(target as ArtistHeadBean, extra as TextView, payload as ArtistHeaderView, v)
            12 -> ArtistTaskViewHolder.onTaskItemClick(target as ArtistTaskItemBean, extra as ArtistTaskViewHolder, payload as TrackInfo, v)
            13 -> IPStoreItemCardView.onIPTagClicked(target as TrackInfo, extra as IPStoreItemCardView, payload as Action, v)
            14 -> LiveHighlightHorizontalViewHolder.onGoToAllClick(target as Ref.ObjectRef<*>, extra as LiveHighlightHorizontalViewHolder, payload as Ref.ObjectRef<*>, v)
            15 -> ScriptInfoPresent.onHeaderClick(target as ScriptInfoPresent, extra as GenericItem, payload as ScriptInfoHeaderBean, v)
            16 -> RichTextAdapter.onRichTextClick(target as RichTextViewHolder, extra as Ref.ObjectRef<*>, payload as RichTextAdapter, v)
            17 -> OrderPriceInfoViewHolder.onPriceInfoClick(target as OrderPriceInfoViewHolder, extra as String, payload as String, v)
            18 -> PasswordClipDataDialog.onActionClicked(target as PasswordClipDataDialog, extra as String, payload as Context, v)
            19 -> FilmCardBgViewHolder.onFavoriteBtnClick(target as FilmCardBgViewHolder, extra as ShowMo, payload as Int?, v)
            // Cases 20, 22 and 23 take the OrderEvent from extra, while case 21 takes it from
            // payload.
            20 -> OrderingEarlyBridItemView.onCouponItemClick(target as CouponItemVO, extra as OrderEvent, payload as OrderingPromotionItemVO, v)
            21 -> OrderingEndorseFeeHolder.onRefundEquityClick(target as OrderingEndorseFeeHolder, extra as EndorseRefundEquityVO, payload as OrderEvent, v)
            22 -> OrderingVIPBogoItemView.onItemClick(target as BogoItemVO, extra as OrderEvent, payload as OrderingPromotionItemVO, v)
            23 -> OrderingVIPRightsHolder.onPromotionItemClick(target as OrderingPromotionItemVO, extra as OrderEvent, payload as OrderingNewPresenter, v)
            // Both action objects are built on every click, each from the same coupon group item
            // and ReduceItemVO, whichever one ifPresentOrElse ends up using.
            24 -> {
                val couponItem = target as OrderingCouponReducePopupWindow925.CouponGroupItem
                val reduceLayout = extra as LinearLayout
                val reduceItemVO = payload as ReduceItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate2.VISIBLE_LAYOUT)
                    .ifPresentOrElse(
                        CouponReduceSelectAction(couponItem, reduceItemVO),
                        CouponReduceFallbackAction(couponItem, reduceItemVO)
                    )
            }
            // Same shape as 24, but with a CouponItemVO and the FIRST predicate.
            25 -> {
                val couponItem = target as OrderingCouponReducePopupWindow925.CouponGroupItem
                val reduceLayout = extra as LinearLayout
                val couponItemVO = payload as CouponItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate.FIRST)
                    .ifPresentOrElse(
                        CouponReduceSelectAction(couponItem, couponItemVO),
                        CouponReduceFallbackAction(couponItem, couponItemVO)
                    )
            }
            // The 955 popup's SectionItem uses the same select and fallback action types as the
            // 925 group item, here with the SECOND predicate.
            26 -> {
                val sectionItem = target as OrderingSaleCouponReducePopupWindow955.SectionItem
                val reduceLayout = extra as LinearLayout
                val reduceItemVO = payload as ReduceItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate.SECOND)
                    .ifPresentOrElse(
                        CouponReduceSelectAction(sectionItem, reduceItemVO),
                        CouponReduceFallbackAction(sectionItem, reduceItemVO)
                    )
            }
            // This is the CouponItemVO counterpart of 26, filtered with a VisibilityPredicate2
            // constant instead of a VisibilityPredicate one.
            27 -> {
                val sectionItem = target as OrderingSaleCouponReducePopupWindow955.SectionItem
                val reduceLayout = extra as LinearLayout
                val couponItemVO = payload as CouponItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate2.VISIBLE_LAYOUT_ALT)
                    .ifPresentOrElse(
                        CouponReduceSelectAction(sectionItem, couponItemVO),
                        CouponReduceFallbackAction(sectionItem, couponItemVO)
                    )
            }
            // The select side switches to SaleCouponReduceSelectAction while the fallback stays
            // CouponReduceFallbackAction, with VISIBLE_LAYOUT_DEFAULT as the filter.
            28 -> {
                val sectionItem = target as SaleOrderingCouponReducePopupWindow955.SectionItem
                val reduceLayout = extra as LinearLayout
                val reduceItemVO = payload as ReduceItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate2.VISIBLE_LAYOUT_DEFAULT)
                    .ifPresentOrElse(
                        SaleCouponReduceSelectAction(sectionItem, reduceItemVO),
                        CouponReduceFallbackAction(sectionItem, reduceItemVO)
                    )
            }
            else -> {
                // Only code 29 reaches this branch, since every code from 0 to 28 has its own. A
                // code added without a branch would land here and fail this cast unless its target
                // is this SectionItem type.
                val sectionItem = target as SaleOrderingCouponReducePopupWindow955.SectionItem
                val reduceLayout = extra as LinearLayout
                val couponItemVO = payload as CouponItemVO
                OptionalWrapper.of(reduceLayout)
                    .filter(VisibilityPredicate.THIRD)
                    .ifPresentOrElse(
                        SaleCouponReduceSelectAction(sectionItem, couponItemVO),
                        CouponReduceFallbackAction(sectionItem, couponItemVO)
                    )
            }
        }
    }
}

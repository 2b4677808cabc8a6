/*
 * Routes callbacks from many unrelated listener interfaces through one class. Each instance stores
 * a kind number, a target and an argument, all fixed by the constructor that built it. Every
 * callback casts target and argument back to concrete types and forwards them, along with the
 * callback's own values, to a static function on the target's class. Callbacks that several kinds
 * share branch on kind, and the rest ignore it. An instance is only meant to be handed out as the
 * listener type that matches its constructor, because any other callback casts to unrelated types.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import cn.ixtanix.commonbusiness.address.utils.GetContactInfoListener
import cn.ixtanix.commonbusiness.util.SystemContactsUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectPicAndVideoAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorConcertInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo
import com.alibaba.pictures.bricks.bean.HomeCalendarBean
import com.alibaba.pictures.bricks.bean.WaterFlowRecommendItem
import com.alibaba.pictures.bricks.component.home.calendar.HomeCalendarView
import com.alibaba.pictures.bricks.component.home.feed.WaterFlowBrandViewHolder
import com.alibaba.pictures.bricks.component.home.feed.WaterFlowRankListViewHolder
import com.alibaba.pictures.bricks.component.home.tile.PioneerHomeTileMiniTypeRankingViewHolder
import com.alibaba.pictures.bricks.component.home.tile.PioneerHomeTileTypeCalendarViewHolder
import com.alibaba.pictures.bricks.component.scriptmurder.GenericBannerPresenterExt
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.ImageDominantColor
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.alibaba.pictures.bricks.view.TDialog
import com.alibaba.pictures.piclocation.listener.LocateHWListener
import com.alibaba.pictures.picturesbiz.watchword.PasswordClipDataDialog
import com.velnotor.oneservice.image.IImageSuccListener
import com.velnotor.oneservice.image.SuccessEvent
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.IndexedConsumer
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.location.lite.common.http.E5
import com.huawei.location.lite.common.http.HttpService
import com.huawei.location.lite.common.http.SubmitEx
import com.huawei.location.lite.common.http.callback.IHttpCallback
import com.huawei.location.lite.common.http.dC
import com.huawei.location.lite.common.http.response.ResponseInfo
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoostPlugin
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.Messages
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketActivity
import com.taobao.movie.android.app.home.redpacket.TinyRedPacketItem
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment
import com.taobao.movie.android.app.order.ui.fragment.OrderingResultBaseFragment
import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment
import com.taobao.movie.android.app.order.ui.widget.CashBackDialog
import com.taobao.movie.android.app.order.ui.widget.MCardRechargePopupWindow70
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.dialog.MoAlertDialog
import com.taobao.movie.android.dialog.TicketListAlertDialog
import com.taobao.movie.android.integration.mcard.model.CardTypePrice
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.integration.order.model.ReduceItemVO
import com.taobao.movie.android.integration.order.model.ReducePayTool
import com.taobao.movie.android.integration.oscar.model.CardActivity
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo
import com.taobao.movie.android.integration.oscar.model.OutsideVideo
import com.youku.arch.v3.core.item.GenericItem
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * kind picks the forwarding branch and is set only by the secondary constructors below, which use
 * each value from 0 to 29 exactly once. target and argument are held as Any and get their types
 * back only through the casts inside each callback.
 */
class CallbackDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Consumer<Any>,
    IndexedConsumer<Any>,
    TDialog.OnDialogShowTimeListener,
    GetContactInfoListener,
    DMRGBUtil.OnFetchColorListener,
    ImageDominantColor.ColorDominantCallback,
    DMUpMarqueeView.OnItemClickListener,
    OnSuccessListener<Any>,
    MoAlertDialog.OnBottomActionBtnClickListener,
    IImageSuccListener,
    ProjectPicAndVideoAdapter.ClickListener,
    Messages.FlutterRouterApi.Reply<Any>,
    CashBackDialog.OnDownloadLottieListener,
    ListenerRemover,
    E5.Vw,
    MCardRechargePopupWindow70.EventListener {
    /**
     * Kind 1 serves onFetchColor. Kind 0 below takes the same holder with a List and serves
     * onClick instead; Kotlin chooses between the two constructors by the argument's static type.
     */
    constructor(
        target: VhCreatorConcertInfo.ConcertInfoViewHolder,
        argument: IOutView
    ) : this(1, target, argument)
    constructor(
        target: VhCreatorConcertInfo.ConcertInfoViewHolder,
        argument: List<*>
    ) : this(0, target, argument)
    constructor(
        target: VhCreatorProjectInfo.ProjectInfoViewHolder,
        argument: VhCreatorProjectInfo.ProjectInfoViewHolder.PosterBgListener
    ) : this(2, target, argument)
    constructor(
        target: HomeCalendarView,
        argument: HomeCalendarBean
    ) : this(4, target, argument)
    constructor(
        target: WaterFlowBrandViewHolder,
        argument: WaterFlowRecommendItem
    ) : this(5, target, argument)
    constructor(
        target: WaterFlowRankListViewHolder,
        argument: String
    ) : this(6, target, argument)
    constructor(
        target: PioneerHomeTileMiniTypeRankingViewHolder,
        argument: View
    ) : this(7, target, argument)
    constructor(
        target: PioneerHomeTileTypeCalendarViewHolder,
        argument: Ref.ObjectRef<*>
    ) : this(8, target, argument)
    constructor(
        target: GenericBannerPresenterExt,
        argument: GenericItem
    ) : this(9, target, argument)
    constructor(
        target: PasswordClipDataDialog,
        argument: String
    ) : this(11, target, argument)
    constructor(
        target: LocationRequest,
        argument: LocateHWListener
    ) : this(10, target, argument)
    constructor(
        target: HttpService,
        argument: dC
    ) : this(12, target, argument)
    constructor(
        target: SubmitEx,
        argument: IHttpCallback
    ) : this(13, target, argument)
    constructor(
        target: TinyRedPacketActivity,
        argument: MutableMap<*, *>
    ) : this(17, target, argument)
    constructor(
        target: OrderingResultBaseFragment,
        argument: OrderAssetResultMo
    ) : this(19, target, argument)
    /**
     * The argument is typed Any, so any value is accepted here. The kind 20 branch of accept
     * passes it on uncast, together with the uncast element.
     */
    constructor(
        target: SalesOrderFragment,
        argument: Any
    ) : this(20, target, argument)
    constructor(
        target: MCardRechargePopupWindow70.RechargeCardItem,
        argument: CardTypePrice
    ) : this(21, target, argument)
    constructor(
        target: OrderingCouponReducePopupWindow925.CouponGroupItem,
        argument: LinearLayout
    ) : this(23, target, argument)
    constructor(
        target: OrderingCouponReducePopupWindow925.CouponGroupItem,
        argument: CouponItemVO
    ) : this(24, target, argument)
    constructor(
        target: OrderingCouponReducePopupWindow925.CouponGroupItem,
        argument: ReduceItemVO
    ) : this(25, target, argument)
    constructor(
        target: OrderingCouponReducePopupWindow925,
        argument: ReduceItemVO
    ) : this(22, target, argument)
    constructor(
        target: OrderingSaleCouponReducePopupWindow955.SectionItem,
        argument: LinearLayout
    ) : this(27, target, argument)
    constructor(
        target: OrderingSaleCouponReducePopupWindow955.SectionItem,
        argument: CouponItemVO
    ) : this(29, target, argument)
    constructor(
        target: OrderingSaleCouponReducePopupWindow955.SectionItem,
        argument: ReduceItemVO
    ) : this(28, target, argument)
    constructor(
        target: OrderingSaleCouponReducePopupWindow955,
        argument: ReduceItemVO
    ) : this(26, target, argument)
    constructor(
        target: TicketListAlertDialog,
        argument: OutsideVideo
    ) : this(16, target, argument)
    /**
     * Kind 14 serves reply, and the String target is handed on to FlutterBoostPlugin.l.
     */
    constructor(
        target: String,
        argument: Runnable
    ) : this(14, target, argument)
    constructor(
        target: LinkedList<*>,
        argument: EventListener
    ) : this(15, target, argument)
    /**
     * Unlike every other constructor, the first parameter becomes argument and the second becomes
     * target. So kind 18 stores the MutableList as argument and the AtomicReference as target, and
     * the two-argument accept passes them back in that same list-then-reference order.
     */
    constructor(
        argument: MutableList<*>,
        target: AtomicReference<*>
    ) : this(18, target, argument)
    /**
     * Kind 3 serves onGetContactInfo, which forwards without looking at kind.
     */
    constructor(
        target: ContactInfoHandler,
        argument: Activity
    ) : this(3, target, argument)
    override fun onGetContactInfo(contactInfo: SystemContactsUtil.ContactInfo) = ContactInfoHandler.handleContactInfo((target as ContactInfoHandler), (argument as Activity), contactInfo)
    /**
     * Shared by kinds 1, 2, 7 and 9. The first three are matched explicitly and every other kind
     * falls to the banner branch, where a target that is not a GenericBannerPresenterExt throws
     * ClassCastException. Example: a kind 7 dispatcher given a color passes its tile holder, the
     * stored View and that color to applyGradientBg.
     */
    override fun onFetchColor(color: Int) = when(kind){ 1 -> VhCreatorConcertInfo.ConcertInfoViewHolder.ConcertInfoClickListener.onBgColorReady((target as VhCreatorConcertInfo.ConcertInfoViewHolder), (argument as IOutView), color)
        2 -> VhCreatorProjectInfo.ProjectInfoViewHolder.PosterBgListener.onColorFetched((target as VhCreatorProjectInfo.ProjectInfoViewHolder), (argument as VhCreatorProjectInfo.ProjectInfoViewHolder.PosterBgListener), color)
        7 -> PioneerHomeTileMiniTypeRankingViewHolder.PosterDownloadListener.applyGradientBg((target as PioneerHomeTileMiniTypeRankingViewHolder), (argument as View), color)
        else -> GenericBannerPresenterExt.applyBannerColor((target as GenericBannerPresenterExt), (argument as GenericItem), color) }
    /**
     * Kind 8. The Ref.ObjectRef is passed on as the wrapper itself, not its element, along with
     * the whole colors array.
     */
    override fun onColorsDominantSuccess(colors: IntArray) = PioneerHomeTileTypeCalendarViewHolder.PosterColorListener.applyGradientColors((target as PioneerHomeTileTypeCalendarViewHolder), (argument as Ref.ObjectRef<*>), colors)
    /**
     * Kind 4: the calendar view receives its stored bean plus the clicked position and view.
     */
    override fun onItemClick(
        itemPosition: Int,
        view: View
    ) = HomeCalendarView.onCalendarItemClick((target as HomeCalendarView), (argument as HomeCalendarBean), itemPosition, view)
    /**
     * Kind 19, reached through CashBackDialog.OnDownloadLottieListener. It takes no value and just
     * hands over the fragment and its stored asset result.
     */
    override fun onSuccess() = OrderingResultBaseFragment.openCashBackDialog((target as OrderingResultBaseFragment), (argument as OrderAssetResultMo))
    /**
     * Kind 10, reached through the generic OnSuccessListener. The result arrives as Any and is
     * cast to a nullable LocationSettingsResponse, so null passes through but any other type
     * throws.
     */
    override fun onSuccess(locationSettingsResponse: Any) = HwLocationHelper.requestLocationUpdates((target as LocationRequest), (argument as LocateHWListener), locationSettingsResponse as LocationSettingsResponse?)
    /**
     * Kind 5 goes to the brand holder with its recommend item. Every other kind, meant to be 6,
     * goes to the rank list holder with the stored String.
     */
    override fun onSuccess(taskSnapshot: SuccessEvent) = when(kind){ 5 -> WaterFlowBrandViewHolder.onBrandImageSuccess((target as WaterFlowBrandViewHolder), (argument as WaterFlowRecommendItem), taskSnapshot)
        else -> WaterFlowRankListViewHolder.onRankImageSuccess((target as WaterFlowRankListViewHolder), (argument as String), taskSnapshot) }
    /**
     * Consumer callback shared by kinds 17, 20 and 22 to 29. Each branch casts t to what its
     * handler expects: a TinyRedPacketItem, Boolean, ReducePayTool or LinearLayout. Kind 29 is
     * reached through else. Example: kind 23 with t a ReducePayTool calls addReduceRow with the
     * group item, its stored LinearLayout and that tool.
     */
    override fun accept(t: Any) = when(kind){ 17 -> TinyRedPacketActivity.refreshItemWithResult((target as TinyRedPacketActivity), (argument as MutableMap<*, *>), (t as TinyRedPacketItem))
        // The only branch that casts neither argument nor t; both go through as Any.
        20 -> SalesOrderFragment.onReduceCouponItemSelected((target as SalesOrderFragment), argument, t)
        22 -> OrderingCouponReducePopupWindow925.updateReduceNeedExpanse((target as OrderingCouponReducePopupWindow925), (argument as ReduceItemVO), (t as Boolean))
        23 -> OrderingCouponReducePopupWindow925.CouponGroupItem.addReduceRow((target as OrderingCouponReducePopupWindow925.CouponGroupItem), (argument as LinearLayout), (t as ReducePayTool))
        24 -> OrderingCouponReducePopupWindow925.CouponGroupItem.collapseCouponGroup((target as OrderingCouponReducePopupWindow925.CouponGroupItem), (argument as CouponItemVO), (t as LinearLayout))
        25 -> OrderingCouponReducePopupWindow925.CouponGroupItem.collapseReduceItem((target as OrderingCouponReducePopupWindow925.CouponGroupItem), (argument as ReduceItemVO), (t as LinearLayout))
        26 -> OrderingSaleCouponReducePopupWindow955.applyReduceExpanse((target as OrderingSaleCouponReducePopupWindow955), (argument as ReduceItemVO), (t as Boolean))
        27 -> OrderingSaleCouponReducePopupWindow955.SectionItem.addReduceRow((target as OrderingSaleCouponReducePopupWindow955.SectionItem), (argument as LinearLayout), (t as ReducePayTool))
        28 -> OrderingSaleCouponReducePopupWindow955.SectionItem.collapseReduce((target as OrderingSaleCouponReducePopupWindow955.SectionItem), (argument as ReduceItemVO), (t as LinearLayout))
        else -> OrderingSaleCouponReducePopupWindow955.SectionItem.collapseCoupon((target as OrderingSaleCouponReducePopupWindow955.SectionItem), (argument as CouponItemVO), (t as LinearLayout)) }
    /**
     * Kind 21: the card item, its stored CardTypePrice and the int delivered by the popup's event.
     */
    override fun event(value: Int) = MCardRechargePopupWindow70.RechargeCardItem.rechargeCard((target as MCardRechargePopupWindow70.RechargeCardItem), (argument as CardTypePrice), value)
    /**
     * Kind 11: the dialog and its stored String are reported together with the exposure time.
     */
    override fun exposureTime(time: Long) = PasswordClipDataDialog.reportExposure((target as PasswordClipDataDialog), (argument as String), time)
    /**
     * Kind 0: the concert holder, its stored List and the clicked position.
     */
    override fun onClick(position: Int) = VhCreatorConcertInfo.ConcertInfoViewHolder.onMediaItemClick((target as VhCreatorConcertInfo.ConcertInfoViewHolder), (argument as List<*>), position)
    /**
     * IndexedConsumer callback for kind 18. The index t is passed as is, and u must be a
     * CardActivity.
     */
    override fun accept(t: Int, u: Any) = OrderingNewFragment.onMcardActivityItemCallback((argument as MutableList<*>), (target as AtomicReference<*>), (t), (u as CardActivity))
    /**
     * Kind 15, as a ListenerRemover: hands the stored LinkedList and EventListener to
     * FlutterBoostPlugin.b.
     */
    override fun remove() = FlutterBoostPlugin.b((target as LinkedList<*>), (argument as EventListener))
    /**
     * Kind 14. The parameter named argument hides the field, so this.argument is needed to reach
     * the stored Runnable. The reply value is cast to Void?, so only null gets through.
     */
    override fun reply(argument: Any?) = FlutterBoostPlugin.l((target as String), (this.argument as Runnable), argument as Void?)
    /**
     * Kind 16. Only an index equal to POSITIVE_BUTTOM sets the jumpNativeYoukuCurrent flag in
     * AppEntry.getAbGroups() and opens the video's androidUrl with a fixed package name. The if
     * has an empty body, so dismiss runs after every button, positive or not.
     */
    override fun onActionBtnClick(index: Int, data: Any?) { with(target as TicketListAlertDialog) { if((argument as OutsideVideo).let { param -> (index == POSITIVE_BUTTOM).apply { if(this){ AppEntry.getAbGroups().putBoolean("jumpNativeYoukuCurrent", true); MovieNavigator.openUrlWithPackage(param.androidUrl, "com.youku.phone") } } }) ; dismiss() } }
    /**
     * E5.Vw callback shared by kinds 12 and 13. Kind 12 goes to HttpService.a and every other kind
     * to SubmitEx.a, each with its stored object and the possibly null ResponseInfo.
     */
    override fun yn(info: ResponseInfo?) = when(kind){ 12 -> HttpService.a((target as HttpService), (argument as dC), info)
        else -> SubmitEx.a((target as SubmitEx), (argument as IHttpCallback), info) }
}

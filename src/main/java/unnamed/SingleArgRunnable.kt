/*
 * Wraps one target object in a Runnable that, when run, hands the target to one fixed method
 * chosen by the target's declared type. Each public constructor stores its argument with its own
 * kind number from 0 to 29. The run method switches on that number, casts the stored object back
 * to the constructor's type and makes a single call. The kind numbers in the constructors and the
 * branches of run must stay paired, because renumbering one side sends a target to another branch,
 * where its cast fails. The primary constructor is private, so no other kind values can arise.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ripple.RippleHostView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.LottieAnimationController
import cn.ixtanix.pioneer.component.tab.ParentRecyclerView
import cn.ixtanix.rank.view.WantSeeGuideTips
import cn.ixtanix.rank.view.WantSeePosterTips
import cn.ixtanix.rank.view.WantSeeTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutSpec
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutSpecChangeThirdTabOnResponse1
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayoutV2ChangeThirdTabOnResponse1
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicVerticalTabView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicVerticalTabViewV2
import cn.ixtanix.ultron.secondpage.phonecode.DmUltronPhoneCodeActivity
import cn.ixtanix.wantsee.WantSeeGuideUtil
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetFragment
import com.alibaba.pictures.bricks.channel.component.ProjectFilterComponent
import com.alibaba.pictures.bricks.component.channel.atmosphere.ChannelAtmospherePresenter
import com.alibaba.pictures.bricks.component.home.welfare.CalendarCardView
import com.alibaba.pictures.bricks.component.home.welfare.HomeProductRecommendContainerView
import com.alibaba.pictures.bricks.component.home.welfare.HomeWelfareContainerView
import com.alibaba.pictures.bricks.component.ipstore.IPStoreItemCardView
import com.alibaba.pictures.bricks.component.livehighlight.LiveHighlightHorizontalViewHolder
import com.alibaba.pictures.bricks.component.livehighlight.LiveHighlightHorizontalViewHolderBindData3
import com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaView
import com.alibaba.pictures.bricks.home.DMHomePageBaseFragment
import com.alibaba.pictures.bricks.home.DMHomePageBaseFragmentScrollToRecommend2
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred single-target callbacks, chosen by [kind].
 */
class SingleArgRunnable private constructor(
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    /**
     * The compiler picks an overload by the argument's static type. A ComponentActivity therefore
     * comes here rather than to the Activity overload, unless the caller's expression is typed as
     * Activity. A bare null literal matches every overload and does not compile without a cast.
     */
    constructor(p1: ComponentActivity?) : this(0, p1 as Any?)

    constructor(p1: ComponentDialog?) : this(1, p1 as Any?)

    constructor(p1: OnBackPressedDispatcher?) : this(2, p1 as Any?)

    constructor(p1: RippleHostView?) : this(3, p1 as Any?)

    constructor(p1: Carousel?) : this(4, p1 as Any?)

    /**
     * Kind 5 is reached when the argument's static type is Activity, or a subtype with no closer
     * overload in this class. That target then goes to ActivityCompat.a.
     */
    constructor(p1: Activity?) : this(5, p1 as Any?)

    constructor(p1: LottieAnimationController?) : this(6, p1 as Any?)

    constructor(p1: ParentRecyclerView?) : this(7, p1 as Any?)

    constructor(p1: WantSeeGuideTips?) : this(8, p1 as Any?)

    constructor(p1: WantSeePosterTips?) : this(9, p1 as Any?)

    constructor(p1: WantSeeTips?) : this(10, p1 as Any?)

    constructor(p1: ProjectWantSeeHelper?) : this(11, p1 as Any?)

    constructor(p1: ProjectViewFragment?) : this(12, p1 as Any?)

    constructor(p1: VhCreatorProjectInfo.ProjectInfoViewHolder?) : this(13, p1 as Any?)

    constructor(p1: ScenicItemsGroupLayoutSpec?) : this(14, p1 as Any?)

    constructor(p1: ScenicItemsGroupLayoutV2?) : this(15, p1 as Any?)

    constructor(p1: ScenicVerticalTabView?) : this(16, p1 as Any?)

    constructor(p1: ScenicVerticalTabViewV2?) : this(17, p1 as Any?)

    constructor(p1: DmUltronPhoneCodeActivity?) : this(18, p1 as Any?)

    /**
     * The ObjectRef wrapper itself is stored and passed on in run. A value assigned to its element
     * after construction is therefore visible to the callee through that same ref.
     */
    constructor(p1: Ref.ObjectRef<*>?) : this(19, p1 as Any?)

    constructor(p1: AbsSheetFragment?) : this(20, p1 as Any?)

    constructor(p1: ProjectFilterComponent?) : this(21, p1 as Any?)

    constructor(p1: ChannelAtmospherePresenter?) : this(22, p1 as Any?)

    constructor(p1: CalendarCardView?) : this(23, p1 as Any?)

    constructor(p1: HomeProductRecommendContainerView?) : this(24, p1 as Any?)

    constructor(p1: HomeWelfareContainerView?) : this(25, p1 as Any?)

    constructor(p1: IPStoreItemCardView?) : this(26, p1 as Any?)

    constructor(p1: LiveHighlightHorizontalViewHolder?) : this(27, p1 as Any?)

    constructor(p1: TicketAreaView?) : this(28, p1 as Any?)

    constructor(p1: DMHomePageBaseFragment?) : this(29, p1 as Any?)

    /**
     * Each call makes exactly one dispatch, so calling run twice repeats the call with the same
     * stored target.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 2 cast to non-null types, so a null target throws a NullPointerException
            // here. Every other branch casts to a nullable type and passes a null target on to its
            // callee.
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> ComponentDialog.a(target as ComponentDialog?)
            // OnBackPressedDispatcher.onBackPressed acts through the callbacks registered on the
            // dispatcher, so the outcome depends on what was registered before this runs.
            2 -> (target as OnBackPressedDispatcher).onBackPressed()
            3 -> RippleHostView.a(target as RippleHostView?)
            4 -> Carousel.a(target as Carousel?)
            5 -> ActivityCompat.a(target as Activity?)
            6 -> LottieAnimationController.playAnimation(target as LottieAnimationController?)
            7 -> ParentRecyclerView.refreshChildren(target as ParentRecyclerView?)
            8 -> WantSeeGuideTips.showGuide(target as WantSeeGuideTips?)
            9 -> WantSeePosterTips.showPoster(target as WantSeePosterTips?)
            10 -> WantSeeTips.showTips(target as WantSeeTips?)
            11 -> ProjectWantSeeHelper.hideContainer(target as ProjectWantSeeHelper?)
            12 -> ProjectViewFragment.onDelayedRefresh(target as ProjectViewFragment?)
            13 -> VhCreatorProjectInfo.ProjectInfoViewHolder.onBackgroundLayoutReady(
                target as VhCreatorProjectInfo.ProjectInfoViewHolder?
            )
            // Kinds 14 and 15, like 27 and the else branch, hand the target to a separate class
            // instead of a method on the target's own class.
            14 -> ScenicItemsGroupLayoutSpecChangeThirdTabOnResponse1.applyThirdTab(target as ScenicItemsGroupLayoutSpec?)
            15 -> ScenicItemsGroupLayoutV2ChangeThirdTabOnResponse1.applyThirdTab(target as ScenicItemsGroupLayoutV2?)
            16 -> ScenicVerticalTabView.updateTabs(target as ScenicVerticalTabView?)
            17 -> ScenicVerticalTabViewV2.updateTabs(target as ScenicVerticalTabViewV2?)
            18 -> DmUltronPhoneCodeActivity.startCountdown(target as DmUltronPhoneCodeActivity?)
            // Kind 19 passes the ref to WantSeeGuideUtil, which has no constructor in this class.
            19 -> WantSeeGuideUtil.scheduleGuide(target as Ref.ObjectRef<*>?)
            20 -> AbsSheetFragment.adjustSheetLayout(target as AbsSheetFragment?)
            21 -> ProjectFilterComponent.refreshFilter(target as ProjectFilterComponent?)
            22 -> ChannelAtmospherePresenter.refreshAtmosphere(target as ChannelAtmospherePresenter?)
            23 -> CalendarCardView.runFullAnimation(target as CalendarCardView?)
            24 -> HomeProductRecommendContainerView.refreshRecommend(target as HomeProductRecommendContainerView?)
            25 -> HomeWelfareContainerView.refreshWelfare(target as HomeWelfareContainerView?)
            26 -> IPStoreItemCardView.refreshCard(target as IPStoreItemCardView?)
            27 -> LiveHighlightHorizontalViewHolderBindData3.onBindDataTick(target as LiveHighlightHorizontalViewHolder?)
            // Kind 28 is the last explicit branch. The else branch below serves kind 29, the only
            // remaining value. Its cast throws ClassCastException unless the stored target is a
            // DMHomePageBaseFragment or null.
            28 -> TicketAreaView.runPayStatusAnimation(target as TicketAreaView?)
            else -> DMHomePageBaseFragmentScrollToRecommend2.onScrollToRecommend(target as DMHomePageBaseFragment?)
        }
    }
}

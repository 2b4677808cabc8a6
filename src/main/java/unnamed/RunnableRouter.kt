/*
 * Packs a target object, an integer and one argument into a single Runnable, so that one class can
 * carry thirty different deferred calls. Each public constructor fixes the integer to its own
 * value from 0 to 29 and takes exactly the pair of types that its branch in run later casts back
 * to. The primary constructor is private, so no other pairing can be built. Nothing is called at
 * construction: the call and both casts happen only when run executes, on whatever thread or queue
 * the runnable is given to, and until then the instance holds both references.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view.NcovSkuBottomView
import cn.ixtanix.ultron.ordercheck.OrderInfoCheckActivity
import cn.ixtanix.ultron.utils.ViewerUtils
import cn.ixtanix.ultron.view.component.DmTicketBuyerComponent

import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.HomeBallBean
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetDialogFragment
import com.alibaba.pictures.bricks.component.`AutoScrollGenericHorizontalViewHolder$showCellAnim$4`
import com.alibaba.pictures.bricks.component.artist.wishcity.TourCityView
import com.alibaba.pictures.bricks.component.channel.icon.CategoryBallBean
import com.alibaba.pictures.bricks.component.channel.icon.CategoryBallView
import com.alibaba.pictures.bricks.component.channel.icon.`CategoryBallView$rlBgAnim$1$1`
import com.alibaba.pictures.bricks.component.channel.icon.CategorySwitchContainerView
import com.alibaba.pictures.bricks.component.channel.icon.`CategorySwitchContainerView$rlBgAnim$1$1`
import com.alibaba.pictures.bricks.component.discover.CityItemAnimator
import com.alibaba.pictures.bricks.component.filmcontainer.ShowFilmListNowShowingContainer
import com.alibaba.pictures.bricks.component.home.ball.HomeBallView
import com.alibaba.pictures.bricks.component.home.ball.`HomeBallView$rlBgAnim$1$1`
import com.alibaba.pictures.bricks.fragment.`ScriptDetailFragment$ScriptDetailLoader$handleLoadSuccess$1$1`
import com.alibaba.pictures.bricks.search.v2.adapter.PioneerSearchIconListGridAdapter
import com.alibaba.pictures.bricks.search.v2.adapter.`PioneerSearchIconListGridAdapter$GridViewHolder$rlBgAnim$1$1`
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean
import com.alibaba.pictures.bricks.search.v2.bean.SearchExtra
import com.alibaba.pictures.bricks.search.v2.tool.SearchInputManager
import com.alibaba.pictures.bricks.view.`MarqueeSpeedTextView$startScroll$1$2`
import com.alibaba.pictures.piclocation.LocateQueueManager
import com.alibaba.pictures.piclocation.LocationInfoPic
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.alibaba.pictures.picturesbiz.page.venue.`PerformanceComponent$PerformanceComponentLoader$createItems$1`
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.oplus.channel.client.ClientProxy
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IItem
import com.youku.arch.v3.io.IResponse

import java.util.ArrayList
import java.util.List

import kotlin.jvm.internal.Ref

/** Shared runnable; [kind] selects which deferred task runs with [target] and [arg0]. */
class RunnableRouter private constructor(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val arg0: Any,
) : Runnable {
    /**
     * Kind 0. The array reference is kept, not copied, so elements changed between construction
     * and run are what ViewTransition.a receives.
     */
    constructor(target: ViewTransition, arg0: Array<View>) : this(target, 0, arg0)
    constructor(target: ResourcesCompat.FontCallback, arg0: Typeface) : this(target, 1, arg0)
    constructor(target: FragmentStrictMode.Policy, arg0: Violation) : this(target, 2, arg0)
    /**
     * Kind 3 pairs a plain String with the Violation, unlike kind 2 above, which takes a Policy;
     * both end in FragmentStrictMode, through different static calls.
     */
    constructor(target: String, arg0: Violation) : this(target, 3, arg0)
    /**
     * Kind 4 wraps another Runnable; this class does not execute it, it only passes it with the
     * queue to DispatchQueue.a.
     */
    constructor(target: DispatchQueue, arg0: Runnable) : this(target, 4, arg0)
    constructor(target: ProfileInstallerInitializer, arg0: Context) : this(target, 5, arg0)
    constructor(target: ExtensionEmbeddingBackend.SplitListenerWrapper, arg0: List<*>) : this(target, 6, arg0)
    constructor(target: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, arg0: WindowLayoutInfo) : this(target, 7, arg0)
    constructor(target: NcovSkuBottomView, arg0: View) : this(target, 8, arg0)
    /**
     * Kinds 9 and 10 share the target type and differ only in the static type of the second
     * argument: a Context expression selects this overload, a View expression the next.
     */
    constructor(target: OrderInfoCheckActivity, arg0: Context) : this(target, 9, arg0)
    constructor(target: OrderInfoCheckActivity, arg0: View) : this(target, 10, arg0)
    /**
     * Here the Context is the target and the component the argument, the reverse of most
     * overloads, and run passes them to ViewerUtils in that order.
     */
    constructor(target: Context, arg0: DmTicketBuyerComponent) : this(target, 11, arg0)
    constructor(target: AbsSheetDialogFragment, arg0: BottomSheetBehavior<*>) : this(target, 12, arg0)
    constructor(target: RecyclerView, arg0: String) : this(target, 13, arg0)
    constructor(target: ArtistTourNoticeBean, arg0: TourCityView) : this(target, 14, arg0)
    constructor(target: CategoryBallView, arg0: CategoryBallBean) : this(target, 15, arg0)
    constructor(target: CategorySwitchContainerView, arg0: CategoryBallBean) : this(target, 16, arg0)
    /**
     * The list itself is the target and the animator the argument; only the reference is stored,
     * so items added or removed before run are part of what the call receives.
     */
    constructor(target: ArrayList<*>, arg0: CityItemAnimator) : this(target, 17, arg0)
    constructor(target: ShowFilmListNowShowingContainer, arg0: IItem) : this(target, 18, arg0)
    constructor(target: HomeBallView, arg0: HomeBallBean) : this(target, 19, arg0)
    constructor(target: FrameLayout, arg0: FragmentActivity) : this(target, 20, arg0)
    constructor(target: PioneerSearchIconListGridAdapter.GridViewHolder, arg0: PioneerSearchBean.IconListBean) : this(target, 21, arg0)
    constructor(target: SearchInputManager, arg0: SearchExtra) : this(target, 22, arg0)
    /**
     * Kind 23 takes an Animator as target and the scroll object as argument, and both reach
     * runScroll in that order.
     */
    constructor(target: Animator, arg0: `MarqueeSpeedTextView$startScroll$1$2`) : this(target, 23, arg0)
    /**
     * Kinds 24 and 25 take the same location object and are told apart by listener type: a GPS
     * listener selects this overload, a region listener the next, and each goes to its own
     * LocateQueueManager method.
     */
    constructor(target: LocationInfoPic, arg0: LocateGpsPicListener) : this(target, 24, arg0)
    constructor(target: LocationInfoPic, arg0: LocateRegionPicListener) : this(target, 25, arg0)
    /**
     * The IntRef holder is stored rather than its current int, so writes to it after construction
     * are visible when createItem runs.
     */
    constructor(target: IComponent, arg0: Ref.IntRef) : this(target, 26, arg0)
    constructor(target: GenericPagerLoader, arg0: IResponse) : this(target, 27, arg0)
    /**
     * The Runnable argument is handed to FlutterBoostFragment.e together with the fragment rather
     * than executed by this class.
     */
    constructor(target: FlutterBoostFragment, arg0: Runnable) : this(target, 28, arg0)
    constructor(target: ClientProxy, arg0: String) : this(target, 29, arg0)

    /**
     * Selects the branch by kind and casts both stored fields back to the types its constructor
     * took; because kind comes only from the matching overload, each cast holds. Example: building
     * from a DispatchQueue q and a Runnable r stores kind 4, and run calls DispatchQueue.a(q, r).
     * Exceptions thrown by the called method propagate to whoever invoked run.
     */
    override fun run() {
        // The else branch serves kind 29 alone, the only value the constructors produce that no
        // numbered branch lists.
        when (kind) {
            0 -> ViewTransition.a(target as ViewTransition, arg0 as Array<View>)
            1 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, arg0 as Typeface)
            2 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, arg0 as Violation)
            3 -> FragmentStrictMode.b(target as String, arg0 as Violation)
            4 -> DispatchQueue.a(target as DispatchQueue, arg0 as Runnable)
            5 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, arg0 as Context)
            6 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, arg0 as List<*>)
            7 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, arg0 as WindowLayoutInfo)
            8 -> NcovSkuBottomView.onSkuClick(target as NcovSkuBottomView, arg0 as View)
            9 -> OrderInfoCheckActivity.onContextReady(target as OrderInfoCheckActivity, arg0 as Context)
            10 -> OrderInfoCheckActivity.onCheckClick(target as OrderInfoCheckActivity, arg0 as View)
            11 -> ViewerUtils.showBuyerView(target as Context, arg0 as DmTicketBuyerComponent)
            12 -> AbsSheetDialogFragment.adjustSheetLayout(target as AbsSheetDialogFragment, arg0 as BottomSheetBehavior<*>)
            13 -> `AutoScrollGenericHorizontalViewHolder$showCellAnim$4`.runCellAnim(target as RecyclerView, arg0 as String)
            14 -> TourCityView.bindTourNotice(target as ArtistTourNoticeBean, arg0 as TourCityView)
            15 -> `CategoryBallView$rlBgAnim$1$1`.runBgAnim(target as CategoryBallView, arg0 as CategoryBallBean)
            16 -> `CategorySwitchContainerView$rlBgAnim$1$1`.runBgAnim(target as CategorySwitchContainerView, arg0 as CategoryBallBean)
            17 -> CityItemAnimator.animateItems(target as ArrayList<*>, arg0 as CityItemAnimator)
            18 -> ShowFilmListNowShowingContainer.onItemBound(target as ShowFilmListNowShowingContainer, arg0 as IItem)
            19 -> `HomeBallView$rlBgAnim$1$1`.runBgAnim(target as HomeBallView, arg0 as HomeBallBean)
            20 -> `ScriptDetailFragment$ScriptDetailLoader$handleLoadSuccess$1$1`.runOnLoad(target as FrameLayout, arg0 as FragmentActivity)
            21 -> `PioneerSearchIconListGridAdapter$GridViewHolder$rlBgAnim$1$1`.runBgAnim(target as PioneerSearchIconListGridAdapter.GridViewHolder, arg0 as PioneerSearchBean.IconListBean)
            22 -> SearchInputManager.onSearchExtra(target as SearchInputManager, arg0 as SearchExtra)
            23 -> `MarqueeSpeedTextView$startScroll$1$2`.runScroll(target as Animator, arg0 as `MarqueeSpeedTextView$startScroll$1$2`)
            24 -> LocateQueueManager.onGpsLocated(target as LocationInfoPic, arg0 as LocateGpsPicListener)
            25 -> LocateQueueManager.onRegionLocated(target as LocationInfoPic, arg0 as LocateRegionPicListener)
            // Any value the call returns is dropped, since run returns Unit.
            26 -> `PerformanceComponent$PerformanceComponentLoader$createItems$1`.createItem(target as IComponent, arg0 as Ref.IntRef)
            27 -> GenericPagerLoader.onResponse(target as GenericPagerLoader, arg0 as IResponse)
            28 -> FlutterBoostFragment.e(target as FlutterBoostFragment, arg0 as Runnable)
            else -> ClientProxy.d(target as ClientProxy, arg0 as String)
        }
    }
}

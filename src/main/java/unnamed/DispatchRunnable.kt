/*
 * Wraps one of thirty fixed pairs of objects so that a later call can be handed to anything that
 * accepts a Runnable. Each typed secondary constructor stamps its own kind, from 0 to 29, and
 * stores its two arguments as given. run() switches on that kind, casts both stored values back to
 * the types that constructor accepted, and passes them to one static helper. Instances share no
 * state, and kind, target and payload never change after construction.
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

import cn.ixtanix.ultron.ordercheck.OrderInfoCheckActivity

import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.HomeBallBean
import com.alibaba.pictures.bricks.bottomsheet.AbsSheetDialogFragment
import com.alibaba.pictures.bricks.component.AutoScrollCellAnim
import com.alibaba.pictures.bricks.component.artist.wishcity.TourCityView
import com.alibaba.pictures.bricks.component.channel.icon.CategoryBallBean
import com.alibaba.pictures.bricks.component.channel.icon.CategoryBallView
import com.alibaba.pictures.bricks.component.channel.icon.CategorySwitchContainerView
import com.alibaba.pictures.bricks.component.discover.CityItemAnimator
import com.alibaba.pictures.bricks.component.filmcontainer.ShowFilmListNowShowingContainer
import com.alibaba.pictures.bricks.component.home.ball.HomeBallView
import com.alibaba.pictures.bricks.fragment.ScriptDetailLoadSuccess
import com.alibaba.pictures.bricks.search.v2.adapter.PioneerSearchIconListGridAdapter
import com.alibaba.pictures.bricks.search.v2.bean.PioneerSearchBean
import com.alibaba.pictures.bricks.search.v2.bean.SearchExtra
import com.alibaba.pictures.bricks.view.MarqueeSpeedTextView
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener
import com.alibaba.pictures.picturesbiz.page.venue.PerformanceCreateItems
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.alipay.android.app.template.HtmlLite
import com.alipay.android.msp.plugin.IRender
import com.alipay.android.msp.ui.base.PreRendManager
import com.alipay.android.msp.ui.birdnest.plugin.MQPImgLabel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.IItem
import com.youku.arch.v3.io.IResponse

import kotlin.jvm.internal.Ref

// Shared Runnable: kind selects which deferred call run() makes with target and payload.
class DispatchRunnable private constructor(val kind: Int, val target: Any, val payload: Any) : Runnable {
    /**
     * The primary constructor is private, so these overloads are the only way to build an
     * instance, and each one ties a kind to one pair of static types. They are listed out of
     * numeric order but cover 0 to 29 once each, so run() never sees any other kind.
     */
    constructor(target: OrderInfoCheckActivity, payload: View) : this(10, target, payload)
    /**
     * The overload is picked at compile time from the declared argument types. For example, a
     * HomeBallView with a HomeBallBean always yields kind 19.
     */
    constructor(target: HomeBallView, payload: HomeBallBean) : this(19, target, payload)
    constructor(target: FragmentStrictMode.Policy, payload: Violation) : this(2, target, payload)
    constructor(target: Animator, payload: MarqueeSpeedTextView.RepeatPauseListener) : this(23, target, payload)
    /**
     * LocationInfo2 appears twice, and only the payload's static type separates the two. A
     * LocateGpsPicListener gives 24, while a LocateRegionPicListener (see the overload further
     * down) gives 25.
     */
    constructor(target: LocationInfo2, payload: LocateGpsPicListener) : this(24, target, payload)
    constructor(target: CategorySwitchContainerView, payload: CategoryBallBean) : this(16, target, payload)
    constructor(target: AbsSheetDialogFragment, payload: BottomSheetBehavior<*>) : this(12, target, payload)
    constructor(target: CategoryBallView, payload: CategoryBallBean) : this(15, target, payload)
    /**
     * The array is kept by reference, not copied. Any element replaced between construction and
     * run() is what ViewTransition.a receives.
     */
    constructor(target: ViewTransition, payload: Array<View>) : this(0, target, payload)
    constructor(target: FrameLayout, payload: FragmentActivity) : this(20, target, payload)
    constructor(target: ArtistTourNoticeBean, payload: TourCityView) : this(14, target, payload)
    /**
     * Ref.IntRef is a mutable holder, and the same object reaches countComponentItems. A value
     * written into it there can be read afterwards by whoever kept the reference.
     */
    constructor(target: IComponent, payload: Ref.IntRef) : this(26, target, payload)
    constructor(target: ProfileInstallerInitializer, payload: Context) : this(5, target, payload)
    constructor(target: ArrayList<*>, payload: CityItemAnimator) : this(17, target, payload)
    constructor(target: SearchInputManager, payload: SearchExtra) : this(22, target, payload)
    constructor(target: DispatchQueue, payload: Runnable) : this(4, target, payload)
    constructor(target: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, payload: WindowLayoutInfo) : this(7, target, payload)
    constructor(target: PioneerSearchIconListGridAdapter.GridViewHolder, payload: PioneerSearchBean.IconListBean) : this(21, target, payload)
    /**
     * Kinds 2 and 3 both carry a Violation. Only the target's static type chooses between them: a
     * FragmentStrictMode.Policy gives 2, a String gives 3.
     */
    constructor(target: String, payload: Violation) : this(3, target, payload)
    constructor(target: ResourcesCompat.FontCallback, payload: Typeface) : this(1, target, payload)
    constructor(target: ShowFilmListNowShowingContainer, payload: IItem) : this(18, target, payload)
    constructor(target: ExtensionEmbeddingBackend.SplitListenerWrapper, payload: List<*>) : this(6, target, payload)
    constructor(target: GenericPagerLoader, payload: IResponse<*>) : this(27, target, payload)
    constructor(target: LocationInfo2, payload: LocateRegionPicListener) : this(25, target, payload)
    /**
     * View is the payload type of three overloads, so the target type alone decides the kind.
     * IRender gives 28, SkuBottomBarView gives 8 and OrderInfoCheckActivity gives 10.
     */
    constructor(target: IRender, payload: View) : this(28, target, payload)
    constructor(target: SkuBottomBarView, payload: View) : this(8, target, payload)
    /**
     * The same activity type with a Context instead of a View selects kind 9, finishAnimation,
     * rather than kind 10, startViewAnimation.
     */
    constructor(target: OrderInfoCheckActivity, payload: Context) : this(9, target, payload)
    constructor(target: MQPImgLabel, payload: HtmlLite.E) : this(29, target, payload)
    constructor(target: Context, payload: LinkageMessage) : this(11, target, payload)
    constructor(target: RecyclerView, payload: String) : this(13, target, payload)

    /**
     * Each call performs the chosen call again, because nothing records that it already ran. Any
     * exception thrown by the helper propagates to the thread that runs this Runnable.
     */
    override fun run() {
        val data = payload
        // The casts below always match the types the constructor accepted, since kind and argument
        // types were fixed together. Type arguments such as List<*> or IResponse<*> are erased and
        // are not checked by the casts.
        when (kind) {
            0 -> {
                ViewTransition.a(target as ViewTransition, data as Array<View>)
            }
            1 -> {
                ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, data as Typeface)
            }
            2 -> {
                FragmentStrictMode.a(target as FragmentStrictMode.Policy, data as Violation)
            }
            3 -> {
                // Here the target is the String itself, passed as the first argument to
                // FragmentStrictMode.b, not an object whose method is called.
                FragmentStrictMode.b(target as String, data as Violation)
            }
            4 -> {
                DispatchQueue.a(target as DispatchQueue, data as Runnable)
            }
            5 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, data as Context)
            }
            6 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, data as List<*>)
            }
            7 -> {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, data as WindowLayoutInfo)
            }
            8 -> {
                SkuBottomBarView.adjustContentPadding(target as SkuBottomBarView, data as View)
            }
            9 -> {
                OrderInfoCheckActivity.finishAnimation(target as OrderInfoCheckActivity, data as Context)
            }
            10 -> {
                OrderInfoCheckActivity.startViewAnimation(target as OrderInfoCheckActivity, data as View)
            }
            11 -> {
                // The target is a plain Context. The helper lives on OrderLinkageHelper, not on
                // either stored value's class.
                OrderLinkageHelper.notifyLinkage(target as Context, data as LinkageMessage)
            }
            12 -> {
                AbsSheetDialogFragment.adjustSheetLayout(target as AbsSheetDialogFragment, data as BottomSheetBehavior<*>)
            }
            13 -> {
                // The RecyclerView and String go to a helper on AutoScrollCellAnim. Neither stored
                // value belongs to that class.
                AutoScrollCellAnim.stopAndSmoothScroll(target as RecyclerView, data as String)
            }
            14 -> {
                // The argument order is not receiver-first here. The bean comes first and the
                // TourCityView, whose class holds the helper, comes second; kinds 17 and 23 follow
                // the same pattern.
                TourCityView.applySuccessTitle(target as ArtistTourNoticeBean, data as TourCityView)
            }
            15 -> {
                CategoryBallView.BallCallback.applyBall(target as CategoryBallView, data as CategoryBallBean)
            }
            16 -> {
                CategorySwitchContainerView.SwitchCallback.applyBall(target as CategorySwitchContainerView, data as CategoryBallBean)
            }
            17 -> {
                // The list is passed as the first argument, and the CityItemAnimator instance
                // follows it.
                CityItemAnimator.startAddAnimations(target as ArrayList<*>, data as CityItemAnimator)
            }
            18 -> {
                ShowFilmListNowShowingContainer.bindItem(target as ShowFilmListNowShowingContainer, data as IItem)
            }
            19 -> {
                HomeBallView.BallCallback.applyBall(target as HomeBallView, data as HomeBallBean)
            }
            20 -> {
                ScriptDetailLoadSuccess.attachLayout(target as FrameLayout, data as FragmentActivity)
            }
            21 -> {
                PioneerSearchIconListGridAdapter.GridViewHolder.BgAnimListener.reuseRlBgAnim(target as PioneerSearchIconListGridAdapter.GridViewHolder, data as PioneerSearchBean.IconListBean)
            }
            22 -> {
                SearchInputManager.autoSearch(target as SearchInputManager, data as SearchExtra)
            }
            23 -> {
                // The Animator is the target and the listener the payload. The helper sits on the
                // listener's class.
                MarqueeSpeedTextView.RepeatPauseListener.resumeAfterPause(target as Animator, data as MarqueeSpeedTextView.RepeatPauseListener)
            }
            24 -> {
                // Kinds 24 and 25 share the holder class and the LocationInfo2 target. They differ
                // only in which listener type receives it.
                LocationClientHolder.notifyGpsListener(target as LocationInfo2, data as LocateGpsPicListener)
            }
            25 -> {
                LocationClientHolder.notifyRegionListener(target as LocationInfo2, data as LocateRegionPicListener)
            }
            26 -> {
                PerformanceCreateItems.countComponentItems(target as IComponent, data as Ref.IntRef)
            }
            27 -> {
                // The response is handed over as stored, with its type argument unchecked.
                GenericPagerLoader.handleResponse(target as GenericPagerLoader, data as IResponse<*>)
            }
            28 -> {
                PreRendManager.renderView(target as IRender, data as View)
            }
            else -> {
                // Only kind 29 reaches this branch, because the private constructor admits no kind
                // outside 0 to 29 and every other value has its own case above.
                MQPImgLabel.buildAndShowSpan(target as MQPImgLabel, data as HtmlLite.E)
            }
        }
    }
}

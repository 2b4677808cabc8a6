/*
 * Stores one of six deferred calls as a Runnable: each constructor writes its arguments into the
 * shared target, index, param and extra fields plus a caseId, and run later casts them back and
 * calls the matching static helper. The caseId set by the constructor alone picks the branch, so
 * the fields must still hold the types that constructor stored when run executes.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.picturesbiz.page.venue.PerformanceComponent
import com.alibaba.pictures.picturesbiz.page.venue.PerformanceComponentLoaderCreateItems
import com.taobao.movie.android.app.order.ui.fragment.OrderResultBtnItem
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo.PreviewVideoViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo.PreviewVideoViewHolderOnItemClickListener
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CoverImageListener
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.IComponent
import kotlin.jvm.internal.Ref

/** 延后调用 */
class DeferredCall : Runnable {
    /**
     * Fixed per constructor at 0 to 5; run sends 5, and any other value outside 0 to 4, to the
     * cover-animation branch.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val target: Any?
    @JvmField
    val index: Int
    /**
     * Typed only as Any?; its real type follows caseId, and run casts it back without checking.
     */
    @JvmField
    val param: Any?
    @JvmField
    val extra: Any?

    constructor(
        target: IComponent,
        index: Int,
        param: PerformanceComponent.PerformanceComponentLoader,
        extra: Ref.IntRef,
    ) {
        this.caseId = 0
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    /**
     * The only case whose extra is passed on uncast, so any value or null is accepted.
     */
    constructor(target: BaseYoukuPlayer, index: Int, param: String, extra: Any?) {
        this.caseId = 1
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    /**
     * Here the index comes last, matching the order in which run passes the arguments to
     * showPopup.
     */
    constructor(target: OrderResultBtnItem, param: View, extra: Context, index: Int) {
        this.caseId = 2
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    /**
     * extra may be null; run casts it to Int? and passes the null through.
     */
    constructor(target: ImageView, param: PagerModuleImpl, index: Int, extra: Int?) {
        this.caseId = 3
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    constructor(target: PreviewVideoViewHolder, index: Int, param: ShowMo, extra: View) {
        this.caseId = 4
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    constructor(
        target: CommunityAiyiItem.ViewHolder,
        index: Int,
        param: CommunityAiyiItem,
        extra: FilmFestivalVO,
    ) {
        this.caseId = 5
        this.target = target
        this.index = index
        this.param = param
        this.extra = extra
    }

    /**
     * Runs on whatever thread executes the Runnable; no thread switch happens here.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                // The IntRef passed is the stored object itself, so changes the helper makes to it
                // are visible to whoever created this call.
                PerformanceComponentLoaderCreateItems.createItems(
                    target as IComponent,
                    index,
                    param as PerformanceComponent.PerformanceComponentLoader,
                    extra as Ref.IntRef,
                )
            }
            1 -> {
                PlayerEventForwarder.dispatchDataFail(
                    target as BaseYoukuPlayer,
                    index,
                    param as String,
                    extra,
                )
            }
            2 -> {
                OrderResultBtnItem.showPopup(
                    target as OrderResultBtnItem,
                    param as View,
                    extra as Context,
                    index,
                )
            }
            3 -> {
                PagerModuleImpl.TabImageRequestListener.positionSuperscript(
                    target as ImageView,
                    param as PagerModuleImpl,
                    index,
                    extra as Int?,
                )
            }
            4 -> {
                PreviewVideoViewHolderOnItemClickListener.handleWantClick(
                    target as PreviewVideoViewHolder,
                    index,
                    param as ShowMo,
                    extra as View,
                )
            }
            else -> {
                // Reached for caseId 5 and also for any unexpected caseId, though the constructors
                // only ever set 0 to 5.
                CoverImageListener.animateCover(
                    target as CommunityAiyiItem.ViewHolder,
                    index,
                    param as CommunityAiyiItem,
                    extra as FilmFestivalVO,
                )
            }
        }
    }
}

/*
 * Packs one of six deferred calls into a Runnable. Each public constructor records a kind code and
 * its arguments in the shared fields target, position, first and second. Later, run() switches on
 * that code, casts the fields back to their types and hands them to one static handler. Nothing
 * happens until run() is called, and the object keeps strong references to every argument until
 * then.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.alibaba.pictures.picturesbiz.page.venue.PerformanceComponent
import com.alibaba.pictures.picturesbiz.page.venue.PerformanceComponentLoaderCreateItemsTask
import com.alibaba.pictures.videobase.player.BaseYoukuPlayer
import com.alibaba.pictures.videobase.player.BaseYoukuPlayerEventListener
import com.taobao.movie.android.app.order.ui.fragment.OrderResultBtnItem
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.tab.PagerModuleImplDownloadImgForTabTask
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo.PreviewVideoViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo.PreviewVideoViewHolderItemClickListener
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItem
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityAiyiItemBindViewHolderAction
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.IComponent

import kotlin.jvm.internal.Ref

/**
 * The fields are typed Any so one shape fits every kind. The primary constructor is private, so
 * callers must use the typed constructors, and each kind always arrives with the types run() later
 * casts to.
 */
class DeferredAction private constructor(
    val kind: Int,
    val target: Any,
    val position: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * first and second mean different things for different kinds, so each cast here must stay in
     * step with the slot order chosen by the matching constructor.
     */
    override fun run() {
        when (kind) {
            // second is cast to Int? because the index is nullable, so a null index passes
            // straight through to downloadImage.
            DOWNLOAD_IMG -> PagerModuleImplDownloadImgForTabTask.downloadImage(target as ImageView, first as PagerModuleImpl, position, second as Int?)
            WANT_CLICK -> PreviewVideoViewHolderItemClickListener.handleWantClick(target as PreviewVideoViewHolder, position, first as ShowMo, second as View)
            // second is passed uncast, since the event data may be any value or null.
            PLAYER_EVENT -> BaseYoukuPlayerEventListener.onPlayerEvent(target as BaseYoukuPlayer, position, first as String, second)
            BIND_CLICK -> CommunityAiyiItemBindViewHolderAction.onBind(target as CommunityAiyiItem.ViewHolder, position, first as CommunityAiyiItem, second as FilmFestivalVO)
            // For this kind, position goes last, matching the handler's own parameter order rather
            // than the order of the fields.
            POPUP_TIP -> OrderResultBtnItem.showPopupTip(target as OrderResultBtnItem, first as View, second as Context, position)
            else -> PerformanceComponentLoaderCreateItemsTask.createItems(target as IComponent, position, first as PerformanceComponent.PerformanceComponentLoader, second as Ref.IntRef)
        }
    }

    /**
     * CREATE_ITEMS has no branch of its own: kind 0 reaches run()'s else branch, which is the only
     * path to createItems.
     */
    constructor(component: IComponent, position: Int, loader: PerformanceComponent.PerformanceComponentLoader, intRef: Ref.IntRef) : this(CREATE_ITEMS, component, position, loader, intRef)

    constructor(imageView: ImageView, pagerModule: PagerModuleImpl, position: Int, index: Int?) : this(DOWNLOAD_IMG, imageView, position, pagerModule, index)

    constructor(holder: PreviewVideoViewHolder, position: Int, show: ShowMo, view: View) : this(WANT_CLICK, holder, position, show, view)

    constructor(player: BaseYoukuPlayer, position: Int, event: String, data: Any?) : this(PLAYER_EVENT, player, position, event, data)

    constructor(holder: CommunityAiyiItem.ViewHolder, position: Int, item: CommunityAiyiItem, festival: FilmFestivalVO) : this(BIND_CLICK, holder, position, item, festival)

    /**
     * Stores view as first and context as second; position goes to its own field even though it is
     * the last parameter here.
     */
    constructor(item: OrderResultBtnItem, view: View, context: Context, position: Int) : this(POPUP_TIP, item, position, view, context)

    /**
     * The kind codes are private, so only the constructors above can pick a branch, and each value
     * must stay distinct or two constructors would share one.
     */
    companion object {

        private const val CREATE_ITEMS = 0

        private const val PLAYER_EVENT = 1

        private const val POPUP_TIP = 2

        private const val DOWNLOAD_IMG = 3

        private const val WANT_CLICK = 4

        private const val BIND_CLICK = 5
    }
}

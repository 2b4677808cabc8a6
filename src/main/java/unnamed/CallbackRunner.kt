/*
 * Packs one of nine deferred calls into a single Runnable. Each constructor picks a fixed kind
 * code from its parameter types and stores a receiver, an int and a payload. run() switches on
 * that code, casts target and payload back to the types that constructor took, and calls the
 * matching static method with arg. Only the TMLocation constructor sets kind 8, which has no case
 * of its own and is handled by the else branch.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.profileinstaller.DeviceProfileWriter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.bricks.util.ImageDominantColor
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.component.tab.generic.vertical.VerticalTabView
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue
import com.taobao.movie.android.app.home.popup.util.MemberBlackUpgradeDialog
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallRecommendItemBackground
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.filmlist.FilmListViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingPresenter
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing.HomeNowShowingPresenter.MovieListClickListener
import com.taobao.movie.android.app.ui.filmdetail.v2.component.anchor.AnchorPresent
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.galvemex.android.h5container.api.TMLocation
import kotlin.jvm.internal.Ref

class CallbackRunner : Runnable {

    // selects which deferred call run() makes
    @JvmField
    val kind: Int
    /**
     * Receiver or first argument of the deferred call; it is typed as Any so one field can serve
     * every kind.
     */
    @JvmField
    val target: Any
    /**
     * Passed through unchanged as the int argument of whichever call run() makes.
     */
    @JvmField
    val arg: Int
    /**
     * Nullable because the kind 0 constructor accepts Any?; every other constructor takes a
     * non-null value of a concrete type.
     */
    @JvmField
    val payload: Any?

    override fun run() {
        // The casts in each branch mirror the constructor that set the kind, and all four fields
        // are val, so a given instance always takes the same branch with the same types.
        when (this.kind) {
            0 -> DeviceProfileWriter.a(target as DeviceProfileWriter, arg, payload)
            1 -> ImageDominantColor.extractAndPost(target as Bitmap, arg, payload as ImageDominantColor.ColorDominantCallback)
            2 -> VerticalTabView.scrollToTab(target as RecyclerView, arg, payload as VerticalTabView)
            3 -> MemberBlackUpgradeDialog.applyBackgroundSize(target as MemberBlackUpgradeDialog, arg, payload as MoImageView)
            4 -> CommunityFilmHallRecommendItemBackground.tintBackground(target as ViewGroup, arg, payload as View)
            // Kind 5 passes the IntRef before arg, keeping the parameter order of its constructor.
            5 -> FilmListViewHolder.ImageListAdapter.applyPosterGradient(target as FilmListViewHolder.ImageListAdapter, payload as Ref.IntRef, arg)
            6 -> MovieListClickListener.onWantClick(target as HomeNowShowingPresenter, arg, payload as ShowMo)
            7 -> AnchorPresent.selectAnchorTab(target as AnchorPresent, arg, payload as StickyHeaderTabValue)
            else -> TMLocation.notifyLocationResult(target as TMLocation, arg, payload as String)
        }
    }

    constructor(target: Bitmap, arg: Int, payload: ImageDominantColor.ColorDominantCallback) {
        this.kind = 1
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    /**
     * Kind 0 is the only kind whose payload is handed on without a cast, so null reaches
     * DeviceProfileWriter.a as is.
     */
    constructor(target: DeviceProfileWriter, arg: Int, payload: Any?) {
        this.kind = 0
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    constructor(target: RecyclerView, arg: Int, payload: VerticalTabView) {
        this.kind = 2
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    constructor(target: MemberBlackUpgradeDialog, arg: Int, payload: MoImageView) {
        this.kind = 3
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    constructor(target: ViewGroup, arg: Int, payload: View) {
        this.kind = 4
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    constructor(target: FilmListViewHolder.ImageListAdapter, payload: Ref.IntRef, arg: Int) {
        this.kind = 5
        this.target = target
        this.payload = payload
        this.arg = arg
    }

    constructor(target: HomeNowShowingPresenter, arg: Int, payload: ShowMo) {
        this.kind = 6
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    constructor(target: AnchorPresent, arg: Int, payload: StickyHeaderTabValue) {
        this.kind = 7
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    /**
     * kind 8 matches no explicit case, so run() reaches it through else, where payload is cast to
     * String.
     */
    constructor(target: TMLocation, arg: Int, payload: String) {
        this.kind = 8
        this.target = target
        this.arg = arg
        this.payload = payload
    }
}

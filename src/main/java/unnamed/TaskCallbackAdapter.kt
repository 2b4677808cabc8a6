/*
 * One class implements four callback interfaces. The kind field, fixed by whichever public
 * constructor was used, decides which callback an instance serves. Each constructor stores its
 * four arguments in first to fourth in order and picks a kind: 0 for dominant colours, 1 for
 * countdown end, 2 for the Flutter router reply, and 3 to 5 for coupon pay tools. The three
 * non-coupon callbacks do not check kind. They cast the stored values and hand them, with their
 * own argument, to a static handler, so each callback must be invoked only on an instance of the
 * matching kind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.pictures.bricks.component.home.tile.PioneerHomeTileTypeRankingViewHolder
import com.alibaba.pictures.bricks.util.ImageDominantColor
import com.alibaba.pictures.bricks.view.CountDownFlashView
import com.alibaba.pictures.bricks.view.DMCountDownView
import com.annimon.stream.function.IndexedConsumer
import com.idlefish.flutterboost.FlutterBoostPlugin
import com.idlefish.flutterboost.Messages
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.integration.order.model.CouponPayTool

import java.util.Objects

import kotlin.jvm.internal.Ref

class TaskCallbackAdapter private constructor(
    // Selects which callback this instance serves; set by each public constructor.
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : ImageDominantColor.ColorDominantCallback, DMCountDownView.CountDownEndListener, IndexedConsumer<Any?>,
    Messages.FlutterRouterApi.Reply<Void?> {

    /**
     * index is ignored. Kinds 3 and 4 have their own branches, and every other kind falls to the
     * last branch, which the kind-5 constructor sets up.
     */
    override fun accept(index: Int, o: Any?) {
        when (this.kind) {
            3 -> {
                val item = this.first as OrderingCouponReducePopupWindow925.CouponGroupItem
                // The lists arrive as List and are cast to MutableList so tools can be added. The
                // caller must pass lists that accept add.
                val disabledTools = this.second as MutableList<Any?>?
                val otherTools = this.third as MutableList<Any?>?
                val itemVO = this.fourth as CouponItemVO?
                val tool = o as CouponPayTool
                Objects.requireNonNull(item)
                // Both tool fields are overwritten for this item; target is 0 here and 2 in the
                // other branches.
                tool.type = 2
                tool.target = 0
                // A tool goes to the disabled list only when disabledStatus is 1 and
                // selectableStatus is 0. For example, disabled 1 with selectable 1 lands in the
                // other list.
                if (tool.disabledStatus.toInt() == 1 && tool.selectableStatus.toInt() == 0) {
                    disabledTools!!.add(tool)
                } else {
                    otherTools!!.add(tool)
                }
                // itemVO must be non-null. Its popUpTips are mapped and handed to a TipsConsumer
                // bound to this item.
                ReactiveStream.from(itemVO!!.popUpTips).map(CouponCallbacks.orderingTipsMapper).subscribe(TipsConsumer(item))
            }
            4 -> {
                val item = this.first as OrderingSaleCouponReducePopupWindow955.SectionItem
                val disabledTools = this.second as MutableList<Any?>?
                val otherTools = this.third as MutableList<Any?>?
                val itemVO = this.fourth as CouponItemVO?
                val tool = o as CouponPayTool
                Objects.requireNonNull(item)
                tool.type = 2
                tool.target = 2
                if (tool.disabledStatus.toInt() == 1 && tool.selectableStatus.toInt() == 0) {
                    disabledTools!!.add(tool)
                } else {
                    otherTools!!.add(tool)
                }
                // Same flow as kind 3, but with the sale mapper and a target of 2.
                ReactiveStream.from(itemVO!!.popUpTips).map(CouponMappers.orderingSaleTipsMapper).subscribe(TipsConsumer(item))
            }
            else -> {
                // In this branch the argument order differs: second is the CouponItemVO, and third
                // and fourth are the disabled and other lists.
                val item = this.first as SaleOrderingCouponReducePopupWindow955.SectionItem
                val itemVO = this.second as CouponItemVO?
                val disabledTools = this.third as MutableList<Any?>?
                val otherTools = this.fourth as MutableList<Any?>?
                val tool = o as CouponPayTool
                Objects.requireNonNull(item)
                tool.target = 2
                tool.type = 2
                // Unlike kinds 3 and 4, tips are subscribed here before the tool is sorted into a
                // list.
                ReactiveStream.from(itemVO!!.popUpTips).map(CouponCallbacks.saleOrderingTipsMapper).subscribe(TipsConsumer(item))
                if (tool.disabledStatus.toInt() == 1 && tool.selectableStatus.toInt() == 0) {
                    disabledTools!!.add(tool)
                } else {
                    otherTools!!.add(tool)
                }
            }
        }
    }

    /**
     * Kind 0 only. Forwards the holder, the ObjectRef and both views together with the colours.
     */
    override fun onColorsDominantSuccess(colors: IntArray) {
        PioneerHomeTileTypeRankingViewHolder.RankingPosterListener.applyPosterColor(
            this.first as PioneerHomeTileTypeRankingViewHolder?,
            this.second as Ref.ObjectRef<*>?,
            this.third as View?,
            this.fourth as View?,
            colors
        )
    }

    /**
     * Kind 1 only. Passes the container, flash view, text view and text.
     */
    override fun onCountDownEnd() {
        CountDownFlashView.handleCountDownEnd(
            this.first as ViewGroup?,
            this.second as CountDownFlashView?,
            this.third as TextView?,
            this.fourth as String?
        )
    }

    /**
     * Kind 2 only. The plugin, two strings, the wrapped reply and o go to the static e.
     */
    override fun reply(o: Void?) {
        FlutterBoostPlugin.e(
            this.first as FlutterBoostPlugin?,
            this.second as String?,
            this.third as String?,
            this.fourth as Messages.FlutterRouterApi.Reply<Void?>?,
            o
        )
    }

    /**
     * Kind 1. The argument order here is the order onCountDownEnd casts them back.
     */
    constructor(container: ViewGroup, flashView: CountDownFlashView, textView: TextView, text: String) : this(
        1,
        container,
        flashView,
        textView,
        text
    )

    constructor(holder: PioneerHomeTileTypeRankingViewHolder, ref: Ref.ObjectRef<*>, view: View, otherView: View) : this(
        0,
        holder,
        ref,
        view,
        otherView
    )

    constructor(plugin: FlutterBoostPlugin, name: String, value: String, reply: Messages.FlutterRouterApi.Reply<Void?>) : this(2, plugin, name, value, reply)

    /**
     * Kind 3. The disabled list comes before the other list, then the CouponItemVO.
     */
    constructor(item: OrderingCouponReducePopupWindow925.CouponGroupItem, disabledTools: List<Any?>, otherTools: List<Any?>, itemVO: CouponItemVO) : this(
        3,
        item,
        disabledTools,
        otherTools,
        itemVO
    )

    constructor(
        item: OrderingSaleCouponReducePopupWindow955.SectionItem,
        disabledTools: List<Any?>,
        otherTools: List<Any?>,
        itemVO: CouponItemVO
    ) : this(4, item, disabledTools, otherTools, itemVO)

    /**
     * Kind 5 places itemVO second, ahead of the lists, matching the last accept branch.
     */
    constructor(
        item: SaleOrderingCouponReducePopupWindow955.SectionItem,
        itemVO: CouponItemVO,
        disabledTools: List<Any?>,
        otherTools: List<Any?>
    ) : this(5, item, itemVO, disabledTools, otherTools)
}

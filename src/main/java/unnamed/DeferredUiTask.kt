/*
 * Wraps one of four deferred calls in a Runnable and runs the chosen call later. Each constructor
 * sets `mode` and stores six arguments in untyped final fields. `run()` switches on `mode` and
 * casts every field back to the type that constructor took. Mode 0 forwards to
 * `ImageBlurHelper.blurAndPost`. Mode 1 calls `bindReduceItem` on a `CouponGroupItem` instance.
 * The other modes pass the section item as the first argument of the static-style
 * `SectionItem.bindReduceItem`. Because the fields are final, the task runs the same call with the
 * same arguments each time it is run.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.kit.utils.image.ImageBlurHelper
import com.taobao.movie.android.app.order.ui.widget.OrderingCouponReducePopupWindow925
import com.taobao.movie.android.app.order.ui.widget.OrderingSaleCouponReducePopupWindow955
import com.taobao.movie.android.app.order.ui.widget.SaleOrderingCouponReducePopupWindow955
import com.taobao.movie.android.commonui.widget.IconFontTextView
import kotlin.jvm.internal.Ref

class DeferredUiTask : Runnable {
    /**
     * Picks the branch in run(). Constructors set only 0, 1, 2 or 3, and every value other than 0,
     * 1 and 2 falls to the else branch.
     */
    @JvmField val mode: Int
    /**
     * Holds the receiver or first argument of the call. Its runtime type must match the mode, or
     * the cast in run() throws ClassCastException.
     */
    @JvmField val target: Any?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val container: Any?
    @JvmField val footer: Any?
    @JvmField val icon: Any?

    constructor(
        target: Bitmap?,
        primary: Ref.ObjectRef<*>,
        secondary: Ref.ObjectRef<*>,
        container: String?,
        footer: ImageBlurHelper.ImageBlurCallback,
        icon: String?,
    ) {
        // Mode 0: blurAndPost gets the arguments in constructor order, with footer (the callback)
        // passed before icon (the string).
        mode = 0
        this.target = target
        this.primary = primary
        this.secondary = secondary
        this.container = container
        this.footer = footer
        this.icon = icon
    }

    /**
     * Mode 1 takes icon before footer. run() passes them back in that order, so keep both in step
     * when changing this signature.
     */
    constructor(
        target: OrderingCouponReducePopupWindow925.CouponGroupItem,
        primary: TextView,
        secondary: TextView,
        container: LinearLayout,
        icon: IconFontTextView,
        footer: LinearLayout,
    ) {
        mode = 1
        this.target = target
        this.primary = primary
        this.secondary = secondary
        this.container = container
        this.footer = footer
        this.icon = icon
    }

    constructor(
        target: OrderingSaleCouponReducePopupWindow955.SectionItem,
        primary: TextView,
        secondary: TextView,
        container: LinearLayout,
        icon: IconFontTextView,
        footer: LinearLayout,
    ) {
        mode = 2
        this.target = target
        this.primary = primary
        this.secondary = secondary
        this.container = container
        this.footer = footer
        this.icon = icon
    }

    constructor(
        target: SaleOrderingCouponReducePopupWindow955.SectionItem,
        primary: TextView,
        secondary: TextView,
        container: LinearLayout,
        icon: IconFontTextView,
        footer: LinearLayout,
    ) {
        mode = 3
        this.target = target
        this.primary = primary
        this.secondary = secondary
        this.container = container
        this.footer = footer
        this.icon = icon
    }

    override fun run() {
        when (mode) {
            // The casts to Ref.ObjectRef<Int?> and Ref.ObjectRef<Float?> are unchecked because of
            // generic erasure. A wrong element type only fails later, inside blurAndPost.
            0 -> ImageBlurHelper.blurAndPost(
                target as Bitmap?,
                primary as Ref.ObjectRef<Int?>,
                secondary as Ref.ObjectRef<Float?>,
                container as String?,
                footer as ImageBlurHelper.ImageBlurCallback,
                icon as String?,
            )
            // Here the coupon group item is the receiver, unlike modes 2 and 3, where the item is
            // passed as an argument.
            1 -> (target as OrderingCouponReducePopupWindow925.CouponGroupItem).bindReduceItem(
                primary as TextView,
                secondary as TextView,
                container as LinearLayout,
                icon as IconFontTextView,
                footer as LinearLayout,
            )
            // The section item goes in as the first argument of the static-style call on
            // SectionItem.
            2 -> OrderingSaleCouponReducePopupWindow955.SectionItem.bindReduceItem(
                target as OrderingSaleCouponReducePopupWindow955.SectionItem,
                primary as TextView,
                secondary as TextView,
                container as LinearLayout,
                icon as IconFontTextView,
                footer as LinearLayout,
            )
            else -> SaleOrderingCouponReducePopupWindow955.SectionItem.bindReduceItem(
                target as SaleOrderingCouponReducePopupWindow955.SectionItem,
                primary as TextView,
                secondary as TextView,
                container as LinearLayout,
                icon as IconFontTextView,
                footer as LinearLayout,
            )
        }
    }
}

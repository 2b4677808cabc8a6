/*
 * Shows or hides a price-change tip: a vertical, centered layout with an arrow drawn in code.
 * Visibility depends on a per-position mark kept in PriceChangeTipsStorage. showIfNeed reads the
 * mark but does not clear it, so repeated calls keep the tip visible. hideIfNeeded clears the mark
 * and hides the tip, so later showIfNeed calls for that position return false. getArrowView lets
 * callers position the arrow.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.pictures.tradecore.R

import unnamed.PriceChangeTipsStorage
import unnamed.ResourceColorHelper
import unnamed.TooltipArrowDrawable

class ProjectPriceChangeTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val arrowImage: ImageView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.project_v2_bottom_price_change_layout, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        arrowImage = findViewById(R.id.sku_ticket_num_clear_tips_arrow)
        // The arrow color comes from a color resource and is passed into a TooltipArrowDrawable,
        // not set in the layout.
        val greenTopBold = ResourceColorHelper.getColor(context, R.color.simple_tooltip_arrow)
        arrowImage.setImageDrawable(TooltipArrowDrawable(greenTopBold, 3))
    }

    fun getArrowView(): ImageView = arrowImage

    /**
     * A null or unmarked position does nothing, and the current visibility stays as it is.
     */
    fun hideIfNeeded(position: Long?) {
        if (position != null && PriceChangeTipsStorage.isMarked(position)) {
            PriceChangeTipsStorage.setMarked(position, false)
            showTips(false)
        }
    }

    // Shown only for a marked item whose error code is one of the listed ones
    fun showIfNeed(position: Long?, errorCode: Int?, haveResidentTowOne: Boolean): Boolean {
        // All five checks must pass. For example, marked position 5 with code 204 and the flag
        // true shows the tip. The same position with code 205, or with a null code, hides it.
        val needShow = position != null &&
                PriceChangeTipsStorage.isMarked(position) &&
                errorCode != null &&
                (
                        errorCode == 90 ||
                                errorCode == 106 ||
                                errorCode == 204 ||
                                errorCode == 207 ||
                                errorCode == 209 ||
                                errorCode == 216 ||
                                errorCode == 230
                        ) &&
                haveResidentTowOne
        showTips(needShow)
        return needShow
    }


    fun showTips(needShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden tip takes up no layout space.
        visibility = if (needShow) View.VISIBLE else View.GONE
    }
}

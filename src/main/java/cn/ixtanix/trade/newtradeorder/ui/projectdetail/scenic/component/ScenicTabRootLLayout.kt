/*
 * Reports this layout's content top, its top plus top padding, to an optional listener whenever it
 * is shifted with offsetTopAndBottom or laid out, tagging each report "offset" or "layout".
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ScenicTabRootLLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var listener: TopUpdateListener? = null
    /**
     * Offsetting moves the view without a layout pass, so this hook catches position changes that
     * onLayout does not see.
     */
    override fun offsetTopAndBottom(offset: Int) {
        super.offsetTopAndBottom(offset)
        listener?.let {
            it.topUpdate("offset", top + paddingTop)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        listener?.let {
            it.topUpdate("layout", top + paddingTop)
        }
    }

    fun setListener(listener: TopUpdateListener?) {
        this.listener = listener
    }

}

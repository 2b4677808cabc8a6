/*
 * A tip popup with its own layout and a close button. The button is looked up and wired to dismiss
 * once the base class passes in the inflated view, and touching outside the popup does not close
 * it.
 */
package cn.ixtanix.common.uikit

import android.content.Context
import android.view.View
import com.alibaba.pictures.R
import com.taobao.movie.android.commonui.widget.MoTipPopWindow

class MoTipWithClosePopWindow(context: Context?) : MoTipPopWindow(context) {
    
    var closeBtn: View? = null
    
    override fun fetchContentViewLayoutId(): Int {
        return R.layout.layout_mo_tip_with_close_popwindow
    }
    
    override fun handleViewCustom(popupView: View?) {
        super.handleViewCustom(popupView)
        closeBtn =
            popupView?.findViewById(R.id.mo_tip_pop_content_close_btn)
        closeBtn?.setOnClickListener { dismiss() }
    }
    
    override fun canTouchOutDismiss() = false
    
}

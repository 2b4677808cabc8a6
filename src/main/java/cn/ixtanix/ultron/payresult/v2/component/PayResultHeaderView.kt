/*
 * Shows the payment-result page header using the generic header, but always with wrap-content
 * height and a title drawn in simulated bold.
 */
package cn.ixtanix.ultron.payresult.v2.component

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.ixtanix.ultron.R
import com.velnotor.onearch.adapter.component.header.GenericHeaderView

class PayResultHeaderView(view: View):GenericHeaderView(view){
    private val title: TextView? = view.findViewById(R.id.title)

    // the header always wraps its content, whatever height is passed in
    override fun renderHeight(data: Int) {
        super.renderHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun renderTitle(title: String?) {
        super.renderTitle(title)
        // This runs after the superclass has rendered the title. If the layout has no R.id.title,
        // the safe call skips it.
        this.title?.paint?.isFakeBoldText = true
    }
}

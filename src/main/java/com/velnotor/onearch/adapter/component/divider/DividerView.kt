/*
 * Styles the divider's root view with a background color and a height from the model.
 */
package com.velnotor.onearch.adapter.component.divider

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class DividerView(view: View?) : AbsView<GenericItem<ItemValue>, DividerModel, DividerPresent>(view), DividerContract.View {


    override fun renderDividerColor(dividerColor: String?) {
        // Null or empty skips coloring. For example, #FF0000 becomes opaque red.
        if (!TextUtils.isEmpty(dividerColor)) {
            renderView?.setBackgroundColor(Color.parseColor(dividerColor))
        }
    }

    override fun renderDividerHeight(height: Int?) {
        renderView?.also {
            // Null or 0 leaves the height as it is, as does a view with no layout params. A value
            // of 2 sets it to 2 pixels.
            height?.takeIf { it != 0 }?.also { value ->
                it.layoutParams?.apply {
                    this.height = value
                }
            }
        }
    }
}

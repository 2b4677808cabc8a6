/*
 * Shows a horizontal row of service tags, each an inflated layout holding an icon loaded from a
 * URL and a name text. The row is given horizontal orientation and single-line mode when built.
 * setTagView clears all children, then adds one tag per note with a non-null tagName, so a null or
 * empty list leaves the row empty.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.commonbusiness.servicenotice.ServiceNote
import cn.ixtanix.uikit.flowlayout.FlowLayout

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R

class ProductServiceView : FlowLayout {
    //上下文
    private val mContext: Context

    /**
     * mContext is kept for the LayoutInflater used when each tag is built.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mContext = context
        orientation = LinearLayout.HORIZONTAL
        setSingleLine(true)
    }

    private fun serviceTagFactory(serviceNote: ServiceNote): View {
        // The tag is inflated with no parent, so setTagView supplies the wrap-content layout
        // params when it adds the view.
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.project_item_support_service_item_layout_v2, null)
        val moImageView: MoImageView = inflate.findViewById(R.id.project_support_indicator_iv);
        val textView: TextView = inflate.findViewById(R.id.project_support_content_tv);
        moImageView.setUrl(serviceNote.icon);
        textView.setText(serviceNote.tagName);
        return inflate;
    }

    fun setTagView(arrayList: List<ServiceNote>?) {
        // Children are removed before the null check, so calling again always replaces the old
        // tags, and a null list clears the row.
        removeAllViews()
        if (arrayList == null || arrayList.isEmpty()) {
            return
        }
        for (serviceNote in arrayList) {
            // Notes without a tagName are skipped, while a note with a tagName but a null icon is
            // still added.
            if (serviceNote.tagName != null) {
                addView(
                    serviceTagFactory(serviceNote),
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
            }
        }
    }
}

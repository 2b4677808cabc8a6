/*
 * Abstract FrameLayout base for custom popup content, implementing PopupViewCallBack with an empty
 * bindData so subclasses need not override it.
 */
package com.alibaba.yymidservice.popup.popupcenter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alibaba.yymidservice.popup.request.bean.PopupDetailBean

public abstract class PopupCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PopupViewCallBack {
    override fun bindData(showItem: PopupDetailBean) {}
}

/*
 * Builds the Android view tree for a merge. getRoot creates the root view from rootViewData and
 * ignores its data argument. getChild creates each child view, optionally preceded by a separate
 * shadow view, and adds both to the parent when the parent is a ViewGroup. Created views are
 * stored as soft references in GViewData (viewRef, boxLayoutViewRef) so that
 * SimpleMergeViewTreeRefresh can find and update them. When creation fails, it is reported to the
 * monitor with code 4006 for the root or 4007 for a child, and null is returned.
 */
package com.youku.gaiax.module.loader.function.merge

import android.view.View
import android.view.ViewGroup
import app.visly.stretch.b
import com.youku.gaiax.GContext
import com.youku.gaiax.ProviderCore
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualTreeMerge
import com.youku.gaiax.module.render.factory.ViewFactory
import com.youku.gaiax.module.render.utils.ViewDataUtils
import com.youku.gaiax.module.render.view.ViewLayoutParamsUtils
import java.lang.ref.SoftReference

/**
 * remark: 普通的合并器
 */
internal class SimpleMergeViewTreeCreator(context: GContext, rootViewData: GViewData) : VisualTreeMerge<View>(context, rootViewData) {

    /**
     * 创建根节点
     */
    override fun getRoot(context: GContext, data: GViewData, layout: b): View? {
        val viewData = rootViewData
        // The layout argument is not used for the root. Its params come from the view data alone,
        // with no merge offset.
        return ViewFactory.createView(context.context, viewData.type, viewData.viewClass)
                ?.apply {
                    viewData.viewRef = SoftReference(this)
                    this.layoutParams = ViewLayoutParamsUtils.createLayoutParams(viewData)
                    ViewDataUtils.setViewData(this, viewData)
                }
                ?: run {
                    // A null monitor skips the alarm. A null biz or template id is sent as an
                    // empty string.
                    ProviderCore.getInstance().monitor?.alarm(
                            "4006",
                            context.templateBiz ?: "",
                            context.templateId ?: "",
                            "",
                            "生成根节点失败 getRoot ${viewData.type} ${viewData.viewClass}"
                    )
                    null
                }
    }

    override fun getChild(context: GContext, type: String, viewClass: String?, parent: View, data: GViewData, layout: b, mergeX: Float, mergeY: Float): View? {
        var result: View? = null
        // The shadow view is added before the content view, so in a ViewGroup's default drawing
        // order it is drawn underneath. It gets its own layout params from the same data and
        // offset as the content.
        if (data.isNeedShadow) {
            ViewFactory.createView(context.context, "shadow", null)?.apply {
                data.boxLayoutViewRef = SoftReference(this)
                this.layoutParams = ViewLayoutParamsUtils.createLayoutParams(data, mergeX, mergeY)
                data.detailData?.css?.style?.setBoxShadow(this)
                data.detailData?.css?.style?.setBoxShadowRadius(this)
                if (parent is ViewGroup) {
                    parent.addView(this)
                }
            }
        }

        ViewFactory.createView(context.context, type, viewClass)?.apply {
            data.viewRef = SoftReference(this)
            this.layoutParams = ViewLayoutParamsUtils.createLayoutParams(data, mergeX, mergeY)
            if (parent is ViewGroup) {
                parent.addView(this)
            }
            result = this
        }

        // A missing shadow view is not reported. Only the content view decides the result and the
        // alarm.
        if (result == null) {
            ProviderCore.getInstance().monitor?.alarm(
                    "4007",
                    context.templateBiz ?: "",
                    context.templateId ?: "",
                    "",
                    "生成子节点失败 getChild ${type} ${viewClass}"
            )
        }

        return result
    }

}

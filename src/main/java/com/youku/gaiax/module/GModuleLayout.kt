/*
 * Runs flexbox layout for a view-data tree and builds each node's Style from its template CSS.
 * initLayout marks the root node dirty and computes layout for the given size.
 * composeViewDataWithLayoutInfo then walks the data tree and the layout result in parallel,
 * storing each layout on the matching nodeData. createNodeStyle copies every flexbox field that is
 * not Undefined onto a new Style, leaving the Style untouched for the others, and then finishes it
 * with two flags derived from the font size and fit-content.
 */
package com.youku.gaiax.module

import app.visly.stretch.Style
import app.visly.stretch.b
import app.visly.stretch.e

import com.youku.gaiax.ProviderCore
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxAlignContent
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxAlignItems
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxAlignSelf
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxAspectRatio
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxBorder
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxDirection
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxDisplay
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFitContent
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFlexDirection
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFlexGrow
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFlexShrink
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxFlexWrap
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxJustifyContent
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxMargin
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxMaxSize
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxMinSize
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxOverflow
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxPadding
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxPositionType
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxPositionTypeAbsolute
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxSize
import com.youku.gaiax.module.data.template.style.GStyleFont
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.layout.GViewDetailData

object GModuleLayout {

    private const val TAG = "[GaiaX][Layout]"

    fun initLayout(
        data: GViewData,
        size: e<Float>
    ) {
        // The node is marked dirty before computing, so the tree is treated as changed even when
        // its styles and size are the same as last time.
        data.nodeData?.node?.markDirty()
        // If nodeData or node is null, or computeLayout returns null, nothing is stored and the
        // tree keeps any layouts it already had.
        data.nodeData?.node?.computeLayout(size)?.let { layout ->
            composeViewDataWithLayoutInfo(data, layout)
        }
    }

    private fun composeViewDataWithLayoutInfo(
        data: GViewData,
        layout: b
    ) {
        try {
            // The node's id and idPath, when present, are passed to the layout object before it is
            // stored.
            data.nodeData?.node?.id?.let { layout.a(it) }
            data.nodeData?.node?.idPath?.let { layout.b(it) }
            // Replaces any layout stored on this nodeData by an earlier pass.
            data.nodeData?.layout = layout
            // Children are paired with layout entries by index: child i receives entry i of
            // layout.f(), so both lists must match in order and length. With 3 children and 2
            // entries, the first two children get layouts. The third throws an index exception
            // that is caught below, so the rest of that level is skipped. A failure deeper inside
            // a child is caught in that child's own call, so its siblings still continue.
            data.children.forEachIndexed { i, childViewData ->
                composeViewDataWithLayoutInfo(childViewData, layout.f()[i])
            }
        } catch (e: Exception) {
            // The error is printed and reported to the monitor only if one is set; it is never
            // rethrown, so initLayout returns normally.
            e.printStackTrace()
            ProviderCore.getInstance().monitor?.alarm(
                "5001",
                null,
                null,
                null,
                "组合布局信息发生错误 ${e.message}",
                null
            )
        }
    }

    fun createNodeStyle(
        detailData: GViewDetailData
    ): Style {
        // Each property below is applied only when it differs from its Undefined value. The
        // finished Style is then passed through a(...) with two flags. fitContent is true only for
        // GFlexBoxFitContent.True or GFlexBoxFitContent.Value; Undefined and any other variant
        // give false.
        return Style.a().apply {
            detailData.css.flexBox.display.let { display ->
                if (display != GFlexBoxDisplay.Undefined) {
                    a(display.value)
                }
            }
            detailData.css.flexBox.aspectRatio.let { aspectRatio ->
                if (aspectRatio != GFlexBoxAspectRatio.Undefined) {
                    a(aspectRatio.value)
                }
            }
            // direction and flexDirection are separate fields and are each applied on their own.
            detailData.css.flexBox.direction.let { direction ->
                if (direction != GFlexBoxDirection.Undefined) {
                    a(direction.value)
                }
            }
            detailData.css.flexBox.flexDirection.let { flexDirection ->
                if (flexDirection != GFlexBoxFlexDirection.Undefined) {
                    a(flexDirection.value)
                }
            }
            detailData.css.flexBox.flexWrap.let { flexWrap ->
                if (flexWrap != GFlexBoxFlexWrap.Undefined) {
                    a(flexWrap.value)
                }
            }
            detailData.css.flexBox.overflow.let { overflow ->
                if (overflow != GFlexBoxOverflow.Undefined) {
                    a(overflow.value)
                }
            }
            detailData.css.flexBox.alignItems.let { alignItems ->
                if (alignItems != GFlexBoxAlignItems.Undefined) {
                    a(alignItems.value)
                }
            }
            detailData.css.flexBox.alignSelf.let { alignSelf ->
                if (alignSelf != GFlexBoxAlignSelf.Undefined) {
                    a(alignSelf.value)
                }
            }
            detailData.css.flexBox.alignContent.let { alignContent ->
                if (alignContent != GFlexBoxAlignContent.Undefined) {
                    a(alignContent.value)
                }
            }
            detailData.css.flexBox.justifyContent.let { justifyContent ->
                if (justifyContent != GFlexBoxJustifyContent.Undefined) {
                    a(justifyContent.value)
                }
            }
            detailData.css.flexBox.positionType.let { positionType ->
                if (positionType != GFlexBoxPositionType.Undefined) {
                    a(positionType.value)
                }
            }
            // positionTypeAbsolute is applied after positionType, independently of it.
            detailData.css.flexBox.positionTypeAbsolute.let { positionTypeAbsolute ->
                if (positionTypeAbsolute != GFlexBoxPositionTypeAbsolute.Undefined) {
                    a(positionTypeAbsolute.value)
                }
            }
            detailData.css.flexBox.margin.let { margin ->
                if (margin != GFlexBoxMargin.Undefined) {
                    b(margin.value)
                }
            }
            detailData.css.flexBox.padding.let { padding ->
                if (padding != GFlexBoxPadding.Undefined) {
                    c(padding.value)
                }
            }
            detailData.css.flexBox.border.let { border ->
                if (border != GFlexBoxBorder.Undefined) {
                    d(border.value)
                }
            }
            detailData.css.flexBox.flexGrow.let { flexGrow ->
                if (flexGrow != GFlexBoxFlexGrow.Undefined) {
                    a(flexGrow.value)
                }
            }
            detailData.css.flexBox.flexShrink.let { flexShrink ->
                if (flexShrink != GFlexBoxFlexShrink.Undefined) {
                    b(flexShrink.value)
                }
            }
            // size, minSize and maxSize are each applied only when defined, so any one of them can
            // be set without the others.
            detailData.css.flexBox.size.let { size ->
                if (size != GFlexBoxSize.Undefined) {
                    a(size.value)
                }
            }
            detailData.css.flexBox.minSize.let { minSize ->
                if (minSize != GFlexBoxMinSize.Undefined) {
                    b(minSize.value)
                }
            }
            detailData.css.flexBox.maxSize.let { maxSize ->
                if (maxSize != GFlexBoxMaxSize.Undefined) {
                    c(maxSize.value)
                }
            }
        }.a(
            useDesignToken = detailData.css.style.fontSize.let { fontSize ->
                if (fontSize is GStyleFont.Value) {
                    // useDesignToken is true only when the font size is a concrete
                    // GStyleFont.Value that is flagged as a design token; every other font state
                    // gives false.
                    return@let fontSize.isDesignToken
                } else return@let false
            },
            fitContent = detailData.css.flexBox.fitContent.let { fitContent ->
                return@let fitContent != GFlexBoxFitContent.Undefined
                        && (fitContent is GFlexBoxFitContent.True
                        || fitContent is GFlexBoxFitContent.Value)
            },
        )
    }

}

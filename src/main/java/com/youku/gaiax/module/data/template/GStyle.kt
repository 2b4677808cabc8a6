/*
 * Holds a node's parsed visual style as one slot per property, each starting as that property's
 * Undefined object, and applies it to either Android Views or the Light* view types. create fills
 * the slots by parsing a CSS-like JSONObject. update(style) overlays another GStyle, replacing
 * each field the other defines. update(extend) re-parses only the keys a JSON patch contains, and
 * merges padding and corner radii side by side. Each set* method comes in a View and a Light*
 * overload; several read more than one field, so which branch runs depends on which combination of
 * fields is defined. Background color, background image, border and corner methods all write the
 * same background or foreground drawable, so the order in which a caller invokes them decides what
 * stays on the view.
 */
package com.youku.gaiax.module.data.template

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.GradientDrawable

import app.visly.stretch.b

import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.ProviderCore
import com.youku.gaiax.api.view.IImageViewCircleBorder
import com.youku.gaiax.api.view.IImageViewRadius
import com.youku.gaiax.module.data.template.flexbox.GFlexBoxSize
import com.youku.gaiax.module.data.template.style.GStyleBackgroundColor
import com.youku.gaiax.module.data.template.style.GStyleBackgroundImage
import com.youku.gaiax.module.data.template.style.GStyleBorderColor
import com.youku.gaiax.module.data.template.style.GStyleBorderRadius
import com.youku.gaiax.module.data.template.style.GStyleBorderWidth
import com.youku.gaiax.module.data.template.style.GStyleBoxShadow
import com.youku.gaiax.module.data.template.style.GStyleCornerRadii
import com.youku.gaiax.module.data.template.style.GStyleDisplay
import com.youku.gaiax.module.data.template.style.GStyleFont
import com.youku.gaiax.module.data.template.style.GStyleFontColor
import com.youku.gaiax.module.data.template.style.GStyleFontFamily
import com.youku.gaiax.module.data.template.style.GStyleFontLineHeight
import com.youku.gaiax.module.data.template.style.GStyleFontLinearColor
import com.youku.gaiax.module.data.template.style.GStyleFontLines
import com.youku.gaiax.module.data.template.style.GStyleFontTextAlign
import com.youku.gaiax.module.data.template.style.GStyleFontTextOverflow
import com.youku.gaiax.module.data.template.style.GStyleFontWeight
import com.youku.gaiax.module.data.template.style.GStyleHidden
import com.youku.gaiax.module.data.template.style.GStyleMode
import com.youku.gaiax.module.data.template.style.GStyleMode2
import com.youku.gaiax.module.data.template.style.GStyleOpacity
import com.youku.gaiax.module.data.template.style.GStyleOverflow
import com.youku.gaiax.module.data.template.style.GStylePadding
import com.youku.gaiax.module.data.template.style.GStyleTextBackgroundImage
import com.youku.gaiax.module.data.template.style.GStyleTextDecoration
import com.youku.gaiax.module.data.value.SizeValue
import com.youku.gaiax.module.render.light.view.LightImage
import com.youku.gaiax.module.render.light.view.LightText
import com.youku.gaiax.module.render.light.view.LightView
import com.youku.gaiax.module.render.light.view.LightViewGroup
import com.youku.gaiax.module.render.view.setBorderRadius
import com.youku.gaiax.module.render.view.setBorderRadiusWithWidthColor
import com.youku.gaiax.module.render.view.setTextAlign
import com.youku.gaiax.module.render.view.setTextDecoration
import com.youku.gaiax.module.render.view.setTextFontFamily
import com.youku.gaiax.module.render.view.setTextFontSize
import com.youku.gaiax.module.render.view.setTextLineHeight
import com.youku.gaiax.module.render.view.setTextLines
import com.youku.gaiax.module.render.view.setTextOverFlow
import com.youku.gaiax.module.render.view.boxshadow.GBoxShadowLayout

/**
 * 布局风格样式
 */
data class GStyle constructor(
    /**
     * 文字大小
     */
    var fontSize: GStyleFont = GStyleFont.Undefined,
    /**
     * 文字字体
     */
    var fontFamily: GStyleFontFamily = GStyleFontFamily.Undefined,
    /**
     * 文字字重
     */
    var fontWeight: GStyleFontWeight = GStyleFontWeight.Undefined,
    /**
     * 文字行数
     */
    var fontLines: GStyleFontLines = GStyleFontLines.Undefined,
    /**
     * 文字颜色
     */
    var fontColor: GStyleFontColor = GStyleFontColor.Undefined,
    /**
     * 线性渐变字色
     */
    var fontLinearColor: GStyleFontLinearColor = GStyleFontLinearColor.Undefined,
    /**
     * 文字超出样式
     */
    var fontTextOverflow: GStyleFontTextOverflow = GStyleFontTextOverflow.Undefined,
    /**
     * 文字对齐样式(了解)
     */
    var fontTextAlign: GStyleFontTextAlign = GStyleFontTextAlign.Undefined,
    /**
     * 背景颜色(渐变)
     */
    var backgroundColor: GStyleBackgroundColor = GStyleBackgroundColor.Undefined,
    /**
     * 背景图片(渐变)
     */
    var backgroundImage: GStyleBackgroundImage = GStyleBackgroundImage.Undefined,
    /**
     * 文字背景图片渐变色
     */
    var textBackgroundImage: GStyleTextBackgroundImage = GStyleTextBackgroundImage.Undefined,
    /**
     * 透明度
     */
    var opacity: GStyleOpacity = GStyleOpacity.Undefined,
    /**
     * Border圆角
     */
    var borderRadius: GStyleBorderRadius = GStyleBorderRadius.Undefined,
    /**
     * 组件裁切
     */
    var overflow: GStyleOverflow = GStyleOverflow.Undefined,

    var display: GStyleDisplay = GStyleDisplay.Undefined,

    var hidden: GStyleHidden = GStyleHidden.Undefined,
    /**
     * 设置组件内边距
     */
    var padding: GStylePadding = GStylePadding.Undefined,

    var borderWidth: GStyleBorderWidth = GStyleBorderWidth.Undefined,

    var borderColor: GStyleBorderColor = GStyleBorderColor.Undefined,

    var fontLineHeight: GStyleFontLineHeight = GStyleFontLineHeight.Undefined,

    var fontTextDecoration: GStyleTextDecoration = GStyleTextDecoration.Undefined,

    var cornerRadii: GStyleCornerRadii = GStyleCornerRadii.Undefined,

    /**
     * 设置图片拉伸模式
     */
    @Deprecated(message = "")
    var mode: GStyleMode = GStyleMode.Undefined,

    var mode2: GStyleMode2 = GStyleMode2.Undefined,

    var boxShadow: GStyleBoxShadow = GStyleBoxShadow.Undefined,

    ) {

    companion object {
        private const val TAG = "[GaiaX][GStyle]"

        /**
         * 原始风格样式创建
         */
        fun create(css: JSONObject): GStyle {
            // Starts from a GStyle whose fields are all Undefined and lets each init* replace one
            // field with its parser's result for css. Each call writes a different field, except
            // initMode, which writes mode or mode2, so the order of these calls does not change
            // the result.
            return GStyle().apply {
                initFontSize(css)
                initFontFamily(css)
                initFontWeight(css)
                initFontLines(css)
                initFontColor(css)
                initFontLinearColor(css)
                initFontTextOverflow(css)
                initFontTextAlign(css)
                initBackgroundColor(css)
                initBackgroundImage(css)
                initTextBackgroundImage(css)
                initMode(css)
                initOpacity(css)
                initBorderRadius(css)
                initOverflow(css)
                initDisplay(css)
                initHidden(css)
                initPadding(css)
                initBorderWidth(css)
                initBorderColor(css)
                initFontLineHeight(css)
                initTextDecoration(css)
                initCornerRadii(css)
                initBoxShadow(css)
            }
        }
    }

    private fun initCornerRadii(css: JSONObject) {
        this.cornerRadii = GStyleCornerRadii.create(css)
    }

    private fun initBoxShadow(css: JSONObject) {
        this.boxShadow = GStyleBoxShadow.create(css)
    }

    // Merges a partial corner-radius patch into the current value instead of replacing it. If
    // parsing css gives no Value, nothing changes. If the current field is Undefined, the parsed
    // value is taken whole. Otherwise only corners that parsed to something other than Undefined
    // are written into the existing object. Example: existing topLeft 8 and topRight 0, patch
    // holding only border-top-right-radius 4: topLeft stays 8 and topRight becomes 4.
    private fun updateCornerRadii(css: JSONObject) {
        GStyleCornerRadii.create(css).let {
            if (it is GStyleCornerRadii.Value) {
                when (val style = cornerRadii) {
                    is GStyleCornerRadii.Undefined -> {
                        cornerRadii = it
                    }
                    is GStyleCornerRadii.Value -> {
                        // These writes mutate the existing cornerRadii object in place, so any
                        // other GStyle sharing this object by reference sees the change too.
                        if (it.cornerRadii.topLeft !is SizeValue.Undefined) {
                            style.cornerRadii.topLeft = it.cornerRadii.topLeft
                        }
                        if (it.cornerRadii.topRight !is SizeValue.Undefined) {
                            style.cornerRadii.topRight = it.cornerRadii.topRight
                        }
                        if (it.cornerRadii.bottomLeft !is SizeValue.Undefined) {
                            style.cornerRadii.bottomLeft = it.cornerRadii.bottomLeft
                        }
                        if (it.cornerRadii.bottomRight !is SizeValue.Undefined) {
                            style.cornerRadii.bottomRight = it.cornerRadii.bottomRight
                        }
                    }
                }
            }
        }
    }

    private fun initTextDecoration(css: JSONObject) {
        this.fontTextDecoration = GStyleTextDecoration.create(css)
    }

    private fun initFontLineHeight(css: JSONObject) {
        this.fontLineHeight = GStyleFontLineHeight.create(css)
    }

    private fun initBorderColor(css: JSONObject) {
        this.borderColor = GStyleBorderColor.create(css)
    }

    private fun initBorderWidth(css: JSONObject) {
        this.borderWidth = GStyleBorderWidth.create(css)
    }

    private fun initPadding(css: JSONObject) {
        this.padding = GStylePadding.create(css)
    }

    // Same merge rule as updateCornerRadii, for padding. A parsed Undefined changes nothing, an
    // Undefined current padding takes the parsed one whole, and otherwise each of a(), b(), c()
    // and d() that is not Undefined is copied into the current padding object in place.
    private fun updatePadding(css: JSONObject) {
        GStylePadding.create(css).let {
            if (it is GStylePadding.Value) {
                when (val style = padding) {
                    is GStylePadding.Undefined -> {
                        padding = it
                    }
                    is GStylePadding.Value -> {
                        // Each side is checked on its own, so a patch holding only padding-top
                        // leaves the three sides it does not set untouched, as long as those sides
                        // parse to Undefined.
                        if (it.padding.a() !is SizeValue.Undefined) {
                            style.padding.a(it.padding.a())
                        }
                        if (it.padding.b() !is SizeValue.Undefined) {
                            style.padding.b(it.padding.b())
                        }
                        if (it.padding.c() !is SizeValue.Undefined) {
                            style.padding.c(it.padding.c())
                        }
                        if (it.padding.d() !is SizeValue.Undefined) {
                            style.padding.d(it.padding.d())
                        }
                    }
                }
            }
        }
    }

    private fun initHidden(css: JSONObject) {
        this.hidden = GStyleHidden.create(css)
    }

    private fun initDisplay(css: JSONObject) {
        this.display = GStyleDisplay.create(css)
    }

    private fun initOverflow(css: JSONObject) {
        this.overflow = GStyleOverflow.create(css)
    }

    private fun initBorderRadius(css: JSONObject) {
        this.borderRadius = GStyleBorderRadius.create(css)
    }

    // mode and mode2 are alternatives. If createBackground finds a mode in css, only mode is set
    // and mode2 keeps its old value. Only when it finds none is mode2 parsed, which may also
    // replace an earlier mode2 with Undefined.
    private fun initMode(css: JSONObject) {
        val mode = GStyleMode.createBackground(css)
        // setMode reads mode first and consults mode2 only when mode is not a Value, so a
        // previously set mode still wins even after this else-branch runs.
        if (mode != GStyleMode.Undefined) {
            this.mode = mode
        } else {
            this.mode2 = GStyleMode2.create(css)
        }
    }

    private fun initOpacity(css: JSONObject) {
        this.opacity = GStyleOpacity.create(css)
    }

    private fun initTextBackgroundImage(css: JSONObject) {
        this.textBackgroundImage = GStyleTextBackgroundImage.create(css)
    }

    private fun initBackgroundImage(css: JSONObject) {
        this.backgroundImage = GStyleBackgroundImage.create(css)
    }

    private fun initBackgroundColor(css: JSONObject) {
        this.backgroundColor = GStyleBackgroundColor.create(css)
    }

    private fun initFontTextAlign(css: JSONObject) {
        this.fontTextAlign = GStyleFontTextAlign.create(css)
    }

    private fun initFontTextOverflow(css: JSONObject) {
        this.fontTextOverflow = GStyleFontTextOverflow.create(css)
    }

    private fun initFontColor(css: JSONObject) {
        this.fontColor = GStyleFontColor.create(css)
    }

    private fun initFontLinearColor(css: JSONObject) {
        this.fontLinearColor = GStyleFontLinearColor.create(css)
    }

    private fun initFontLines(css: JSONObject) {
        this.fontLines = GStyleFontLines.create(css)
    }

    private fun initFontWeight(css: JSONObject) {
        this.fontWeight = GStyleFontWeight.create(css)
    }

    private fun initFontFamily(css: JSONObject) {
        this.fontFamily = GStyleFontFamily.create(css)
    }

    private fun initFontSize(css: JSONObject) {
        this.fontSize = GStyleFont.create(css)
    }


    // Overlays style onto this one and returns this for chaining. Every field of style that is not
    // Undefined replaces the field here, and Undefined fields leave the current value. The values
    // are taken by reference, not copied, so both styles then share those objects.
    fun update(style: GStyle): GStyle {
        // 全量风格更新
        style.fontSize.let {
            if (it !is GStyleFont.Undefined) {
                this.fontSize = it
            }
        }
        style.fontFamily.let {
            if (it !is GStyleFontFamily.Undefined) {
                this.fontFamily = it
            }
        }
        style.fontWeight.let {
            if (it !is GStyleFontWeight.Undefined) {
                this.fontWeight = it
            }
        }
        style.fontLines.let {
            if (it !is GStyleFontLines.Undefined) {
                this.fontLines = it
            }
        }
        style.fontColor.let {
            if (it !is GStyleFontColor.Undefined) {
                this.fontColor = it
            }
        }
        style.fontLinearColor.let {
            if (it !is GStyleFontLinearColor.Undefined) {
                this.fontLinearColor = it
            }
        }
        style.fontTextOverflow.let {
            if (it !is GStyleFontTextOverflow.Undefined) {
                this.fontTextOverflow = it
            }
        }
        style.fontTextAlign.let {
            if (it !is GStyleFontTextAlign.Undefined) {
                this.fontTextAlign = it
            }
        }
        style.backgroundColor.let {
            if (it !is GStyleBackgroundColor.Undefined) {
                this.backgroundColor = it
            }
        }
        style.backgroundImage.let {
            if (it !is GStyleBackgroundImage.Undefined) {
                this.backgroundImage = it
            }
        }
        style.textBackgroundImage.let {
            if (it !is GStyleTextBackgroundImage.Undefined) {
                this.textBackgroundImage = it
            }
        }
        style.opacity.let {
            if (it !is GStyleOpacity.Undefined) {
                this.opacity = it
            }
        }
        style.borderRadius.let {
            if (it !is GStyleBorderRadius.Undefined) {
                this.borderRadius = it
            }
        }
        style.overflow.let {
            if (it !is GStyleOverflow.Undefined) {
                this.overflow = it
            }
        }
        style.display.let {
            if (it !is GStyleDisplay.Undefined) {
                this.display = it
            }
        }
        style.hidden.let {
            if (it !is GStyleHidden.Undefined) {
                this.hidden = it
            }
        }
        // Unlike update(extend), padding is replaced whole here. A defined padding in style
        // overwrites all four sides, including those it leaves Undefined.
        style.padding.let {
            if (it !is GStylePadding.Undefined) {
                this.padding = it
            }
        }
        style.borderWidth.let {
            if (it !is GStyleBorderWidth.Undefined) {
                this.borderWidth = it
            }
        }
        style.borderColor.let {
            if (it !is GStyleBorderColor.Undefined) {
                this.borderColor = it
            }
        }
        style.fontLineHeight.let {
            if (it !is GStyleFontLineHeight.Undefined) {
                this.fontLineHeight = it
            }
        }
        style.fontTextDecoration.let {
            if (it !is GStyleTextDecoration.Undefined) {
                this.fontTextDecoration = it
            }
        }
        // cornerRadii is also replaced whole here. The per-corner merge happens only in
        // updateCornerRadii. Because the object is shared with style, a later updateCornerRadii on
        // this GStyle mutates style's cornerRadii as well.
        style.cornerRadii.let {
            if (it !is GStyleCornerRadii.Undefined) {
                this.cornerRadii = it
            }
        }
        // mode and mode2 are overlaid independently, so a style may end up with both set. setMode
        // then uses mode.
        style.mode.let {
            if (it !is GStyleMode.Undefined) {
                this.mode = it
            }
        }
        style.mode2.let {
            if (it !is GStyleMode2.Undefined) {
                this.mode2 = it
            }
        }
        style.boxShadow.let {
            if (it !is GStyleBoxShadow.Undefined) {
                this.boxShadow = it
            }
        }

        // Returns the receiver, not a new GStyle. The caller's own instance is the one that was
        // changed.
        return this
    }

    // Applies a partial patch. For each key in extend that it recognizes, it re-runs the matching
    // parser on the whole extend object. Most properties are replaced by the parser's result;
    // padding and corner radii are merged side by side. Keys not listed are ignored.
    fun update(extend: JSONObject) {
        // 局部风格更新
        extend.forEach {
            // The parsers receive all of extend, not just the current entry. A patch with
            // padding-top and padding-left therefore runs updatePadding twice on the same input;
            // the second run writes the same values again, so the result is unchanged.
            when (it.key) {
                "background-color" -> {
                    initBackgroundColor(extend)
                }
                "background-image" -> {
                    // One key feeds two fields: both the view background image and the text
                    // background image are re-parsed from background-image.
                    initBackgroundImage(extend)
                    initTextBackgroundImage(extend)
                }
                "display" -> {
                    initDisplay(extend)
                }
                "hidden" -> {
                    initHidden(extend)
                }
                "opacity" -> {
                    initOpacity(extend)
                }
                "color" -> {
                    // color updates both the solid color and the linear-gradient color.
                    // setFontColor applies the gradient after the solid color when both are
                    // defined.
                    initFontColor(extend)
                    initFontLinearColor(extend)
                }
                "font-family" -> {
                    initFontFamily(extend)
                }
                "font-weight" -> {
                    initFontWeight(extend)
                }
                "lines" -> {
                    initFontLines(extend)
                }
                "font-size" -> {
                    initFontSize(extend)
                }
                "overflow" -> {
                    initOverflow(extend)
                }
                "text-overflow" -> {
                    initFontTextOverflow(extend)
                }
                "text-align" -> {
                    initFontTextAlign(extend)
                }
                "border-radius" -> {
                    initBorderRadius(extend)
                }
                "mode" -> {
                    // mode and background-size both go through initMode, so either key can set
                    // mode or, failing that, mode2.
                    initMode(extend)
                }
                "padding" -> {
                    // All five padding keys route to the merging updatePadding rather than a
                    // replacing init, so partial padding patches keep the sides they do not
                    // mention.
                    updatePadding(extend)
                }
                "padding-top" -> {
                    updatePadding(extend)
                }
                "padding-right" -> {
                    updatePadding(extend)
                }
                "padding-bottom" -> {
                    updatePadding(extend)
                }
                "padding-left" -> {
                    updatePadding(extend)
                }
                "background-size" -> {
                    initMode(extend)
                }
                "border-width" -> {
                    initBorderWidth(extend)
                }
                "border-color" -> {
                    initBorderColor(extend)
                }
                "line-height" -> {
                    initFontLineHeight(extend)
                }
                "text-decoration" -> {
                    initTextDecoration(extend)
                }
                "border-top-left-radius", "border-top-right-radius", "border-bottom-left-radius", "border-bottom-right-radius" -> {
                    // The four per-corner keys use the merging updateCornerRadii. A single-corner
                    // patch keeps the other three corners.
                    updateCornerRadii(extend)
                }

                "box-shadow" -> {
                    initBoxShadow(extend)
                }
            }
        }
    }


    // Arguments go to View.setPadding in its left, top, right, bottom order. That is a() as left,
    // c() as top, b() as right and d() as bottom, each truncated to Int. The field is read without
    // an Undefined check.
    fun setPadding(view: View) {
        val paddingValue = padding.value
        view.setPadding(
            paddingValue.a().toInt(),
            paddingValue.c().toInt(),
            paddingValue.b().toInt(),
            paddingValue.d().toInt()
        )
    }

    fun setPadding(view: LightText) {
        val paddingValue = padding.value
        // Uses the same a, c, b, d argument order as the View overload.
        view.setPadding(
            paddingValue.a().toInt(),
            paddingValue.c().toInt(),
            paddingValue.b().toInt(),
            paddingValue.d().toInt()
        )
    }


    fun setFontSize(view: View) {
        fontSize.value?.let {
            view.setTextFontSize(it)
        }
    }

    fun setFontSize(view: LightText) {
        fontSize.value?.let {
            // The size is truncated to Int here. For example, a value of 14.5 becomes 14, while
            // the View overload passes the value on unchanged.
            view.setTextSize(it.toInt())
        }
    }

    fun setFontWeight(view: View) {
        fontWeight.value?.let {
            // Weight goes through the same setTextFontFamily helper as setFontFamily. Nothing is
            // done when the weight value is null.
            view.setTextFontFamily(it)
        }
    }

    fun setFontWeight(view: LightText) {
        fontWeight.value?.let {
            // Weight and family both end in setTextTypeface on a LightText.
            view.setTextTypeface(it)
        }
    }

    fun setFontFamily(view: View) {
        fontFamily.value?.let {
            view.setTextFontFamily(it)
        }
    }

    fun setFontFamily(view: LightText) {
        fontFamily.value?.let {
            view.setTextTypeface(it)
        }
    }

    // Acts only on TextView. A solid color clears any paint shader first, so an old gradient does
    // not tint the new color. Then the linear gradient is applied if defined, or the shader is
    // cleared if it is not. As a result, a defined gradient always overrides a defined solid
    // color.
    fun setFontColor(view: View) {
        // fixme 是否需要处理线性渐变字样式相关
        if (fontColor != GStyleFontColor.Undefined) {
            if (view is TextView) {
                val paint = view.paint
                paint.setShader(null)
                // The `!!` relies on a non-Undefined fontColor having a non-null value.
                val color = fontColor.value!!
                view.setTextColor(color)
            }
        }
        if (fontLinearColor != GStyleFontLinearColor.Undefined) {
            if (view is TextView) {
                // The text color is set to white before the gradient shader is attached.
                view.setTextColor(Color.WHITE)
                val paint = view.paint
                paint.setShader((fontLinearColor as GStyleFontLinearColor.Value).createShader(view))
            }
        } else {
            // With no gradient, the shader is cleared even when fontColor is Undefined, which also
            // removes a shader set earlier by setBackgroundImage on the same TextView if this runs
            // later.
            if (view is TextView) {
                val paint = view.paint
                paint.setShader(null)
            }
        }
    }

    // Differs from the View overload: the gradient shader is built from textRect and is skipped
    // when textRect is null, and no shader is cleared when the gradient is Undefined.
    fun setFontColor(view: LightText, textRect: b? = null) {
        // fixme 是否需要处理线性渐变字样式相关
        if (fontColor != GStyleFontColor.Undefined) {
            val color = fontColor.value!!
            view.setTextColor(color)
        }
        if (fontLinearColor != GStyleFontLinearColor.Undefined) {
            textRect?.let {
                val shader = (fontLinearColor as GStyleFontLinearColor.Value).createShader(it)
                view.setTextPaintShader(shader)
            }
        }
    }

    fun setFontLines(view: View) {
        view.setTextLines(fontLines.value)
    }

    fun setFontLines(view: LightText) {
        view.setLines(fontLines.value)
    }

    fun setFontTextOverflow(view: View) {
        // A single-line text always gets end truncation, whatever fontTextOverflow holds. For
        // example, fontLines 1 with fontTextOverflow set to clip still ends with an ellipsis. For
        // any other line count the configured overflow is used.
        if (fontLines.value == 1) {
            view.setTextOverFlow(TextUtils.TruncateAt.END)
        } else {
            view.setTextOverFlow(fontTextOverflow.value)
        }
    }

    fun setFontTextOverflow(view: LightText) {
        // The LightText overload has no single-line special case.
        view.setEllipsize(fontTextOverflow.value)
    }

    fun setFontTextAlign(view: View) {
        view.setTextAlign(fontTextAlign.value)
    }

    fun setFontTextAlign(view: LightText) {
        view.setGravity(fontTextAlign.value)
    }

    // Does nothing when fontLineHeight is Undefined. When the flex size's b() is a PX,
    // DesignTokenPX or PT value whose Int equals the line height, the text is centered vertically
    // instead, and no line height is set. Otherwise the line height is applied, scaled for
    // large-font mode when the font size is a design token.
    fun setLineHeight(flexBox: GFlexBox, view: View): Unit {
        if (fontLineHeight != GStyleFontLineHeight.Undefined) {
            // lineHeight = height 时  上下居中
            if (flexBox.size is GFlexBoxSize.Value) {
                val value = flexBox.size as GFlexBoxSize.Value
                // Example: lineHeight 20 and a b() of 20px make the Ints equal, so the text is
                // centered vertically and the method returns. lineHeight 20 against 24px falls
                // through to setTextLineHeight(20). A b() of any other SizeValue kind always falls
                // through.
                if ((value.size.b() is SizeValue.PX
                            || value.size.b() is SizeValue.DesignTokenPX
                            || value.size.b() is SizeValue.PT)
                    && fontLineHeight.value.toInt() == (value.size.b() as SizeValue).getValueInt()
                ) {
                    // CENTER_VERTICAL is OR-ed into the configured alignment, so a horizontal
                    // alignment such as center or right is kept.
                    if (fontTextAlign != GStyleFontTextAlign.Undefined) {
                        view.setTextAlign(fontTextAlign.value or Gravity.CENTER_VERTICAL)
                    } else {
                        view.setTextAlign(Gravity.CENTER_VERTICAL)
                    }
                    return
                }
            }
            var fontLineH = fontLineHeight.value
            // The scaling applies only to design-token font sizes and only when a features
            // provider exists and reports large-font mode. Example: line height 20 with
            // largeFontScale 1.2 becomes 24.
            if (fontSize is GStyleFont.Value && (fontSize as GStyleFont.Value).isDesignToken()) {
                val fontFeature = ProviderCore.instance.features
                if (fontFeature != null && fontFeature.isLargeFontMode()) {
                    fontLineH *= fontFeature.largeFontScale()
                }
            }
            view.setTextLineHeight(fontLineH)
        }
    }

    // Same decision as the View overload. Centering goes through setGravity and the line height
    // through LightText.setLineHeight.
    fun setLineHeight(flexBox: GFlexBox, view: LightText): Unit {
        if (fontLineHeight != GStyleFontLineHeight.Undefined) {
            // lineHeight = height 时  上下居中
            if (flexBox.size is GFlexBoxSize.Value) {
                val value = flexBox.size as GFlexBoxSize.Value
                if ((value.size.b() is SizeValue.PX
                            || value.size.b() is SizeValue.DesignTokenPX
                            || value.size.b() is SizeValue.PT)
                    && fontLineHeight.value.toInt() == (value.size.b() as SizeValue).getValueInt()
                ) {
                    if (fontTextAlign != GStyleFontTextAlign.Undefined) {
                        view.setGravity(fontTextAlign.value or Gravity.CENTER_VERTICAL)
                    } else {
                        view.setGravity(Gravity.CENTER_VERTICAL)
                    }
                    return
                }
            }
            var fontLineH = fontLineHeight.value
            if (fontSize is GStyleFont.Value && (fontSize as GStyleFont.Value).isDesignToken()) {
                val fontFeature = ProviderCore.instance.features
                if (fontFeature != null && fontFeature.isLargeFontMode()) {
                    fontLineH *= fontFeature.largeFontScale()
                }
            }
            view.setLineHeight(fontLineH)
        }
    }

    // Only ImageView is affected. mode wins if it is a Value, then mode2's setNativeStyle, and
    // otherwise the scale type falls back to FIT_XY. This means a later call with both Undefined
    // overwrites an earlier scale type.
    fun setMode(view: View) {
        if (view is ImageView) {
            when (val mode = mode) {
                is GStyleMode.Value -> view.scaleType = mode.value
                else -> {
                    when (val mode2 = mode2) {
                        is GStyleMode2.Value -> mode2.setNativeStyle(view)
                        else -> view.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
            }
        }
    }


    fun setMode(view: LightImage) {
        // Unlike the View overload, when neither mode nor mode2 is a Value the LightImage is left
        // unchanged.
        when (val mode = mode) {
            is GStyleMode.Value -> view.setScaleType(mode.value)
            else -> {
                when (val mode2 = mode2) {
                    is GStyleMode2.Value -> mode2.setLightViewStyle(view)
                    else -> Unit

                }
            }
        }
    }

    // When the color is defined, the background becomes a GradientDrawable with the same color at
    // both ends, which renders as a solid fill. When it is Undefined, the background is cleared.
    fun setBackgroundColor(view: View) {
        if (backgroundColor != GStyleBackgroundColor.Undefined) {
            // fixme 需要支持GradientDrawable.Orientation
            val colors = intArrayOf(backgroundColor.value, backgroundColor.value)
            // A GradientDrawable is used even for a solid color because setBackgroundCornerRadius
            // only rounds a background that is a GradientDrawable.
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                view.background = drawable
            else
                view.setBackgroundDrawable(drawable)
        } else {
            view.background = null
        }
    }

    // An Undefined color leaves the LightView's background as it was; it is not cleared.
    fun setBackgroundColor(view: LightView) {
        if (backgroundColor != GStyleBackgroundColor.Undefined) {
            // fixme 需要支持GradientDrawable.Orientation
            view.setBackgroundColor(backgroundColor.value)
        }
    }

    fun setOpacity(view: View) {
        opacity.value?.let {
            view.alpha = it
        }
    }

    fun setOpacity(view: LightView) {
        opacity.value?.let {
            view.setAlpha(it)
        }
    }


    // On a TextView this only tints text: it sets black text and attaches a shader from
    // textBackgroundImage. On any other view it replaces the background with the image drawable.
    // When neither an image nor a color is defined, it clears the background.
    fun setBackgroundImage(view: View) {
        if (view is TextView) {
            if (textBackgroundImage != GStyleTextBackgroundImage.Undefined) {
                // Black is set before the shader is attached, the same pattern as the white color
                // in setFontColor.
                view.setTextColor(Color.BLACK)
                val paint = view.paint
                paint.setShader((textBackgroundImage as GStyleTextBackgroundImage.Value).createShader(view))
            }
        } else {
            if (backgroundImage != GStyleBackgroundImage.Undefined) {
                view.background = backgroundImage.value
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    view.background = backgroundImage.value
                else
                    view.setBackgroundDrawable(backgroundImage.value)
            } else {
                // A background placed by setBackgroundColor survives here when no image is
                // defined, as long as backgroundColor is not Undefined. When an image is defined,
                // it replaces that background.
                if (backgroundColor == GStyleBackgroundColor.Undefined) {
                    view.background = null
                }
            }
        }
    }

    fun setBackgroundImage(view: LightView, textRect: b? = null) {

        // A LightText only gets the text shader, and only when textRect is non-null. Other
        // LightViews get the background drawable. Nothing is cleared when the fields are
        // Undefined.
        if (view is LightText) {
            if (textBackgroundImage != GStyleTextBackgroundImage.Undefined) {
                textRect?.let {
                    view.setTextPaintShader((textBackgroundImage as GStyleTextBackgroundImage.Value).createShader(it))
                }
            }
        } else {
            if (backgroundImage != GStyleBackgroundImage.Undefined) {
                view.setBackgroundDrawable(backgroundImage.value)
            }
        }

    }

    fun setOverflow(view: View) {
        // clipChildren
        if (view is ViewGroup && overflow.value != null) {
            view.clipChildren = overflow.value!!
        }
    }

    fun setOverflow(view: LightView) {
        // clipChildren
        if (view is LightViewGroup && overflow.value != null) {
            view.setClipChildren(overflow.value!!)
        }
    }

    fun setHidden(view: View) {
        // hidden and display both write visibility. Whichever of setHidden and setDisplay runs
        // last decides what the view shows.
        hidden.value?.let {
            view.visibility = it.toInt()
        }
    }

    fun setHidden(view: LightView) {
        hidden.value?.let {
            view.setVisibility(it.toInt())
        }
    }

    fun setDisplay(view: View) {
        display.value?.let {
            view.visibility = it.toInt()
        }
    }

    fun setDisplay(view: LightView) {
        display.value?.let {
            view.setVisibility(it.toInt())
        }
    }

    // Rounds an existing background only when it is a GradientDrawable, such as the one
    // setBackgroundColor creates. It must therefore run after the background is set. Other
    // drawables and a null background are left unrounded.
    fun setBackgroundCornerRadius(view: View) {
        // 需要圆角支持
        if (view.background is GradientDrawable) {
            if (cornerRadii != GStyleCornerRadii.Undefined) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    if (view.background is GradientDrawable)
                        (view.background as GradientDrawable).cornerRadii = cornerRadii.value
            }
        }
    }

    fun setBackgroundCornerRadius(view: LightView) {
        // 需要圆角支持
        if (borderWidth == GStyleBorderWidth.Undefined
            && borderRadius == GStyleBorderRadius.Undefined
            && borderColor == GStyleBorderColor.Undefined
        ) {
            (cornerRadii as? GStyleCornerRadii.Value)?.apply {
                view.setCorner(
                    cornerRadii.topLeft.valueFloat,
                    cornerRadii.topRight.valueFloat,
                    cornerRadii.bottomLeft.valueFloat,
                    cornerRadii.bottomRight.valueFloat
                )
            }
        }
    }

    fun setFontTextDecoration(view: View) {
        view.setTextDecoration(fontTextDecoration.value)
    }

    fun setFontTextDecoration(view: LightText) {
        view.setTextDecoration(fontTextDecoration.value)
    }

    // Chooses a border strategy by which fields are defined. Width, color and per-corner radii
    // without a uniform radius draw a per-corner stroked drawable. Width and color in any other
    // case go through the uniform-radius path. A lone uniform radius only rounds the view.
    // Otherwise an IImageViewRadius with only per-corner radii is rounded directly. The flexBox
    // parameter is handed to setSameRadiusBorder.
    fun setBorderRadius(view: View, flexBox: GFlexBox) {
        if (borderWidth != GStyleBorderWidth.Undefined &&
            borderRadius == GStyleBorderRadius.Undefined &&
            borderColor != GStyleBorderColor.Undefined &&
            cornerRadii != GStyleCornerRadii.Undefined
        ) {
            // 删除外border边框
            resetSameRadiusBorder(view)
            // 添加新的边框样式
            setDiffRadiusBorder(view)
        } else if (borderWidth != GStyleBorderWidth.Undefined && borderColor != GStyleBorderColor.Undefined) {
            // 边线+圆角
            setSameRadiusBorder(view, flexBox)
        } else if (borderWidth == GStyleBorderWidth.Undefined && borderRadius != GStyleBorderRadius.Undefined && borderColor == GStyleBorderColor.Undefined) {
            // 删除外border边框
            resetSameRadiusBorder(view)
            // 设置同等圆角
            setOnlySameRadius(view)
        } else {
            // This last case is reached, for example, when only cornerRadii is set. A plain View
            // gets no rounding here; its background is rounded only via setBackgroundCornerRadius.
            if (view is IImageViewRadius && borderWidth == GStyleBorderWidth.Undefined && borderRadius == GStyleBorderRadius.Undefined && borderColor == GStyleBorderColor.Undefined && cornerRadii != GStyleCornerRadii.Undefined) {
                // cornerRadii.value is the eight-entry array that GradientDrawable.cornerRadii
                // takes, one x/y pair per corner, so indices 0, 2, 5 and 7 pick one entry from
                // each corner's pair.
                view.setRadius(
                    cornerRadii.value!![0],
                    cornerRadii.value!![2],
                    cornerRadii.value!![5],
                    cornerRadii.value!![7]
                )
            }
        }
    }

    // 直接设置圆角边框样式
    private fun setDiffRadiusBorder(view: View) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = cornerRadii.value
        // The stroke is added only for a width whose Int is above 0. For example, 0.5 truncates to
        // 0 and gives a filled-corner shape with no stroke.
        if (borderWidth.value.toInt() > 0) {
            drawable.setStroke(borderWidth.value.toInt(), borderColor.value)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // An existing background is kept, and the border goes on the foreground instead.
            // View.foreground exists only from API 23, so below that, with a background present,
            // no border drawable is applied at all.
            if (view.background != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.foreground = drawable
                }
            } else {
                view.background = drawable
            }
        } else {
            view.setBackgroundDrawable(drawable)
        }
    }

    // 设置相同半径的圆角
    private fun setOnlySameRadius(view: View) {
        // No member overload takes a radius value, so this call resolves to the imported
        // setBorderRadius extension helper.
        setBorderRadius(view, borderRadius.value)
    }

    // 设置相同圆角与边框
    private fun setSameRadiusBorder(view: View, flexBox: GFlexBox) {
        val borderColor = borderColor.value
        val borderWidth = borderWidth.value
        val borderRadius = borderRadius.value
        // 正圆
        val isCircle = if (view is ImageView &&
                view.layoutParams.width == view.layoutParams.height &&
                borderColor != 0 && borderWidth != 0F && borderRadius != 0F &&
                2 * borderRadius == view.layoutParams.width.toFloat()
            ) true else false
        // Circle case: an ImageView with equal layout width and height, a nonzero color, width and
        // radius, and twice the radius equal to the layout width. For example, a 100 by 100 image
        // with radius 50 qualifies, while radius 40 does not. Only IImageViewCircleBorder views
        // get the circle border; every view still gets setBorderRadius.
        if (isCircle) {
            if (view is IImageViewCircleBorder) {
                view.setCircleBorder(borderRadius, borderWidth, borderColor)
            }
            setBorderRadius(view, borderRadius)
        } else {
            if (view is IImageViewCircleBorder) {
                // In the non-circle case any earlier circle border is reset first, so a view that
                // stops being circular does not keep its old ring.
                view.resetCircleBorder()
            }
            setBorderRadiusWithWidthColor(view, borderColor, borderWidth, borderRadius)
            setBorderRadius(view, borderRadius)
        }
    }

    // 清空外框
    private fun resetSameRadiusBorder(view: View) {
        // Clears the foreground that setDiffRadiusBorder may have set, so switching away from a
        // per-corner border does not leave the old stroke. Below API 23 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.foreground = null
        }
    }

    // Branch order differs from the View overload. Width, radius and color all defined give a
    // uniform stroked border. A lone radius only rounds the view. Width and color with per-corner
    // radii and no uniform radius give a per-corner border. Width and color with neither radius
    // kind change nothing.
    fun setBorderRadius(view: LightView) {
        if (borderWidth != GStyleBorderWidth.Undefined &&
            borderRadius != GStyleBorderRadius.Undefined &&
            borderColor != GStyleBorderColor.Undefined
        ) {
            // 边线+圆角
            setSameRadiusBorder(view)
        } else if (borderWidth == GStyleBorderWidth.Undefined && borderRadius != GStyleBorderRadius.Undefined && borderColor == GStyleBorderColor.Undefined) {
            // 设置同等圆角
            setOnlySameRadius(view)
        } else if (borderWidth != GStyleBorderWidth.Undefined && borderRadius == GStyleBorderRadius.Undefined && borderColor != GStyleBorderColor.Undefined && cornerRadii != GStyleCornerRadii.Undefined) {
            setDiffRadiusBorder(view)
        }

    }

    // 直接设置圆角边框样式
    private fun setDiffRadiusBorder(view: LightView) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = cornerRadii.value
        drawable.setStroke(borderWidth.value.toInt(), borderColor.value)
        view.setBackgroundDrawable(drawable)
        (cornerRadii as GStyleCornerRadii.Value).apply {
            view.setCorner(
                cornerRadii.topLeft.valueFloat,
                cornerRadii.topRight.valueFloat,
                cornerRadii.bottomLeft.valueFloat,
                cornerRadii.bottomRight.valueFloat
            )
        }
    }

    // 设置相同圆角与边框
    private fun setSameRadiusBorder(view: LightView) {
        val borderColor = borderColor.value
        val borderWidth = borderWidth.value
        val borderRadius = borderRadius.value

        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // GradientDrawable takes one x and one y radius per corner, so the uniform radius is
        // repeated eight times.
        drawable.cornerRadii = floatArrayOf(
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius,
            borderRadius
        )
        drawable.setStroke(borderWidth.toInt(), borderColor)
        view.setBackgroundDrawable(drawable)
        // The corner clip uses the same radius as the drawable, so content is clipped to the
        // stroked outline.
        view.setCorner(borderRadius, borderRadius, borderRadius, borderRadius)
    }

    // 设置相同半径的圆角
    private fun setOnlySameRadius(view: LightView) {
        // The uniform radius is applied to all four corners of the LightView without any drawable
        // or stroke.
        view.setCorner(
            borderRadius.value,
            borderRadius.value,
            borderRadius.value,
            borderRadius.value
        )
    }


    fun setBoxShadow(view: View) {
        // Shadow values are pushed only onto a GBoxShadowLayout that has a defined boxShadow.
        // Other views, or an Undefined shadow, are left unchanged.
        if (view is GBoxShadowLayout) {
            if (boxShadow is GStyleBoxShadow.Value) {
                val boxShadowValue = boxShadow as GStyleBoxShadow.Value
                (view as GBoxShadowLayout).setShadowYOffset(boxShadowValue.yOffset.value)
                (view as GBoxShadowLayout).setShadowXOffset(boxShadowValue.xOffset.value)
                (view as GBoxShadowLayout).setShadowColor(boxShadowValue.color.value)
                (view as GBoxShadowLayout).setShadowBlur(boxShadowValue.blurOffset.value)
                (view as GBoxShadowLayout).setShadowSpread(boxShadowValue.spreadOffset.value)
            }
        }
    }

    fun setBoxShadowRadius(view: View) {
        if (view is GBoxShadowLayout) {
            if (boxShadow is GStyleBoxShadow.Value) {
                // The shadow's corner radius is set only when both a shadow and a uniform
                // borderRadius are defined. Per-corner radii are not passed to the shadow.
                if (borderRadius is GStyleBorderRadius.Value) {
                    val borderRadiusValue = borderRadius as GStyleBorderRadius.Value
                    (view as GBoxShadowLayout).setBoxRadius(borderRadiusValue.value)
                }
            }
        }
    }

    // Builds a new GStyle field by field through each field's own doCopy. The linear text color is
    // shared by reference.
    fun doCopy(): GStyle {
        return GStyle().apply {
            boxShadow = this@GStyle.boxShadow.doCopy()
            fontSize = this@GStyle.fontSize.doCopy()
            fontFamily = this@GStyle.fontFamily.doCopy()
            fontWeight = this@GStyle.fontWeight.doCopy()
            fontLines = this@GStyle.fontLines.doCopy()
            fontColor = this@GStyle.fontColor.doCopy()
            fontLinearColor = this@GStyle.fontLinearColor
            fontTextOverflow = this@GStyle.fontTextOverflow.doCopy()
            fontTextAlign = this@GStyle.fontTextAlign.doCopy()
            backgroundColor = this@GStyle.backgroundColor.doCopy()
            backgroundImage = this@GStyle.backgroundImage.doCopy()
            textBackgroundImage = this@GStyle.textBackgroundImage.doCopy()
            mode = this@GStyle.mode.doCopy()
            mode2 = this@GStyle.mode2.doCopy()
            opacity = this@GStyle.opacity.doCopy()
            borderRadius = this@GStyle.borderRadius.doCopy()
            overflow = this@GStyle.overflow.doCopy()
            display = this@GStyle.display.doCopy()
            hidden = this@GStyle.hidden.doCopy()
            padding = this@GStyle.padding.doCopy()

            borderWidth = this@GStyle.borderWidth.doCopy()
            borderColor = this@GStyle.borderColor.doCopy()
            fontLineHeight = this@GStyle.fontLineHeight.doCopy()
            fontTextDecoration = this@GStyle.fontTextDecoration.doCopy()
            cornerRadii = this@GStyle.cornerRadii.doCopy()
        }
    }

    // Returns true only when each field compared below is still its Undefined object, meaning the
    // style carries none of those settings. A single defined field makes it false.
    fun isNeedMerge(): Boolean {
        return fontSize == GStyleFont.Undefined
                && fontFamily == GStyleFontFamily.Undefined
                && fontWeight == GStyleFontWeight.Undefined
                && fontLines == GStyleFontLines.Undefined
                && fontColor == GStyleFontColor.Undefined
                && fontLinearColor == GStyleFontLinearColor.Undefined
                && fontTextOverflow == GStyleFontTextOverflow.Undefined
                && fontTextAlign == GStyleFontTextAlign.Undefined
                && backgroundColor == GStyleBackgroundColor.Undefined
                && backgroundImage == GStyleBackgroundImage.Undefined
                && textBackgroundImage == GStyleTextBackgroundImage.Undefined
                && opacity == GStyleOpacity.Undefined
                && borderRadius == GStyleBorderRadius.Undefined
                && overflow == GStyleOverflow.Undefined
                && display == GStyleDisplay.Undefined
                && hidden == GStyleHidden.Undefined
                && borderWidth == GStyleBorderWidth.Undefined
                && borderColor == GStyleBorderColor.Undefined
                && fontLineHeight == GStyleFontLineHeight.Undefined
                && fontTextDecoration == GStyleTextDecoration.Undefined
                && cornerRadii == GStyleCornerRadii.Undefined
                && mode == GStyleMode.Undefined
                && mode2 == GStyleMode2.Undefined
                && boxShadow == GStyleBoxShadow.Undefined
    }
}

/*
 * Top-level helpers for showing or hiding text views, bold text, debug-only stack traces, click
 * throttling, client and theme checks, lifecycle checks and text spans. Click throttling keeps its
 * state in a view tag, so each view has its own timer. The client and pioneer checks read the
 * current values from AppEntry.dispatcher() on every call. indentFirstLineIfChineseSymbolText
 * applies the lazily loaded symbol font and, for text that opens with a bracket, an
 * IndentFirstLineSpan. refreshTextSpans runs it again on the view's current text.
 */
@file:JvmName("ExtensionsKt")

package com.alibaba.pictures.bricks.util

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import com.alibaba.pictures.R
import com.alibaba.pictures.cornerstone.APPClient

import unnamed.AppEntry
import unnamed.DebugConfig
import unnamed.DisplayHelper
import unnamed.RoundedIconTextSpan

/**
 * A null receiver is ignored; null or empty text sets GONE, otherwise the view is made VISIBLE and
 * the text set.
 */
fun TextView?.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        this?.visibility = View.GONE
    } else {
        this?.visibility = View.VISIBLE
        this?.setText(text)
    }
}

/**
 * Shows the text, or hides the view (GONE) when it is null or empty. A null receiver is ignored.
 */
fun TextView?.setTextOrVisibilityDefault(text: String?) {
    this?.setTextOrVisibility(text)
}

/**
 * For empty text only the visibility changes and the old text stays; passing View.INVISIBLE keeps
 * the layout space.
 */
fun TextView.setTextOrVisibility(text: String?, visibility: Int = View.GONE) {
    if (text.isNullOrEmpty()) {
        this.visibility = visibility
    } else {
        this.visibility = View.VISIBLE
        setText(text)
    }
}

/**
 * Nothing happens when the view or its paint is null.
 */
fun TextView?.setFakeBoldText2(fakeBold: Boolean) {
    this?.paint?.isFakeBoldText = fakeBold
}

fun TextView.setBoldDefaultTypeface() {
    // 1、取消字体设置，使用系统默认字体
    // 2、加粗

    typeface = Typeface.DEFAULT // 使用系统默认字体
    this.paint.isFakeBoldText = true // 加粗
}

fun Throwable.printStackTraceIfDebug() {
    if (DebugConfig.isDebuggable()) {
        printStackTrace()
    }
}

/**
 * 判断是否快速点击
 */
@JvmOverloads
@Synchronized
fun View.isFastClick(duration: Long): Boolean {
    // The time of the last accepted click lives in the view tag and only a non-fast click updates
    // it. Example with duration 500: accepted at 1000, a click at 1300 returns true, and a click
    // at 1600 returns false and stores 1600. The first click finds no tag, so it counts from 0 and
    // is never fast.
    val currentTime = System.currentTimeMillis()
    val tag = this.getTag(R.id.view_id_fast_click)
    val oldTime = tag ?: 0L
    // The stored Long is read back through its string form.
    val timeSpan = currentTime - oldTime.toString().toLong()
    return if (timeSpan < duration) {
        true
    } else {
        val newTag = currentTime
        this.setTag(R.id.view_id_fast_click, newTag)
        false
    }
}

/** The [isTppClient] property as a call (its JVM name differs so that the two do not clash). */
@JvmName("checkTppClient")
fun isTppClient(): Boolean = isTppClient

/** The [isDmClient] property as a call (its JVM name differs so that the two do not clash). */
@JvmName("checkDmClient")
fun isDmClient(): Boolean = isDmClient

/** The pioneer (dark) theme is the pioneer switch. */
fun isPioneerTheme(): Boolean = isPioneerOpen()

/** The pioneer style is the pioneer switch too. */
fun isPioneerStyle(): Boolean = isPioneerOpen()

@Deprecated("使用Kit包下的替代")
fun isPioneerOpen() : Boolean {
    // A missing config provider counts as closed.
    if (AppEntry.dispatcher().getAppConfigProvider()?.getIsPioneerOpen() == true) {
        return true
    }
    return false
}


/**
 * A null activity counts as not alive.
 */
fun Activity?.isActivityAlive(): Boolean {
    return this != null && !isFinishing
}

fun Fragment?.isFragmentAlive(): Boolean {
    // Needs a context, an attached and not-removing fragment, and a host activity that is not
    // finishing.
    return (this?.context != null && isAdded && !isDetached && !isRemoving
            && this.activity.isActivityAlive())
}

fun TextView.buildTextSpan(
    @ColorInt normalColor: Int,
    @ColorInt hlColor: Int,
    allSpaceRatio: Float,
    hotSpaceRatio: Float,
    icon: Drawable? = null,
    cornerRadius: Float = 0f,
    textSize: Float = 0f,
    hPadding: Float = 0f,
    vPadding: Float? = null,
    marginSpace: Float? = null,
    iconWidth: Float = 0.3f,
): RoundedIconTextSpan {
    // Arguments pass straight through, with the view's context first and its lineSpacingExtra
    // inserted before iconWidth.
    return RoundedIconTextSpan(
        context,
        normalColor,
        hlColor,
        allSpaceRatio,
        hotSpaceRatio,
        icon,
        cornerRadius,
        textSize,
        hPadding,
        vPadding,
        marginSpace,
        lineSpacingExtra,
        iconWidth
    )
}

val isTppClient: Boolean
    get() = AppEntry.dispatcher().appClientName == APPClient.TPP.clientName

val isDmClient: Boolean
    get() = AppEntry.dispatcher().appClientName == APPClient.DM.clientName

/**
 * The font is read from assets once, on first use, and then shared.
 */
private val chineseSymbol: Typeface by lazy {
    Typeface.createFromAsset(AppEntry.application.assets, "chinese_symbol.otf")
}

fun TextView.indentFirstLineIfChineseSymbolText(text: String?) {
    // The font and the padding are applied even when the text is null.
    typeface = chineseSymbol

    // 顶部内边距为 0 时补 1dp
    if (this.paddingTop == 0) {
        this.setPadding(this.paddingLeft,
            DisplayHelper.dpToPxInt(1f), this.paddingRight,
            this.paddingBottom)
    }

    if (text == null) {
        return
    }
    // Only the first character is checked, against four opening brackets.
    val start1 = setOf("【", "《", "「", "『").any { text.startsWith(it) }
    if (start1) {
        val firstWord = text[0].toString()
        val firstWordWidth = this.paint.measureText(firstWord)
        // 首字符宽度减去 0.62 倍字号，作为首行向左回退的距离
        val indentWidth = (firstWordWidth - this.textSize * 0.62).toInt()
        val ssb = SpannableString(text)
        val span =
            IndentFirstLineSpan(indentWidth)
        ssb.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = ssb
    } else {
        this.text = text
    }
}

fun TextView.refreshTextSpans() {
    // toString drops any existing spans before they are rebuilt; a null text returns early.
    val text = this.text?.toString() ?: return

    this.indentFirstLineIfChineseSymbolText(text)

}

/*
 * Builds toast text in which the first occurrence of a fixed phrase is drawn as a timeline logo.
 * createTimeLineToast copies any CharSequence into a new builder, decorateTimeLineToast reuses an
 * existing builder, and both finish in appendLogoSpan with its default 13dp size. Each function
 * first checks the file-level ipChange and, when it supports that function's key, returns whatever
 * its ipc$dispatch gives back.
 */
package com.taobao.movie.android.app.ui.common

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.richtext.FancyImageSpan
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

/**
 * While this is null, each function below skips the dispatch check and runs its own body.
 */
@Transient
private var ipChange: IpChange? = null

// 把文本中的“我的观影时光”替换为logo图标
fun CharSequence.createTimeLineToast(): SpannableStringBuilder {
    val old = ipChange
    if (old != null && AndroidInstantRuntime.support(old, "2012969586")) {
        return old.`ipc$dispatch`("2012969586", arrayOf<Any>(this)) as SpannableStringBuilder
    }
    val sp = SpannableStringBuilder(this)
    return sp.appendLogoSpan()
}

fun SpannableStringBuilder.appendLogoSpan(
        mainTextSize: Int = DisplayUtil.dip2px(13f)): SpannableStringBuilder {
    val builder = this
    val old = ipChange
    if (old != null && AndroidInstantRuntime.support(old, "542045758")) {
        return old.`ipc$dispatch`("542045758", arrayOf(builder, mainTextSize)) as SpannableStringBuilder
    }

    val logoTarget = "我的观影时光"

    val content = builder
    // When the phrase is absent indexOf gives -1, which setSpan would reject, so the text is
    // returned without a logo.
    val startIndex = content.indexOf("我的观影时光")
    if (startIndex < 0) return builder
    val endIndex = startIndex + logoTarget.length

    val logoFancy = ResHelper.getDrawable(R.drawable.logo_my_timeline_white)
    // The bounds are seven text heights wide and one high, so 13dp at a density of 3 gives 39px
    // and bounds of 273 by 39 pixels.
    logoFancy.setBounds(0, 0, mainTextSize * 7, mainTextSize)
    val fs = FancyImageSpan(logoFancy)
    // Only the first match gets a span; later repeats of the phrase stay unspanned, and the
    // builder's characters are not changed.
    content.setSpan(fs, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * 时间线toast文本增加logo图标
 */
fun SpannableStringBuilder.decorateTimeLineToast(): SpannableStringBuilder {
    val old = ipChange
    if (old != null && AndroidInstantRuntime.support(old, "-393881461")) {
        return old.`ipc$dispatch`(
                "-393881461",
                arrayOf<Any>(this)
        ) as SpannableStringBuilder
    }
    return appendLogoSpan()
}

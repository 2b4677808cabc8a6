/*
 * Turns a string marked with <b>...</b> pairs into styled text for a TextView. setTagText resolves
 * the size, colour and visibility, getSpanText strips the markers and attaches one MoTagTextSpan
 * per pair, and parseTagInfos supplies the marker positions that getSpanText relies on. Each
 * method and each TppTagInfo accessor first asks AndroidInstantRuntime whether its key is
 * supported; if so, it hands its arguments to ipChange and returns that result instead of running
 * its own body. Tag positions are offsets into the unstripped string, so getSpanText has to shift
 * them as markers are removed.
 */
package com.taobao.movie.android.commonui.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.MoTagTextSpan
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.LogUtil
import kotlin.jvm.JvmStatic
import kotlin.jvm.Transient

object TagSpanTextUtils {
    /**
     * Read at the start of every method of this object; when AndroidInstantRuntime.support accepts
     * it for a method's key, that method's own body is skipped.
     */
    @Transient
    private var ipChange: IpChange? = null

    @JvmStatic
    fun setTagText(
        tagView: TextView?,
        srcTxt: String?,
        textSize: Float?,
        textColor: Int?,
        typeface: Typeface?,
        needUnderline: Boolean?
    ) {
        val ipChange6 = ipChange
        if (AndroidInstantRuntime.support(
                ipChange6,
                "-571879234"
            )
        ) {
            ipChange6!!.`ipc$dispatch`(
                "-571879234",
                arrayOf<Any?>(tagView, srcTxt, textSize, textColor, typeface, needUnderline)
            )
            return
        }
        // A null size becomes 0, which later selects the view's own text size.
        val textSizeFinal =
            textSize ?: 0f
        // A null colour becomes 0 and stays 0, unlike an explicit 0, which is replaced below.
        var textColorFinal = textColor ?: 0
        // With no view nothing happens, not even hiding.
        if (tagView == null) {
            return
        }
        if (srcTxt.isNullOrEmpty()) {
            // Null or empty text hides the view entirely instead of showing an empty label.
            tagView.visibility = View.GONE
        } else {
            // An explicit 0 means keep the view's current colour for the tagged parts.
            if (textColor != null && textColor == 0) {
                textColorFinal = tagView.currentTextColor
            }
            // tagView.textSize is already in pixels, so only a positive caller value is treated as
            // dp and converted.
            val textSizeFinal2 = if (textSizeFinal <= 0) tagView.textSize else DisplayUtil.dpToPxFloat(
                textSizeFinal
            )
            tagView.visibility = View.VISIBLE
            val sfinal = getSpanText(
                srcTxt,
                textSizeFinal2.toInt(),
                textColorFinal,
                typeface,
                needUnderline
            )
            // SPANNABLE keeps the spans attached so the tagged ranges render with MoTagTextSpan.
            tagView.setText(sfinal, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Holds one marker pair found by parseTagInfos: start is the index of "<b>", end the index of
     * "</b>" in the source, and length the number of characters between them.
     */
    class TppTagInfo
    {
        var start = 0
            get() {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "878208798")) {
                    return ipChange6!!.`ipc$dispatch`("878208798", arrayOf<Any?>(this)) as Int
                }
                return field
            }
            set(value) {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "514545988")) {
                    ipChange6!!.`ipc$dispatch`("514545988", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var end = 0
            get() {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "-606290921")) {
                    return ipChange6!!.`ipc$dispatch`("-606290921", arrayOf<Any?>(this)) as Int
                }
                return field
            }
            set(value) {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "-704366997")) {
                    ipChange6!!.`ipc$dispatch`("-704366997", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }
        var length = 0
            get() {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "-207151988")) {
                    return ipChange6!!.`ipc$dispatch`("-207151988", arrayOf<Any?>(this)) as Int
                }
                return field
            }
            set(value) {
                val ipChange6 = ipChange
                if (AndroidInstantRuntime.support(ipChange6, "1557329406")) {
                    ipChange6!!.`ipc$dispatch`("1557329406", arrayOf<Any?>(this, value))
                    return
                }
                field = value
            }

        // This ipChange shadows the outer one, so the accessors above consult it rather than the
        // object's field.
        companion object {
            @Transient
            private var ipChange: IpChange? = null
        }
    }

    @JvmStatic
    private fun getSpanText(
        srcTxt: String?,
        textSize: Int?,
        textColor: Int,
        typeface: Typeface?,
        needUnderline: Boolean?
    ): SpannableStringBuilder? {
        val ipChange6 = ipChange
        if (AndroidInstantRuntime.support(
                ipChange6,
                "-536054810"
            )
        ) {
            return ipChange6!!.`ipc$dispatch`(
                "-536054810",
                arrayOf<Any?>(srcTxt, textSize, textColor, typeface, needUnderline)
            ) as SpannableStringBuilder?
        }
        // Null input yields null, which setTagText never passes because it filters empty text
        // first.
        if (srcTxt == null) return null
        try {
            var str: String
            val sTagStart = "<b>"
            val sTagStartLen = sTagStart.length
            val sTagEnd = "</b>"
            val sTagEndLen = sTagEnd.length
            val sb = StringBuilder()
            val tagInfos = parseTagInfos(srcTxt)
            // Strip the <b> and </b> markers, keeping the text between them
            if (tagInfos.isNullOrEmpty()) sb.append(srcTxt) else {
                var start = 0
                for (tagInfo in tagInfos) {
                    // Copies untagged text from the end of the previous "</b>" up to the next
                    // "<b>".
                    str = srcTxt.substring(start, tagInfo.start)
                    sb.append(str)
                    str = srcTxt.substring(tagInfo.start + sTagStartLen, tagInfo.end)
                    sb.append(str)
                    start = tagInfo.end + sTagEndLen
                }
                // After the last pair this appends the trailing text; substring at the exact
                // length gives an empty string.
                if (start <= srcTxt.length) {
                    str = srcTxt.substring(start)
                    sb.append(str)
                }
            }
            val ssb = SpannableStringBuilder(sb.toString())
            var i = 0
            // Example "a<b>xy</b>c<b>z</b>": tags start at 1 and 11, stripped text is "axycz", so
            // spans cover 1 to 3 ("xy") and 11 - 7 = 4 to 5 ("z").
            for (tagInfo in tagInfos!!) {
                val startTagPos = tagInfo.start
                // Each preceding tag pair removed its marker characters from the text
                val start = startTagPos - i * (sTagStartLen + sTagEndLen)
                ssb.setSpan(
                    MoTagTextSpan(textSize?.toFloat(), textColor, typeface, needUnderline),
                    start,
                    start + tagInfo.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                i++
            }
            return ssb
        } catch (e: Exception) {
            LogUtil.e("TagTextUtils", e.message ?: "")
            return SpannableStringBuilder(srcTxt)
        }
    }

    @JvmStatic
    private fun parseTagInfos(srcTxt: String): List<TppTagInfo>? {
        val ipChange6 = ipChange
        if (AndroidInstantRuntime.support(
                ipChange6,
                "-762110767"
            )
        ) {
            @Suppress("UNCHECKED_CAST")
            return ipChange6!!.`ipc$dispatch`(
                "-762110767",
                arrayOf<Any?>(srcTxt)
            ) as List<TppTagInfo>?
        }
        val sTagStart = "<b>"
        val sTagStartLen = sTagStart.length
        val sTagEnd = "</b>"
        val sTagEndLen = sTagEnd.length
        val list: MutableList<TppTagInfo> = ArrayList()
        var start = 0
        var startTagPos: Int
        var endTagPos: Int
        var tagLength: Int
        var findNextTag = true

        // Each pass searches after the previous "</b>", so pairs are found left to right and never
        // overlap.
        while (findNextTag) {
            startTagPos = srcTxt.indexOf(sTagStart, start)
            // The closing tag is searched only after the opening tag, so a stray "</b>" before
            // "<b>" is skipped.
            endTagPos = srcTxt.indexOf(sTagEnd, startTagPos + sTagStartLen)
            start = endTagPos + sTagEndLen
            tagLength = endTagPos - startTagPos - sTagStartLen
            // A missing "<b>" or "</b>" ends the scan; an unmatched trailing "<b>" is left as
            // plain text.
            if (startTagPos < 0 || startTagPos > srcTxt.length
                || endTagPos < 0 || endTagPos > srcTxt.length
                || tagLength < 0
            ) {
                findNextTag = false
            } else {
                val tagInfo = TppTagInfo()
                tagInfo.start = startTagPos
                tagInfo.end = endTagPos
                tagInfo.length = tagLength
                list.add(tagInfo)
            }
        }
        // Returns an empty list, never null, when the text has no complete pair.
        return list
    }
}

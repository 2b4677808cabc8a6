/*
 * Renders strings with simple markup into a TextView. Text between <b> and </b> gets a
 * MoTagTextSpan with the given size, color, typeface and underline flag. Each <icon/> is covered
 * by a MoIconReplaceTextSpan that draws a 12 dp coupon drawable. setTagText resolves defaults and
 * visibility; createTagText removes the bold tags, finds icon tags in the result and applies the
 * spans. If building fails with an exception, the raw text is shown with no spans.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.MoIconReplaceTextSpan
import com.taobao.movie.android.commonui.widget.MoTagTextSpan

object TagTextHelper {

    @JvmStatic
    fun setTagText(
        view: TextView?,
        text: String?,
        textSize: Float? = null,
        textColor: Int? = null,
        typeface: Typeface? = null//字体
        , needUnderline: Boolean? = false,//是否划线）
    ) {
        // A null size falls back to the view's size below. A null color stays 0, because only an
        // explicit 0 is replaced with the view's current color.
        val textSizeFinal = textSize ?: 0f
        val textColorFinal = textColor ?: 0
        var txt: String?
        var textColorReal: Int = textColorFinal
        var textSizeReal: Float
        if (view == null) {
            return
        }
        // Null or empty text hides the view instead of clearing it.
        if (text.isNullOrEmpty()) {
            view.visibility = android.view.View.GONE
        } else {
            txt = text


            if (textColor != null && textColor == 0) {
                textColorReal = view.currentTextColor
            }

            //convert to px
            if (textSizeFinal > 0) {
                textSizeReal = DensityUtil4.dpToPx(textSizeFinal).toFloat()
            } else {
                textSizeReal = view.textSize
            }

            view.visibility = android.view.View.VISIBLE
            val spannableBuilder = createTagText(
                txt,
                textSizeReal.toInt(), textColorReal, typeface, needUnderline
            )
            view.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    private fun createTagText(
        text: String?,
        textSize: Int,
        textColor: Int,
        typeface: Typeface? = null,
        needUnderline: Boolean? = false,
    ): SpannableStringBuilder? {
        text ?: return null
        try {
            val realMsg = StringBuilder()
            val tagRanges = parseBoldTags(text)
            if (tagRanges.isEmpty()) {
                realMsg.append(text)
            } else {
                // For each pair, copy the text before <b>, then the content after the 3-character
                // <b>, then skip the 4-character </b>. For example, in "a<b>xy</b>c" start is 1
                // and end is 6, which appends "a" and "xy" and moves the cursor to 10 for the
                // trailing "c".
                var cursor = 0
                for (range in tagRanges) {
                    val boldStart = range.start
                    val boldEnd = range.end
                    realMsg.append(text.substring(cursor, boldStart))
                    realMsg.append(text.substring(boldStart + 3, boldEnd))
                    cursor = boldEnd + 4
                }
                if (cursor <= text.length) {
                    realMsg.append(text.substring(cursor))
                }
            }

            val str = realMsg.toString()
            // Icon tags are searched in the stripped string, so their positions apply to the
            // builder as they are.
            val iconRanges = parseIconTags(str)
            val spannableBuilder = SpannableStringBuilder(str)

            var boldIndent = 0
            for (range in tagRanges) {
                // each removed "<b></b>" pair shifts later positions by 7 characters
                val boldStart = range.start - boldIndent * 7
                // For example, in "a<b>xy</b>c<b>z</b>" the second pair starts at 11, maps to 11 -
                // 7 = 4 in "axycz", and spans 4 to 5 over "z".
                val boldEnd = boldStart + range.length
                spannableBuilder.setSpan(
                    MoTagTextSpan(
                        textSize.toFloat(),
                        textColor, typeface, needUnderline
                    ), boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                boldIndent++
            }
            if (iconRanges.isNotEmpty()) {
                for (range in iconRanges) {
                    val start = range.start
                    val end = range.end
                    val drawable = range.drawable
                    if (drawable != null) {
                        spannableBuilder.setSpan(
                            MoIconReplaceTextSpan(drawable),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return spannableBuilder
        } catch (e: Exception) {
            AppEntry.deviceInfo.e("TagTextUtils", e.message ?: "")
            // The fallback keeps the text, tags included, but applies no spans.
            return SpannableStringBuilder(text)
        }
    }

    @JvmStatic
    private fun parseBoldTags(text: String): MutableList<TagRange> {
        val tagRanges = mutableListOf<TagRange>()
        var fromIndex = 0
        while (true) {
            // A missing <b> or </b> makes indexOf return -1, which fails the range check and ends
            // the scan. The close search starts after the opening tag, so "<b></b>" gives length 0
            // and is still kept.
            val start = text.indexOf("<b>", fromIndex, false)
            val end = text.indexOf("</b>", start + "<b>".length, false)
            fromIndex = end + "</b>".length
            val length = end - start - "<b>".length
            if (start in 0..text.length && end in 0..text.length && length >= 0) {
                val range = TagRange()
                range.start = start
                range.end = end
                range.length = length
                tagRanges.add(range)
            } else {
                break
            }
        }
        return tagRanges
    }

    @JvmStatic
    private fun parseIconTags(text: String): MutableList<TagRange> {
        val tagRanges = mutableListOf<TagRange>()
        val icon = "<icon/>"
        var fromIndex = 0
        while (true) {
            // Unlike bold tags, icon tags stay in the text; the span draws its drawable over the 7
            // characters.
            val start = text.indexOf(icon, fromIndex, false)
            val end = start + icon.length
            fromIndex = end
            if (start in 0..text.length && end in 0..text.length) {
                val range = TagRange()
                range.start = start
                range.end = end
                range.length = icon.length
                when (icon) {
                    "<icon/>" -> {
                        // Bounds are a 12 dp square so that the span has a size to draw at.
                        range.drawable = AppEntry.bridge.getDrawable(R.drawable.icon_coupon_for_exchange_dialog)
                        range.drawable?.setBounds(
                            0, 0,
                            AppEntry.router.dpToPxInt(12f),
                            AppEntry.router.dpToPxInt(12f)
                        );
                    }

                    else -> range.drawable = null
                }
                if (range.drawable == null) {
                    // An empty ColorDrawable replaces a missing resource, so every icon range
                    // carries a drawable.
                    range.drawable = ColorDrawable()
                }
                tagRanges.add(range)
            } else {
                break
            }
        }
        return tagRanges
    }

    /**
     * For bold tags, start and end are the positions of <b> and </b> in the raw text, and length
     * is the inner content length; for icons, they give the tag's place in the stripped text.
     */
    class TagRange {
        var start = 0
        var end = 0
        var length = 0

        var drawable: Drawable? = null
    }
}

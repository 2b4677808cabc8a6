/*
 * Colours keyword occurrences in text shown in a TextView. applyHighlight highlights only when the
 * column key is in the allowed column list. It then marks every literal occurrence of each word in
 * one colour; otherwise it shows the text unchanged. highlight marks only the first
 * case-insensitive match in red and returns the spannable instead of setting it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.alibaba.pictures.R
import java.util.regex.Pattern

class KeywordHighlighter {
    companion object Highlighter {
        fun applyHighlight(
            context: Context,
            tv: TextView?,
            originalString: String,
            highlightWordColumnKey: String,
            highlightWordColumn: List<String>,
            highlightWord: List<String>
        ) {
            if (tv == null) return
            val flag = 18
            // The colour depends on the pioneer switch in the app config; a null provider falls
            // back to the red resource.
            val highLightColor: Int = if (AppEnvironment.instance.getAppConfigProvider()?.getIsPioneerOpen() == true) {
                ColorResolver.instance.getColor(R.color.color_FF7600)
            } else {
                ColorResolver.instance.getColor(R.color.cb_red_app)
            }
            if (highlightWordColumn.contains(highlightWordColumnKey)) {
                val length = highlightWord.size
                val ss = SpannableStringBuilder(originalString)
                var i = 0
                // The index moves on only after a word's matches are applied. An exception stops
                // all later words, but spans already set are still shown.
                while (i < length) {
                    try {
                        // Words are matched literally; the span covers the word's own length
                        val matcher = Pattern.compile(Pattern.quote(highlightWord[i])).matcher(originalString)
                        while (true) {
                            if (!matcher.find()) break
                            val start = matcher.start()
                            currentMatchStart = start
                            if (start == -1) break
                            if (currentMatchStart < 0) continue
                            ss.setSpan(ForegroundColorSpan(highLightColor), currentMatchStart, currentMatchStart + highlightWord[i].length, flag)
                        }
                        i++
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
                tv.text = ss
            } else {
                tv.text = originalString
            }
        }

        /**
         * Start of the latest match, kept in the companion and so shared by all calls.
         */
        private var currentMatchStart = 0

        @JvmStatic
        fun highlight(text: String, keyword: String): SpannableString {
            val spannableString = SpannableString(text)
            // Both strings are upper-cased, so "Hello World" with "world" gives start 6 and a span
            // over 6..11.
            val start = text.uppercase().indexOf(keyword.uppercase())
            if (start >= 0) {
                spannableString.setSpan(ForegroundColorSpan(Color.RED), start, start + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
    }
}

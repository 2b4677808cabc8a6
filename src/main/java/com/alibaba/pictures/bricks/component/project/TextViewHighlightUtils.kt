/*
 * Colours each occurrence of every given word in a string and puts the result into a TextView.
 * This happens only when the column key is in the list of columns to highlight; otherwise the
 * plain string is shown. Each word is matched literally against the original string, and each
 * match start is written to the shared matchStart field.
 */
package com.alibaba.pictures.bricks.component.project

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.util.ResHelper
import java.util.regex.Pattern

/**
 * 文本高亮工具类
 */
class TextViewHighlightUtils {

    companion object {
        /**
         * 最近一次匹配到的起始位置
         */
        var matchStart = 0
        /**
         * @param textView 高亮TextView
         * @param originalString 原始字符串
         * @param highlightWordColumnKey 要高亮的列
         * @param highlightWordColumn 要高亮的列,这里传递需要高亮那个列
         * @param highlightWord 要高亮的词
         */
        fun highlightText(
            context: Context,
            textView: TextView?,
            originalString: String,
            highlightWordColumnKey: String,
            highlightWordColumn: List<String>,
            highlightWord: List<String>
        ) {
            if (textView == null) return
            // 检查originalString是否包含highlightWord，包含则高亮
            var highlightColor = if (AppInfoProxy.getAppConfigProvider()?.getIsPioneerOpen() != true){
                ResHelper.getColor(R.color.cb_red_app)
            }else{
                ResHelper.getColor(R.color.color_FF7600)
            }
            if (highlightWordColumn.contains(highlightWordColumnKey)) {
                val size = highlightWord.size
                val spannable = SpannableStringBuilder(originalString)
                for (i in 0 until size) {
                    try {
                        // Pattern.quote makes the word literal, so characters such as a dot match
                        // only themselves; for "abcab" and the word "ab", spans cover 0..2 and
                        // 3..5.
                        val pattern = Pattern.compile(Pattern.quote(highlightWord[i]))
                        val matcher = pattern.matcher(originalString)
                        while (matcher.find()) {
                            matchStart = matcher.start()
                            if (matchStart == -1) {
                                break
                            }
                            if (matchStart < 0) {
                                continue
                            }
                            spannable.setSpan(ForegroundColorSpan(highlightColor), matchStart,
                                    matchStart + highlightWord[i].length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failure skips the remaining words, but spans already added are still
                        // shown.
                        break
                    }
                }
                textView.text = spannable
            } else {
                textView.text = originalString
            }
        }
    }
}

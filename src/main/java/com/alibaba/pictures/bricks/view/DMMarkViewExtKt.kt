/*
 * Sets a TextView's content from HTML built out of the given text for the single token
 * "bui_score_font_sm". Other tokens leave the view untouched. The text gets size and font markup
 * through one of two highlight helpers. It is then parsed with a HtmlTagHandler for the "dmtag"
 * tag.
 */
@file:JvmName("DMMarkViewExtKt")

package com.alibaba.pictures.bricks.view

import android.text.Html
import android.widget.TextView

import com.alibaba.pictures.bricks.util.HtmlTagHandler
import com.alibaba.pictures.bricks.util.StringUtil
import com.alibaba.pictures.bricks.util.highlightTaggedText
import com.alibaba.pictures.bricks.util.highlightText

fun TextView.applyMarkHtml(token: String, text: String, containsBold: Boolean) {
    when (token) {
        "bui_score_font_sm" -> {
            // Inside also, it is the text parameter, while this.text is the TextView's own text
            // property being assigned.
            text.also {
                val tagHandler = HtmlTagHandler("dmtag", context);
                this.text = Html.fromHtml(
                    if (containsBold && it.contains("<b>")) {
                        it.highlightTaggedText("<b>", "</b>", "12", "9", highlightFont = "dmpuhui", normalFont = "default")
                    } else {
                        it.highlightText(
                            StringUtil.findHighlightText(it),
                            "12",
                            "9",
                            highlightFont = "dmpuhui",
                            normalFont = "default"
                        )
                    }, null, tagHandler
                )
            }
        }
        else -> {}
    }
}

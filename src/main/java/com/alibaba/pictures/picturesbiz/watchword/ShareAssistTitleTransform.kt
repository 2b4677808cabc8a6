/*
 * Puts a fixed switch phrase in front of the button text, only when the bean asks for it and
 * pioneer mode is off.
 */
package com.alibaba.pictures.picturesbiz.watchword

import unnamed.StringConcatUtils
import unnamed.TextViewHelper2

/**
 * 分享助手文案转换
 */
class ShareAssistTitleTransform(private val watchwordBean: WatchwordBean) : (String) -> String {
    override fun invoke(originText: String): String {
        // switchPioneer is nullable, and a null value counts as false.
        return if (watchwordBean.switchPioneer == true && !TextViewHelper2.isPioneerMode()) StringConcatUtils.concat("切换新大麦 ", originText) else originText
    }
}

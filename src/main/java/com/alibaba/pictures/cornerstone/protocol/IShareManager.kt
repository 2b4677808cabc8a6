/*
 * Declares the general sharing entry points, whose overloads differ by what comes with the Bundle
 * of share data: an anchor view, a fixed channel, report data, extra channel views or a result
 * callback. The companion constants name the Bundle keys for the image URI, text, titles, report
 * data and a chosen channel.
 */
package com.alibaba.pictures.cornerstone.protocol

import android.os.Bundle
import android.view.View
import com.alibaba.pictures.cornerstone.common.IShareResultCallback
import com.alibaba.pictures.cornerstone.common.ShareChannelEnum
import java.util.HashMap

/**
 * 用于通用分享的接口定义
 */
interface IShareManager {

  fun dismissCurrentShareWindow()

  fun doShare(pageContext: Any?, bundle: Bundle?)

  fun doShareForResult(pageContext: Any?, bundle: Bundle?, resultCallback: IShareResultCallback?)

  fun doShare(pageContext: Any?, bundle: Bundle?, anchorView: View?)

  /**
   * Unlike the other arguments, the ShareChannelEnum here is non-null.
   */
  fun doShareOnChannel(pageContext: Any?, channelEnum: ShareChannelEnum, bundle: Bundle?, anchorView: View?)

  fun doShareWithReportData(pageContext: Any?, bundle: Bundle?, anchorView: View?, reportData: HashMap<String, String>?)

  fun doShareWithExtraChannelView(pageContext: Any?, bundle: Bundle?, anchorView: View?, extraChannelView: View?)

  fun doShareWithExtraChannelViews(pageContext: Any?, bundle: Bundle?, anchorView: View?, extraChannelViews: List<View>?)

  companion object {

    /**
     * 分享内容的URI
     */
    const val KEY_IMAGE_URI = "imgUri"

    /**
     * 分享的文本内容
     */
    const val KEY_CONTENT = "content"

    /**
     * 分享的主标题
     */
    const val KEY_TITLE = "title"

    /**
     * 分享的副标题
     */
    const val KEY_SUB_TITLE = "subTitle"

    /**
     * 分享的上报扩展信息
     */
    const val KEY_REPORT = "report"

    /**
     * 明确定义走的分享渠道
     */
    const val KEY_SHARE_CHANNEL = "shareChannel"
  }
}

/*
 * Helpers for the share dialog: they map ShareChannelEnum to ShareChannel values, build a report
 * entry view, handle its click and turn a Bundle into ShareContent. createReportView inflates the
 * channel item layout and wires its click to handleReport. handleReport opens the report action
 * through the navigator, then dismisses a MovieShowShareDialog found in the view's tag.
 * buildShareContent reads the title, text, image and link from the bundle. It uses
 * getFirstNonEmptyString for keys with alternative spellings and fixed defaults when nothing is
 * found. Every function first lets the file-level surgeonFlag handle the call when InstrumentAPI
 * supports its dispatch id.
 */
package com.taobao.movie.android.app.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.common.ShareChannelEnum
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.home.R
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.damai.impl.buildActionUri
import unnamed.MapFactory

private var surgeonFlag: ISurgeon? = null
internal fun createReportView(context: Context, dataMap: HashMap<String, String>?): View {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "1")) {
        return surgeon!!.`surgeon$dispatch`("1", arrayOf(context, dataMap)) as View
    }
    // Inflated with a null parent, so the returned view is not attached to any container and the
    // caller must add it.
    val reportView = LayoutInflater.from(context).inflate(R.layout.share_channel_recycler_item, null)
    val iconImg = reportView.findViewById<ImageView>(R.id.share_channel_icon)
    val nameTv = reportView.findViewById<TextView>(R.id.share_channel_name)
    iconImg.setImageResource(R.drawable.share_report)
    nameTv.text = "举报"
    // The clicked view is passed on so that handleReport can look for the dialog in its tag.
    reportView.setOnClickListener { handleReport(dataMap, context, it) }
    return reportView
}
public fun toShareChannelValue(shanreChannel: ShareChannelEnum): Int {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "4")) {
        return surgeon!!.`surgeon$dispatch`("4", arrayOf(shanreChannel)) as Int
    }
    // Exhaustive when over the enum with no else branch, so adding a ShareChannelEnum entry stops
    // compilation until it is mapped here.
    return when (shanreChannel) {
        ShareChannelEnum.WX -> ShareChannel.WEIXIN.value
        ShareChannelEnum.WEIBO -> ShareChannel.WEIBO.value
        ShareChannelEnum.WX_FRIEND -> ShareChannel.WEIXIN_FRIEND.value
        ShareChannelEnum.QQ -> ShareChannel.QQ.value
        ShareChannelEnum.QQ_ZONE -> ShareChannel.QZONE.value
        ShareChannelEnum.DD -> ShareChannel.DD.value
        ShareChannelEnum.COPY_LINK -> ShareChannel.COPYLINK.value
        ShareChannelEnum.SAVE_IMG -> ShareChannel.SAVELOCAL.value
        ShareChannelEnum.REPORT -> ShareChannel.REPORT.value
    }
}
internal fun handleReport(dataMap: HashMap<String, String>?, context: Context, reportView: View) {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "6")) {
        surgeon!!.`surgeon$dispatch`("6", arrayOf(dataMap, context, reportView))
    } else {
        // Missing keys give a null targetId and 0 for both integer fields; a non-numeric value
        // makes toInt throw, and the catch prints it, skipping navigation.
        try {
            val bundle = Bundle()
            bundle.putString(
                "targetId", dataMap?.get("targetId")
            )
            bundle.putInt(
                "targetType", (dataMap?.get("targetType")?.toInt()) ?: 0
            )
            bundle.putInt(
                "type", (dataMap?.get("type")?.toInt()) ?: 0
            )
            Cornerstone.getNavigatorProxy().handleUrl(
                context,
                buildActionUri("report"),
                bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so the dialog is dismissed whether or not navigation succeeded; a
            // tag of any other type is ignored.
            val tag = reportView.tag
            val dialog = if (tag is MovieShowShareDialog) tag else null
            dialog?.dismiss()
        }
    }
}
internal fun buildShareContent(bundle: Bundle?, projectId: Int?): ShareContent {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "2")) {
        return surgeon!!.`surgeon$dispatch`("2", arrayOf(bundle, projectId)) as ShareContent
    }
    val shareContent = ShareContent()
    // A null bundle shows an error toast and returns a ShareContent on which nothing has been set.
    if (bundle == null) {
        ToastUtil.showToastMessage(0, "参数错误", false)
        return shareContent
    }
    var shareTitle = bundle.getString("title", "")
    // An empty title falls back to a fixed line; text, image and link below follow the same
    // pattern.
    if (shareTitle.isNullOrEmpty()) {
        shareTitle = "我在星票发现了一场超棒的演出"
    }

    // "content" is tried before "message", and the first non-empty value wins.
    var shareText = bundle.getFirstNonEmptyString("content", "message")
    if (shareText.isNullOrEmpty()) {
        shareText = "去现场，为所爱"
    }
    var shareImageUrl = bundle.getFirstNonEmptyString("imageUrl", "imageurl")
    if (shareImageUrl.isNullOrEmpty()) {
        shareImageUrl = "https://img.cdn.example/share_default.png"
    }
    // Three spellings are tried in order before the default link is used.
    var shareProjectUrl =
        bundle.getFirstNonEmptyString("productUrl", "producturl", "projectShareUrl")
    if (shareProjectUrl.isNullOrEmpty()) {
        shareProjectUrl = "https://m.tickets.example"
    }

    val shareFrom = (bundle.getString("fromWhere", "") ?: "")
    val starWxShareUrl = (bundle.getString("starwxshareurl", "") ?: "")
    val bundleProjectId = bundle.getLong("projectId", 0L)
    // A key that is present but holds null yields null, which the later isNullOrEmpty check treats
    // like an absent key.
    val imageModeUrl = if (bundle.containsKey("imageModeUrl")) {
        bundle.getString("imageModeUrl")
    } else {
        ""
    }
    // Cuts the share text at the first occurrence of the link, e.g. text "abcXYZdef" with link
    // "XYZ" becomes "abc".
    if (!TextUtils.isEmpty(shareText) && shareText.contains(shareProjectUrl)) {
        val urlIndex = shareText.indexOf(shareProjectUrl)
        shareText = shareText.substring(0, urlIndex)
    }

    shareContent.title = shareTitle
    shareContent.content = shareText
    // A non-empty starwxshareurl overrides the project link as the share URL.
    shareContent.url = if (starWxShareUrl.isNullOrEmpty()) shareProjectUrl else starWxShareUrl

    // An image-mode URL replaces the normal image and also sets shareType to 1; otherwise the
    // bundle image or its default is added.
    if (imageModeUrl.isNullOrEmpty()) {
        shareContent.addImage(shareImageUrl)
    } else {
        shareContent.addImage(imageModeUrl)
        shareContent.shareType = 1
    }
    val extInfoMap = MapFactory.of("from", shareFrom)
    // Stored as text from the bundle's projectId, so a missing key gives "0".
    extInfoMap["projectId"] = "" + bundleProjectId
    shareContent.extraInfo = extInfoMap
    val temp = ShareContent.ShareContentKind()
    // The kind value is always DA_MAI_DEFAULT, and the name carries fromWhere, which is empty when
    // absent.
    temp.value = ShareKind.DA_MAI_DEFAULT.kindValue
    temp.name = shareFrom
    shareContent.kind = temp

    return shareContent
}
/**
 * Returns the value of the first key, in argument order, whose string is non-empty, or null when
 * none is; e.g. keys ("a", "b") with "a" empty and "b" = "x" give "x".
 */
internal fun Bundle.getFirstNonEmptyString(vararg keys: String): String? {
    val surgeon = surgeonFlag
    if (InstrumentAPI.support(surgeon, "5")) {
        return surgeon!!.`surgeon$dispatch`("5", arrayOf(this, keys)) as String?
    }
    for (key in keys) {
        val temp = this.getString(key, null)
        if (!temp.isNullOrEmpty()) {
            return temp
        }
    }
    return null
}

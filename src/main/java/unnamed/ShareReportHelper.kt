/*
 * Builds a ShareContent from a Bundle whose keys may come in several spellings, creates the report
 * entry view, maps ShareChannelEnum to ShareChannel values, and files a report before closing the
 * share dialog. Every method first offers itself to surgeonFlag through InstrumentAPI.support and
 * surgeon$dispatch. These dispatch arrays carry only the arguments, with no receiver.
 * buildShareContent relies on getFirstNonEmptyString so that alternate key spellings act as
 * fallbacks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.pictures.cornerstone.common.ShareChannelEnum
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.app.share.handleReport
import com.taobao.movie.android.home.R

object ShareReportHelper {
    @JvmStatic
    fun buildShareContent(data: Bundle?, displayIndex: Int?): ShareContent {
        val surgeonFlag = surgeonFlag
        return if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(data, displayIndex)) as ShareContent
        } else {
            val shareContent = ShareContent()
            // A null bundle still yields a ShareContent, but an empty one, after an error toast.
            if (data == null) {
                ToastHelper2.showToast(0, "参数错误", false)
                return shareContent
            }

            val title = data.getString("title", "").takeUnless { it.isNullOrEmpty() } ?: "我在星票发现了一场超棒的演出"
            val content = data.getFirstNonEmptyString("content", "message").takeUnless { it.isNullOrEmpty() } ?: "去现场，为所爱"
            val defaultShareImageUrl = "https://img.share.example/default-share.png"
            val imageUrl = data.getFirstNonEmptyString("imageUrl", "imageurl").takeUnless { it.isNullOrEmpty() } ?: defaultShareImageUrl
            val productUrl = data.getFirstNonEmptyString("productUrl", "producturl", "projectShareUrl").takeUnless { it.isNullOrEmpty() } ?: "https://m.tickets.example"
            val fromWhere = data.getString("fromWhere", "")
            val starWXShareUrl = data.getString("starwxshareurl", "")
            val showId = data.getLong("projectId", 0L)
            val coverImageUrl = if (data.containsKey("imageModeUrl")) {
                data.getString("imageModeUrl")
            } else {
                ""
            }

            // Cuts the text at the first occurrence of productUrl, which travels separately as the
            // share URL. With content "abcXYZ" and productUrl "XYZ" the text becomes "abc", and
            // content that begins with productUrl becomes empty.
            val shareContentText = if (!TextUtils.isEmpty(content) && content?.contains(productUrl) == true) {
                content.substring(0, content.indexOf(productUrl))
            } else {
                content
            }

            shareContent.title = title
            shareContent.setContent(shareContentText)
            // A non-empty starwxshareurl overrides productUrl.
            shareContent.url = if (starWXShareUrl.isNullOrEmpty()) productUrl else starWXShareUrl
            // getString returns null when the key is present with a null value, so this null check
            // is needed. A cover image also sets shareType to 1, while the fallback image leaves
            // shareType as it was.
            if (!coverImageUrl.isNullOrEmpty()) {
                shareContent.addImage(coverImageUrl)
                shareContent.shareType = 1
            } else {
                shareContent.addImage(imageUrl)
            }

            val extraInfo = MapFactory.create("from", fromWhere)
            // A missing projectId is stored as "0" because getLong defaults to 0L.
            extraInfo["projectId"] = "$showId"
            shareContent.extraInfo = extraInfo

            val kind = ShareContent.ShareContentKind()
            kind.value = ShareKind.DA_MAI_DEFAULT.kindValue
            kind.name = fromWhere
            shareContent.setKind(kind)
            shareContent
        }
    }

    /**
     * Inflates with a null parent, so the item root's XML layout params are not applied and the
     * caller must attach the view. A click passes keyValues, the context and the clicked view to
     * handleReport.
     */
    @JvmStatic
    fun createReportView(context: Context, keyValues: HashMap<String, String>?): View {
        val surgeonFlag = surgeonFlag
        return if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf(context, keyValues)
            ) as View
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.share_channel_recycler_item, null)
            val shareChannelView = itemView.findViewById<ImageView>(R.id.share_channel_icon)
            val shareChannelTv = itemView.findViewById<TextView>(R.id.share_channel_name)
            shareChannelView.setImageResource(R.drawable.share_report)
            shareChannelTv.text = "举报"
            itemView.setOnClickListener { handleReport(keyValues, context, it) }
            itemView
        }
    }

    /**
     * The when is an expression over an enum, so it must stay exhaustive: a new ShareChannelEnum
     * constant fails compilation until a branch is added here.
     */
    @JvmStatic
    fun toShareChannelValue(shanreChannel: ShareChannelEnum): Int {
        val surgeonFlag = surgeonFlag
        return if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(shanreChannel)) as Int
        } else {
            when (shanreChannel) {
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
    }

    /**
     * Missing keys give a null targetId and 0 for both ints. A non-numeric value such as
     * targetType "x" makes toInt throw NumberFormatException, which the inner catch swallows, so
     * handleUrl is skipped. The finally block still runs in either case.
     */
    @JvmStatic
    fun reportAndDismiss(data: HashMap<String, String>?, context: Context, itemView: View) {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(data, context, itemView))
        } else {
            var reportDialog: DialogFragment? = null
            try {
                try {
                    val bundle = Bundle()
                    bundle.putString("targetId", data?.get("targetId"))
                    bundle.putInt("targetType", data?.get("targetType")?.toInt() ?: 0)
                    bundle.putInt("type", data?.get("type")?.toInt() ?: 0)
                    AppEntry.getSession().handleUrl(context, buildActionUrl("report"), bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // The dialog is closed only when the item view's tag holds a MovieShowShareDialog;
                // any other tag leaves it open.
                val dialog = itemView.tag
                if (dialog is MovieShowShareDialog) {
                    reportDialog = dialog
                }
                reportDialog?.dismiss()
            }
        }
    }

    /**
     * Returns the value of the first key whose value is neither null nor empty, or null if none
     * qualifies. For keys content and message holding "" and "hi", the result is "hi".
     */
    @JvmStatic
    fun Bundle.getFirstNonEmptyString(vararg keys: String): String? {
        val surgeonFlag = surgeonFlag
        return if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, keys)) as String?
        } else {
            keys.firstNotNullOfOrNull { key ->
                getString(key, null)?.takeUnless { it.isNullOrEmpty() }
            }
        }
    }
    private var surgeonFlag: ISurgeon? = null
}

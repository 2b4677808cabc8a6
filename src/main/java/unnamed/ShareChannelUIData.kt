package unnamed

import android.view.View

/**
 *  分享界面
 */
data class ShareChannelUIData(val channelId: Int,
                              val channelIconRes: Int,
                              val channelTitle: String,
                              val view: View? = null)

/*
 * Shows share channels as a RecyclerView list whose entries are either an icon-and-title row or a
 * caller-supplied View placed inside a FrameLayout container. getItemViewType picks the row kind
 * from whether the entry's view is null, and onCreateViewHolder inflates the matching layout.
 * Binding an icon row sends an exposure event and sets a click handler that sends a click event
 * and passes the channel id to the listener. Both events carry the share content's extraInfo, so
 * setShareContent should be called before rows are bound.
 */
package com.alibaba.pictures.share.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.share.R
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareContent
import unnamed.ShareChannelUIData
import unnamed.TrackingHelper

class ShareMenuAdapter(private val context: Context) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val menuList: ArrayList<ShareChannelUIData> = arrayListOf()
  private var onMenuItemClickListener: OnShareMenuItemClickListener? = null
  private var shareContent: ShareContent? = null

  inner class ShareNormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var icon: ImageView? = itemView.findViewById(R.id.share_channel_icon)
    var title: TextView? = itemView.findViewById(R.id.share_channel_name)
  }

  inner class ShareCustomHolder : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)
  }

  fun addItem(channelUIData: ShareChannelUIData) {
    menuList.add(channelUIData)
    // When the item is not already in the list, indexOf gives the new last index, for example 3
    // after three earlier items.
    notifyItemInserted(menuList.indexOf(channelUIData))
  }

  fun setOnMenuItemClickListener(listener: OnShareMenuItemClickListener) {
    this.onMenuItemClickListener = listener
  }

  fun clearItems() {
    menuList.clear()
    // Every row is removed, so the whole list is refreshed rather than single positions.
    notifyDataSetChanged()
  }

  fun setShareContent(shareContent: ShareContent?) {
    this.shareContent = shareContent
  }

  override fun getItemCount(): Int {
    return menuList.size
  }

  override fun getItemViewType(position: Int): Int {
    val channelUIData = menuList[position]
    // Only entries without their own View get the icon-and-title row.
    return if (channelUIData.view == null) {
      TYPE_NORMAL
    } else {
      TYPE_CUSTOM
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // 不是自定义View的holder，就是普通的icon+title样式的菜单项
    if (holder is ShareNormalHolder) {
      // 埋点信息
      val trackExt = mutableMapOf<String, String>()
      shareContent?.extraInfo?.let { trackExt.putAll(it) }
      val channel = menuList[position].channelId
      // Any channel id not listed here is tracked as "other".
      trackExt["channel"] = when (channel) {
        ShareChannel.WEIXIN.value -> {
          "weixin"
        }

        ShareChannel.WEIXIN_FRIEND.value -> {
          "wechatCircle"
        }

        ShareChannel.QQ.value -> {
          "qq"
        }

        ShareChannel.QZONE.value -> {
          "qqZone"
        }

        ShareChannel.WEIBO.value -> {
          "sina"
        }

        ShareChannel.DD.value -> {
          "dingTalk"
        }
        ShareChannel.ALIPAY.value -> {
          "alipay"
        }

        ShareChannel.ALIPAY_TIMELINE.value -> {
          "alipayTimeline"
        }

        else -> {
          "other"
        }
      }
      // Runs on every bind, so a row scrolled out and back in is reported again.
      TrackingHelper.exposeEvent("", "sharemenu.item_$position", trackExt)

      holder.icon?.setImageResource(menuList[position].channelIconRes)
      holder.title?.text = menuList[position].channelTitle
      // The handler keeps the position from bind time and reads the entry at that position only
      // when clicked.
      holder.itemView.setOnClickListener {
        TrackingHelper.clickCtrl("", "sharemenu.item_$position", trackExt)
        onMenuItemClickListener?.onMenuItemClick(menuList[position].channelId)
      }
    } else { // 自定义View的菜单项
      val view = menuList[position].view ?: return

      // A View can have only one parent, so it is detached from any other container first; if it
      // already sits in this holder, nothing changes.
      if (view.parent == null) {
        (holder.itemView as? FrameLayout)?.addView(view)
      } else if (view.parent != holder.itemView) {
        (view.parent as? ViewGroup)?.removeView(view)
        (holder.itemView as? FrameLayout)?.addView(view)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // 普通图标样式用默认布局，其余为自定义View的容器布局
    val inflater = LayoutInflater.from(context)
    // Any view type other than TYPE_NORMAL gets the custom container layout.
    return if (viewType == TYPE_NORMAL) {
      val view = inflater.inflate(R.layout.share_channel_recycler_item, parent, false)
      ShareNormalHolder(view)
    } else {
      val view = inflater.inflate(R.layout.share_channel_recycler_item_custom, parent, false)
      ShareCustomHolder(view)
    }
  }

  /**
   * Declared as a fun interface so callers can pass a lambda.
   */
  fun interface OnShareMenuItemClickListener {
    fun onMenuItemClick(channelValue: Int)
  }

  companion object {
    private const val TYPE_NORMAL = 1
    private const val TYPE_CUSTOM = 2
  }
}

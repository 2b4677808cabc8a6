/*
 * Renders one notification channel row with a title, an optional description and a switch, and
 * shows a clickable mask when system notifications are off. When the user flips the switch, the
 * call goes through onSwitchChanged. That function sends a click tracking event, then calls
 * dispatchEvent with EVENT_ID_SET_CHANNEL_CONFIG and the new checked state. syncActiveState lets
 * the owner push a state back into the row. It writes the state to data and, if the row is bound,
 * toggles the switch. It sets ignoreNextSwitchEvent first, so that toggle is not dispatched again.
 */
package com.taobao.movie.android.app.settings.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.settings.ui.NotifySettingActivity
import com.taobao.movie.android.common.push.NotifyChannel
import com.taobao.movie.android.commonui.SwitchButton
import com.taobao.movie.android.home.R
import unnamed.DensityUtil
import unnamed.UtTracker

class SettingNotifyChannelItem(data: SettingNotifyChannelMo, onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>) :
    RecyclerExtDataItem<SettingNotifyChannelItem.ViewHolder, SettingNotifyChannelMo>(
        data,
        onItemEventListener
    ) {
    private val itemEventListener = onItemEventListener

    // set before a programmatic toggle so the resulting switch callback is skipped
    private var ignoreNextSwitchEvent = false


    override fun getLayoutId(): Int = R.layout.setting_notify_page_item_channel

    override fun onBindViewHolder(holder: ViewHolder?) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse this view for another
        // row while the flag holds.
        holder?.setIsRecyclable(false)

        holder?.channelTitle?.text = data.title

        // A null or empty description hides its view, so only the title shows.
        if(data.des.isNullOrEmpty()){
            holder?.channelDes?.visibility = View.GONE
        }else{
            holder?.channelDes?.visibility = View.VISIBLE
            holder?.channelDes?.text = data.des
        }
        holder?.channelDes?.text = data.des

        // The checked state is applied before this bind's listener is attached.
        holder?.switchBtn?.setInitChecked(data.isActive)
        // Passes this item to the companion function, which needs the item's flag and data.
        holder?.switchBtn?.setOnCheckedChangeListener { button, checked -> onSwitchChanged(this, button, checked) }
        holder?.switchBtn?.isEnabled = true

        // When system notifications are off, the mask is made visible and clickable, so it takes
        // the taps that reach it.
        if (data.isSysNotifyActive) {
            holder?.switchBtnMask?.visibility = View.GONE
        } else {
            holder?.switchBtnMask?.visibility = View.VISIBLE
            holder?.switchBtnMask?.isClickable = true
        }

        val layoutParams = holder?.itemView?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // REPLY, COUPON and WANTED rows get a 12dp bottom margin and no divider. All other
            // rows get a zero margin and a visible divider. Margins change only when the params
            // are MarginLayoutParams.
            if (data.channel == NotifyChannel.REPLY.value || data.channel == NotifyChannel.COUPON.value || data.channel == NotifyChannel.WANTED.value) {
                layoutParams.bottomMargin = DensityUtil.dp2px(12f)
                holder?.divider?.visibility = View.GONE
            } else {
                holder?.divider?.visibility = View.VISIBLE
                layoutParams.bottomMargin = DensityUtil.dp2px(0f)
            }
        }
    }

    /**
     * Writes the new state to data first, so a later bind picks it up. A bound switch is flipped
     * only when its checked state differs, which avoids a toggle whose callback would leave the
     * flag set.
     */
    fun syncActiveState(isActive: Boolean) {
        data.let {
            if (it.isActive != isActive) {
                it.isActive = isActive
            }
        }
        // Only a bound switch is flipped (and its callback skipped); an unbound row takes the state at its bind.
        val switchBtn = boundHolder?.switchBtn
        if (switchBtn != null && switchBtn.isChecked != isActive) {
            // The next onSwitchChanged call consumes this flag.
            ignoreNextSwitchEvent = true
            switchBtn.toggle()
        }
    }

    companion object {
        @JvmStatic
        fun onSwitchChanged(view: SettingNotifyChannelItem, switch: SwitchButton, checked: Boolean) {
            switch.isEnabled = true
            // Skips exactly one callback and clears the flag, so the switch's following change is
            // handled normally.
            if (view.ignoreNextSwitchEvent) {
                view.ignoreNextSwitchEvent = false
                return
            }
            // 埋点
            UtTracker.instance.click()
                .setControlName("PushSubSwitchClick")
                .setSpm("channelsetting.${view.data.channel}")
                .addProperty("status",if (!checked)"1" else "0").send()
            // The click event above records status "1" when the switch is turned off and "0" when
            // it is turned on. The dispatched value is the checked state itself.
            view.dispatchEvent(NotifySettingActivity.EVENT_ID_SET_CHANNEL_CONFIG, checked)

        }
    }

    /**
     * Each view is nullable because findViewById returns null when the id is absent from the
     * inflated layout.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<SettingNotifyChannelItem>(itemView) {
        val channelTitle: TextView? = itemView.findViewById(R.id.setting_notify_channel_title)

        val channelDes: TextView? = itemView.findViewById(R.id.setting_notify_channel_des)

        val switchBtn: SwitchButton? = itemView.findViewById(R.id.setting_notify_channel_switch)

        val switchBtnMask: View? = itemView.findViewById(R.id.setting_notify_channel_switch_mask)

        val divider: View? = itemView.findViewById(R.id.setting_notify_channel_switch_divider)
    }
}

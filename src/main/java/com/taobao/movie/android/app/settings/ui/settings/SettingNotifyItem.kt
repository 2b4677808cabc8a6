/*
 * Header row of the notification settings list. It shows whether the app's system notifications
 * are enabled. When they are not, it shows an entry that opens the system notification settings.
 * Tapping the state block opens NotifySettingActivity. onBind reads the permission again on every
 * bind, so rebinding picks up changes made in system settings.
 */
package com.taobao.movie.android.app.settings.ui.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.settings.ui.NotifySettingActivity
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import unnamed.ClickTrackHelper
import unnamed.PermissionUtils
import unnamed.UtTracker

class SettingNotifyItem(itemView: View,private val baseActivity: BaseActivity):
    RecyclerView.ViewHolder(itemView) {

    private val pushSwitchStateBlock: View? = itemView.findViewById(R.id.setting_push_switch_state_block)

    private val pushSwitchState: TextView? = itemView.findViewById(R.id.setting_push_switch_state)

    private val notifyOpenEntry: TextView? = itemView.findViewById(R.id.setting_notify_open_entry_btn)

    fun onBind(hasOtherChild: Boolean) {
        // hasOtherChild chooses between the two click-effect backgrounds.
        if (hasOtherChild) {
            pushSwitchStateBlock?.setBackgroundResource(R.drawable.item_click_effect_bl_br_9)
        } else {
            pushSwitchStateBlock?.setBackgroundResource(R.drawable.item_click_effect_all_9)
        }
        // The permission is queried live here, not cached in the holder.
        val sysNotifyActive = PermissionUtils.isNotificationEnabled(baseActivity)
        pushSwitchState?.setText(if (sysNotifyActive) R.string.notify_push_state_active else R.string.notify_push_state_inactive)
        // The entry is hidden while notifications are enabled, so it only appears when there is
        // something to turn on.
        notifyOpenEntry?.visibility = if (sysNotifyActive) View.GONE else View.VISIBLE
        notifyOpenEntry?.setOnClickListener {v ->
            PermissionUtils.openNotificationSettings(v.context)
            // The click is tracked with status "0" after the settings screen is requested.
            ClickTrackHelper.trackClick(UtTracker.instance,"PushSwitchSetting","setting.ditem","status","0")
        }
        // The click goes through the companion function, which needs this holder's baseActivity.
        pushSwitchStateBlock?.setOnClickListener { v -> onPushSettingClick(this, v) }

    }

    companion object {

        @JvmStatic
        fun onPushSettingClick(view: SettingNotifyItem, v: View) {
            // An explicit Intent with no extras, started from the stored activity rather than from
            // the clicked view's context.
            val intent = Intent(view.baseActivity, NotifySettingActivity::class.java)
            view.baseActivity.startActivity(intent)
        }
    }

}

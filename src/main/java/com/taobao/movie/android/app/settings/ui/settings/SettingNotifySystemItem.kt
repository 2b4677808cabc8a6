/*
 * Shows a settings row that says whether system notifications are on, and opens the system
 * notification settings when tapped. getLayoutId supplies the row layout. The ViewHolder looks up
 * its three TextViews once, when it is built. onBindViewHolder writes the status label from
 * data.isActive and attaches a click listener that calls onSwitchClick, which opens the settings
 * screen and sends a click event. Each method first asks InstrumentAPI.support whether its key is
 * handled by surgeonFlag; if so, the call goes to surgeon$dispatch with the same arguments and the
 * method's own body is skipped.
 */
package com.taobao.movie.android.app.settings.ui.settings

import android.view.View
import android.widget.TextView

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R

import unnamed.PermissionUtils
import unnamed.UtClickHelper
import unnamed.UtTracker

class SettingNotifySystemItem(data: SettingNotifySystemMo) : RecyclerExtDataItem<SettingNotifySystemItem.ViewHolder, SettingNotifySystemMo>(data) {
    override fun getLayoutId(): Int {
        val iSurgeon = surgeonFlag
        return if (InstrumentAPI.support(iSurgeon, "2")) {
            // The dispatch result is cast to a non-null Int, so a null or non-Int result throws
            // instead of falling back to the layout below.
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
        } else R.layout.setting_notify_page_item_system
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?) {
        val iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, viewHolder))
            return
        }
        // If viewHolder is null, both safe calls do nothing and no label or listener is set.
        val textView: TextView? = viewHolder?.getSystemNotifyStatus()
        // A null data or a null isActive counts as off, the same as false.
        textView?.setText(if (data?.isActive == true) "已开启" else "已关闭")
        // The listener passes this item rather than a copied flag, so onSwitchClick reads
        // data.isActive when the row is tapped. Rebinding a recycled view replaces its earlier
        // listener.
        viewHolder?.itemView?.setOnClickListener { view -> onSwitchClick(this, view) }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<SettingNotifySystemItem?>(itemView) {
        private val systemNotifyDes: TextView?
        private val systemNotifyStatus: TextView?
        private val systemNotifyTitle: TextView?
        fun getSystemNotifyTitle(): TextView? {
            val iSurgeon = surgeonFlag
            return if (InstrumentAPI.support(iSurgeon, "1")) {
                // These keys repeat the outer class's keys, but they are checked against the
                // ViewHolder's own surgeonFlag, so the two sets do not clash.
                iSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as TextView?
            } else systemNotifyTitle
        }

        fun getSystemNotifyDes(): TextView? {
            val iSurgeon = surgeonFlag
            return if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as TextView?
            } else systemNotifyDes
        }

        fun getSystemNotifyStatus(): TextView? {
            val iSurgeon = surgeonFlag
            return if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as TextView?
            } else systemNotifyStatus
        }

        init {
            // findViewById gives null when the layout lacks the id, which is why each getter
            // returns TextView?.
            systemNotifyTitle = itemView.findViewById<TextView?>(R.id.setting_notify_system_notify_title)
            systemNotifyDes = itemView.findViewById(R.id.setting_notify_system_notify_des)
            systemNotifyStatus = itemView.findViewById(R.id.setting_notify_system_notify_status)
        }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        // Opens the system notification settings and reports the current switch state.
        @JvmStatic
        public fun onSwitchClick(item: SettingNotifySystemItem, view: View) {
            val iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(item, view))
                return
            }
            PermissionUtils.openNotificationSettings(view.getContext())
            // The status is read before the user can change anything in the settings screen, so it
            // records the state at the time of the tap. For example, isActive == true sends "1".
            val status: String = (if (item.data?.isActive == true) "1" else "0")
            UtClickHelper.buildClickCat(UtTracker.tracker, "PushSwitchSetting", "setting.ditem").property("status", status).send()
        }
    }
}

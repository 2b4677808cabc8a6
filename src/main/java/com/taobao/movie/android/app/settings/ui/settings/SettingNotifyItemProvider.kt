/*
 * Builds the rows for a notification settings screen: one row for the system notification switch,
 * then one row per recognised push channel. buildItems reads the system permission once and passes
 * it to every channel row. It marks a channel active when the channel appears in the config's on
 * list. A channel that provideSettingNotifyChannelItem does not match produces no row. Each method
 * first offers its call to the companion surgeonFlag through InstrumentAPI and returns that result
 * instead when the dispatch id is supported.
 */
package com.taobao.movie.android.app.settings.ui.settings

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.push.NotifyChannel
import com.taobao.movie.android.common.push.PushChannelConfigCenter
import com.taobao.movie.android.common.push.model.PushChannelStatusModel
import com.taobao.movie.android.utils.AuthorityUtil
import com.taobao.movie.appinfo.MovieAppInfo

internal class SettingNotifyItemProvider {

    fun buildItems(
        currentConfig: PushChannelStatusModel,
        onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>
    ): ArrayList<RecyclerDataItem<*, *>> {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            @Suppress("UNCHECKED_CAST")
            return surgeon!!.`surgeon$dispatch`("1", arrayOf(this, currentConfig, onItemEventListener)) as ArrayList<RecyclerDataItem<*, *>>
        }
        // Read once, so the system row and all channel rows share the same snapshot of the
        // permission state.
        val systemNotifyActive = AuthorityUtil.isNotificationEnabled(MovieAppInfo.getInstance().getContext())
        val items = ArrayList<RecyclerDataItem<*, *>>()
        // The system row is always first, before any channel row.
        items.add(provideSettingNotifySystemItem(systemNotifyActive))
        // Rows follow the order of ALL_NOTIFY_CHANNEL; a null on list leaves every channel
        // inactive.
        PushChannelConfigCenter.ALL_NOTIFY_CHANNEL.forEach { channel ->
            val channelActive = currentConfig.getOn()?.contains(channel) ?: false
            // Unmatched channels return null and are skipped, so the list can hold fewer rows than
            // there are channels.
            provideSettingNotifyChannelItem(channel, channelActive, systemNotifyActive, onItemEventListener)?.let {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Wraps a model whose isActive mirrors the system switch, independent of any channel config.
     */
    private fun provideSettingNotifySystemItem(systemNotifyActive: Boolean): SettingNotifySystemItem {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf(this, systemNotifyActive)) as SettingNotifySystemItem
        }
        return SettingNotifySystemItem(SettingNotifySystemMo().apply {
            isActive = systemNotifyActive
        })
    }

    /**
     * 消息设置页配置
     */
    private fun provideSettingNotifyChannelItem(
        channel: String,
        active: Boolean,
        systemNotifyActive: Boolean,
        onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>
    ): SettingNotifyChannelItem? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf(this, channel, active, systemNotifyActive, onItemEventListener)
            ) as SettingNotifyChannelItem?
        }
        // Set only inside a matching when branch; at the end it decides whether the model is
        // wrapped or null is returned.
        var hasValue = false
        // apply always runs, so a model is built even for an unknown channel string; takeIf then
        // yields null because hasValue stays false, and no item is created.
        return SettingNotifyChannelMo().apply {
            //message. 系统开关状态
            this.setSysNotifyActive(systemNotifyActive)
            //message. channel类型
            this.setChannel(channel)
            // An unmatched channel leaves title, description and isActive as the model's own
            // values; only the sys-notify flag and channel are set.
            when (channel) {
                NotifyChannel.ORDER.value -> {
                    hasValue = true
                    title = "订单"
                    des = "取票提醒与订单场次变更"
                    this.isActive = active
                }

                NotifyChannel.COUPON.value -> {
                    hasValue = true
                    title = "优惠券"
                    des = "优惠券获得及过期提醒"
                    this.isActive = active
                }

                NotifyChannel.MEMBER.value -> {
                    hasValue = true
                    title = "会员"
                    des = "会员等级与积分变动提醒"
                    this.isActive = active
                }

                NotifyChannel.REPLY.value -> {
                    hasValue = true
                    title = "被赞和回复"
                    // The only channel given an empty description.
                    des = ""
                    this.isActive = active
                }

                NotifyChannel.WANTED.value -> {
                    hasValue = true
                    title = "想看电影"
                    des = "想看电影上映与限时特价活动"
                    this.isActive = active
                }

                NotifyChannel.REPORT.value -> {
                    hasValue = true
                    title = "观影报告"
                    des = "月度及年度观影报告更新提醒"
                    this.isActive = active
                }
            }
        }.takeIf { hasValue }?.let { SettingNotifyChannelItem(it, onItemEventListener) }
    }

    /**
     * Shared by all instances; each method checks it with its own dispatch id, "1", "2" or "3".
     */
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

}

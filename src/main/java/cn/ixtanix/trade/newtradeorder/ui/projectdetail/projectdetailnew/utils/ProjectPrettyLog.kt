/*
 * Checks that a loaded detail bean's cid matches a signature built from the bean's own fields,
 * then reports or blocks buying on a mismatch. checkDetailCid concatenates countdown, buy button,
 * item, member and extra values in a fixed order, signs the string with PrettyLog.sign, formats it
 * with StringUtil.formatUuid and stores whether it equals extra.cid in isCidValid. The cloud
 * setting read by requestLogDetail, "2" by default, picks the mode: "0" skips the check, "1" also
 * blocks buying on a mismatch, and any other value only reports. Mismatch reports are committed on
 * a worker thread through PriorityExecutor.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils

import android.content.Context

import cn.ixtanix.common.app.xflush.XFlushUtil
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.common.util.PriorityExecutor
import cn.ixtanix.common.util.PriorityTask
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.utils.PrettyLog
import cn.ixtanix.utils.StringUtil

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

import unnamed.CountdownLogFiller
import unnamed.MemberLogFiller

object ProjectPrettyLog {
    @JvmStatic
    fun checkDetailCid(context: Context, detailBean: ProjectDetailNewBean?) {
        if ("0" == requestLogDetail) {
            return
        }
        if (detailBean == null) {
            return
        }
        // Fields whose signature has to match extra.cid
        val builder = StringBuilder()
        // Each missing section appends "0" values in place of its fields; for the countdown that
        // is three values, matching the three fields appended below.
        val countdown = detailBean.countdown
        if (countdown == null) {
            CountdownLogFiller.appendAll(builder, "0", "0", "0")
        } else {
            builder.append(countdown.sellStartTime)
            builder.append(countdown.rcdt)
            builder.append(countdown.countdown)
        }
        val buyButton = detailBean.buyButton
        // The two "0" values stand for the button status and the afterCountdown status.
        if (buyButton == null) {
            builder.append("0")
            builder.append("0")
        } else {
            builder.append(buyButton.status)
            val afterCountdown = buyButton.afterCountdown
            if (afterCountdown == null) {
                builder.append("0")
            } else {
                builder.append(afterCountdown.status)
            }
        }
        builder.append(detailBean.item.itemId)
        val member = detailBean.member
        if (member == null) {
            MemberLogFiller.appendAll(builder, "0", "0", "0", "0")
        } else {
            builder.append(member.launchMsrdc)
            builder.append(member.launchScd)
            builder.append(member.launchTimeStamp)
            builder.append(member.scd)
        }
        val extra = detailBean.extra
        if (extra == null) {
            builder.append("0")
        } else {
            builder.append(extra.timestamp)
        }
        // Member data is used a second time for a different group of four values: buttonStatus,
        // msrdc, preBuyTimestamp and the after-launch countdown status.
        if (member == null) {
            MemberLogFiller.appendAll(builder, "0", "0", "0", "0")
        } else {
            var buttonStatus = member.buttonStatus
            // A null or empty buttonStatus is signed as "0", the same as an absent member.
            if (buttonStatus.isNullOrEmpty()) {
                buttonStatus = "0"
            }
            builder.append(buttonStatus)
            builder.append(member.msrdc)
            builder.append(member.preBuyTimestamp)
            val buyButtonAfterLaunchCountdown = member.buyButtonAfterLaunchCountdown
            builder.append(buyButtonAfterLaunchCountdown?.status ?: "0")
        }
        // When extra is null the right side is null, so the check passes only if the formatted
        // signature is also null.
        detailBean.isCidValid = StringUtil.formatUuid(PrettyLog.sign(context, builder.toString())) == extra?.cid
        // Debug builds show the check result as a toast.
        if (AppInfoProxy.debugable()) {
            if (detailBean.isCidValid) {
                ToastUtil.show("加密验签通过", 1)
            } else {
                ToastUtil.show("加密验签失败", 1)
            }
        }
        // Config "1": an invalid cid also blocks the buy button
        val blockBuy = "1" == requestLogDetail && !detailBean.isCidValid
        if (!detailBean.isCidValid) {
            // Example: with config "1" an invalid cid reports "2500010"; with the default "2" it
            // reports "2500011" and buying stays allowed.
            val errorCode = if (blockBuy) {
                "2500010"
            } else {
                "2500011"
            }
            val appContext = AppInfoProxy.getAppContext()
            // The task reads detailBean only when it runs, not when it is scheduled.
            PriorityExecutor.execute(object : PriorityTask("workerThread", appContext, 50) {
                override fun doTask() {
                    try {
                        val xFlushMap = LinkedHashMap<String, String>()
                        if (detailBean.item != null) {
                            xFlushMap["itemId"] = detailBean.item.itemId.toString()
                        }
                        if (detailBean.extra != null) {
                            xFlushMap["project_detail_enable_log"] = "" + detailBean.isCidValid
                            xFlushMap["project_detail_cid"] = "" + detailBean.extra.cid
                            xFlushMap["project_detail_timestamp"] = detailBean.extra.timestamp.toString()
                        }
                        XFlushUtil.commitAlarm("", "mtop_data", JsonUtil.toJson(xFlushMap), errorCode, "")
                    } catch (throwable: Throwable) {
                        // Debug builds rethrow reporting errors so they surface; release builds
                        // drop them.
                        if (AppInfoProxy.debugable()) {
                            throw throwable
                        }
                    }
                }
            })
            // enableDetailLog is set even if buyButton is null, in which case no status is
            // written.
            if (blockBuy) {
                detailBean.enableDetailLog = true
                detailBean.buyButton?.status = 99
            }
        }
    }

    /**
     * Cloud config switch for the cid check: "0" skips it.
     */
    @JvmStatic
    val requestLogDetail: String?
        get() {
            // If the key is not configured, "2" is returned, so the check runs and reports but
            // never blocks.
            val cloudConfigProxy = Cornerstone.getCloudConfigProxy()
            return cloudConfigProxy.getString("request_log_config", "request_log_detail", "2")
        }
}

/*
 * Checks whether the detail response's cid matches a digest built from its own fields, and reacts
 * when it does not. validateCid reads a remote switch through getRequestLogDetail. It concatenates
 * fields from the countdown, buyButton, item, member and extra modules in a fixed order, encrypts
 * the text with PrettyLog.encryptSkuData, MD5-hexes it and compares the result with extra.cid. The
 * outcome is stored in detailBean.isCidValid. A failed check schedules a ProjectPrettyLogO1 task.
 * When the switch is "1", a failed check also sets flags on the bean.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils

import android.content.Context
import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.utils.PrettyLog
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.CodecUtil
import unnamed.TaskScheduler

/**
 * 获取详情页加密验签相关的日志开关
 */
fun getRequestLogDetail(): String? {
    // Falls back to "2" when the config holds no value. validateCid only compares against "0" and
    // "1", so any other value keeps validation on without detail logging.
    return AppEntry.getNotifyGroups().getString("request_log_config", "request_log_detail", "2")
}
// 0：关闭验签，1：验签失败时开启详情日志

/**
 * 验签
 */
fun validateCid(context: Context, detailBean: ProjectDetailNewBean?) {
    // Switch "0" skips validation entirely and leaves isCidValid untouched.
    if ("0" == getRequestLogDetail()) {
        return
    }

    if (detailBean == null) {
        return
    }

    //【拼接待加密的字符串】
    val text = StringBuilder()

    //拼接模块一：销售模块
    val countdown = detailBean.countdown
    // Each missing module appends one "0" per field it would have contributed, so later fields
    // keep their place in the concatenated text.
    if (countdown == null) {
        text.append("0")
        text.append("0")
        text.append("0")
    } else {
        //开售时间
        text.append(countdown.sellStartTime)
        text.append(countdown.rcdt)
        //倒计时
        text.append(countdown.countdown)
    }

    //拼接模块二：按钮模块
    val buyButton = detailBean.buyButton
    if (buyButton == null) {
        text.append("0")
        text.append("0")
    } else {
        //按钮状态
        text.append(buyButton.status)

        //倒计时结束后的按钮状态
        val afterCountdown = buyButton.afterCountdown
        // A null afterCountdown and a null status both become "0".
        text.append(afterCountdown?.status ?: "0")

    }

    //拼接模块三：报文唯一标识 itemId
    text.append(detailBean.item.itemId)

    //拼接模块四：组队模块 member
    val member = detailBean.member
    if (member == null) {
        text.append("0")
        text.append("0")
        text.append("0")
        text.append("0")
    } else {
        text.append(member.launchMsrdc)
        text.append(member.launchScd)
        text.append(member.launchTimeStamp)
        text.append(member.scd);
    }

    // 拼接模块五：extra 时间戳
    val extra = detailBean.extra
    if (extra == null) {
        text.append("0")
    } else {
        text.append(extra.timestamp)
    }

    //拼接模块六： 组队价预售倒计时 member
    if (member == null) {
        text.append("0")
        text.append("0")
        text.append("0")
        text.append("0")
    } else {
        //buttonStatus 售卖按钮状态
        val buttonStatus = member.buttonStatus
        // A null or empty buttonStatus is written as "0" rather than appended as empty text.
        text.append(if (buttonStatus.isNullOrEmpty()) "0" else member.buttonStatus)
        text.append(member.msrdc)
        text.append(member.preBuyTimestamp)
        val buyButtonAfterLaunchCountdown = member.buyButtonAfterLaunchCountdown
        text.append(buyButtonAfterLaunchCountdown?.status ?: "0")
    }

    // Example: with null countdown, buyButton, member and extra and itemId 7, the text is
    // "000"+"00"+"7"+"0000"+"0"+"0000" = "000007000000000". Its encrypted MD5 is compared with
    // extra?.cid, which is null here, so the check fails.
    val dataBeforeEncrpyt = text.toString()

    //加密
    val dataAfterEncrpyt: String = PrettyLog.encryptSkuData(context, dataBeforeEncrpyt)
    //加密的字符串与详情接口返回的cid相比较
    detailBean.isCidValid = CodecUtil.toMd5Hex(dataAfterEncrpyt) == extra?.cid
    if (AppEnvironment.debugable()) {
        if (detailBean.isCidValid) {
            ToastUtil.show("加密验签通过", 1)
        } else {
            ToastUtil.show("加密验签失败", 1)
        }
    }

    //request_log_detail为1且验签失败时，开启详情日志
    val detailKey = getRequestLogDetail()
    // The switch is read again. Detail logging requires both the switch at "1" and a failed check.
    val openDetailAfterCidInvalid = "1" == detailKey && !detailBean.isCidValid

    // Every failed check schedules the log task with the app context. The monitor name only tells
    // whether detail logging is being switched on.
    if (!detailBean.isCidValid) {
        val onLineMonitorName = if (openDetailAfterCidInvalid) {
            "2500010"
        } else {
            "2500011"
        }
        TaskScheduler.execute(
            ProjectPrettyLogO1(
                detailBean, onLineMonitorName,
                AppEnvironment.getAppContext()
            )
        )

        // 验签失败且开关为1时，开启详情日志
        if (openDetailAfterCidInvalid) {
            // These values are written on the bean itself, so later readers of detailBean see
            // detail logging enabled and the buy button status set to 99.
            detailBean.enableDetailLog = true
            //同时修改详情页购票按钮状态
            detailBean.buyButton?.status = 99
        }
    }
}

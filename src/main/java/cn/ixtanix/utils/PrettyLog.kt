/*
 * Checks SKU data against a digest it carries in extra.cid and disables purchase options when they
 * disagree. verifySku concatenates selected fields and the user id, encrypts and hashes them
 * through encryptSkuData, and stores the result in nOrigin, nCid and enableSkuLog;
 * verifySkuLogState later reads enableSkuLog and the source to restyle the buy button. Problems
 * are reported on a worker task through reportMtopData; nothing runs when getLogMode is "0", and
 * each disabling step also needs isSkuDataVerifyEnabled.
 */
package cn.ixtanix.utils

import android.content.Context
import android.view.View
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.common.util.PriorityTask
import com.alibaba.pictures.bricks.view.DMSafeLabelView
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.youku.arch.v3.util.DisplayUtils
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.CodecUtil
import unnamed.ErrorReporter3
import unnamed.JsonUtils
import unnamed.LoginManagerProxy
import unnamed.PreferenceStore
import unnamed.TaskScheduler
import unnamed.UtTracker

object PrettyLog {

    /**
     * Encrypts the UTF-8 bytes of es with the static data component, passes the ciphertext through
     * CodecUtil.toMd5 and hex-encodes that; a SecException yields an empty string, which verifySku
     * treats as an encryption failure.
     */
    @JvmStatic
    fun encryptSkuData(context: Context?, es: String): String {
        var condition2: String
        try {
            val staticDataEncryptComp = SecurityGuardManager.getInstance(
                context
            ).staticDataEncryptComp
            condition2 = CodecUtil.toHexString(
                CodecUtil.toMd5(
                    staticDataEncryptComp.staticBinarySafeEncryptNoB64(
                        18,
                        "Sku-Data",
                        es.toByteArray(),
                        ""
                    )
                )
            )
        } catch (e: SecException) {
            condition2 = ""
        }
        return condition2
    }


    /**
     * Mode "1" restyles and reports; mode "2" only reports code 2500000 for a missing, extra-less
     * or unverified bean. Relies on enableSkuLog having been set, as verifySku does.
     */
    @JvmStatic
    fun verifySkuLogState(
        fromResource: String?,
        skuBean: SkuBean?,
        buyLayoutTv: DMSafeLabelView,
        maskView: View
    ) {
        if (getLogMode() != "0") {
            if (getLogMode() == "1") {
                if ((skuBean == null || skuBean.extra == null || !skuBean.enableSkuLog)) {
                    applyErrorStyle(buyLayoutTv, maskView)
                    reportMtopData(
                        fromResource,
                        skuBean,
                        "2500000"
                    ) // mtop数据异常
                } else if ((skuBean.actionControl.srcVerify != 1)) {
                    // 是否需要设置成非点击状态
                    if (fromResource == null || fromResource.isEmpty()) {
                        // With an empty source, srcVerify 2 also restyles the button, while any
                        // srcVerify other than 1 or 2 only reports.
                        if ((skuBean.actionControl.srcVerify == 2)) {
                            applyErrorStyle(
                                buyLayoutTv,
                                maskView
                            )
                        }
                        reportMtopData(
                            fromResource,
                            skuBean,
                            "2500001"
                        ) // 来源可能不对
                    } else if (fromResource == "TravelSightTicket" || fromResource == "TravelSight") {
                        //玩乐ticket和sight的项目类型来源不对
                        if ((skuBean.itemBasicInfo != null)) {
                            if ((skuBean.itemBasicInfo.projectBizType != 1)) {
                                //除播选择玩乐来源外的都都要控制
                                applyErrorStyle(
                                    buyLayoutTv,
                                    maskView
                                )
                                reportMtopData(
                                    fromResource, skuBean,
                                    "2500001"
                                ) // 来源可能不对
                            }
                        }
                    }
                }
            } else if (getLogMode() == "2") {
                if ((skuBean == null || skuBean.extra == null || !skuBean.enableSkuLog)) {
                    reportMtopData(
                        fromResource,
                        skuBean,
                        "2500000"
                    ) // mtop数据异常
                }
            }
        }
    }


    @JvmStatic
    fun reportMtopData(fromResource: String?, skuBean: SkuBean?, errorCode: String) {
        // The map is built inside the scheduled task, so bean fields are read when the task runs,
        // not when reportMtopData is called.
        TaskScheduler.schedule(object : PriorityTask("workerThread", AppEntry.instance.getAppContext(), 50) {

            override fun doTask() {
                // A LinkedHashMap keeps keys in insertion order, and the same map goes to
                // ErrorReporter3 as JSON and to a UtTracker event as properties.
                val infoMap: MutableMap<String, String> =
                    LinkedHashMap()
                if (skuBean != null && skuBean.itemBasicInfo != null) {
                    infoMap["itemId"] = "" + skuBean.itemBasicInfo.itemId
                    infoMap["projectBizType"] = "" + skuBean.itemBasicInfo.projectBizType
                }

                // A null or empty source is written as unknown, so fromSource is present in every
                // report.
                if ((fromResource == null) || fromResource.isEmpty()) {
                    infoMap["fromSource"] = "unknown"
                } else {
                    infoMap["fromSource"] = fromResource
                }

                if (skuBean != null) {
                    infoMap["sku_enable_log"] = "" + skuBean.enableSkuLog
                    infoMap["sku_n_cid"] = "" + skuBean.nCid
                    infoMap["sku_n_origin"] = "" + skuBean.nOrigin
                }

                if (skuBean != null && skuBean.extra != null) {
                    infoMap["sku_r_cid"] = "" + skuBean.extra.cid
                    infoMap["sku_r_timestamp"] = "" + skuBean.extra.timestamp
                }

                ErrorReporter3.report(
                    "",
                    "mtop_data",
                    JsonUtils.toJson(infoMap), errorCode, ""
                )
                UtTracker.shared.newEvent().setEventName(
                    "mtop_data_protector_sv"
                )
                    .setProperties(infoMap).send()
            }
        })
    }

    @JvmStatic
    fun isSkuDataVerifyEnabled(): Boolean {
        // True in any non-debuggable build; a debuggable build needs skuDataVerify set in the
        // popcorn store, which defaults to false.
        return (!AppEnvironment.getDispatcher().debugable()
                || PreferenceStore.instance.getStore("popcorn").getBoolean("skuDataVerify", false))
    }

    /**
     * Does nothing while verification is off; otherwise passes 22 dp for three corner radius
     * arguments and 6 dp for the fourth, makes the label unclickable and shows the mask.
     */
    @JvmStatic
    fun applyErrorStyle(buyLayoutTv: DMSafeLabelView, maskView: View) {
        if (isSkuDataVerifyEnabled()) {
            buyLayoutTv.setCornerRadii(
                DisplayUtils.dp2px(22).toFloat(), DisplayUtils.dp2px(22).toFloat(), DisplayUtils.dp2px(22).toFloat(),
                DisplayUtils.dp2px(6).toFloat()
            )
            buyLayoutTv.setClickable(false)
            maskView.setVisibility(View.VISIBLE)
        }
    }

    @JvmStatic
    fun verifySku(context: Context?, skuBean: SkuBean?, s: String?) {
        if (getLogMode() == "0") return

        // Any missing section marks the bean as failed; under mode "1" with verification on, every
        // SKU is then made unclickable with status 2 and frontEndStatus 5, the same values each
        // later disabling loop uses.
        if (skuBean == null || skuBean.itemBasicInfo == null || skuBean.actionControl == null || skuBean.actionControl.renderingControl == null || skuBean.perform == null || skuBean.extra == null) {
            if (skuBean != null) {
                skuBean.enableSkuLog = false
            }
            // 模式为1且开关开启时：mtop 校验失败，将按钮禁用
            if ((getLogMode() == "1" && isSkuDataVerifyEnabled() && skuBean != null && skuBean.perform != null && skuBean.perform.skuList != null)) {
                for (priceBean in skuBean.perform.skuList) {
                    priceBean.clickable = false
                    priceBean.status = 2
                    priceBean.frontEndStatus = 5
                }
            }
            return
        }

        // Builds the string in a fixed order: timestamp, itemId, projectBizType, srcVerify,
        // btnStatus, renderingType, chooseSeatType, salable and presale as 1 or 0, then per SKU
        // its skuId, status, frontEndStatus and clickable as 1 or 0, and last the user id. For
        // example timestamp 100, item 7, values 1, 1, 2, 0, 1, salable, not presale, no SKUs and
        // user u give 10071120110u; reordering any field changes the digest.
        val stringBuilder = StringBuilder()
        stringBuilder.append(skuBean.extra.timestamp)
        stringBuilder.append(skuBean.itemBasicInfo.itemId)
        stringBuilder.append(skuBean.itemBasicInfo.projectBizType)
        stringBuilder.append(skuBean.actionControl.srcVerify)
        stringBuilder.append(skuBean.itemBuyBtn.btnStatus)
        stringBuilder.append(skuBean.actionControl.renderingControl.renderingType)
        stringBuilder.append(skuBean.perform.chooseSeatType)
        if (skuBean.perform.performSalable) {
            stringBuilder.append("1")
        } else {
            stringBuilder.append("0")
        }
        if (skuBean.perform.presale) {
            stringBuilder.append("1")
        } else {
            stringBuilder.append("0")
        }
        if (skuBean.perform.skuList != null) {
            for (priceBean in skuBean.perform.skuList) {
                stringBuilder.append(priceBean.skuId)
                stringBuilder.append(priceBean.status)
                stringBuilder.append(priceBean.frontEndStatus)
                if (priceBean.clickable) {
                    stringBuilder.append("1")
                } else {
                    stringBuilder.append("0")
                }
            }
        }

        val loginManager = LoginManagerProxy.instance
        // With no user id the bean is marked valid and no digest is computed, so nOrigin and nCid
        // keep earlier values and nothing is disabled here.
        if (loginManager.getUserId().isNullOrEmpty()) {
            skuBean.enableSkuLog = true
            return
        }

        stringBuilder.append(loginManager.getUserId())

        val nOrigin = stringBuilder.toString()
        val encryptCid = encryptSkuData(context, nOrigin)
        // An empty result means encryption failed: the bean is marked failed, code 2500002 is
        // reported, and under mode "1" with verification on every SKU is disabled.
        if (encryptCid.isEmpty()) {
            skuBean.enableSkuLog = false
            reportMtopData(s, skuBean, "2500002") // mtop加密数据异常
            // 模式为1且开关开启时：加密失败无法校验，将按钮禁用
            if (getLogMode() == "1" && isSkuDataVerifyEnabled() && skuBean.perform.skuList != null) {
                for (priceBean in skuBean.perform.skuList) {
                    priceBean.clickable = false
                    priceBean.status = 2
                    priceBean.frontEndStatus = 5
                }
            }
            return
        }
        // The hex string from encryptSkuData goes through CodecUtil.toMd5Hex once more, and
        // enableSkuLog is true only when that exact string equals extra.cid, letter case included.
        val md5Cid = CodecUtil.toMd5Hex(encryptCid)
        skuBean.nOrigin = nOrigin
        skuBean.nCid = md5Cid
        skuBean.enableSkuLog = md5Cid.equals(skuBean.extra.cid)

        // A failed match under mode "1" disables SKUs when verification is on and skips the source
        // checks; a passing match, or a failed one in another mode, goes on to the source checks
        // when srcVerify is not 1.
        if (getLogMode() == "1" && !skuBean.enableSkuLog) {
            // 模式为1且开关开启时：mtop 校验失败，将按钮禁用
            if (isSkuDataVerifyEnabled()) {
                if (skuBean.perform.skuList != null) {
                    for (priceBean in skuBean.perform.skuList) {
                        priceBean.clickable = false
                        priceBean.status = 2
                        priceBean.frontEndStatus = 5
                    }
                }
            }
        } else if ((skuBean.actionControl.srcVerify != 1)) { // 是否需要设置成非点击状态
            // An empty source disables SKUs only for srcVerify 2 but reports 2500001 for every
            // srcVerify other than 1.
            if (s == null || s.isEmpty()) {
                if (skuBean.actionControl.srcVerify == 2) {
                    if (isSkuDataVerifyEnabled()) {
                        if (skuBean.perform.skuList != null) {
                            for (priceBean in skuBean.perform.skuList) {
                                priceBean.clickable = false
                                priceBean.status = 2
                                priceBean.frontEndStatus =
                                    5
                            }
                        }
                    }
                }
                reportMtopData(s, skuBean, "2500001") // 来源可能不对
            } else if (s == "TravelSightTicket" || s == "TravelSight") {
                //玩乐ticket和sight的项目类型来源不对
                if (skuBean.itemBasicInfo != null) {
                    // For a TravelSight or TravelSightTicket source only projectBizType 1 passes;
                    // a bean of type 3, say, has its SKUs disabled when verification is on and is
                    // reported with 2500001.
                    if ((skuBean.itemBasicInfo.projectBizType != 1)) {
                        // 除播选择玩乐来源外的都都要控制
                        if (isSkuDataVerifyEnabled()) {
                            if (skuBean.perform.skuList != null) {
                                for (priceBean in skuBean.perform.skuList) {
                                    priceBean.clickable = false
                                    priceBean.status = 2
                                    priceBean.frontEndStatus =
                                        5
                                }
                            }
                        }
                        reportMtopData(s, skuBean, "2500001") // 来源可能不对
                    }
                }
            }
        }
    }

    /**
     * Returns the fixed mode "1", under which the checks above may disable purchase options;
     * callers also handle "0", which skips all checks, and "2", for which verifySkuLogState only
     * reports.
     */
    @JvmStatic
    fun getLogMode(): String {
        return "1"
    }
}

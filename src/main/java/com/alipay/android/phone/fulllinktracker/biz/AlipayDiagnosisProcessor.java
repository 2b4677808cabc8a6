/*
 * Tells the full link tracker which diagnosis module class to use for a biz key, with three kinds
 * switched on or off at construction. The class names and their keys are fixed. A disabled kind
 * makes its getter return null rather than an empty result.
 */
package com.alipay.android.phone.fulllinktracker.biz;

import com.alipay.android.phone.fulllinktracker.api.component.IDiagnosisProcessor;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.strategy.SimplingUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Diagnosis processor mapping biz keys to diagnosis module classes
 */
public final class AlipayDiagnosisProcessor implements IDiagnosisProcessor {
    private final boolean isUseNormalDiagnosis;
    private final boolean isUseExceptionDiagnosis;
    private final boolean isUsePerformanceDiagnosis;
    private final Map<String, String> mExceptionDiagnosisClassMap;
    private final Map<String, String> mPerformanceDiagnosisClassMap;

    public AlipayDiagnosisProcessor(boolean isUsedNormalDiagnosis, boolean isUsedExceptionDiagnosis,
                                    boolean isUsedPerformanceDiagnosis) {
        // The exception map is an immutable single entry whose key is used as written, whereas the
        // performance keys below go through FLInternalUtil.getSelfBizKey.
        this.mExceptionDiagnosisClassMap = Collections.singletonMap("flt_exceptionConfig", "com.alipay.mobile.tianyanadapter.monitor.config.ConfigExceptionDiagnosisModule");
        // populate mPerformanceDiagnosis
        this.mPerformanceDiagnosisClassMap = new HashMap<String, String>();

        // The performance map is a plain HashMap, and getPerformanceDiagnosisClassMap returns this
        // same instance, so every caller shares it.
        mPerformanceDiagnosisClassMap.put(FLInternalUtil.getSelfBizKey("flt_spiderDiagnosis"), "com.alipay.mobile.monitor.spider.apm.SpiderFullLinkModule");
        mPerformanceDiagnosisClassMap.put(FLInternalUtil.getSelfBizKey("flt_powerDiagnosis"), "com.alipay.dexaop.power.PowerFullLinkModule");

        this.isUseNormalDiagnosis = isUsedNormalDiagnosis;
        this.isUseExceptionDiagnosis = isUsedExceptionDiagnosis;
        this.isUsePerformanceDiagnosis = isUsedPerformanceDiagnosis;
    }

    @Override
    public final boolean isHit(int levelPercent) {
        // Multiplies the percentage by ten before the sampling check (for example, 5 becomes 50)
        // and passes it along with the device id taken from the log context.
        return SimplingUtils.isHitTest(levelPercent * 10, LoggerFactory.getLogContext().getDeviceId());
    }

    @Override
    public final String getDiagnosisClassByKey(String bizKey) {
        // 通过 FLInternalUtil.getSelfBizKey 判断当前的key是否是自己的业务
        if (!isUseNormalDiagnosis || !FLInternalUtil.getSelfBizKey("flt_configDiagnose").equals(bizKey)) {
            return null;
        }
        // Only the one key that getSelfBizKey builds from flt_configDiagnose maps to a class; any
        // other key, or normal diagnosis switched off, gives null.
        return "com.alipay.mobile.tianyanadapter.monitor.config.ConfigDiagnosisModule";
    }

    @Override
    public final Map<String, String> getExceptionDiagnosisClassMap() {
        if (!isUseExceptionDiagnosis) {
            return null;
        }
        return mExceptionDiagnosisClassMap;
    }

    @Override
    public final Map<String, String> getPerformanceDiagnosisClassMap() {
        if (!isUsePerformanceDiagnosis) {
            return null;
        }
        return mPerformanceDiagnosisClassMap;
    }
}

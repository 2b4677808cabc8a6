/*
 * Logs a usage entry before GsmCellLocation.getCid runs. The shared beforeMethod builds the entry
 * id from getTargetClass and the method name returned by the nested subclass. Call arguments are
 * never examined, so intercepting another method needs only another subclass with its own
 * getMethodName.
 */
package com.alipay.android.phone.mobilesdk.aspect.processor;

import android.telephony.gsm.GsmCellLocation;

import com.alipay.android.phone.mobilesdk.aspect.AJConstant;
import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.mobile.aspect.processor.AbsNormalAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * android.telephony.gsm.GsmCellLocation AspectJProcessor
 */
public abstract class GsmCellLocationAJProcessor extends AbsNormalAspectJProcessor {
    @Override
    public Class getTargetClass() {
        return GsmCellLocation.class;
    }

    @Override
    public void afterMethod(JoinPoint joinPoint, Object o, Object o1) {

    }

    @Override
    public List<Class[]> getParameters() {
        return null;
    }

    @Override
    public void beforeMethod(JoinPoint joinPoint, Object o) {
        try {
            // getMethodName comes from the concrete subclass, so for GetCid the id is built from
            // GsmCellLocation.class and "getCid".
            AJInvokeLogger.get().logPermissionUsage(AJConstant.IDProducer.forUsePermission(getTargetClass(), getMethodName()));
        } catch (Throwable e) {
            // Any failure while building or logging the id is traced, not rethrown.
            LoggerFactory.getTraceLogger().error("GsmCellLocationAJProcessor", e);
        }
    }

    /**
     * android.telephony.gsm.GsmCellLocation#getCid()
     */
    public static final class GetCid extends GsmCellLocationAJProcessor {
        @Override
        public final String getMethodName() {
            return "getCid";
        }
    }
}

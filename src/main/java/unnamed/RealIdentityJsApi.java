/*
 * Base class for JavaScript bridge actions. Subclasses supply execute and getMethod, and the
 * shared helpers deliver error WVResults through the caller's callback context, build tracking
 * logs and store a verify token in the business config. Elapsed time in the logs is measured from
 * startTime, so a subclass must set it before tracking.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import androidx.annotation.NonNull;

import com.alibaba.security.realidentity.biz.config.RPBizConfig;
import com.alibaba.security.realidentity.service.track.model.TrackLog;

import sdk.internal.common.util.log.ExceptionUtils;

public abstract class RealIdentityJsApi {
    public CallbackWrapper callback;
    public Context context;
    public String params;
    public long startTime;
    @NonNull
    public RPBizConfig bizConfig;

    public abstract boolean execute(String str, CallbackWrapper callbackWrapper);

    public abstract String getMethod();

    /**
     * The wrapper must be a CallbackHolder, or the cast throws ClassCastException. The result goes
     * through c() only when the holder's context is non-null, but it is returned either way.
     */
    public WVResult unknownErrorResult(CallbackWrapper callbackWrapper) {
        WVResult createResult = ResultFactory.createResult("errorMsg", "UNKNOWN_ERROR");
        WVCallBackContext wVCallBackContext = ((CallbackHolder) callbackWrapper).callbackContext;
        if (wVCallBackContext != null) {
            wVCallBackContext.c(createResult);
        }
        return createResult;
    }

    public WVResult errorResult(CallbackWrapper callbackWrapper, String str) {
        WVResult createResult = ResultFactory.createResult("errorMsg", str);
        WVCallBackContext wVCallBackContext = ((CallbackHolder) callbackWrapper).callbackContext;
        if (wVCallBackContext != null) {
            wVCallBackContext.c(createResult);
        }
        return createResult;
    }

    /**
     * Builds a log only when shouldTrack is true. rt is the current time minus startTime, the code
     * is 0 when the flag is true and -1 otherwise, and a null result is recorded as the text
     * "result is null".
     */
    public void trackResult(WVResult wVResult, boolean z) {
        String str;
        if (shouldTrack()) {
            TrackLog trackLog = new TrackLog();
            trackLog.setLayer("sdk");
            trackLog.setService("webview");
            trackLog.setMethod(getMethod());
            trackLog.setParams(this.params);
            trackLog.setMsg("");
            trackLog.setRt(System.currentTimeMillis() - this.startTime);
            if (wVResult != null) {
                str = wVResult.i();
            } else {
                str = "result is null";
            }
            trackLog.setResult(str);
            trackLog.setCode(z ? 0 : -1);
        }
    }

    /**
     * Fills the same fields as trackResult, but the result is the given text instead of a
     * WVResult.
     */
    public void trackMessage(String str, boolean z) {
        if (shouldTrack()) {
            TrackLog trackLog = new TrackLog();
            trackLog.setLayer("sdk");
            trackLog.setService("webview");
            trackLog.setMethod(getMethod());
            trackLog.setParams(this.params);
            trackLog.setMsg("");
            trackLog.setRt(System.currentTimeMillis() - this.startTime);
            trackLog.setResult(str);
            trackLog.setCode(z ? 0 : -1);
        }
    }

    /**
     * Unlike the other two helpers, this runs regardless of shouldTrack and records the full stack
     * trace as text.
     */
    public void trackException(String str, Exception exc) {
        TrackLog.createSdkExceptionLog(str, ExceptionUtils.stackTraceToString(exc), "");
    }

    /**
     * Does nothing when bizConfig is null.
     */
    public void setVerifyToken2(String str) {
        RPBizConfig rPBizConfig = this.bizConfig;
        if (rPBizConfig != null) {
            rPBizConfig.getBasicsConfig().setVerifyToken(str);
        }
    }

    /**
     * A subclass that also implements SkipTrackAction opts out of trackResult and trackMessage.
     */
    public boolean shouldTrack() {
        return !(this instanceof SkipTrackAction);
    }
}

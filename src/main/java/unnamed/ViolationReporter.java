/*
 * Turns each strict-mode violation into a BizErrorModule and sends it through BizErrorReporter
 * with the global context.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ha.bizerrorreporter.BizErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

public class ViolationReporter implements ViolationSubject.Observer {
        @Override
        public void onViolation(ViolationInfo info) {
            Context context = com.taobao.monitor.olympic.common.Global.getInstance().getContext();
            BizErrorModule module = new BizErrorModule();
            module.businessType = info.getBusinessType();
            Throwable t = info.getThrowable();
            String message = info.getMessage();
            // With neither a throwable nor a message, reports aggregate by content; otherwise they
            // aggregate by stack.
            if (t == null && TextUtils.isEmpty(message)) {
                module.aggregationType = AggregationType.CONTENT;
            } else {
                module.aggregationType = AggregationType.STACK;
            }
            // The business type plus uptime in milliseconds forms the id, so type "io" at 5000 ms
            // gives "io5000".
            module.exceptionId = module.businessType + SystemClock.uptimeMillis();
            String code = info.getCode();
            if (code != null) {
                try {
                    // Replaces the character before "UID" and the nine characters from it: "path
                    // UID123456/x" becomes "path UID XXXXX /x". If UID starts the string or fewer
                    // than six characters follow it, substring throws, and the code is kept as is.
                    int index = code.indexOf("UID");
                    if (index != -1) {
                        code = code.substring(0, index - 1) + " UID XXXXX " + code.substring(index + 9);
                    }
                } catch (Exception e) {
                    ErrorLogger.report(e);
                }
            }
            module.exceptionCode = code;
            // Detail text is set only when there is no throwable: the message if it has one, else
            // the violation's detail.
            if (t == null) {
                if (!TextUtils.isEmpty(message = info.getMessage())) {
                    module.exceptionDetail = message;
                } else {
                    module.exceptionDetail = info.getDetail();
                }
            }
            module.throwable = t;
            module.thread = null;
            module.exceptionVersion = "1.0.0";
            module.exceptionArg1 = "arg1";
            module.exceptionArg2 = "arg2";
            module.exceptionArg3 = "arg3";
            BizErrorReporter.getInstance().send(context, module);
        }
    }

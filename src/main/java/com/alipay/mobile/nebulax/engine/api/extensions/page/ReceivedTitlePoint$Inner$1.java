/*
 * Turns a method name and argument array into a direct typed call on a ReceivedTitlePoint
 * extension; only onReceivedTitle is handled, returning null.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

final class ReceivedTitlePoint$Inner$1 implements ExtensionOpt.MethodInvokeOptimizer {
    ReceivedTitlePoint$Inner$1() {
    }

    @Override
    public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws ExtensionOpt.MismatchMethodException {
        // The hash only selects the case and equals confirms the name; a mismatch falls through to
        // default and throws with "name@class". Both args[0] and args[1] must be Strings.
        switch(methodName.hashCode()) {
            case -1475333800:
                if (methodName.equals("onReceivedTitle")) {
                    ((ReceivedTitlePoint)extension).onReceivedTitle((String)args[0], (String)args[1]);
                    return null;
                }
            default:
                throw new ExtensionOpt.MismatchMethodException(methodName + "@" + extension.getClass().getName());
        }
    }
}

/*
 * Turns a method name and argument array into a direct typed call on a LoadErrorPagePoint
 * extension; only onLoadErrorPage is handled, returning null.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

final class LoadErrorPagePoint$Inner$1 implements ExtensionOpt.MethodInvokeOptimizer {
    LoadErrorPagePoint$Inner$1() {
    }

    @Override
    public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws ExtensionOpt.MismatchMethodException {
        // The hash only selects the case and equals confirms the name; a mismatch falls through to
        // default and throws with "name@class". args[0] must be a String and args[1] an Integer.
        switch(methodName.hashCode()) {
            case -1966553390:
                if (methodName.equals("onLoadErrorPage")) {
                    ((LoadErrorPagePoint)extension).onLoadErrorPage((String)args[0], (Integer)args[1]);
                    return null;
                }
            default:
                throw new ExtensionOpt.MismatchMethodException(methodName + "@" + extension.getClass().getName());
        }
    }
}

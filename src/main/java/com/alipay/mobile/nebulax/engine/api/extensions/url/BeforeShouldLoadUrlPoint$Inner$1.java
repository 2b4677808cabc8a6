/*
 * Turns a method name and argument array into a direct typed call on a BeforeShouldLoadUrlPoint
 * extension; only beforeShouldOverrideUrlLoading is handled, returning null.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.url;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

final class BeforeShouldLoadUrlPoint$Inner$1 implements ExtensionOpt.MethodInvokeOptimizer {
    BeforeShouldLoadUrlPoint$Inner$1() {
    }

    @Override
    public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws ExtensionOpt.MismatchMethodException {
        // The hash only selects the case and equals confirms the name; a mismatch falls through to
        // default and throws with "name@class". args[0] must be a String, and further elements are
        // not read.
        switch(methodName.hashCode()) {
            case -1038371989:
                if (methodName.equals("beforeShouldOverrideUrlLoading")) {
                    ((BeforeShouldLoadUrlPoint)extension).beforeShouldOverrideUrlLoading((String)args[0]);
                    return null;
                }
            default:
                throw new ExtensionOpt.MismatchMethodException(methodName + "@" + extension.getClass().getName());
        }
    }
}

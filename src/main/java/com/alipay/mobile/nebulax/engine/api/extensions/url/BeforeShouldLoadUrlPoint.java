/*
 * Declares a one-argument callback that receives a URL before the should-override-URL-loading
 * decision. Inner registers an ExtensionOpt dispatcher that routes that method name to a direct
 * typed call.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.url;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface BeforeShouldLoadUrlPoint extends Extension {
    void beforeShouldOverrideUrlLoading(String url);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(BeforeShouldLoadUrlPoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "beforeShouldOverrideUrlLoading":
                            ((BeforeShouldLoadUrlPoint) ext).beforeShouldOverrideUrlLoading((String) params[0]);
                            return null;
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

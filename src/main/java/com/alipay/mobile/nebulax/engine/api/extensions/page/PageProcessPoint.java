/*
 * Declares a progress callback that receives a URL and an integer progress value. Inner registers
 * an ExtensionOpt dispatcher that casts positional parameters and calls the method directly.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface PageProcessPoint extends Extension {
    void onProgressChanged(String url, int newProgress);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(PageProcessPoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "onProgressChanged":
                            ((PageProcessPoint) ext).onProgressChanged((String) params[0], (Integer) params[1]);
                            return null;
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

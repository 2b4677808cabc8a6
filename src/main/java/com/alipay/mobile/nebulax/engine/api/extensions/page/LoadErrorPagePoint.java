/*
 * Declares a callback that receives a URL and an integer error code, plus a dispatcher that Inner
 * registers with ExtensionOpt. The dispatcher turns a method name and a positional parameter array
 * into a direct call, with no reflection.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface LoadErrorPagePoint extends Extension {
    void onLoadErrorPage(String url, int errorCode);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(LoadErrorPagePoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "onLoadErrorPage":
                            ((LoadErrorPagePoint) ext).onLoadErrorPage((String) params[0], (Integer) params[1]);
                            return null;
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

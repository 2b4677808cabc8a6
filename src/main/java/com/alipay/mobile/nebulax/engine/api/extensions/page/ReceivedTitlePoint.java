/*
 * Declares a callback that receives a URL and its title as two strings. Inner registers an
 * ExtensionOpt dispatcher that maps the method name to a typed call on the extension.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface ReceivedTitlePoint extends Extension {
    void onReceivedTitle(String url, String title);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(ReceivedTitlePoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "onReceivedTitle":
                            ((ReceivedTitlePoint) ext).onReceivedTitle((String) params[0], (String) params[1]);
                            return null;
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

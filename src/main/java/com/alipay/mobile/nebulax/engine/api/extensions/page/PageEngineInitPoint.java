/*
 * Declares an engine-initialization hook for a URL, a page and a settings Bundle that reports
 * success as a boolean. Inner registers an ExtensionOpt dispatcher that routes the method name
 * "initEngine" to a typed call and returns its result.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import android.os.Bundle;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface PageEngineInitPoint extends Extension {

    /**
     * @return 是否初始化成功
     */
    boolean initEngine(String url, Page page, Bundle settings);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(PageEngineInitPoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "initEngine":
                            // Unlike the void callbacks in this package, the result is passed back
                            // to the caller of doMethodInvoke, autoboxed as a Boolean rather than
                            // null.
                            return ((PageEngineInitPoint) ext).initEngine((String) params[0], (Page) params[1], (Bundle) params[2]);
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

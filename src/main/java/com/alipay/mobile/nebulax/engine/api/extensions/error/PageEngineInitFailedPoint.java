/*
 * Declares an extension callback that receives an error URL, a page and a non-null app when a page
 * engine fails to initialize. Inner.setupMethodInvokeOptimizer registers a dispatcher with
 * ExtensionOpt. The dispatcher matches the method name and makes a direct typed call, so the
 * parameters must arrive in their declared order.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.error;

import android.support.annotation.NonNull;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface PageEngineInitFailedPoint extends Extension {
    void onEngineInitFailed(String errorUrl, Page page, @NonNull App app);

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(PageEngineInitFailedPoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "onEngineInitFailed":
                            ((PageEngineInitFailedPoint) ext).onEngineInitFailed((String) params[0], (Page) params[1], (App) params[2]);
                            return null;
                        default:
                            // Any other name raises MismatchMethodException with the text
                            // "name@ImplementationClass", for example "foo@SomeImpl".
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

/*
 * Declares an extension that lets callers register, under a name, a listener that receives a
 * Render object on render initialization. Inner registers an ExtensionOpt dispatcher for the
 * single registration method.
 */
package com.alipay.mobile.nebulax.engine.api.extensions.page;

import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;

public interface RenderListenerPoint extends Extension {
    void registerRenderInitListener(String name, RenderInitListener listener);

    /**
     * A plain nested callback type that does not extend Extension, so it is passed in as an
     * argument and never dispatched through ExtensionOpt itself.
     */
    public static interface RenderInitListener {
        void onRenderInit(Render render);
    }

    class Inner {
        public static void setupMethodInvokeOptimizer() {
            ExtensionOpt.setupMethodInvokeOptimizer(RenderListenerPoint.class, new ExtensionOpt.MethodInvokeOptimizer() {
                @Override
                public Object doMethodInvoke(String methodName, Extension ext, Object[] params) throws ExtensionOpt.MismatchMethodException {
                    switch (methodName) {
                        case "registerRenderInitListener":
                            ((RenderListenerPoint) ext).registerRenderInitListener((String) params[0], (RenderInitListener) params[1]);
                            return null;
                        default:
                            throw new ExtensionOpt.MismatchMethodException(methodName + "@" + ext.getClass().getName());
                    }
                }
            });
        }
    }
}

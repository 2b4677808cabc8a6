// Stand-in for the dynamic-UI engine's extension registry (com.alibaba.gaiax): no extensions are registered, so each lookup answers null.
package com.alibaba.gaiax;

import com.alibaba.gaiax.render.node.GXINodeEvent;
import com.alibaba.gaiax.template.GXIExpression;

public class GXRegisterCenter {
    private static final GXRegisterCenter INSTANCE = new GXRegisterCenter();
    public static final Companion o = new Companion();

    /**
     * No method of this stub ever sets these three fields, so h, l and n always return null; GaiaX
     * instead has register methods that store each extension.
     */
    private GXIExtensionException exceptionExtension;
    private GXIExtensionNodeEvent nodeEventExtension;
    private GXIExtensionSize sizeExtension;

    public static GXRegisterCenter p() {
        return INSTANCE;
    }

    public static final class Companion {
        public GXRegisterCenter p() {
            return INSTANCE;
        }
    }

    /** The exception extension. */
    public GXIExtensionException h() {
        return exceptionExtension;
    }

    /** The node-event extension. */
    public GXIExtensionNodeEvent l() {
        return nodeEventExtension;
    }

    /** The size extension. */
    public GXIExtensionSize n() {
        return sizeExtension;
    }

    public interface GXIExtensionExpression {
        GXIExpression create(String type, String expression, Object value);

        boolean isTrue(String type, String expression, Object value);
    }

    public interface GXIExtensionException {
        void exception(Exception exception);
    }

    public interface GXIExtensionNodeEvent {
        GXINodeEvent create();
    }

    public interface GXIExtensionSize {
        Float create(String name);

        Float convert(float value);
    }
}

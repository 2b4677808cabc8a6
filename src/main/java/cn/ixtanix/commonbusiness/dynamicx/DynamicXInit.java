package cn.ixtanix.commonbusiness.dynamicx;

/**
 * Once-per-process set-up of the dynamic-UI (DinamicX) side of the damai pages. The application
 * calls init() while it starts; later calls do nothing. The damai custom widget nodes
 * (customwidget/) are built by the engines that the pages create.
 */
public final class DynamicXInit {

    private static volatile boolean sInited;

    private DynamicXInit() {
    }

    public static synchronized void init() {
        if (sInited) {
            return;
        }
        sInited = true;
    }
}

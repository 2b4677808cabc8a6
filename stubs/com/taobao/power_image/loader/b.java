// Stand-in for the UI-toolkit image plug-in's loader registry accessor (com.taobao.power_image.loader).
package com.taobao.power_image.loader;

public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    /** Registers a loader for an image type. */
    public void b(PowerImageLoaderProtocol loader, String imageType) {
        PowerImageLoader.getInstance().registerImageLoader(loader, imageType);
    }
}

/*
 * Static entry points for image loading: each of the four calls forwards to the instance from
 * getProxy, which is created lazily and cached in sProxy. inject takes effect only while nothing
 * is cached, so it must come before the first load.
 */
package com.velnotor.oneservice.image;

import android.widget.ImageView;

import org.joor.Reflect;

/**
 * Holds one ImageLoaderProvider. The default implementation is created by class name through
 * reflection unless inject runs first.
 */
public class ImageLoaderProviderProxy {

    private static ImageLoaderProvider sProxy;

    public static ImageLoaderProvider getProxy() {
        if (sProxy == null) {
            // Reflect loads the class by name and calls its no-argument constructor; if that
            // fails, jOOR throws an unchecked exception, nothing is cached, and the next call
            // tries again.
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.image.ImageLoaderProviderImpl").create().get();
        }
        return sProxy;
    }

    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!ImageLoaderProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (ImageLoaderProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ImageTicket loadinto(String url, ImageView imageView) {
        return getProxy().loadinto(url, imageView);
    }

    public static ImageTicket loadinto(String url, ImageView imageView, int loading, int fallback) {
        return getProxy().loadinto(url, imageView, loading, fallback);
    }

    /**
     * The returned ImageTicket lets the caller stop the download with cancel.
     */
    public static ImageTicket load(String url, IImageSuccListener successAction, IImageFailListener failAction) {
        return getProxy().load(url, successAction, failAction);
    }

    public static ImageTicket load(String url, int loading, IImageSuccListener successAction, IImageFailListener failAction) {
        return getProxy().load(url, loading, successAction, failAction);
    }
}

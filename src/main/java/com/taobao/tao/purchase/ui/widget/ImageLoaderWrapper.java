/*
 * Offers static image loading through a lazily created singleton that InjectEngine injects when it
 * is constructed. loadImage delegates to the injected ImageManager when imageManager.get() returns
 * one, and to SimpleImageLoader otherwise. clearCache empties only the SimpleImageLoader cache,
 * and only when no ImageManager is present.
 */
package com.taobao.tao.purchase.ui.widget;

import android.widget.ImageView;

import com.taobao.tao.purchase.definition.ImageManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.tools.SimpleImageLoader;

/**
 * 图片加载的封装类：优先使用注入的ImageManager，否则使用SimpleImageLoader
 */
public class ImageLoaderWrapper {

    private ImageLoaderWrapper() {
        InjectEngine.inject(this);
    }

    private static ImageLoaderWrapper getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    public static boolean loadImage(String url, int width, int height, ImageView imageView) {
        return getInstance().loadWithManager(url, width, height, imageView);
    }

    public static void clearCache() {
        getInstance().clearFallbackCache();
    }

    private boolean loadWithManager(String url, int width, int height, ImageView imageView) {
        // get() is evaluated on every call, so the choice of loader is made again each time.
        return imageManager.get() != null ?
               imageManager.get().loadImage(url, width, height, imageView) :
               SimpleImageLoader.getInstance().loadImage(url, width, height, imageView);
    }

    private void clearFallbackCache() {
        // With an ImageManager present, nothing is cleared, since images then go through that
        // manager rather than SimpleImageLoader.
        if(imageManager == null || imageManager.get() == null) {
            SimpleImageLoader.getInstance().clear();
        }
    }

    @ExternalInject
    public Lazy<ImageManager> imageManager;

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation happen exactly once.
     */
    static class ImageLoaderHolder {
        private static final ImageLoaderWrapper INSTANCE = new ImageLoaderWrapper();
    }
}

// Stand-in for the UI-toolkit image plug-in's loader registry (com.taobao.power_image.loader): loaders by image type; a request goes to the loader of its type.
package com.taobao.power_image.loader;

import com.taobao.power_image.request.PowerImageRequestConfig;

import java.util.concurrent.ConcurrentHashMap;

public class PowerImageLoader {
    private static final PowerImageLoader INSTANCE = new PowerImageLoader();
    private final ConcurrentHashMap<String, PowerImageLoaderProtocol> loaders = new ConcurrentHashMap<>();

    public static PowerImageLoader getInstance() {
        return INSTANCE;
    }

    public void registerImageLoader(PowerImageLoaderProtocol loader, String imageType) {
        if (loader != null && imageType != null) {
            loaders.put(imageType, loader);
        }
    }

    public void handleRequest(String imageType, PowerImageRequestConfig request, PowerImageLoaderProtocol.PowerImageResponse response) {
        PowerImageLoaderProtocol loader = imageType != null ? loaders.get(imageType) : null;
        if (loader == null) {
            response.onResult(new PowerImageResult(null, false, "no loader for " + imageType, null));
            return;
        }
        loader.handleRequest(request, response);
    }
}

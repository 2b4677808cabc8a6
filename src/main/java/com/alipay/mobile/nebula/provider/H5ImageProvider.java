package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5ImageListener;

/** Loads an image of that url for the web container with the host app's image loader. */
public interface H5ImageProvider {
    void loadImage(String url, H5ImageListener listener);
}

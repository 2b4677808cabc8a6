package com.alibaba.pictures.subsamplingscaleimageview.decoder;

/** Told when the view's picture is shown. */
public interface ImageLoadListener {
    void onLoadSuccess();
}

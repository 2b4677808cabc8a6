package com.alipay.mobile.h5container.api;

/** Answers an asynchronous page creation of the web container with the page. */
public interface H5PageReadyListener {
    void getH5Page(H5Page page);
}

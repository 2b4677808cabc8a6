package com.alibaba.pictures.phenix;

import com.taobao.phenix.loader.LocalSchemeHandler;

/** Lets the image pipeline read local files: "file://" uris and absolute paths. */
public class MoLocalSchemeHandler implements LocalSchemeHandler {

    @Override
    public boolean isSupported(String path) {
        return path != null && (path.startsWith("file://") || path.startsWith("/"));
    }
}

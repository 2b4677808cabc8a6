// Stand-in for the image pipeline's local-scheme hook (com.taobao.phenix.loader).
package com.taobao.phenix.loader;

public interface LocalSchemeHandler {
    boolean isSupported(String path);
}

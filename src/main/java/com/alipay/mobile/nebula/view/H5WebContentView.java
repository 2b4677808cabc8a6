package com.alipay.mobile.nebula.view;

/** A host-app view of the web container: the view that holds a page's web view (stand-in; the container asks nothing of it here). */
public interface H5WebContentView {
}

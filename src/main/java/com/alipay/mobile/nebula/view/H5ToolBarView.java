package com.alipay.mobile.nebula.view;

/** A host-app view of the web container: the bottom tool bar of a page (stand-in; the container asks nothing of it here). */
public interface H5ToolBarView {
}

package com.alipay.mobile.nebula.view;

/** A host-app view of the web container: the pull-down header of a page (stand-in; the container asks nothing of it here). */
public interface H5PullHeaderView {
}

package com.taobao.monitor.impl.common;

/** How the moment a page becomes visible is worked out. */
public enum PageVisibleAlgorithm {
    SPECIFIC_VIEW_AREA,
    SHADOW,
    CANVAS
}

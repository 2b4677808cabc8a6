package com.alibaba.pictures.responsive.page;

import android.content.res.Configuration;

/** A page that lays itself out again when the window size class changes. */
public interface IResponsivePage {
    void onResponsiveLayout(Configuration configuration, int layoutMode, boolean isSizeChanged);
}

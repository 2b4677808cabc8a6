package com.alipay.mobile.nebula.view;

import android.view.View;

/** The title bar of a page of the web container, as the host app provides it. */
public interface H5TitleView {
    View getContentView();
}

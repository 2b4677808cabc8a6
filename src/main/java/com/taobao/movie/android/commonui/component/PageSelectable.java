/*
 * Single-method callback contract whose implementers receive a Bundle of arguments through
 * onPageSelect.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;

/**
 * 页面事件监听
 */
public interface PageSelectable {
    void onPageSelect(Bundle args);
}

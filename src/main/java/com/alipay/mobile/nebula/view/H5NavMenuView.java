package com.alipay.mobile.nebula.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** The menu behind a page's title-bar menu button, as the host app provides it. */
public interface H5NavMenuView {

    void setList(List<H5NavMenuItem> menuList);

    View getItemView(int position, ViewGroup parent);
}

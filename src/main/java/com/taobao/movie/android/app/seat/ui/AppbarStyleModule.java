/*
 * Appbar module that can also be switched between styles by an int code.
 */
package com.taobao.movie.android.app.seat.ui;

import com.taobao.movie.android.commonui.component.AppbarModule;

public interface AppbarStyleModule extends AppbarModule {
    void setStyle(int style);
}

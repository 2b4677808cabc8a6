/*
 * Declares one callback, changeTopShape, taking no arguments and returning nothing.
 */
package com.taobao.movie.android.app.order.ui.interfaces;

public interface IChangeTop {
    void changeTopShape();
}

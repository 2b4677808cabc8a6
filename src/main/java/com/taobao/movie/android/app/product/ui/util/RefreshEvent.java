/*
 * Declares a class with no fields, so its instances carry no data.
 */
package com.taobao.movie.android.app.product.ui.util;

@SuppressWarnings("ALL")
public class RefreshEvent {

    public RefreshEvent() {
    }
}

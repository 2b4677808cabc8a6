/*
 * Plain holder for one visible flag, with no behaviour of its own.
 */
package com.taobao.movie.android.common.weex;

public class TppWxHomeNotifyEvent {
    public boolean visible;
}

/*
 * Groups four enum constants under an interface that declares no methods.
 */
package com.taobao.movie.android.app.oscar.ui.widget.seat;

public interface EaseType {

    public static enum Type {
        IN, OUT, Type, INOUT
    }
}

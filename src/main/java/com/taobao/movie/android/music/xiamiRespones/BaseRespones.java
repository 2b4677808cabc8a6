/*
 * Common fields, a message and an integer state, inherited by each response type.
 */
package com.taobao.movie.android.music.xiamiRespones;

public class BaseRespones {
    public String message;
    public int state;
}

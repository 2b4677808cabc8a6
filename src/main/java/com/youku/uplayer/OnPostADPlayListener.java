/*
 * Post-ad start and end callbacks, each taking an int type and returning a boolean.
 */
package com.youku.uplayer;

public interface OnPostADPlayListener {
    boolean onStartPlayPostAD(int types);
    boolean onEndPlayPostAD(int types);
}

/*
 * Carries one int position; the constructor overwrites its -1 default.
 */
package com.taobao.movie.android.app.community.youmaylike;

public class AnimateButtonEvent {
    public int position = -1;
    public AnimateButtonEvent(int position){
        this.position = position;
    }
}

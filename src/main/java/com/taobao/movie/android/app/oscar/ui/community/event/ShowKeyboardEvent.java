/*
 * Data-free marker event posted on EventBus to ask an open detail page for the keyboard.
 */
package com.taobao.movie.android.app.oscar.ui.community.event;

public class ShowKeyboardEvent {
    public ShowKeyboardEvent() {
    }
}

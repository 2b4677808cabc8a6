/*
 * An event type with no fields, so only its class carries meaning.
 */
package com.taobao.movie.android.app.chat.event;

public class StartAnimationEvent {
    public StartAnimationEvent() {

    }
}

/*
 * Event type that adds nothing beyond implementing BusinessEvent.
 */
package com.taobao.movie.android.onearch.event;

public class MVEventType implements BusinessEvent {

    public MVEventType() {
        super();
    }

}

/*
 * Extends IEvent and declares nothing; implementers inherit no obligations from it.
 */
package com.youku.oneplayer.api.constants;

public interface GestureEvent extends IEvent{
}

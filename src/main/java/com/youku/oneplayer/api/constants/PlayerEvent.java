/*
 * Empty interface extending IEvent, carrying no constants or methods itself.
 */
package com.youku.oneplayer.api.constants;

public interface PlayerEvent extends IEvent{
}

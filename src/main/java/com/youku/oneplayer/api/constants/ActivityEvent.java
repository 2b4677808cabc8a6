/*
 * Empty interface extending IEvent; it declares no constants or methods.
 */
package com.youku.oneplayer.api.constants;

public interface ActivityEvent extends IEvent{
}

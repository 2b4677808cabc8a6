/*
 * Member-less interface extending IEvent, so it is usable wherever IEvent is.
 */
package com.youku.oneplayer.api.constants;

public interface DLNAEvent extends IEvent{
}

/*
 * Empty IEvent subinterface with no declared members of its own.
 */
package com.youku.oneplayer.api.constants;

public interface FlowEvent extends IEvent{
}

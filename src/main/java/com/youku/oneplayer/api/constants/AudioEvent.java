/*
 * Declares nothing of its own; it only extends the IEvent marker.
 */
package com.youku.oneplayer.api.constants;

public interface AudioEvent extends IEvent{
}

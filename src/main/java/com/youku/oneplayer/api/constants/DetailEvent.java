/*
 * Adds no fields or methods; it exists as an IEvent subtype.
 */
package com.youku.oneplayer.api.constants;

public interface DetailEvent extends IEvent{
}

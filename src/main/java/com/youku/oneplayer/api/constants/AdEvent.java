/*
 * Empty IEvent subtype that adds no members beyond its own type identity.
 */
package com.youku.oneplayer.api.constants;

public interface AdEvent extends IEvent{
}

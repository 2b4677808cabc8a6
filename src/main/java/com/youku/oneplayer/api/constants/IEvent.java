/*
 * Empty root type that every event interface shown here extends.
 */
package com.youku.oneplayer.api.constants;

public interface IEvent {
}

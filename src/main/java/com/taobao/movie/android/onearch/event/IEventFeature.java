/*
 * Lets a host raise a named event with an optional map payload at three scopes: globally, for the
 * page, or for a component.
 */
package com.taobao.movie.android.onearch.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface IEventFeature {
    void fireGlobalEvent(@NonNull String eventType, @Nullable Map<String, Object> value);
    void firePageEvent(@NonNull String eventType, @Nullable Map<String, Object> value);
    void fireComponentEvent(@NonNull String eventType, @Nullable Map<String, Object> value);
}

/*
 * Runs a request synchronously for the Rocket found among its arguments. It keeps one
 * MtopSyncRequestFuture per request object, so a repeated call for the same request cancels the
 * earlier future before starting a new one.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.request.AutomaticResource;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @param <T> response type
 */
public class MtopSyncRequestAdapter<T> implements RequestAdapter<T> {
    private final Map<Object, MtopSyncRequestFuture<T>> futureMap = new ConcurrentHashMap<>();
    private final Type type;

    public MtopSyncRequestAdapter(@Nullable Type type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Object adapt(@Nullable AutomaticResource automaticResource, @Nullable Object... objects) {
        // find the request config rocket among the arguments
        Apollo.Rocket rocket = null;
        if (objects != null) {
            for (Object obj : objects) {
                if (obj instanceof Apollo.Rocket) {
                    rocket = (Apollo.Rocket) obj;
                    break;
                }
            }
        }
        // If no argument is a Rocket, this throws NullPointerException with this message.
        Objects.requireNonNull(rocket, "Please set a request config rocket");
        // Futures are keyed by the Rocket's request object, so two Rockets wrapping the same
        // request share one slot.
        MtopSyncRequestFuture<T> f = futureMap.get(rocket.request);
        if (f != null) {
            f.cancel();
        }
        f = new MtopSyncRequestFuture<>(type, rocket);
        // register lifecycle
        if (automaticResource != null) {
            // The new future is added to the lifecycle resource before it is stored and run.
            automaticResource.add(f);
        }
        futureMap.put(rocket.request, f);
        return f.syncActual();
    }
}

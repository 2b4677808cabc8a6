/*
 * Exposure engine that ties zone running to a RecyclerView's window attachment. Its Builder
 * creates one RecyclerView zone with the caller's callback and a default exposure center, then
 * builds the engine around the resulting zone runner. Starting records zone keys in a shared set
 * and registers an attach listener the first time. While the view is attached, the remembered
 * zones run; detaching stops them. Stopping removes keys, and once none remain the listener is
 * unregistered, so the next start sets everything up again.
 */
package com.taobao.android.dinamicx.videoc.expose;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dinamicx.videoc.expose.core.AbstractExposure;
import com.taobao.android.dinamicx.videoc.expose.core.AbstractExposureEngine;
import com.taobao.android.dinamicx.videoc.expose.core.IExposureEngine;
import com.taobao.android.dinamicx.videoc.expose.core.IExposureZone;
import com.taobao.android.dinamicx.videoc.expose.core.IExposureZoneRunner;
import com.taobao.android.dinamicx.videoc.expose.impl.DefaultExposureCenter;
import com.taobao.android.dinamicx.videoc.expose.impl.RecyclerViewZone;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RecyclerViewExposureEngine<ExposeKey, ExposeData>
        extends AbstractExposureEngine<ExposeKey, ExposeData> {


    /**
     * Keeps the RecyclerView so createEngine can hand it to the engine, because the superclass
     * constructor receives only the zone builder and the center.
     */
    public static class Builder<ExposeKey, ExposeData>
            extends AbstractExposureEngine.Builder<ExposeKey,
            ExposeData,
            AbstractExposure.ExposureTask<ExposeData>> {

        private final RecyclerView recyclerView;

        public Builder(
                @NonNull RecyclerView container,
                @NonNull RecyclerViewZone.OnRecyclerViewExposeCallback<ExposeKey, ExposeData> callback) {
            super(zoneBuilder(container, callback), new DefaultExposureCenter<ExposeKey, ExposeData>());
            this.recyclerView = container;
        }

        /**
         * Static because it runs inside the super(...) call, before any instance field can be
         * assigned.
         */
        private static <ExposeKey, ExposeData> RecyclerViewZone.Builder<ExposeKey, ExposeData> zoneBuilder(
                RecyclerView recyclerView,
                RecyclerViewZone.OnRecyclerViewExposeCallback<ExposeKey, ExposeData> callback) {
            RecyclerViewZone.Builder<ExposeKey, ExposeData> builder =
                    new RecyclerViewZone.Builder<ExposeKey, ExposeData>(recyclerView);
            builder.setCallback(callback);
            return builder;
        }

        @NonNull
        @Override
        protected IExposureEngine<ExposeKey, ExposeData> createEngine(
                @NonNull IExposureZoneRunner<ExposeKey, ExposeData> runner,
                @NonNull Collection<IExposureZone<ExposeKey, ExposeData>> zones) {
            // The engine receives only the view and the runner, and it looks up zones later
            // through runner.zones().
            return new RecyclerViewExposureEngine<ExposeKey, ExposeData>(recyclerView, runner);
        }
    }

    /**
     * Its only state is the enclosing engine's zoneKeys, which is read on each attach, so keys
     * added while detached run on the next attach.
     */
    private class AttachStateListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
            for (String key: zoneKeys) {
                zoneRunner.runZone(key);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detaching stops all zones but leaves zoneKeys intact, so reattaching resumes the
            // same zones.
            zoneRunner.stopZone();
        }
    }

    private final RecyclerView recyclerView;
    /**
     * Keys that have been started and not yet stopped; an empty set is what triggers removal of
     * the listener.
     */
    private final Set<String> zoneKeys = new HashSet<>();
    /**
     * Null exactly when no listener is registered on the RecyclerView.
     */
    private AttachStateListener attachListener;

    public RecyclerViewExposureEngine(
            RecyclerView recyclerView,
            IExposureZoneRunner<ExposeKey, ExposeData> runner) {
        super(runner);
        this.recyclerView = recyclerView;
    }

    @Override
    public void start() {
        // A null key means every zone the runner currently knows.
        start(null);
    }

    @Override
    public void stop() {
        stop(null);
    }

    @Override
    public void start(@Nullable String key) {
        if (key == null) {
            // Snapshots the zone keys at this moment; zones added to the runner later are not
            // included in this start.
            for (IExposureZone<ExposeKey, ExposeData> zone: zoneRunner.zones()) {
                zoneKeys.add(zone.key());
            }
        } else {
            zoneKeys.add(key);
        }

        // The first start registers the listener and runs the zones at once only if the view is
        // already attached. Otherwise zones first run on the next attach event.
        if (attachListener == null) {
            attachListener = new AttachStateListener();
            recyclerView.addOnAttachStateChangeListener(attachListener);
            if (recyclerView.getWindowToken() != null) {
                attachListener.onViewAttachedToWindow(recyclerView);
            }
        } else {
            // On later starts the zones run right away, without checking whether the view is
            // currently attached.
            if (key == null) {
                zoneRunner.runZone();
            } else {
                zoneRunner.runZone(key);
            }
        }
    }

    /**
     * Zones are stopped before their keys are removed. After start("a"), start("b") and stop("a"),
     * the listener stays registered; stop("b") then empties the set and removes it.
     */
    @Override
    public void stop(@Nullable String key) {
        if (key == null) {
            stopZone();
        } else {
            stopZone(key);
        }

        if (key == null) {
            zoneKeys.clear();
        } else {
            zoneKeys.remove(key);
        }
        // Unregistering here means a later start registers a new listener and checks the window
        // token again.
        if (attachListener != null && zoneKeys.isEmpty()) {
            recyclerView.removeOnAttachStateChangeListener(attachListener);
            attachListener = null;
        }
    }
}

/*
 * Runs exposure zones for a RecyclerView only while it is attached to a window. start records zone
 * keys in a set and, on the first call, registers an attach listener; attaching runs every
 * recorded key, detaching calls stopZone, and stop drops keys and unregisters the listener once
 * none remain. The nested builder wires a RecyclerViewZone with the caller's callback and a
 * DefaultExposeHandler, then builds this engine around the same RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dinamicx.videoc.expose.core.IExposureEngine;
import com.taobao.android.dinamicx.videoc.expose.core.IExposureZone;
import com.taobao.android.dinamicx.videoc.expose.core.IExposureZoneRunner;
import com.taobao.android.dinamicx.videoc.expose.impl.RecyclerViewZone;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RecyclerViewExposeEngine<ExposeKey, ExposeData> extends com.taobao.android.dinamicx.videoc.expose.core.b<ExposeKey, ExposeData> {

    public static class RecyclerViewEngineBuilder<ExposeKey, ExposeData> extends com.taobao.android.dinamicx.videoc.expose.core.b.a_2<ExposeKey, ExposeData, com.taobao.android.dinamicx.videoc.expose.core.a_2.a_3<ExposeData>> {
        private final RecyclerView recyclerView;

        public RecyclerViewEngineBuilder(@NonNull RecyclerView recyclerView, @NonNull RecyclerViewZone.OnRecyclerViewExposeCallback<ExposeKey, ExposeData> callback) {
            // createZone is static because the zone is built inside the super call, before any
            // instance field can be used.
            super(createZone(recyclerView, callback), new DefaultExposeHandler<ExposeKey, ExposeData>());
            this.recyclerView = recyclerView;
        }

        private static <ExposeKey, ExposeData> RecyclerViewZone.a_2<ExposeKey, ExposeData> createZone(RecyclerView recyclerView, RecyclerViewZone.OnRecyclerViewExposeCallback<ExposeKey, ExposeData> callback) {
            RecyclerViewZone.a_2<ExposeKey, ExposeData> zone = new RecyclerViewZone.a_2<>(recyclerView);
            zone.a(callback);
            return zone;
        }

        @NonNull
        @Override
        protected IExposureEngine<ExposeKey, ExposeData> b(@NonNull IExposureZoneRunner<ExposeKey, ExposeData> runner, @NonNull Collection<IExposureZone<ExposeKey, ExposeData>> collection) {
            // Each build gives a new engine tied to the same RecyclerView and the given runner.
            return new RecyclerViewExposeEngine<>(this.recyclerView, runner);
        }
    }
    
    private final RecyclerView recyclerView;
    /**
     * Keys that should run whenever the view attaches; a set, so starting the same key twice keeps
     * one entry.
     */
    private final Set<String> activeZoneKeys = new HashSet<>();
    /**
     * Non-null exactly while the listener is registered on the view.
     */
    private RecyclerViewExposeEngine<ExposeKey, ExposeData>.AttachStateListener attachListener;

    public RecyclerViewExposeEngine(RecyclerView recyclerView, IExposureZoneRunner<ExposeKey, ExposeData> runner) {
        super(runner);
        this.recyclerView = recyclerView;
    }

    @Override
    public void start() {
        start(null);
    }

    @Override
    public void stop() {
        stop(null);
    }

    @Override
    public void start(@Nullable String zoneKey) {
        if (zoneKey == null) {
            // A null key means every zone, so all zone keys are recorded.
            for (IExposureZone<ExposeKey, ExposeData> iExposureZone : this.a.zones()) {
                this.activeZoneKeys.add(iExposureZone.key());
            }
        } else {
            this.activeZoneKeys.add(zoneKey);
        }
        // The first start registers the listener and runs the zones at once only if the view is
        // already attached. Otherwise zones start on the next attach event.
        if (this.attachListener == null) {
            AttachStateListener attachStateListener = new AttachStateListener();
            this.attachListener = attachStateListener;
            this.recyclerView.addOnAttachStateChangeListener(attachStateListener);
            if (this.recyclerView.getWindowToken() != null) {
                attachStateListener.onViewAttachedToWindow(this.recyclerView);
            }
        } else if (zoneKey == null) {
            // After the first start, zones run here directly, without checking whether the view is
            // attached.
            this.a.runZone();
        } else {
            this.a.runZone(zoneKey);
        }
    }

    @Override
    public void stop(@Nullable String str) {
        super.stop(str);
        if (str == null) {
            this.activeZoneKeys.clear();
        } else {
            this.activeZoneKeys.remove(str);
        }
        // Example: start("x"), start("y"), stop("x") keeps the listener; stop("y") empties the set
        // and unregisters it, so the next start registers it afresh.
        if (this.attachListener != null && this.activeZoneKeys.isEmpty()) {
            this.recyclerView.removeOnAttachStateChangeListener(this.attachListener);
            this.attachListener = null;
        }
    }

    private class AttachStateListener implements View.OnAttachStateChangeListener {
        private AttachStateListener() {
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Runs each recorded key one by one, so zones that were never started stay idle.
            Iterator<String> it = RecyclerViewExposeEngine.this.activeZoneKeys.iterator();
            while (it.hasNext()) {
                RecyclerViewExposeEngine.this.a.runZone(it.next());
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Keys stay recorded here, so a later reattach runs the same zones again.
            RecyclerViewExposeEngine.this.a.stopZone();
        }
    }
}

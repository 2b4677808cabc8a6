/*
 * Holds an Application and exposes reportEvent and release, and both only forward to the
 * $surgeonFlag hook, under ids "1" and "2". When InstrumentAPI.support rejects the hook for an id,
 * that call returns with no effect.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AppTracker {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final Application application;

    public AppTracker(@NonNull Application application) {
        this.application = application;
    }

    public void reportEvent(@NonNull String eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, eventId});
        }
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

}

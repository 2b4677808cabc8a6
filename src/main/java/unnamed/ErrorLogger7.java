/*
 * Logs errors and exceptions under a tag through one shared instance. Each method first asks
 * InstrumentAPI whether the surgeon flag supports its method id; if it does, the call and its
 * arguments are handed to surgeon$dispatch instead. Otherwise logError and logException write
 * through Log.e.
 */
package unnamed;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorLogger7 {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final ErrorLogger7 instance = new ErrorLogger7();

    private ErrorLogger7() {
    }

    public final void logInfo(@Nullable String tag, @Nullable String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, tag, msg});
        }
    }

    public final void logError(@Nullable String tag, @Nullable String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tag, msg});
            return;
        }
        // A null message is skipped entirely, so nothing is written for it.
        if (msg != null) {
            Log.e(tag, msg);
        }
    }

    public final void logException(@Nullable String tag, @Nullable Exception e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tag, e});
            return;
        }
        // String.valueOf turns a null exception into the text "null", so a line is always written
        // on this path.
        Log.e(tag, String.valueOf(e));
    }
}

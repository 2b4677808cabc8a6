/*
 * Keeps one process-wide debug switch in a singleton and writes error-level Android log lines only
 * while that switch is on. Every method first asks InstrumentAPI whether the static handler
 * supports its own key; if it does, the arguments go to surgeon$dispatch and the local body is
 * skipped.
 */
package unnamed;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugLogger2 {
    /**
     * Static handler checked at the top of every method, each under its own key from "3" to "6".
     */
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final DebugLogger2 INSTANCE = new DebugLogger2();
    /**
     * Static and false by default, so nothing is logged until setDebugEnabled(true) runs, and the
     * value is shared by every caller in the process.
     */
    private static boolean debugEnabled;

    private DebugLogger2() {
    }

    public final void setDebugEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, enabled});
            return;
        }
        debugEnabled = enabled;
    }

    public final void logError(@Nullable String tag, @Nullable String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tag, message});
            return;
        }
        boolean tagBlank;
        boolean messageBlank;
        if (debugEnabled) {
            // The null test runs first, so isBlank only ever sees a real string; a whitespace-only
            // tag counts as blank.
            tagBlank = tag == null || StringsKt.isBlank(tag);
            if (!tagBlank) {
                // Both parts must be non-blank: tag "Net" with message "   " writes nothing, while
                // "Net" with "timeout" reaches Log.e.
                messageBlank = message == null || StringsKt.isBlank(message);
                if (!messageBlank) {
                    Log.e(tag, message);
                }
            }
        }
    }

    public final void checkTag(@Nullable String tag, @Nullable String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, tag, message});
            return;
        }
        boolean tagBlank;
        boolean messageBlank;
        if (debugEnabled) {
            tagBlank = tag == null || StringsKt.isBlank(tag);
            if (!tagBlank && message != null) {
                messageBlank = StringsKt.isBlank(message);
            }
        }
    }

    public final void warnIfInvalid(@Nullable String tag, @Nullable String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, tag, message});
            return;
        }
        boolean tagBlank;
        boolean messageBlank;
        if (debugEnabled) {
            tagBlank = tag == null || StringsKt.isBlank(tag);
            if (!tagBlank && message != null) {
                messageBlank = StringsKt.isBlank(message);
            }
        }
    }
}

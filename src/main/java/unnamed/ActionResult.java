/*
 * Holds a message with failed and success flags, and the flags only count once more than 400 ms
 * have passed since the message was set. setMessage stamps the current time and clears both flags,
 * so a caller sets the message first and then calls setFailed or setSuccess. isFailed and
 * isSuccess both pass through isTimedOut. Every method first asks InstrumentAPI.support whether
 * the $surgeonFlag handler takes its key, and if it does, returns what surgeon$dispatch gives
 * instead of running its own body.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ActionResult {
    private static transient ISurgeon $surgeonFlag;
    private boolean failed;
    @Nullable
    private String message;
    /**
     * Time of the last setMessage in epoch milliseconds; null until setMessage is first called.
     */
    @Nullable
    private Long setTime;
    private boolean success;

    /**
     * True once more than 400 ms have passed since setMessage. With no message ever set, the start
     * is 0, so any real clock reading counts as timed out. Example: setTime 1000 and now 1300
     * gives 300, not timed out; now 1401 gives 401, timed out.
     */
    private boolean isTimedOut() {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "9");
        if (supported) {
            return ((Boolean) $ipChange.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long longValue = this.setTime != null ? this.setTime.longValue() : 0L;
            return (currentTimeMillis - longValue) > 400;
        }
    }

    @Nullable
    public final String getMessage() {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "1");
        return supported ? (String) $ipChange.surgeon$dispatch("1", new Object[]{this}) : this.message;
    }

    /**
     * True only when the failed flag is set and the 400 ms window has passed; inside the window it
     * reports false whatever the flag holds.
     */
    public final boolean isFailed() {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "10");
        return supported ? ((Boolean) $ipChange.surgeon$dispatch("10", new Object[]{this})).booleanValue() : isTimedOut() && this.failed;
    }

    /**
     * Same 400 ms rule as isFailed, applied to the success flag.
     */
    public final boolean isSuccess() {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "11");
        return supported ? ((Boolean) $ipChange.surgeon$dispatch("11", new Object[]{this})).booleanValue() : isTimedOut() && this.success;
    }

    public final void setFailed(boolean failed) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "8");
        if (supported) {
            $ipChange.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(failed)});
        } else {
            this.failed = failed;
        }
    }

    public final void setMessage(@Nullable String message) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "2");
        if (supported) {
            $ipChange.surgeon$dispatch("2", new Object[]{this, message});
        } else {
            this.message = message;
            // Restarting the clock and clearing both flags means a flag set before this call is
            // lost, so flags must be set after the message.
            this.setTime = Long.valueOf(System.currentTimeMillis());
            this.failed = false;
            this.success = false;
        }
    }

    public final void setSuccess(boolean success) {
        ISurgeon $ipChange = $surgeonFlag;
        boolean supported = InstrumentAPI.support($ipChange, "6");
        if (supported) {
            $ipChange.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(success)});
        } else {
            this.success = success;
        }
    }
}

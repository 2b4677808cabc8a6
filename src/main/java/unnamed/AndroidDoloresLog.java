/*
 * Logging adapter whose methods all first check $surgeonFlag and, when InstrumentAPI.support
 * accepts that method's own key string, hand the call to it and skip the normal body. Otherwise
 * setEnabled stores the flag and error writes through Android's Log.e. The other four levels have
 * no body of their own.
 */
package unnamed;

import android.util.Log;

import com.alibaba.pictures.dolores.log.IDoloresLog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class AndroidDoloresLog implements IDoloresLog {

    private boolean enabled;
    /**
     * Read into a local at the start of every method; a supported key routes the call as an Object
     * array of this plus the method's arguments.
     */
    private static transient ISurgeon $surgeonFlag;

    public final void setEnabled(boolean enabled) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(enabled)});
            return;
        }
        this.enabled = enabled;
    }

    @Override
    public void error(@Nullable String aTag, @Nullable String aMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, aTag, aMessage});
        } else if (!this.enabled) {
        } else {
            // A null message is dropped without logging; a null tag is passed through unchanged.
            if (aMessage != null) {
                Log.e(aTag, aMessage);
            }
        }
    }

    @Override
    public void debug(@Nullable String aTag, @Nullable String aMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            // With no dispatch, debug, info, verbose and warn write nothing, whatever enabled
            // holds.
            iSurgeon.surgeon$dispatch("5", new Object[]{this, aTag, aMessage});
        }
    }

    @Override
    public void info(@Nullable String aTag, @Nullable String aMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, aTag, aMessage});
        }
    }

    @Override
    public void verbose(@Nullable String aTag, @Nullable String aMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, aTag, aMessage});
        }
    }

    @Override
    public void warn(@Nullable String aTag, @Nullable String aMessage) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, aTag, aMessage});
        }
    }
}

/*
 * Immutable outcome of an operation: a success flag, an optional payload of type R, and optional
 * code and message strings, all fixed at construction. Except getCode, each getter first asks
 * InstrumentAPI.support whether the static $surgeonFlag hook handles its id; if so it returns
 * surgeon$dispatch's result instead of the field.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ApiResult<R> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private final R data;
    @Nullable
    private final String code;
    @Nullable
    private final String message;
    private final boolean success;

    public ApiResult(boolean success, @Nullable R data, @Nullable String extra, @Nullable String message) {
        this.success = success;
        this.data = data;
        this.code = extra;
        this.message = message;
    }

    // Bit 1 of defaultsMask marks the data argument as omitted
    public ApiResult(boolean success, Object data, String extra, String message, int defaultsMask) {
        // Only the 2 bit is tested: a mask of 2 or 3 stores null as data, while 0 or 1 keeps the
        // passed value.
        Object value = (defaultsMask & 2) != 0 ? null : data;
        this.success = success;
        // Unchecked cast, since R is erased, so a payload of the wrong type fails only where a
        // caller uses it as R.
        this.data = (R) value;
        this.code = extra;
        this.message = message;
    }

    public final boolean isSuccess() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue() : this.success;
    }

    @Nullable
    public final R getData() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (R) iSurgeon.surgeon$dispatch("2", new Object[]{this}) : this.data;
    }

    /** The third constructor argument: the failed response's code (null when none was given). */
    @Nullable
    public final String getCode() {
        // Returns the field directly, with no hook check.
        return this.code;
    }

    @Nullable
    public final String getMessage() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? (String) iSurgeon.surgeon$dispatch("4", new Object[]{this}) : this.message;
    }
}

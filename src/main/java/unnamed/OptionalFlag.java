/*
 * Value pair of an enabled flag and an optional Integer, with equality and hashing over both
 * fields. Two instances are equal when the flags match and the values are both null or equal.
 * hashCode mixes the same two fields, so equal instances hash alike. Each method first offers the
 * call to the static hook.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

public class OptionalFlag {
    private static transient ISurgeon $surgeonFlag;

    public boolean enabled;
    /**
     * Null means no value, and hasValue reports exactly that.
     */
    public Integer  value;

    public OptionalFlag() {

    }

    public OptionalFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public OptionalFlag(boolean enabled, Integer value) {
        this.enabled = enabled;
        this.value = value;
    }

    public boolean hasValue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return value != null;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, obj});
        }
        // An argument that is not an OptionalFlag, including null, falls through to Object.equals:
        // identity, and false for null.
        if (obj instanceof OptionalFlag) {
            OptionalFlag info = (OptionalFlag) obj;
            if (info.enabled == enabled) {
                return equals(value, info.value);
            }
        } else {
            return super.equals(obj);
        }
        return false;
    }

    private boolean equals(Object first, Object second) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, first, second});
        }
        // Null-aware comparison: (null, null) is equal, while (null, 5) and (5, null) are not.
        return first != null ? first.equals(second) : second == null;
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return Objects.hash(enabled, value);
    }

}

/*
 * An abstract pairing of an int code with a non-null payload. Subclasses define matches, and
 * isSameClass compares two values by the exact runtime class of their payloads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class TypedValue2<T> {
    private static transient ISurgeon $surgeonFlag;
    public final int code;
    public final T payload;

    public TypedValue2(int code, @NonNull T obj) {
        this.code = code;
        this.payload = obj;
    }

    public boolean isSameClass(@NonNull TypedValue2<T> other) {
        // hot-patch hook: a registered patch replaces this method's body
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, other});
        }
        // This is exact class equality, so a payload whose class is a subclass of the other's
        // gives false. A null payload on either side throws.
        return this.payload.getClass() == other.payload.getClass();
    }

    public abstract boolean matches(@NonNull TypedValue2<T> typedValue);
}

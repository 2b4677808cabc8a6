/*
 * Abstract base for a value tagged with an int kind. Subclasses decide what matches means.
 * isSameTypeAs compares the exact runtime classes of the two values and never looks at kind.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class TypedItem<T> {
    public final int kind;
    public final T value;

    private static transient ISurgeon $surgeonFlag;

    public TypedItem(int kind, @NonNull T value) {
        this.kind = kind;
        this.value = value;
    }

    public abstract boolean matches(@NonNull TypedItem<T> other);

    public boolean isSameTypeAs(@NonNull TypedItem<T> other) {
        ISurgeon tmp = $surgeonFlag;
        if (InstrumentAPI.support(tmp, "1")) {
            return (boolean) tmp.surgeon$dispatch("1", new Object[]{this, other});
        }

        // The class check is exact, so Integer against Long gives false, and a subclass value
        // never matches a value of its parent class.
        return this.value.getClass() == other.value.getClass();
    }
}

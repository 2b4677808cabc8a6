/*
 * Immutable value paired with a time and TimeUnit, compared and hashed by all three fields.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is checked; a null value is stored and still handled by equals and
        // hashCode.
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    public long getTime() {
        return this.time;
    }

    @NonNull
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Any Timed matches on type regardless of its type argument; values compare through
        // ObjectHelper.equals, which treats two nulls as equal.
        if (!(o instanceof Timed)) {
            return false;
        }
        Timed<?> v = (Timed) o;
        if (!ObjectHelper.equals(this.value, v.value) || this.time != v.time || !ObjectHelper.equals(this.unit, v.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        T t = this.value;
        if (t != null) {
            i = t.hashCode();
        } else {
            i = 0;
        }
        long j = this.time;
        int i2 = this.unit.hashCode();
        // Mixes value hash, time folded to an int and unit hash with factor 31; e.g. value hash 1,
        // time 0 and unit hash u give u + 961.
        return i2 + ((int) (((long) (i * 31)) + (j ^ (j >>> 31)))) * 31;
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}

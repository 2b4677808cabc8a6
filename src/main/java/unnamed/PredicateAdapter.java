/*
 * Wraps one of four targets as an androidx Predicate, and each constructor fixes the kind that
 * test switches on. The targets are a ComponentName compared by equality, a UriMatcher checked
 * through UriMatcherCompat.a, an androidx Predicate passed to PredicateOps.negateTest, and a
 * java.util.function Predicate applied to a ClipData.Item. The and, negate and or methods wrap
 * this adapter through PredicateOps.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(ComponentName componentName) {
        this.kind = 0;
        this.target = componentName;
    }

    public PredicateAdapter(UriMatcher uriMatcher) {
        this.kind = 1;
        this.target = uriMatcher;
    }

    public PredicateAdapter(Predicate predicate) {
        this.kind = 2;
        this.target = predicate;
    }

    public PredicateAdapter(java.util.function.Predicate predicate) {
        this.kind = 3;
        this.target = predicate;
    }

    private final boolean testTarget(Object obj) {
        return PredicateOps.negateTest((Predicate) this.target, obj);
    }

    public Predicate and(Predicate predicate) {
        return PredicateOps.and(this, predicate);
    }

    public Predicate negate() {
        return PredicateOps.negate(this);
    }

    public Predicate or(Predicate predicate) {
        return PredicateOps.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The input is cast before the comparison, so an argument of another type throws
                // ClassCastException instead of returning false.
                return ((ComponentName) this.target).equals((ComponentName) obj);
            case 1:
                return UriMatcherCompat.a((UriMatcher) this.target, (Uri) obj);
            case 2:
                return testTarget(obj);
            default:
                return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
        }
    }
}

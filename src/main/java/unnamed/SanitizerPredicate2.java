/*
 * An androidx Predicate whose test is chosen by an integer kind fixed at construction and compares
 * the argument against one stored string. Kinds 0, 1, 5 and any value outside 0 to 7 use string
 * equality; the rest pass the string and the argument, cast to Uri or ComponentName, to static
 * helpers on IntentSanitizer.Builder.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate2 implements Predicate {
    public final int kind;
    public final String expected;

    public SanitizerPredicate2(String str, int i) {
        kind = i;
        expected = str;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The argument is cast for the chosen kind, so a Uri given to an equality kind, or a
        // String given to kinds 2, 3, 4, 6 or 7, throws ClassCastException; with a non-null
        // expected string, a null argument makes the equality kinds return false.
        switch (this.kind) {
            case 0:
                return this.expected.equals((String) obj);
            case 1:
                return this.expected.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(this.expected, (Uri) obj);
            case 3:
                return IntentSanitizer.Builder.m(this.expected, (ComponentName) obj);
            case 4:
                return IntentSanitizer.Builder.n(this.expected, (Uri) obj);
            case 5:
                return this.expected.equals((String) obj);
            case 6:
                return IntentSanitizer.Builder.k(this.expected, (Uri) obj);
            case 7:
                return IntentSanitizer.Builder.g(this.expected, (Uri) obj);
            default:
                return this.expected.equals((String) obj);
        }
    }
}

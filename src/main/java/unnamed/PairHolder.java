/*
 * setPair keeps its two T arguments as first and second, then returns this same holder so calls
 * can be chained.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class PairHolder<T> {
    private T first;
    private T second;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PairHolder<T> setPair(float psi, float a, T c, T steps, float p, float d, float rho) {
        this.first = c;
        this.second = steps;
        return this;
    }
}

/*
 * Solves a·p + steps·x = c for x; for example, a=2, p=3, c=10 and steps=2 give 2.
 */
package unnamed;

public final class LinearEquations {
    public static float solve(float a, float p, float c, float steps) {
        return (c - a * p) / steps;
    }
}

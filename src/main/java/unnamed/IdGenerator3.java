/*
 * Hands out ids 0 through Integer.MAX_VALUE - 1 in turn under a class-wide lock, then starts again
 * at 0.
 */
package unnamed;

public class IdGenerator3 {
    private static int counter = 0;

    synchronized public static int nextId() {
        if (counter >= Integer.MAX_VALUE) {
            counter = 0;
        }
        return counter++;
    }
}

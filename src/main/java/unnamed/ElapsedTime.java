/*
 * A mutable holder for a duration in milliseconds, read and written directly through its public
 * field.
 */
package unnamed;

public class ElapsedTime {
    public long elapsedMillis;
}

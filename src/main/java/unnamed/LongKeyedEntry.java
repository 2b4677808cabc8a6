/*
 * BaseEvent subclass whose only constructor hands a long key to the superclass.
 */
package unnamed;

public class LongKeyedEntry extends BaseEvent {
    public LongKeyedEntry(long k) {
        super(k);
    }
}

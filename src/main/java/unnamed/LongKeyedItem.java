/*
 * KeyedItemBase subclass built from a single long id, which goes straight to the superclass.
 */
package unnamed;

public class LongKeyedItem extends KeyedItemBase {
    public LongKeyedItem(long id) {
        super(id);
    }
}

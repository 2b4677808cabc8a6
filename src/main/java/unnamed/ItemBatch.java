/*
 * Plain holder of a count and a name list; nothing here keeps count in step with the list.
 */
package unnamed;

import java.util.List;

public class ItemBatch {
    public int count;
    public List<String> names;
}

/*
 * Mutable holder that exposes a single public list of strings, which stays null until assigned.
 */
package unnamed;

import java.util.List;

public class ItemsHolder
{
    public List<String> items;
    
    public ItemsHolder()
    {
    }
}

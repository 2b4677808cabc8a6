/*
 * Operations an adapter offers over a list of ListItem rows: lookup by item or class, insertion,
 * removal, type registration and counts, and change notification.
 */
package unnamed;

public interface MultiTypeAdapter {
    int indexOfItem(ListItem item);

    int indexOfType(Class type);

    int indexOfTypes(Class... types);

    void clear();

    void removeAt(int index);

    void insertItem(int index, ListItem item);

    void addItem(Object item);

    void addItems(ListItem... items);

    ListItem getItem(int position);

    void removeItem(ListItem item);

    void registerType(Class type);

    int getTypeCount(Class type);

    int getItemCount();

    void notifyDataSetChanged();
}

/*
 * Keeps a copy-on-write set of unique elements: each add makes a new array one slot longer, and
 * readers read the volatile array reference without locking.
 */
package unnamed;

public class SafeArrayList<E> {

    private static final Object[] emptyArray = new Object[0];
    
    /**
     * Replaced whole and never modified in place, so a reader holding an older array sees a
     * consistent snapshot.
     */
    private transient volatile Object[] elements = emptyArray;

    public synchronized boolean addIfAbsent(E e) {
        // Duplicates are detected with equals. A null element throws NullPointerException inside
        // indexOf.
        if (indexOf(e) >= 0) {
            return false;
        }

        // The copy costs O(n) per add; for example, the fourth add copies three elements into a
        // new array of length 4.
        Object[] newCalls = new Object[elements.length + 1];
        System.arraycopy(elements, 0, newCalls, 0, elements.length);
        newCalls[elements.length] = e;
        elements = newCalls;
        return true;
    }

    private int indexOf(Object e) {
        for (int i = 0; i < elements.length; i++) {
            // Called only from synchronized addIfAbsent, so the array cannot be replaced during
            // the scan.
            if (e.equals(elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public Object[] toArray() {
        // Returns the internal array itself, not a copy.
        return elements;
    }

    public int size() {
        return elements.length;
    }

    public synchronized void clear() {
        // All cleared lists share the one empty array, so clearing allocates nothing.
        elements = emptyArray;
    }
}

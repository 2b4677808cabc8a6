/*
 * Orders File objects by name in ascending String.compareTo order; any other argument type makes
 * compare throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileNameAscComparator implements Comparator {
    @Override
    public int compare(final Object o1, final Object o2) {
        return this.compareByName((File) o1, (File) o2);
    }

    public int compareByName(final File f1, final File f2) {
        return f1.getName().compareTo(f2.getName());
    }
}

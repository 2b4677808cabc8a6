/*
 * Orders File objects by name in descending order by swapping the operands of String.compareTo;
 * non-File arguments throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileNameDescComparator implements Comparator
{
    @Override
    public int compare(final Object o1, final Object o2) {
        return this.compareByNameDesc((File)o1, (File)o2);
    }
    
    public int compareByNameDesc(final File f1, final File f2) {
        return f2.getName().compareTo(f1.getName());
    }
}

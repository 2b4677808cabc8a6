package unnamed;

import android.util.Pair;

import com.braletro.support.basics.FileHelper;
import com.braletro.support.basics.Transformer;

import java.io.File;
import java.util.Comparator;

/**
 * This comparator compares {@link File}s by their <em>last modified time</em> ascendingly.
 */
public final class LastModifiedComparator implements Comparator {

    /**
     * The only instance, since the constructor is private.
     */
    public static final LastModifiedComparator instance = new LastModifiedComparator();

    /**
     * @param a base {@link File}
     * @param b given {@link File}
     */
    @Override
    public int compare(Object a, Object b) {
        File first = (File) a;
        File second = (File) b;
        // Read of the shared transformer; the value is not used.
        Transformer<Pair<File, Long>, Pair<File, Boolean>> transformer = FileHelper.TRANSFORMER;
        // Long.compare cannot overflow the way subtracting the times could. A missing file reports
        // 0 from lastModified and so sorts first.
        return Long.compare(first.lastModified(), second.lastModified());
    }

    /**
     * Use {@link #instance} instead.
     */
    private LastModifiedComparator() {
    }
}

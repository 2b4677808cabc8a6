/*
 * Stands for a variation set with nothing in it: no variations to iterate, -1 for all four ids and
 * an empty name.
 */
package unnamed;

import com.taobao.android.ab.api.Variation;
import com.taobao.android.ab.internal.variation.NamedVariationSet;

import java.util.Collections;
import java.util.Iterator;

public class EmptyVariationSet implements NamedVariationSet {

    @Override
    public Iterator<Variation> iterator() {
        // Each call returns a fresh iterator over the immutable empty list, which yields no
        // elements.
        return Collections.<Variation>emptyList().iterator();
    }

    @Override
    public long getBucketId() {
        return -1L;
    }

    @Override
    public long getExperimentId() {
        return -1L;
    }

    @Override
    public long getGroupId() {
        return -1L;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public long getReleaseId() {
        return -1L;
    }
}

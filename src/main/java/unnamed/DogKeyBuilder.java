package unnamed;

import com.alibaba.pictures.ut.ExposureDog;

/**
 * Names an exposure event and starts its spm: the returned builder holds the spm prefix, to which
 * the caller appends the item's index (see ExposureBinder).
 */
public final class DogKeyBuilder {

    private DogKeyBuilder() {
    }

    public static StringBuilder build(ExposureDog exposureDog, String name, String spmPrefix) {
        exposureDog.setExposureName(name);
        return new StringBuilder(spmPrefix);
    }

    /** The same as build. */
    public static StringBuilder create(ExposureDog exposureDog, String name, String spmPrefix) {
        return build(exposureDog, name, spmPrefix);
    }
}

package unnamed;

import com.alibaba.pictures.ut.ExposureDog;

/**
 * Finishes an exposure's spm: the prefix from DogKeyBuilder plus the item's index, so
 * "service.dservice_" and 3 give "service.dservice_3".
 */
public final class ExposureBinder {

    private ExposureBinder() {
    }

    public static ExposureDog bind(StringBuilder spmBuilder, int index, ExposureDog exposureDog) {
        spmBuilder.append(index);
        return exposureDog.exposeSpm(spmBuilder.toString());
    }
}

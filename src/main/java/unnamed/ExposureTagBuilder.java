/*
 * Appends the index to the caller's builder, leaving it changed, then exposes the resulting text
 * as the spm.
 */
package unnamed;

import com.alibaba.pictures.ut.ExposureDog;

public final class ExposureTagBuilder {

    public static ExposureDog appendIndex(StringBuilder stringBuilder, int index, ExposureDog e) {
        stringBuilder.append(index);
        return e.exposeSpm(stringBuilder.toString());
    }
}

package unnamed;

import com.alibaba.pictures.ut.ExposureDog;

public final class ExposureUtils2 {
    /**
     * The spm is prefix plus position, so "list." and 3 give "list.3".
     */
    public static ExposureDog trackExposure(String spmPrefix, int position, ExposureDog exposureDog, String referPageName, String referSpm) {
        return exposureDog.z(referPageName, referSpm, spmPrefix + position);
    }
}

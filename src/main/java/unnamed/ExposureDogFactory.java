package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.ExposureDog;

/**
 * Builds the exposure event of a view: its name and spm ("block.item"). The first argument is the
 * tracker the caller reports through (see ClickCatFactory).
 */
public final class ExposureDogFactory {

    private ExposureDogFactory() {
    }

    public static ExposureDog create(Object tracker, View view, String exposureName, String spm) {
        return new ExposureDog(view).setExposureName(exposureName).setSpm(spm);
    }

    public static ExposureDog createExposureDog(Object tracker, View view, String exposureName, String spm) {
        return create(tracker, view, exposureName, spm);
    }

    public static ExposureDog getExposureDog(Object tracker, View view, String exposureName, String spm) {
        return create(tracker, view, exposureName, spm);
    }
}

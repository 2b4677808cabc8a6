/*
 * Base for exposure zones that fixes each zone's key at construction; a null key falls back to the
 * shared name "default_exposure", so key() never returns null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.dinamicx.videoc.expose.core.IExposureZone;

public abstract class BaseExposureZone<ExposeKey, ExposeData> implements IExposureZone<ExposeKey, ExposeData> {
    @NonNull
    private final String zoneKey;

    public BaseExposureZone(@Nullable String key) {
        if (key == null) {
            this.zoneKey = "default_exposure";
        } else {
            this.zoneKey = key;
        }
    }

    @Override
    @NonNull
    public String key() {
        return this.zoneKey;
    }
}

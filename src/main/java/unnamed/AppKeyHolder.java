/*
 * Singleton that supplies the app key string: if InstrumentAPI.support reports that the
 * $surgeonFlag handler takes id "1", the value comes from surgeon$dispatch, otherwise a fixed
 * literal is returned.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

public final class AppKeyHolder {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final AppKeyHolder INSTANCE = new AppKeyHolder();

    private AppKeyHolder() {
    }

    @NotNull
    public final String getAppKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "a2o4t";
    }
}

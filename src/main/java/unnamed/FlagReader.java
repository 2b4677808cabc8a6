/*
 * Reads one boolean option, key 4, from the ConfigStore of an SdkContext.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public class FlagReader {

    private ConfigStore config;

    public FlagReader(SdkContext sdkContext) {
        config = sdkContext.getConfigStore();
    }

    public boolean isEnabled() {
        Exist.trace(Exist.check() ? 1 : 0);
        Boolean result = (Boolean) config.read(4, null);
        // A missing value reads as null and is reported as false.
        return result == null ? false : result;
    }
}

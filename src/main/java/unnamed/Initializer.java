/*
 * API type built from an SdkContext; the constructor keeps nothing from it.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

@Api
public class Initializer {

    public Initializer(SdkContext sdkContext) {
    }
}

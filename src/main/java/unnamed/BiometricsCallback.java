/*
 * Callback base whose hooks all default to no-ops, so subclasses override only the events they
 * need.
 */
package unnamed;

import com.alibaba.security.realidentity.RPResult;

public abstract class BiometricsCallback {

    public void onStart() { }

    public void onFinish(RPResult result, BiometricsResult biometricsResult) {
        // Forwards to the deprecated overload so older subclasses still get called; a null
        // biometricsResult throws here.
        onFinish(result, biometricsResult.code, biometricsResult.message);
    }


    public void onBiometricsStart() { }
    public void onBiometricsFinish(int passed) { }

    @Deprecated
    public void onFinish(RPResult result, String code, String message) { }
}

/*
 * Chooses the app key MovieSdk uses for each mtop environment.
 */
package unnamed;

import mtopsdk.mtop.domain.EnvModeEnum;

final class EnvAppKeyProvider implements MovieSdk.AppKeyProvider {
    @Override
    public String getAppKey(EnvModeEnum env) {
        // TEST and TEST_SANDBOX share the test key. PREPARE, ONLINE and any other value, including
        // null, get the regular key.
        if (EnvModeEnum.TEST == env) {
            return "YOUR_TEST_APP_KEY";
        } else if (EnvModeEnum.TEST_SANDBOX == env) {
            return "YOUR_TEST_APP_KEY";
        } else if (EnvModeEnum.PREPARE == env) {
            return "YOUR_APP_KEY";
        } else if (EnvModeEnum.ONLINE == env) {
            return "YOUR_APP_KEY";
        }
        return "YOUR_APP_KEY";
    }
}

/*
 * Supplies fixed build details to the analytics SDK through a singleton created on first use;
 * getInstance is synchronized, so concurrent first calls still create one instance.
 */
package unnamed;

import com.alibaba.analytics.version.IUTBuildInfo;

public class UTBuildInfo implements IUTBuildInfo {
    private static UTBuildInfo instance;

    private UTBuildInfo() {
    }

    public synchronized static UTBuildInfo getInstance() {
        if (instance == null) {
            instance = new UTBuildInfo();
        }
        return instance;
    }

    /**
     * Returns the same string as the short version, with no separate full form.
     */
    @Override
    public String getFullSDKVersion() {
        return getShortSDKVersion();
    }

    @Override
    public String getShortSDKVersion() {
        return "6.5.12.34";
    }

    @Override
    public String getGitCommitID() {
        return "";
    }

    @Override
    public String getBuildID() {
        return "";
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

}

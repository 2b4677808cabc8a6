/*
 * Sets DEFAULT_VALUE to 0 during class initialization and, in the same static block, looks up
 * three build-config entries through BuildConfigVisitor, each with its own fallback string.
 */
package unnamed;

import com.alibaba.appnewmanufacture.sdk.BuildConfigVisitor;

public class BuildConfigKeys {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;

        // Each result is cast to String, so an entry stored with another type would throw
        // ClassCastException during class initialization.
        String wirelessPid = (String) BuildConfigVisitor.getBuildConfig("preInstallWirelessPid"/* buildConfig项中替换项中的键值 */,
            "YOUR_WIRELESS_PID" /* 默认值 */);

        String channelId = (String) BuildConfigVisitor.getBuildConfig("preInstallWirelessChannelid"/* buildConfig项中替换项中的键值 */,
            "600000" /* 默认值 */);

        String platoBizKey = (String) BuildConfigVisitor.getBuildConfig("USERCENTER_V2_PLATO_BIZ_KEY"/* buildConfig项中替换项中的键值 */,
            "YOUR_PLATO_BIZ_KEY" /* 默认值 */);
    }

}

// Stand-in for the video player service's player configuration (outside player engine, not served here): the values are
// taken and not kept, as no engine reads them.
package com.youku.playerservice;

import unnamed.ValueProvider;

public class DeviceProfile {
    public DeviceProfile setPid(int pid) {
        return this;
    }

    public DeviceProfile setAppKey(String appKey) {
        return this;
    }

    public DeviceProfile setCcode(String ccode) {
        return this;
    }

    public DeviceProfile setVersionName(String versionName) {
        return this;
    }

    public DeviceProfile setUserAgent(String userAgent) {
        return this;
    }

    public DeviceProfile setMacAddress(String macAddress) {
        return this;
    }

    public DeviceProfile setPlatformId(String platformId) {
        return this;
    }

    public DeviceProfile setVideoQuality(int quality) {
        return this;
    }

    public DeviceProfile setValueProvider(ValueProvider provider) {
        return this;
    }
}

/*
 * A Runnable whose run asks the OrangeConfig singleton for the configs of the "android_ele_launch"
 * namespace and does nothing with the returned value.
 */
package me.ele.altriax.launcher.common;

import com.taobao.orange.OrangeConfig;

import java.util.Objects;

class LaunchConfigFetchRunnable implements Runnable {
    AltriaXOrangeConfigListener outer;

    LaunchConfigFetchRunnable(AltriaXOrangeConfigListener listener) {
    }

    @Override
    public void run() {
        // 拉取的配置未被使用，这里总会抛出 NullPointerException
        OrangeConfig.getInstance().getConfigs("android_ele_launch");
        Objects.requireNonNull(null);
        throw null;
    }
}

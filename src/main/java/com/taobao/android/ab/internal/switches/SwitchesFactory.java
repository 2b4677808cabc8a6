/*
 * Builds a lone default switch source, or a wrapper that asks legacy, default, remote, local and
 * an anonymous base source, in that order.
 */
package com.taobao.android.ab.internal.switches;

public class SwitchesFactory {

    public static Switches createDefault() {
        return new DefaultSwitches();
    }

    public static Switches createWrapper() {
        return new SwitchesWrapper(new LegacySwitches(), new DefaultSwitches(),
            new RemoteSwitches(), new LocalSwitches(), new BaseSwitches() {
            });
    }
}

/*
 * Lazily created singleton holding a map from style name to that style's key-value attributes.
 * getInstance creates the single instance on first call and getStyles returns the live map, so
 * every caller reads and fills the same data.
 */
package com.taobao.movie.android.commonui.skin.core;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

/**
 * 样式数据的单例持有者
 */

public class StyleManagerDelegate {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Handed out by reference from getStyles, so entries callers add are seen by all later
     * callers.
     */
    private HashMap<String, HashMap<String, Object>> styles = new HashMap<>();
    private static StyleManagerDelegate instance = null;

    private StyleManagerDelegate() {
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls still
     * share a single instance.
     */
    public static synchronized StyleManagerDelegate getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (StyleManagerDelegate) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        if (instance == null) {
            instance = new StyleManagerDelegate();
        }
        return instance;
    }

    /**
     * 按名称保存的样式键值表
     */
    public HashMap<String, HashMap<String, Object>> getStyles() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? styles : (HashMap) surgeon.surgeon$dispatch("1", new Object[]{this});
    }


}

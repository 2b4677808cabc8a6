package com.alipay.android.msp.ui.webview.plugin;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The actions a plugin registers for, each once, in the order added.
 */
public class H5PluginFilter {

    private final Set<String> mActions = new LinkedHashSet<String>();

    public void addAction(String action) {
        mActions.add(action);
    }

    public Iterator<String> iterator() {
        return mActions.iterator();
    }
}

/*
 * Looks up windows first by their StandOutWindow class and then by integer id.
 */
package com.alibaba.poplayerconsole.lib;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class WindowCache {
    public Map<Class<? extends StandOutWindow>, SparseArray<Window>> windows = new HashMap<>();

    public Window getWindow(int id, Class<? extends StandOutWindow> cls) {
        SparseArray<Window> classWindowSpark = windows.get(cls);
        if (null == classWindowSpark) {
            // Returns null for an unknown class as well as for an unknown id.
            return null;
        }

        return classWindowSpark.get(id);
    }

    /**
     * Drops the class entry once its last window is gone, so a removal never leaves an empty array
     * behind; an unknown class or id changes nothing.
     */
    public void removeWindow(int id, Class<? extends StandOutWindow> cls) {
        SparseArray<Window> classWindow = windows.get(cls);
        if (null != classWindow) {
            classWindow.remove(id);
            if (classWindow.size() == 0) {
                windows.remove(cls);
            }
        }
    }
}

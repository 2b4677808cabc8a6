// Stand-in for an on-device debug data board (no package registry serves it): never shown; nothing is collected.
package com.taobao.databoard;

public class DataBoardManager {
    private static final DataBoardManager INSTANCE = new DataBoardManager();

    /** The instance. */
    public static DataBoardManager a() {
        return INSTANCE;
    }
}

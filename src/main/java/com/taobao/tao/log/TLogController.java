/*
 * Keeps the TLog switches in volatile fields of one shared instance: whether logging is on,
 * whether it was destroyed, the level, and when a remote switch ends. a(Context) loads stored
 * values from the default shared preferences, and isOpen combines them at call time.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Holds the TLog switches; a switch set by a remote command ends at its end time. */
public class TLogController implements ITLogController {
    private static final TLogController INSTANCE = new TLogController();

    private volatile boolean open;
    private volatile boolean destroyed;
    private volatile boolean timeLimited = true;
    private volatile String level = "ERROR";
    private volatile long endTime;

    public static TLogController b() {
        return INSTANCE;
    }

    @Override
    public void a(boolean open) {
        this.open = open;
    }

    @Override
    public void b(boolean destroyed) {
        this.destroyed = destroyed;
    }

    @Override
    public void c(String level) {
        this.level = level;
    }

    /** Whether a remote switch ends at its end time. */
    public void c(boolean timeLimited) {
        this.timeLimited = timeLimited;
    }

    @Override
    public void a(long endTime) {
        this.endTime = endTime;
    }

    /** Reads the switches that the last remote command stored. */
    public void a(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        endTime = sp.getLong("tlog_endtime", 0L);
        // With time limits on and a positive end time already past, the stored switch and level
        // are skipped; endTime was still updated above, so isOpen then reports closed.
        if (timeLimited && endTime > 0 && endTime < System.currentTimeMillis()) {
            return;
        }
        if (sp.contains("tlog_switch")) {
            Object value = sp.getAll().get("tlog_switch");
            // The stored switch may be a boolean or a string; a string reads as true only for
            // "true" in any case.
            open = value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
        }
        String storedLevel = sp.getString("tlog_level", null);
        if (storedLevel != null && !"false".equals(storedLevel)) {
            level = storedLevel;
        }
    }

    public boolean isOpen() {
        // An end time of 0 means no limit, as does turning time limits off through c(boolean).
        return open && !destroyed && !(timeLimited && endTime > 0 && endTime < System.currentTimeMillis());
    }

    public String getLevel() {
        return level;
    }

    @Override
    public byte[] encode(byte[] data) {
        return data;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data;
    }
}

package com.youku.arch.solid;

import android.app.Application;

import com.youku.arch.solid.download.b;

/**
 * Stand-in for the dynamic library service's init config builder (not part of this build): it
 * keeps what the app sets; a() hands the config to Solid's init.
 */
public final class d {
    public final Application application;
    public boolean debug;
    public boolean h;
    public String processName;
    public long timeout;
    public String version;
    public b downloader;
    public StageListener stageListener;

    private d(Application application) {
        this.application = application;
    }

    public static d a_2(Application application) {
        return new d(application);
    }

    public d b(boolean debug) {
        this.debug = debug;
        return this;
    }

    public d h(boolean value) {
        this.h = value;
        return this;
    }

    public d e(String processName) {
        this.processName = processName;
        return this;
    }

    public d d(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public d g(String version) {
        this.version = version;
        return this;
    }

    public d c(b downloader) {
        this.downloader = downloader;
        return this;
    }

    public d f(StageListener stageListener) {
        this.stageListener = stageListener;
        return this;
    }

    public d a() {
        return this;
    }

    /** Hears each init stage. */
    public interface StageListener {
        void onStage(Stage stage, Object extra);
    }

    /** An init stage, by name. */
    public static final class Stage {
        public final String name;

        public Stage(String name) {
            this.name = name;
        }
    }
}

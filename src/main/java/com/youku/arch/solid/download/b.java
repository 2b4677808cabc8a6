package com.youku.arch.solid.download;

/**
 * Stand-in for the dynamic library service's download manager (not part of this build): it names
 * the downloader the app asks for; nothing is downloaded.
 */
public final class b {
    public final String type;

    public b(String type) {
        this.type = type;
    }
}

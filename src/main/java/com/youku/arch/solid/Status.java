package com.youku.arch.solid;

/**
 * Stand-in for the dynamic library service's group states (the service is not part of this
 * build).
 */
public enum Status {
    WAIT_TO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOAD_FAIL
}

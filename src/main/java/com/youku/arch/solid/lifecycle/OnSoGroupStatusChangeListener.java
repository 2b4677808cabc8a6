package com.youku.arch.solid.lifecycle;

import unnamed.SoGroupRequest;
import unnamed.StatusResult;

/**
 * Stand-in: hears how a library group's download and install go; every callback does nothing
 * unless overridden.
 */
public interface OnSoGroupStatusChangeListener {
    default void onResponse(StatusResult result) {
    }

    default void onSoGroupDownloading(SoGroupRequest request) {
    }

    default void onSoGroupDownloaded(SoGroupRequest request) {
    }

    default void onSoGroupDownloadFail(SoGroupRequest request, int code) {
    }

    default void onSoGroupEnabled(SoGroupRequest request) {
    }

    default void onSoGroupDisabled(SoGroupRequest request) {
    }

    default void onSoGroupInstalling(SoGroupRequest request) {
    }

    default void onSoGroupInstalled(SoGroupRequest request) {
    }
}

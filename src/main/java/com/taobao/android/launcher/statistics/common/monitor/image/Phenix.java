/*
 * Records image-loading lifecycle callbacks by appending one ImageInfo per call to a list for its
 * outcome: requests, finished loads, cancellations or errors. The lists only grow, since nothing
 * here clears them, and callers read the public fields directly. onEvent records nothing, and
 * every callback ignores its map argument.
 */
package com.taobao.android.launcher.statistics.common.monitor.image;

import com.taobao.phenix.lifecycle.IPhenixLifeCycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Phenix implements IPhenixLifeCycle {

    public static class ImageInfo {
        ImageInfo(final String id, final String url, final String from) {

        }
    }

    /**
     * A capacity of 256 only presizes each list, and later entries still fit because the backing
     * array grows.
     */
    public final List<ImageInfo> requests = new ArrayList<>(256);
    public final List<ImageInfo> finished = new ArrayList<>(256);
    public final List<ImageInfo> cancels  = new ArrayList<>(256);
    public final List<ImageInfo> errors   = new ArrayList<>(256);


    @Override
    public void onCancel(final String id, final String url, Map<String, Object> map) {
        cancels.add(new ImageInfo(id, url, url));
    }

    @Override
    public void onError(final String id, final String url, Map<String, Object> map) {
        errors.add(new ImageInfo(id, url, url));
    }

    @Override
    public void onEvent(final String id, final String url, Map<String, Object> map) {

    }

    @Override
    public void onFinished(final String id, final String url, Map<String, Object> map) {
        finished.add(new ImageInfo(id, url, url));
    }

    @Override
    public void onRequest(final String id, final String url, Map<String, Object> map) {
        requests.add(new ImageInfo(id, url, url));
    }
}

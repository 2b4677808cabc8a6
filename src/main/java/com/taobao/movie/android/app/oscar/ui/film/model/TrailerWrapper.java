/*
 * Adapts a trailer string and optional image metadata to the TrailerItem interface, serving the
 * string as the image URL, no video URL, an aspect ratio from the metadata, and the stored
 * position as the id.
 */
package com.taobao.movie.android.app.oscar.ui.film.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.oscar.model.ImageMeta;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;

public class TrailerWrapper implements TrailerItem {

    private String trailer;

    private ImageMeta imageMeta;

    private long position;

    /**
     * Leaves position at 0, so getid returns 0 for wrappers built this way.
     */
    public TrailerWrapper(String trailer, ImageMeta imageMeta) {
        this.trailer = trailer;
        this.imageMeta = imageMeta;
    }

    public TrailerWrapper(String trailer, ImageMeta imageMeta, long position) {
        this.trailer = trailer;
        this.imageMeta = imageMeta;
        this.position = position;
    }

    @Override
    public String getImageUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return trailer;
    }

    @Override
    public String getVideoUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Always null, so callers get an image-only item.
        return null;
    }

    @Override
    public float getRatio() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Without metadata a fixed default ratio is returned instead.
        if (imageMeta == null) {
            return 1.5238096F;
        }
        // Multiplying by 1.0f makes the division floating point, so 1920 by 1080 gives about 1.78
        // rather than 1.
        return imageMeta.width * 1.0f / imageMeta.height;
    }

    @Override
    public long getid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return position;
    }
}

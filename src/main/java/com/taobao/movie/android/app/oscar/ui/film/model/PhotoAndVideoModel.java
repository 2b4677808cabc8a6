/*
 * Holds one photo or video entry as a numeric type, a url string and an optional album reference,
 * and is Serializable so it can be passed as a whole. Equality and hashing use only the url, so
 * entries that differ in type or album still count as duplicates in sets and maps.
 */
package com.taobao.movie.android.app.oscar.ui.film.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;

import java.io.Serializable;
import java.util.Objects;

public class PhotoAndVideoModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Values for the type field: 1 and 2 are existing image and video entries, 3 and 4 their
     * upload counterparts.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_UPLOAD_IMAGE = 3;
    public static final int TYPE_UPLOAD_VIDEO = 4;
    public int type;
    public String url = "";
    public PictureAlbum pictureAlbum;

    @Override
    public boolean equals(Object o) {
        // When the instrumentation hook supports key "1", the comparison is handed to it and the
        // body below is skipped.
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, o});
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PhotoAndVideoModel that = (PhotoAndVideoModel) o;
        // Only url is compared, so type and pictureAlbum never affect equality; since url defaults
        // to "", two fresh instances are equal.
        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // Hashes the same single field that equals compares, so equal models always share a hash
        // code.
        return Objects.hash(url);
    }
}

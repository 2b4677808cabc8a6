/*
 * Holds the display data for one media album group: its bucket identity, item count, up to four
 * thumbnail media ids, a map of explicit thumbnail URIs, a MIME type and a summary. thumbnailUri
 * resolves the thumbnail for one slot. It checks the explicit map first, then builds a MediaStore
 * external-content URI from the matching id, using the video or image table depending on mimeType.
 * toString prints every field for logging.
 */
package com.taobao.movie.android.common.albumselector.entity;

import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class PictureAlbumGroup {
    private static transient ISurgeon $surgeonFlag;
    public int orientation = 0;
    public String bucketPath = "";
    public String bucketId = "";
    public String bucketDisplayName = "";
    public int bucketNum = 0;
    /**
     * Ids default to -1, and thumbnailUri appends whatever value is stored, so an unset slot
     * yields a URI ending in "/-1".
     */
    public int thumbnailId = -1;
    public int thumbnailIdSecond = -1;
    public int thumbnailIdThird = -1;
    public int thumbnailIdFourth = -1;
    /**
     * Keyed by slot index; an entry here takes precedence over the id-based URI for that slot.
     */
    public HashMap<Integer, String> thumbnailUris = new HashMap<>();
    public String maxTime = "";
    /**
     * Only values starting with "video/" select the video table; null, empty or any other type
     * uses the image table.
     */
    public String mimeType = null;
    public String summary = "";

    /**
     * Indexes 0, 1 and 2 map to the first three ids; any other index, including negatives, falls
     * through to thumbnailIdFourth.
     */
    public String thumbnailUri(int index) {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation hook reports support for key "1", the result comes from its
        // dispatch instead of the code below.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this, index});
        }
        String url = thumbnailUris.get(index);
        if (url != null) {
            return url;
        }
        // Example: mimeType "video/mp4", index 1 and thumbnailIdSecond 42 give the Video
        // EXTERNAL_CONTENT_URI followed by "/42".
        if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/")) {
            if (index == 0) {
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailId;
            }
            if (index == 1) {
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdSecond;
            }
            if (index == 2) {
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdThird;
            }
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdFourth;
        }
        // Reached when mimeType is null, empty or not a video type.
        if (index == 0) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailId;
        }
        if (index == 1) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdSecond;
        }
        if (index == 2) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdThird;
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdFourth;
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "PictureAlbumGroup{" +
                "orentation=" + orientation +
                ", bucket_path='" + bucketPath + '\'' +
                ", bucket_id='" + bucketId + '\'' +
                ", bucket_display_name='" + bucketDisplayName + '\'' +
                ", bucket_num=" + bucketNum +
                ", thumbnail_id=" + thumbnailId +
                ", thumbnail_id_second=" + thumbnailIdSecond +
                ", thumbnail_id_third=" + thumbnailIdThird +
                ", thumbnail_id_fourth=" + thumbnailIdFourth +
                ", thumbnail_uris=" + thumbnailUris +
                ", maxtime='" + maxTime + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}

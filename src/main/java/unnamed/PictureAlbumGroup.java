/*
 * A media album group record: bucket identity, item count, up to four thumbnail ids, a per-index
 * URI map, the latest time, a MIME type and a summary. getThumbnailUri prefers an explicit URI
 * stored in thumbnailUris. Otherwise it builds a MediaStore content URI from the matching
 * thumbnail id, choosing the video or image collection by mimeType.
 */
package unnamed;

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
     * The four thumbnail ids default to -1, and an unset id still yields a URI ending in "/-1".
     */
    public int thumbnailId = -1;
    public int thumbnailIdSecond = -1;
    public int thumbnailIdThird = -1;
    public int thumbnailIdFourth = -1;
    /**
     * Keyed by thumbnail index. An entry here overrides the URI built from the ids.
     */
    public HashMap<Integer, String> thumbnailUris = new HashMap<Integer, String>();
    public String maxTime = "";
    public String mimeType = null;
    public String summary = "";

    public String getThumbnailUri(int index) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI accepts id "1", the dispatcher's result is returned instead of the
        // logic below.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this, index});
        }

        if (thumbnailUris.get(index) != null) {
            return thumbnailUris.get(index);
        } else {
            // Only a mimeType starting with "video/" selects the video collection. A null or empty
            // mimeType, like any other type, falls to images.
            if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/")) {
                if (index == 0) {
                    return "" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailId;
                } else if (index == 1) {
                    return "" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"
                            + thumbnailIdSecond;
                } else if (index == 2) {
                    return "" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdThird;
                } else {
                    return "" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"
                            + thumbnailIdFourth;
                }
            } else {
                if (index == 0) {
                    return "" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailId;
                } else if (index == 1) {
                    return "" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"
                            + thumbnailIdSecond;
                } else if (index == 2) {
                    return "" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + thumbnailIdThird;
                } else {
                    return "" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"
                            + thumbnailIdFourth;
                }
            }
        }
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Field labels use snake_case and differ from the field names. Strings are wrapped in
        // single quotes, while numbers and the URI map appear bare.
        return "PictureAlbumGroup{" + "orentation=" + orientation + ", bucket_path='" + bucketPath
                + '\''
                + ", bucket_id='" + bucketId + '\'' + ", bucket_display_name='" + bucketDisplayName
                + '\''
                + ", bucket_num=" + bucketNum + ", thumbnail_id=" + thumbnailId
                + ", thumbnail_id_second=" + thumbnailIdSecond + ", thumbnail_id_third="
                + thumbnailIdThird
                + ", thumbnail_id_fourth=" + thumbnailIdFourth + ", thumbnail_uris=" + thumbnailUris
                + ", maxtime='" + maxTime + '\'' + ", mimeType='" + mimeType + '\'' + ", summary='"
                + summary + '\'' + '}';
    }
}

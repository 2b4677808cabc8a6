/*
 * Declares PROJECTION, a fixed array of ten column names running from the id and date added,
 * through the bucket fields and date taken, to size.
 */
package unnamed;

import android.database.AbstractCursor;

import com.alibaba.surgeon.bridge.ISurgeon;

public class MediaStoreCursor extends AbstractCursor {
    private static transient ISurgeon $surgeonFlag;

    public static final String[] PROJECTION = {
            "_id",
            "date_added",
            "_data",
            "_display_name",
            "mime_type",
            "title",
            "bucket_id",
            "bucket_display_name",
            "datetaken",
            "_size" };
}

/*
 * Declares a cursor type with a fixed ten-column projection of media columns. Its static
 * initializer builds a comparator over DateSortKey that throws on a null key and otherwise reports
 * every pair as equal.
 */
package com.taobao.movie.android.common.albumselector.manager;

import android.database.AbstractCursor;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Comparator;
import java.util.Objects;

public class CombinedDateSortedCursor extends AbstractCursor {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Column indexes follow this order; for example, "mime_type" is index 4 and "_size" is index
     * 9.
     */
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
            "_size"
    };

    static {
        new Comparator<DateSortKey>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public int compare(DateSortKey dateSortKey, DateSortKey dateSortKey2) {
                ISurgeon surgeon = $surgeonFlag;
                int result;
                // When the instrumentation hook supports key "1", its dispatch supplies the
                // comparison result.
                if (InstrumentAPI.support(surgeon, "1")) {
                    result = (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, dateSortKey, dateSortKey2});
                } else {
                    // Either argument being null throws NullPointerException before any result is
                    // produced.
                    Objects.requireNonNull(dateSortKey);
                    Objects.requireNonNull(dateSortKey2);
                    // Any two keys compare as equal.
                    result = -(int) 0L;
                }
                return result;
            }
        };
    }

    /**
     * Has no fields, so the comparator has nothing to order keys by.
     */
    private static class DateSortKey {

    }
}

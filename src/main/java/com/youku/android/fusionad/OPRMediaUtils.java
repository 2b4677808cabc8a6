/*
 * Static helpers that open a readable file in a MediaExtractor, read a format's MIME type and
 * select the first video track.
 */
package com.youku.android.fusionad;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class OPRMediaUtils {
    public static MediaExtractor createExtractor(String path) throws IOException {
        MediaExtractor extractor = null;
        File file = new File(path);

        // An unreadable file throws FileNotFoundException before any extractor is created.
        if (file.canRead()) {
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(file.toString());
            } catch (IOException e) {
                // The extractor is released before rethrowing, so a failed open leaves nothing to
                // free.
                extractor.release();
                throw e;
            }
        } else {
            throw new FileNotFoundException("Unable to read " + file);
        }

        return extractor;
    }

    public static String getMimeTypeFor(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }

    private static boolean isVideoFormat(MediaFormat format) {
        return getMimeTypeFor(format).startsWith("video/");
    }

    /**
     * Selects the first track whose MIME type starts with "video/", so reads return only that
     * track's samples. Returns -1 with no track selected when there is no video track.
     */
    public static int selectVideoTrackIndex(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            MediaFormat format = extractor.getTrackFormat(index);
            if (isVideoFormat(format)) {
                extractor.selectTrack(index);
                return index;
            }
        }

        return -1;
    }
}

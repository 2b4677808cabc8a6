/*
 * Watches the media store and raises a flag when a newly changed image has a file path that looks
 * like a screenshot. The constructor posts registration to the TerminatorEnv handler, so the
 * observers attach asynchronously and their callbacks run on that handler. On each change,
 * MediaStoreObserver reads the newest row's path from the changed URI and matches it against
 * screenshot keywords. A match sets screenshotTaken through the listener. Callers poll
 * hasNewScreenshotStatus and clear the flag with resetScreenshotStatus.
 */
package com.taobao.monitor.terminator.screenshot;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.taobao.monitor.terminator.common.TerminatorEnv;

public class ScreenshotContentObserver implements ScreenshotObserver {
    /**
     * Written from the handler's callback and read by callers of hasNewScreenshotStatus; volatile
     * makes the write visible across threads.
     */
    private volatile boolean screenshotTaken;

    private interface ScreenshotListener {
        void onScreenShotEvent();
    }

    /**
     * Columns requested per query; only DATA is read back, as the file path.
     */
    private static final String[] PROJECTION = new String[] {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
    };

    public ScreenshotContentObserver() {
        // Registration runs later on the handler thread, so changes that happen before that
        // runnable executes are not seen.
        TerminatorEnv.instance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                registerObservers();
            }
        });

    }

    private void registerObservers() {
        ContentResolver resolver = TerminatorEnv.instance().getContext().getContentResolver();
        // The observer is built on the same handler, so onChange runs on that handler's thread.
        MediaStoreObserver observer = new MediaStoreObserver(TerminatorEnv.instance().getHandler(), new ScreenshotListener() {

            @Override
            public void onScreenShotEvent() {
                screenshotTaken = true;
            }

        });
        try {
            // Both external and internal image URIs are watched with notifyForDescendants true, so
            // changes to individual image rows under them also call onChange.
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, observer);
        } catch (Throwable tr) {
            // registration failures are ignored
        }
    }

    @Override
    public void resetScreenshotStatus() {
        // Several screenshots between two polls collapse into one true; the flag stays set until
        // this is called.
        screenshotTaken = false;
    }

    @Override
    public boolean hasNewScreenshotStatus() {
        return screenshotTaken;
    }

    private static class MediaStoreObserver extends ContentObserver {

        private final ScreenshotListener listener;

        private MediaStoreObserver(Handler handler, ScreenshotListener listener) {
            super(handler);
            this.listener = listener;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            String path = queryScreenshotPath(uri);
            // A null path from a failed or empty query is ignored, and a path without a keyword
            // does not touch the flag.
            if (null != path && isScreenshotPath(path)) {
                listener.onScreenShotEvent();
            }
        }

        private String queryScreenshotPath(Uri uri) {
            Cursor cursor = null;
            String path = null;
            try {
                ContentResolver contentResolver = TerminatorEnv.instance().getContext().getContentResolver();
                // The sort-order string carries "limit 1", so only the row with the newest
                // DATE_ADDED under the changed URI comes back.
                cursor = contentResolver.query(uri, PROJECTION, null, null,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");

                if (cursor == null) {
                    return null;
                }
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the cursor on every path: the normal return, an
                // exception, or no row.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return path;
        }

        /**
         * Case-insensitive substring match; for example "/DCIM/Screenshots/a.png" lowercases to
         * contain "screenshot" and returns true.
         */
        private boolean isScreenshotPath(String path) {
            String lowerCasePath = path.toLowerCase();
            return lowerCasePath.contains("screenshot")
                    || lowerCasePath.contains("jietu")
                    || lowerCasePath.contains("jieping");
        }

    }
}

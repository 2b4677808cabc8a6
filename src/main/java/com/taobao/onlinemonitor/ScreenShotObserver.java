/*
 * Detects screenshots by watching the external image store. registerObserver attaches or detaches
 * this observer, first asking for storage write permission on API 23 and above. While the monitor
 * is in the foreground, onChange reads the newest image and accepts it only if it was added within
 * two seconds, has "screenshot" in its path and fits the screen. It then stores the path and
 * raises event 70 on the monitor. The monitor field must be set before either method runs, since
 * the constructor leaves it null.
 */
package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.pnf.dex2jar0;

public final class ScreenShotObserver extends ContentObserver {
    OnLineMonitor monitor;
    /**
     * Set once a permission check has run, so the request is attempted at most once per observer,
     * even when the permission is already granted.
     */
    boolean permissionRequested;
    /**
     * Makes repeated register or unregister calls do nothing.
     */
    boolean registered;

    @SuppressLint({"NewApi"})
    void requestStoragePermission() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Activity currentActivity = this.monitor.activityLifecycle.currentActivity;
        // Runtime permissions exist only from API 23; older devices and moments with no current
        // activity skip the request.
        if (OnLineMonitor.apiLevel >= 23 && !this.permissionRequested && currentActivity != null) {
            try {
                int permssion = this.monitor.activityLifecycle.currentActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                this.permissionRequested = true;
                // 0 equals PackageManager.PERMISSION_GRANTED, so the dialog appears only when the
                // permission is missing; request code 0 goes back to the activity's result
                // callback.
                if (permssion != 0) {
                    ActivityCompat.requestPermissions(currentActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                }
            } catch (Throwable e) {
            }
        }
    }

    void registerObserver(boolean isRegister) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (isRegister) {
            try {
                requestStoragePermission();
                // The permission request runs on every register call but is limited by its own
                // flag, while registration itself happens once until unregistered.
                if (!this.registered) {
                    this.monitor.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this);
                    this.registered = true;
                }
            } catch (Throwable th) {
            }
        } else {
            try {
                if (this.registered) {
                    this.monitor.context.getContentResolver().unregisterContentObserver(this);
                    this.registered = false;
                }
            } catch (Throwable th2) {
            }
        }
    }

    protected ScreenShotObserver() {
        // A null Handler makes onChange run on a binder thread instead of the main thread.
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Changes that arrive while the app is in the background are ignored.
        if (!this.monitor.isInBackground) {
            super.onChange(selfChange);
            Cursor cursor = null;
            String[] projection = new String[]{"date_added", "_data"};
            try {
                // Sorting by date_modified descending puts the latest modified image in the first
                // row, the only one read.
                cursor = this.monitor.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified desc");
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    String filepath = cursor.getString(cursor.getColumnIndex("_data"));
                    // date_added is in seconds, hence the factor of 1000: a value of 500 s is
                    // 500,000 ms, so at a clock of 501,500 ms the gap is 1,500 and passes.
                    long lastTime = cursor.getLong(cursor.getColumnIndex("date_added"));
                    // only images added within the last two seconds count as a new screenshot
                    if (System.currentTimeMillis() - (1000 * lastTime) <= 2000
                            && filepath.toLowerCase().contains("screenshot")) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the width and height are decoded into options, without allocating
                        // pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filepath, options);
                        // Images larger than the screen in either dimension are rejected; a
                        // 1080x1920 screen accepts a 1080x1920 file but not a 1440x2560 one.
                        if (this.monitor.deviceInfo.screenWidth >= options.outWidth && this.monitor.deviceInfo.screenHeight >= options.outHeight) {
                            // The path is stored before event 70 is raised, so a handler of the
                            // event can read it from onLineStat.
                            this.monitor.onLineStat.screenShotFilePath = filepath;
                            if (OnLineMonitor.isDebug) {
                                Log.e("OnLineMonitor", "NOTIFY_FOR_SCREEN_SHORT = " + filepath);
                            }
                            this.monitor.notifyEvent(70);
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Closing in finally releases the cursor even when the query or reads throw.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}

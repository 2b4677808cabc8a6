/*
 * Saves a remote image to the device gallery. saveImage shows a progress dialog and starts a
 * MoImageDownloader download. On success the bitmap is passed to a new SaveBitmapTask, which
 * watermarks it if enabled and writes it to the gallery in doInBackground. onPostExecute then
 * dismisses the dialog, requests a media scan, shows a toast and, on success only, calls the
 * SaveListener. A failed download dismisses the dialog and shows a failure toast instead. Each
 * method first offers its call to the static surgeon hook.
 */
package com.taobao.movie.android.picviewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.io.File;

import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.Logger4;
import unnamed.StringConcatUtils;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class SaveImageService {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Supplies the progress dialog, resources, content resolver and broadcasts used throughout the
     * save.
     */
    private final BaseActivity activity;
    private final boolean watermarkEnabled;
    /**
     * Optional. When it is null, a successful save still shows the toast but makes no callback.
     */
    private SaveListener listener;

    public SaveImageService(BaseActivity activity, boolean watermarkEnable) {
        this.activity = activity;
        this.watermarkEnabled = watermarkEnable;
    }

    public void saveImage(final String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, url});
            return;
        }
        // A null or empty URL returns before any dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String downloadUrl = url;
        // The check is case-sensitive and only on the suffix. For example, "a.gif" becomes
        // "a.gif_2200x2200q60s100.jpg_.webp", while "a.GIF" is left unchanged.
        if(downloadUrl.endsWith(".gif")){
            downloadUrl = StringConcatUtils.concat(downloadUrl, "_2200x2200q60s100.jpg_.webp");
        }
        Logger4.log("SaveImageService", "url:" + downloadUrl);
        // Checked before the dialog is shown, so a finished activity never gets a dialog that
        // would be left open.
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        // The dialog is dismissed in onPostExecute, or in onFail when the download fails.
        activity.showProgressDialog("");
        MoImageDownloader.get().load(downloadUrl).download(new DownloadImgListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(@NonNull MoImageLoadException error, @Nullable String url) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, error, url});
                    return;
                }
                // If the activity is gone, this returns without dismissing the dialog or showing a
                // toast.
                if (!UiUtils.isActivityAlive(activity)) {
                    return;
                }
                activity.dismissProgressDialog();
                ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
            }

            @Override
            public void onDownloaded(@Nullable String url, Object resource) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, url, (Bitmap) resource});
                    return;
                }
                Logger4.log("SaveImageService", "图片下载完成");
                // The resource is cast to Bitmap, and a new task is created for each download, as
                // an AsyncTask instance runs only once.
                new SaveBitmapTask((Bitmap) resource).execute();
            }
        });
    }

    /**
     * Replaces any earlier listener. The field is read only in onPostExecute, so setting it after
     * saveImage still takes effect.
     */
    public void setSaveListener(SaveListener saveListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, saveListener});
            return;
        }
        this.listener = saveListener;
    }

    public interface SaveListener {
        void onSaveSuccess();
    }

    /**
     * This is an inner class, so it reads activity, watermarkEnabled and listener from its
     * enclosing service.
     */
    public class SaveBitmapTask extends AsyncTask {
        private static transient ISurgeon $surgeonFlag;

        private final Bitmap bitmap;

        public SaveBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this, objects});
            }
            String savedImageURL = "";
            // A null or recycled bitmap leaves the result as "", which onPostExecute reports as a
            // failure.
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap overlayBitmap = bitmap;
                if (watermarkEnabled) {
                    Bitmap water = BitmapFactory.decodeResource(activity.getResources(), R.drawable.article_water_mark);
                    // The third argument is 5% of the image width, and the fourth is 0.22 × image
                    // width / watermark width. For a 1000 px image and a 200 px watermark these
                    // come to 50 and 1.1.
                    overlayBitmap = ImageUtils2.overlayBitmap(overlayBitmap, water, (int) (overlayBitmap.getWidth() * 0.05f), 0.22f * bitmap.getWidth() / water.getWidth());
                }
                savedImageURL = ImageUtils2.saveBitmapToGallery(activity.getContentResolver(), overlayBitmap, "星幕图片", "星幕图片");
            }
            return savedImageURL;
        }

        @Override
        protected void onPostExecute(Object o) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, (String) o});
                return;
            }
            // If the activity is gone, the dialog, toast, scan broadcast and listener are all
            // skipped.
            if (!UiUtils.isActivityAlive(activity)) {
                return;
            }
            activity.dismissProgressDialog();

            String savedImageURL = (String) o;
            // An empty result from doInBackground takes the failure branch.
            if (!TextUtils.isEmpty(savedImageURL)) {
                // Notify thumbnail we just created
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(ImageUtils.getImagePath(activity, savedImageURL)))));

                ToastHelper2.showResToastWithTitle(R.string.icon_font_success, R.string.save_image_success);
                // The listener runs only on a successful save, after the success toast.
                if (listener != null) {
                    listener.onSaveSuccess();
                }
            } else {
                ToastHelper2.showResToastWithTitle(R.string.icon_font_failed, R.string.save_image_fail);
            }
            Logger4.log("SaveImageService", "图片保存完成");
        }
    }
}

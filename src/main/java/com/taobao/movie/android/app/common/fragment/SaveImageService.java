/*
 * Downloads an image by URL, can stamp a watermark on it, and writes it to the device gallery,
 * reporting the outcome with toasts and an optional listener. saveImage rewrites .gif URLs, shows
 * a progress dialog and starts the download; the download callback then launches SaveImageTask.
 * The task builds and saves the bitmap in the background, then dismisses the dialog, asks the
 * media scanner to index the file and notifies SaveListener on success. The outer service and the
 * inner task share the activity, the watermark flag and the listener. Each method first offers its
 * call to the static $surgeonFlag through InstrumentAPI.
 */
package com.taobao.movie.android.app.common.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.MediaUtil;
import com.taobao.movie.android.utils.WaterMarkUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.io.File;

import unnamed.StringConcatUtils;

public class SaveImageService {
    private static transient ISurgeon $surgeonFlag;
    private final BaseActivity activity;
    /**
     * Null until setSaveListener is called, and read only after a successful save, so it can be
     * set any time before the task finishes.
     */
    private SaveListener saveListener;
    /**
     * Fixed at construction and read on the background thread to decide whether to stamp the
     * watermark.
     */
    private final boolean waterMark;

    public interface SaveListener {
        void onSaveSuccess();
    }

    public SaveImageService(BaseActivity activity, boolean waterMark) {
        this.activity = activity;
        this.waterMark = waterMark;
    }

    /**
     * A null or empty URL does nothing. When the activity is not valid, there is no dialog,
     * download or toast either.
     */
    public void saveImage(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, url});
        } else if (TextUtils.isEmpty(url)) {
        } else {
            // GIFs are fetched as a static webp rendition
            if (url.endsWith(".gif")) {
                // The suffix is appended after the full URL, so "a.gif" becomes
                // "a.gif_2200x2200q60s100.jpg_.webp".
                url = StringConcatUtils.concat(url, "_2200x2200q60s100.jpg_.webp");
            }
            LogUtil.d("SaveImageService", "url:" + url);
            if (UiUtils.isActivityValid(this.activity)) {
                // This dialog is dismissed in onPostExecute only if the activity is still valid at
                // that point.
                this.activity.showProgressDialog("");
                MovieAppInfo.getInstance().getImageDownloader().download(this.activity, url, new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onResult(Bitmap bitmap) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, bitmap});
                            return;
                        }
                        LogUtil.d("SaveImageService", "图片下载完成");
                        // Passes the bitmap, which may be null, to an AsyncTask so that
                        // watermarking and writing run in doInBackground.
                        new SaveImageTask(bitmap).execute(new Void[0]);
                    }
                });
            }
        }
    }

    public void setSaveListener(SaveListener saveListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, saveListener});
        } else {
            this.saveListener = saveListener;
        }
    }

    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        private static transient ISurgeon $surgeonFlag;
        private final Bitmap bitmap;

        public SaveImageTask(Bitmap originBitmap) {
            this.bitmap = originBitmap;
        }

        @Override
        protected void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else {
                super.onPreExecute();
            }
        }

        /**
         * Returns the string from saveBitmapToGallery, or "" for a null or recycled bitmap, which
         * onPostExecute reports as a failure.
         */
        @Override
        protected String doInBackground(Void... params) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this, params});
            } else if (this.bitmap != null && !this.bitmap.isRecycled()) {
                Bitmap saveBitmap = this.bitmap;
                if (SaveImageService.this.waterMark) {
                    Bitmap waterMark = BitmapFactory.decodeResource(SaveImageService.this.activity.getResources(), R.drawable.article_water_mark);
                    // The third argument is 5% of the image width, truncated, and the fourth is
                    // 22% of that width divided by the mark's width: a 1000-px image with a 200-px
                    // mark gives 50 and 1.1.
                    saveBitmap = WaterMarkUtil.addWatermark(this.bitmap, waterMark, (int) (this.bitmap.getWidth() * 0.05f), (this.bitmap.getWidth() * 0.22f) / waterMark.getWidth());
                }
                return WaterMarkUtil.saveBitmapToGallery(SaveImageService.this.activity.getContentResolver(), saveBitmap, "观影助手图片", "观影助手图片");
            } else {
                return "";
            }
        }

        /**
         * A non-empty result is turned by MediaUtil.getFilePath into the file path for the
         * media-scan broadcast, followed by the success toast and the listener; an empty result
         * shows the failure toast instead.
         */
        @Override
        protected void onPostExecute(String result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
            } else if (UiUtils.isActivityValid(SaveImageService.this.activity)) {
                SaveImageService.this.activity.dismissProgressDialog();
                if (!TextUtils.isEmpty(result)) {
                    SaveImageService.this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(MediaUtil.getFilePath(SaveImageService.this.activity, result)))));
                    ToastUtil.showIconToast(R.string.icon_font_success, R.string.save_image_success);
                    if (SaveImageService.this.saveListener != null) {
                        SaveImageService.this.saveListener.onSaveSuccess();
                    }
                } else {
                    ToastUtil.showIconToast(R.string.icon_font_failed, R.string.save_image_fail);
                }
                LogUtil.d("SaveImageService", "图片保存完成");
            }
        }
    }
}

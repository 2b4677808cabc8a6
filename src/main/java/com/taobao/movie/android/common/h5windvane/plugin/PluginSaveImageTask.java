/*
 * Saves a bitmap to the device gallery off the main thread and reports the outcome to the user and
 * to an optional listener. onPreExecute shows a progress dialog when the context is a
 * BaseActivity, doInBackground writes the image through the content resolver, and onPostExecute
 * hides the dialog, requests a media scan, shows a toast and calls the listener. A non-empty
 * result string from the save marks success, while null or empty marks failure.
 */
package com.taobao.movie.android.common.h5windvane.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.io.File;

import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.ToastHelper2;

public class PluginSaveImageTask extends AsyncTask<Void, Void, String> {
    private static transient ISurgeon $surgeonFlag;
    private Bitmap bitmap;
    private Context context;
    /**
     * Optional and read only in onPostExecute, so it must be set before the task finishes to
     * receive the outcome.
     */
    private SaveListener saveListener = null;

    public interface SaveListener {
        void onSaveSuccess(boolean success, String uri);
    }

    public PluginSaveImageTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public void setSaveListener(SaveListener saveListener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, saveListener});
        } else {
            this.saveListener = saveListener;
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (String) incrementalChange.surgeon$dispatch("3", new Object[]{this, params});
        }
        // A null context cannot supply a content resolver, so the task yields null and
        // onPostExecute takes the failure path.
        Context context = this.context;
        if (context == null) {
            return null;
        }
        // The same text is passed as both title and description; the returned string is what
        // onPostExecute resolves to an image path.
        return ImageUtils2.saveBitmapToGallery(context.getContentResolver(), this.bitmap, "示例影城图片", "示例影城图片");
    }

    @Override
    protected void onPostExecute(String result) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, result});
            return;
        }
        // Runs before the result branch so the dialog closes on both success and failure, except
        // when the activity is already finishing.
        if ((this.context instanceof BaseActivity) && !((BaseActivity) this.context).isFinishing()) {
            ((BaseActivity) this.context).dismissProgressDialog();
        }
        if (!TextUtils.isEmpty(result)) {
            // The result is resolved to a file path and broadcast for media scanning so the new
            // file shows up in the gallery.
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(ImageUtils.getImagePath(this.context, result)))));
            ToastHelper2.showToast(R.string.icon_font_success, "已保存到图库", false);
            SaveListener saveListener = this.saveListener;
            if (saveListener != null) {
                saveListener.onSaveSuccess(true, Uri.fromFile(new File(ImageUtils.getImagePath(this.context, result))).toString());
                return;
            }
            return;
        }
        // On failure the listener gets false with a null URI.
        ToastHelper2.showToast(R.string.icon_font_failed, "照片保存失败", false);
        SaveListener saveListener2 = this.saveListener;
        if (saveListener2 != null) {
            saveListener2.onSaveSuccess(false, null);
        }
    }

    @Override
    protected void onPreExecute() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        // Only a BaseActivity context shows the dialog; other contexts run without progress UI.
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).showProgressDialog("");
        }
    }
}

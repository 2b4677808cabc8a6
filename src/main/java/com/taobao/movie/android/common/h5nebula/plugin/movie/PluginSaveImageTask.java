/*
 * Saves one bitmap to the device gallery off the main thread and reports the outcome back on the
 * main thread. onPreExecute shows a progress dialog when the context is a BaseActivity.
 * doInBackground writes the bitmap through ImageUtils2 and returns a path string, and
 * onPostExecute hands that string to handleSaveResult. handleSaveResult closes the dialog, asks
 * the media scanner to index the file, shows a toast and notifies the optional SaveListener,
 * treating a null or empty path as failure.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.io.File;

import unnamed.ImageUtils;
import unnamed.ImageUtils2;
import unnamed.ToastHelper;

public class PluginSaveImageTask extends AsyncTask<Void, Void, String> {

    private static transient IpChange $ipChange;
    private Context context;
    private Bitmap bitmap;

    /**
     * Optional; read only in handleSaveResult, so it must be set before the task finishes to be
     * notified. When null, the outcome is shown only as a toast.
     */
    private SaveListener saveListener;

    public interface SaveListener {

        /**
         * z is true with a file Uri string on success, and false with null on failure.
         */
        void onSaveSuccess(boolean z, String str);
    }

    public PluginSaveImageTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        IpChange $ipChange = PluginSaveImageTask.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26067")) {
            $ipChange.ipc$dispatch("26067", new Object[]{this});
        } else {
            super.onPreExecute();
            // Only a BaseActivity context gets a progress dialog; any other context runs the save
            // without one.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog("");
            }
        }
    }

    protected void handleSaveResult(String imagePath) {
        IpChange $ipChange = PluginSaveImageTask.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26066")) {
            $ipChange.ipc$dispatch("26066", new Object[]{this, imagePath});
        } else {
            // Skipped when the activity is finishing, since this runs after the background save
            // and the activity may have been closed in the meantime.
            if (context instanceof BaseActivity && !((BaseActivity) context).isFinishing()) {
                ((BaseActivity) context).dismissProgressDialog();
            }

            // doInBackground yields null when context is null or the save gives no path;
            // TextUtils.isEmpty is true for both null and "", so both cases land in the failure
            // branch.
            if (!TextUtils.isEmpty(imagePath)) {
                // 通知图库刷新
                context.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ImageUtils.getImagePath(context, imagePath))))
                );
                ToastHelper.show(R.string.iconf_state_success, "已保存到图库");
                if (null != saveListener) {
                    // The Uri is rebuilt through ImageUtils.getImagePath exactly as for the
                    // scanner broadcast, so the listener and the scanner refer to the same file.
                    saveListener.onSaveSuccess(true, Uri.fromFile(new File(ImageUtils.getImagePath(context, imagePath))).toString());
                }
            } else {
                ToastHelper.show(R.string.iconf_state_fail, "照片保存失败");
                if (null != saveListener) {
                    saveListener.onSaveSuccess(false, null);
                }
            }
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        IpChange $ipChange = PluginSaveImageTask.$ipChange;
        // Returns null without saving when context is null. Otherwise it returns the gallery path
        // from ImageUtils2.saveBitmapToGallery, passing the same literal as both title and
        // description.
        return (String) (!AndroidInstantRuntime.support($ipChange, "26065") ? null != context ? ImageUtils2.saveBitmapToGallery(context.getContentResolver(), bitmap, "光影图片", "光影图片") : null : $ipChange.ipc$dispatch("26065", new Object[]{this, params}));
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs on the main thread, which is why all dialog, toast and listener work lives in
        // handleSaveResult and not in doInBackground.
        handleSaveResult(s);
    }

    public void setSaveListener(SaveListener saveListener) {
        IpChange $ipChange = PluginSaveImageTask.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "26068")) {
            $ipChange.ipc$dispatch("26068", new Object[]{this, saveListener});
        } else {
            this.saveListener = saveListener;
        }
    }
}

/*
 * Saves a bitmap into the device media store on a background thread, while the hosting activity
 * shows a progress dialog. doInBackground passes the bitmap to MediaStoreUtil.insertImage and
 * returns its result string. onPostExecute treats a non-empty result as success: it asks the media
 * scanner to index the path resolved from that result, shows a toast and reports true to the
 * optional listener. Otherwise it shows a failure toast and reports false.
 */
package com.renterix.android.shareassist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.share.R;
import com.taobao.movie.android.utils.MediaStoreUtil;
import com.taobao.movie.android.utils.UriPathUtil;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;

import unnamed.ToastHelper;

public class ShareSaveImageTask extends AsyncTask<Void, Void, String> {
    private Context context;
    private Bitmap bitmap;
    private SaveListener saveListener;

    public ShareSaveImageTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only a BaseActivity context gets a progress dialog; other contexts run the save with no
        // visible progress.
        if(context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog("");
        }
    }

    @Override
    protected void onPostExecute(String filePath) {
        // The dismiss is skipped once the activity is finishing, but the toast and listener below
        // still run.
        if(context instanceof BaseActivity && !((BaseActivity)context).isFinishing()) {
            ((BaseActivity) context).dismissProgressDialog();
        }
        // A null or empty result counts as failure; otherwise UriPathUtil.getPath turns it into a
        // file path before it is wrapped in a file URI for the scanner broadcast.
        if(!TextUtils.isEmpty(filePath)) {
            // let the media scanner pick up the saved image
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(UriPathUtil.getPath(context, filePath)))));
            // If the ToastCompat toast throws, the catch falls back to ToastHelper with a resource
            // id so a message is still shown.
            try {
                ToastCompat.makeText(com.taobao.movie.appinfo.MovieAppInfo.getInstance().getContext(), "\u5df2\u4fdd\u5b58\u5230\u56fe\u5e93", 0).show();
            } catch (Exception ex) {
                ToastHelper.showToast(R.string.iconf_state_success, "\u5df2\u4fdd\u5b58\u5230\u56fe\u5e93");
            }
            if(saveListener != null) {
                saveListener.onSaveSuccess(true);
            }
        } else {
            try {
                ToastCompat.makeText(com.taobao.movie.appinfo.MovieAppInfo.getInstance().getContext(), "\u7167\u7247\u4fdd\u5b58\u5931\u8d25", 0).show();
            } catch (Exception ex) {
                ToastHelper.showToast(R.string.iconf_state_fail, "\u7167\u7247\u4fdd\u5b58\u5931\u8d25");
            }
            if(saveListener != null) {
                saveListener.onSaveSuccess(false);
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Runs off the main thread, and the returned string alone decides success or failure in
        // onPostExecute.
        return MediaStoreUtil.insertImage(context.getContentResolver(), bitmap, "\u6dd8\u7968\u7968\u56fe\u7247", "\u6dd8\u7968\u7968\u56fe\u7247");
    }

    public void setOnSaveListener(SaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * Receives true when the save produced a non-empty result and false otherwise; it is called
     * only if set before onPostExecute runs.
     */
    public interface SaveListener {
        void onSaveSuccess(boolean success);
    }
}

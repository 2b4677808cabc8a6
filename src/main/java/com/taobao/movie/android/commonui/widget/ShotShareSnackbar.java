/*
 * A top snackbar that shows a preview image and a title and reports a click on it back to the
 * caller. make builds the instance and stores the preview path as the share link. It then starts a
 * PreviewProcessTask that turns the path into a Bitmap off the main thread, and sets the title and
 * callback. onCreateView supplies the inflated layout and makes its root the click target. A click
 * passes the same path to Callback.onShareClick and dismisses the bar.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import unnamed.BitmapUtils;

public class ShotShareSnackbar extends TopSnackbar implements View.OnClickListener {
    /**
     * When InstrumentAPI.support accepts a key, the matching step is passed to surgeon$dispatch
     * instead of running here.
     */
    private static transient ISurgeon $surgeonFlag;
    private ImageView previewView;
    private TextView titleView;
    private String shareUrl;
    /**
     * Stored by make as given and called by onClick without a null check, so it must be non-null
     * before the bar can be clicked.
     */
    private Callback callback2;

    private ShotShareSnackbar(View view) {
        super(view);
    }

    @NonNull
    public static ShotShareSnackbar make(@NonNull View view, int duration, String previewUrl,
                                         String title, Callback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (ShotShareSnackbar) surgeon.surgeon$dispatch("7", new Object[]{view, Integer.valueOf(duration), previewUrl, title, callback});
        }
        // titleView is used a few lines below, so it must already be set when the constructor
        // returns.
        ShotShareSnackbar result = new ShotShareSnackbar(view);
        result.setDuration(duration);
        // Each step checks its own key, so the url, title and callback steps can be taken over
        // separately.
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "2")) {
            surgeon2.surgeon$dispatch("2", new Object[]{result, previewUrl});
        } else {
            result.shareUrl = previewUrl;
            // The task is an inner class bound to result, so on completion it writes the bitmap
            // into this snackbar's preview.
            result.new PreviewProcessTask().execute(result.shareUrl);//异步读取图片
        }
        ISurgeon surgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon3, "4")) {
            surgeon3.surgeon$dispatch("4", new Object[]{result, title});
        } else {
            result.titleView.setText(title);
        }

        ISurgeon surgeon4 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon4, "5")) {
            surgeon4.surgeon$dispatch("5", new Object[]{result, callback});
        } else {
            result.callback2 = callback;
        }
        return result;
    }

    private static void setPreviewImage(ShotShareSnackbar shotShareSnackbar, Bitmap result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{shotShareSnackbar, result});
        } else {
            // result is null when the path was missing or empty, and setImageBitmap(null) leaves
            // the preview blank.
            shotShareSnackbar.previewView.setImageBitmap(result);
        }
    }

    @Override protected View onCreateView(ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, parent});
        }
        // With attachToRoot false, parent only supplies layout params and the returned view is
        // attached by the caller.
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.screen_shot_share, parent, false);
        previewView = view.findViewById(R.id.preview);
        titleView = view.findViewById(R.id.title);
        view.setOnClickListener(this);
        return view;
    }

    @Override public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        // The link reported is the same path the preview was loaded from, and the bar is dismissed
        // after the callback returns.
        callback2.onShareClick(shareUrl);
        this.dismiss();
    }

    public class PreviewProcessTask extends AsyncTask<String, Void, Bitmap> {
        private static transient ISurgeon $surgeonFlag;

        @Override protected Bitmap doInBackground(String... param) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, param});
            }
            // With no argument or an empty path no bitmap is made, and onPostExecute receives
            // null.
            if (null == param || param.length == 0) {
                return null;
            }

            String imgUrl = param[0];
            if (TextUtils.isEmpty(imgUrl)) {
                return null;
            }

            // One dimension is passed as both the width and height limit for the bitmap.
            int maxShareBitmapSize = (int) getContext().getResources()
                    .getDimension(R.dimen.row_height_large);
            return BitmapUtils.decodeSampledBitmap(getContext(), imgUrl, maxShareBitmapSize,
                    maxShareBitmapSize);
        }

        @Override protected void onPostExecute(Bitmap result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
                return;
            }
            super.onPostExecute(result);
            // Runs on the main thread, where setting previewView's image is allowed.
            setPreviewImage(ShotShareSnackbar.this, result);
        }
    }

    public interface Callback {
        void onShareClick(String shareLink);
    }
}

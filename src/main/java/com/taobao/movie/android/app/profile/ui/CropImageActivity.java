/*
 * Crop screen for the avatar. onCreate loads the image into a CropImageView from the launching
 * intent's data URI, or from a fixed temp file when there is none, and wires the save and cancel
 * buttons. Saving asks the crop view for a bitmap, passing the Wi-Fi state as its argument, and
 * writes it out before finishing. The cancel button and a first back press both finish with
 * RESULT_CANCELED and no data. onDestroy releases the crop view's resources.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.CropImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

import unnamed.AppDirUtils;
import unnamed.ImmersionStatusBar;

/**
 * Crops an image and returns the saved file path to the caller under the "avatarurl" extra.
 */
public class CropImageActivity extends Activity {

    /**
     * Instrumentation hook: when it supports a method's key, that method is diverted to the hook
     * instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    private View cancelButton;
    private CropImageView cropView;
    private View saveButton;

    private class CropCancelClickListener implements View.OnClickListener {

        private static transient ISurgeon $surgeonFlag;

        private CropCancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            CropImageActivity.this.setResult(Activity.RESULT_CANCELED);
            CropImageActivity.this.finish();
        }
    }

    private class CropSaveClickListener implements View.OnClickListener {

        private static transient ISurgeon $surgeonFlag;

        private CropSaveClickListener() {
        }

        @Override
        public void onClick(View view) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // The path may be an empty string when no bitmap could be produced or the write
            // failed; the result is still RESULT_OK.
            String path = CropImageActivity.this.saveCroppedBitmap();
            Intent intent = new Intent();
            intent.putExtra("avatarurl", path);
            CropImageActivity.this.setResult(Activity.RESULT_OK, intent);
            CropImageActivity.this.finish();
        }
    }

    /**
     * Returns the written file's path, or an empty string when the crop view yields no bitmap or
     * writeBitmap throws. The exception is only printed.
     */
    String saveCroppedBitmap() {
        String str = "";
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        Bitmap bitmap = this.cropView.getCropBitmap(isWifiConnected());
        if (bitmap != null) {
            try {
                return this.cropView.writeBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        } else {
            return str;
        }
    }

    public boolean isWifiConnected() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        try {
            // Network type 1 is ConnectivityManager.TYPE_WIFI. Any exception, such as a null
            // NetworkInfo on a device without Wi-Fi, makes the answer false.
            return ((ConnectivityManager) MovieAppInfo.getInstance().getApplication().getSystemService("connectivity")).getNetworkInfo(1).isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The status bar is made transparent before super.onCreate and setContentView, so the
        // window flags are in place before the layout is attached.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // Unlike the later hook points, a claim on this key replaces only the view binding, and
        // the rest of onCreate still runs.
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "2")) {
            iSurgeon2.surgeon$dispatch("2", new Object[]{this});
        } else {
            this.cropView = findViewById(R.id.crop_image_view);
            this.cropView.setActivity(this);
            this.saveButton = findViewById(R.id.crop_image_save);
            this.cancelButton = findViewById(R.id.crop_image_cancel);
            this.saveButton.setOnClickListener(new CropSaveClickListener());
            this.cancelButton.setOnClickListener(new CropCancelClickListener());
        }
        ISurgeon iSurgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon3, "5")) {
            iSurgeon3.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Uri uri = null;
        if (getIntent().getData() != null) {
            uri = getIntent().getData();
        } else {
            // Without intent data, the image is read from __tmp_avatar.jpg in the app temp
            // directory.
            uri = Uri.fromFile(new File(AppDirUtils.getTempDir(this), "__tmp_avatar.jpg"));
        }
        if (uri != null) {
            // The image is handed to the crop view first. The media-scan broadcast that follows is
            // best effort, and its failures are ignored.
            this.cropView.setBitmap(uri, false);
            ISurgeon iSurgeon4 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon4, "6")) {
                iSurgeon4.surgeon$dispatch("6", new Object[]{this, uri});
                return;
            }
            try {
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("error", "该文件不可用，请重试");
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
        // cropView is still null if onCreate returned early through a hook, hence the check.
        // Recycle failures are swallowed so that destruction completes.
        if (this.cropView != null) {
            try {
                this.cropView.recycle();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only the first back press (repeat count 0) cancels and finishes. Held-key repeats and other
     * keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(keyCode), event})).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
    }
}

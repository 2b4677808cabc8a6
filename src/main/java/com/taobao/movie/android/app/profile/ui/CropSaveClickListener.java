/*
 * Handles the crop screen's save click by asking CropImageActivity to save the cropped bitmap,
 * then finishes the activity whether or not saving produced a value.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ToastHelper2;

public class CropSaveClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CropImageActivity activity;

    CropSaveClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            // A non-empty return value is passed back under the "avatarurl" extra with RESULT_OK.
            // An empty or null value shows a retry toast and sets no result.
            String result = activity.saveCroppedBitmap();
            if (!TextUtils.isEmpty(result)) {
                Intent data = new Intent();
                data.putExtra("avatarurl", result);
                activity.setResult(Activity.RESULT_OK, data);
            } else {
                ToastHelper2.showToast(0, "未知错误，请返回重试", false);
            }
            activity.finish();
        }

    }
}

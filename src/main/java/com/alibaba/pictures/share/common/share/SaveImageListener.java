/*
 * Receives the outcome of an image download for the save-to-local share channel and passes it to
 * the owning ShareMenuHelper. A non-null bitmap goes to saveBitmap. A failure or a null bitmap is
 * reported through onShareException on SAVELOCAL with UNKNOWN_ERROR. Each callback first offers
 * itself to the instrumentation hook and skips its own body if the hook takes it.
 */
package com.alibaba.pictures.share.common.share;

import android.graphics.Bitmap;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class SaveImageListener implements ShareManager.IDownloadImage.IDownloadListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once by the package-private constructor; every callback path that is not hooked reports
     * to it.
     */
    final ShareMenuHelper menuHelper;

    SaveImageListener(ShareMenuHelper helper) {
        menuHelper = helper;
    }

    @Override
    public void onFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        menuHelper.onShareException(ShareChannel.SAVELOCAL, new ShareException(ShareException.UNKNOWN_ERROR));
    }

    @Override
    public void onSuccess(@Nullable Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bitmap});
            return;
        }
        // A null bitmap counts as a failure and is reported like onFailed.
        if (bitmap != null) {
            menuHelper.saveBitmap(bitmap);
        } else {
            menuHelper.onShareException(ShareChannel.SAVELOCAL, new ShareException(ShareException.UNKNOWN_ERROR));
        }
    }
}

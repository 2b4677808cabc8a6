/*
 * Listens to the drawee controller events for one image load started by the enclosing runnable,
 * and reads that runnable's strategy, url and view when results arrive. The framework callbacks
 * cast the image info and pass it to the show methods. A final image with info is logged and
 * reported to the strategy's image listener as success, with its natural size. An intermediate
 * image is only logged. A failure is reported as false with no size map. No report is sent unless
 * both a strategy and its listener are present.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pnf.dex2jar3;

import java.util.HashMap;

class TppImageLoaderAdapter$1$1 extends BaseControllerListener {
    /**
     * Runnable that created this listener and holds the url, view and strategy for this load.
     */
    final TppImageLoaderAdapter$1 owner;

    TppImageLoaderAdapter$1$1(TppImageLoaderAdapter$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        showFinalImage(id, (ImageInfo) imageInfo, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        showIntermediateImage(id, (ImageInfo) imageInfo);
    }

    public void showFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // When a final image arrives with null info, nothing is logged and the listener is not
        // called, so it never hears about that load.
        if (imageInfo != null) {
            QualityInfo qualityInfo = imageInfo.getQualityInfo();
            FLog.b("Final image received! Size %d x %d", "Quality level %d, good enough: %s, full quality: %s", Integer.valueOf(imageInfo.getWidth()), Integer.valueOf(imageInfo.getHeight()), Integer.valueOf(qualityInfo.getQuality()), Boolean.valueOf(qualityInfo.isOfGoodEnoughQuality()), Boolean.valueOf(qualityInfo.isOfFullQuality()));
            if (this.owner.strategy != null && this.owner.strategy.getImageListener() != null) {
                // Both sizes come from the decoded image, not the view. For example, a 640x360
                // decode reports naturalWidth 640 and naturalHeight 360.
                HashMap hashMap = new HashMap();
                hashMap.put("naturalWidth", Integer.valueOf(imageInfo.getWidth()));
                hashMap.put("naturalHeight", Integer.valueOf(imageInfo.getHeight()));
                this.owner.strategy.getImageListener().onImageFinish(this.owner.url, this.owner.view, true, hashMap);
            }
        }
    }

    public void showIntermediateImage(String id, @Nullable ImageInfo imageInfo) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        FLog.a("", "Intermediate image received");
    }

    @Override // com.facebook.drawee.controller.ControllerListener
    public void onFailure(String id, Throwable throwable) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        FLog.b(getClass(), throwable, "Error loading %s", id);
        if (this.owner.strategy != null && this.owner.strategy.getImageListener() != null) {
            // A failure sends false with a null map, the same shape that run() uses when it
            // rejects a load early.
            this.owner.strategy.getImageListener().onImageFinish(this.owner.url, this.owner.view, false, null);
        }
    }
}

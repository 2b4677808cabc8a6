/*
 * Adapts one image URL string and its ImageMeta to the TrailerItem interface, with an optional
 * long position that getid returns. Each override checks InstrumentAPI.support for its own key
 * and, when supported, dispatches through the static $surgeonFlag instead of using the fields.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ImageMeta;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;

public class TrailerWrapper implements TrailerItem {
    private static transient ISurgeon $surgeonFlag;
    private ImageMeta imageMeta;
    private long position;
    private String trailer;

    /**
     * Leaves position at 0, so getid returns 0 for objects built this way.
     */
    public TrailerWrapper(String str, ImageMeta imageMeta) {
        this.trailer = str;
        this.imageMeta = imageMeta;
    }

    @Override // com.taobao.movie.android.integration.oscar.model.TrailerItem
    public String getImageUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.trailer : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    @Override // com.taobao.movie.android.integration.oscar.model.TrailerItem
    public float getRatio() {
        float f;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            ImageMeta imageMeta = this.imageMeta;
            if (imageMeta == null) {
                return 0.0f;
            }
            float f2 = imageMeta.height;
            // Both sides must be positive, so a zero height never reaches the division. Width 1920
            // and height 1080 give 1920/1080 ≈ 1.78; a missing meta or any non-positive side gives
            // 0.
            if (f2 <= 0.0f || imageMeta.width <= 0.0f) {
                return 0.0f;
            }
            float f3 = imageMeta.width;
            f = f3 * 1.0f;
            return f / f2;
        }
        return ((Float) surgeon.surgeon$dispatch("3", new Object[]{this})).floatValue();
    }

    @Override // com.taobao.movie.android.integration.oscar.model.TrailerItem
    public long getid() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "4") ? this.position : ((Long) surgeon.surgeon$dispatch("4", new Object[]{this})).longValue();
    }

    @Override // com.taobao.movie.android.integration.oscar.model.TrailerItem
    public String getVideoUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Only an image URL is stored, so the direct path always returns null.
            return null;
        }
        return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    public TrailerWrapper(String str, ImageMeta imageMeta, long position) {
        this.trailer = str;
        this.imageMeta = imageMeta;
        this.position = position;
    }
}

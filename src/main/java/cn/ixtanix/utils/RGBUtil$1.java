/*
 * Background task that averages a bitmap's pixels into a tint color with RGBUtil.getTintColor,
 * caches the color in RGBUtil.colorCache when a flag is given, and then hands the color to the
 * listener on the main thread through RGBUtil.handler.
 */
package cn.ixtanix.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.CodecUtil;
import unnamed.DamaiLog;

public class RGBUtil$1 extends PriorityTask {
    private static transient ISurgeon $surgeonFlag;
    final float alpha;
    final Bitmap bitmap;
    final String flag;
    final RGBUtil.OnFetchColorListener fetchColorListener;

    RGBUtil$1(String taskName, Object requester, float f, Bitmap bitmap, String str, RGBUtil.OnFetchColorListener onFetchColorListener) {
        super(taskName, requester);
        this.alpha = f;
        this.bitmap = bitmap;
        this.flag = str;
        this.fetchColorListener = onFetchColorListener;
    }

    public void doTask() {
        ISurgeon surgeon = $surgeonFlag;
        // When instrumentation supports id "1", the whole task goes to it with this task as the
        // argument, and nothing below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        final int tintColor = RGBUtil.getTintColor(this.alpha, this.bitmap);
        // TextUtils.isEmpty treats null like "", so a missing flag only skips caching; the
        // listener is still called.
        if (!TextUtils.isEmpty(this.flag)) {
            RGBUtil.colorCache.put(CodecUtil.encode(this.flag), Integer.valueOf(tintColor));
        }
        // The listener runs on the main looper, not on the thread that ran doTask; tintColor is
        // final so the runnable can capture it.
        RGBUtil.handler.post(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override // java.lang.Runnable
            public void run() {
                ISurgeon runSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(runSurgeon, "1")) {
                    runSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                RGBUtil$1.this.fetchColorListener.onFetchColor(tintColor);
                DamaiLog.debug("TASK_FETCH_IMAGE_ALL_PIXEL_AVERAGE_COLOR", "fetch color");
            }
        });
    }
}

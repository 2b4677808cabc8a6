/*
 * Image view that loads a watermark from a URL and, once the bitmap arrives, sizes itself to the
 * bitmap's pixel width and height through setFixedWH, or hides itself when either is 0.
 * setWaterUrl starts the load and attaches the listener. The listener posts its work to the view's
 * message queue so that sizing runs on the UI thread, and does nothing when the view has no
 * context.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class WaterMarkView extends SimpleDraweeView {
    private static transient ISurgeon $surgeonFlag;
    private MovieUrlImageViewFuture.LoadSuccessListener waterLoadSuccessListener = new MovieUrlImageViewFuture.LoadSuccessListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture.LoadSuccessListener
        public void onLoadSuccess(String str, final Bitmap bitmap) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
            } else if (WaterMarkView.this.getContext() != null) {
                WaterMarkView.this.post(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override // java.lang.Runnable
                    public void run() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        Bitmap bitmap2 = bitmap;
                        if (bitmap2 == null) {
                            return;
                        }
                        // Size the view to the watermark image, or hide it when the image is empty
                        int width = bitmap2.getWidth();
                        int height = bitmap.getHeight();
                        // Example: a 120 x 40 bitmap fixes the view at 120 x 40, while a bitmap of
                        // width 0 sets the view GONE.
                        if (width > 0 && height > 0) {
                            WaterMarkView.this.setFixedWH(width, height);
                        } else {
                            WaterMarkView.this.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };

    public WaterMarkView(Context context) {
        super(context);
    }

    public void setWaterUrl(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str});
            return;
        }
        // Calls super.setUrl directly, then attaches the sizing listener.
        super.setUrl(str);
        setLoadSuccessListener(this.waterLoadSuccessListener);
    }

    public WaterMarkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

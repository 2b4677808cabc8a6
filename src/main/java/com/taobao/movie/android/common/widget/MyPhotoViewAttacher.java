/*
 * Extends PhotoViewAttacher so an extra touch listener can watch the same touch events without
 * taking them over.
 */
package com.taobao.movie.android.common.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MyPhotoViewAttacher extends PhotoViewAttacher {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Optional; while null, events go only to the base attacher.
     */
    private View.OnTouchListener externalTouchListener;

    public MyPhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }

    public void setExternalTouchListener(View.OnTouchListener touchListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, touchListener});
            return;
        }
        this.externalTouchListener = touchListener;
    }

    @Override // com.taobao.movie.android.common.widget.PhotoViewAttacher, android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, ev})).booleanValue();
        }
        // The external listener sees each event first, but its return value is ignored, so it
        // cannot consume the event; the result always comes from the base onTouch.
        View.OnTouchListener onTouchListener = this.externalTouchListener;
        if (onTouchListener != null) {
            onTouchListener.onTouch(v, ev);
        }
        return super.onTouch(v, ev);
    }
}

/*
 * A ScrollView that passes every scroll-position change on to the listeners registered through
 * setScrollListener, giving each one the new horizontal and vertical offsets. Listeners are kept
 * in a list in the order they were added, and nothing here removes them. Each method first asks
 * InstrumentAPI whether its numbered slot is supported on $surgeonFlag. If it is, the arguments go
 * to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

public class MovieScrollView extends ScrollView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Listeners are called in the order they were added, so adding the same listener twice makes
     * it run twice for each scroll.
     */
    private List<OnScrollListener> scrollListenerList = new ArrayList();

    public interface OnScrollListener {
        void onScrollChanged(int i, int i2);
    }

    public MovieScrollView(Context context) {
        super(context);
    }

    public MovieScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MovieScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MovieScrollView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override // android.widget.ScrollView, android.view.View
    protected void onScrollChanged(int i, int i2, int i3, int i4) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            super.onScrollChanged(i, i2, i3, i4);
            if (!CollectionUtils.isEmpty(this.scrollListenerList)) {
                for (OnScrollListener onScrollListener : this.scrollListenerList) {
                    onScrollListener.onScrollChanged(i, i2);
                }
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)});
    }

    /**
     * This appends instead of replacing, despite the setter name, so each call adds one more
     * receiver.
     */
    public void setScrollListener(OnScrollListener onScrollListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, onScrollListener});
        } else {
            this.scrollListenerList.add(onScrollListener);
        }
    }
}

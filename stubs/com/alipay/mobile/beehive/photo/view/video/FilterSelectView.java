package com.alipay.mobile.beehive.photo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.capture.modle.Filter;

/** Stand-in for the Beehive photo library's filter strip: it offers no filter, so none is picked. */
public class FilterSelectView extends FrameLayout {

    public interface FilterSelectListener {
        void onFilterSelected(Filter filter);
    }

    public FilterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpData() {
    }

    public void setSelectListener(FilterSelectListener listener) {
    }
}

/*
 * Long-press handler for one preview page. When the pager sits at its resting top and the fragment
 * has a context, it opens a pull-up dialog with a single save action. That action is a
 * SaveClickListener, which reads adapter, position and photoView back from this listener.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.PhotoView;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;

public class PictureLongClickListener implements View.OnLongClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PreviewPagerFragment.PictureViewAdapter adapter;
    /**
     * Index into the adapter's items for the page this listener was attached to.
     */
    final int position;
    final PhotoView photoView;

    PictureLongClickListener(PreviewPagerFragment.PictureViewAdapter adapter, int position, PhotoView photoView) {
        this.adapter = adapter;
        this.position = position;
        this.photoView = photoView;
    }

    @Override
    public boolean onLongClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v})).booleanValue();
        }
        // Only offer saving while the pager is not being dragged.
        if (PreviewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PreviewPagerFragment.getRawTop(this.adapter.getFragment())) {
            return false;
        }
        if (this.adapter.getFragment().getContext() == null) {
            return false;
        }
        // Returning true consumes the long press, so it does not also fall through as an ordinary
        // press.
        new PullUpDialogDefault(this.adapter.getFragment().getContext(), null, "保存图片", new SaveClickListener(this), null, null).show();
        return true;
    }
}

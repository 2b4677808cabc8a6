/*
 * Handles the save action of the long-press dialog. It picks a save path for the picture at the
 * listener's position and records a Save_Picture click.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.CDNHelper;

public class SaveClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PictureLongClickListener longClickListener;

    SaveClickListener(PictureLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        // Paths starting with "/" are local files and go to saveCommentShare. Anything else is
        // downloaded: a value starting with "http" is used as it is, and any other value is turned
        // into a full URL by CDNHelper for the photo view.
        if (this.longClickListener.adapter.getItems().get(this.longClickListener.position).url.startsWith("/")) {
            PreviewPagerFragment.PictureViewAdapter pictureViewAdapter = this.longClickListener.adapter;
            PreviewPagerFragment.saveCommentShare(pictureViewAdapter.getFragment(), pictureViewAdapter.getItems().get(this.longClickListener.position).url);
        } else {
            PreviewPagerFragment.saveNetworkPicture(this.longClickListener.adapter.getFragment(), this.longClickListener.adapter.getItems().get(this.longClickListener.position).url.startsWith("http") ? this.longClickListener.adapter.getItems().get(this.longClickListener.position).url : CDNHelper.getInstance().getImageUrlForView(this.longClickListener.photoView, this.longClickListener.adapter.getItems().get(this.longClickListener.position).url));
        }
        // Logged as soon as the save starts, before the asynchronous result is known.
        this.longClickListener.adapter.getFragment().onUTButtonClick("Save_Picture");
    }
}

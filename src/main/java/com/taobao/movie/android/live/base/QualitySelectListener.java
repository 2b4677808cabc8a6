/*
 * Applies a quality choice from the popup: stores its index, shows the label s on the quality
 * button and switches the video frame to the URL s1.
 */
package com.taobao.movie.android.live.base;

import com.taobao.taolive.ui.view.QualitySelectPopupWindow;

class QualitySelectListener implements QualitySelectPopupWindow.IOnSelectListener {
    final /* synthetic */ TaoLiveVideoFragment fragment;

    QualitySelectListener(TaoLiveVideoFragment liveVideoFragment) {
        fragment = liveVideoFragment;
    }

    @Override
    public void onSelected(int i, String s, String s1) {
        fragment.mQualityIndex = i;
        fragment.mQualitySelectBtn.setText(s);
        fragment.mVideoFrame.switchUrl(s1);
    }
}

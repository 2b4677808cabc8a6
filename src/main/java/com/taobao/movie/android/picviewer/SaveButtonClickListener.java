/*
 * Handles the save-picture button. It calls accessSaveCommentShareToLocal on the pager fragment,
 * then reports a UT click that carries the picture id, the current original URL and a "from" label
 * derived from the fragment's source and sub-source.
 */
package com.taobao.movie.android.picviewer;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SaveButtonClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final PictureViewPagerFragment.PictureViewAdapter adapter;

    SaveButtonClickListener(PictureViewPagerFragment.PictureViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        PictureViewPagerFragment.accessSaveCommentShareToLocal(adapter.pagerFragment);
        // This stays empty unless the source is SOURCE_FILM and the sub-source is 1, 2 or 3. For
        // example, source 1 with sub-source 4, or source 2 with any sub-source, sends "".
        String from = "";
        if (PictureViewPagerFragment.getSource(adapter.pagerFragment) == PictureViewActivity.SOURCE_FILM) {
            if (PictureViewPagerFragment.getSubSource(adapter.pagerFragment) == PictureViewActivity.SUBSOURCE_TOP) {
                from = "top";
            } else if (PictureViewPagerFragment.getSubSource(adapter.pagerFragment) == PictureViewActivity.SUBSOURCE_CENTER) {
                from = "photos";
            } else if (PictureViewPagerFragment.getSubSource(adapter.pagerFragment) == PictureViewActivity.SUBSOURCE_ALL) {
                from = "allphoto";
            }
        }
        adapter.pagerFragment.onUTButtonClick("Page_FilmDetailPicture_Button_Save_Picture",
                "show_id", PictureViewPagerFragment.getPictureId(adapter.pagerFragment),
                "url", PictureViewPagerFragment.getCurrentOriUrl(adapter.pagerFragment),
                "from", from);
    }
}

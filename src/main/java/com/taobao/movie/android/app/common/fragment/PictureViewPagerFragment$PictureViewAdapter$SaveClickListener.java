package com.taobao.movie.android.app.common.fragment;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Save entry in the long-press dialog. It starts the save first, then tracks the tap with the
 * current original URL. from uses the same source/subsource mapping as the share button and stays
 * empty for other sources.
 */
public class PictureViewPagerFragment$PictureViewAdapter$SaveClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PictureViewPagerFragment.PictureViewAdapter adapter;

    PictureViewPagerFragment$PictureViewAdapter$SaveClickListener(PictureViewPagerFragment.PictureViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            PictureViewPagerFragment.triggerSaveCommentShare(this.adapter.getFragment());
            String from = "";
            if (PictureViewPagerFragment.getSource(this.adapter.getFragment()) == 1) {
                if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 1) {
                    from = "top";
                } else if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 2) {
                    from = "photos";
                } else if (PictureViewPagerFragment.getSubSource(this.adapter.getFragment()) == 3) {
                    from = "allphoto";
                }
            }

            this.adapter.getFragment().onUTButtonClick("Page_FilmDetailPicture_Button_Save_Picture", new String[]{"show_id", PictureViewPagerFragment.getId2(this.adapter.getFragment()), "url", PictureViewPagerFragment.getCurrentOriUrl(this.adapter.getFragment()), "from", from});
        }
    }
}

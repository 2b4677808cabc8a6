package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

import unnamed.UtTracker2;

/**
 * Concrete filter popup that sends each button and section click to UtTracker2 under the page name
 * it was given. It swaps an iconfont view between two texts: the selected text when the popup
 * opens and the idle text when it closes.
 */
public class FilterFlexPopupWindow extends FilterFlexBasePopupWindow {
    private static transient ISurgeon $surgeonFlag;


    public FilterFlexPopupWindow(Context ctx, String pageName) {
        super(ctx, pageName);
    }

    @Override
    public void setFilterIcon(View iconView, String iconfIdle, String iconfSelected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iconView, iconfIdle, iconfSelected});
            return;
        }

        // A view that is not an MIconfontTextView throws during the cast; the exception is
        // swallowed and the earlier icon settings are kept.
        try {
            iconfView = (MIconfontTextView) iconView;
            this.iconfIdle = iconfIdle;
            this.iconfSelected = iconfSelected;
        }catch (Exception e) { }
    }

    private MIconfontTextView iconfView;
    private String iconfIdle;
    private String iconfSelected;
    @Override
    public void setFilterIcon(View iconView, int iconfIdle, int iconfSelected) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, iconView, iconfIdle, iconfSelected});
            return;
        }

    }

    @Override
    public void showFilterIcon(boolean show){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, show});
            return;
        }

        // Before setFilterIcon has stored a view, iconfView is null; the exception from using it
        // is swallowed and no icon changes.
        try {
            if(show){
                iconfView.setText(iconfIdle);
            }else{
                iconfView.setText(iconfSelected);
            }
        }catch (Exception e){ }
    }

    @Override
    protected void onUTAction(String eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventId});
            return;
        }

        // Records the control event under the pageName passed to the constructor.
        UtTracker2.trackControlOnPage(pageName, eventId);
    }
}

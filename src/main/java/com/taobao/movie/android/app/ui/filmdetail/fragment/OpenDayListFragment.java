/*
 * Adds a titled bar with a back button, a state overlay and page tracking on top of the base
 * open-day list. onCreate runs the base setup first, then installs the overlay view and the
 * tracking page name. initViewContent lets the base bind the list before it finds and configures
 * the title bar. titleBar stays null until initViewContent has run.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class OpenDayListFragment extends OpenDayListBaseFragment {
    private static transient ISurgeon $surgeonFlag;
    protected MTitleBar titleBar;

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (MTitleBar) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Before initViewContent this is null, and null is returned; after that, the bar's style
        // is refreshed on every call.
        MTitleBar mTitleBar = this.titleBar;
        if (mTitleBar != null) {
            mTitleBar.updateStyle();
        }
        return this.titleBar;
    }

    /**
     * Requires titleBar to be set already; initViewContent calls this right after the lookup.
     */
    protected void initTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.titleBar.setTitle(getString(R.string.film_open_day_list_title));
        this.titleBar.setType(2);
        this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        this.titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // The back button takes the same path as the activity's own back handling.
                OpenDayListFragment.this.getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        // The title bar is searched for in getOverallView() rather than in the view passed in.
        this.titleBar = getOverallView().findViewById(R.id.title_bar);
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Inflated with no parent, so the overlay root gets no parent layout params.
        getStateHelper().getStateManager().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, (ViewGroup) null));
        // Turns on page tracking under the name set on the next line.
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmOpenDayListView");
    }
}

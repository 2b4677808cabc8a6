/*
 * Base for pull-down list screens of user-related films. onCreate builds the oscar, region and
 * friend services and records the user's city code and the logged-in user and mix ids in protected
 * fields for subclasses. initViewContent takes the toolbar from the hosting activity, passes it to
 * initToolbar and adds an inset divider to the combo list's RecyclerView. onDestroy cancels region
 * requests tagged with this fragment's hashCode, and PAGESIZE (10) and currentPage (0) hold paging
 * defaults. Every method first offers its call to a handler registered with InstrumentAPI under
 * its id.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;

import unnamed.FriendExtServiceImpl;
import unnamed.ShawshankOscarExtService;

public abstract class UserRelatedFilmBaseFragment extends PullDownListFragment {
    private static transient ISurgeon $surgeonFlag;
    protected String cityCode;
    protected FriendExtService friendExtService;
    protected String lastShowId;
    protected String localMixUserId;
    protected String localUserId;
    protected OscarExtService oscarExtService;
    protected int PAGESIZE = 10;
    protected int currentPage = 0;
    protected RegionExtService regionExtService;
    protected MTitleBar titleBar;
    protected MToolBar toolBar;

    @Override
    public int getLayoutId() {
        // With no handler registered the layout is fragment_film_done_list; a handler may return a
        // different layout id.
        return InstrumentAPI.support($surgeonFlag, "6") ? ((Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).intValue() : R.layout.fragment_film_done_list;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            super.initViewContent(view, savedInstanceState);
            // The toolbar is looked up in the activity's view tree, not the fragment's; if the
            // activity has no R.id.toolbar view, null reaches initToolbar.
            this.toolBar = getActivity().findViewById(R.id.toolbar);
            initToolbar(this.toolBar);
            RecyclerItemDecoration decoration = new RecyclerItemDecoration(getBaseActivity());
            // Converts 12dp to pixels for the current display, for example 36 px at density 3.0,
            // so dividers are inset on the left only, since the right padding is 0.
            decoration.setLinePaddingLeft((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getBaseActivity().getResources().getDisplayMetrics()));
            decoration.setLinePaddingRight(0);
            decoration.setLineType(1);
            ((RecyclerViewComboList) getComboList()).getRecyclerView().addItemDecoration(decoration);
            return;
        }
        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.oscarExtService = new ShawshankOscarExtService();
        this.regionExtService = new RegionExtServiceImpl();
        this.friendExtService = new FriendExtServiceImpl();
        // City and user ids are read once at creation; nothing in this class refreshes them
        // afterwards.
        this.cityCode = this.regionExtService.getUserRegion().cityCode;
        this.localUserId = LoginHelper.getLoginInfo().userId;
        this.localMixUserId = LoginHelper.getLoginInfo().mixUserId;
    }

    @Override
    public void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Cancels region service requests tagged with this fragment's hashCode(), after the
        // superclass has run its own teardown.
        this.regionExtService.cancel(hashCode());
    }

    @Override
    public MTitleBar getMTitleBar() {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            // Without a registered handler this returns null, so no MTitleBar is supplied;
            // titleBar is never assigned in this class.
            return null;
        }
        return (MTitleBar) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
    }

    // Does nothing by default; subclasses may set up the toolbar.
    public void initToolbar(MToolBar toolbar) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, toolbar});
        }
    }
}

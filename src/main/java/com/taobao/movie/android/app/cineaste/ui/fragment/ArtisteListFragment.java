/*
 * Shows the cast and crew of one show as a pull-to-refresh list grouped under sticky section
 * headers. onCreate reads the show id and name from the fragment arguments and builds the service
 * and the listener. Each refresh asks the service for that show's artistes, and the inner listener
 * appends a header and its entries for each group, in the order the response lists them. Load-more
 * is off, so one response fills the whole list. The listener also decides when a response counts
 * as empty and which state to show then.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.StickySwipeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.List;

import unnamed.ArtisteItem;
import unnamed.SectionHeaderItem;
import unnamed.ServiceLocator;
import unnamed.StateInfo;
import unnamed.StringListItem;

public class ArtisteListFragment extends StickySwipeListFragment {

    private CineasteExtService cineasteExtService;

    private String showId;
    private String showName;

    private ArtisteListListener listener;
    private MToolBar toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.artiste_pullup_recyler_fragment;
    }

    private MTitleBar titleBar;

    /**
     * The title bar is wired only on the first call; later calls still set the toolbar type and
     * action bar but leave the title bar as it is. The title depends on showName, so onCreate must
     * already have read the arguments, as the fragment lifecycle ensures before initViewContent
     * runs.
     */
    public void initToolbar(MToolBar toolBar) {
        if (toolBar == null) {
            return;
        }
        toolBar.setType(1);
        getBaseActivity().setSupportActionBar(toolBar);
        if (this.titleBar == null) {
            this.titleBar = toolBar.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
            titleBar.setLineVisable(true);
            if (!TextUtils.isEmpty(showName)) {
                titleBar.setTitle(showName + "演职人员");
            }
        }
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        toolBar = (MToolBar) contentView.findViewById(R.id.toolbar);
        initToolbar(toolBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVCineasteListView");
        // The response carries every group at once, so there is no further page to load.
        getComboList().setLoadMoreEnabled(false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            showId = bundle.getString("showid");
            showName = bundle.getString("showname");
        }
        cineasteExtService = (CineasteExtService) ServiceLocator.getService(CineasteExtService.class.getName());
        listener = new ArtisteListListener(getActivity(), this, this);
        listener.setDoNotCareWhetherCache(true);
    }

    @Override
    public boolean onRefresh() {
        // Uses the showId read in onCreate; if the arguments were missing it is null and is passed
        // on as is.
        cineasteExtService.getArtistesByShowId(hashCode(), getContext(), showId, listener);
        return true;
    }

    @Override
    public MTitleBar getMTitleBar() {
        return null;
    }

    public class ArtisteListListener extends MtopListListener<ArtisteResponseMo> {

        public ArtisteListListener(Context context, StateChanger changer, IUpdateList list) {
            super(context, changer, list);
        }

        @Override
        public void refresh() {
            ArtisteListFragment.this.refresh();
        }

        @Override
        public boolean isDataEmpty(ArtisteResponseMo data) {
            // artistes is a map keyed by group name, so size() counts groups. A map whose lists
            // are all empty still counts as data, and onDataReceived then adds nothing.
            return data == null
                ||
                data.artistes == null
                || data.artistes.size() == 0;
        }

        @Override
        public void onDataReceived(boolean isCache, ArtisteResponseMo data) {
            if (getActivity() == null || getActivity().isFinishing() || data == null) {
                return;
            }
            // Groups are shown only through sortOrder, so a group present in the map but absent
            // from sortOrder never appears.
            if (data.sortOrder == null || data.artistes == null) {
                return;
            }

            for (String name : data.sortOrder
                ) {
                List<ArtisteMo> artistes = data.artistes.get(name);
                if (artistes == null || artistes.size() == 0) {
                    continue;
                }
                // The header's adapter position is stored in every item of its group so rows can
                // be tied to their sticky header. Example: with an empty adapter and a first group
                // of 3, the header sits at 0, the artistes at 1, 3 and 5 with separators at 2 and
                // 4, and the next header lands at 6.
                int sectionIndex = adapter.getItemCount();
                int size = artistes.size();
                // The label is the group name followed by its entry count in full-width
                // parentheses.
                SectionHeaderItem sectionHeaderItem = new SectionHeaderItem(name + "（" + size + "）", sectionIndex, true);
                adapter.addItem(sectionHeaderItem);
                int index = 0;
                for (int i = 0; i < size; i++) {
                    // blank separator between artistes of the same section
                    if (index > 0) {
                        StringListItem stringListItem = new StringListItem("", sectionIndex, false);
                        adapter.addItem(stringListItem);
                    }
                    ArtisteItem movieShowItem = new ArtisteItem(artistes.get(i), sectionIndex, false);
                    adapter.addItem(movieShowItem);
                    index++;
                }
            }
        }

        @Override
        public StateInfo processEmpty(ArtisteResponseMo data) {
            // When rows are already shown, null keeps them in place instead of replacing them with
            // the empty state, which offers no retry.
            if (adapter.getItemCount() > 0) {
                return null;
            }
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.error_system_failure);
            stateInfo.showRetry = false;
            return stateInfo;
        }
    }


}

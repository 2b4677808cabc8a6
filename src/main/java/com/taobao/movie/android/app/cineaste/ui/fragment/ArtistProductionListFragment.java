/*
 * Shows an artist's films as a paged, pull-to-refresh list. onCreate reads the artist from the
 * arguments, resolves the cineaste and region services, captures the city code and builds the
 * response listener. onRefresh and onLoadMore set currentPage and call requestData, which asks for
 * PAGE_SIZE items of that page tagged with this fragment's hashCode. The listener appends a header
 * on page 1 plus one item per film, decides from the page size whether more exist, and rolls
 * currentPage back on failure. onDestroy cancels requests under the same hashCode tag.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.RecyclerItemDecoration;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.util.List;

import unnamed.FilmProductionItem;
import unnamed.SectionTitleItem;
import unnamed.ServiceLocator;
import unnamed.StateInfo;

/**
 * 影人的影片作品列表页面
 */
public class ArtistProductionListFragment extends PullDownListFragment {
    /**
     * Surgeon hook: when support returns true for a method's key, the call goes to
     * surgeon$dispatch and the method's body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used both as the request size and as the threshold in onDataReceived for deciding whether
     * another page exists.
     */
    private static final int PAGE_SIZE = 10;
    private ArtisteMo artisteMo;

    private ArtisteProductsListener listener;

    private CineasteExtService cineasteExtService;

    private String cityCode;

    private MTitleBar titleBar;

    private MToolBar toolBar;

    /**
     * One-based page index, shared by requestData and the listener; the listener reads it when a
     * response arrives to decide whether to add the header.
     */
    private int currentPage = 1;

    private RegionExtService regionExtService;

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.common_recyclerview_layout;
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (MTitleBar) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // Returns null; the title bar this page actually uses is the one initToolbar finds inside
        // the toolbar.
        return null;
    }

    public void initToolbar(MToolBar toolBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, toolBar});
            return;
        }
        // No toolbar in the layout means no action bar and no title.
        if (toolBar == null) {
            return;
        }
        toolBar.setType(1);
        getBaseActivity().setSupportActionBar(toolBar);
        // The null check makes the lookup, back listener and title setup happen only once, even if
        // initToolbar runs again.
        if (titleBar == null) {
            titleBar = toolBar.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    getActivity().onBackPressed();
                }
            });
            titleBar.setLineVisable(true);
            // The title is set only for a non-empty name, for example "X" becomes "X电影作品";
            // otherwise the title bar keeps its default.
            if (null != artisteMo && !TextUtils.isEmpty(artisteMo.artisteName)) {
                titleBar.setTitle(artisteMo.artisteName + "电影作品");
            }
        }
    }

    @Override
    public void initViewContent(View mainView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mainView, savedInstanceState});
            return;
        }
        // The combo list is cast to RecyclerViewComboList here and in the listener, so the layout
        // must supply that list type.
        super.initViewContent(mainView, savedInstanceState);
        toolBar = (MToolBar) mainView.findViewById(R.id.toolbar);
        initToolbar(toolBar);
        mainView.setBackgroundResource(R.color.white);
        RecyclerItemDecoration decoration = new RecyclerItemDecoration(getBaseActivity());
        // 12dp converted to pixels with the screen density; at density 3.0 the divider starts 36px
        // from the left and runs to the right edge.
        decoration.setLinePaddingLeft((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getBaseActivity().getResources().getDisplayMetrics()));
        decoration.setLinePaddingRight(0);
        decoration.setLineType(1);
        ((RecyclerViewComboList) getComboList()).getRecyclerView().addItemDecoration(decoration);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVCineasteShowListView");
        Bundle data = getArguments();
        if (data != null) {
            // If the arguments are missing, artisteMo stays null and requestData sends nothing.
            artisteMo = (ArtisteMo) data.getSerializable("artistemo");
        }
        cineasteExtService = (CineasteExtService) ServiceLocator.getService(CineasteExtService.class.getName());
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // The city code is read once here, so a region change later in the fragment's life does
        // not affect its requests.
        cityCode = regionExtService.getUserRegion().cityCode;
        // The fragment acts as both the state changer and the list updater, so the listener's
        // results drive this fragment's state views and list.
        listener = new ArtisteProductsListener(getActivity(), this, this);
        listener.setNotUseCache(true);
        listener.setDoNotCareWhetherCache(true);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Uses the same hashCode tag as requestData, so only this fragment's requests are
        // cancelled.
        cineasteExtService.cancel(hashCode());
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // The page is advanced before the request; onFail undoes it, so a failed page 2 drops back
        // to 1 and the next load-more asks for page 2 again.
        currentPage++;
        this.requestData();
        return true;
    }

    @Override
    public boolean onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Tells the listener whether items were already shown before this reload.
        if (adapter.getItemCount() > 0) {
            listener.setHasData(true);
        } else {
            listener.setHasData(false);
        }
        currentPage = 1;
        this.requestData();
        return true;
    }

    public void requestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Without an artist or an adapter nothing is requested, and the page index is left as set.
        if (null != artisteMo && null != adapter) {
            cineasteExtService.getProductsByArtisteId(hashCode(), artisteMo.id, cityCode, PAGE_SIZE, currentPage, listener);
        }
    }

    public class ArtisteProductsListener extends MtopListListener<ArtisteProductionsMo> {
        private static transient ISurgeon $surgeonFlag;

        public ArtisteProductsListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public boolean isDataEmpty(ArtisteProductionsMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
            }
            // Empty covers four cases: no response, a total of zero, no production list, or an
            // empty list.
            return null == data || 0 == data.count
                    || null == data.productions || 0 == data.productions.size();
        }

        @Override
        public StateInfo processEmpty(ArtisteProductionsMo dataModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (StateInfo) surgeon.surgeon$dispatch("3", new Object[]{this, dataModel});
            }
            ((RecyclerViewComboList) getComboList()).onRefreshComplete();
            if (adapter.getItemCount() > 0) {
                return null;
            }
            // The empty message is a fixed zero count with no retry button.
            StringBuilder emptyText = new StringBuilder();
            StateInfo stateInfo = new StateInfo("EmptyState");
            emptyText.append("共 0 部电影作品");
            stateInfo.message = emptyText.toString();
            stateInfo.showButton = false;

            return stateInfo;
        }

        @Override
        public void onDataReceived(boolean bFull, ArtisteProductionsMo model) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, bFull, model});
                return;
            }
            // Results that arrive after the activity is gone or finishing, or with no model, are
            // dropped.
            if (getActivity() == null || getActivity().isFinishing() || null == model) {
                return;
            }
            List<ShowMo> productMos = model.productions;
            if (null != productMos) {
                // Only the first page gets the header, built from the server's total; for example
                // a count of 23 gives "共 23 部电影作品".
                if (currentPage == 1) {
                    StringBuilder titleText = new StringBuilder();
                    titleText.append("共 ");
                    titleText.append(model.count);
                    titleText.append(" 部电影作品");

                    adapter.addItem(new SectionTitleItem(new SectionTitleItem.TitleData(titleText.toString())));
                }
                // A short page ends paging. With 20 films, page 2 returns exactly 10, so hasMore
                // stays true, and page 3 comes back empty.
                if (productMos.size() < PAGE_SIZE) {
                    getComboList().setHasMore(false);
                } else {
                    getComboList().setHasMore(true);
                }
                // Each film becomes one list item that keeps a reference to this fragment.
                for (ShowMo show : productMos) {
                    adapter.addItem(new

                            FilmProductionItem(ArtistProductionListFragment.this, show)

                    );
                }
            }
        }

        @Override
        public void onFail(int errCode, int errorType, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, errCode, errorType, msg});
                return;
            }
            ((RecyclerViewComboList) getComboList()).onRefreshComplete();
            // Page 1 is never decremented, so a failed refresh retries page 1.
            if (currentPage > 1) {
                currentPage--;
            }
            // The superclass handles the failure after the page rollback.
            super.onFail(errCode, errorType, msg);
        }

        @Override
        protected void showExceptionState(int errCode, int errorType, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, errCode, errorType, msg});
                return;
            }
            // Only film items are counted, so a header alone does not count. With films already
            // shown, the list stays in CoreState and only load-more is marked failed; otherwise
            // the default error view is used.
            if (adapter.getCount(FilmProductionItem.class) > 0) {
                showState("CoreState");
                getComboList().onLoadFailed();
            } else {
                super.showExceptionState(errCode, errorType, msg);
            }
        }

        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // A retry from a state view reloads through the fragment's own refresh.
            ArtistProductionListFragment.this.refresh();
        }
    }
}

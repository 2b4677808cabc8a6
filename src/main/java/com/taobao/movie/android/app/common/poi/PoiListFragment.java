/*
 * A screen for picking a place from an AMap POI search. createPresenter builds a PoiListPresenter
 * and wraps it in a CompositePresenter. The presenter listens to the search box and reports back
 * through IPoiListView methods such as showPois, showEmpty, showError and showClean. refresh runs
 * when the view is created and on retry taps, and loadMore runs when the base list asks for more.
 * Tapping a row puts the chosen PoiItem in an Intent keyed by PoiItem's class name, sets it as the
 * activity result with RESULT_OK, and finishes the activity. Most methods first let the surgeon
 * dispatcher handle the call when it supports the method's key.
 */
package com.taobao.movie.android.app.common.poi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.poi.IPoiListView;
import com.taobao.movie.android.app.presenter.poi.PoiListPresenter;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.StateLayout;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CompositePresenter;
import unnamed.KeyboardUtil;
import unnamed.StateInfo;

public class PoiListFragment extends LceeItemListFragment<CompositePresenter> implements IPoiListView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Status layout inside the list area that switches between the LoadingState, CoreState and
     * EmptyState screens; errors go to the base stateHelper instead.
     */
    private StateLayout listStateLayout;
    /**
     * Must be set by createPresenter before onViewCreated runs, because that method registers it
     * on the search box and calls refresh on it.
     */
    private PoiListPresenter poiListPresenter;
    private View searchClearBtn;
    private EditText searchEditText;
    /**
     * Shared by every row, with obj carrying the row's PoiItem. A non-null item becomes the
     * activity result and finishes the activity, while a null item does nothing.
     */
    private RecyclerExtDataItem.OnItemEventListener poiEventListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.listitem.recycle.RecyclerExtDataItem.OnItemEventListener
        public boolean onEvent(int i, Object obj, Object obj2) {
            PoiItem poiItem = (PoiItem) obj;
            ISurgeon iSurgeon = $surgeonFlag;
            // Never changed, so unless dispatched the event is always reported as not consumed.
            boolean z = false;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), obj, obj2})).booleanValue();
            }
            if (poiItem != null) {
                Intent intent = new Intent();
                // Stored under PoiItem's fully qualified class name, so whoever reads the result
                // must use the same key.
                intent.putExtra(PoiItem.class.getName(), poiItem);
                PoiListFragment.this.getBaseActivity().setResult(Activity.RESULT_OK, intent);
                PoiListFragment.this.getBaseActivity().finish();
            }
            return z;
        }
    };
    private MTitleBar titleBar;

    /**
     * Static accessor that the retry button's listener in showError uses to reach the presenter.
     */
    static PoiListPresenter getPoiListPresenter(PoiListFragment poiListFragment) {
        return poiListFragment.poiListPresenter;
    }

    /**
     * Static accessor that the clear button's listener uses to reach the search box.
     */
    static EditText getSearchEditText(PoiListFragment poiListFragment) {
        return poiListFragment.searchEditText;
    }

    @Override // com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Draws a divider only at a position equal to the index adapter.indexOfType gives for
        // PoiResultItem or for NoLocationItem; every other position gets no divider.
        return InstrumentAPI.support(iSurgeon, "8") ? (RecyclerView.ItemDecoration) iSurgeon.surgeon$dispatch("8", new Object[]{this}) : new DividerItemDecoration(getBaseActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.commonui.widget.DividerItemDecoration
            public boolean needDraw(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)})).booleanValue() : i == PoiListFragment.this.adapter.indexOfType(PoiResultItem.class) || i == PoiListFragment.this.adapter.indexOfType(NoLocationItem.class);
            }
        };
    }

    @Override // com.taobao.movie.android.app.presenter.poi.IPoiListView
    public String getEditorWord() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Reads the live search box text; searchEditText is assigned in onViewCreated, so this
        // needs the view to have been created.
        return InstrumentAPI.support(iSurgeon, "16") ? (String) iSurgeon.surgeon$dispatch("16", new Object[]{this}) : this.searchEditText.getText().toString();
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.community_poi_list;
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (MTitleBar) iSurgeon.surgeon$dispatch("18", new Object[]{this});
        }
        // Built once and cached, so later calls return the same bar with its title and back button
        // already set up.
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getBaseActivity());
            this.titleBar.setType(2);
            this.titleBar.setTitle("选择位置");
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // Logs the Back_Button tap, then leaves it to the activity's own back
                    // handling.
                    PoiListFragment.this.onUTButtonClick("Back_Button");
                    PoiListFragment.this.getActivity().onBackPressed();
                }
            });
        }
        return this.titleBar;
    }

    @Override // com.taobao.movie.android.app.presenter.poi.IPoiListView
    public void hideSoftInput() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this});
        } else {
            showOrHideSoftKeyboard(false);
        }
    }

    @Override // com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment
    public boolean onLoadMore() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Paging is left wholly to the presenter, and its boolean is returned unchanged.
        return InstrumentAPI.support(iSurgeon, "13") ? ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue() : this.poiListPresenter.loadMore();
    }

    @Override // com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment
    public boolean onRefresh(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, new Boolean(z)})).booleanValue();
        }
        // Starts a reload and always returns false, whatever the refresh does.
        this.poiListPresenter.refresh();
        return false;
    }

    @Override
    public void onRefreshClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        } else {
            this.poiListPresenter.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        // super runs first so the base list views exist before the search views are looked up.
        super.onViewCreated(view, bundle);
        this.searchEditText = view.findViewById(R.id.serach_edit_text);
        this.searchClearBtn = view.findViewById(R.id.serach_clear_btn);
        this.searchEditText.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    PoiListFragment.this.onUTButtonClick("ClickSearchEditor");
                }
            }
        });
        // The presenter serves as both the TextWatcher and the editor-action listener, so typing
        // and the keyboard action key go straight to it.
        this.searchEditText.addTextChangedListener(this.poiListPresenter);
        this.searchEditText.setOnEditorActionListener(this.poiListPresenter);
        this.searchClearBtn.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    // Clearing the text triggers the presenter's TextWatcher, which then sees an
                    // empty query.
                    PoiListFragment.getSearchEditText(PoiListFragment.this).setText("");
                }
            }
        });
        this.listStateLayout = view.findViewById(R.id.list_state);
        // The first load starts only once the search views and listeners are wired, because the
        // presenter may read the editor word.
        this.poiListPresenter.refresh();
    }

    @Override
    public void setDataContentView(boolean z, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, new Boolean(z), obj});
            return;
        }
        boolean isPoiResult = obj instanceof PoiResult;
    }

    @Override // com.taobao.movie.android.app.presenter.poi.IPoiListView
    public void showClean(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, new Boolean(z)});
            return;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden clear button still keeps its
        // space in the layout.
        int i = 0;
        if (!z) {
            i = 4;
        }
        this.searchClearBtn.setVisibility(i);
    }

    @Override
    public void showEmpty() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // After the base empty handling, showCore returns to the core content, and the empty
        // message is shown in listStateLayout with no button.
        super.showEmpty();
        showCore();
        StateInfo stateInfo = new StateInfo("EmptyState");
        stateInfo.message = "没有找到相关内容";
        stateInfo.showButton = false;
        this.listStateLayout.showState(stateInfo);
    }

    @Override
    public void showError(boolean z, int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, new Boolean(z), new Integer(i), new Integer(i2), str});
        } else if (i != -1 || TextUtils.isEmpty(str)) {
            super.showError(z, i, i2, str);
        } else {
            StateInfo stateInfo = new StateInfo("ExceptionState");
            stateInfo.message = str;
            stateInfo.buttonText = "重新加载";
            stateInfo.buttonListener = new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    // Retrying reruns the same refresh as the first load.
                    PoiListFragment.getPoiListPresenter(PoiListFragment.this).refresh();
                }
            };
            // Shown through the base stateHelper rather than listStateLayout.
            this.stateHelper.showState(stateInfo);
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, new Boolean(z)});
        } else if (!z) {
            this.listStateLayout.showState("LoadingState");
        }
    }

    public void showOrHideSoftKeyboard(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, new Boolean(z)});
        } else {
            KeyboardUtil.showOrHideSoftInput(this.searchEditText, z);
        }
    }

    @Override // com.taobao.movie.android.app.presenter.poi.IPoiListView
    public void showPois(int i, String str, ArrayList<PoiItem> arrayList) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, new Integer(i), str, arrayList});
            return;
        }
        // Shows the core content and the CoreState first, so rows appear even if an empty or
        // loading state was showing.
        showCore();
        this.listStateLayout.showState("CoreState");
        // When i is 0 the list is rebuilt from scratch. The no-location row goes first, but only
        // while the search box is empty. For any other i the new POIs are appended after the rows
        // already shown.
        if (i == 0) {
            this.adapter.clearItems();
            this.adapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(this.searchEditText.getText().toString())) {
                // str is the current title, so this row shows as selected when no place is chosen
                // yet.
                this.adapter.addItem(new NoLocationItem(str, this.poiEventListener), true);
            }
        }
        // arrayList must be non-null; an empty list adds no rows and leaves only what was already
        // shown.
        Iterator<PoiItem> it = arrayList.iterator();
        while (it.hasNext()) {
            // Every row gets the same current title str, so only a row whose title equals it is
            // highlighted; all rows share poiEventListener.
            PoiResultItem poiResultItem = new PoiResultItem(it.next(), str, this.poiEventListener);
            this.adapter.addItem(poiResultItem, true);
        }
    }

    @Override // com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment
    public CompositePresenter createPresenter() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (CompositePresenter) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // The presenter is kept in a field before it is wrapped, because other methods call it
        // directly; initParam receives the fragment's arguments.
        this.poiListPresenter = new PoiListPresenter();
        this.poiListPresenter.initParam(getArguments());
        return new CompositePresenter<>(this.poiListPresenter);
    }

    @Override
    public boolean setDataErrorView(boolean z, int i, int i2, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Unless dispatched this always returns false.
        return InstrumentAPI.support(iSurgeon, "5") ? ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this, new Boolean(z), new Integer(i), new Integer(i2), str})).booleanValue() : false;
    }
}

/*
 * Shows a film list under a "正在热映" title and opens the cinema list for a tapped film.
 * createPresenter builds a FilmListPresenter and wraps it in a CompositePresenter.
 * Pull-to-refresh, the retry click and any activity result all call its refresh(). showContentView
 * rebuilds the adapter rows from a FilmListInfo. showError and showEmpty swap in custom StateInfo
 * screens for known cases.
 */
package com.taobao.movie.android.app.oscar.ui.film;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.Region.RegionListActivity;
import com.taobao.movie.android.app.presenter.filmlist.FilmListPresenter;
import com.taobao.movie.android.app.presenter.filmlist.IFilmListView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import unnamed.StateInfo;
import unnamed.CompositePresenter;

/**
 * 电影列表
 *
 */
public class DateFilmListFragment extends LceeListFragment<CompositePresenter> implements IFilmListView{
    /**
     * In every method here, if InstrumentAPI.support accepts that method's key, the work goes to
     * surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private MTitleBar titleBar;
    /**
     * Assigned only in createPresenter. onRefresh, onRefreshClick, onActivityResult and the item
     * listener dereference it, so they depend on createPresenter having run first.
     */
    private FilmListPresenter filmListPresenter;

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // The divider is drawn only at the position equal to
        // adapter.indexOfItem(FilmNoBuyItem.class). For example, with the title row at 0 and films
        // from 1, an index of 1 means only row 1 gets a divider.
        return new DividerItemDecoration(getBaseActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean needDraw(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, position});
                }
                return (position == adapter.indexOfItem(FilmNoBuyItem.class));
            }
        };
    }

    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (MTitleBar) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // The title bar is built lazily on the first call and cached, so later calls return the
        // same instance with its back listener already attached.
        if (null == titleBar) {
            titleBar = new MTitleBar(getBaseActivity());

            titleBar.setType(2);
            titleBar.setTitle("选择电影");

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
                    // The back tap is logged before the activity's back handling runs.
                    onUTButtonClick("Back_Button");
                    getActivity().onBackPressed();
                }
            });
        }
        return titleBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result refreshes the list, whatever requestCode or resultCode it has. This
        // includes returning from the region list started with request code 1.
        filmListPresenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        // Load-more is disabled, so list content comes only from refresh calls.
        setCanLoadMore(false);
    }

    @Override
    public boolean onRefresh(boolean forceRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, forceRefresh});
        }
        // The presenter's refresh() return value is passed straight back as the refresh result.
        return filmListPresenter.refresh();
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        filmListPresenter.refresh();
    }

    public void openCityList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), RegionListActivity.class);
        // Request code 1 routes the region picker's return through onActivityResult, which reloads
        // the films.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.tpp_slide_in_bottom, R.anim.slide_empty);
    }

    public StateInfo processEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (StateInfo) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // The empty screen reuses the 56003 error text and hides its button.
        StateInfo emptyState = new StateInfo("EmptyState");
        emptyState.message=getString(R.string.film_list_error_message_56003);
        emptyState.showButton=false;
        return emptyState;
    }

    public StateInfo processReturnCode(int returnCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (StateInfo) surgeon.surgeon$dispatch("9", new Object[]{this, returnCode, msg});
        }
        StateInfo state;
        // Codes 56003 and 52000 get fixed texts with no button, and 250009 shows the caller's msg
        // with the network-error button text. Any other code returns null, and showError then
        // falls back to the default error display. For example, errorCode 12345 gives null and
        // reaches super.showError.
        switch (returnCode){
            case 56003:
                state = new StateInfo("ExceptionState");
                state.message=getString(R.string.film_list_error_message_56003);
                state.showButton=false;
                return state;
            case 52000:
                state = new StateInfo("ExceptionState");
                state.message=getString(R.string.film_list_error_message_52000);
                state.showButton=false;
                return state;
            case 250009:
                state = new StateInfo("ExceptionState");
                state.message=msg;
                state.buttonText=getString(com.taobao.movie.android.component.R.string.error_network_btn);
                return state;
            default:
                return null;
        }
    }

    @Override
    public void showContentView(boolean isUseCached, Object result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, isUseCached, result});
            return;
        }
        super.showContentView(isUseCached, result);
        // Old rows are cleared and the view is notified before new rows are added. The title row
        // is then always added, so a result that is not a FilmListInfo leaves only the title.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        adapter.addItem(new FilmTypeTitleItem("正在热映",null),true);
        if(result instanceof FilmListInfo){
            // Each ShowMo becomes one FilmNoBuyItem sharing the fragment's onItemEventListener.
            for(ShowMo mo:((FilmListInfo) result).filmList){
                adapter.addItem(new FilmNoBuyItem((mo),onItemEventListener),true);
            }
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        super.showEmpty();
        // The base empty handling runs first, and then its screen is replaced with the custom
        // empty state.
        StateInfo state = processEmpty();
        stateHelper.showState(state);
    }

    @Override
    public void showError(boolean showToast, int operationType, int errorCode, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, showToast, operationType, errorCode, msg});
            return;
        }
        // A non-null state means the code is mapped here. A null state leaves the error to the
        // base class, including its toast handling.
        StateInfo state = processReturnCode(errorCode, msg);
        if (state != null) {
            stateHelper.showState(state);
        } else {
            super.showError(showToast, operationType, errorCode, msg);
        }
    }

    /**
     * This single listener is shared by every film row and turns a row event into navigation to
     * the cinema list.
     */
    private RecyclerExtDataItem.OnItemEventListener<ShowMo> onItemEventListener = new RecyclerExtDataItem.OnItemEventListener<ShowMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int type, ShowMo data, Object rawData) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type, data, rawData});
            }

            // Only row clicks (classHashId) navigate to the cinema list. The listener returns false
            // for every event type.
            if (type == FilmItem.classHashId) {
                Bundle bundle = new Bundle();
                // The film id and show name are passed on, and jump_from_yueying marks where the
                // navigation came from.
                bundle.putString("KEY_MOVIE_ID", data.id);
                bundle.putString("showname", data.showName);
                bundle.putBoolean("jump_from_yueying", true);
                // The region is added only when the presenter has one, keyed by RegionMo's class
                // name.
                if(filmListPresenter.getRegion() != null) {
                    bundle.putSerializable(RegionMo.class.getName(), filmListPresenter.getRegion());
                }
                MovieNavigator.gotoActionFromFragment(DateFilmListFragment.this,"cinemalist", bundle);
            }

            return false;
        }
    };

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        filmListPresenter = new FilmListPresenter();
        // The presenter reads its parameters from the fragment arguments. Its cache is turned off,
        // so showContentView is not fed cached data from it.
        filmListPresenter.initParam(getArguments());
        filmListPresenter.setUseCache(false);
        return new CompositePresenter(filmListPresenter);
    }
}

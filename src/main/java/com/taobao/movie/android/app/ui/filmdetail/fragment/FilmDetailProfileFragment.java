/*
 * Film-profile list screens share this abstract base, which loads pages from a film-detail
 * presenter and hands each page's rows to a subclass hook. initViewContent reads the "showid"
 * argument into the presenter and starts the first load. The presenter then calls
 * setDataContentView, which passes the list to fillData. The needRemoveAllItem flag is set by
 * onRefresh and read by both setDataContentView and showError, so a pull-to-refresh replaces the
 * old rows only once new data or an error arrives. The title bar is built lazily from the
 * "KEY_PROFILE_ITEM" argument, falling back to the title field.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.filmdetail.BaseFilmDetailPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmProfileView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.StateViewController;

public abstract class FilmDetailProfileFragment extends LceeLoadingListFragment<BaseFilmDetailPresenter> implements IFilmProfileView
{
    private static final String TAG = "FilmDetailProfileFragment";

    /**
     * Fallback title, read only when the title bar is first built, so setTitle must run before
     * getMTitleBar's first call to take effect.
     */
    private String title = ResourceUtils.getString(R.string.film_detail_background_title);
    private MTitleBar titleBar;
    /**
     * True between a user refresh and the next data or error callback; the first load from
     * initViewContent leaves it false, so nothing is cleared then.
     */
    private boolean needRemoveAllItem = false;

    @Override
    public MTitleBar getMTitleBar()
    {
        // Built once and cached; later calls return the same bar even if the title or arguments
        // have changed.
        if (titleBar == null)
        {
            BaseActivity baseActivity = getBaseActivity();
            titleBar = new MTitleBar(baseActivity);
            ShowProfileMo mo = (ShowProfileMo) getArguments().getSerializable("KEY_PROFILE_ITEM");
            // A non-empty profile name from the arguments wins over the title field; a missing or
            // empty name falls back to it.
            if (mo != null && !TextUtils.isEmpty(mo.name))
            {
                titleBar.setTitle(mo.name);
            }
            else
            {
                titleBar.setTitle(title);
            }

            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // Back closes the whole hosting activity rather than popping this fragment.
                    getBaseActivity().finish();
                }
            });
        }
        return titleBar;
    }

    @Override
    public void initViewContent(View layoutView, Bundle savedInstanceState)
    {
        super.initViewContent(layoutView, savedInstanceState);
        Resources resources = layoutView.getContext().getResources();
        // Uses createItemDecoration, which reads layoutView, so it must run after the base class
        // has set up the view here.
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setBackgroundDrawable(resources.getDrawable(R.color.color_tpp_primary_divider_light));

        String id = getArguments().getString("showid");
        presenter.setSourceId(id);
        // Initial load; unlike onRefresh it does not set needRemoveAllItem, because the list
        // starts empty.
        presenter.refresh();
    }

    /**
     * Gives 10dp gaps drawn over the rows in the same colour as the list background, with no left
     * inset; subclasses may override it.
     */
    protected RecyclerView.ItemDecoration createItemDecoration()
    {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(layoutView.getContext());
        dividerItemDecoration.setHeight((int) DensityUtil.dpToPx(10.0F));
        dividerItemDecoration.setDrawOver(true);
        dividerItemDecoration.setColor(layoutView.getContext().getResources().getColor(R.color.color_tpp_primary_divider_light));
        dividerItemDecoration.setLinePaddingLeft(0);
        return dividerItemDecoration;
    }

    /**
     * Hook for subclasses to turn the page list into adapter items; the base adds nothing, and the
     * caller notifies the adapter afterwards.
     */
    protected void fillData(CustomRecyclerAdapter recyclerAdapter, Object data)
    {
    }

    @Override
    public boolean onLoadMore()
    {
        // Paging is left to the presenter, whose result comes back through setDataContentView
        // without clearing existing rows.
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean autoRefresh)
    {
        // Set before refresh so the next callback, data or error, knows the current rows belong to
        // the previous load.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public void setDataContentView(boolean refresh, Object data)
    {
        if (adapter != null)
        {
            // Flag is cleared before the rows, so only the first page after a refresh replaces
            // content and later load-more pages append.
            if (needRemoveAllItem)
            {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            FilmProfileItemListInfo listInfo = (FilmProfileItemListInfo) data;
            List dataList = listInfo.dataList;
            // An empty or null page still notifies, so a refresh that clears rows and gets nothing
            // back shows an empty list.
            if (dataList != null && dataList.size() > 0) {
                fillData(adapter, dataList);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean setDataErrorView(boolean refresh, int code, int errorType, String desc)
    {
        return false;
    }

    @Override
    public void showError(boolean refresh, int code, int errorType, String desc)
    {
        super.showError(refresh, code, errorType, desc);
        // After a failed refresh, the exception row is dropped if present; the flag stays true, so
        // the next successful data still clears the stale rows.
        if (needRemoveAllItem && adapter.indexOfRecycleItem(exceptionItem) != -1)
        {
            adapter.removeItem(exceptionItem.getClass());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView(boolean pullToRefresh)
    {
        getStateHelper().showState("LoadingState");
    }

    @Override
    public void showEmpty()
    {
        // getString needs an attached fragment, so the empty state is skipped once detached.
        if (isAdded())
        {
            super.showEmpty();
            // Load-more is switched off so an empty result triggers no further page requests.
            setCanLoadMore(false);
            StateViewController stateViewController = getStateHelper();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.imageResId = R.drawable.done_empty_img;
            stateInfo.emptyText = getString(R.string.page_empty_text);
            stateInfo.showEmptyView = true;
            stateViewController.showState(stateInfo);
        }
    }

    @Override
    public void onRefreshClick()
    {
        // Goes through onRefresh so a retry also clears stale rows when data arrives.
        onRefresh(true);
    }
}

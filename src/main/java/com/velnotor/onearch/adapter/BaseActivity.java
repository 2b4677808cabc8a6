/*
 * onCreate must run before load, since onTabDataLoaded uses the page context and adapter it
 * creates. It builds a PageContext named by getPageName(), then sets the layout, finds the pager
 * and attaches the subclass's adapter. Tab data is parsed in the response callback. The dataset
 * swap and its notify then run together through runOnUIThreadLocked. Every state call looks up the
 * delegate by page name at that moment. When none is registered, the call does nothing.
 */
package com.velnotor.onearch.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.PageContext;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.youku.arch.v3.data.Repository;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;
import com.youku.arch.v3.io.RequestBuilder;

import java.util.List;
import java.util.Map;

/**
 * An activity whose content is a ViewPager of tab fragments. The tab list comes from the request
 * that getRequestBuilder() builds; load() sends it and onTabDataLoaded() gets the answer. Its tab
 * fragments show their error views, loading dialog and toasts through it, by the page's state delegate.
 */
public abstract class BaseActivity extends AppCompatActivity implements StateViewManager.IStateFeature {

    /**
     * Null until onCreate; it carries this activity and the page name, and onTabDataLoaded posts
     * adapter updates through it.
     */
    private PageContext activityContext;

    private ViewPager viewPager;

    private TabPagerAdapter viewPagerAdapter;

    protected abstract int getLayoutResId();

    protected abstract int getViewPagerResId();

    protected abstract String getPageName();

    /**
     * Called once in onCreate with the support FragmentManager; the returned adapter is kept and
     * set on the pager.
     */
    protected abstract TabPagerAdapter initViewPageAdapter(FragmentManager fragmentManager);

    /**
     * Each element of the returned list becomes one tab, in order; a null list leaves the pager
     * empty (setDataset clears it).
     */
    protected abstract List<?> parseTabData(JSONObject response);

    public abstract RequestBuilder getRequestBuilder();

    @Nullable
    public String getUtPageName() {
        return null;
    }

    public boolean enableUTReport() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = new PageContext();
        activityContext.setActivity(this);
        activityContext.setPageName(getPageName());
        // The layout must be set before findViewById; if getViewPagerResId names no view in it,
        // viewPager is null and setAdapter below throws.
        setContentView(getLayoutResId());
        viewPager = findViewById(getViewPagerResId());
        viewPagerAdapter = initViewPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }

    public IContext getActivityContext() {
        return activityContext;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TabPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }

    /**
     * Requests the tab list; a successful answer goes to onTabDataLoaded (on the loader's thread).
     */
    public void load(@NonNull Map<String, Object> params) {
        // The builder is asked anew on every load, so it may build from the page's current state
        // with these params.
        IRequest request = getRequestBuilder().build(params);
        Repository.getInstance().request(request, response -> {
            // A null or failed response is dropped: the tabs stay as they were and no error view
            // or toast is shown.
            if (response != null && response.isSuccess()) {
                onTabDataLoaded(response.getJsonObject());
            }
        });
    }

    /**
     * Puts the parsed tabs into the pager.
     */
    public void onTabDataLoaded(JSONObject response) {
        // Parsing runs on the calling thread, outside the posted block, so only the adapter update
        // is handed over.
        final List<?> tabs = parseTabData(response);
        activityContext.runOnUIThreadLocked(() -> {
            // setDataset replaces the whole list, and the notify follows in the same block so the
            // pager's count matches the new data.
            viewPagerAdapter.setDataset(tabs);
            viewPagerAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Looked up per call rather than cached, so a delegate registered after onCreate is still
     * found; null when the page has none.
     */
    private StateViewManager.IStateViewDelegate getStateDelegate() {
        return StateViewManager.getInstance().getStateViewDelegate(getPageName());
    }

    @Override
    public void showErrorView(Activity activity, String errorText, String errorBtnText, StateViewManager.IStateViewListener listener) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.showErrorView(activity, errorText, errorBtnText, listener);
        }
    }

    @Override
    public void hideErrorView(Activity activity) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.hideErrorView(activity);
        }
    }

    @Override
    public void showLoadingDialog(Activity activity, String text, boolean cancelAble) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        // Unlike the error view, the loading dialog and its hiding need a non-null activity and
        // are skipped without one.
        if (delegate != null && activity != null) {
            delegate.showLoadingDialog(activity, text, cancelAble);
        }
    }

    @Override
    public void hideLoadingDialog(Activity activity) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null && activity != null) {
            delegate.hideLoadingDialog(activity);
        }
    }

    @Override
    public void showToast(String msg) {
        StateViewManager.IStateViewDelegate delegate = getStateDelegate();
        if (delegate != null) {
            delegate.showToast(msg);
        }
    }
}

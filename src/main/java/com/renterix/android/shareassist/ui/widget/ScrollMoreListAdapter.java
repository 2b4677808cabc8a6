package com.renterix.android.shareassist.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A list adapter that asks for the next page when the list is scrolled to its end: while a page
 * loads, the loading view stands below the rows; a failed page leaves the fail view there, and a
 * tap on it retries.
 */
public abstract class ScrollMoreListAdapter extends BaseAdapter
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    protected final Context context;
    protected final ListView listView;
    private View footer;
    private boolean loading;

    public ScrollMoreListAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        listView.setOnScrollListener(this);
    }

    protected abstract View getLoadingView();

    protected abstract View getFailView();

    protected abstract boolean hasMore();

    protected abstract void onMore();

    protected abstract void onRetry();

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract void itemClick(AdapterView<?> adapterView, View view, int position, long id);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /** Ends the page that was loading: the loading view goes; on failure the fail view stays. */
    public void getMoreFinish(boolean success) {
        loading = false;
        setFooter(success ? null : getFailView());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < getCount()) {
            itemClick(parent, view, position, id);
        } else if (footer != null && footer == getFailView()) {
            loading = true;
            setFooter(getLoadingView());
            onRetry();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!loading && footer == null && getCount() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore()) {
            loading = true;
            setFooter(getLoadingView());
            onMore();
        }
    }

    private void setFooter(View view) {
        if (footer != null) {
            listView.removeFooterView(footer);
        }
        footer = view;
        if (view != null) {
            listView.addFooterView(view);
        }
    }
}

/*
 * Adds view binding and main-thread dispatch to PoiSearchFragment. In onCreate, this instance's
 * notifier becomes current while init_ registers the fragment as a listener, and the previous
 * notifier is restored afterwards. onViewCreated then fires it, so onViewChanged assigns the
 * search bar, empty-result view and list fields. Searches and list updates are posted to the main
 * thread, so the parent's versions always run there.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.beelocationpicker.R;
import com.alipay.mobile.map.model.geocode.PoiItem;
import org.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("DisplayMetricsDetector")
public final class PoiSearchFragment_
    extends PoiSearchFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and put back after super.onCreate so the swap only
        // affects this fragment's own registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated only if the parent returned no view, without attaching it to
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_poi_search, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and a view of another type throws
        // ClassCastException.
        searchBar = ((AUSearchBar) hasViews.internalFindViewById(R.id.search_bar));
        emptyView = ((AUTextView) hasViews.internalFindViewById(R.id.search_no_result));
        listView = ((AUListView) hasViews.internalFindViewById(R.id.search_result_list));
    }

    @Override
    public void finishRefresh() {
        // The parent method is posted to the UI thread with an empty id and zero delay, so it runs
        // after this call returns. doSearch and updateList below are dispatched the same way and
        // keep their posting order.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiSearchFragment_.super.finishRefresh();
            }

        }
        , 0);
    }

    @Override
    public void doSearch(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiSearchFragment_.super.doSearch(text);
            }

        }
        , 0);
    }

    @Override
    public void updateList(final List<PoiItem> pois, final boolean init) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PoiSearchFragment_.super.updateList(pois, init);
            }

        }
        , 0);
    }

}

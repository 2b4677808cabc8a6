/*
 * Base for tabbed home-page feed lists that manages two special rows in the list adapter: a
 * loading/error footer and a full-state maintenance row. It also reports refresh state and tip
 * counts to the home page by posting HomePageListEvent objects. initViewContent must run before
 * any add or remove method, because it builds both rows and the add methods use mLoadingItem and
 * mMaintenanceItem without null checks. Showing the maintenance row first takes the footer out,
 * and tapping the error footer switches it back to loading and asks for the next page. Each method
 * first asks InstrumentAPI whether $surgeonFlag handles its key; if so, it passes this and its
 * arguments to surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.LceeNoRefreshListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FeedPositionTab;

import unnamed.CompositePresenter;
import unnamed.HomePageListEvent;

public abstract class FeedListBaseFragment extends LceeNoRefreshListFragment<CompositePresenter> implements PageTitleProvider {
    private static transient ISurgeon $surgeonFlag;
    public MyHeaderBehavior behavior;
    protected int mCurrentPageFeedType = -1;
    /**
     * Listener handed to mMaintenanceItem; any event from that row triggers onRefresh(false).
     */
    private RecyclerExtDataItem.OnItemEventListener mFullStateListener;
    protected LoadingItem mLoadingItem;
    protected FeedMaintenanceItem mMaintenanceItem;
    public NestedScrollView nestedScrollView;
    public BaseFragment parentFragment;
    public FeedPositionTab tabMo;
    public String tabName;

    /**
     * Builds the maintenance row labelled "LoadingState" with a listener that ignores the event
     * type and both arguments, calls onRefresh(false) on this fragment and returns false.
     */
    private void initMaintenanceItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        this.mFullStateListener = new RecyclerExtDataItem.OnItemEventListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onEvent(int i, Object obj, Object obj2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    return ((Boolean) surgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), obj, obj2})).booleanValue();
                }
                FeedListBaseFragment.this.onRefresh(false);
                return false;
            }
        };
        this.mMaintenanceItem = new FeedMaintenanceItem("LoadingState", this.mFullStateListener);
    }

    // Keeps the loading item as the last entry of the list.
    private void resetLoadingItemPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        // With a null or empty adapter nothing happens, so the footer is never added as the only
        // row. Example with 10 rows: footer at 9 is only redrawn; footer at 4 is removed there and
        // appended, ending at 9; footer absent is appended at 10.
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null && customRecyclerAdapter.getItemCount() > 0) {
            int indexOfRecycleItem = this.adapter.indexOfRecycleItem(this.mLoadingItem);
            if (indexOfRecycleItem == this.adapter.getItemCount() - 1) {
                this.adapter.notifyItemChanged(indexOfRecycleItem);
                return;
            }
            // A result of 0 or more means the row is in the list, but not last.
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeRecycleItem(this.mLoadingItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
            }
            // Reached both after removal and when the row was absent (index -1); the insert notice
            // uses the new count minus one, which is the slot just appended.
            this.adapter.addItem(this.mLoadingItem);
            CustomRecyclerAdapter customRecyclerAdapter2 = this.adapter;
            customRecyclerAdapter2.notifyItemInserted(customRecyclerAdapter2.getItemCount() - 1);
        }
    }

    /**
     * Turns the footer into an error row: the exception text and no spinner. It is then moved to
     * the end or redrawn there.
     */
    protected void addLoadingErrorItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        this.mLoadingItem.setDescription(getString(R.string.exception_item));
        this.mLoadingItem.setLoading(false);
        resetLoadingItemPosition();
    }

    /**
     * Only turns the spinner back on; any description set by an earlier error call is left as it
     * was.
     */
    protected void addLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        this.mLoadingItem.setLoading(true);
        resetLoadingItemPosition();
    }

    /**
     * The message is set before delegating, so the row already carries it when the overload adds
     * it and sets its state.
     */
    protected void addMaintenanceItem(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, str, str2});
            return;
        }
        this.mMaintenanceItem.setErrorMessage(str);
        addMaintenanceItem(str2);
    }

    /**
     * Returns tabName, which stays null until setPageTitle is called.
     */
    @Override // com.taobao.movie.android.app.oscar.ui.homepage.fragment.PageTitleProvider
    public String getPageTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.tabName;
    }

    /**
     * Each call replaces mLoadingItem with a new row. Its click handler switches the footer back
     * to loading before calling onLoadMore, so a failed page can be retried from the error row.
     */
    public void initLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        this.mLoadingItem = new LoadingItem(getString(R.string.exception_item), new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                FeedListBaseFragment.this.addLoadingItem();
                FeedListBaseFragment.this.onLoadMore();
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view, bundle});
            return;
        }
        // Parent setup runs first. The two rows are built after it and before any caller can add
        // them.
        super.initViewContent(view, bundle);
        initMaintenanceItem();
        initLoadingItem();
    }

    public void notifyHomePageListIndicatorRefreshOver(String str, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, str, Boolean.valueOf(z)});
            return;
        }
        // Same event path as refreshing, with the action "refresh_over".
        notifyHomePageListIndicatorRefreshState(str, "refresh_over", z);
    }

    public void notifyHomePageListIndicatorRefreshState(String str, String str2, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, str, str2, Boolean.valueOf(z)});
            return;
        }
        // A new event is built and posted on every call, with only its action field set from str2.
        HomePageListEvent homePageListEvent = new HomePageListEvent();
        homePageListEvent.action = str2;
        homePageListEvent.post();
    }

    public void notifyHomePageListIndicatorRefreshing(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, str});
            return;
        }
        notifyHomePageListIndicatorRefreshState(str, "refreshing", true);
    }

    public void notifyHomePageListShowTip(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // Unlike the refresh events, this one also carries tipCount, the number passed in.
        HomePageListEvent homePageListEvent = new HomePageListEvent();
        homePageListEvent.action = "show_tip";
        homePageListEvent.tipCount = i;
        homePageListEvent.post();
    }

    @Override
    public void onUTButtonClick(String str, String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str, strArr});
            return;
        }
        // Uses getParentFragment() rather than the parentFragment field. The click is forwarded
        // only when that parent is a BaseFragment; otherwise it is dropped.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            ((BaseFragment) parentFragment).onUTButtonClick(str, strArr);
        }
    }

    protected void recyclerScrollToTop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Does nothing before the recycler view exists.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    protected void removeLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        if (customRecyclerAdapter != null) {
            // Unlike resetLoadingItemPosition, this is a no-op when the footer is not in the list.
            // recyclerView is used unchecked once the footer is found.
            int indexOfRecycleItem = customRecyclerAdapter.indexOfRecycleItem(this.mLoadingItem);
            if (indexOfRecycleItem >= 0) {
                this.adapter.removeItemAt(indexOfRecycleItem);
                this.adapter.notifyItemRemoved(indexOfRecycleItem);
                this.recyclerView.requestLayout();
            }
        }
    }

    protected void removeMaintenanceItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (this.adapter != null && this.adapter.indexOfRecycleItem(this.mMaintenanceItem) >= 0) {
            this.adapter.removeItemAndNotify(this.mMaintenanceItem, true);
        }
    }

    public void setFeedPositionTab(FeedPositionTab feedPositionTab) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, feedPositionTab});
            return;
        }
        this.tabMo = feedPositionTab;
    }

    public void setHeadBehavior(MyHeaderBehavior myHeaderBehavior) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, myHeaderBehavior});
            return;
        }
        this.behavior = myHeaderBehavior;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, nestedScrollView});
            return;
        }
        this.nestedScrollView = nestedScrollView;
    }

    @Override // com.taobao.movie.android.app.oscar.ui.homepage.fragment.PageTitleProvider
    public void setPageTitle(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, str});
            return;
        }
        this.tabName = str;
    }

    public void setParentFragment(BaseFragment baseFragment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, baseFragment});
            return;
        }
        this.parentFragment = baseFragment;
    }

    protected void addMaintenanceItem(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, str});
        } else if (this.adapter != null) {
            // The footer is taken out first, so the loading row and the maintenance row are not
            // listed together.
            removeLoadingItem();
            this.mMaintenanceItem.setState(str);
            int height = this.layoutView.getMeasuredHeight();
            // A measured height of 0 means layoutView has not been measured yet. Both measure
            // specs are 0, which is MeasureSpec.UNSPECIFIED with size 0, so the view reports the
            // size it wants.
            if (height == 0) {
                this.layoutView.measure(0, 0);
                height = this.layoutView.getMeasuredHeight();
            }
            // Added only when absent, so repeated calls update the single existing row instead of
            // stacking copies.
            if (this.adapter.indexOfRecycleItem(this.mMaintenanceItem) < 0) {
                this.adapter.addItemAt(this.mMaintenanceItem, true);
            }
            // The row gets the container's height, so it fills the list area.
            this.mMaintenanceItem.setHeight(height);
            this.mMaintenanceItem.remove();
        }
    }
}

/*
 * A list-screen base class that wires a TRecyclerView, a drag-to-refresh feature and a paging
 * BaseListBusiness together. onCreate restores or creates the business and registers the fragment
 * as its page listener. onCreateView builds the list, optional header, scroll forwarding and
 * refresh feature. The business then reports back through the OnPage* callbacks, which notify the
 * adapter, stop the refresh and loading indicators, and show or hide an error/empty footer. The
 * first load waits in lazyLoadData until the activity is created, the page is visible and the
 * adapter is empty; subclasses supply the adapter, business and header.
 */
package com.taobao.taolive.ui.component;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.taolive.R;
import com.taobao.taolive.business.BaseListBusiness;
import com.taobao.uikit.feature.features.DragToRefreshFeature;
import com.taobao.uikit.feature.view.TRecyclerView;

import mtopsdk.mtop.domain.BaseOutDo;

import unnamed.BaseListDragListener;
import unnamed.ReloadClickListener2;

public abstract class BaseListFragment extends Fragment implements BaseListBusiness.PageListener, TRecyclerView.OnItemClickListener {
    /**
     * Same values as the literal reasons passed to showErrorView: 1 after an empty result, 0 after
     * a failed load.
     */
    private static final int EMPTY = 1;
    private static final int ERROR = 0;
    private static final String KEY_BUSINESS = "business";
    private View mErrorView;
    private View mHeadView;
    private RecyclerView.OnScrollListener mInnerScrollListener;
    protected LinearLayoutManager mLayoutManager;
    protected RecyclerView.Adapter mListAdapter;
    public BaseListBusiness mListBusiness;
    private View mLoadingView;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Last reason given to showErrorView, 1 for empty or 0 for error.
     */
    public int mReason;
    protected TRecyclerView mRecyclerView;
    public DragToRefreshFeature mRefreshFeature;
    public ReloadListener mReloadListener;
    /**
     * Set in onActivityCreated; until then lazyLoadData does nothing, so a visibility hint that
     * arrives early cannot start a load before the views exist.
     */
    private boolean mInited = false;

    public interface ReloadListener {
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract BaseListBusiness onBusinessCreate(Bundle bundle);

    protected abstract View onCreateHeadView();

    /**
     * The only scroll listener set on the list. It calls the overridable hooks first and then any
     * listener from setOnScrollListener, so outside code can watch scrolling without replacing the
     * internal image-resume logic.
     */
    class InnerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            BaseListFragment.this.onRecyclerViewScrollStateChanged(recyclerView, scrollState);
            if (BaseListFragment.this.mOnScrollListener != null) {
                BaseListFragment.this.mOnScrollListener.onScrollStateChanged(recyclerView, scrollState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            BaseListFragment.this.onRecyclerViewScrolled(recyclerView, dx, dy);
            if (BaseListFragment.this.mOnScrollListener != null) {
                BaseListFragment.this.mOnScrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    }

    /**
     * The business is looked up under the key "business", first in the saved state and otherwise
     * in the arguments. If neither holds one, the subclass builds it from that same bundle, which
     * may be null. setListener runs for both restored and new instances so the callbacks reach
     * this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            this.mListBusiness = (BaseListBusiness) savedInstanceState.getParcelable("business");
        }
        if (this.mListBusiness == null) {
            this.mListBusiness = onBusinessCreate(savedInstanceState);
        }
        if (this.mListBusiness != null) {
            this.mListBusiness.setListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        View view = inflater.inflate(R.layout.taolive_base_list_fragment, container, false);
        this.mLoadingView = view.findViewById(R.id.taolive_base_list_progress);
        this.mRecyclerView = view.findViewById(R.id.taolive_base_list_recyclerview);
        this.mRecyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.mLayoutManager = new LinearLayoutManager(this.mRecyclerView.getContext(), 1, false);
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        // Null means no header is added.
        this.mHeadView = onCreateHeadView();
        if (this.mHeadView != null) {
            this.mRecyclerView.addHeaderView(this.mHeadView);
        }
        this.mInnerScrollListener = new InnerScrollListener();
        // This exact instance is removed again in onDestroyView.
        this.mRecyclerView.setOnScrollListener(this.mInnerScrollListener);
        this.mRecyclerView.setOnItemClickListener(this);
        this.mRefreshFeature = new DragToRefreshFeature(getActivity(), 1);
        // The top drag follows the subclass's enablePullToRefresh. The bottom drag starts enabled
        // and automatic; OnPageEnd marks it finished and forceReload clears that mark.
        this.mRefreshFeature.enablePositiveDrag(enablePullToRefresh());
        this.mRefreshFeature.enableNegativeDrag(true);
        this.mRefreshFeature.setNegativeDragAuto(true);
        this.mRefreshFeature.setNegativeRefreshBackgroundColor(-1118482);
        this.mRefreshFeature.setPositiveRefreshBackgroundColor(-1118482);
        this.mRefreshFeature.setOnDragToRefreshListener(new BaseListDragListener(this));
        this.mRecyclerView.addFeature(this.mRefreshFeature);
        // The adapter is set last, after the header and feature are in place.
        this.mListAdapter = getAdapter();
        this.mRecyclerView.setAdapter(this.mListAdapter);
        return view;
    }

    /**
     * Subclasses can return false to stop the automatic first load, leaving loading to explicit
     * forceReload calls.
     */
    protected boolean loadDataIfNecessary() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mInited = true;
        lazyLoadData();
    }

    /**
     * Pagers call this when the page's visibility changes; it retries the deferred load, which
     * still needs mInited.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    /**
     * Read at view creation and again whenever hideErrorView re-enables dragging.
     */
    protected boolean enablePullToRefresh() {
        return true;
    }

    /**
     * All five conditions must hold: activity created, page visible, subclass allows loading,
     * adapter present and zero items. The zero-items check stops a returning page from reloading
     * data it already shows; with 20 items loaded, toggling visibility does nothing.
     */
    private void lazyLoadData() {
        if (this.mInited && getUserVisibleHint() && loadDataIfNecessary() && this.mListAdapter != null && this.mListAdapter.getItemCount() == 0) {
            forceReload();
        }
    }

    /**
     * Runs after every reload or received page. For example, 4 items triggers refresh() on the
     * business, while 10 or more does not.
     */
    private void toogleLittleLoadMore() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Too few items to fill the list
        if (this.mRecyclerView.getItemCount() < 10) {
            this.mListBusiness.refresh();
        }
    }

    /**
     * Secondary listener, called after the internal hooks; null clears it, and onDestroyView
     * clears it too.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public BaseListBusiness getBusiness() {
        return this.mListBusiness;
    }

    /**
     * Unhooks listeners, features and the adapter and drops view references, so a fragment that
     * outlives its views holds nothing from the destroyed hierarchy. The business stays alive
     * until onDestroy.
     */
    @Override
    public void onDestroyView() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mRecyclerView != null) {
            this.mRecyclerView.setOnItemClickListener(null);
            this.mRecyclerView.removeOnScrollListener(this.mInnerScrollListener);
            this.mInnerScrollListener = null;
            this.mOnScrollListener = null;
            this.mRecyclerView.removeAllViews();
            this.mRecyclerView.clearFeatures();
            this.mRecyclerView.setAdapter(null);
        }
        if (this.mListAdapter != null) {
            this.mListAdapter = null;
        }
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.setOnDragToRefreshListener(null);
            this.mRefreshFeature = null;
        }
        if (this.mErrorView != null) {
            this.mErrorView.findViewById(R.id.error_button).setOnClickListener(null);
            this.mErrorView = null;
        }
        this.mLoadingView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the business through the overridable hook before the superclass teardown.
        onBusinessDestroy();
        this.mReloadListener = null;
        super.onDestroy();
    }

    /**
     * Only redraws the list; it is final, so subclasses cannot change it.
     */
    @Override
    public final void OnPageForceReload() {
        if (this.mListAdapter != null) {
            this.mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles a full reload result. The whole adapter is refreshed, an empty result shows the
     * footer without its retry button, and both indicators stop. Unlike OnPageReceived it never
     * hides an existing footer; forceReload does that before the load starts.
     */
    @Override
    public void OnPageReload(BaseOutDo result) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mListAdapter != null) {
            this.mListAdapter.notifyDataSetChanged();
            if (this.mListAdapter.getItemCount() == 0) {
                showErrorView(1);
            }
        }
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.onDragRefreshComplete();
        }
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.GONE);
        }
        toogleLittleLoadMore();
    }

    @Override
    public void OnPageReceived(int count, BaseOutDo result) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mListAdapter != null) {
            // The business has already appended count items, so the new run starts at the total
            // minus count, shifted past the header views. For example, 25 items after adding 10
            // with one header gives an insert of 10 at position 16.
            this.mListAdapter.notifyItemRangeInserted((this.mListAdapter.getItemCount() - count) + this.mRecyclerView.getHeaderViewsCount(), count);
            if (this.mListAdapter.getItemCount() == 0) {
                showErrorView(1);
            } else {
                hideErrorView();
            }
        }
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.onDragRefreshComplete();
        }
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.GONE);
        }
        toogleLittleLoadMore();
    }

    /**
     * Stops the indicators. The footer with its retry button appears only when the adapter is
     * empty, so when a later page fails the rows already shown stay without a footer.
     */
    @Override
    public void OnPageError(String errorMsg) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.onDragRefreshComplete();
        }
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.GONE);
        }
        if (this.mListAdapter != null && this.mListAdapter.getItemCount() == 0) {
            showErrorView(0);
        }
    }

    /**
     * Marks the bottom drag as finished; forceReload resets the flag.
     */
    @Override
    public void OnPageEnd() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.setNegativeRefreshFinish(true);
        }
    }

    /**
     * Full reload: clears the finished mark so the bottom drag works again, asks the business to
     * reload through onForceReload, shows the spinner and hides any footer. lazyLoadData uses it
     * for the first load.
     */
    public void forceReload() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mRefreshFeature != null) {
            this.mRefreshFeature.setNegativeRefreshFinish(false);
        }
        onForceReload();
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.VISIBLE);
        }
        hideErrorView();
    }

    /**
     * The footer is inflated and attached once, then reused; later calls only set the button and
     * visibility. Reason 1 hides the retry button, and any other reason shows it. Both drag
     * directions are turned off while the footer is shown. mRefreshFeature and mRecyclerView are
     * used without checks, so this is valid only between onCreateView and onDestroyView.
     */
    private void showErrorView(int reason) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        this.mReason = reason;
        if (this.mErrorView == null) {
            this.mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.taolive_error_for_stub, null);
            this.mRecyclerView.addFooterView(this.mErrorView);
            View reloadView = this.mErrorView.findViewById(R.id.error_button);
            reloadView.setOnClickListener(new ReloadClickListener2(this));
            reloadView.setVisibility(View.VISIBLE);
        }
        if (1 == reason) {
            ((TextView) this.mErrorView.findViewById(R.id.error_button)).setVisibility(View.GONE);
        } else {
            ((TextView) this.mErrorView.findViewById(R.id.error_button)).setVisibility(View.VISIBLE);
        }
        this.mErrorView.setVisibility(View.VISIBLE);
        this.mRefreshFeature.enableNegativeDrag(false);
        this.mRefreshFeature.enablePositiveDrag(false);
    }

    /**
     * Does nothing before a footer exists. Otherwise it hides the footer and restores dragging:
     * the bottom drag always, the top drag according to enablePullToRefresh.
     */
    private void hideErrorView() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (this.mErrorView != null) {
            this.mErrorView.setVisibility(View.GONE);
            this.mRefreshFeature.enableNegativeDrag(true);
            this.mRefreshFeature.enablePositiveDrag(enablePullToRefresh());
        }
    }

    public final void setReloadListener(ReloadListener l) {
        this.mReloadListener = l;
    }

    protected int emptyHintResId() {
        return R.string.taolive_feed_list_empty;
    }

    /**
     * State 0 is RecyclerView.SCROLL_STATE_IDLE: when scrolling stops, image loading resumes for
     * the visible rows. Overrides should call super to keep this.
     */
    protected void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case 0:
                resumeBmpLoading();
                return;
            default:
                return;
        }
    }

    /**
     * Needs mLayoutManager to be the manager attached to the list. When nothing is visible, both
     * positions are -1 (NO_POSITION) and the loop makes a single lookup at -1.
     */
    private void resumeBmpLoading() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Inclusive range of adapter positions. Holders that are missing or are not
        // BaseViewHolder are skipped.
        int firstPosition = this.mLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = this.mLayoutManager.findLastVisibleItemPosition();
        while (firstPosition <= lastPosition) {
            RecyclerView.ViewHolder viewHolder = this.mRecyclerView.findViewHolderForAdapterPosition(firstPosition);
            if (!(viewHolder == null || !(viewHolder instanceof BaseViewHolder))) {
                ((BaseViewHolder) viewHolder).resumeBmpLoading();
            }
            firstPosition++;
        }
    }

    /**
     * Empty hook, called on every scroll before the external listener.
     */
    protected void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Releases and nulls the business, so later calls to onLoadMore, onReload and onForceReload do
     * nothing.
     */
    protected void onBusinessDestroy() {
        if (this.mListBusiness != null) {
            this.mListBusiness.release();
            this.mListBusiness = null;
        }
    }

    public void onLoadMore() {
        if (this.mListBusiness != null) {
            this.mListBusiness.loadMore();
        }
    }

    /**
     * Calls reloadIfIdle rather than reload, and unlike forceReload it neither shows the spinner
     * nor resets the end mark.
     */
    public void onReload() {
        if (this.mListBusiness != null) {
            this.mListBusiness.reloadIfIdle();
        }
    }

    protected void onForceReload() {
        if (this.mListBusiness != null) {
            this.mListBusiness.reload();
        }
    }

    /**
     * Empty by default; the fragment registers itself in onCreateView and unregisters in
     * onDestroyView.
     */
    @Override
    public void onItemClick(TRecyclerView recyclerView, View itemView, int position, long id) {
    }

    public TRecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    public View getHeadView() {
        return this.mHeadView;
    }
}

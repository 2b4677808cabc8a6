/*
 * Sets up a list screen inside a PullRefreshView with a HomePullRefreshOverView header, so pulling
 * down calls onRefresh(true) and scrolling to the end calls onLoadMore. The refresh listener's
 * canRefresh finds the main scrolling content among the refresh layout's children: a RecyclerView,
 * or a ViewPager, possibly one level down inside a wrapper group. It allows a pull only when that
 * content is already at its top. For a ViewPager, findFirstNestedScrollingChild goes into the
 * current page to find what actually scrolls. The content, empty and error overrides call
 * refreshFinished, so a pull ends once the presenter reports a result.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.HomePullRefreshOverView;
import com.taobao.movie.android.commonui.widget.OverView;
import com.taobao.movie.android.commonui.widget.PullRefreshView;

import unnamed.LceeListPresenter;

public abstract class PullRefreshListFragment<P extends LceeListPresenter> extends LceeFragment<P> {

    protected CustomRecyclerAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.OnScrollListener scrollListener;
    /**
     * Assigned in initViewContent; refreshFinished and the show overrides use it without a null
     * check, so they need initViewContent to have run.
     */
    public PullRefreshView refreshLayout;
    protected HomePullRefreshOverView homePullRefreshView;
    protected boolean canLoadMore = true;

    protected CustomRecyclerAdapter createAdapter() {
        return new CustomRecyclerAdapter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_refresh_fragment;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.combolist);

        // The layout may have no combolist RecyclerView, for example when the content is a
        // ViewPager. In that case list setup and load-more wiring are skipped, but the refresh
        // layout is still required.
        if (recyclerView != null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setSmoothScrollbarEnabled(true);
            adapter = createAdapter();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            RecyclerView.ItemDecoration decoration = getDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The header is created here, so setPullAnimation, setRefreshAnimation, setRefreshImage
        // and setRefreshTextColor only work after initViewContent.
        homePullRefreshView = new HomePullRefreshOverView(getActivity());
        refreshLayout.setRefreshOverView(homePullRefreshView);
        refreshLayout.setRefreshListener(new PullRefreshView.RefreshListener() {
            @Override
            public void onRefresh() {
                PullRefreshListFragment.this.onRefresh(true);
            }

            @Override
            public boolean canRefresh() {
                // By default the direct children of the refresh layout are searched for the
                // scrolling content; the block below may switch to a nested group.
                ViewGroup ensureTarget = refreshLayout;

                int childCount = ensureTarget.getChildCount();
                if (childCount > 1) {
                    for (int i = 0; i < refreshLayout.getChildCount(); i++) {//找到主要的View。
                        final View childAt = refreshLayout.getChildAt(i);
                        // Children that are already list or pager views, or OverView headers, need
                        // no unwrapping. Any other ViewGroup with a direct ViewPager child becomes
                        // the search target, and if several match, the last one wins.
                        if (childAt instanceof OverView || childAt instanceof RecyclerView || childAt instanceof ViewPager) {
                            continue;
                        } else {
                            if (childAt instanceof ViewGroup) {//如果是Viewgroup，需要找到其下方的子child
                                ViewGroup vg = (ViewGroup) childAt;
                                int childCount2 = vg.getChildCount();
                                for (int j = 0; j < childCount2; j++) {
                                    final View childAt1 = vg.getChildAt(j);
                                    if (childAt1 instanceof ViewPager) {
                                        ensureTarget = vg;
                                        childCount = vg.getChildCount();
                                    }
                                }
                            }
                        }
                    }
                }
                android.view.View target = null;
                ViewPager viewPager = null;
                // Only the first childCount children of the target are scanned. If there are
                // several RecyclerViews or ViewPagers, the last one found is used.
                for (int i = 0; i < childCount; i++) {
                    View childAt = ensureTarget.getChildAt(i);
                    if (childAt instanceof RecyclerView) {
                        target = (RecyclerView) childAt;
                    } else if (childAt instanceof ViewPager) {
                        viewPager = (ViewPager) childAt;
                    }
                }

                // A RecyclerView takes priority over a ViewPager. canScrollVertically(-1) being
                // false means the list is already at its top, so a pull is allowed.
                if (target != null) {
                    return !target.canScrollVertically(-1);
                } else if (viewPager != null) {
                    // A ViewPager that implements OnRefreshableDetectionListener can veto the pull
                    // before its current page is inspected.
                    if (viewPager instanceof OnRefreshableDetectionListener
                            && !((OnRefreshableDetectionListener) viewPager).canRefresh()) {
                        return false;
                    }
                    final NestedScrollingChild fragmentNestedScrollingChild = findFirstNestedScrollingChild(viewPager);
                    if (fragmentNestedScrollingChild instanceof SwipeRefreshLayout) {
                        // Since this child view may have been custom implemented, check the way it determines if
                        // the view can scroll up. SwipeRefreshLayout is the exception to the norm when it comes to
                        // detecting if the view can scroll up.
                        return !((SwipeRefreshLayout) fragmentNestedScrollingChild).canChildScrollUp();
                    } else if (fragmentNestedScrollingChild instanceof View) {
                        // Any other nested scrolling view is tested the same way as the
                        // RecyclerView above. If no scrolling child is found, the method falls
                        // through to false.
                        return !((View) fragmentNestedScrollingChild).canScrollVertically(-1);
                    }
                }
                // Reached when no RecyclerView or ViewPager was found, or when the pager's page
                // has no nested scrolling view, so pulling is disabled.
                return false;
            }
        });
        refreshLayout.setOtherViewNoTop(true);
        setLoadMoreListener();
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null && manager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                if (firstVisibleItem > 10) {
                    recyclerView.scrollToPosition(10);
                }
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * This ends the header's refresh state; it is called from showContentView, showEmpty and
     * showError.
     */
    protected void refreshFinished() {
        refreshLayout.refreshFinished();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    protected void setLoadMoreListener() {
        // If the layout had no combolist list, there is nothing to listen to.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getChildCount() < getPreLoadPosition()) {
                    return;
                }

                int position = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

                int totalItemCont = recyclerView.getAdapter().getItemCount();

                // Unlike the no-refresh variant, scroll direction is not checked, so any scroll
                // callback that meets the condition calls onLoadMore. For example, with 20 items
                // and a preload count of 1, a last child at position 19 triggers it even while
                // scrolling up.
                if (position >= totalItemCont - getPreLoadPosition() && canLoadMore) {
                    PullRefreshListFragment.this.onLoadMore();
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }


    protected int getPreLoadPosition() {
        return 1;
    }

    /**
     * 子类需重载此方法实现load more的功能
     */
    public boolean onLoadMore() {
        return false;
    }

    public abstract boolean onRefresh(boolean isManual);

    public RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    /**
     * This passes straight to the header created in initViewContent, and the same holds for the
     * three setters below.
     */
    public void setPullAnimation(String uri) {
        homePullRefreshView.setPullAnimation(uri);
    }

    public void setRefreshAnimation(String uri) {
        homePullRefreshView.setRefreshAnimation(uri);
    }

    public void setRefreshImage(Bitmap bitmap) {
        homePullRefreshView.setRefreshImage(bitmap);
    }

    public void setRefreshTextColor(int textColor) {
        homePullRefreshView.setRefreshTextColor(textColor);
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void showContentView(boolean contentIsEmpty, Object state) {
        super.showContentView(contentIsEmpty, state);
        // When contentIsEmpty is true, the refresh indicator is not finished here.
        if (!contentIsEmpty) {
            refreshFinished();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshFinished();
    }

    @Override
    public void showError(boolean showToast, int code, int subCode, String msg) {
        super.showError(showToast, code, subCode, msg);
        refreshFinished();
    }

    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (!show) {
            getStateHelper().showState("LoadingState");
        }
    }

    @Nullable
    private <T extends NestedScrollingChild> T findFirstNestedScrollingChild(@Nullable View view) {
        // The search is depth-first: the view itself first, then the current page for a ViewPager,
        // then other groups' children in order. The first match is returned, or null if none.
        if (view == null) return null;
        if (view instanceof NestedScrollingChild) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) view;
                // Only the page at the current item is searched; other pages are ignored.
                int subviewPosition = viewPager.getCurrentItem();
                final PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    // Get the child fragment that was added inside of ViewPager.
                    final Object subviewFragmentObject = adapter.instantiateItem(group, subviewPosition);
                    if (subviewFragmentObject instanceof Fragment) {
                        return findFirstNestedScrollingChild(((Fragment) subviewFragmentObject).getView());
                    } else if (subviewFragmentObject instanceof View) {
                        // Frag pager adapter wasn't used. We should grab the View directly.
                        return findFirstNestedScrollingChild(((View) subviewFragmentObject));
                    }
                }
            } else {
                // Children are tried in index order, and the search stops at the first child
                // subtree that has a nested scrolling view.
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    T viewToReturn = findFirstNestedScrollingChild(group.getChildAt(i));
                    if (viewToReturn != null) {
                        return viewToReturn;
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Drives a paged list of users: a FollowedPresenter loads pages and calls back into onDataRecv,
 * onMoreDataRecv and onMoreDataFailed, which rebuild the adapter as FollowedFriendItem rows
 * followed by at most one loading or error footer. Rows call back through IFocusClick to follow,
 * unfollow or open a profile, and the profile page's result returns via onActivityResult to patch
 * the matching row. lazyLoad holds back the first load until the view exists and, outside
 * single-fragment mode, until the fragment is visible. Each method hands off to surgeon$dispatch
 * when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.friend.ui.activity.FansActivity;
import com.taobao.movie.android.app.friend.ui.activity.FollowedActivity;
import com.taobao.movie.android.app.friend.ui.item.FollowedFriendItem;
import com.taobao.movie.android.app.presenter.friend.FollowedPresenter;
import com.taobao.movie.android.app.vinterface.profile.IFollowedView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;

import java.util.Iterator;
import java.util.List;

import unnamed.BundleBuilder;
import unnamed.CollectionUtils6;
import unnamed.LceeListPresenter;
import unnamed.Logger4;
import unnamed.ToastHelper2;

public abstract class FollowedBaseFragment<T extends FollowedPresenter> extends LceeListFragment<FollowedPresenter> implements FollowedFriendItem.IFocusClick, IFollowedView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Request code for the profile page; onActivityResult applies only results that carry this
     * value, which it compares there as the literal 10.
     */
    public static final int START_PERSONAL_PAGE = 10;
    /**
     * Error footer built once in onCreate and re-added by onMoreDataFailed; clicking it runs
     * onClickLoadMore to retry.
     */
    private ExceptionItem exceptionItem;
    private boolean isAddNewHeader = false;
    private boolean isAddOldHeader = false;
    /**
     * One-shot flags, so setUserVisibleHint routes only the first true hint and the first false
     * hint to the first-time callbacks.
     */
    private boolean isFirstInvisible = true;
    private boolean isFirstVisible = true;
    /**
     * In paged (not single-fragment) mode, lazyLoad loads only once both of these flags are true.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;

    public FollowedBaseFragment() {
    }

    /**
     * Starts the first load through onFirstUserVisible. In single-fragment mode it loads at once;
     * otherwise it needs a created view and a visible hint, so whichever of onViewCreated or the
     * first visible hint comes last triggers the load.
     */
    private void lazyLoad() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
        } else if (!setIsSingleFrg()) {
            if (this.isViewCreated && this.isUIVisible) {
                onFirstUserVisible();
            }
        } else {
            onFirstUserVisible();
        }
    }

    /**
     * Applies a change reported by the profile page to the first row whose SnsUserMo matches, then
     * redraws only the changed parts. Nothing happens when neither change flag is set, when userId
     * is empty (even if mixUserId is set), or when the adapter holds no FollowedFriendItem rows.
     */
    private void onChangeReturn(String userId, String mixUserId, boolean isFocusChange, boolean isFocus, boolean isRemarkChange, String remark) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, userId, mixUserId, Boolean.valueOf(isFocusChange), Boolean.valueOf(isFocus), Boolean.valueOf(isRemarkChange), remark});
        } else if (isFocusChange || isRemarkChange) {
            if (!TextUtils.isEmpty(userId)) {
                List items = this.adapter.getItems(FollowedFriendItem.class);
                if (!CollectionUtils6.isEmpty(items)) {
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FollowedFriendItem followedFriendItem = (FollowedFriendItem) it.next();
                        // Rows without data are skipped, and the mixUserId test runs only when
                        // mixUserId is non-empty, so an empty id cannot match rows whose own
                        // mixUserId is empty.
                        if (followedFriendItem.getData() != null && (TextUtils.equals(userId, ((SnsUserMo) followedFriendItem.getData()).userId) || (!TextUtils.isEmpty(mixUserId) && TextUtils.equals(mixUserId, ((SnsUserMo) followedFriendItem.getData()).mixUserId)))) {
                            if (isFocusChange) {
                                ((SnsUserMo) followedFriendItem.getData()).isFocused = isFocus;
                                followedFriendItem.refreshFocus();
                            }
                            if (isRemarkChange) {
                                ((SnsUserMo) followedFriendItem.getData()).markName = remark;
                                followedFriendItem.refreshRemark();
                            }
                            // Stops at the first match, so a second row for the same user keeps
                            // its old state.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Retry action of the error footer: swaps any footer for a LoadingItem and then calls the
     * presenter's refresh().
     */
    private void onClickLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.adapter.removeItem(LoadingItem.class);
        this.adapter.removeItem(ExceptionItem.class);
        // Example: with 20 rows left after the footers are removed, itemCount is 20 and itemCount2
        // is 21, so one row at position 20 is notified; if the partial notify throws, the whole
        // list is refreshed.
        int itemCount = this.adapter.getItemCount();
        this.adapter.addItem(new LoadingItem("加载中"));
        int itemCount2 = this.adapter.getItemCount();
        try {
            this.adapter.notifyItemRangeChanged(itemCount, itemCount2 - itemCount);
        } catch (Exception unused) {
            this.adapter.notifyDataSetChanged();
        }
        LceeListPresenter lceeListPresenter = this.presenter;
        if (lceeListPresenter != null) {
            // A false result from refresh() is handled as a failed page, so the error footer
            // replaces the loading one at once.
            if (!((FollowedPresenter) lceeListPresenter).refresh()) {
                onMoreDataFailed();
            }
        }
    }

    /**
     * Sends the wanted follow state to the presenter with this fragment's focus source, showing a
     * progress dialog until the callback arrives.
     */
    private void realFocus(String userId, String mixUserId, boolean focus, FollowedFriendItem followedFriendItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, userId, mixUserId, Boolean.valueOf(focus), followedFriendItem});
            return;
        }
        getBaseActivity().showProgressDialog("");
        ((FollowedPresenter) this.presenter).setUserFocus(userId, mixUserId, getFocusSource(), focus, new FollowedPresenter.IFocusResponse() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onResponse(boolean success, String message) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(success), message});
                } else if (FollowedBaseFragment.this.isAdded() && FollowedBaseFragment.this.getBaseActivity() != null && followedFriendItem != null) {
                    FollowedBaseFragment.this.getBaseActivity().dismissProgressDialog();
                    // The row changes only on success; a non-empty server message is toasted
                    // whether or not the request succeeded.
                    if (success && followedFriendItem.getData() != null) {
                        ((SnsUserMo) followedFriendItem.getData()).isFocused = focus;
                        followedFriendItem.refreshFocus();
                    }
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper2.showToast(0, message, false);
                    }
                }
            }
        });
    }

    @Override
    public void canLoadMore(boolean canLoadMore) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            setCanLoadMore(canLoadMore);
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(canLoadMore)});
        }
    }

    /**
     * Source code passed to setUserFocus for follow and unfollow requests; FansFragment returns 4.
     */
    protected abstract int getFocusSource();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                onChangeReturn(intent.getStringExtra("userId"), intent.getStringExtra("mixUserId"), intent.getBooleanExtra("isFocusChange", false), intent.getBooleanExtra("isFocus", false), intent.getBooleanExtra("isUserRemarkChange", false), intent.getStringExtra("userRemark"));
            } catch (Exception e) {
                Logger4.d("followedbase", e);
            }
        }
    }

    @Override
    public void onClickFocus(final String userId, final String mixUserId, final boolean focus, final FollowedFriendItem followedFriendItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, userId, mixUserId, Boolean.valueOf(focus), followedFriendItem});
            return;
        }
        // Tracking uses a different event name per host activity and sits in its own try block, so
        // a failure there cannot stop the follow action.
        try {
            if (isAdded() && getActivity() != null) {
                if (getActivity() instanceof FansActivity) {
                    onUTButtonClick("FollowersChange_Click");
                }
                if (getActivity() instanceof FollowedActivity) {
                    onUTButtonClick("FollowingChange_Click");
                }
            }
        } catch (Exception e) {
            Logger4.d("FollowedBaseFragment_click", e);
        }
        LceeListPresenter lceeListPresenter = this.presenter;
        if (lceeListPresenter != null && isAdded()) {
            // Unfollowing asks for confirmation in an alert, and only the positive button calls
            // realFocus with false; following runs at once.
            if (!focus) {
                getBaseActivity().alert("", "取消关注TA？", "确定", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    public void onClick(DialogInterface dialogInterface, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(which)});
                            return;
                        }
                        FollowedBaseFragment.this.realFocus(userId, mixUserId, false, followedFriendItem);
                    }
                }, "返回", new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    public void onClick(DialogInterface dialogInterface, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(surgeon, "1")) {
                            return;
                        }
                        surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(which)});
                    }
                });
                return;
            }
            realFocus(userId, mixUserId, true, followedFriendItem);
        }
    }

    @Override
    public void onClickItem(String userId, String mixUserId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, userId, mixUserId});
        } else if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(mixUserId)) {
            if (isAdded()) {
                Bundle bundle = BundleBuilder.build("userId", userId, "mixUserId", mixUserId);
                // Single-fragment mode navigates through MovieNavigator from the host activity;
                // otherwise the fragment starts an implicit intent limited to its own package so
                // its own onActivityResult gets the result, and a failed start shows a toast.
                if (setIsSingleFrg()) {
                    MovieNavigator.gotoActionForResult(getBaseActivity(), "homepage", bundle, START_PERSONAL_PAGE);
                    return;
                }
                Intent intent = new Intent("homepage");
                intent.setPackage(getBaseActivity().getPackageName());
                intent.putExtras(bundle);
                try {
                    startActivityForResult(intent, START_PERSONAL_PAGE);
                } catch (Exception unused) {
                    ToastHelper2.showToast(0, "打开页面失败", false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Built after super.onCreate, where getString is valid because the fragment is already
        // attached; every later onMoreDataFailed reuses this one instance.
        this.exceptionItem = new ExceptionItem(new ExceptionItem.ExceptionBuilder().setText(getString(R.string.exception_item)).setClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                FollowedBaseFragment.this.onClickLoadMore();
            }
        }));
    }

    @Override
    public void onDataRecv(SnsUserPageModel snsUserPageModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, snsUserPageModel});
        } else if (snsUserPageModel != null && !CollectionUtils6.isEmpty(snsUserPageModel.focusUsers)) {
            this.adapter.clearItems();
            boolean isNew = snsUserPageModel.focusUsers.get(0).isNew;
            this.isAddOldHeader = false;
            this.isAddNewHeader = false;
            try {
                this.recyclerView.scrollToPosition(0);
            } catch (Exception e) {
                Logger4.d("FollowedBaseFragment", e);
            }
            for (SnsUserMo snsUserMo : snsUserPageModel.focusUsers) {
                FollowedFriendItem followedFriendItem = new FollowedFriendItem(snsUserMo, this);
                this.adapter.addItem(followedFriendItem);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hook for the first false visibility hint; here it does nothing beyond dispatch, so a
     * subclass can override it.
     */
    protected void onFirstUserInvisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "20")) {
            return;
        }
        surgeon.surgeon$dispatch("20", new Object[]{this});
    }

    /**
     * Runs the first load by calling the presenter's loadMore(); without a presenter it does
     * nothing.
     */
    public void onFirstUserVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
        } else if (this.presenter != null) {
            ((FollowedPresenter) this.presenter).loadMore();
        }
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        if (this.adapter.getCount(LoadingItem.class) > 0 || this.adapter.getCount(ExceptionItem.class) > 0) {
            return false;
        }
        this.adapter.removeItem(LoadingItem.class);
        this.adapter.removeItem(ExceptionItem.class);
        int itemCount = this.adapter.getItemCount();
        this.adapter.addItem(new LoadingItem("加载中"));
        int itemCount2 = this.adapter.getItemCount();
        try {
            this.adapter.notifyItemRangeChanged(itemCount, itemCount2 - itemCount);
        } catch (Exception unused) {
            this.adapter.notifyDataSetChanged();
        }
        LceeListPresenter lceeListPresenter = this.presenter;
        if (lceeListPresenter != null) {
            if (!((FollowedPresenter) lceeListPresenter).refresh()) {
                onMoreDataFailed();
            }
        }
        return true;
    }

    @Override
    public void onMoreDataFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        this.adapter.removeItem(ExceptionItem.class);
        this.adapter.removeItem(LoadingItem.class);
        int itemCount = this.adapter.getItemCount();
        this.adapter.addItem(this.exceptionItem);
        int itemCount2 = this.adapter.getItemCount();
        try {
            this.adapter.notifyItemRangeChanged(itemCount, itemCount2 - itemCount);
        } catch (Exception unused) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreDataRecv(SnsUserPageModel snsUserPageModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, snsUserPageModel});
        } else if (snsUserPageModel == null || CollectionUtils6.isEmpty(snsUserPageModel.focusUsers)) {
            this.adapter.removeItem(ExceptionItem.class);
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.removeItem(ExceptionItem.class);
            this.adapter.removeItem(LoadingItem.class);
            // The footers were removed without a notify, so the whole list is refreshed, not only
            // the new rows' range.
            int itemCount = this.adapter.getItemCount();
            for (SnsUserMo snsUserMo : snsUserPageModel.focusUsers) {
                this.adapter.addItem(new FollowedFriendItem(snsUserMo, this));
            }
            int itemCount2 = this.adapter.getItemCount();
            try {
                this.adapter.notifyDataSetChanged();
            } catch (Exception unused) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onRefresh(boolean fromPull) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(fromPull)})).booleanValue();
        } else if (this.presenter != null) {
            return ((FollowedPresenter) this.presenter).tryLoadMore();
        } else {
            return false;
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        getStateHelper().showState("LoadingState");
        if (this.presenter != null) {
            ((FollowedPresenter) this.presenter).tryLoadMore();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        this.isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, Boolean.valueOf(isVisibleToUser)});
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isUIVisible = true;
            if (this.isFirstVisible) {
                this.isFirstVisible = false;
                lazyLoad();
                return;
            }
            onUserVisible();
            return;
        }
        this.isUIVisible = false;
        if (this.isFirstInvisible) {
            this.isFirstInvisible = false;
            onFirstUserInvisible();
            return;
        }
        onUserInvisible();
    }

    /**
     * True means the fragment is the only page: lazyLoad loads without waiting for a visibility
     * hint and onClickItem navigates through MovieNavigator.
     */
    protected abstract boolean setIsSingleFrg();

    /**
     * Visibility hooks for later hints; like onFirstUserInvisible they do nothing beyond dispatch
     * here, so subclasses can override them.
     */
    protected void onUserInvisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "21")) {
            return;
        }
        surgeon.surgeon$dispatch("21", new Object[]{this});
    }

    protected void onUserVisible() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "19")) {
            return;
        }
        surgeon.surgeon$dispatch("19", new Object[]{this});
    }

    /**
     * Header labels and the needHeader switch come from subclasses; FansFragment turns headers on.
     */
    protected abstract String getNewHeader();

    protected abstract String getOldHeader();

    protected abstract boolean needHeader();
}

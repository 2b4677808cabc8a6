/*
 * Shows a paged list of followed media accounts, one FollowedMediaItem per MediaMo, and handles
 * the rows' follow-button and click callbacks. The presenter delivers the first page to
 * onDataRecv, which rebuilds the list, and later pages to onMoreDataRecv, which appends. A
 * trailing LoadingItem or ExceptionItem footer marks a page in flight or a failed page, and
 * onLoadMore refuses to start while either is present. The first load starts lazily, once the view
 * exists and the fragment has been marked visible. Follow state lives in each row's
 * MediaMo.favorMedia and is updated from three places: the presenter's follow response, a local
 * broadcast receiver registered in onCreate and unregistered in onDestroy, and an activity result
 * with request code 10.
 */
package com.taobao.movie.android.app.friend.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.FollowedMediaItem;
import com.taobao.movie.android.app.presenter.friend.FollowedMediaPresenter;
import com.taobao.movie.android.app.vinterface.profile.IMediaView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.LocalBroadcastUtils;
import unnamed.LogUtil;
import unnamed.ToastUtil;

/**
 * The inherited presenter field is typed FollowedMediaPresenter by LceeListFragment's type
 * argument, so every use below casts it; subclasses name their concrete presenter through T.
 */
public abstract class FollowedMediaBaseFragment<T extends FollowedMediaPresenter> extends LceeListFragment<FollowedMediaPresenter> implements FollowedMediaItem.IFocusClick, IMediaView {
    /**
     * Has the same value as the request code that onActivityResult compares against as the literal
     * 10.
     */
    public static final int START_PERSONAL_PAGE = 10;

    /**
     * Built once in onCreate and re-added as the footer after every failed page, so tapping it
     * always runs onClickLoadMore.
     */
    private ExceptionItem exceptionItem;
    /**
     * Reset to false, together with isAddNewHeader, whenever onDataRecv rebuilds the list.
     */
    private boolean isAddOldHeader = false;
    private boolean isAddNewHeader = false;
    /**
     * Subclass settings; FollowedMediaFragment answers them with fixed header titles, focus source
     * 4 and headers on.
     */
    protected abstract String getOldHeader();
    protected abstract String getNewHeader();
    protected abstract int getFocusSource();
    protected abstract boolean needHeader();

    private static transient ISurgeon $surgeonFlag;

    private boolean isViewCreated;// 界面是否已经创建完成

    private boolean isUIVisible;// 是否对用户可见
    /**
     * Visibility hooks driven by setUserVisibleHint. Apart from the dispatch check their bodies
     * are empty, so any effect comes from a subclass override.
     */
    protected void onUserVisible() {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this});
        }
    }
    private boolean isFirstVisible = true;//第一次可见
    protected void onFirstUserInvisible() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this});
        }
    }
    protected void onUserInvisible() {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this});
        }
    }
    private boolean isFirstInvisible = true;//第一次不可见

    /**
     * Reacts to follow changes made elsewhere. followType "1" means followed; any other or missing
     * value counts as unfollowed. The id is compared as text (data.id + ""), so id 123 matches the
     * extra "123". Only the first match is handled, and its row is bound again with the new state
     * whichever way the follow changed: RecyclerDataItem.remove() rebinds the row, it stays listed.
     */
    protected BroadcastReceiver mediaFavorChangeReceiver = new BroadcastReceiver() {
        // Each anonymous class carries its own static $surgeonFlag, so its dispatch key "1" is
        // separate from the outer fragment's key "1".
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {//获得是否支持热更新
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context, intent});
            } else {
                // An unset adapter or a blank or missing mediaId skips the scan. Rows whose data
                // is not a MediaMo, such as footers, are passed over by the instanceof check.
                String mediaId = intent.getStringExtra("mediaId");
                boolean isFollow = TextUtils.equals("1", intent.getStringExtra("followType"));
                if (adapter != null && !TextUtils.isEmpty(mediaId))
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        RecyclerDataItem item = adapter.getItemAt(i);
                        if (item.getData() instanceof MediaMo) {
                            MediaMo data = (MediaMo) item.getData();
                            if (TextUtils.equals(data.id + "", mediaId)) {
                                ((MediaMo) item.getData()).favorMedia = isFollow;
                                item.remove();
                                break;
                            }
                        }
                    }
            }
        }
    };


    /**
     * Registers the follow-change receiver here, and onDestroy unregisters it, so the two calls
     * must stay paired. The exception footer is created before any page can fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            this.exceptionItem = new ExceptionItem((new com.taobao.movie.android.commonui.recyclerview.ExceptionItem.ExceptionBuilder()).setText(this.getString(R.string.exception_item)).setClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {//获得是否支持热更新
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    } else {
                        onClickLoadMore();
                    }
                }
            }));
            // Registering with the activity's LocalBroadcastManager means only in-process
            // broadcasts with this action reach the receiver.
            LocalBroadcastUtils.registerAction("NEBULANOTIFY_mediaFollowNotification", LocalBroadcastManager.getInstance(this.getActivity()), mediaFavorChangeReceiver);
        }
    }

    /**
     * Replaces the whole list with one FollowedMediaItem per media of the page, in the order
     * given. A null result or an empty medias list leaves the current rows untouched. The scroll
     * to the top runs before rows are re-added; a failure there is only logged, so the rebuild
     * still happens.
     */
    @Override
    public void onDataRecv(MediarPageModel result) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, result});
        } else if (result != null && !CollectionUtils.isEmpty(result.medias)) {
            adapter.clearItems();
            isAddOldHeader = false;
            isAddNewHeader = false;
            try {
                recyclerView.scrollToPosition(0);
            } catch (Exception e) {
                LogUtil.d("FollowedBaseFragment", e);
            }
            for (MediaMo mediaCardMo : result.medias) {
                FollowedMediaItem followedItem = new FollowedMediaItem(mediaCardMo, this);
                adapter.addItem(followedItem);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a page after the existing rows. The footers are removed first so new rows follow the
     * last media row rather than a spinner: 20 rows plus a LoadingItem drop to 20, then grow to 30
     * with a 10-media page. A null or empty page only drops the footers and adds nothing.
     */
    @Override
    public void onMoreDataRecv(MediarPageModel result) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, result});
        } else if (result != null && !CollectionUtils.isEmpty(result.medias)) {
            adapter.removeItem(ExceptionItem.class);
            adapter.removeItem(LoadingItem.class);
            int positionStart = adapter.getItemCount();
            for (MediaMo mediaCardMo : result.medias) {
                FollowedMediaItem followedItem = new FollowedMediaItem(mediaCardMo, this);
                adapter.addItem(followedItem);
            }
            int itemCount = adapter.getItemCount();
            int dataCount = itemCount - positionStart;
            // If the change notification throws, it is attempted once more.
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.removeItem(ExceptionItem.class);
            adapter.removeItem(LoadingItem.class);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Reports false when there is no presenter; otherwise returns whatever the presenter's
     * refresh() returns.
     */
    @Override
    public boolean onRefresh(boolean isPullRefresh) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {//获得是否支持热更新
            return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Boolean(isPullRefresh)})).booleanValue();
        }
        return (presenter != null) && ((FollowedMediaPresenter) presenter).refresh();
    }
    /**
     * Starts the next page only when neither footer is present. A LoadingItem means a page is
     * already in flight, and an ExceptionItem means the last page failed and is waiting for a tap.
     * Returns true once a load is started and false when refused.
     */
    @Override
    public boolean onLoadMore() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {//获得是否支持热更新
            return ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        } else if (adapter.getCount(LoadingItem.class) <= 0 && adapter.getCount(ExceptionItem.class) <= 0) {
            this.adapter.removeItem(LoadingItem.class);
            this.adapter.removeItem(ExceptionItem.class);
            // positionStart is the row count before the spinner is added, so with 30 rows the
            // notified range is position 30, count 1.
            int positionStart = adapter.getItemCount();
            this.adapter.addItem(new LoadingItem("加载中"));
            int itemCount = adapter.getItemCount();
            int dataCount = itemCount - positionStart;
            try {
                this.adapter.notifyItemRangeChanged(positionStart, dataCount);
            } catch (Exception e) {
                this.adapter.notifyDataSetChanged();
            }

            // A false from loadMore() is treated as not started, and the spinner is swapped for
            // the exception footer at once.
            if (presenter != null && !((FollowedMediaPresenter) this.presenter).loadMore()) {
                onMoreDataFailed();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Retry path for the exception footer's click. It repeats onLoadMore's steps but skips that
     * method's footer guard, because the exception footer is expected to be present and is removed
     * here.
     */
    private void onClickLoadMore() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        } else {
            adapter.removeItem(LoadingItem.class);
            adapter.removeItem(ExceptionItem.class);
            int positionStart = adapter.getItemCount();
            adapter.addItem(new LoadingItem("加载中"));
            int itemCount = adapter.getItemCount();
            int dataCount = itemCount - positionStart;
            try {
                adapter.notifyItemRangeChanged(positionStart, dataCount);
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
            if (presenter != null && !((FollowedMediaPresenter) presenter).loadMore()) {
                onMoreDataFailed();
            }
        }
    }

    /**
     * Swaps any footer for the shared exceptionItem at the end of the list. While it stays there,
     * onLoadMore refuses further loads until the user taps it.
     */
    @Override
    public void onMoreDataFailed() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        } else {
            adapter.removeItem(ExceptionItem.class);
            adapter.removeItem(LoadingItem.class);
            int positionStart = adapter.getItemCount();
            adapter.addItem(exceptionItem);
            int itemCount = adapter.getItemCount();
            int dataCount = itemCount - positionStart;
            try {
                adapter.notifyItemRangeChanged(positionStart, dataCount);
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the loading state before asking the presenter to refresh; the result of refresh() is
     * not checked.
     */
    @Override
    public void onRefreshClick() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        } else {
            getStateHelper().showState("LoadingState");
            if (presenter != null) {
                ((FollowedMediaPresenter) presenter).refresh();
            }
        }
    }

    /**
     * Marks the view ready and tries the lazy first load. This covers a fragment that was marked
     * visible before its view existed.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
        } else {
            super.onViewCreated(view, savedInstanceState);
            isViewCreated = true;
            lazyLoad();
        }
    }

    /**
     * Tracks the latest hint in isUIVisible. The first true hint goes to lazyLoad and later ones
     * go to onUserVisible. The first false hint goes to onFirstUserInvisible and later ones go to
     * onUserInvisible. Both first-time flags only ever move to false, so only the first true hint
     * can start a load from here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, isVisibleToUser});
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                isUIVisible = true;
                if (isFirstVisible) {
                    isFirstVisible = false;
                    lazyLoad();
                } else {
                    onUserVisible();
                }
            } else {
                isUIVisible = false;
                if (isFirstInvisible) {
                    isFirstInvisible = false;
                    onFirstUserInvisible();
                } else {
                    onUserInvisible();
                }
            }
        }
    }

    /**
     * Loads only when both flags hold. If the fragment becomes visible before its view is created,
     * the hint's call does nothing and onViewCreated's call loads. If the view is created first,
     * onViewCreated's call finds isUIVisible false and the first true hint loads. A view created
     * again while the fragment is still marked visible loads again.
     */
    private void lazyLoad() {
        if (InstrumentAPI.support($surgeonFlag, "18")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this});
        } else if (isViewCreated && isUIVisible) {
            onFirstUserVisible();
        }
    }

    /**
     * Requests the first page through the presenter's loadMore() rather than refresh(). Its return
     * value is ignored here, so no exception footer appears if the load is not started.
     */
    public void onFirstUserVisible() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        } else if (presenter != null) {
            ((FollowedMediaPresenter) presenter).loadMore();
        }
    }

    /**
     * Drops the LoadingItem rows, ending the spinner footer once the presenter reports it is done.
     */
    @Override
    public void loadFinish() {
        if (InstrumentAPI.support($surgeonFlag, "23")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this});
        } else {
            adapter.removeItemsOfType(LoadingItem.class, true);
        }

    }

    @Override
    public void canLoadMore(boolean canLoadMore) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, new Boolean(canLoadMore)});
        } else {
            setCanLoadMore(canLoadMore);
        }
    }

    /**
     * Called by a row's follow button, with focus as the requested new state. Status -2 on a
     * follow request only shows a toast and still goes on to the request. Unfollowing asks for
     * confirmation first, and only the "确定" button reaches realFocus. Following goes straight to
     * realFocus. Nothing happens without a presenter or while the fragment is detached.
     */
    @Override
    public void onClickFocus(long mediaId, boolean focus, FollowedMediaItem item, int status) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, new Long(mediaId), new Boolean(focus), item, new Integer(status)});
        } else {
            if (status == -2 && focus) {
                ToastUtil.showToast(0, "该账号已下线", false);
            }
            if (presenter != null && isAdded()) {
                if (!focus) {
                    getBaseActivity().alert("", "取消关注TA？", "确定",
                            new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                                        return;
                                    }
                                    realFocus(mediaId, false, item);
                                }
                            }, "返回",
                            new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                    }
                                }
                            });
                } else {
                    realFocus(mediaId, true, item);
                }
            }
        }
    }

    /**
     * Callers reach this only after checking that presenter is not null. It shows a progress
     * dialog and sends the change. The callback stops early if the fragment is detached, the
     * activity is gone or item is null. Otherwise it dismisses the dialog. On success it writes
     * the new state into the row's MediaMo and redraws the button. It shows any non-empty message
     * as a toast whether or not the call succeeded.
     */
    private void realFocus(long mediaId, boolean focus, final FollowedMediaItem item) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, new Long(mediaId), new Boolean(focus), item});
        } else {
            getBaseActivity().showProgressDialog("");
            ((FollowedMediaPresenter) presenter).setMediaFocus(mediaId, focus, new FollowedMediaPresenter.IFocusResponse() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onResponse(boolean success, String msg) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {//获得是否支持热更新
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Boolean(success), msg});
                        return;
                    }
                    if (!isAdded() || getBaseActivity() == null || item == null) {
                        return;
                    }
                    getBaseActivity().dismissProgressDialog();
                    if (success && item.getData() != null) {
                        ((MediaMo) item.getData()).favorMedia = focus;
                        item.refreshFocus();
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(0, msg, false);
                    }
                }
            });
        }
    }

    /**
     * Hands the string to MovieNavigator.canOpenUrl with the host activity. An empty value or a
     * detached fragment does nothing.
     */
    @Override
    public void onClickItem(String mediaId) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, mediaId});
        } else if (!TextUtils.isEmpty(mediaId) && isAdded()) {
            MovieNavigator.canOpenUrl(getBaseActivity(), mediaId);
        }
    }

    /**
     * Acts only on request code 10 with RESULT_OK and non-null data. Missing boolean extras read
     * as false, so a result without them changes nothing in onChangeReturn. An exception while
     * reading the extras is logged and dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, new Integer(requestCode), new Integer(resultCode), data});
        } else if (requestCode == 10 && resultCode== Activity.RESULT_OK && data != null) {
            try {
                String userId = data.getStringExtra("userId");
                data.getStringExtra("mixUserId");
                boolean isFocusChanged = data.getBooleanExtra("isFocusChange", false);
                boolean isFocus = data.getBooleanExtra("isFocus", false);
                boolean isUserRemarkChanged = data.getBooleanExtra("isUserRemarkChange", false);
                String userRemark = data.getStringExtra("userRemark");
                onChangeReturn(userId, isFocusChanged, isFocus, isUserRemarkChanged, userRemark);
            } catch (Exception e) {
                LogUtil.d("followedbase", e);
            }
        }

    }

    /**
     * Does nothing unless one of the change flags is set and userId is not empty. It updates only
     * the first FollowedMediaItem whose MediaMo id, as text, equals userId: the follow state and
     * button when the focus changed, and the remark view when the remark changed.
     */
    private void onChangeReturn(String userId, boolean focusChangeResult, boolean focusResult, boolean isUserRemarkChanged, String userRemark) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {//获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, userId, new Boolean(focusChangeResult), new Boolean(focusResult), new Boolean(isUserRemarkChanged), userRemark});
        } else if (focusChangeResult || isUserRemarkChanged) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            List<FollowedMediaItem> resultList = adapter.findItems(FollowedMediaItem.class);
            if (CollectionUtils.isEmpty(resultList)) {
                return;
            }

            for (FollowedMediaItem userItem : resultList) {
                if (userItem.getData() != null && userId.equals(((MediaMo) userItem.getData()).id + "")) {
                    if (focusChangeResult) {
                        ((MediaMo) userItem.getData()).favorMedia = focusResult;
                        userItem.refreshFocus();
                    }
                    if (isUserRemarkChanged) {
                        userItem.refreshRemark();
                    }
                    break;
                }
            }
        }
    }
    /**
     * Unregisters the receiver added in onCreate so follow broadcasts stop reaching the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {// 获得是否支持热更新
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        } else {
            super.onDestroy();
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaFavorChangeReceiver);
        }
    }
}

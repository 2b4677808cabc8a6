/*
 * Shows a paged list of watched shows in one of three modes: a user's own or another user's list,
 * a pending-review list, or a list opened from a personal page. An UncommentItem header with done
 * and pending counts sits at adapter position 0, followed by one WatchedListItem per show.
 * onRefresh and onLoadMore pick one of three remote queries from the mode flags. Results reach
 * DoneListResultListener, either directly or through BricksResultListener. onDataReceived there
 * keeps lastShowId as the paging cursor and switches load-more on or off. A long press, a
 * context-menu choice and a confirm dialog lead to doDelete, which updates the counts and posts a
 * ShowDeletedEvent that registered lists handle in onEventMainThread.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.WatchedListItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.statemanager.manager.StateChanger;

import de.greenrobot.event.EventBus;

import unnamed.BaseCouponItem;
import unnamed.BricksListListener;
import unnamed.BundleBuilder;
import unnamed.CollectionUtils6;
import unnamed.ListUtils4;
import unnamed.ShowDeletedEvent;
import unnamed.StateInfo;
import unnamed.UiUtils;
import unnamed.UncommentItem;
import unnamed.UtTracker;

public class DoneListFragment extends UserRelatedFilmBaseFragment {
    /**
     * Argument key for the pending-review flag, written by the one-argument getInstance and read
     * in onCreate.
     */
    public static final String KEY_UNCOMMENTLIST = "uncommentlist";
    /**
     * Argument key for isFromPersonal, written only by the three-argument getInstance.
     */
    private static final String KEY_FROMPERSONAL = "formpersonal";
    /**
     * Used only on the isFromPersonal path; it forwards every callback to mtopResultListener.
     */
    private BricksResultListener mtopBricksResultListener;
    private DoneListResultListener mtopResultListener;

    /**
     * Mirrors whether load-more was left enabled by the last onDataReceived; doDelete reads it to
     * choose between loading more and showing the empty state.
     */
    private boolean enablePullup;
    private RecyclerView recyclerView;
    private LocalBroadcastManager broadcastManager;
    /**
     * Registered in initViewContent and unregistered in onDestroy.
     */
    private DoneListFragment.UpdateMycommentBroadCastReceiver broadCastReceiver;
    /**
     * 删除某项时需要持有该引用
     */
    private WatchedListItem selectedItem;

    /**
     * Null when the fragment was built by the pending-review getInstance; an empty or null value
     * counts as the local user's own list in emptyProperty.
     */
    private String userId;
    private String mixUserId;
    /**
     * 是否携带自己的userId
     */
    private boolean isFromPersonal;

    /**
     * Set only in onCreate from arguments, so the EventBus register and unregister conditions stay
     * paired.
     */
    private boolean isUnCommentList;

    /**
     * Builds a watched list for the given user; isUnCommentList stays false because its key is
     * never written.
     */
    public static Fragment getInstance(String userId, String mixUserId, boolean isFromPersonal) {
        Fragment fragment = new DoneListFragment();
        Bundle bundle = BundleBuilder.of("userId", userId, "mixUserId", mixUserId);
        bundle.putSerializable(KEY_FROMPERSONAL, isFromPersonal);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a list with no user ids, so userId and mixUserId are null in onCreate.
     */
    public static Fragment getInstance(boolean isUnCommentList) {
        Fragment fragment = new DoneListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_UNCOMMENTLIST, isUnCommentList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);

        // mtopResultListener must exist before the bricks listener, which keeps a reference to it
        // as its delegate.
        mtopResultListener = new DoneListResultListener(getBaseActivity(), this, this);
        mtopBricksResultListener = new BricksResultListener(getBaseActivity(), mtopResultListener, this, this);
        mtopResultListener.setNotUseCache(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
            mixUserId = bundle.getString("mixUserId");
            isFromPersonal = bundle.getBoolean(KEY_FROMPERSONAL);
            isUnCommentList = bundle.getBoolean(KEY_UNCOMMENTLIST);
        }

        // titleBar may still be null here, in which case initToolbar chooses the title. Here the
        // own-list title is used when either the user id or the mixed id matches the local one.
        if (titleBar != null) {
            if (TextUtils.equals(userId, localUserId)
                    || TextUtils.equals(mixUserId, localMixUserId)) {
                titleBar.setTitle("看过的电影");
            } else {
                titleBar.setTitle("TA看过的电影");
            }
        }
        // Only the plain watched list listens for ShowDeletedEvent; personal-page and
        // pending-review lists never register, and onDestroy skips unregistering under the same
        // condition.
        if (!isFromPersonal && !isUnCommentList) {
            /** 注册事件 */
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initToolbar(MToolBar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setType(1);
        getBaseActivity().setSupportActionBar(toolbar);
        // The title is set up only once. Here only a non-empty userId equal to localUserId gives
        // the own-list title. Otherwise the pending-review title or the other-user title is
        // chosen.
        if (titleBar == null) {
            titleBar = (MTitleBar) toolbar.findViewById(R.id.titlebar);
            /** 如果是自己 */
            if (!TextUtils.isEmpty(userId) && userId.equals(localUserId)) {
                titleBar.setTitle("看过的电影");
            } else {
                if (isUnCommentList) {
                    titleBar.setTitle("待评价的电影");
                } else {
                    titleBar.setTitle("TA看过的电影");
                }
            }
                titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.getRightButton().setVisibility(View.GONE);
            // The back button finishes the hosting activity rather than popping the fragment.
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBaseActivity().finish();
                }
            });
            titleBar.setLineVisable(true);
        }
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        recyclerView = ((RecyclerViewComboList) comboList).getRecyclerView();
        // remove item decoration
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The menu has a single entry, which is why onContextItemSelected does not check which
        // item was chosen.
        recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add("删除");
            }
        });
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Any broadcast with this action reloads the list through
        // UpdateMycommentBroadCastReceiver.
        IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        broadCastReceiver = new DoneListFragment.UpdateMycommentBroadCastReceiver();
        broadcastManager.registerReceiver(broadCastReceiver, intentFilter);
    }


    /**
     * 列表删除，需要统一接口
     */
    private void deleteItem(BaseCouponItem item, final ShowMo showMo) {
        if (item == null) {
            return;
        }
        // The confirm text depends on whether the show has the user's review, because deleting the
        // show also deletes that review.
        String mask = "";
        if (showMo.userComment != null) {
            mask = "相关影评将同时被删除，确定删除吗？";
        } else {
            mask = "还未写影评，确认删除？";
        }
        // The cancel button has no listener, so cancelling only dismisses the dialog.
        getBaseActivity().alert(null, mask,
                "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDelete(item, showMo);
                        onUTButtonClick("Delete_item");
                    }
                }, "取消", null);
    }

    /**
     * 真正做Mtop调用执行删除动作
     */
    private void doDelete(final BaseCouponItem item, final ShowMo showMo) {

        // The request is tagged with hashCode() so that onDestroy can cancel it. The comment id is
        // null when the show has no review.
        oscarExtService.deleteCommentedShow(hashCode(),
                showMo.id,
                showMo.userComment == null ? null : showMo.userComment.id, new MtopResultSimpleListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                    return;
                }
                // Only a non-null true result counts as success; null or false falls through to
                // the failure toast.
                if (aBoolean != null && aBoolean) {
                    adapter.removeItem(item);
                    // Position 0 is taken to be the UncommentItem header inserted by
                    // onDataReceived. The done count always drops by one. The pending count drops
                    // too in pending-review mode or when the show had no review. For example, 10
                    // done and 3 pending become 9 and 2 for a show with no review, and 9 and 3 for
                    // a reviewed show.
                    UncommentItem uncommentItem = (UncommentItem) adapter.getItem(0);
                    if (uncommentItem != null) {
                        uncommentItem.setCounts(uncommentItem.getDoneCount() - 1, isUnCommentList || showMo.userComment == null ? uncommentItem.getUncommentCount() - 1 : uncommentItem.getUncommentCount());
                    }
                    ((RecyclerView.Adapter) adapter).notifyItemChanged(0);
                    Item end = adapter.getItem(adapter.getItemCount() - 1);
                    recyclerView.smoothScrollBy(0, 1);
                    // When more pages exist, the cursor is reset to the id of the new last show,
                    // so the next page starts after it. If the last item is not a show, the cursor
                    // becomes null, as on a fresh query.
                    if (enablePullup) {//can load more
                        if (adapter.getItemCount() >= 1) {
                            Item last = adapter.getItem(adapter.getItemCount() - 1);
                            if (last instanceof WatchedListItem) {
                                lastShowId = ((ShowMo) ((WatchedListItem) last).getData()).id;
                            } else {
                                lastShowId = null;
                            }
                        }

                        // Gets the adapter position of the last visible child. If that position is
                        // the last one, the list end is on screen and another page is fetched. For
                        // example, with 5 items and a last visible position of 4, 4 ≥ 4 triggers
                        // loadMore.
                        int pos = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                        if (pos >= adapter.getItemCount() - 1) {
                            loadMore();
                        }

                    } else {
                        // With no further pages, a count of 1 or less means only the header is
                        // left, so the empty state replaces the list.
                        if (adapter.getItemCount() <= 1) {
                            showState(emptyProperty());
                        }
                    }

                    // Carries the updated done count. Lists registered on EventBus remove the same
                    // show in onEventMainThread.
                    if (uncommentItem != null) {
                        EventBus.getDefault().post(new ShowDeletedEvent(showMo, (int) uncommentItem.getDoneCount()));
                    }
                } else {
                    getBaseActivity().toast("删除失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFail(int totalCount, int failCount, String msg) {
                if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                    return;
                }
                getBaseActivity().toast("删除失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Chooses the own-list empty message when userId is empty or belongs to the local user, and
     * the other-user message otherwise. Both use the same image.
     */
    private StateInfo emptyProperty() {
        if (TextUtils.isEmpty(userId) || userId.equals(localUserId)) {
            StateInfo ec = new StateInfo("EmptyState");
            ec.message = getString(R.string.oscar_done_list_empty);
            ec.buttonVisible = false;
            ec.imageUrl = "http://gw.alicdn.com/tfs/TB1o_sJeQ9E3KVjSZFGXXc19XXa-540-540.png";
            ec.imageVisible = true;
            return ec;
        }
        StateInfo ec = new StateInfo("EmptyState");
        ec.message = getString(R.string.oscar_done_list_empty_other);
        ec.buttonVisible = false;
        ec.imageUrl = "http://gw.alicdn.com/tfs/TB1o_sJeQ9E3KVjSZFGXXc19XXa-540-540.png";
        ec.imageVisible = true;
        return ec;
    }

    @Override
    public boolean onLoadMore() {
        if (isFromPersonal) {
            friendExtService.getWatchedShows(hashCode(), userId, mixUserId, lastShowId, PAGESIZE, this.mtopBricksResultListener);
        } else {
            if (isUnCommentList){
                oscarExtService.queryUnCommentFilmList(hashCode(),
                        MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_DONESHOWS),
                        PAGESIZE, lastShowId, 1, mtopResultListener);
            }else{
                oscarExtService.queryDoneFilmList(hashCode(), MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_DONESHOWS),
                        userId, PAGESIZE, lastShowId,
                        1, true, true, mtopResultListener);
            }
        }
        return true;
    }

    @Override
    public boolean onRefresh() {
        if (isFromPersonal) {
            friendExtService.getWatchedShows(hashCode(), userId, mixUserId, null, PAGESIZE, this.mtopBricksResultListener);
        } else {
            if(isUnCommentList){
                oscarExtService.queryUnCommentFilmList(hashCode(),
                        MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_DONESHOWS),
                        PAGESIZE,null,1,mtopResultListener);
            }else{
                oscarExtService.queryDoneFilmList(hashCode(), MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_DONESHOWS),
                        userId, PAGESIZE, null,
                        1, true, true, mtopResultListener);
            }
        }
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (null != selectedItem) {
            deleteItem(selectedItem, (ShowMo) selectedItem.getData());
            selectedItem = null;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Passes the whole show to the detail screen as a serializable extra under KEY_SHOW_MO.
     */
    private void gotoFilmDetail(ShowMo showMo) {
        Intent intent = new Intent(getBaseActivity(), FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (oscarExtService != null) {
            oscarExtService.cancel(hashCode());
        }
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadCastReceiver);
        }
        if (!isFromPersonal && !isUnCommentList) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到影片删除事件时，从列表中移除对应影片并更新计数
     */
    public void onEventMainThread(ShowDeletedEvent event) {
        MovieCardMo showMo = event.showMo;
        final int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            Item item = adapter.getItem(i);
            if (item != null && item instanceof WatchedListItem) {
                ShowMo mo = (ShowMo) ((WatchedListItem) item).getData();
                if (mo != null && TextUtils.equals(mo.id, showMo.id)) {
                    UncommentItem uncommentItem = (UncommentItem) adapter.getItem(0);
                    uncommentItem.setCounts(uncommentItem.getDoneCount() - 1, mo.userComment == null ? uncommentItem.getUncommentCount() - 1 : uncommentItem.getUncommentCount());
                    adapter.removeItem(item);
                    ((RecyclerView.Adapter) adapter).notifyItemChanged(0);
                    break;
                }
            }
        }

    }

    /**
     * Reloads from the first page on each matching broadcast, but only while the fragment is
     * attached.
     */
    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {

        protected UpdateMycommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                return;
            }
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                onRefresh();
            }
        }
    }

    /**
     * Turns the typed list responses into adapter items, header counts, the paging cursor and the
     * load-more state.
     */
    public class DoneListResultListener extends MtopListListener<WatchedShowMo> {
        public DoneListResultListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public void refresh() {
            // Retries go through the fragment's own refresh.
            DoneListFragment.this.refresh();
        }

        @Override
        protected void showExceptionState(final int totalCount, final int failCount, final String msg) {
            if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                return;
            }
            if (adapter.getCount(WatchedListItem.class) > 0) {
                showState("CoreState");
                getComboList().onLoadFailed();
                super.showExceptionState(totalCount, failCount, msg);
            } else {
                super.showExceptionState(totalCount, failCount, msg);
            }
        }

        @Override
        public boolean isDataEmpty(WatchedShowMo datas) {
            // A response counts as empty when it is null or its show list is null or empty.
            return datas == null || CollectionUtils6.isEmpty(datas.shows);
        }

        @Override
        public void onDataReceived(boolean refresh, WatchedShowMo mo) {
            if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                return;
            }
            showState("CoreState");

            final WatchedShowMo showMos = mo;
            if (comboList.isRefreshing()) {
                lastShowId = null;
            }

            // The next page's cursor is the id of the show that ListUtils4.getFromEnd returns for
            // offset 1 from this page's list.
            lastShowId = ((ShowMo) ListUtils4.getFromEnd(showMos.shows, 1)).id;
            // An existing header, found by class, is reused and its counts replaced; otherwise a
            // new header is inserted at position 0. This keeps the position that doDelete and
            // onEventMainThread cast to UncommentItem.
            int index = adapter.indexOfItem(UncommentItem.class);
            if (index >= 0) {
                UncommentItem uncommentItem = (UncommentItem) adapter.getItem(index);
                uncommentItem.setCounts(mo.count, mo.waitCount);
            } else {
                UncommentItem uncommentItem = new UncommentItem(new UncommentItem.UncommentCounts(mo.count, mo.waitCount), userId, localUserId, isFromPersonal,isUnCommentList);
                adapter.addItem(0, uncommentItem);
            }

            for (int i = 0; i < showMos.shows.size(); i++) {

                // Items are added only when the reported total count is non-zero; with a count of
                // 0 the received shows are skipped.
                if (showMos.count != 0) {
                    WatchedListItem movieListItem = new WatchedListItem(getActivity(), showMos.shows.get(i),
                            isFromPersonal,isUnCommentList);
                    movieListItem.setItemClickListener(new WatchedListItem.ItemClickListener() {

                        @Override
                        public void onItemClick(
                                BaseCouponItem baseItem, View v, ShowMo data) {
                            gotoFilmDetail(data);
                            UtTracker.instance.newEvent().setName("Watch_Done_Item").send();
                        }

                        @Override
                        public void onItemLongClick(
                                BaseCouponItem baseItem, View v, ShowMo data) {
                            // The tapped item is stored for onContextItemSelected, and the
                            // single-entry delete menu is opened.
                            selectedItem = (WatchedListItem) baseItem;
                            recyclerView.showContextMenu();
                        }
                    });
                    adapter.addItem(movieListItem);
                }
            }
            recyclerView.smoothScrollBy(0, 1);
            // Load-more is switched off once the loaded shows reach the server's total. For
            // example, 20 loaded of 25 keeps it on, and after the next page 25 ≥ 25 turns it off.
            if (adapter.getCount(WatchedListItem.class) >= mo.count) {
                getComboList().setLoadMoreEnabled(false);//no more
                enablePullup = false;
            } else {
                getComboList().setLoadMoreEnabled(true);//can load more
                enablePullup = true;
            }
        }

        @Override
        public StateInfo processEmpty(WatchedShowMo datas) {
            if (!UiUtils.isFragmentAttached(DoneListFragment.this)) {
                return null;
            }
            getComboList().onLoadFinished();

            if (adapter.getCount(WatchedListItem.class) > 0) {
                return null;
            }
            return emptyProperty();

        }
    }

    /**
     * Receives untyped callbacks for the personal-page query, casts each payload to WatchedShowMo
     * and hands it to the shared DoneListResultListener, so all modes render through the same
     * code.
     */
    public class BricksResultListener extends BricksListListener {
        DoneListResultListener resultListener;

        public BricksResultListener(Context context, DoneListResultListener mtopResultListener, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
            if (resultListener == null) {
                resultListener = mtopResultListener;
            }
        }

        @Override
        public void refresh2() {
            if (resultListener != null)
                resultListener.refresh();
        }

        @Override
        protected void showExceptionState2(int totalCount, int failCount, String msg) {
            if (resultListener != null)
                resultListener.showExceptionState(totalCount, failCount, msg);
        }

        @Override
        public boolean isDataEmpty2(Object datas) {
            if (resultListener != null)
                return resultListener.isDataEmpty((WatchedShowMo) datas);
            return false;
        }

        @Override
        public void onDataReceived2(boolean refresh, Object mo) {
            if (resultListener != null)
                resultListener.onDataReceived(refresh, (WatchedShowMo) mo);
        }

        @Override
        public StateInfo processEmpty2(Object datas) {
            // Without a delegate, null is returned and no empty state is produced.
            if (resultListener != null)
                return resultListener.processEmpty((WatchedShowMo) datas);
            return null;
        }

    }

}

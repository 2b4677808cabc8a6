/*
 * Shows one film's comments as a paged list under a header row of keyword tabs, driven by a
 * presenter that fetches pages and hands each result back to setDataContentView. Before the
 * presenter is created, the host supplies the show id, the selected tab and optionally a preloaded
 * first page through setCommentsData and setTabInfo. A keyword click goes through refreshTabInfo,
 * which points the presenter at the new tag and sort, shows loading and refreshes. Favor changes
 * travel as local broadcasts that the inner receiver applies to matching comment rows. A running
 * scroll offset decides when the divider and the back-to-top button appear.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.filmcomment.FilmTabCommentPresenter;
import com.taobao.movie.android.app.ui.filmcomment.CommentBizService;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentEmptyItem;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentKeyWordItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItemV2;
import com.taobao.movie.android.app.vinterface.filmcomment.ICommentAddFavorView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.recyclerview.ListLoadingItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.statemanager.manager.StateEventListener;

import unnamed.CollectionUtil;
import com.taobao.movie.android.app.ui.filmcomment.state.KeywordCommentLoadingState;
import unnamed.ResourceUtils;
import unnamed.StateInfo;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import unnamed.UtTracker;

public class FilmCommentTabFragment extends LceeLoadingListFragment<FilmTabCommentPresenter> implements CommentConstants, ICommentAddFavorView, StateEventListener {
    private static final String PAGE_NAME = CommentBizService.CommentPageName.FilmTabCommentActivity.name();
    private String showId;
    private UpdateMycommentBroadCastReceiver broadCastReceiver;
    /**
     * First page handed in before the view exists; initViewContent uses it once and then nulls it,
     * so a later view rebuild refreshes from the presenter instead.
     */
    private TabShowComment preComments;
    private String tabCode;
    private Integer tabType;
    private View dividerLine;
    private MoImageView toTopIv;
    private RelativeLayout toTopRl;
    /**
     * Running sum of vertical scroll deltas, clamped at zero; it stands in for the distance from
     * the top of the list.
     */
    private int scrollY;
    /**
     * Inline loading or error row placed under the keyword header, so the tabs stay visible while
     * one tab's comments reload.
     */
    private ListLoadingItem listLoadingItem;
    /**
     * Set by onRefresh so the next delivered page replaces the list instead of being appended;
     * cleared after that delivery so load-more pages append.
     */
    private boolean isRefresh;

    RecyclerExtDataItem.OnItemEventListener<ShowComment> onCommentItemEventListener = this::handleItemEvent;

    /**
     * Returns false for every event, including the keyword click it handles.
     */
    RecyclerExtDataItem.OnItemEventListener<Object> onKeyWordClickEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {
        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            // 11: a keyword tab was clicked
            if (eventType == 11) {
                onKeyWordClick((TabShowComment) data, (TabShowComment.TabInfo) extra);
            }
            return false;
        }
    };

    private void onUpButtonClick(View view) {
        UtTracker.instance.newBuilder().event("upbuttonClick").send();
        // The offset is reset by hand to match the jump, so later onScrolled deltas start counting
        // from the top again.
        scrollY = 0;
        recyclerView.scrollToPosition(0);
        toTopRl.setVisibility(View.GONE);
    }

    public class UpdateMycommentBroadCastReceiver extends BroadcastReceiver {

        protected UpdateMycommentBroadCastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                // The extra defaults to -1 when missing, so such broadcasts match no case and are
                // ignored.
                ShowComment comment = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                int action = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                switch (action) {
                    // 2: the favor state of a comment changed
                    case 2:
                        if (null != comment) {
                            // The reply count is passed along, and the four-argument overload only
                            // overwrites it when it is zero or more.
                            updateCommentFavorStatus(comment.id, comment.isFavor, comment.favorCount, comment.replyCount);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public FilmTabCommentPresenter createPresenter() {
        // Reads showId, tabCode and tabType as they stand at creation, so setCommentsData and
        // setTabInfo must have run first for the right tab to load.
        return new FilmTabCommentPresenter(showId, tabCode, tabType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_fragment_key_word_list;
    }

    public String getTabCode() {
        return tabCode;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        dividerLine = rootView.findViewById(R.id.key_word_divider_line);
        toTopIv = rootView.findViewById(R.id.to_top_iv);
        toTopRl = rootView.findViewById(R.id.rl_to_top);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: deltas of +30 then -50 give 30 and then -20, clamped to 0, which hides
                // the divider and the back-to-top button again.
                scrollY += dy;
                if (scrollY < 0) {
                    scrollY = 0;
                }
                if (scrollY > 0) {
                    if (dividerLine.getVisibility() != View.VISIBLE) {
                        dividerLine.setVisibility(View.VISIBLE);
                    }
                    toTopRl.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the divider's layout space, so the list does not shift as it
                    // toggles, while the button is removed entirely with GONE.
                    dividerLine.setVisibility(View.INVISIBLE);
                    toTopRl.setVisibility(View.GONE);
                }
            }
        });
        // A preloaded page is fed straight to the paged use case, which skips the first network
        // fetch; with no preloaded page a refresh starts loading.
        if (preComments != null) {
            presenter.pagedUseCase.setPreData(preComments);
            preComments = null;
        } else {
            presenter.refresh();
        }
        toTopIv.setLocalDrawable(R.drawable.film_comment_to_top_round);
        toTopRl.setOnClickListener(this::onUpButtonClick);
    }

    public void notifyShowCommentChanged(ShowComment showComment, int action) {
        // Uses the same action and extras that UpdateMycommentBroadCastReceiver reads, so this
        // fragment and any other registered listener update together.
        Intent i = new Intent();
        i.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        i.putExtra("KEY_COMMENT_MO", showComment);
        i.putExtra("KEY_COMMENT_MO_ACTION", action);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry handler for the inline row: it drops the error item, the old loading row, all
        // comment rows and the empty item, keeps the keyword header, then shows a spinner and
        // refreshes.
        listLoadingItem = new ListLoadingItem("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                adapter.removeDataItem(exceptionItem);
                adapter.removeDataItem(listLoadingItem);
                adapter.removeItem(FilmCommentItemV2.class);
                adapter.removeItem(CommentEmptyItem.class);
                listLoadingItem.showLoading();
                adapter.addItem(listLoadingItem);
                adapter.notifyDataSetChanged();
                onRefresh(false);
            }
        }, ResourceUtils.parseColor("#F5F6F8")
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each view lifetime registers and
        // removes exactly one receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
    }

    @Override
    public void onEventListener(String key, View v) {
        // Any event from a state view, such as its retry button, simply refreshes the current tab.
        onRefresh(false);
    }

    public void onKeyWordClick(TabShowComment tabShowComment, TabShowComment.TabInfo tabInfo) {
        // Only the tab info is used; the reload keeps the fragment's current showId.
        refreshTabInfo(tabInfo, showId);
    }

    @Override
    public boolean onLoadMore() {
        return presenter.loadMore();
    }

    @Override
    public boolean onRefresh(boolean forceUpdate) {
        // Flag first, so the page this refresh delivers clears the old list in setDataContentView.
        isRefresh = true;
        presenter.refresh();
        return false;
    }

    @Override
    public void onRefreshClick() {
        onRefresh(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        broadCastReceiver = new UpdateMycommentBroadCastReceiver();
        IntentFilter filter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, filter);
        // Adds the keyword-list loading state to the state helper so it can be shown among the
        // other page states.
        getStateHelper().addState(new KeywordCommentLoadingState());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Does not call super, so no instance state is saved.
    }

    public void refreshTabInfo(TabShowComment.TabInfo tabInfo, String showId) {
        // Clears any preloaded page while updating the tab, then sets the presenter's tag and sort
        // so the coming refresh queries the new tab.
        setTabInfo(tabInfo);
        setCommentsData(null, showId);
        presenter.showTag = tabInfo.code;
        presenter.sortFlag = tabInfo.type;
        // With the header present, loading is shown inline below the tabs; otherwise the whole
        // page switches to the loading state.
        if (adapter != null && adapter.indexOfItem(CommentKeyWordItem.class) >= 0) {
            adapter.removeDataItem(exceptionItem);
            adapter.removeDataItem(listLoadingItem);
            adapter.removeItem(FilmCommentItemV2.class);
            adapter.removeItem(CommentEmptyItem.class);
            listLoadingItem.showLoading();
            adapter.addItem(listLoadingItem);
            adapter.notifyDataSetChanged();
        } else {
            getStateHelper().showState("LoadingState");
        }
        // Scroll position, divider and offset are reset together, so the new tab starts at the top
        // with the divider hidden.
        recyclerView.scrollToPosition(0);
        dividerLine.setVisibility(View.INVISIBLE);
        scrollY = 0;
        onRefresh(false);
    }

    public void setCommentsData(TabShowComment tabShowComments, String showId) {
        // Passing null drops any page that has not yet been used.
        this.preComments = tabShowComments;
        this.showId = showId;
    }

    @Override
    public void setDataContentView(boolean isPullToRefresh, Object data) {
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        // Ignores detached callbacks and any payload that is not a TabShowComment.
        if (data == null || !(data instanceof TabShowComment)) {
            return;
        }

        TabShowComment comment = (TabShowComment) data;
        if (isRefresh) {
            adapter.clearItems();
            isRefresh = false;
        }
        // The header is only added to an empty adapter, so load-more pages never repeat it;
        // example: a refresh with 10 comments gives header plus 10 rows, and a next page of 10
        // appends 10 more.
        if (adapter.getItemCount() == 0) {
            CommentKeyWordItem keywordListItem = new CommentKeyWordItem(comment, onKeyWordClickEventListener, showId);
            keywordListItem.setSelectedCode(tabCode);
            adapter.addItem(keywordListItem);
        }
        // An empty page with no comment rows yet clears everything, the header included, and shows
        // the empty item; an empty later page adds nothing.
        if (CollectionUtil.isEmpty(comment.comments)) {
            if (adapter.getCount(FilmCommentItemV2.class) == 0) {
                adapter.clearItems();
                adapter.addItem(new CommentEmptyItem("当前标签还没有影评哦", null));
            }
            return;
        }
        for (int i = 0; i < comment.comments.size(); i++) {
            ShowComment showComment = comment.comments.get(i);
            FilmCommentItemV2 filmCommentItemV2 = new FilmCommentItemV2(showComment, onCommentItemEventListener, false, false, true);
            adapter.addItem(filmCommentItemV2);
        }
    }

    @Override
    public boolean setDataErrorView(boolean isPullToRefresh, int errorCode, int errorHint, String hintMessage) {
        if (!UiUtils.isFragmentAttached(this)) {
            return false;
        }
        // Three outcomes: an empty list gets the full-page error state with a retry button, a list
        // with the header gets the inline error row in place of its comments, and anything else
        // only gets a toast.
        if (adapter.getItemCount() <= 0) {
            StateInfo stateInfo = new StateInfo("ErrorState");
            stateInfo.tip = hintMessage;
            stateInfo.option = getString(R.string.error_network_btn);
            getStateHelper().showState(stateInfo);
        } else if (adapter.indexOfItem(CommentKeyWordItem.class) >= 0) {
            adapter.removeDataItem(exceptionItem);
            adapter.removeDataItem(listLoadingItem);
            adapter.removeItem(FilmCommentItemV2.class);
            adapter.removeItem(CommentEmptyItem.class);
            listLoadingItem.setData(hintMessage);
            listLoadingItem.showError();
            adapter.addItem(listLoadingItem);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(0, hintMessage, false);
        }
        // Returns true whenever the fragment is attached, whichever branch ran.
        return true;
    }

    public void setTabInfo(TabShowComment.TabInfo tabInfo) {
        this.tabCode = tabInfo.code;
        this.tabType = tabInfo.type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible while stuck on the error state, it retries by itself; the
        // presenter check covers calls made before the presenter exists.
        if (isVisibleToUser && getStateHelper() != null && TextUtils.equals(getStateHelper().getState(), "ErrorState")) {
            if(null != presenter) {
                showLoadingView(false);
                presenter.refresh();
            }

        }
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        // -1 tells the overload to leave the reply count unchanged.
        updateCommentFavorStatus(commentId, isFavor, favorCount, -1);
    }

    @Override
    public void userLoginSuccess() {
        onRefresh(false);
    }

    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount, int replyCount) {

        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }

        // Scans every row and updates each comment row whose id matches, changing the comment
        // object in place before handing it back to the item.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof FilmCommentItemV2) {
                FilmCommentItemV2 filmCommentItemV2 = (FilmCommentItemV2) adapter.getItem(i);
                if (TextUtils.equals(filmCommentItemV2.getData().id, commentId)) {
                    ShowComment showComment = filmCommentItemV2.getData();
                    showComment.isFavor = isFavor;
                    showComment.favorCount = favorCount;
                    if (replyCount >= 0) {
                        showComment.replyCount = replyCount;
                    }
                    filmCommentItemV2.updateData(showComment);
                    filmCommentItemV2.remove();
                }
            }
        }
    }

    /**
     * Returns true for events 5, 2 and 12 and the favor call's result for event 1; event 8 is only
     * tracked, and it and any other event return false.
     */
    private boolean handleItemEvent(int event, ShowComment showComment, Object data) {

        if (!UiUtils.isFragmentAttached(this)) {
            return false;
        }

        switch (event) {
            // open the comment detail
            case 5:
                CommentBizService.showCommentDetail(showComment.id, showComment.showId, null, false, requireActivity());
                return true;
            // favor button
            case 1:
                // Sends action 2, the code the receiver above treats as a favor change, before the
                // favor request is made.
                CommentBizService.sendUpdateMyCommentBroadcast(showComment, 2, requireActivity(), PAGE_NAME);
                onUTButtonClick("CommentDetail_doFavor");
                return CommentBizService.changeCommentFavor(showComment.id, showComment.isFavor, showComment.favorCount, null, requireActivity(),null);
            // open the comment detail at its replies
            case 2:
                CommentBizService.showCommentDetail(showComment.id, showComment.showId, null, true, requireActivity());
                return true;
            case 12:
                return true;
            // question mark next to a master's comment
            case 8:
                onUTButtonClick("MasterQuestionMarkClicked");
                break;
        }
        return false;
    }
}

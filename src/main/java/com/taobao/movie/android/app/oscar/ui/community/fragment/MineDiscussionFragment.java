/*
 * Shows a list of discussions with a "共有N个讨论" count header and a loading footer, plus empty and
 * error states for the page. The MineDiscussionListPresenter inside the CompositePresenter fetches
 * pages and hands them back through onShowMineDiscussionList, which rebuilds or extends the
 * adapter in handleDataList. Deletions come back through onRemoveDiscussItemOver, which edits
 * mDiscussionList, mTotalNum and the shared header item together. onCreate must create
 * mDiscussItemManager before initViewContent gives it the adapter, and initLoadingItem must run
 * before any footer call. Every method first checks $surgeonFlag and, when InstrumentAPI.support
 * accepts its key, returns the result of surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommonTextItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.CommonTextModel;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.presenter.community.IMineDiscussionListView;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.CompositePresenter;
import unnamed.DiscussItemPresenter;
import com.taobao.movie.android.app.presenter.community.MineDiscussionListPresenter;
import unnamed.StateInfo;
import unnamed.StringBuilderUtil2;
import unnamed.StringConcat4;

public class MineDiscussionFragment extends LceeListFragment<CompositePresenter> implements IDiscussionItemView,
        IMineDiscussionListView {

    /**
     * Static and shared by all instances; while InstrumentAPI.support returns false for a method's
     * key, that method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * A single header item, created once and then updated in place, so that
     * onRemoveDiscussItemOver can change its text later.
     */
    private CommonTextItem mCommonTextItem;
    private LoadingItem mLoadingItem;
    /**
     * Server-reported total of discussions; the header shows it, and deletions count it down.
     */
    private int mTotalNum;
    private MineDiscussionListPresenter mMineDiscussionListPresenter;
    /**
     * discussItem相关协议处理类
     */
    private DiscussItemPresenter mDiscussItemManager;

    /**
     * Holds the models whose items were added to the adapter, so a deleted id can be found without
     * reading the adapter items.
     */
    private List<DiscussionMo> mDiscussionList = new ArrayList<>();

    //社区
    private BaseShareFavorCommentItem getCommunityDiscussItem(DiscussionMo discussionMo) {
        // Item creation is left to mDiscussItemManager; callers skip a null result and then add
        // neither the item nor the model.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (BaseShareFavorCommentItem) surgeon.surgeon$dispatch("12", new Object[]{this, discussionMo});
        }
        //社区
        return mDiscussItemManager.createItem(discussionMo);
    }

    private MineDiscussionListPresenter getPageListPresent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (MineDiscussionListPresenter) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // The presenter is looked up from the composite on first use and cached; it is the one
        // createPresenter put into the composite.
        if (mMineDiscussionListPresenter == null) {
            mMineDiscussionListPresenter = (MineDiscussionListPresenter) ((CompositePresenter) presenter).getPresenter(MineDiscussionListPresenter.class);
        }
        return mMineDiscussionListPresenter;
    }

    private void handleDataList(List<DiscussionMo> responseStr, int totalNum, String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, responseStr, totalNum, type});
            return;
        }
        // An empty page or a missing adapter leaves everything unchanged, mTotalNum included.
        if (CollectionUtils6.isEmpty(responseStr) || adapter == null) {
            return;
        }

        mTotalNum = totalNum;
        // 类型为"5"时追加到现有列表，否则清空后重新填充
        if (TextUtils.equals(type, "5")) {
            for (DiscussionMo mo : responseStr) {
                if (mo == null) {
                    continue;
                }
                //社区
                BaseShareFavorCommentItem discussionItem = getCommunityDiscussItem(mo);
                if (discussionItem != null) {
                    adapter.addItemAt(discussionItem, true);
                    mDiscussionList.add(mo);
                }
            }
        } else {
            // The adapter and mDiscussionList are cleared together so they keep holding the same
            // discussions, and the header is added before any item.
            adapter.clearItems();
            mDiscussionList.clear();
            CommonTextItem commonTextItem = getTitleItem(totalNum);
            adapter.addItem(commonTextItem);
            for (DiscussionMo mo : responseStr) {
                if (mo == null) {
                    continue;
                }
                //社区
                BaseShareFavorCommentItem discussionItem = getCommunityDiscussItem(mo);
                if (discussionItem != null) {
                    adapter.addItemAt(discussionItem, true);
                    mDiscussionList.add(mo);
                }
            }
        }
        // One full notify follows either branch, so no per-item notifications are needed above.
        adapter.notifyDataSetChanged();
    }

    private CommonTextItem getTitleItem(int totalNum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (CommonTextItem) surgeon.surgeon$dispatch("14", new Object[]{this, totalNum});
        } else {
            // For totalNum 12 this yields "共有12个讨论".
            String titleStr = StringConcat4.concat("共有", totalNum, "个讨论");
            CommonTextModel commonTextModel = new CommonTextModel(titleStr);
            commonTextModel.setTextType(Typeface.DEFAULT);
            commonTextModel.setTextColor(R.color.color_tpp_primary_subtitle);
            commonTextModel.setTextSize(12);
            commonTextModel.setBottomPadding(0);
            commonTextModel.setTopPadding(0);
            // Reusing the item keeps one header object, so a later setText on its model reaches
            // the row on screen.
            if (mCommonTextItem == null) {
                mCommonTextItem = new CommonTextItem(commonTextModel, true);
            } else {
                mCommonTextItem.setData2(commonTextModel);
            }
            return mCommonTextItem;
        }

    }

    public static MineDiscussionFragment newInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (MineDiscussionFragment) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The arguments bundle stays empty; nothing in this class reads it.
        Bundle args = new Bundle();
        MineDiscussionFragment mineDiscussionFragment = new MineDiscussionFragment();
        mineDiscussionFragment.setArguments(args);
        return mineDiscussionFragment;
    }

    private void resetLoadingItemPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        // Nothing to position in an empty or missing adapter.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        int loadIndex = adapter.indexOfRecycleItem(mLoadingItem);
        // With 10 items and the footer at index 9 it only needs a redraw; at index 4 it is removed
        // and appended again at index 9; if it is not found it is just appended.
        if (loadIndex == adapter.getItemCount() - 1) {  //loadingItem已经处于最后位置，只需要刷新一下就好了
            adapter.notifyItemChanged(loadIndex);
        } else {
            if (loadIndex > 0) {
                adapter.removeItem3(mLoadingItem);
                adapter.notifyItemRemoved(loadIndex);
            }
            // After a removal getItemCount() - 1 is the new last index, where the footer now sits.
            adapter.addItem(mLoadingItem);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
    }

    protected void addLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        // Puts the footer into its loading look before it is moved to the end of the list.
        mLoadingItem.setLoading(true);
        resetLoadingItemPosition();
    }

    @Override
    public Activity getAttatchActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (Activity) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return getBaseActivity();
    }

    public void initLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // Creates the footer once per view; its click listener shows loading again and asks for
        // the next page, a retry from the footer.
        mLoadingItem = new LoadingItem(getString(R.string.exception_item), new View.OnClickListener() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // The footer switches to loading first, so it shows progress while the next page
                // is requested.
                addLoadingItem();
                onLoadMore();
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        // The footer must exist before any data arrives, since addLoadingItem and
        // resetLoadingItemPosition use mLoadingItem.
        initLoadingItem();
        // Passes the adapter to the manager created in onCreate, which runs before this view
        // setup.
        mDiscussItemManager.setAdapter(adapter);
    }

    @Override
    public boolean isPageStateLegal() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (boolean) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        // True only while the fragment is added and not detached.
        if (isAdded() && !isDetached()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // The item manager is created here with this fragment as its view and is detached again in
        // onDestroy.
        super.onCreate(savedInstanceState);
        //初始化discussItem相关链接管理器
        mDiscussItemManager = DiscussItemPresenter.create(this);
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreate set the manager.
        if (mDiscussItemManager != null) {
            mDiscussItemManager.detach();
        }
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (boolean) surgeon.surgeon$dispatch("16", new Object[]{this});
        }
        // Returns false after asking the presenter for the next page.
        mMineDiscussionListPresenter.loadMore();
        return false;
    }

    @Override
    public boolean onRefresh(boolean clearData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (boolean) surgeon.surgeon$dispatch("4", new Object[]{this, clearData});
        }
        // Ignores clearData; every refresh asks the presenter for page one again.
        getPageListPresent().refresh();
        return false;
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        getPageListPresent().refresh();
    }

    @Override
    public void onRemoveDiscussItemOver(long discussId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, discussId});
            return;
        }
        // Nothing changes for a non-positive id or when no discussions are held.
        if (!CollectionUtils6.isEmpty(mDiscussionList) && discussId > 0) {
            for (Iterator<DiscussionMo> iterator = mDiscussionList.iterator(); iterator.hasNext(); ) {
                DiscussionMo discussionMo = iterator.next();
                if (discussionMo == null) {
                    continue;
                }
                // Removes every entry with the matching id; null entries are passed over.
                if (discussionMo.id == discussId) {
                    iterator.remove();
                }
            }
            //如果需要移除的item是最后一条，就显示缺省页
            if ((mTotalNum - 1) <= 0) {
                // When mTotalNum is 1 or less, this deletion leaves nothing, so the header is
                // dropped and the empty page is shown; mTotalNum is not decremented on this path.
                adapter.removeItem(CommonTextItem.class);
                showEmpty();
                return;
            }

            CommonTextModel commonTextModel = (CommonTextModel) mCommonTextItem.getData();
            // The total is decremented before it is written: with mTotalNum 3 the header becomes
            // "共有2个讨论" and mTotalNum becomes 2.
            commonTextModel.setText(StringBuilderUtil2.createBuilder("共有").append(--mTotalNum).append("个讨论").toString());
            mCommonTextItem.setData2(commonTextModel);
            adapter.notifyDataSetChanged();
            // 剩余条目较少时继续加载更多
            if (!CollectionUtils6.isEmpty(adapter.items) && adapter.items.size() <= 8) {
                // The size of adapter.items counts the header and footer too, so 8 or fewer rows
                // of any kind trigger a page load.
                onLoadMore();
            }
        }
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onResume();
        // Each resume asks for page one again, so the list is rebuilt whenever the page comes
        // back.
        getPageListPresent().refresh();
    }

    @Override
    public void onShowMineDiscussionError(int code, int either, String msg, String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, code, either, msg, type});
            return;
        }
        // The first argument to showError is false only when the call is not an append of type "5"
        // and the adapter holds no items; otherwise it is true.
        if (!TextUtils.equals(type, "5") && CollectionUtils6.isEmpty(adapter.items)) {
            showError(false, code, either, msg);
        } else {
            showError(true, code, either, msg);
        }
    }

    @Override
    public void onShowMineDiscussionList(List<DiscussionMo> responseStr, int totalNum, String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, responseStr, totalNum, type});
            return;
        }

        // The core state is restored before any check, so a previous empty or error state is
        // replaced.
        stateHelper.showState("CoreState");
        if (CollectionUtils6.isEmpty(responseStr)) {
            showEmpty();
            return;
        }
        handleDataList(responseStr, totalNum, type);

        // The footer is added or removed according to the presenter's hasMore, after the rows are
        // in place.
        if (getPageListPresent().hasMore()) {
            addLoadingItem();
        } else {
            removeLoadingItem();
        }

        // If the last visible position holds a LoadingItem, the footer is removed, even though
        // hasMore may have just added it.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
        if (adapter.getItem(lastVisibleItemPosition) instanceof LoadingItem) {
            removeLoadingItem();
        }
    }

    protected void removeLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        if (adapter == null) {
            return;
        }
        // Only an index above 0 is removed; a missing footer changes nothing.
        int loadingIndex = adapter.indexOfRecycleItem(mLoadingItem);
        if (loadingIndex > 0) {
            adapter.removeItemAt(loadingIndex);
            adapter.notifyItemRemoved(loadingIndex);
            recyclerView.requestLayout();
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        super.showEmpty();
        // The empty state page is shown only when the adapter has no items; otherwise only the
        // footer is dropped and the rows stay.
        if (CollectionUtils6.isEmpty(adapter.items)) {
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.showButton = false;
            stateInfo.title = getString(R.string.oscar_mine_discussionlist_empty);
            stateInfo.imageUrl = "http://cdn.example/images/empty-540-540.png";
            stateInfo.showImage = true;
            stateHelper.showState(stateInfo);
        } else {
            removeLoadingItem();
        }
    }

    @Override
    public void showLoadingView(boolean clearView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, clearView});
            return;
        }
        // The loading view is shown only when there are no items, so a refresh keeps the visible
        // list instead of replacing it.
        if (CollectionUtils6.isEmpty(adapter.items)) {
            super.showLoadingView(clearView);
        }

    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (CompositePresenter) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Puts the list presenter into the composite; getPageListPresent later finds it there by
        // class.
        return new CompositePresenter<>(new MineDiscussionListPresenter());
    }
}

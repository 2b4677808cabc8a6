/*
 * Lists message conversations supplied by a ConversationsPresenter. The fragment asks the
 * presenter to load on pull-to-refresh, on the refresh button, and on every resume after the
 * first. The presenter answers through showMessages, showEmpty or showError, and each of these
 * ends the refresh. showMessages rebuilds the adapter's items from the delivered list and falls
 * back to the empty state when the adapter ends up with no items. The presenter's message listener
 * is unregistered in onDestroy.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.fragment.item.ConversationItem;
import com.taobao.movie.android.common.im.conversations.ConversationsPresenter;
import com.taobao.movie.android.common.im.conversations.ConversationsView;
import com.taobao.movie.android.common.message.model.MessageWrapper;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationsEmptyState;
import unnamed.DensityUtil;

public class ConversationsFragment extends LceeLoadingListFragment<ConversationsPresenter>
        implements ConversationsView<MessageWrapper> {
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "ConversationsFragment";

    /**
     * The fragment's own copy of the last non-empty list delivered to showMessages.
     */
    private List<MessageWrapper> conversations;
    /**
     * Makes the first onResume skip the reload. It is cleared there, and every later resume
     * reloads.
     */
    private boolean first = true;

    @Override
    public boolean setDataErrorView(boolean bot_error, int errorCode, int errorType, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(bot_error), Integer.valueOf(errorCode), Integer.valueOf(errorType), msg})).booleanValue();
        }
        // Unless dispatched, returns false for every error.
        return false;
    }

    @Override
    public void setDataContentView(boolean bot_error, Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(bot_error), o});
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getBaseActivity());
        // Divider lines start 70dp from the left edge instead of spanning the full row.
        mDividerItemDecoration.setLinePaddingLeft(DensityUtil.dpToPxInt(70.0f));
        return mDividerItemDecoration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVMessageCenterIMGroup");
        setUTPageEnable(true);
        final ConversationsEmptyState emptyState = new ConversationsEmptyState();
        // Registered so that showEmpty can switch to it by the name ConversationsEmptyState.
        stateHelper.addState(emptyState);
        // The null guard keeps an existing list instead of replacing it.
        if (conversations == null) {
            conversations = new ArrayList<>();
        }
    }


    @Override
    public ConversationsPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ConversationsPresenter) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return new ConversationsPresenter<>();
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Drops the presenter's message listener once the fragment is destroyed.
        presenter.unregisterMsgListener();
    }

    @Override
    public boolean onRefresh(boolean automatic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this, Boolean.valueOf(automatic)})).booleanValue();
        }
        // The automatic flag is not consulted; every refresh starts a new load and reports true.
        presenter.loadConversations();
        return true;
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        presenter.loadConversations();
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
        // The first resume only clears the flag. Each later one, such as coming back to this
        // screen, reloads the list.
        if (!first) {
            presenter.reload();
        } else {
            first = false;
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.showEmpty();
        // Ends the refresh before switching to the conversation empty state. The null check covers
        // a state helper that is not set up.
        refreshFinished();
        if (stateHelper != null) {
            stateHelper.showState("ConversationsEmptyState");
        }
    }

    @Override
    public void showError(boolean bot_error, int errorCode, int errorType, String errorDesc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(bot_error), Integer.valueOf(errorCode), Integer.valueOf(errorType), errorDesc});
            return;
        }
        super.showError(bot_error, errorCode, errorType, errorDesc);
        // Ends the refresh after the base class shows the error, so a failed pull does not keep
        // refreshing.
        refreshFinished();
    }

    @Override
    public void showMessages(List<MessageWrapper> conversations) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, conversations});
            return;
        }
        refreshFinished();
        showCore();
        // Only a non-empty list replaces the cached copy and the adapter items; a null or empty
        // list leaves them alone. So after 3 items, a later empty result still shows those 3 and
        // no empty state.
        if (conversations != null && conversations.size() > 0) {
            if (this.conversations == null) {
                this.conversations = new ArrayList<>();
            } else {
                this.conversations.clear();
            }
            // Elements are copied into the fragment's list, so later adds or removals on the
            // caller's list do not reach it.
            this.conversations.addAll(conversations);
            // Items are rebuilt from scratch in list order, one ConversationItem per conversation.
            adapter.clearItems();
            for (MessageWrapper conversation : this.conversations) {
                adapter.addItem(new ConversationItem(conversation));
            }
        }
        adapter.notifyDataSetChanged();
        // For example, a first result of zero conversations leaves the adapter at 0 items and
        // switches to the empty state.
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }
}

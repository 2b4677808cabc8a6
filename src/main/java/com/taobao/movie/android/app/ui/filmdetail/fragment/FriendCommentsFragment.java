/*
 * Shows the comments left by a user's friends as a paged list with pull-to-refresh and load-more,
 * driven by FriendCommentsPresenter and filled through the IFriendCommentsView callbacks. A
 * refresh sets needRemoveAllItem, so the next non-empty page clears the adapter and adds a header
 * tag with the total count before its comments; later pages are only appended. Taps inside a
 * comment row reach itemEventListener, which opens the comment page, handles a favorite, opens the
 * reply page or just records a click. A favorite tap is broadcast locally and sent to the
 * presenter, and updateCommentFavorStatus applies a favorite state to every row that shows a given
 * comment.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.presenter.filmdetail.FriendCommentsPresenter;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.vinterface.filmdetail.IFriendCommentsView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.model.comment.ShowComment;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.StateInfo;
import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;
import unnamed.StringAppender3;
import unnamed.TagRecyclerItem;

public class FriendCommentsFragment extends LceeLoadingListFragment<FriendCommentsPresenter> implements IFriendCommentsView {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Event code 5 opens the comment page, 1 handles a favorite tap, 2 opens the comment page with
     * the keyboard forced open, and 7 and 6 only record a click under a report or share name. Any
     * other code does nothing, yet every event handled here returns true.
     */
    private RecyclerExtDataItem.OnItemEventListener<ShowComment> itemEventListener = new RecyclerExtDataItem.OnItemEventListener<ShowComment>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public final boolean onEvent(int i, ShowComment showComment, Object obj) {
            // When the hook supports id "1", its boolean result is returned and none of the
            // branches below run; the fragment's other methods follow the same pattern with their
            // own ids.
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                if (i == 5) {
                    FriendCommentsFragment.this.jumpToCommentDetail(showComment);
                } else if (i == 1) {
                    FriendCommentsFragment.this.favoriteButtonClick(showComment);
                } else if (i == 2) {
                    FriendCommentsFragment.this.writeCommentButtonClick(showComment);
                } else if (i == 7) {
                    FriendCommentsFragment.this.onUTButtonClick("UserCommentReport");
                } else if (i == 6) {
                    FriendCommentsFragment.this.onUTButtonClick("FriendCommentShare");
                }
                return true;
            } else if (((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), showComment, obj})).booleanValue()) {
                return true;
            } else {
                return false;
            }
        }
    };
    private MTitleBar titleBar;
    /**
     * Starts true so the first page replaces whatever the adapter holds; each refresh sets it
     * again, and the first non-empty page clears it.
     */
    private boolean needRemoveAllItem = true;

    /**
     * Returns every comment row whose comment id equals str, which may be several rows or none;
     * TextUtils.equals treats two nulls as equal and a null against a value as unequal.
     */
    private ArrayList<FilmCommentItem> getFilmCommentItem(String str) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (ArrayList) $surgeonFlag.surgeon$dispatch("13", new Object[]{this, str});
        }
        ArrayList<FilmCommentItem> arrayList = new ArrayList<>();
        // Position 0 holds the header item.
        for (int i = 1; i < this.adapter.getItemCount(); i++) {
            if ((this.adapter.getItem(i) instanceof FilmCommentItem) && TextUtils.equals(((ShowComment) this.adapter.getItem(i).getData()).id, str)) {
                arrayList.add((FilmCommentItem) this.adapter.getItem(i));
            }
        }
        return arrayList;
    }

    @Override
    public void favoriteButtonClick(ShowComment showComment) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, showComment});
            return;
        }
        // The broadcast, with action code 2, goes out before the presenter is asked to update, and
        // it carries the comment's isFavor and favorCount as they stand at this moment.
        notifyShowCommentChanged(showComment, 2);
        this.presenter.updateFavorStatus(showComment.id, showComment.isFavor, showComment.favorCount);
    }

    @Override
    public MTitleBar getMTitleBar() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (MTitleBar) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        // The bar is built once with the title, the back-arrow text and a back handler; later
        // calls only refresh its style and return the same instance.
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getActivity());
            this.titleBar.setTitle(getString(R.string.film_detail_friend_list_title));
            this.titleBar.setType(2);
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public final void onClick(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    FriendCommentsFragment.this.getActivity().onBackPressed();
                }
            });
        } else {
            this.titleBar.updateStyle();
        }
        return this.titleBar;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        // Arguments are passed to the presenter only when they exist; without them initParam is
        // not called.
        if (getArguments() != null) {
            this.presenter.initParam(getArguments());
        }
        // This decoration leaves out the divider for the header tag row.
        this.recyclerView.addItemDecoration(new FriendCommentListDecoration(getActivity()));
    }

    @Override
    public void jumpToCommentDetail(ShowComment showComment) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, showComment});
            return;
        }
        // The comment page receives the comment id under commentid and the show id under showid;
        // writeCommentButtonClick sends the same two extras plus a flag that forces the keyboard
        // open.
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", showComment.id);
        intent.putExtra("showid", showComment.showId);
        getActivity().startActivity(intent);
    }

    public void notifyShowCommentChanged(ShowComment showComment, int i) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, showComment, new Integer(i)});
            return;
        }
        // LocalBroadcastManager delivers this only to receivers registered in the same process;
        // action code 2 is the one sent for a favorite tap.
        Intent intent = new Intent();
        intent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        intent.putExtra("KEY_COMMENT_MO", showComment);
        intent.putExtra("KEY_COMMENT_MO_ACTION", i);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setUTPageEnable(true);
        // The hosting activity takes this fragment's page name for tracking.
        getBaseActivity().setUTPageName(getUTPageName());
    }

    @Override
    public boolean onLoadMore() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("8", new Object[]{this})).booleanValue();
        }
        // Hands the load to the presenter and always returns true.
        this.presenter.loadMoreComments();
        return true;
    }

    @Override
    public boolean onRefresh(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this, new Boolean(z)})).booleanValue();
        }
        // The flag must be set before the request so that the refreshed page replaces the old rows
        // instead of being appended to them; the argument z is not used.
        this.needRemoveAllItem = true;
        this.presenter.refreshComments();
        return true;
    }

    @Override
    public void onRefreshClick() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Retrying from the refresh button takes the same path as a pull-to-refresh.
        onRefresh(false);
    }

    @Override
    public void setDataContentView(boolean z, Object obj) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, new Boolean(z), obj});
            return;
        }
        FriendCommentInfo friendCommentInfo = (FriendCommentInfo) obj;
        // A null result or an empty list changes nothing, not even needRemoveAllItem, so after a
        // refresh that returns no comments the old rows stay and the next non-empty page still
        // clears them.
        if (friendCommentInfo != null && friendCommentInfo.commentList != null && friendCommentInfo.commentList.size() != 0) {
            if (this.needRemoveAllItem) {
                this.needRemoveAllItem = false;
                this.adapter.clearItems();
                // The header text is the count placed between a fixed prefix and suffix, so a
                // count of 12 gives the prefix, then 12, then the suffix.
                this.adapter.addItem(new TagRecyclerItem(StringAppender3.appendPair(StringBuilderUtil2.createBuilder("有"), friendCommentInfo.count, "条评价")));
            }
            int size = friendCommentInfo.commentList.size();
            for (int i = 0; i < size; i++) {
                this.adapter.addItem(new FilmCommentItem(friendCommentInfo.commentList.get(i), this.itemEventListener));
            }
            // A full data-set change is signalled because the adapter may have been cleared as
            // well as extended.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean setDataErrorView(boolean z, int i, int i2, String str) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, new Boolean(z), new Integer(i), new Integer(i2), str})).booleanValue();
        }
        // Always returns false and shows nothing of its own.
        return false;
    }

    @Override
    public void showEmpty() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else if (!isAdded()) {
        } else {
            // Reached only while the fragment is attached; when it is not, the call does nothing,
            // since getString needs an attached fragment.
            super.showEmpty();
            // Load-more is turned off, and the empty state replaces the list only if the adapter
            // holds no rows, so rows already shown stay visible.
            setCanLoadMore(false);
            if (this.adapter.getItemCount() == 0) {
                StateInfo stateInfo = new StateInfo("EmptyState");
                stateInfo.iconResId = R.drawable.done_empty_img;
                stateInfo.message = getString(R.string.friend_comment_empty);
                stateInfo.showButton = false;
                getStateHelper().showState(stateInfo);
            }
        }
    }

    @Override
    public void showLoadingView(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, new Boolean(z)});
            return;
        }
        super.showLoadingView(z);
        CustomRecyclerAdapter customRecyclerAdapter = this.adapter;
        // The full-screen loading state is shown only when there are no rows yet, so a reload over
        // existing rows keeps them on screen.
        if (customRecyclerAdapter == null || customRecyclerAdapter.getItemCount() == 0) {
            getStateHelper().showState("LoadingState");
        }
    }

    public class FriendCommentListDecoration extends DividerItemDecoration {
        private static transient ISurgeon $surgeonFlag;

        public FriendCommentListDecoration(Context context) {
            super(context);
        }

        @Override
        public boolean needDraw(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                // A divider is skipped whenever i equals the view type id of the header tag row;
                // any other value falls back to the default rule.
                return i == FriendCommentsFragment.this.adapter.getViewTypeId(TagRecyclerItem.class) ? false : super.needDraw(i);
            }
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)})).booleanValue();
        }
    }

    @Override
    public void updateCommentFavorStatus(String str, boolean z, int i) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, str, new Boolean(z), new Integer(i)});
            return;
        }
        ArrayList<FilmCommentItem> filmCommentItem = getFilmCommentItem(str);
        // With no matching row nothing happens; otherwise each match gets the count i and the
        // favorite state z.
        if (!CollectionUtils6.isEmpty(filmCommentItem)) {
            Iterator<FilmCommentItem> it = filmCommentItem.iterator();
            while (it.hasNext()) {
                FilmCommentItem next = it.next();
                next.setFavor(i, z);
            }
        }
    }

    @Override
    public void writeCommentButtonClick(ShowComment showComment) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, showComment});
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        intent.putExtra("commentid", showComment.id);
        intent.putExtra("showid", showComment.showId);
        intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        getActivity().startActivity(intent);
    }

    @Override
    public FriendCommentsPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (FriendCommentsPresenter) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return new FriendCommentsPresenter();
    }
}

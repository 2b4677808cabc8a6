/*
 * Shows a film's comments in a pull-down list and pages through them using the id of the last
 * "latest" comment received as a cursor. onCreate reads the show id from the arguments and builds
 * one listener that this fragment serves as both refresh handler and data callback. onRefresh
 * clears the cursor and onLoadMore keeps it; both call requestData, and the listener hands each
 * page to addCommentsItemsNew, which appends rows and decides whether another page exists. The
 * last non-empty page is kept so commentUt can report where a tapped comment sits. Requests are
 * tagged with the fragment's hashCode, so onDestroyView can cancel them all at once.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.adapter.item.FilmDetailComment;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.CommentAdapter;
import unnamed.CountHeader;
import unnamed.ComboList;
import unnamed.DataCallback;
import unnamed.EmptyState;
import unnamed.RefreshHandler;
import unnamed.SectionTitle;
import unnamed.ServiceFactory;
import unnamed.TrackUtil;
import unnamed.UtTracker;

public class FilmCommentFragment extends PullDownListFragment{
    /**
     * Set only by addCommentsItemsNew from a non-empty page; commentUt searches its hot and latest
     * lists.
     */
    private GroupShowComment groupShowComment;
    /**
     * Number of comments asked for per request, and also the threshold: a page whose hot plus
     * latest total is below it ends paging.
     */
    protected static final int PAGE_SIZE = 10;
    protected OscarExtService oscarExtService;
    protected ShowMo showMo;
    protected String showMoId;
    /**
     * Paging cursor holding the id of the last latest comment appended; while it is empty the
     * first page is requested and the "最新" title has yet to be added.
     */
    private String lastCommentId;
    private FilmDetailCommentsNewListener filmDetailCommentsNewListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oscarExtService = (OscarExtService) ServiceFactory.getService(OscarExtService.class.getName());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A full ShowMo argument wins over the plain "showid" string; if the key is present
            // but holds null, showMoId stays null and requestData never sends anything.
            if (bundle.containsKey("KEY_SHOW_MO")) {
                showMo = (ShowMo) bundle.getSerializable("KEY_SHOW_MO");
                if (showMo != null) {
                    showMoId = showMo.id;
                }
            } else {
                showMoId = bundle.getString("showid");
            }
        }
        filmDetailCommentsNewListener = new FilmDetailCommentsNewListener(getActivity(), this, this);
        filmDetailCommentsNewListener.setNotUseCache(true);
    }

    /**
     * The recycler's item animator is removed, so appended rows and rows redrawn through
     * updateItem appear without animation.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        ((ComboList) comboList).getRecyclerView().setItemAnimator(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same hashCode tag that requestData sends, so every request from this fragment
        // is dropped.
        oscarExtService.cancel(hashCode());
    }

    public void requestData(){
        // Without a show id or an adapter no request is made and the list is left as it is.
        if (!TextUtils.isEmpty(showMoId) && adapter!=null) {
            oscarExtService.queryGroupCommentsByOption(hashCode(), 1, showMoId, lastCommentId, PAGE_SIZE, false, null, filmDetailCommentsNewListener);
        }
    }

    @Override
    public boolean onRefresh() {
        // Tells the listener whether rows are already on screen before the cursor is reset.
        if (adapter.getItemCount() > 0) {
            filmDetailCommentsNewListener.setHasData(true);
        } else {
            filmDetailCommentsNewListener.setHasData(false);
        }
        lastCommentId = null;
        requestData();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        // The cursor is kept, so the next page starts after the last latest comment already
        // appended.
        requestData();
        return true;
    }

    /**
     * Returns false if the fragment is detached or the page counts as empty, and an empty page
     * also turns off load-more. Example: 3 hot and 7 latest comments give count 10, equal to
     * PAGE_SIZE, so paging stays on; 3 hot and 5 latest give 8, so it stops.
     */
    protected boolean addCommentsItemsNew(GroupShowComment data) {
        if (isAdded()) {
            if (isGroupShowCommentEmpty(data)) {
                getComboList().setHasMore(false);
                return false;
            }
            groupShowComment = data;
            if (adapter != null) {
                // The total-count header is added only when the adapter holds nothing yet.
                if (adapter.getItemCount() == 0) {
                    adapter.addItem(new CountHeader(new CountHeader.Builder("有" + data.count + "条影评")));
                }
                int count = 0;
                if (data.hotList != null && data.hotList.size() > 0) {
                    count += data.hotList.size();
                    // Any SectionTitle counts, including the "最新" title, so the hot title is not
                    // added again on later pages.
                    if (adapter.findFirstPosition(SectionTitle.class) < 0) {
                        adapter.addItem(new SectionTitle("热门"));
                    }
                    for (int i = 0; i < data.hotList.size(); i++) {
                        FilmDetailComment filmDetailComment = new FilmDetailComment(data.hotList.get(i), this);
                        // The last hot row hides its bottom line where the hot section ends.
                        if (i == (data.hotList.size() - 1)) {
                            filmDetailComment.setBottomLineVisible(false);
                        }
                        // Exposure names are numbered from 1 within each list, so a hot row and a
                        // latest row can share a name such as ShowCommentShow.1.
                        TrackUtil.setExposureName(filmDetailComment.exposeData.target, "ShowCommentShow." + (i + 1));
                        TrackUtil.setExposureArgs(filmDetailComment.exposeData.target, new String[]{"commentId", data.hotList.get(i).id, "showId", data.hotList.get(i).showId});
                        adapter.addItem(filmDetailComment);
                    }
                }
                if (data.latestList != null && data.latestList.size() > 0) {
                    count += data.latestList.size();
                    // The latest title goes in only before the first latest page, while the cursor
                    // is still empty.
                    if (TextUtils.isEmpty(lastCommentId)) {
                        adapter.addItem(new SectionTitle("最新"));
                    }
                    for (int i = 0; i < data.latestList.size(); i++) {
                        FilmDetailComment filmDetailComment = new FilmDetailComment(data.latestList.get(i), this);
                        TrackUtil.setExposureName(filmDetailComment.exposeData.target, "ShowCommentShow." + (i + 1));
                        TrackUtil.setExposureArgs(filmDetailComment.exposeData.target, new String[]{"commentId", data.latestList.get(i).id, "showId", data.latestList.get(i).showId});
                        adapter.addItem(filmDetailComment);
                    }
                    // Moves the cursor to this page's last latest comment for the next onLoadMore.
                    lastCommentId = data.latestList.get(data.latestList.size() - 1).id;
                }

                if (count < PAGE_SIZE) {
                    getComboList().setHasMore(false);
                } else {
                    getComboList().setHasMore(true);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Looks the comment up by equals in the hot list first and reports sign 1; if it is not there,
     * or the hot list is null, it searches the latest list and reports sign 2, with index -1 when
     * neither holds it.
     */
    public void commentUt(ShowComment comment) {
        int commentIndex = -1;
        // 1: comment from the hot list, 2: comment from the latest list
        int commentSign = -1;
        if (groupShowComment.hotList != null) {
            commentIndex = groupShowComment.hotList.indexOf(comment);
            commentSign = 1;
        }
        if (commentIndex < 0) {
            if (groupShowComment.latestList != null) {
                commentIndex = groupShowComment.latestList.indexOf(comment);
            }
            commentSign = 2;
        }
        UtTracker.trackComment(comment.id, commentIndex, commentSign, comment.remark, comment.favorCount, comment.replyCount, 4);
    }

    /**
     * A page with hot comments but no latest comments also counts as empty, because an empty or
     * null latest list alone is enough.
     */
    protected boolean isGroupShowCommentEmpty(GroupShowComment data) {
        return (data == null || data.count == 0 ||
                (data.hotList == null && data.latestList == null) ||
                data.latestList == null || data.latestList.size() == 0);
    }

    /**
     * Redraws one row in place at the index the adapter currently gives it.
     */
    public void updateItem(FilmDetailComment item){
        ((CommentAdapter)adapter).notifyItemChanged(adapter.indexOfItem(item));
    }

    /**
     * Forwards request results and failures to the fragment, choosing between an empty page, an
     * error page or keeping the list on screen.
     */
    public class FilmDetailCommentsNewListener extends MtopListListener<GroupShowComment> {

        public FilmDetailCommentsNewListener(Context context, RefreshHandler refreshHandler, DataCallback callback) {
            super(context, refreshHandler, callback);
        }

        @Override
        public void refresh() {
            FilmCommentFragment.this.refresh();
        }

        @Override
        public boolean isDataEmpty(GroupShowComment groupShowComment) {
            return isGroupShowCommentEmpty(groupShowComment);
        }

        @Override
        public EmptyState processEmpty(GroupShowComment groupShowComment) {
            // Stops the refresh indicator; returning null keeps the current rows when some
            // comments are already shown.
            getComboList().refreshFinished();
            if (adapter.getCountOfType(FilmDetailComment.class) > 0) {
                return null;
            } else {
                EmptyState emptyState = new EmptyState("EmptyState").setImage(R.drawable.done_empty_img).setTitle(getString(R.string.friend_comment_empty)).setShowButton(false);
                return emptyState;
            }
        }

        @Override
        public void onFail(int type, int status, String s) {
            getComboList().refreshFinished();
            super.onFail(type, status, s);
        }

        @Override
        protected void showExceptionState(int type, int status, String msg) {
            // With comment rows already shown, a failure keeps the list and marks only load-more
            // as failed instead of replacing the list with an error state.
            if (adapter.getCountOfType(FilmDetailComment.class) > 0) {
                FilmCommentFragment.this.showState("CoreState");
                getComboList().loadMoreFailed();
                return;
            }
            super.showExceptionState(type, status, msg);
        }

        @Override
        public void onDataReceived(boolean isEmptyData, GroupShowComment data) {
            // isEmptyData is not used here; addCommentsItemsNew checks the page itself.
            addCommentsItemsNew(data);

            FilmCommentFragment.this.showState("CoreState");
        }
    }
}

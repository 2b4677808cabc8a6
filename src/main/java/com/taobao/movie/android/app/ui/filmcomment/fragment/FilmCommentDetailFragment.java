/*
 * Shows one film comment with its replies in a paged list, and lets the user reply, delete their
 * own replies, favor, edit, share, and jump to the film or to the list of magic comments. The
 * presenter loads data and reports back through the IFilmCommentView callbacks, such as
 * setDataContentView, addCommentSuccess, replyCommentDeleted and updateCommentFavorStatus. The
 * adapter always keeps header items first, in this order: an optional entrance item, the film
 * comment item (left out for magic comments), and a reply count item; reply items follow. Insert
 * and search positions in several methods are worked out from that order. The field commentCount
 * and the EditText's hint and tag are shared state, and list changes are sent to other screens as
 * local broadcasts.
 */
package com.taobao.movie.android.app.ui.filmcomment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.favor.DiverseFavorHelper;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentEntranceItem;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentReplyCountItem;
import com.taobao.movie.android.app.ui.filmcomment.view.CommentReplyItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.vinterface.filmcomment.IFilmCommentView;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CommentReply;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.statemanager.state.StateInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

import unnamed.FilmCommentDetailPresenter;
import unnamed.ShareHelper;
import unnamed.ToastUtil;

/**
 * Several methods cast the host activity to FilmShowSingleCommentActivity, so this fragment only
 * works when hosted by that activity.
 */
public class FilmCommentDetailFragment extends
        LceeLoadingListFragment<FilmCommentDetailPresenter> implements
        View.OnClickListener, CommentConstants, IFilmCommentView {
    /**
     * Created in initViewContent around commentContainer, so it is null before that; it shows or
     * clears the preview of the reply being answered.
     */
    private com.taobao.movie.android.app.ui.common.PlayerHolder commentReplyUiHelper;
    public EditText commentReplyEditText;
    public TextView commentReplySendBtn;
    public View commentContainer;
    public View commentReplyContainer;
    /**
     * Set true in onCreate and reset by the first showLoadingView call, so the full "LoadingState"
     * page is shown only once.
     */
    public boolean showLoadingStatus = false;
    public MTitleBar titleBar;
    public View commentEmptyView;
    /**
     * Reply count copied from showComment.replyCount when the headers are built, then moved by one
     * on each add or delete. It drives the count item, the comment item's reply count and the
     * count broadcast.
     */
    public int commentCount = 0;
    public String type;
    /**
     * onRefresh sets this flag. The next data delivery then clears the adapter and rebuilds the
     * headers, and resets the flag so that load-more pages only append replies.
     */
    private boolean needRemoveAllItem = true;
    /**
     * True when the comment has no text and is not a magic comment. The reply input is then hidden
     * and showOrHideSoftKeyboard(boolean, View) does nothing.
     */
    public boolean isNoCommentContentFlag = false;//是否关闭了输入框状态
    public static String TAG = FilmCommentDetailFragment.class.getSimpleName();
    public static String KEY_COMMENT_MO = "KEY_COMMENT_MO";
    public static String KEY_COMMENT_FROM_COMMENT_DETAIL = "KEY_COMMENT_FROM_COMMENT_DETAIL";
    //编辑来源
    public static String FROM_CHANGE_EVALUATE = "from_change_evaluate";
    /**
     * Attached in onResume and detached in onPause. Its show id is set when the film comment item
     * is added.
     */
    private DiverseFavorHelper diverseFavorHelper; //不同的点赞效果



    /**
     * One listener instance is shared by every list item built in this fragment.
     */
    public RecyclerExtDataItem.OnItemEventListener<Object> onCommentItemEventListener = new AlertDialogBiz(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the next showLoadingView call show the full loading state.
        showLoadingStatus = true;

        setUTPageEnable(true);

        setUTPageName("Page_MVFilmCommentDetail");

        // getMTitleBar creates the titleBar field here, so setButtonStatus and setCommentTitle can
        // later use the field directly.
        initTitleBar(getMTitleBar());

        diverseFavorHelper = new DiverseFavorHelper();

        // The second argument is true when the screen was opened from a share, a poster or an
        // article; the third is the magic-comment flag. If the presenter rejects the arguments,
        // the screen backs out at once.
        if ( !presenter.parseArguments(getArguments()
                ,(  ((FilmShowSingleCommentActivity)getActivity()).isFromShare() ||  ((FilmShowSingleCommentActivity)getActivity()).isFromPoster() ||  ((FilmShowSingleCommentActivity)getActivity()).isFromArticle() ? true : false )
                ,((FilmShowSingleCommentActivity)getActivity()).isFromMagicComment()   ) ){
            getActivity().onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-attaches on every resume to the activity's R.id.content FrameLayout; onPause undoes
        // it.
        diverseFavorHelper.attach(getActivity(),(FrameLayout)getActivity().findViewById(R.id.content));

    }


    @Override
    public void onPause() {
        super.onPause();

        diverseFavorHelper.detach();

    }

    @Override
    public Properties getProperties() {
        Properties pro = new Properties();
        // The "from" property is only added when the entry source is known.
        if( getUTCommentFrom() != null )
            pro.put("from", getUTCommentFrom());
        return pro;
    }


    /**
     * Later checks override earlier ones. For example, if both isFromShare and isFromArticle are
     * true, the result is "4". Returns null when no source flag is set.
     */
    private String getUTCommentFrom() {
        String from = null ;
        if( ((FilmShowSingleCommentActivity)getActivity()).isFromShare() ) from="1" ;
        if(  ((FilmShowSingleCommentActivity)getActivity()).isFromPoster() ) from = "2" ;
        if( ((FilmShowSingleCommentActivity)getActivity()).isFromMagicComment() ) from = "3" ;
        if(  ((FilmShowSingleCommentActivity)getActivity()).isFromArticle() ) from = "4" ;
        return from ;
    }


    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_comment_detail;
    }

    @Override
    public FilmCommentDetailPresenter createPresenter() {
        return new FilmCommentDetailPresenter();
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);

        commentContainer = rootView.findViewById(R.id.comment_container);
        commentReplyContainer = rootView.findViewById(R.id.comment_reply_container);
        commentReplyEditText = (EditText) rootView.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = (TextView) rootView.findViewById(R.id.comment_reply_send_btn);


        // The reply bar is shown by default; setDataContentView hides it when
        // isNoCommentContentFlag turns true.
        commentReplyContainer.setVisibility(View.VISIBLE);
        commentEmptyView = rootView.findViewById(R.id.comment_empty_view);
        commentEmptyView.setVisibility(View.GONE);
        commentReplySendBtn.setOnClickListener(this);

        commentContainer.setBackgroundColor(0xFFFFFFFF);



        // Starts the first load; needRemoveAllItem is set, so the first result builds the headers.
        onRefresh(false);

        commentReplyUiHelper = new com.taobao.movie.android.app.ui.common.PlayerHolder(commentContainer);

        SimpleDraweeView avatarView = (SimpleDraweeView)rootView.findViewById(R.id.user_icon);
        // Avatar images are loaded at a 40dp square size in pixels.
        int size40 = ScreenUtils.dpToPx(40.0F);
        avatarView.setLoadImageSize(size40, size40);

    }


    @Override
    public MTitleBar getMTitleBar() {
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        return titleBar;
    }

    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleColor(getResources().getColor(R.color.color_tpp_primary_black));
        mTitleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonTextColor(getResources().getColor(
                R.color.color_tpp_primary_black));
        // The back button gets a ConfirmOkListener bound to this fragment.
        mTitleBar.setLeftButtonListener(new ConfirmOkListener(this));

        mTitleBar.setRightButtonVisable(View.GONE);

        // INVISIBLE rather than GONE, so the share slot keeps its space until showCommentShareBtn
        // decides.
        mTitleBar.setRight2ButtonVisable(View.INVISIBLE);
    }

    @Override
    public boolean onRefresh(boolean b) {
        // Makes the next setDataContentView clear the list and rebuild the headers.
        needRemoveAllItem = true;
        presenter.refresh();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        presenter.loadMore();
        return true;
    }


    @Override
    public void showLoadingView(boolean force) {
        super.showLoadingView(force);
        // Only the first call after onCreate shows the full state page; later calls rely on the
        // superclass behaviour alone.
        if (showLoadingStatus) {
            getStateHelper().showState("LoadingState");
            showLoadingStatus = false;
        }
    }

    @Override
    public void setDataContentView(boolean stateRefresh, Object data) {
        // A null result is ignored: nothing is added and refreshFinished is not called.
        ShowComment comment = (ShowComment) data;
        if( comment != null ) {
            // Headers are rebuilt after a refresh, or when the list is empty. Load-more pages skip
            // this block and only append their replies below.
            if (needRemoveAllItem || adapter.getItemCount() == 0) {
                if (needRemoveAllItem) {
                    needRemoveAllItem = false;
                    adapter.clearItems();
                }

                setButtonStatus();

                if (presenter.hasCommentEntrance()) {
                    adapter.addItem(new CommentEntranceItem(presenter.showComment.showName, onCommentItemEventListener));
                }
                if (!presenter.isMagicComment()) {
                    FilmCommentItem filmCommentItem = new FilmCommentItem(presenter.showComment, onCommentItemEventListener);
                    filmCommentItem.markAsDetail();
                    adapter.addItem(filmCommentItem);
                    diverseFavorHelper.setShowId(presenter.showId);
                }
                // commentCount is only overwritten when replyCount is above zero; with zero
                // replies it keeps its earlier value.
                if (presenter.showComment.replyCount > 0) {
                    commentCount = presenter.showComment.replyCount;
                    CommentReplyCountItem commentReplyCountItem = new CommentReplyCountItem(presenter.showComment.replyCount, onCommentItemEventListener);
                    commentReplyCountItem.setShowDivider(!presenter.isMagicComment());
                    adapter.addItem(commentReplyCountItem);
                }
                // Example: empty content on a normal comment gives true and hides the reply bar; a
                // magic comment gives false even with empty content.
                isNoCommentContentFlag = (!TextUtils.isEmpty(presenter.showComment.content) || presenter.isMagicComment()) ? false : true;
                commentReplyContainer.setVisibility(isNoCommentContentFlag ? View.GONE : View.VISIBLE);

            }
            // Tells each reply item whether the current user owns the main comment.
            boolean isMe = UserProfileManager.getInstance().isCurrentUser(presenter.showComment.mixUserId);
            // The replies of this page go after whatever is already in the list, in server order.
            List<CommentReply> replies = comment.replies;
            if (!CollectionUtil.isEmpty(replies)) {
                for (CommentReply reply : replies) {
                    adapter.addItem(new CommentReplyItem(reply, presenter.showComment.nickName, isMe, onCommentItemEventListener));
                }
            }
            updateMagicCommentEmptyView();
            refreshFinished();
        }
    }


    /**
     * Only used for magic comments. The empty view is shown when no reply count item is in the
     * list; for other comments the view stays as it is (GONE since initViewContent).
     */
    public void updateMagicCommentEmptyView() {
        if (presenter.isMagicComment()) {
            if (adapter.getItemCountOfType(CommentReplyCountItem.class) > 0) {
                commentEmptyView.setVisibility(View.GONE);
            } else {
                commentEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public ShowComment getCurrentComment() {
        return presenter.showComment;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }


    @Override
    public void onRefreshClick() {
        // A manual refresh reloads from the first page and rebuilds the headers.
        onRefresh(true);
    }

    @Override
    public void userLoginSuccess() {
        // After login the whole list is reloaded, so ownership flags and buttons are recomputed
        // for the new user.
        onRefresh(true);
    }

    /**
     * The confirm action is a CommentGuideBiz that carries the reply to delete; cancel goes to
     * PromptCancelListener.
     */
    @Override
    public void confirmCommentDelete(final CommentReply item) {
        ((BaseActivity) getActivity()).alert("", "是否删除我的回复", "删除", new CommentGuideBiz(this, item), "取消", new PromptCancelListener(this));
    }


    @Override
    public void addCommentSuccess(CommentReply info) {
        getBaseActivity().dismissProgressDialog();

        // The count is bumped first, so updateCommentCount inserts the count item if it was
        // missing; the index below relies on that item being there.
        commentCountAdded();

        // Index = entrance (0 or 1) + film comment (0 or 1) + count item (1). For example, with an
        // entrance on a normal comment it is 3, so the new reply lands at the top of the replies.
        int magicCommentIndex = 0;
        if (presenter.hasCommentEntrance()) {
            magicCommentIndex++;
        }
        if (!presenter.isMagicComment()) {
            magicCommentIndex++;
        }
        magicCommentIndex++;

        // If the list is no longer than the header count, there are no replies yet and the item is
        // simply appended.
        if (adapter.getItemCount() > magicCommentIndex) {
            adapter.insertItem(magicCommentIndex, new CommentReplyItem(info, presenter.showComment.nickName, onCommentItemEventListener));
        } else {
            adapter.addItem(new CommentReplyItem(info, presenter.showComment.nickName, onCommentItemEventListener));
        }
        adapter.notifyDataSetChanged();

        updateMagicCommentEmptyView();
        // Scrolls to the top so the new reply near the headers can be seen.
        recyclerView.scrollToPosition(0);

        // Clears the reply target, so the next send answers the main comment again.
        cleanReplyCommentInfo();
        showOrHideSoftKeyboard(false, commentReplyEditText);

        //更新魔剑动态列表
        notifyShowCommentChanged(presenter.showComment, 2);
        //更新文章详情，通知评论数
        notifyMagicCommentCountChanged(presenter.showComment.id);
    }

    @Override
    public void updateReplyCommentInfo(CommentReply item) {
        // The hint holds "@" plus the nickname and the tag holds the target's id and content.
        // onClick reads both back through getReplyUsername, getReplyCommentId and
        // getReplyToContent.
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(item.nickName)) {
            commentReplyEditText.setHint("@" + item.nickName);
        }
        commentReplyEditText
                .setTag(new ReplyObject(item.id, item.content));
        showOrHideSoftKeyboard(true, commentReplyEditText);
        commentReplyUiHelper.showReplyTarget(new com.taobao.movie.android.app.ui.common.PlayerHolder.ReplyTarget(item.avatar,item.content));
    }

    @Override
    public void replyCommentDeleted(CommentReply item) {
        getBaseActivity().dismissProgressDialog();

        // Removes the first reply item whose id matches, then stops, so at most one item goes. If
        // nothing matches, the count and toast are skipped, but the broadcasts below are still
        // sent.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof CommentReplyItem && TextUtils.equals(((CommentReply) adapter.getItem(i).getData()).id, item.id)) {
                adapter.removeItem(i);
                adapter.notifyDataSetChanged();

                commentCountRemoved();

                getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
                break;
            }
        }

        updateMagicCommentEmptyView();
        notifyShowCommentChanged(presenter.showComment, 2);//更新魔剑动态列表
        notifyMagicCommentCountChanged(presenter.showComment.id);//更新文章详情，通知评论数
    }

    @Override
    public void commentError(boolean stateRefresh, int errorSource, int returnCode, String errorMsg) {
        getBaseActivity().dismissProgressDialog();

        // Uses the one-argument processReturnCode. A full error state is shown when errorSource is
        // 2 or the code has no mapping; otherwise only the mapped title is shown as a toast.
        if (errorSource == 2 || processReturnCode(returnCode) == null) {
            getStateHelper().showErrorState(getActivity(), stateRefresh, errorSource, returnCode,
                    errorMsg);
        } else {
            ToastUtil.showToast(processReturnCode(returnCode).title);
        }
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        // getCommentItem only looks at positions 0 and 1. If the id is not the main comment's, the
        // matching reply is searched instead. The favor broadcast is sent in both cases, even when
        // no item matched.
        FilmCommentItem commentItem = getCommentItem();
        if (null != commentItem && TextUtils.equals(((ShowComment) commentItem.getData()).id, commentId)) {
            if (null != commentItem) {
                commentItem.updateFavor(favorCount, isFavor);
                adapter.notifyDataSetChanged();
            }
        } else {
            CommentReplyItem replyItem = getReplyItem(commentId);
            if (null != replyItem) {
                replyItem.updateFavor(favorCount, isFavor);
                adapter.notifyDataSetChanged();
            }
        }


        //魔剑评论点赞数更新
        notifyMagicCommentFavorChanged(commentId, favorCount, isFavor);

    }

    @Override
    public void updateMtopDoInBackground() {
        // The dialog is dismissed again in addCommentSuccess, replyCommentDeleted, commentError
        // and setDataErrorView.
        getBaseActivity().showProgressDialog("");
    }


    @Override
    public void jumpToMagicCommentList() {
        Intent intent = new Intent(getContext(), ArticleFurtherActivity.class);
        intent.putExtra("type", "COMMENT");

        // CLEAR_TOP with SINGLE_TOP brings an existing ArticleFurtherActivity in the back stack to
        // the front instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);

        if (null != presenter && null != presenter.showComment) {
            onUTButtonClick("WonderfulCommentTipClick",
                    "commentId", presenter.showComment.id,
                    "showId", presenter.showComment.showId);
        }
    }

    @Override
    public void onClick(View v) {

        onUTButtonClick("CommentDetail_replyBtn");
        // The limit is checked on the filtered text, so surrounding and repeated whitespace does
        // not count toward the 500 characters. Each getCommentText call runs the filter again.
        if (getCommentText().length() > 500) {
            getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(getCommentText())) {
            getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
        } else {
            // With no reply target in the tag, the id and content passed are null and the username
            // is whatever the hint holds.
            presenter.replyComment(getReplyCommentId(),
                    getReplyUsername(),
                    getCommentText(),
                    getReplyToContent()
            );
        }

    }

    private String getCommentText() {
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    private String getReplyUsername() {
        String replyUsername = commentReplyEditText.getHint().toString();
        if (!TextUtils.isEmpty(commentReplyEditText.getHint().toString())) {
            replyUsername = replyUsername.substring(1);
        }
        return replyUsername;
    }

    private String getReplyCommentId() {
        return commentReplyEditText.getTag() == null ? null : ((ReplyObject) commentReplyEditText.getTag()).replyToContentId;
    }

    private String getReplyToContent() {
        return commentReplyEditText.getTag() == null ? null : ((ReplyObject) commentReplyEditText.getTag()).replyToContent;
    }

    /**
     * Example: "  a   b \n\n  c " splits into "  a   b ", "" and "  c ". They trim to "a   b", ""
     * and "c"; runs collapse to give "a b". The empty line is dropped and the joined text "a
     * b\nc\n" is trimmed to "a b\nc". Null or empty input returns "".
     */
    public String getStringByFilter(String param) {
        if (TextUtils.isEmpty(param))
            return "";
        String[] strTemp = param.split("\n");
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < strTemp.length; i++) {
            // 去掉首尾空白，并把连续空白合并为一个空格
            strTemp[i] = strTemp[i].replaceAll("^\\s*|\\s*$", "");
            strTemp[i] = strTemp[i].replaceAll("\\s{2,}", " ");
        }

        for (int i = 0; i < strTemp.length; i++) {
            if (strTemp[i].length() > 0)
                text.append(strTemp[i] + "\n");
        }
        param = text.toString().replaceAll("^\\s*|\\s*$", "");


        return param;
    }


    public void showOrHideSoftKeyboard(boolean show, View view) {
        if (isNoCommentContentFlag) //关闭了输入回复框状态
        {
            return;
        }
        // 1 is the value of InputMethodManager.SHOW_IMPLICIT.
        showOrHideSoftKeyboard(show, view, 1);
    }

    public void showOrHideSoftKeyboard(boolean show, View view, int option) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService("input_method");
        if (show) {
            // The view is made focusable and focused before the keyboard is requested, so the
            // input is sent to this field.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            imm.showSoftInput(view, option);

        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
        }
    }

    /**
     * updateCommentCount rebuilds the count item and the comment item's reply count from the new
     * value.
     */
    private void commentCountAdded() {
        commentCount = commentCount + 1;
        updateCommentCount();
    }

    private void commentCountRemoved() {
        commentCount = commentCount - 1;
        updateCommentCount();
    }

    /**
     * Only the first three positions are searched for the count item, because it is always among
     * the headers. At zero or below the item is removed; above zero it is updated, or inserted
     * right after the entrance and film comment items. For example, deleting the only reply sets
     * the count to 0 and removes the item.
     */
    public void updateCommentCount() {
        if (commentCount <= 0) {
            int index = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (i >= 3) {
                    break;
                }
                if (adapter.getItem(i) instanceof CommentReplyCountItem) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                adapter.removeItem(index);
                adapter.notifyDataSetChanged();
            }
        } else if (commentCount > 0) {
            int index = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (i >= 3) {
                    break;
                }
                if (adapter.getItem(i) instanceof CommentReplyCountItem) {
                    index = i;
                    break;
                }
            }

            if (index < 0) {
                // Example: a normal comment with an entrance inserts at position 2; a magic
                // comment without an entrance inserts at 0.
                int magicCommentIndex = 0;
                if (presenter.hasCommentEntrance()) {
                    magicCommentIndex++;
                }
                if (!presenter.isMagicComment()) {
                    magicCommentIndex++;
                }
                adapter.insertItem(magicCommentIndex, new CommentReplyCountItem(commentCount, onCommentItemEventListener));
            } else {
                ((CommentReplyCountItem) adapter.getItem(index)).updateCount(commentCount);
                adapter.notifyDataSetChanged();
            }
        }
        // The main comment item also shows the reply count, so it is kept in step here.
        FilmCommentItem commentItem = getCommentItem();
        if (null != commentItem) {
            commentItem.updateReplyCount(commentCount);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 描述: 主要用于处理请求数据返回错误的展示
     *
     * @param pullToRefresh 表示这是用户主动刷新类型的请求
     * @param errorSource   表示错误类型network 等
     * @param returnCode    具体的错误码
     * @param errorMsg      具体的文案
     */
    @Override
    public boolean setDataErrorView(boolean pullToRefresh, int errorSource,
                                    int returnCode, String errorMsg) {
        // hasData decides between a toast and a full error page in hanleError.
        boolean hasData = adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        return hanleError(hasData, errorSource, returnCode, errorMsg);
    }

    /**
     * Returns false when errorSource is 2 or the code is unmapped, leaving the error to the
     * caller. For a mapped code it shows a toast when the list already has data, except for 60103,
     * which always gets the full state page; in that case it returns true.
     */
    public boolean hanleError(boolean hasData, int errorSource, int returnCode, String errorMsg) {
        StateInfo stateInfo = processReturnCode(returnCode, errorMsg);

        if (!(errorSource == 2 || stateInfo == null)) {
            if (hasData && (returnCode != 60103)) {
                ToastUtil.showToast(stateInfo.title);
            } else {
                getStateHelper().showState(stateInfo);
            }
            return true;
        }

        return false;
    }

    /**
     * 描述: 主要用于显式具体的code错误展示
     */
    public StateInfo processReturnCode(int returnCode, String errorMsg) {
        StateInfo stateInfo = null;
        switch (returnCode) {
            case 60101:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("亲，至少评个分吧");
                break;
            case 60102:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("根据相关法律规定，部分词语敏感，请修改后再发布");
                break;
            case 60103:
            case 60108:
               stateInfo =  new StateInfo
                        ("ExceptionState").setTitle(errorMsg).setShowButton(false);
                break;
            case 60104:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("该影评已被删除").setShowButton(false);
                break;
            case 60105:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("亲爱的，你已经评过这部电影了");
                break;
            case 61001:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("根据相关法律规定，部分词语敏感，请修改后再发布");
                break;
            case 61002:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("哈喽，你当前登录的是小二账号哦，换个马甲再来吧");
                break;
            case 61003:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("暂不支持链接格式，请修改后再发布");
                break;
            case 61004:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("每天可发布100条互动消息，今日配额已用完，明天再来吧");
                break;
        }
        return stateInfo;
    }

    /**
     * Used by commentError. Here 60103 has a fixed title and 60108 is not mapped, so it returns
     * null.
     */
    public StateInfo processReturnCode(int returnCode) {
        StateInfo stateInfo = null;
        switch (returnCode) {
            case 60101:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("亲，至少评个分吧");
                break;
            case 60102:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("根据相关法律规定，部分词语敏感，请修改后再发布");
                break;
            case 60103:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("该影评已被删除").setShowButton(false);
                break;
            case 60104:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("该影评已被删除").setShowButton(false);
                break;
            case 60105:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("亲爱的，你已经评过这部电影了");
                break;
            case 61001:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("根据相关法律规定，部分词语敏感，请修改后再发布");
                break;
            case 61002:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("哈喽，你当前登录的是小二账号哦，换个马甲再来吧");
                break;
            case 61003:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("暂不支持链接格式，请修改后再发布");
                break;
            case 61004:
                stateInfo = new StateInfo(
                        "ExceptionState")
                        .setTitle("每天可发布100条互动消息，今日配额已用完，明天再来吧");
                break;
        }
        return stateInfo;
    }

    /**
     * Resets the text, the hint and the tag together, so getReplyCommentId and getReplyToContent
     * return null and getReplyUsername returns "" on the next send.
     */
    public void cleanReplyCommentInfo() {
        commentReplyEditText.setText("");
        commentReplyEditText.setHint("");
        commentReplyEditText.setTag(null);
        commentReplyUiHelper.showReplyTarget(null);
    }

    /**
     * Hides the keyboard and returns false.
     */
    public boolean onFragmentBackPressed() {
        showOrHideSoftKeyboard(false, commentReplyEditText);
        return false;
    }

    /**
     * Edit rights need all four conditions: logged in, a loaded comment, the current user as its
     * author, and not a magic comment. Only then is show info loaded and the edit button shown.
     * The share button depends only on the magic-comment flag.
     */
    public void setButtonStatus() {
        if ( presenter.isLogin() && presenter.showComment != null && UserProfileManager.getInstance().isCurrentUser(presenter.showComment.mixUserId) && !presenter.isMagicComment()  ) {
            //有权限
            presenter.loadShowInfo(presenter.showId);
            showCommentEditBtn(true);
            setCommentTitle(presenter.showComment, true);
        } else {
            showCommentEditBtn(false);
            setCommentTitle(presenter.showComment, false);
        }

        showCommentShareBtn(!presenter.isMagicComment());
    }

    /**
     * The magic title wins over ownership. Otherwise the mark name is used, or the nickname when
     * the mark name is empty, followed by the suffix.
     */
    private void setCommentTitle(ShowComment commentMO, boolean isMe) {
        if( presenter.isMagicComment() ){
            titleBar.setTitle("所有评论");
        }else  if (isMe) {
            titleBar.setTitle("我的影评");
        } else {
            String name = commentMO.markName;
            if (TextUtils.isEmpty(commentMO.markName)) {
                name = commentMO.nickName;
            }
            titleBar.setTitle(name + "的影评");
        }
    }

    private void showCommentEditBtn(boolean isMe) {
        if (isMe) {//有权限
            titleBar.setRightButtonVisable(View.VISIBLE);
            titleBar.setRightButtonText(getString(R.string.icon_font_edit_stroke));
            titleBar.setRightButtonTextColor(getResources().getColor(
                    R.color.color_tpp_primary_black));
            titleBar.setRightButtonListener(new PromptOkListener(this));
        } else {
            titleBar.setRightButtonVisable(View.GONE);
        }
    }

    /**
     * The flag passed in is !isMagicComment, not ownership.
     */
    private void showCommentShareBtn(boolean isMe) {
        if (isMe) {
            titleBar.setRight2ButtonVisable(View.VISIBLE);
            titleBar.setRight2ButtonText(getResources().getString(
                    R.string.icon_font_share));
            titleBar.setRight2ButtonTextColor(getResources().getColor(
                    R.color.color_tpp_primary_black));
            titleBar.setRight2ButtonListener(new DialogDismissListener(this));
        } else {
            titleBar.setRight2ButtonVisable(View.INVISIBLE);
        }
    }

    /**
     * 去影片页面
     */
    final void doStartFilmDetailAction() {
        // When opened from FilmDetailActivity, finishing returns to that page instead of opening
        // another film detail page on top.
        if (FilmDetailActivity.class.getSimpleName()
                .equals(getArguments().getString("KEY_FROM", ""))) {
            getActivity().finish();
        } else {
            onUTButtonClick("CommentDetailFilmClick",
                    "from", getUTCommentFrom()
                    );
            Intent intent = new Intent();
            intent.setClass(getBaseActivity(), FilmDetailActivity.class);
            // Appending "" turns showId into a String extra whatever its declared type.
            intent.putExtra("showid", presenter.showComment.showId + "");
            getBaseActivity().startActivity(intent);
        }
    }



    /**
     * description: 删除或者增加评论后，通知动态列表数据同步更行
     *
     * @param showComment 电影的评论对象
     * @param actionType  操作类型
     */
    public void notifyShowCommentChanged(ShowComment showComment, int actionType) {
        // Sent on the activity's LocalBroadcastManager, so only receivers registered there in this
        // process get it.
        Intent myIntent = new Intent();
        myIntent.setAction("KEY_ACTION_UPDATE_MYCOMMENT");
        myIntent.putExtra("KEY_COMMENT_MO", showComment);
        myIntent.putExtra("KEY_COMMENT_MO_ACTION", actionType);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(myIntent);
    }

    //魔剑评论点赞数更新
    public void notifyMagicCommentFavorChanged(ShowComment showComment) {
        // Sends the state after a toggle. For example, favorCount 10 with isFavor true sends 9 and
        // false; with isFavor false it sends 11 and true.
        if (showComment.isFavor) {//已赞->撤销赞
            notifyMagicCommentFavorChanged(showComment.id, showComment.favorCount - 1, showComment.isFavor ? false : true);
        } else {//未赞->點赞
            notifyMagicCommentFavorChanged(showComment.id, showComment.favorCount + 1, showComment.isFavor ? false : true);
        }
    }

    //魔剑评论点赞数更新
    public void notifyMagicCommentFavorChanged(String id, int favorCount, boolean isFavor) {
        // All values are sent as strings, such as "9" and "false", on the application-context
        // broadcast manager.
        Intent intent = new Intent("NATIVE_articleFavorNotification");
        intent.putExtra("ArticleId", id);
        intent.putExtra("FavorCount", "" + favorCount);
        intent.putExtra("isFavored", "" + isFavor);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance()
                .getContext()).sendBroadcast(intent);
    }

    /**
     * 描述: 通知魔剑详情列表，评论数有更新
     */
    public void notifyMagicCommentCountChanged( String id) {
        Intent intent = new Intent("NATIVE_articleCommentNotification");
        intent.putExtra("ArticleId", id);
        // Sends the current commentCount, so callers must update the count first, as
        // addCommentSuccess and replyCommentDeleted do.
        intent.putExtra("ArticleCommentCount", "" + commentCount);
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance()
                .getContext()).sendBroadcast(intent);
    }

    public void doShareCommentAction(ShowComment comment, boolean isMe) {
        // When not logged in the share is skipped and login is started instead. A null comment is
        // only logged, and the share call still runs.
        if (!presenter.isLogin()) {//未登陆
            presenter.login();
        } else {
            if (null == comment) {
                onUTButtonClick("CommentDetailShare_DataNull");
            }

            ShareHelper.shareComment(getActivity(), comment,presenter.shareInfo);
        }
    }


    public void jumpToCommentEditFragment() {

        onUTButtonClick("CommentDetail_edit");

        // Carries the ids, names and the whole ShowComment to the edit fragment, flagged as coming
        // from this detail page and as an edit of an existing evaluation.
        Bundle bundle = new Bundle();
        bundle.putString("commentid", presenter.commentId);
        bundle.putString("showname", presenter.showName);
        bundle.putString("shownameen", presenter.showNameEn);
        bundle.putString("showid", presenter.showId);
        bundle.putBoolean(KEY_COMMENT_FROM_COMMENT_DETAIL, true);
        bundle.putSerializable(KEY_COMMENT_MO, presenter.showComment);
        bundle.putString("KEY_FILM_COMMENT_FROM", FROM_CHANGE_EVALUATE);
        ((FilmShowSingleCommentActivity) getActivity()).showCommentEditFragment(bundle, true);
    }

    /**
     * Only positions 0 and 1 are inspected, since the film comment item can follow at most the
     * entrance item. Returns null for magic comments, which have no such item.
     */
    public  FilmCommentItem getCommentItem(){
        for(int i =0 ;i<adapter.getItemCount();i++){
            if( i>= 2){
            }else {
                if ( adapter.getItem(i) instanceof FilmCommentItem ) {
                    return (FilmCommentItem) adapter.getItem(i);
                }
            }
        }
        return null;
    }

    /**
     * Scans from position 1 and returns the first reply item whose id matches, or null when none
     * does.
     */
    public CommentReplyItem getReplyItem(String id ){
        for(int i =1 ;i<adapter.getItemCount();i++){
            if ( adapter.getItem(i) instanceof CommentReplyItem ) {
                if( TextUtils.equals(((CommentReply) (adapter.getItem(i).getData())).id , id ))
                return (CommentReplyItem) adapter.getItem(i);
            }
        }
        return null;
    }

    /**
     * Stored as the EditText tag by updateReplyCommentInfo to remember which reply the next send
     * answers; cleanReplyCommentInfo clears it.
     */
    public class ReplyObject implements Serializable {
        public String replyToContentId;
        public String replyToContent;


        public ReplyObject(String replyToContentId, String replyToContent) {
            this.replyToContentId = replyToContentId;
            this.replyToContent = replyToContent;
        }
    }
}

/*
 * Shows an article's comment list with a reply bar below it. The presenter loads hot and latest
 * comments and returns them through setDataContentView, which fills the adapter. Posting, deleting
 * and liking are sent to the presenter, and the results come back through the ArticleCommentView
 * callbacks. The reply target is kept as a ReplyObject in the edit text's tag, with an "@name"
 * hint beside it. updateReplyCommentInfo sets both and cleanReplyCommentInfo clears them.
 * commentCount is kept locally and pushed to the host ArticleCommentActivity and to the count
 * header at adapter position 0. Subclasses supply the navigation used by the article header item.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.presenter.article.ArticleCommentUnitPresenter;
import com.taobao.movie.android.app.ui.article.ArticleCommentActivity;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentCountItem;
import com.taobao.movie.android.app.ui.article.view.ArticleCommentItem;
import com.taobao.movie.android.app.ui.article.view.ArticleInfoItem;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AdapterItem;
import unnamed.BaseListItem;
import unnamed.CollectionUtils;
import unnamed.ErrorInfo;
import unnamed.HotTagItem;
import unnamed.LatestTagItem;
import unnamed.ReplyUiHelper;
import unnamed.ArticleCommentView;
import unnamed.ToastUtils;

public abstract class ArticleCommentBaseFragment<P extends ArticleCommentUnitPresenter> extends
        LceeLoadingListFragment<P> implements TextWatcher, View.OnClickListener
        , ArticleCommentView {
    View commentContainer;
    View commentReplyContainer;
    EditText commentReplyEditText;
    TextView commentReplySendBtn;
    View commentEmptyView;
    /**
     * Set true in onCreate and cleared by the first showLoadingView call, so the full-page
     * "LoadingState" shows only for the first load and not for later refreshes.
     */
    boolean showLoadingStatus = false;
    protected String type;
    /**
     * Stays -1 until the first data arrives. After that it holds the server count, adjusted by one
     * for each local add or delete.
     */
    int commentCount = -1;

    /**
     * Created in initViewContent on commentContainer. It shows the avatar and content of the
     * comment being replied to, or nothing when given null.
     */
    private ReplyUiHelper commentReplyUiHelper;

    /**
     * Passed as the last argument of addArticleComment. The base returns 0, and subclasses may
     * override it.
     */
    public int getPageCode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        showLoadingStatus = true;
        setUTPageEnable(true);
        getBaseActivity().setUTPageName(getUTPageName());
        // If the presenter rejects the arguments, the fragment backs out. The rest of onCreate
        // still runs.
        if (!presenter.setDataBundleSuccess(getArguments())) {
            getActivity().onBackPressed();
        }

        //获取文章类型，只作为参数传递，不参与数据获取
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Used only as the type passed into ArticleCommentCountItem headers.
            type = bundle.getString("article_type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_comment_detail;
    }

    @Override
    public void initViewContent(View contentView, Bundle saveInstanceBundle) {
        super.initViewContent(contentView, saveInstanceBundle);
        commentContainer = contentView.findViewById(R.id.comment_container);
        commentReplyContainer = contentView.findViewById(R.id.comment_reply_container);
        commentReplyEditText = (EditText) contentView.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = (TextView) contentView.findViewById(R.id.comment_reply_send_btn);
        commentEmptyView = contentView.findViewById(R.id.comment_empty_view);


        // The reply bar is always visible. The send button and text watcher are both handled by
        // this fragment's onClick and onTextChanged.
        commentReplyContainer.setVisibility(View.VISIBLE);
        commentReplySendBtn.setOnClickListener(this);
        commentReplyEditText.addTextChangedListener(this);

        commentContainer.setBackgroundColor(Color.WHITE);
        commentReplyContainer.setBackgroundColor(0xfff6f6f6);
        commentReplySendBtn.setBackgroundColor(0xfff6f6f6);
        // The first load starts only after the views exist, because setDataContentView and
        // updateCommentCount use the adapter and commentEmptyView.
        onRefresh(false);

        commentReplyUiHelper = new ReplyUiHelper(commentContainer);
    }

    @Override
    public boolean onRefresh(boolean userTrigger) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Tells the next setDataContentView to clear the adapter and rebuild the header.
        // onLoadMore leaves it false, so later pages are appended.
        needRemoveAllItem = true;
        presenter.doRefresh();
        return true;
    }

    @Override
    public boolean onLoadMore() {
        presenter.doLoadMore();
        return true;
    }

    @Override
    public void showLoadingView(boolean show) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.showLoadingView(show);
        if (showLoadingStatus) {
            getStateHelper().showState("LoadingState");
            showLoadingStatus = false;
        }
    }

    /**
     * True before the first load and after each refresh. It is reset once the rebuilt data has
     * been applied.
     */
    private boolean needRemoveAllItem = true;

    @Override
    public void setDataContentView(boolean empty, Object data) {
        // Null data is ignored entirely, so neither updateCommentCount nor refreshFinished runs
        // for it.
        GroupArticleComment hotAndLatelyComment = (GroupArticleComment) data;
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (hotAndLatelyComment != null) {
            //刷新时先清空列表
            if (needRemoveAllItem) {
                needRemoveAllItem = false;
                adapter.clearItems();
                // Position 0 is always a header. It is an ArticleInfoItem when opened from the
                // message center with complete article info, and a count item otherwise.
                // updateCommentCount refreshes position 0 only in the count-item case.
                if (presenter.isFromMsgCenter() && presenter.articleInfoIntact()) {
                    adapter.addItem(new ArticleInfoItem(presenter.articleId, presenter.articleTitle, presenter.articleUrl, onArticleInfoItemEventListener));
                } else {
                    adapter.addItem(new ArticleCommentCountItem(type, hotAndLatelyComment.count));
                }
            }

            // A HotTagItem is added every time a page carries a non-empty hot list. Comments with
            // empty content are skipped in both sections.
            if (!CollectionUtils.isEmpty(hotAndLatelyComment.hotList)) {
                adapter.addItem(new HotTagItem());
                for (ArticleComment item : hotAndLatelyComment.hotList) {
                    if (!TextUtils.isEmpty(item.content)) {
                        ArticleCommentItem adapterItem = new ArticleCommentItem(item, onArticleCommentEventListener);
                        adapter.addItem(adapterItem);
                    }
                }
            }

            if (!CollectionUtils.isEmpty(hotAndLatelyComment.latestList)) {
                // The latest tag is added only once, so later pages of latest comments continue
                // under the same heading.
                if (!hasLatestTagItem()) {
                    adapter.addItem(new LatestTagItem());
                }
                for (ArticleComment item : hotAndLatelyComment.latestList) {
                    if (!TextUtils.isEmpty(item.content)) {
                        ArticleCommentItem adapterItem =
                                new ArticleCommentItem(item, onArticleCommentEventListener);
                        adapter.addItem(adapterItem);
                    }
                }
            }
            adapter.notifyDataSetChanged();

            // The server count replaces any local adjustments on each page received.
            commentCount = hotAndLatelyComment.count;
            updateCommentCount();

            refreshFinished();
        }

    }


    @Override
    public void onRefreshClick() {
        onRefresh(true);
    }

    @Override
    public void userLoginSuccess() {
        onRefresh(true);
    }

    @Override
    public void addCommentSuccess(ArticleComment articleComment) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Closes the progress dialog opened by updateMtopDoInBackground.
        getBaseActivity().dismissProgressDialog();
        // If no latest section exists yet, a tag is appended at the end so the new comment has a
        // heading to sit under.
        if (!hasLatestTagItem()) {
            adapter.addItem(new LatestTagItem());
        }

        // The new comment goes directly after the LatestTagItem, at the top of the latest section.
        // For example, with the tag at index 4 the comment is inserted at 5, and the list scrolls
        // to 4 so the heading and the new comment are both visible.
        int latestTagItemIndex = adapter.indexOfType(LatestTagItem.class);
        adapter.addItem(latestTagItemIndex + 1, new ArticleCommentItem(articleComment, onArticleCommentEventListener));
        adapter.notifyItemInserted(latestTagItemIndex + 1);
        commentCountAdded();

        recyclerView.scrollToPosition(latestTagItemIndex);

        // Clearing the reply state means the next send is a plain comment unless another reply is
        // picked.
        cleanReplyCommentInfo();
        showOrHideSoftKeyboard(false, commentReplyEditText);
    }

    @Override
    public void updateReplyCommentInfo(ArticleComment articleComment) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The hint "@nickName" is read back by getReplyUsername, which drops the first character.
        // The tag carries the ids and content sent with the reply.
        commentReplyEditText.setText("");
        if (!TextUtils.isEmpty(articleComment.nickName)) {
            commentReplyEditText.setHint("@" + articleComment.nickName);
        } else {
            commentReplyEditText.setHint("");
        }
        commentReplyEditText.setTag(new ReplyObject(articleComment.id, articleComment.mixUserId, articleComment.content));
        showOrHideSoftKeyboard(true, commentReplyEditText);

        commentReplyUiHelper.setReplyInfo(new ReplyUiHelper.ReplyInfo(articleComment.avatar, articleComment.content));
    }

    /**
     * Resets every piece of reply state that the getters below read: the text, the hint, the tag
     * and the quoted preview.
     */
    public void cleanReplyCommentInfo() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        commentReplyEditText.setText("");
        commentReplyEditText.setHint("");
        commentReplyEditText.setTag(null);

        commentReplyUiHelper.setReplyInfo(null);
    }


    /**
     * Serializable holder stored as the edit text's tag while a reply is pending. Its fields feed
     * addArticleComment through the getters.
     */
    public static class ReplyObject implements Serializable {
        public String replyCommentId;
        public String userid;
        public String replyToContent;

        public ReplyObject(String replyCommentId, String userid, String replyToContent) {
            this.replyCommentId = replyCommentId;
            this.userid = userid;
            this.replyToContent = replyToContent;
        }
    }

    @Override
    public void replyCommentDeleted(ArticleComment arc) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean deleteSuccess = false;
        getBaseActivity().dismissProgressDialog();
        // Removes every item whose comment id matches. The same comment can appear in both the hot
        // and latest sections. i-- rechecks the index that the next item shifts into. For example,
        // matches at 3 and 4: removing 3 moves the second match to 3, which is checked again.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ArticleCommentItem && TextUtils.equals(((ArticleComment) adapter.getItem(i).getData()).id, arc.id)) {
                adapter.removeItem(i);
                adapter.notifyItemRemoved(i);
                deleteSuccess = true;
                i--;
            }
        }

        // The count drops by one however many list items were removed.
        if (deleteSuccess) {
            commentCountRemoved();
            getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void confirmCommentDelete(final ArticleComment arc) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ((BaseActivity) getActivity()).alert("",
                "是否删除我的回复",
                "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dex2jar3.b(dex2jar3.a() ? 1 : 0);
                        onUTButtonClick("ArticleCommentDetail_delete_confirm");
                        presenter.deleteArticltDelete(arc);
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dex2jar3.b(dex2jar3.a() ? 1 : 0);
                        //UT 统计
                        onUTButtonClick("ArticleCommentDetail_delete_cancel");
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void updateMtopDoInBackground() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        getBaseActivity().showProgressDialog("");
    }

    @Override
    public void onClick(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        onUTButtonClick("ArticleCommentDetail_replyBtn");
        // The limit applies to the filtered text, so collapsed whitespace does not count. Text
        // longer than 500 is rejected first, and text that filters to empty is rejected next. For
        // example, "  \n " filters to "" and shows the empty-input toast.
        if (getCommentText().length() > 500) {
            getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
        } else {
            if (TextUtils.isEmpty(getCommentText())) {
                getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
            } else {
                // When no reply is pending, the tag getters pass null and the user name is "".
                presenter.addArticleComment(getCommentText(),
                        getReplyUserId(),
                        getReplyUsername(),
                        getReplyContent(),
                        getReyplyCommentId(),
                        getPageCode());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The button colour follows the same rule as onClick: highlighted only for a filtered
        // length from 1 to 500.
        if (getCommentText().length() > 0 && getCommentText().length() <= 500) {
            commentReplySendBtn.setTextColor(0xff00a1e0);
        } else {
            commentReplySendBtn.setTextColor(0xff777777);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private String getCommentText() {
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    private String getReplyUsername() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Strips the leading "@" from the hint, so "@Tom" gives "Tom". An empty hint is returned
        // as "".
        String replyUserName = commentReplyEditText.getHint().toString();
        if (!TextUtils.isEmpty(commentReplyEditText.getHint().toString())) {
            replyUserName = replyUserName.substring(1);
        }
        return replyUserName;
    }

    private String getReplyUserId() {
        // The tag is null when not replying, so this getter and the two below return null in that
        // case.
        return commentReplyEditText.getTag() == null ? null : ((ReplyObject) commentReplyEditText.getTag()).userid;
    }

    private String getReplyContent() {
        return commentReplyEditText.getTag() == null ? null : ((ReplyObject) commentReplyEditText.getTag()).replyToContent;
    }

    private String getReyplyCommentId() {
        return commentReplyEditText.getTag() == null ? null : ((ReplyObject) commentReplyEditText.getTag()).replyCommentId;
    }

    //去除每行首尾空白、合并连续空白，并丢弃空行
    public String getStringByFilter(String source) {
        // Example: "  a   b \n\n c " splits into "  a   b ", "" and " c ", which trim and collapse
        // to "a b", "" and "c". The empty line is dropped and the result is "a b\nc".
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (TextUtils.isEmpty(source))
            return "";
        String[] column = source.split("\n");
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < column.length; i++) {
            // Trims leading and trailing whitespace on each line. The second pass turns runs of
            // two or more whitespace characters into one space.
            column[i] = column[i].replaceAll("^\\s*|\\s*$", "");
            column[i] = column[i].replaceAll("\\s{2,}", " ");
        }
        for (int i = 0; i < column.length; i++) {
            if (column[i].length() > 0) {
                sb.append(column[i] + "\n");
            }
        }
        // The final trim removes the newline appended after the last kept line.
        return sb.toString().replaceAll("^\\s*|\\s*$", "");
    }

    public void showOrHideSoftKeyboard(boolean show, View view) {
        showOrHideSoftKeyboard(show, view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The view is made focusable and given focus before showSoftInput, since the input method
     * attaches to the focused view. Hiding uses the view's window token.
     */
    public void showOrHideSoftKeyboard(boolean show, View view, int showWay) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        InputMethodManager inputMgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            inputMgr.showSoftInput(view, showWay);
        } else {
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void updateCommentFavorStatus(String commentId, boolean isFavor, int favorCount) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ArrayList<ArticleCommentItem> articleComments = getArticleCommentItem(commentId);
        if (!CollectionUtils.isEmpty(articleComments)) {
            for (ArticleCommentItem item : articleComments) {
                item.updateFavor(favorCount, isFavor);
                adapter.notifyItemChanged(adapter.indexOfItem((AdapterItem) item));
            }
        }
    }

    private ArrayList<ArticleCommentItem> getArticleCommentItem(String commentId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ArrayList<ArticleCommentItem> articleCommentItems = new ArrayList<>();
        // Starts at 1 because position 0 is always the header item.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ArticleCommentItem && TextUtils.equals(((ArticleComment) ((ArticleCommentItem) adapter.getItem(i)).getData()).id, commentId)) {
                articleCommentItems.add((ArticleCommentItem) adapter.getItem(i));
            }
        }
        return articleCommentItems;
    }

    BaseListItem.ItemEventListener<ArticleComment> onArticleCommentEventListener = new BaseListItem.ItemEventListener<ArticleComment>() {
        @Override
        public boolean onEvent(int eventType, ArticleComment articleComment, Object obj) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            boolean eventHandled = false;
            // Event type 5 hands the comment to presenter.clickArticleComment. Event type 1 asks
            // the presenter to toggle the favor state. Other types are ignored and return false.
            if (eventType == 5) {
                presenter.clickArticleComment(articleComment);
            } else if (eventType == 1) {
                eventHandled = presenter.doCommentFavorAction(articleComment.id,
                        articleComment.isFavor, articleComment.favorCount);
                onUTButtonClick("ArticleCommentReply_doFavor");
                // Optimistic update: once the presenter accepts the action, the UI flips at once.
                // For example, isFavor true with 10 favors becomes false with 9.
                if (eventHandled) {
                    int favorCount = articleComment.favorCount;
                    boolean isFavor = articleComment.isFavor;
                    if (isFavor) {
                        favorCount--;
                    } else {
                        favorCount++;
                    }
                    updateCommentFavorStatus(articleComment.id, !isFavor, favorCount);
                }
            }
            return eventHandled;
        }
    };

    /**
     * Local adjustment after a successful post. The next page from the server replaces it with the
     * server count.
     */
    private void commentCountAdded() {
        commentCount++;
        updateCommentCount();
    }

    private void commentCountRemoved() {
        commentCount--;
        updateCommentCount();
    }

    private boolean hasLatestTagItem() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return adapter.indexOfType(LatestTagItem.class) >= 0;
    }

    /**
     * Pushes the count to the host activity, which is assumed to be an ArticleCommentActivity. A
     * count header at position 0 is replaced with a new one holding the count.
     */
    public void updateCommentCount() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ((ArticleCommentActivity) getActivity()).setCommentCount(commentCount);
        if (adapter.getItem(0) instanceof ArticleCommentCountItem) {
            adapter.removeItem(0);
            adapter.addItem(0, new ArticleCommentCountItem(type, commentCount));
            adapter.notifyItemChanged(0);
        }
        // The empty view is shown at 0 and hidden at exactly 1. Other counts leave its visibility
        // as it was, which covers the change from 0 to 1 and back.
        if(commentCount == 0){
            commentEmptyView.setVisibility(View.VISIBLE);
        }else if(commentCount == 1){
            commentEmptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean setDataErrorView(boolean hasdata, int errorCode, int exceptionCode, String exceptionMsg) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Whether the list already has items decides between a toast and a full-page error state
        // in hanleError.
        boolean hasContent = adapter.getItemCount() > 0;
        getBaseActivity().dismissProgressDialog();
        boolean hasHandledError = hanleError(hasContent, errorCode, exceptionCode);
        return hasHandledError;
    }

    public boolean hanleError(boolean hasContent, int errorCode, int exceptionCode) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // errorCode 2 is reported as unhandled, leaving it to the caller.
        if (errorCode == 2) {
            return false;
        }

        // Exception codes without a known message give null here, and the error is also reported
        // as unhandled.
        ErrorInfo errorInfo = processReturnCode(exceptionCode);
        if (errorInfo == null) {
            return false;
        }

        if (hasContent) {
            ToastUtils.showToast(errorInfo.message);
        } else {
            getStateHelper().showState(errorInfo);
        }
        return true;
    }

    /**
     * Maps the server exception codes listed below to an "ExceptionState" ErrorInfo carrying a
     * user message, and returns null for any other code. 60103 and 60104 share the same message.
     */
    public static ErrorInfo processReturnCode(int exceptionCode) {
        ErrorInfo errorInfo;
        switch (exceptionCode) {
            case 60101:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("写写想法呗");
                break;
            case 60102:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("影评上限500字，精简一下再发布吧？");
                break;
            case 60103:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("该评论已被删除");
                break;
            case 60104:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("该评论已被删除");
                break;
            case 61001:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("根据相关法律规定，部分词语敏感，请修改后再发布");
                break;
            case 61002:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("哈喽，你当前登录的是小二账号哦，换个马甲再来吧");
                break;
            case 61003:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("暂不支持链接格式，请修改后再发布");
                break;
            case 61004:
                errorInfo = new ErrorInfo("ExceptionState").setMessage("每天可发布100条互动消息，今日配额已用完，明天再来吧");
                break;
            default:
                errorInfo = null;
        }
        return errorInfo;
    }

    /**
     * Routes by presenter.articleType and ignores eventType and articleId. It returns true even
     * for types that match none of the branches.
     */
    BaseListItem.ItemEventListener<String> onArticleInfoItemEventListener = new BaseListItem.ItemEventListener<String>() {
        @Override
        public boolean onEvent(int eventType, String articleId, Object obj) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (TextUtils.equals(presenter.articleType, "ARTICLE") || TextUtils.equals(presenter.articleType, "TOPIC")
                    || TextUtils.equals(presenter.articleType, "ARTICLE_FAVOR")) {
                navigateToDetail();
            } else if (TextUtils.equals(presenter.articleType, "POSTER") || TextUtils.equals(presenter.articleType, "POSTER_FAVOR")) {
                navigateToImage();
            } else if (TextUtils.equals(presenter.articleType, "TINY_VIDEO_FAVOR") || TextUtils.equals(presenter.articleType, "TINY_VIDEO_COMMENT")) {
                navigateToDetail();
            }
            return true;
        }
    };

    /**
     * Called for the article, topic and tiny-video types listed above.
     */
    protected abstract void navigateToDetail();

    /**
     * Called for the poster types listed above.
     */
    protected abstract void navigateToImage();
}

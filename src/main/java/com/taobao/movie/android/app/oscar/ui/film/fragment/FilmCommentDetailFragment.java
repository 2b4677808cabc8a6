/*
 * Shows one film comment with its replies in a RecyclerView and lets the user like it, reply to it
 * or to a reply, delete their own replies, edit or share it, or open the film page. onCreate reads
 * the arguments and sets up the title bar, and initViewContent binds the views. Each onResume runs
 * doInitView, which uses the passed ShowComment or queries it by id, then fillViewByCommentMo
 * builds the title buttons, the adapter and the reply box. The reply box's tag holds the reply
 * target as "parentId_userId"; it is written by popUpSoftKeyboardAndSetHint and read back when a
 * reply is sent or added to the list. Adapter clicks arrive in onItemClick and are routed by the
 * clicked view's tag string.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.oscar.model.CommentReply;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.util.Date;

import unnamed.CommentAdapter;
import unnamed.SwipeRefreshListener;
import unnamed.DeleteReplyListener;
import unnamed.CancelReplyListener;
import unnamed.PosterDownloadCallback;
import unnamed.RecyclerTouchListener;
import unnamed.BackButtonListener;
import unnamed.ShowKeyboardTask;
import unnamed.EditCommentClickListener;
import unnamed.ShareCommentClickListener;
import unnamed.ReplyCommentCallback2;
import unnamed.QueryCommentCallback;
import unnamed.DeleteCommentCallback3;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.LogUtils;
import unnamed.TimeSync;
import unnamed.StateEventListener;

/**
 * 影评回复单条评论fragment
 */
public class FilmCommentDetailFragment extends FilmCommentBaseFragment implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, CommentAdapter.OnItemClickListener, StateEventListener {
    /**
     * Used as the log tag when the reply target's user id cannot be parsed.
     */
    public static String TAG = FilmCommentDetailFragment.class.getSimpleName();

    private MTitleBar titleBar;
    /**
     * These defaults only last until initParams reads the arguments (falling back to "") or
     * fillViewByCommentMo takes showName from the loaded comment.
     */
    private String movieName = "灰姑娘";
    private String movieNameEn = "Lucky Girl";
    public String showId;
    public ShowComment commentMo;
    /**
     * Set from the "commentid" argument, then replaced by commentMo.id when a comment object is
     * available; it drives re-queries, likes and the edit bundle.
     */
    private String commentId;
    RecyclerView commentListRecyclerView;
    public CommentAdapter commentListAdapter;
    private Context context;
    private String posterUrl;
    private String pageFrom;
    /**
     * When non-empty at fill time, the list scrolls once to this reply and the field is cleared,
     * so later refills do not scroll again.
     */
    private String commentReplyId;
    private Date openDate;
    public LinearLayoutManager layoutManager;
    public TMSwipeRefreshLayout swipeLayout;
    /**
     * Read from the arguments and consumed by the first fill that finds an empty reply box, after
     * which it is reset to false.
     */
    private boolean isShowSofeKeyboard = false;

    public EditText commentReplyEditText;
    View commentReplyContainer;
    TextView commentReplySendBtn;

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_comment_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName(FilmCommentDetailFragment.class.getSimpleName());
        // Runs in onCreate, before the view exists, so posterUrl and commentId are ready when
        // initViewContent and onResume use them.
        initParams();
        initTitleBar(getMTitleBar());
    }

    @Override
    public void onCommentLoginStateChanged() {
        // Re-querying after a login change lets fillViewByCommentMo recheck ownership and reset
        // the title buttons.
        doQueryCommentByCommentId();
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        context = getBaseActivity();
        // Registers this fragment so onEventListener can reload the comment after a state view is
        // shown.
        setStateEventListener(this);
        commentListRecyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        swipeLayout = (TMSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        commentReplyContainer = view.findViewById(R.id.comment_reply_container);
        commentReplyEditText = (EditText) view.findViewById(R.id.comment_reply_edit);
        commentReplySendBtn = (TextView) view.findViewById(R.id.comment_reply_send_btn);
        swipeLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        commentReplySendBtn.setOnClickListener(this);
        commentReplyEditText.addTextChangedListener(this);
        commentReplyEditText.setOnFocusChangeListener(this);

        layoutManager = new LinearLayoutManager(getActivity());
        commentListRecyclerView.setLayoutManager(layoutManager);
        commentListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentListRecyclerView.setOnTouchListener(new RecyclerTouchListener(this));
        // Does nothing when no poster URL came in the arguments; fillViewByCommentMo tries again
        // with the comment's showUrl.
        getMoviePosterForShare(posterUrl);
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Created lazily, so initTitleBar in onCreate and the button setup in fillViewByCommentMo
        // work on the same instance.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        return titleBar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another page rebuilds the list from the
        // in-memory commentMo, or re-queries if it is still null.
        doInitView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void initTitleBar(MTitleBar titleBar) {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitleColor(getResources().getColor(R.color.black));

        titleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.oscar_cinema_color_bg_red));
        titleBar.setLeftButtonListener(new BackButtonListener(this));
        // Both right buttons start hidden, and fillViewByCommentMo shows them once the comment's
        // owner is known.
        titleBar.setRightButtonVisable(View.INVISIBLE);
        titleBar.setRight2ButtonVisable(View.INVISIBLE);
    }

    private void setCommentTitle(ShowComment mo, boolean myComment) {
        if (myComment) {
            titleBar.setTitle("我的影评");
        } else {
            // The title becomes the author's nickname followed by "的影评"; the owner sees "我的影评"
            // instead.
            titleBar.setTitle(mo.nickName + "的影评");
        }
    }

    protected void initParams() {
        Bundle args = getArguments();
        if (args != null) {
            showId = args.getString("showid");
            movieName = args.getString("showname", "");
            movieNameEn = args.getString("shownameen", "");
            posterUrl = args.getString("KEY_COMMENT_POSTER_URL", "");
            commentId = args.getString("commentid");
            // When a serialized comment is passed, no network query is needed on the first resume.
            commentMo = (ShowComment) args.getSerializable(KEY_COMMENT_MO);
            isShowSofeKeyboard = args.getBoolean("KEY_COMMENT_FORCE_SHOW_KEYBOARD", false);
        } else {
            onFragmentBackPressed();
        }
    }

    public void doInitView() {
        if (commentMo == null) {
            doQueryCommentByCommentId();
        } else {
            // The comment object takes precedence, overwriting any "commentid" and "showid" taken
            // from the arguments.
            commentId = commentMo.id;
            showId = commentMo.showId;
            fillViewByCommentMo(commentMo);
        }
    }

    public void fillViewByCommentMo(ShowComment mo) {
        if (mo == null) {
            getBaseActivity().toast("评论内容为空", Toast.LENGTH_SHORT);
            return;
        }

        // The owner check needs both a login and an exact userId match; only the owner gets the
        // edit button.
        if (isUserLogin() && mo.userId == getMyUserId()) {
            // 是自己点评的影评
            showCommentEditBtn(true);
            showCommentShareBtn(true);
            setCommentTitle(mo, true);
        } else {
            // 不是自己点评的影评
            showCommentEditBtn(false);
            // 默认返回 分享按钮状态
            showCommentShareBtn(true);
            setCommentTitle(mo, false);
        }

        // The filtered text is written back into the comment, so the adapter below receives the
        // filtered content.
        mo.content = getStringByFilter(mo.content);
        String content = mo.content;
        // Blank content hides the reply box and nulls the content, e.g. "   " becomes "" once
        // spaces are removed, so it counts as empty.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.replace(" ", ""))) {
            mo.content = null;
            commentReplyContainer.setVisibility(View.GONE);
        } else {
            commentReplyContainer.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(posterUrl)) {
            posterUrl = mo.showUrl;
        }
        getMoviePosterForShare(posterUrl);

        // 影评开映时间
        openDate = new Date(mo.showOpenTime);

        movieName = mo.showName;
        // 设置评论回复列表
        commentListAdapter = new CommentAdapter(mo, this, ((FilmShowSingleCommentActivity) getActivity()).isFromMessageList());
        commentListRecyclerView.setAdapter(commentListAdapter);
        commentListRecyclerView.setItemViewCacheSize(30);

        // Only an empty reply box is reset to target the root comment, so a draft typed before a
        // refill keeps its text and target.
        if (TextUtils.isEmpty(getCommentText())) {
            popUpSoftKeyboardAndSetHint("", mo.id, mo.userId, isShowSofeKeyboard);
            isShowSofeKeyboard = false;
        }
        if (!TextUtils.isEmpty(commentReplyId)) {
            scrollToReplyPosition(getReplyPositionById(commentReplyId));
            commentReplyId = null;
        }
        // Queued on every fill, 200 ms after the edit box is laid out.
        commentReplyEditText.postDelayed(new ShowKeyboardTask(this), 200);

    }

    /**
     * 初始化影评编辑按钮状态
     */
    private void showCommentEditBtn(boolean visable) {
        if (visable) {
            titleBar.setRightButtonVisable(View.VISIBLE);
            titleBar.setRightButtonText(getString(R.string.iconf_edit_comment));
            titleBar.setRightButtonTextColor(getResources().getColor(R.color.oscar_cinema_color_bg_red));

            titleBar.setRightButtonListener(new EditCommentClickListener(this));
        } else {
            titleBar.setRightButtonVisable(View.GONE);
        }
    }

    private void showCommentShareBtn(boolean visable) {
        if (visable) {
            titleBar.setRight2ButtonVisable(View.VISIBLE);
            titleBar.setRight2ButtonText(getResources().getString(R.string.iconf_share_comment));
            titleBar.setRight2ButtonTextColor(getResources().getColor(R.color.oscar_cinema_color_bg_red));
            titleBar.setRight2ButtonListener(new ShareCommentClickListener(this));
        } else {
            titleBar.setRight2ButtonVisable(View.INVISIBLE);
        }

    }

    /**
     * 处理影评的点赞事件
     */
    private void doCommentFavorAction() {
        onUTButtonClick("CommentDetail_doFavor");
        if (!isUserLogin()) {
            doLoginAction();
        } else {
            // Toggles the like state: a liked comment sends 0 and an unliked one sends 1, and both
            // then notify with change type 2.
            if (commentMo.isFavor) {
                changeFavorStatus(commentId, 0);
            } else {
                changeFavorStatus(commentId, 1);
            }
            notifyShowCommentChanged(commentMo, 2);
        }
    }

    /**
     * 处理用户评论的动作
     */
    private void doCommentReplyAction() {
        if (!isUserLogin()) {
            doLoginAction();
        } else {
            // Targets the root comment: an empty hint and the comment's own id and author id as
            // the tag, with the keyboard forced open.
            popUpSoftKeyboardAndSetHint("", commentMo.id, commentMo.userId, true);
        }
    }

    /**
     * 显示键盘
     */
    public final void popUpSoftKeyboardAndSetHint(String hint, String userId, long userId2, boolean isForceShow) {
        // The text is kept only when the hint is unchanged and the keyboard is forced. For
        // example, reopening "@Amy" with force keeps the draft, while switching to "@Bob" clears
        // it.
        if (!commentReplyEditText.getHint().toString().equals(hint) || !isForceShow) {
            commentReplyEditText.setHint(hint);
            commentReplyEditText.setText("");
        }
        // Encodes the target as "<id>_<userId>", e.g. "123_456"; getParentCommentId reads back
        // "123" and getParentUserId reads back 456.
        commentReplyEditText.setTag(userId + "_" + userId2);
        showOrHideSoftKeyboard(isForceShow, commentReplyEditText);

    }

    /**
     * 处理编辑影评跳转事件
     */
    public final void doEditCommentAction() {
        onUTButtonClick("CommentDetail_edit");
        jumpToCommentEditFragment();
    }

    /**
     * 在Activity中打开编辑影评的页面。
     */
    private void jumpToCommentEditFragment() {
        // Uses the same keys initParams reads, plus a flag that marks the edit as opened from this
        // detail page.
        Bundle bundle = new Bundle();
        bundle.putString("commentid", commentId);
        bundle.putString("showname", movieName);
        bundle.putString("shownameen", movieNameEn);
        bundle.putString("showid", showId);
        bundle.putBoolean(KEY_COMMENT_FROM_COMMENT_DETAIL, true);
        bundle.putSerializable(KEY_COMMENT_MO, commentMo);

        ((FilmShowSingleCommentActivity) getActivity()).showCommentEdit(bundle, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventListener(String state, View view) {
        // Shows the core state view first and then reloads the comment.
        showState("CoreState");
        doQueryCommentByCommentId();
    }


    @Override
    public void onClick(View v) {
        onUTButtonClick("CommentDetail_replyBtn");
        if (!isUserLogin()) {
            doLoginAction();
        } else if (getCommentText().length() > 500) {
            getBaseActivity().toast("回复单条上限500字，意犹未尽就再回一条吧", Toast.LENGTH_SHORT);
        } else if (getCommentText().length() < 1) {
            getBaseActivity().toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
        } else if (!TextUtils.isEmpty(getCommentText())) {
            // The reply goes under the root comment, with the parent id taken from the edit box's
            // tag, so replies to replies keep their target.
            replyComment(commentMo.id, getParentCommentId(), getMyNickName(), getCommentText(), new ReplyCommentCallback2(this));
        }
    }

    public void doQueryCommentByCommentId() {
        queryCommentById(commentId, new QueryCommentCallback(this));

    }

    /**
     * 删除影评回复
     */
    public final void deteleCommentReply(final int position, CommentReply deleteMo) {
        onUTButtonClick("CommentDetail_delete");
        if (deleteMo == null) {
            ((BaseActivity) getActivity()).toast("删除失败,回复为空", Toast.LENGTH_SHORT);
            return;
        } else {
            // The list position goes to the callback along with the request, so the matching row
            // can be handled once the server answers.
            deleteComment(showId, deleteMo.id, new DeleteCommentCallback3(this, position));
        }

    }

    /**
     * 添加新的回复消息到回复列表末尾
     */
    public final void addNewReplyToList(String replyId) {
        // Without a valid (non-negative) user id, no local reply row is added.
        if (getMyUserId() < 0L) {
            return;
        }
        CommentReply replyMo = new CommentReply();
        replyMo.id = replyId;
        // Reads the edit box now, so the sent text must still be in it when this runs.
        replyMo.content = getCommentText();
        replyMo.userId = getMyUserId();
        replyMo.nickName = getMyNickName();
        replyMo.parentId = getParentCommentId();
        replyMo.rootCommentId = commentMo.id;
        replyMo.replyToUserId = getParentUserId();
        replyMo.avatar = getMyAvatar();

        UserProfile profile = UserProfileManager.getInstance().getUserProfile();
        if(profile != null) {
            replyMo.userTag = profile.getUserTag(commentMo.showId);
        }

        // The target nickname comes from an "@" hint, e.g. "@Amy" gives "Amy"; otherwise the reply
        // is addressed to the comment's author.
        if (commentReplyEditText.getHint().toString().startsWith("@")) {
            replyMo.replyToUserNick = commentReplyEditText.getHint().toString().replaceFirst("@", "");
        } else {
            replyMo.replyToUserNick = commentMo.nickName;
        }
        // Stamped with server-synced time rather than device time.
        replyMo.commentTime = TimeSync.getServerTime();
        commentListAdapter.addReply(replyMo);
        // Scrolls to the position equal to the adapter's header count.
        scrollToReplyPosition(commentListAdapter.getHeaderCount());
    }

    /**
     * 回复单条回复的处理
     */
    private void doReplyReplyAction(int position) {
        if (!isUserLogin()) {
            doLoginAction();
        } else {
            // Tapping your own reply asks to confirm deletion, and tapping someone else's opens a
            // reply to them with an "@nickname" hint.
            if (isMyReply(position)) {
                ((BaseActivity) getActivity()).alert("", "是否删除我的回复", "删除", new DeleteReplyListener(this, position), "取消", new CancelReplyListener(this));
            } else {
                CommentReply commentReply = getUserReplyByPosition(position);
                if (commentReply != null) {
                    popUpSoftKeyboardAndSetHint("@" + commentReply.nickName, commentReply.id, commentReply.userId, true);
                }
            }
        }
    }

    private void doStartFilmDetailAction() {
        // When this page was opened from the film detail page, it finishes to go back there
        // instead of stacking another detail page.
        if (FilmDetailActivity.class.getSimpleName().equals(getArguments().getString("KEY_FROM", ""))) {
            getActivity().finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(getBaseActivity(), FilmDetailActivity.class);
            intent.putExtra("KEY_SHOWING", true);
            // Concatenation passes showId as a String extra.
            intent.putExtra("showid", "" + commentMo.showId);
            intent.putExtra("KEY_FILM_LIST_TYPE", 3);
            getBaseActivity().startActivity(intent);
        }
    }

    /**
     * 获得回复编辑的内容
     */
    private String getCommentText() {
        // Passes the raw edit text through the same filter used on comment content, so length
        // checks see the filtered text.
        return getStringByFilter(commentReplyEditText.getText().toString());
    }

    /**
     * 获得回复的父评论id
     */
    private String getParentCommentId() {
        // The part before the first underscore of the tag.
        return commentReplyEditText.getTag().toString().split("_")[0];
    }

    /**
     * 获得回复的父评论userId
     */
    private long getParentUserId() {
        // A tag with no user part, e.g. "123_", splits to one element, so tagParts[1] throws; the
        // exception is logged and 0 is returned.
        String[] tagParts = commentReplyEditText.getTag().toString().split("_");
        long tempUserId = 0;
        try {
            tempUserId = Long.parseLong(tagParts[1]);
        } catch (Exception e) {
            LogUtils.logErrorAndRecord(TAG, e.toString());
        }
        return tempUserId;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Routed by the clicked view's tag string, and any tag not listed here is ignored.
        if ("comment".equals(v.getTag())) {
            // 点击评论
            doCommentReplyAction();
        } else if ("favor".equals(v.getTag())) {
            // 点击点赞
            doCommentFavorAction();
            // Hides the keyboard after a like so it does not stay open over the list.
            showOrHideSoftKeyboard(false, commentReplyEditText);
        } else if ("reply_comment".equals(v.getTag())) {
            // 点击回复影评
            doCommentReplyAction();
        } else if ("reply_reply".equals(v.getTag())) {
            // 点击回复单条评论
            doReplyReplyAction(position);
        } else if ("film".equals(v.getTag())) {
            // 点击进入电影详情页面
            doStartFilmDetailAction();
        }
    }

    /**
     * 根据ID获得Reply位置
     */
    public int getReplyPositionById(String id) {
        return commentListAdapter.indexOfReply(id);
    }

    /**
     * 滚动评论回复到某个位置
     */
    private void scrollToReplyPosition(int position) {
        // Negative positions are ignored, so an id not found in the adapter causes no scroll.
        if (position >= 0) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * 返回对应的位置的reply是否登录者自己
     */
    private boolean isMyReply(int position) {
        CommentReply replyMo = getUserReplyByPosition(position);

        // Needs a positive logged-in user id, so a user id of 0 never matches a reply.
        if (replyMo != null && getMyUserId() > 0 && replyMo.userId == getMyUserId()) {
            return true;
        }

        return false;
    }

    /**
     * 获得对应position的CommentReply
     */
    private CommentReply getUserReplyByPosition(int position) {
        CommentReply userReply = null;
        userReply = commentListAdapter.getReply(position) != null ? commentListAdapter.getReply(position) : null;
        return userReply;
    }

    @Override
    public void getMoviePosterForShare(String posterUrl) {

        if (!TextUtils.isEmpty(posterUrl)) {

            Rect rect = new Rect();
            getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
            // Asks for an image as wide as the display and 9/16 as tall, e.g. a 1080-pixel width
            // gives a height of (int) 607.5 = 607.
            WidgetHelper.download(posterUrl, rect.width(), (int) (rect.width() * 9f / 16f), new PosterDownloadCallback(this));
        }

    }

    public void doShareCommentAction(ShowComment comment, boolean isSyncToWeixin) {
        if (!isUserLogin()) {
            doLoginAction();
        } else {
            Intent intent = new Intent(getActivity(), FilmCommentPreviewActivity.class);
            // Passes all of the fragment's arguments on to the preview page.
            intent.putExtras(getArguments());
            // getLongExtra gives 0 when "showid" is missing or not stored as a long, and in that
            // case showid is set from the comment.
            if (0 == intent.getLongExtra("showid", 0)) {
                intent.putExtra("showid", comment.showId);

            }
            intent.putExtra("isSyncToWeixin", isSyncToWeixin);
            intent.putExtra("CommentMo", comment);
            intent.putExtra("type", 1);
            startActivity(intent);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The send button is blue only for 1 to 500 filtered characters, the same range onClick
        // accepts, and grey otherwise.
        if (getCommentText().length() > 0 && getCommentText().length() <= 500) {
            commentReplySendBtn.setTextColor(0xFF00A1E0);
        } else {
            commentReplySendBtn.setTextColor(0xFFCCCCCC);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is tracked; losing focus records nothing.
        if (hasFocus) {
            onUTButtonClick("CommentDetail_replayEdit");
        }
    }
}

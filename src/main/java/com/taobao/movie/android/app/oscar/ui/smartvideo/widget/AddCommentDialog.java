/*
 * Runs a bottom-anchored comment input dialog that writes either a new comment or a reply and
 * hands the result to a CommentSendAction. onCreate inflates the layout and sizes the window to
 * the screen width. It also wires the edit text, send button, emoji panel and a keyboard-state
 * listener that hides the dialog when the keyboard closes. Reply mode is held as the edit text's
 * tag plus a "回复@" hint: updateReplyCommentInfo sets both and shows the reply tip view, and
 * cleanReplyCommentInfo clears them. On send, onClick checks the normalised text from
 * getCommentText, logs a click event and passes the text, with reply details read from the tag and
 * hint, to addArticleComment. The CommentUpdateAction methods use views assigned in onCreate, so
 * the dialog must have been created first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyBoardUtil;
import com.taobao.movie.android.app.oscar.ui.widget.EmojiPanelView;
import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentFragment;
import com.taobao.movie.android.app.ui.common.replytip.ReplyTipInfo;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.app.ui.filmcomment.widget.SoftKeyboardStateHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.richtext.Emoji;
import com.taobao.movie.android.commonui.widget.richtext.RichEditText;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.ToastUtil;

import unnamed.BridgeJsonHelper;

public class AddCommentDialog extends Dialog implements TextWatcher, View.OnClickListener, CommentUpdateAction {
    /**
     * Checked at the start of most methods: when AndroidInstantRuntime.support reports a
     * replacement for the given key, the body is skipped and the call goes to ipc$dispatch with
     * this and the arguments.
     */
    private static transient IpChange $ipChange;

    /**
     * In reply mode its tag is an ArticleCommentFragment.ReplyObject; a null tag makes
     * getReplyCommentId return null and the click event report type 1.
     */
    private CommentEditText commentEditText;
    private TextView sendButton;
    /**
     * Set to INVISIBLE by dismiss and hideDialog and back to VISIBLE in onStart, so a reshown
     * dialog shows its content again.
     */
    View dialogContainer;
    View commentContainer;
    /**
     * Shows the avatar and text of the comment being replied to; VISIBLE only after
     * updateReplyCommentInfo, INVISIBLE after cleanReplyCommentInfo.
     */
    private View replyTipView;
    private SoftKeyboardStateHelper keyboardStateHelper;
    /**
     * Handed to the edit text in onCreate; nothing in this class changes it from true.
     */
    private boolean needCleanTagWhenEmpty = true;
    /**
     * Null until addSendActionHelper is called; each use checks it, so without one, edits, sends
     * and reply changes are not passed on.
     */
    private CommentSendAction sendAction;

    public AddCommentDialog(Context context) {
        super(context);
    }

    /**
     * Normalises the typed text: each line is trimmed, runs of two or more whitespace characters
     * become one space, empty lines are dropped, and the joined result is trimmed again. For "  a
     * b \n\n c " the lines become "a b", "" and "c", the empty one is skipped, and the result is
     * "a b\nc". Empty input returns "" without splitting.
     */
    private String getCommentText() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1208086607")) {
            return (String) ipChange.ipc$dispatch("-1208086607", new Object[]{this});
        }
        String text = this.commentEditText.getText().toString();
        // A second support check under its own key, taking the text read above, lets the
        // normalising step be replaced separately from reading the text.
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-472035609")) {
            return (String) ipChange2.ipc$dispatch("-472035609", new Object[]{this, text});
        } else if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            String[] lines = text.split("\n");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                lines[i] = lines[i].replaceAll("^\\s*|\\s*$", "");
                lines[i] = lines[i].replaceAll("\\s{2,}", " ");
            }
            for (String line : lines) {
                if (line.length() > 0) {
                    stringBuffer.append(line + "\n");
                }
            }
            // The loop leaves a newline after the last kept line; this final trim removes it.
            return stringBuffer.toString().replaceAll("^\\s*|\\s*$", "");
        }
    }

    /**
     * Returns null outside reply mode. Any non-null tag is cast to ReplyObject, so a tag of
     * another type would throw ClassCastException.
     */
    private String getReplyCommentId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1257379592")) {
            return (String) ipChange.ipc$dispatch("1257379592", new Object[]{this});
        } else if (this.commentEditText.getTag() == null) {
            return null;
        } else {
            return ((ArticleCommentFragment.ReplyObject) this.commentEditText.getTag()).replyCommentId;
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentUpdateAction
    public void addSendActionHelper(CommentSendAction commentSendAction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "560258934")) {
            ipChange.ipc$dispatch("560258934", new Object[]{this, commentSendAction});
        } else {
            this.sendAction = commentSendAction;
        }
    }

    /**
     * Returns the input to new-comment mode: clears the text, restores the default hint, drops the
     * reply tag and hides the tip view, then calls sendAction.cleanReplyCommentInfoFacade when a
     * send action is set.
     */
    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentUpdateAction
    public void cleanReplyCommentInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "970812185")) {
            ipChange.ipc$dispatch("970812185", new Object[]{this});
            return;
        }
        this.commentEditText.setText("");
        this.commentEditText.setHint(ResHelper.getString(R.string.discuss_input_hint));
        this.commentEditText.setTag(null);
        this.replyTipView.setVisibility(4);
        CommentSendAction commentSendAction = this.sendAction;
        if (commentSendAction != null) {
            commentSendAction.cleanReplyCommentInfoFacade();
        }
    }

    /**
     * Shows or hides the keyboard for view through SoftKeyBoardUtil; when showing, the window also
     * gets SOFT_INPUT_STATE_ALWAYS_VISIBLE (5).
     */
    public void adjustInputMode(boolean show, View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1166653264")) {
            ipChange.ipc$dispatch("-1166653264", new Object[]{this, new Boolean(show), view});
            return;
        }
        SoftKeyBoardUtil.setSoftInputVisible(view, show, 2);
        if (show) {
            getWindow().setSoftInputMode(5);
        }
    }

    /**
     * Hides the content, then toggles the soft input with SHOW_FORCED (2) through the context from
     * MovieAppInfo before the dialog closes; toggleSoftInput flips the keyboard's state, so when
     * it is open on the input this closes it.
     */
    @Override
    public void dismiss() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1179624091")) {
            ipChange.ipc$dispatch("1179624091", new Object[]{this});
            return;
        }
        this.dialogContainer.setVisibility(4);
        ((InputMethodManager) MovieAppInfo.getInstance().getContext().getSystemService("input_method")).toggleSoftInput(2, 0);
        super.dismiss();
    }

    /**
     * Same as dismiss but without the keyboard toggle; it runs from onSoftKeyboardClosed, where
     * the keyboard is already down and a toggle would flip it back open.
     */
    public void hideDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-658060650")) {
            ipChange.ipc$dispatch("-658060650", new Object[]{this});
            return;
        }
        this.dialogContainer.setVisibility(4);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        String replyUserId;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1535535478")) {
            ipChange.ipc$dispatch("1535535478", new Object[]{this, view});
        } else if (getCommentText().length() > 500) {
            ToastUtil.showToast(0, "回复单条上限500字，意犹未尽就再回一条吧", false);
        } else if (TextUtils.isEmpty(getCommentText())) {
            ToastUtil.showToast(0, "请输入内容之后再发送", false);
        } else if (this.sendAction != null) {
            ClickCat clickCat = DogCat.INSTANCE.clickCat();
            clickCat.setControlName("CommentSendBtnClick");
            clickCat.setSpm("bottom.dcomment_submit");
            clickCat.addArg("video_id", null);
            clickCat.addArg("show_id", null);
            // type is "1" for a new comment and "2" when a reply tag gives a reply comment id.
            clickCat.addArg("type", getReplyCommentId() == null ? "1" : "2");
            clickCat.send();
            CommentSendAction commentSendAction = this.sendAction;
            String commentText = getCommentText();
            IpChange ipChange2 = $ipChange;
            String replyNickName = null;
            // replyUserId is the tag's userid, or null outside reply mode.
            if (AndroidInstantRuntime.support(ipChange2, "1114655573")) {
                replyUserId = (String) ipChange2.ipc$dispatch("1114655573", new Object[]{this});
            } else {
                replyUserId = this.commentEditText.getTag() == null ? null : ((ArticleCommentFragment.ReplyObject) this.commentEditText.getTag()).userid;
            }
            IpChange ipChange3 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange3, "-336184091")) {
                replyNickName = (String) ipChange3.ipc$dispatch("-336184091", new Object[]{this});
            } else {
                String hint = null;
                // The nickname is read back from the hint set by updateReplyCommentInfo: a hint of
                // "回复@abc" gives substring(3) = "abc", since the prefix is three characters.
                // Without a tag or without that prefix it stays null.
                String hintText = this.commentEditText.getHint().toString();
                // strips the leading reply prefix from the hint
                if (this.commentEditText.getTag() != null && hintText.startsWith("回复@")) {
                    hint = hintText.substring(3);
                }
                replyNickName = hint;
            }
            IpChange ipChange4 = $ipChange;
            // Arguments in order: normalised text, reply user id, reply nickname, the replied
            // comment's content from the tag, and the reply comment id; with no tag the last four
            // are all null.
            commentSendAction.addArticleComment(commentText, replyUserId, replyNickName, AndroidInstantRuntime.support(ipChange4, "468168192") ? (String) ipChange4.ipc$dispatch("468168192", new Object[]{this}) : this.commentEditText.getTag() != null ? ((ArticleCommentFragment.ReplyObject) this.commentEditText.getTag()).replyToContent : null, getReplyCommentId());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1279718058")) {
            ipChange.ipc$dispatch("1279718058", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.oscar_vertical_video_comment_input, null);
        // requestWindowFeature(1), FEATURE_NO_TITLE, must come before setContentView, because the
        // window rejects feature requests once content has been added.
        requestWindowFeature(1);
        setContentView(contentView);
        Window window = getWindow();
        // The window spans the screen width, dims what is behind it by 0.2, resizes with the
        // keyboard (SOFT_INPUT_ADJUST_RESIZE, 16) and sits at the bottom (Gravity.BOTTOM, 80).
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtil.getScreenWidth();
        attributes.dimAmount = 0.2f;
        window.setAttributes(attributes);
        window.setSoftInputMode(16);
        window.setGravity(80);
        window.setWindowAnimations(R.style.slide_in_out_bottom_anim);
        CommentEditText commentEditText = (CommentEditText) contentView.findViewById(R.id.comment_reply_edit);
        this.commentEditText = commentEditText;
        commentEditText.setNeedCleanTagWhenEmpty(this.needCleanTagWhenEmpty);
        this.sendButton = (TextView) contentView.findViewById(R.id.comment_reply_send_btn);
        this.dialogContainer = contentView.findViewById(R.id.reply_comment_dialog_container);
        View containerView = contentView.findViewById(R.id.reply_comment_container);
        this.commentContainer = containerView;
        // Any touch that reaches the reply_comment_container view dismisses the dialog; returning
        // false leaves the event unconsumed.
        containerView.setOnTouchListener(new View.OnTouchListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1581455123")) {
                    return (Boolean) ipChange.ipc$dispatch("1581455123", new Object[]{this, view, event});
                }
                AddCommentDialog.this.dismiss();
                return false;
            }
        });
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-2116048818")) {
            ipChange2.ipc$dispatch("-2116048818", new Object[]{this, contentView});
        } else {
            View tipView = contentView.findViewById(R.id.reply_comment_tip_view);
            this.replyTipView = tipView;
            ((SimpleDraweeView) tipView.findViewById(R.id.user_icon)).setLoadImageSize(ScreenUtil.dp2px(50.0f), ScreenUtil.dp2px(50.0f));
            CommentEditText commentEditText2 = (CommentEditText) contentView.findViewById(R.id.comment_reply_edit);
            this.commentEditText = commentEditText2;
            if (commentEditText2 != null) {
                commentEditText2.setTagAttrListener(new CommentTagAttrListener(this));
            }
        }
        // The dialog itself is both the text watcher and the send button's click listener.
        this.commentEditText.addTextChangedListener(this);
        this.sendButton.setOnClickListener(this);
        ((EmojiPanelView) contentView.findViewById(R.id.emojiPanel)).setCallback((Emoji emoji) -> {
            IpChange ipChange3 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange3, "1338486129")) {
                ipChange3.ipc$dispatch("1338486129", new Object[]{this, emoji});
            } else {
                RichEditText editText = this.commentEditText;
                if (editText != null) {
                    editText.addEmoji(emoji);
                }
            }
        });
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(contentView);
        this.keyboardStateHelper = softKeyboardStateHelper;
        // Closing the keyboard hides the dialog through hideDialog rather than dismiss, so no
        // second toggle runs; opening it does nothing here.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            private static transient IpChange $ipChange;

            @Override // com.taobao.movie.android.app.ui.filmcomment.widget.SoftKeyboardStateHelper.SoftKeyboardStateListener
            public void onSoftKeyboardClosed() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-352836905")) {
                    ipChange.ipc$dispatch("-352836905", new Object[]{this});
                    return;
                }
                AddCommentDialog.this.hideDialog();
            }

            @Override // com.taobao.movie.android.app.ui.filmcomment.widget.SoftKeyboardStateHelper.SoftKeyboardStateListener
            public void onSoftKeyboardOpened(int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "558156681")) {
                    ipChange.ipc$dispatch("558156681", new Object[]{this, new Integer(i)});
                }
            }
        });
    }

    /**
     * Undoes the INVISIBLE set by dismiss or hideDialog, moves the cursor to the end of any
     * leftover text, and requests an always-visible keyboard (5) each time the dialog starts.
     */
    @Override
    protected void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "322913474")) {
            ipChange.ipc$dispatch("322913474", new Object[]{this});
            return;
        }
        super.onStart();
        this.dialogContainer.setVisibility(0);
        if (!TextUtils.isEmpty(this.commentEditText.getText().toString())) {
            CommentEditText commentEditText = this.commentEditText;
            commentEditText.setSelection(commentEditText.getText().toString().length());
        }
        getWindow().setSoftInputMode(5);
    }

    /**
     * Pushes the normalised text to sendAction after every edit; before a send action is set,
     * edits are not reported.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1317176930")) {
            ipChange.ipc$dispatch("1317176930", new Object[]{this, charSequence, new Integer(i), new Integer(i2), new Integer(i3)});
            return;
        }
        CommentSendAction commentSendAction = this.sendAction;
        if (commentSendAction != null) {
            commentSendAction.updateCommentContent(getCommentText());
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentUpdateAction
    public void showKeyboard() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2055061759")) {
            ipChange.ipc$dispatch("-2055061759", new Object[]{this});
            return;
        }
        adjustInputMode(true, this.commentEditText);
    }

    /**
     * Switches to reply mode for showComment, which must not be null. It clears the text and sets
     * the hint to 回复@ plus the nickname; an empty nickname leaves the previous hint. It then
     * stores a ReplyObject made from the comment's id, mixUserId and content as the tag, and opens
     * the keyboard.
     */
    @Override // com.taobao.movie.android.app.oscar.ui.smartvideo.widget.CommentUpdateAction
    public void updateReplyCommentInfo(ShowComment showComment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1193793208")) {
            ipChange.ipc$dispatch("1193793208", new Object[]{this, showComment});
            return;
        }
        this.commentEditText.setText("");
        if (!TextUtils.isEmpty(showComment.nickName)) {
            CommentEditText commentEditText = this.commentEditText;
            StringBuilder hintBuilder = BridgeJsonHelper.newStringBuilder("回复@");
            hintBuilder.append(showComment.nickName);
            commentEditText.setHint(hintBuilder.toString());
        }
        this.commentEditText.setTag(new ArticleCommentFragment.ReplyObject(showComment.id, showComment.mixUserId, showComment.content));
        adjustInputMode(true, this.commentEditText);
        // The tip view then shows the replied comment's avatar and content, after which sendAction
        // is told of the new reply target.
        ReplyTipInfo tipInfo = new ReplyTipInfo(showComment.avatar, showComment.content);
        IpChange ipChange2 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange2, "-1514944470")) {
            ipChange2.ipc$dispatch("-1514944470", new Object[]{this, tipInfo});
        } else {
            View replyTipView = this.replyTipView;
            if (replyTipView == null) {
                if (replyTipView != null) {
                    replyTipView.setVisibility(4);
                }
            } else {
                ((SimpleDraweeView) replyTipView.findViewById(R.id.user_icon)).setUrl(tipInfo.avatarUrl);
                ((TextView) this.replyTipView.findViewById(R.id.content)).setText(tipInfo.content);
                this.replyTipView.setVisibility(0);
            }
        }
        CommentSendAction commentSendAction = this.sendAction;
        if (commentSendAction != null) {
            commentSendAction.updateReplyCommentInfoFacade(showComment);
        }
    }

    /**
     * Does no work of its own; only onTextChanged reacts to edits.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-406550495")) {
            ipChange.ipc$dispatch("-406550495", new Object[]{this, editable});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2062950594")) {
            ipChange.ipc$dispatch("2062950594", new Object[]{this, charSequence, new Integer(i), new Integer(i2), new Integer(i3)});
        }
    }
}
